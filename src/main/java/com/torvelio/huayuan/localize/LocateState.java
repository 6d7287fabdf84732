package com.torvelio.huayuan.localize;

/**
 * <pre>
 *     desc   : 当前定位的状态
 * </pre>
 */
public class LocateState {
    /**
     * 定位中
     */
    public static final int LOCATING = 111;
    /**
     * 定位成功
     */
    public static final int SUCCESS = 888;
    /**
     * 定位失败
     */
    public static final int FAILED = 666;
}

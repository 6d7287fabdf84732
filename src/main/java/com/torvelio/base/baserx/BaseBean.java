/*
 * Holds one parsed server reply: status code and message, the typed data and pack_no, which
 * RxHelper unwraps.
 */
package com.torvelio.base.baserx;

/**
 * The server's reply envelope: {"status":{"code":"200","message":"成功"},"data":..,"pack_no":".."}.
 */
public class BaseBean<T> {
    public StatusBean status;
    public T data;
    public String pack_no;

    public static class StatusBean {
        public String code;
        public String message;
    }
}

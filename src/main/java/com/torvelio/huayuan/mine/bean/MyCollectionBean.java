package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * A page of collected goods; flag "0" means no more pages, all "0" means none at all.
 */
public class MyCollectionBean extends ErrorMessag {

    /**
     * flag and all are text and must be compared as strings.
     */
    private String flag;
    private String all;
    private List<CollectListBean> collect_list;

    public String getFlag() {
        return flag;
    }

    public String getAll() {
        return all;
    }

    public List<CollectListBean> getCollect_list() {
        return collect_list;
    }
}

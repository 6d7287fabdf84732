package com.torvelio.huayuan.order.bean;

import java.util.List;

/**
 * Courier tracking reply, parsed with Gson; the key is Traces, capitalised.
 */
public class KdnBean {

    /**
     * The name must stay Traces to match the key; it is null when the key is absent.
     */
    private List<TracesBean> Traces;

    public List<TracesBean> getTraces() {
        return Traces;
    }
}

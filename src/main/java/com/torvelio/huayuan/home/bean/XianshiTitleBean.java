/*
 * Reply listing the flash-sale time slots, each with a start time and a status, both kept as raw
 * strings. The shared reply fields come from ErrorMessag.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Flash-sale time slots; status is compared as text.
 */
public class XianshiTitleBean extends ErrorMessag {

    private List<ActivitySpansBean> activity_spans;

    public List<ActivitySpansBean> getActivity_spans() {
        return activity_spans;
    }

    public static class ActivitySpansBean {
        /**
         * The start time is kept as text; nothing here parses it into a time.
         */
        private String start_time;
        private String status;

        public String getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }
    }
}

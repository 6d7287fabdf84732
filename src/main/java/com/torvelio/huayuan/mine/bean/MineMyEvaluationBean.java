/*
 * Reply holding one evaluation in the nested CommentBean, whose pictures are ImgBean entries that
 * each carry a url.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * An evaluation the user wrote; stars are strings parsed by the caller.
 */
public class MineMyEvaluationBean extends ErrorMessag {

    private CommentBean comment;

    public CommentBean getComment() {
        return comment;
    }

    public static class CommentBean {
        private String content;
        /**
         * Both ratings arrive as text; a caller that needs numbers must parse them and cope with
         * empty or non-numeric values.
         */
        private String star;
        private String service_star;
        /**
         * Null when the reply has no pictures.
         */
        private List<ImgBean> img;

        public String getContent() {
            return content;
        }

        public String getStar() {
            return star;
        }

        public String getService_star() {
            return service_star;
        }

        public List<ImgBean> getImg() {
            return img;
        }
    }

    public static class ImgBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

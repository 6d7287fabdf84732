/*
 * Serializable ErrorMessag subclass holding a text flag and a list of YhqInfosBean records. The
 * getter returns the stored list itself.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Changing fields
 * changes it.
 */
public class MyCouPonsBean extends ErrorMessag implements Serializable {

    private String flag;
    private List<YhqInfosBean> yhq_infos;

    public String getFlag() {
        return flag;
    }

    public List<YhqInfosBean> getYhq_infos() {
        return yhq_infos;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setYhq_infos(List<YhqInfosBean> yhq_infos) {
        this.yhq_infos = yhq_infos;
    }


}

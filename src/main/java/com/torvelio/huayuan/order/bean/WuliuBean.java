/*
 * Holds five plain String fields with paired getters and setters, without a base class or
 * Serializable, so each value is exactly what was set, or null.
 */
package com.torvelio.huayuan.order.bean;

/**
 * @description: 物流实体类
 */

public class WuliuBean {

    private String img;
    /**
     * track_number, wuliu and wuliu_name are separate fields; none is derived from another here.
     */
    private String track_number;
    private String status;
    private String wuliu_name;
    private String wuliu;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTrack_number() {
        return track_number;
    }

    public void setTrack_number(String track_number) {
        this.track_number = track_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWuliu_name() {
        return wuliu_name;
    }

    public void setWuliu_name(String wuliu_name) {
        this.wuliu_name = wuliu_name;
    }

    public String getWuliu() {
        return wuliu;
    }

    public void setWuliu(String wuliu) {
        this.wuliu = wuliu;
    }

}

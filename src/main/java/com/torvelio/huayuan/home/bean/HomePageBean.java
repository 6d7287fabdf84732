/*
 * Gathers all data for the home page in one object: lists of nav, ad, xhitems and qgitem entries,
 * single nested tj, rm and remain beans, and loose scalar fields such as prices, titles, flags and
 * int image values. Every member is a bare field with a getter and setter, with no validation or
 * derived values. Unlike most beans in this package it does not extend ErrorMessag, so it carries
 * no inherited fields.
 */
package com.torvelio.huayuan.home.bean;

import java.util.List;

public class HomePageBean {
    /**
     * The four lists and the three nested beans default to null, so code reading a partly filled
     * page must null-check before iterating or dereferencing them.
     */
    private List<NavBean> nav;
    private List<AdBean> ad;
    private TjBean tj;
    private RmBean rm;
    private List<XhitemsBean> xhitems;
    private List<QgitemBean> qgitem;
    /**
     * These int fields default to 0 when never set, which a caller cannot tell apart from an
     * explicit 0.
     */
    private int gridimg;
    private int horlistimg;
    private String horlisttitle;
    /**
     * time is an int while version_code and the price fields below are Strings, so any comparison
     * or arithmetic on those Strings needs parsing by the caller.
     */
    private int time;
    private String version_code ;
    private String price;
    private String oldprice;
    private String tuijian_url ;
    private String title;
    private HomePageRemainBean remain ;
    /**
     * is_dzp and is_dzp_img are Strings, not booleans, so tests against them must compare text.
     */
    private String is_dzp ;
    private String is_dzp_img ;
    private String flag ;
    /**
     * sign_remind is an int here, while LoginBean.UserinfoBean holds a field of the same name as a
     * String, so copying between them needs a conversion.
     */
    private int sign_remind ;
    private String tjitem ;
    private String youliketitle ;
    private String youlikeprice ;
    private int youlikeimg;

    public String getTuijian_url() {
        return tuijian_url;
    }

    public void setTuijian_url(String tuijian_url) {
        this.tuijian_url = tuijian_url;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getHorlisttitle() {
        return horlisttitle;
    }

    public void setHorlisttitle(String horlisttitle) {
        this.horlisttitle = horlisttitle;
    }



    public int getHorlistimg() {
        return horlistimg;
    }

    public void setHorlistimg(int horlistimg) {
        this.horlistimg = horlistimg;
    }

    public int getGridimg() {
        return gridimg;
    }

    public void setGridimg(int gridimg) {
        this.gridimg = gridimg;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * bean.
     */
    public List<QgitemBean> getQgitem() {
        return qgitem;
    }

    public void setQgitem(List<QgitemBean> qgitem) {
        this.qgitem = qgitem;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }


    public List<NavBean> getNav() {
        return nav;
    }

    public void setNav(List<NavBean> nav) {
        this.nav = nav;
    }

    public TjBean getTj() {
        return tj;
    }

    public void setTj(TjBean tj) {
        this.tj = tj;
    }

    public RmBean getRm() {
        return rm;
    }

    public void setRm(RmBean rm) {
        this.rm = rm;
    }

    public List<XhitemsBean> getXhitems() {
        return xhitems;
    }

    public void setXhitems(List<XhitemsBean> xhitems) {
        this.xhitems = xhitems;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldprice() {
        return oldprice;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HomePageRemainBean getRemain() {
        return remain;
    }

    public void setRemain(HomePageRemainBean remain) {
        this.remain = remain;
    }

    public String getIs_dzp() {
        return is_dzp;
    }

    public void setIs_dzp(String is_dzp) {
        this.is_dzp = is_dzp;
    }

    public String getIs_dzp_img() {
        return is_dzp_img;
    }

    public void setIs_dzp_img(String is_dzp_img) {
        this.is_dzp_img = is_dzp_img;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getSign_remind() {
        return sign_remind;
    }

    public void setSign_remind(int sign_remind) {
        this.sign_remind = sign_remind;
    }

    public String getTjitem() {
        return tjitem;
    }

    public void setTjitem(String tjitem) {
        this.tjitem = tjitem;
    }

    public String getYouliketitle() {
        return youliketitle;
    }

    public void setYouliketitle(String youliketitle) {
        this.youliketitle = youliketitle;
    }

    public String getYoulikeprice() {
        return youlikeprice;
    }

    public void setYoulikeprice(String youlikeprice) {
        this.youlikeprice = youlikeprice;
    }

    public int getYoulikeimg() {
        return youlikeimg;
    }

    public void setYoulikeimg(int youlikeimg) {
        this.youlikeimg = youlikeimg;
    }
}

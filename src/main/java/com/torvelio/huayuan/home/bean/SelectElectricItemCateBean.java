package com.torvelio.huayuan.home.bean;

/**
 * An appliance category: its id, name and picture (a file under Contents.RECOVERY_CATE).
 */
public class SelectElectricItemCateBean {

    private String id;
    private String name;
    /**
     * Only a file name; join it with Contents.RECOVERY_CATE before loading.
     */
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}

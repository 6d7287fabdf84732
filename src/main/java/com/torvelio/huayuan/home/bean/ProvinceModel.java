package com.torvelio.huayuan.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One province of the address picker, filled from province_data.xml by XmlParserHandler: the
 * names of its cities, and for each city (same index) the names of its districts.
 */
public class ProvinceModel {

    private String name;
    /**
     * Index i here pairs with index i of disNameList; the address picker relies on that alignment.
     */
    private List<String> cityNameList = new ArrayList<>();
    private List<List<String>> disNameList = new ArrayList<>();

    public ProvinceModel(String name) {
        this.name = name;
    }

    /**
     * The province name, used as the picker's first column.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<String> getCityNameList() {
        return cityNameList;
    }

    public List<List<String>> getDisNameList() {
        return disNameList;
    }
}

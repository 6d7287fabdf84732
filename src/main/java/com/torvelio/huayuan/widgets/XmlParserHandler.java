/*
 * The parser calls startElement for each opening tag in document order. The handler keeps the
 * current province and the current city's district list, so each city and district is added to the
 * most recent element that encloses it. Results build up in provinceList and are read through
 * getDataList after parsing.
 */
package com.torvelio.huayuan.widgets;

import com.torvelio.huayuan.home.bean.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for the region asset province_data.xml: province, city and district elements, each
 * with a name attribute, nested in that order.
 */
public class XmlParserHandler extends DefaultHandler {

    private final List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel province;
    /**
     * The district list of the latest city, replaced for each city element.
     */
    private List<String> districts;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Tags other than these three, such as the root, are ignored.
        switch (qName) {
            case "province":
                province = new ProvinceModel(attributes.getValue("name"));
                provinceList.add(province);
                break;
            case "city":
                // A city name and its district list are appended together, so index i in both
                // lists refers to the same city.
                province.getCityNameList().add(attributes.getValue("name"));
                districts = new ArrayList<>();
                province.getDisNameList().add(districts);
                break;
            case "district":
                districts.add(attributes.getValue("name"));
                break;
            default:
                break;
        }
    }
}

/*
 * Holds the filter choices returned for a category: a list of brands, each an id and a name, and a
 * list of price ranges, each a lower and upper bound. The class has getters only, and nothing in
 * it assigns the fields.
 */
package com.torvelio.huayuan.classification.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Filter choices of a category: brands and price ranges.
 */
public class FenShaixuanBean extends ErrorMessag {

    /**
     * Neither list gets a default, so each stays null unless something outside this class fills
     * it.
     */
    private List<ItemBrandsBean> item_brands;
    private List<PriceRangeBean> price_range;

    public List<ItemBrandsBean> getItem_brands() {
        return item_brands;
    }

    public List<PriceRangeBean> getPrice_range() {
        return price_range;
    }

    /**
     * One brand choice; its id is kept as a string, like every other field here.
     */
    public static class ItemBrandsBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Bounds are strings, shown as given.
     */
    public static class PriceRangeBean {
        private String min_price;
        private String max_price;

        public String getMin_price() {
            return min_price;
        }

        public String getMax_price() {
            return max_price;
        }
    }
}

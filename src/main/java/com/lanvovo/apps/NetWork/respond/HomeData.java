/*
 * Gson target for the goods list: a data array of goods, each with a name, price and thumbnail
 * path, which HomeDownAdapter binds.
 */
package com.lanvovo.apps.NetWork.respond;

import java.util.List;

/** Answer of //api/mall/goods, filled by Gson. */
public class HomeData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * A double, so a price of 129 prints as 129.0 where it is joined into text, as the grid
         * cells show.
         */
        private double price;
        private String thumbnailimage;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getThumbnailimage() {
            return thumbnailimage;
        }
    }
}

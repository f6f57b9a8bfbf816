/*
 * Gson target for the banner answer: a data array whose items each carry one image path.
 */
package com.lanvovo.apps.NetWork.respond;

import java.util.List;

/** Answer of //api/common/banner, filled by Gson. */
public class BannerData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}

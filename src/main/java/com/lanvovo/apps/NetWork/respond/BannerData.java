package com.lanvovo.apps.NetWork.respond;

import java.util.List;

/** Answer of //api/common/banner; Gson fills it, field names are the JSON keys. */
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

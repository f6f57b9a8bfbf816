package com.lanvovo.apps.NetWork.respond;

/** Answer of /wap/goods/goods?goodsId=: one goods; Gson fills it, field names are the JSON keys. */
public class ChangjiaInfoData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goodsName;
        private double money;
        private String original;
        private String intro;

        public String getGoodsName() {
            return goodsName;
        }

        public double getMoney() {
            return money;
        }

        public String getOriginal() {
            return original;
        }

        public String getIntro() {
            return intro;
        }
    }
}

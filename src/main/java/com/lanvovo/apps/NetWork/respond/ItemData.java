package com.lanvovo.apps.NetWork.respond;

import java.util.List;

/** The same answer of //api/mall/goods, read for the home screen's top grid. */
public class ItemData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends HomeData.DataBean {
    }
}

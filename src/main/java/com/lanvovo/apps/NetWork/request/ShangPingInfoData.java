package com.lanvovo.apps.NetWork.request;

/** The goods that the parameter dialog shows: picture, title and price text. */
public class ShangPingInfoData {
    private String img;
    private String context;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

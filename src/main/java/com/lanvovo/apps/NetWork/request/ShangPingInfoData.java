package com.lanvovo.apps.NetWork.request;

/** The goods that the parameter dialog shows: picture, title and price text. */
public class ShangPingInfoData {
    private String img;
    private String price;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

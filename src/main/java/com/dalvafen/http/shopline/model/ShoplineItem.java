package com.dalvafen.http.shopline.model;

/**
 * 营销位中的一项
 */
public class ShoplineItem {
    private String id;
    private String title;
    private String image;
    private String link;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getLink() { return link; }
}

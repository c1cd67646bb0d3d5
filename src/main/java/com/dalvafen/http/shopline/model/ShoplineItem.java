package com.dalvafen.http.shopline.model;

/**
 * 营销位中的一项
 */
public class ShoplineItem {
    private String id;
    private String title;
    private String image;
    private Link link;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public Link getLink() { return link; }

    /**
     * 点击跳转
     */
    public static class Link {
        private String url;

        public String getUrl() { return url; }
    }
}

/*
 * One entry of the marketing response: an id and a position string, which ShoplineDataManager
 * matches with equals in getDataById and getDataByPosition, plus its ShoplineItem list.
 */
package com.dalvafen.http.shopline.model;

import java.util.List;

/**
 * 数据实体
 */
public class ShoplineData {
    private String id;
    private String position;
    private List<ShoplineItem> items;

    public String getId() {
        return id;
    }

    public List<ShoplineItem> getItems() {
        return items;
    }

    public String getPosition() {
        return position;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<ShoplineItem> items) {
        this.items = items;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}

package com.dalvafen.http.shopline.model;

import java.util.List;

/**
 * 按营销位取缓存的营销项
 */
public class ShoplineItemHelper {
    public static final String POSITION_MAIN_TOP_BANNER = "main_top_banner";
    public static final String POSITION_BANNER_STORE = "banner_store";

    public static List<ShoplineItem> getItemsMainTopBanner() {
        ShoplineData data = ShoplineDataManager.getInstance().getDataByPosition(POSITION_MAIN_TOP_BANNER);
        return data == null ? null : data.getItems();
    }

    public static ShoplineItem getItemBannerStoreItem() {
        List<ShoplineItem> items;
        ShoplineData data = ShoplineDataManager.getInstance().getDataByPosition(POSITION_BANNER_STORE);
        items = data == null ? null : data.getItems();
        return items == null || items.isEmpty() ? null : items.get(0);
    }
}

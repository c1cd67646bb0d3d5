/*
 * Caches the last successful marketing response in a process-wide singleton and lets callers look
 * up entries by position or id. SLCallAdapter fills it through saveResponseData and then posts
 * SHOPLINE_DATA_REFRESH. getDataByPositionAsync answers at once from the cache, or else waits for
 * that refresh. State lives in plain fields with no locking.
 */
package com.dalvafen.http.shopline.model;

import androidx.lifecycle.LifecycleOwner;

import com.bravora.commonutils.mvvmbase.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据管理器
 */
public class ShoplineDataManager {


    private ShoplineResponse shoplineResponse;
    /**
     * Never reassigned, only cleared and refilled, so a reference from getShoplineDataList keeps
     * seeing the current content.
     */
    private List<ShoplineData> shoplineDataList = new ArrayList<>();

    public static final String SHOPLINE_DATA_REFRESH = "shopline_data_refresh";

    private ShoplineDataManager() {
    }

    private static volatile ShoplineDataManager instance;

    public static ShoplineDataManager getInstance() {
        if (instance == null) {
            synchronized (ShoplineDataManager.class) {
                if (instance == null) {
                    instance = new ShoplineDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * 保存接口数据
     * @param shoplineResponse Shopline 数据响应对象
     */
    public void saveResponseData(ShoplineResponse shoplineResponse) {
        // The response is stored even when its data is null, but in that case the list is left
        // unchanged, so the two can disagree.
        this.shoplineResponse = shoplineResponse;
        // 更新内存中的数据列表
        if (shoplineResponse != null && shoplineResponse.getData() != null) {
            shoplineDataList.clear();
            shoplineDataList.addAll(shoplineResponse.getData());
        }
    }

    /**
     * 根据position获取数据
     */
    public ShoplineData getDataByPosition(String position) {
        // The first match wins if several entries share a position; a null position or no match
        // returns null.
        if (shoplineDataList != null && position != null) {
            for (ShoplineData item : shoplineDataList) {
                if (position.equals(item.getPosition())) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * 获取数据，如果数据不存在则注册监听器等待加载完成
     */
    public void getDataByPositionAsync(LifecycleOwner owner, String position, DataCallback<ShoplineData> callback) {
        ShoplineData data = getDataByPosition(position);
        
        if (data != null) {
            // 数据已存在，立即回调
            callback.onDataReady(data);
        } else {
            // 数据不存在，注册监听器等待
            LiveDataBus.getInstance().with(SHOPLINE_DATA_REFRESH, Boolean.class)
                    .observe(owner, dataRefresh -> {
                        // The callback runs on each true refresh it receives, and it gets null if
                        // the new data still has no entry for this position.
                        if (dataRefresh) {
                            ShoplineData newData = getDataByPosition(position);
                            callback.onDataReady(newData);
                        }
                    });
        }
    }


    /**
     * 根据id获取数据
     * @param id 数据id
     * @return 店铺数据
     */
    public ShoplineData getDataById(String id) {
        if (shoplineDataList != null && id != null) {
            for (ShoplineData item : shoplineDataList) {
                if (id.equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 清除所有数据
     */
    public void clearAll() {
        // Unlike saveResponseData with null data, this also empties the list.
        shoplineResponse = null;
        shoplineDataList.clear();
    }

    public List<ShoplineData> getShoplineDataList() {
        return shoplineDataList;
    }

    public ShoplineResponse getShoplineResponse() {
        return shoplineResponse;
    }

    /**
     * 数据回调句柄
     */
    public interface DataCallback<T> {
        void onDataReady(T data);
    }

    /**
     * Lets callers implement only onGetShoplineData; the default onDataReady forwards to it, so it
     * fits wherever a DataCallback<ShoplineData> is expected.
     */
    public interface OnGetShoplineDataListener extends DataCallback<ShoplineData> {
        void onGetShoplineData(ShoplineData data);

        @Override
        default void onDataReady(ShoplineData data) {
            onGetShoplineData(data);
        }
    }
}

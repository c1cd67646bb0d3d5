/*
 * Models a list row that shows banner-style ads. The constructor tags the row with the ITEM_AD
 * view type inherited from ListItemInfo. The row carries a list of DataBean entries and a
 * native-banner flag. Each DataBean is a serializable record of one ad's title, image link, jump
 * link, position, ad type and validity duration, set and read through plain getters and setters.
 */
package com.dalvafen.modulelist.pojo.list;

import java.io.Serializable;
import java.util.List;

/**
 * 展示性质的广告实体
 *
 */
public class ADInfo extends ListItemInfo {
    /**
     * Placement labels for top and bottom ads; they are strings, separate from DataBean's integer
     * position field.
     */
    public static final String TYPE_AD_TOP = "top";		//顶部广告
    public static final String TYPE_AD_BOTTOM = "bottom";//底部广告

    /**
     * Null until setData is called; the list is stored and returned as given.
     */
    private List<DataBean> data;
    private boolean nativeBanner;

    /**
     * Setting mViewType here lets list adapters choose the ad layout without a separate call to
     * setViewType.
     */
    public ADInfo() {
        mViewType = ITEM_AD;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isNativeBanner() {
        return nativeBanner;
    }

    public void setNativeBanner(boolean nativeBanner) {
        this.nativeBanner = nativeBanner;
    }

    /**
     * 展示性质的广告数据实体
     *
     */
    public static class DataBean implements Serializable {
        /**
         * 广告类型
         */
        public static final int TYPE_AD_SHOPLINE = 1000;
        /**
         * Candidate values for advType; nothing in this class checks that advType holds one of
         * them.
         */
        public static final int TYPE_AD_ODM = 1001;

        /*********************** value ***********************/
        private String title;                //广告标题
        private String mADImageUrl;        //广告图片链接
        private String mADSkipUrl;        //广告跳转链接
        private int position;                //广告位置
        private int advType;                //广告类型
        /**
         * Stored as a raw long, with no unit or range enforced here.
         */
        private long exDur;                    //广告有效时长

        /*********************** get & set ***********************/

        public String getADImageUrl() {
            return mADImageUrl;
        }

        public String getADSkipUrl() {
            return mADSkipUrl;
        }

        public int getAdvType() {
            return advType;
        }

        public long getExDur() {
            return exDur;
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public void setADImageUrl(String ADImageUrl) {
            this.mADImageUrl = ADImageUrl;
        }

        public void setADSkipUrl(String ADSkipUrl) {
            this.mADSkipUrl = ADSkipUrl;
        }

        public void setAdvType(int advType) {
            this.advType = advType;
        }

        public void setExDur(long exDur) {
            this.exDur = exDur;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}

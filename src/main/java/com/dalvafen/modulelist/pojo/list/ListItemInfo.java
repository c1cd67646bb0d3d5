/*
 * Base type for every row in the device list. It holds the view type that selects a row layout, a
 * flag marking a row that is being removed, and a settings priority. It also defines the integer
 * view-type and top-banner-type codes shared by subclasses, which set mViewType in their
 * constructors. The default thumbnail id is static, so setting it through any instance changes it
 * for all items.
 */
package com.dalvafen.modulelist.pojo.list;

import com.dalvafen.modulelist.R;

public class ListItemInfo {

    /*********************** value ***********************/
    //默认列表项条目视图的类型
    public static final int ITEM_CARD = 0;
    public static final int ITEM_CARD_NVR_4 = 1;
    public static final int ITEM_CARD_NVR_6 = 2;
    public static final int ITEM_CARD_NVR_8 = 3;
    public static final int ITEM_CARD_NVR_9 = 4;
    public static final int ITEM_CARD_NVR_13 = 5;
    public static final int ITEM_CARD_NVR_16 = 6;
    public static final int ITEM_CARD_NVR_12 = 7;
    public static final int ITEM_CARD_GW = 8;
    public static final int ITEM_ADD = 9;
    public static final int ITEM_AD = 10;
    public static final int ITEM_CARD_BLANK_SPACE = 11;
    public static final int ITEM_NATIVE_AD = 13;
    public static final int ITEM_SEARCH = 14;
    public static final int ITEM_TEACH = 15;
    public static final int ITEM_HEADER = 16;
    public static final int ITEM_EMPTY_HEADER = 17;
    public static final int ITEM_EMPTY = 18;
    public static final int ITEM_CARD_DUAL_CAMERA_DEVICE = 19;
    public static final int ITEM_CARD_TRIPLE_CAMERA_DEVICE = 20;
    public static final int ITEM_CARD_DVR_DEVICE = 21;

    /**
     * Top-banner codes reuse small integers that overlap the view-type codes, so the two sets must
     * not be stored in the same field.
     */
    public static final int ITEM_TOP_BANNER_TYPE_NONE = 0;              //无
    public static final int ITEM_TOP_BANNER_TYPE_IOT_ON_TRIAL = 1;      //IOT试用中
    public static final int ITEM_TOP_BANNER_TYPE_CLOUD = 2;             //云服务试用
    public static final int ITEM_TOP_BANNER_TYPE_AI = 3;                //AI试用中
    public static final int ITEM_TOP_BANNER_TYPE_WECHATCALL = 4;        //微信通话中

    /**
     * Keeps -1 until setSettingTopPriority is called.
     */
    private int mSettingTopPriority = -1;

    // 标识该Item是否正在被移除
    protected boolean mRemoving;
    /**
     * Defaults to 0, which equals ITEM_CARD, when neither a subclass constructor nor a caller sets
     * it.
     */
    protected int mViewType;
    /**
     * 设备默认图
     */
    private static int mDefaultThumbId = R.mipmap.picture_split_screen_1;

    /*********************** get & set ***********************/

    public int getDefaultThumbId() {
        return mDefaultThumbId;
    }

    public int getSettingTopPriority() {
        return mSettingTopPriority;
    }

    public int getViewType() {
        return mViewType;
    }

    public boolean isRemoving() {
        return mRemoving;
    }

    public void setDefaultThumbId(int thumbId) {
        // Writes the static field, so this instance method changes the default for every
        // ListItemInfo.
        ListItemInfo.mDefaultThumbId = thumbId;
    }

    public void setRemoving(boolean removing) {
        mRemoving = removing;
    }

    public void setSettingTopPriority(int settingTopPriority) {
        mSettingTopPriority = settingTopPriority;
    }

    public void setViewType(int viewType) {
        mViewType = viewType;
    }

}

/*
 * Describes one row of a settings list as a bag of display options with no constructor logic.
 * itemType picks one of the TYPE_ constants, and the other fields are read by whatever renders
 * that row type; the class never checks that a field fits the chosen type. Most options start at
 * the Java defaults of false, 0 or null, except enableDivider, isNextIcon and isShowProgressBar,
 * which start true. No equals or hashCode is defined, so two rows with equal content are still
 * different objects in collections.
 */
package com.bravora.modulemain.pojo;

/**
 * 功能描述:设置各个item的信息
 *
 */

public class SettingItemInfo {

    public static final int TYPE_TIPS = 0; //普通文本标题

    public static final int TYPE_EDIT = 1; //输入框，一般显示在最后一行或者没有分组的下方

    public static final int TYPE_ONLY_CONTENT = 2; //只显示内容，字体变小，字体颜色灰色，一般用于项目列表数据

    public static final int TYPE_CHECKBOX = 3; //只有勾选框的样式

    public static final int TYPE_ALERT_CONTENT = 4; //带有感叹号标志在前面并且可以有文本提示的数据

    public static final int TYPE_PROGRESS_BAR = 5; //带有进度条的显示

    public static final int TYPE_TIPS_T1 = 6; //普通文本标题T1

    public static final int TYPE_EDIT_T1 = 7; //输入框，一般显示在最后一行或者没有分组的下方T1

    public static final int TYPE_GROUP_TITLE = 8; // 分组标题

    public static final int TYPE_PREFIX_CHECK = 9; // 带前缀的选择项

    public static final int TYPE_SMALL_PROGRESS_BAR = 10; // 带有小进度条的显示

    /**
     * The constants run from 0 to 11 without gaps, yet setItemType accepts any int.
     */
    public static final int TYPE_COPY_BTN = 11; // 带有复制按钮效果的样式

    private boolean enableAnimation;

    private boolean isExpand;

    /**
     * Starts true, so a new row reports a divider until setEnableDivider(false) is called.
     */
    private boolean enableDivider = true;

    private boolean isCheckBoxEnable;

    /**
     * Starts true and is cleared with setNextIcon(false); mNextIconResId below is a separate int
     * that stays 0 until set.
     */
    private boolean isNextIcon = true;

    /**
     * Starts true, unlike the other display flags.
     */
    private boolean isShowProgressBar = true;

    private boolean showContentTv;

    private boolean isRedIcon;

    private boolean isSuccessIcon;

    private int mNextIconResId = 0;

    /**
     * No default is assigned, so an untouched item reports 0, which is TYPE_TIPS.
     */
    private int itemType;

    private int channel;

    private int contentColor;

    private int contentGravity;

    private int valueProgress;

    private int contentMaxLength;

    private int mPaddingStart;

    /**
     * Independent of isCheckBoxEnable; setting one leaves the other unchanged.
     */
    private boolean unCheckStatus;

    /**
     * Stays 0f until setContentTextSize is called.
     */
    private float contentTextSize;

    /**
     * CharSequence lets title, content and secondTitle hold styled text as well as a String, while
     * hintContent, editContent and description accept only String.
     */
    private CharSequence title;

    private CharSequence content;

    private CharSequence secondTitle;

    private String hintContent;

    private String editContent;

    private String description;

    /**
     * A free-form String; nothing here keeps keys in one list unique.
     */
    private String key;

    /**
     * Stored apart from mPaddingStart, so setting a padding start does not turn this flag on.
     */
    private boolean enablePadding;

    public int getChannel() {
        return channel;
    }

    public CharSequence getContent() {
        return content;
    }

    public int getContentColor() {
        return contentColor;
    }

    public int getContentGravity() {
        return contentGravity;
    }

    public int getContentMaxLength() {
        return contentMaxLength;
    }

    public float getContentTextSize() {
        return contentTextSize;
    }

    public String getDescription() {
        return description;
    }

    public String getEditContent() {
        return editContent;
    }

    public String getHintContent() {
        return hintContent;
    }

    /**
     * Returns the raw int, to be compared with the TYPE_ constants.
     */
    public int getItemType() {
        return itemType;
    }

    public String getKey() {
        return key;
    }

    public int getNextIconResId() {
        return mNextIconResId;
    }

    /**
     * The getter and setter drop the field's m prefix.
     */
    public int getPaddingStart() {
        return mPaddingStart;
    }

    public CharSequence getSecondTitle() {
        return secondTitle;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getValueProgress() {
        return valueProgress;
    }

    public boolean isCheckBoxEnable() {
        return isCheckBoxEnable;
    }

    public boolean isEnableAnimation() {
        return enableAnimation;
    }

    public boolean isEnableDivider() {
        return enableDivider;
    }

    public boolean isEnablePadding() {
        return enablePadding;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isNextIcon() {
        return isNextIcon;
    }

    public boolean isRedIcon() {
        return isRedIcon;
    }

    public boolean isShowContentTv() {
        return showContentTv;
    }

    public boolean isShowProgressBar() {
        return isShowProgressBar;
    }

    public boolean isSuccessIcon() {
        return isSuccessIcon;
    }

    public boolean isUnCheckStatus() {
        return unCheckStatus;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCheckBoxEnable(boolean isEnable) {
        this.isCheckBoxEnable = isEnable;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public void setContentMaxLength(int contentMaxLength) {
        this.contentMaxLength = contentMaxLength;
    }

    public void setContentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public void setEnableAnimation(boolean isEnable) {
        this.enableAnimation = isEnable;
    }

    public void setEnableDivider(boolean enableDivider) {
        this.enableDivider = enableDivider;
    }

    public void setEnablePadding(boolean isEnablePadding) {
        this.enablePadding = isEnablePadding;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNextIcon(boolean nextIcon) {
        isNextIcon = nextIcon;
    }

    public void setNextIconResId(int nextIconResId) {
        mNextIconResId = nextIconResId;
    }

    public void setPaddingStart(int paddingStart) {
        mPaddingStart = paddingStart;
    }

    public void setRedIcon(boolean redIcon) {
        isRedIcon = redIcon;
    }

    public void setSecondTitle(CharSequence secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setShowContentTv(boolean showContentTv) {
        this.showContentTv = showContentTv;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        isShowProgressBar = showProgressBar;
    }

    public void setSuccessIcon(boolean successIcon) {
        isSuccessIcon = successIcon;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setUnCheckStatus(boolean unCheckStatus) {
        this.unCheckStatus = unCheckStatus;
    }

    public void setValueProgress(int valueProgress) {
        this.valueProgress = valueProgress;
    }
}

/*
 * Holds the state of one row in a multi-type list and exposes it to Android data binding.
 * getItemType reports which of the TYPE_ constants the row was built with. Most visual properties
 * live behind @Bindable getters whose setters call PropertyChangeRegistry.notifyChange with the
 * matching generated BR id, so bound views refresh when a value changes. The with* methods wrap
 * those setters and return this, so a row can be built in one chained expression. Some setters
 * only store their value and raise no change event, including the seek bar, tag, bundle, help icon
 * and image-item setters.
 */
package com.bravora.modulemain.pojo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.bravora.commonutils.adapter.quick.entity.MultiItemEntity;
import com.bravora.modulemain.BR;

import java.util.Locale;

/**
 * Implements MultiItemEntity so a multi-type adapter can ask for its row type, and Observable so
 * data binding can register callbacks on it.
 */
public class X35SettingItem implements MultiItemEntity, Observable {


    /**
     * Row type codes returned by getItemType; this class stores the chosen code but never branches
     * on it itself.
     */
    public static final int TYPE_COMMON_ITEM         = 0x000;
    public static final int TYPE_SECTION_TITLE       = 0x001;
    public static final int TYPE_CHECKBOX            = 0x002;
    public static final int TYPE_TEXT_COPY           = 0x003;
    public static final int TYPE_CHECK               = 0x004;
    public static final int TYPE_SIMPLE_CHECK        = 0x005;
    public static final int TYPE_LINK_TEXT           = 0x006;
    public static final int TYPE_SIMPLE_COMMON_ITEM  = 0x007;

    public static final int TYPE_IMG_TITLE_ITEM          = 0x008;
    public static final int TYPE_SEEK_BAR                = 0x009;
    /**
     * Written in decimal but continues the same sequence, following 0x009.
     */
    public static final int TYPE_SECTION_TITLE_WITH_DIVIDER       = 10;
    /**
     * Collects the callbacks passed to addOnPropertyChangedCallback; each notifying setter reaches
     * bound views only through this registry.
     */
    private PropertyChangeRegistry registry = new PropertyChangeRegistry();

    private int itemType;
    /**
     * Text fields start as empty strings rather than null, so a row built with the one-argument
     * constructor still yields non-null text from getTitle, getSubTitle, getSubTitleOnline and
     * getRightText.
     */
    private CharSequence title = "";
    private CharSequence subTitle = "";
    private CharSequence subTitleOnline = "";
    private CharSequence rightText = "";
    /**
     * An ARGB int with the same RGB as the default titleColor but an alpha byte of 0x7F instead of
     * 0xFF, so right text starts out semi-transparent.
     */
    private int rightTextColor = 0x7F2A363E;
    private boolean checked = false;
    private boolean checkable = true;
    private boolean clickable = true;
    private boolean showNext = true;
    private int borderIcon;
    private int borderIconBottom;
    private float alpha = 1f;
    private int titleColor = 0xFF2A363E;
    /**
     * Computed once when the row is constructed, from the default locale; there is no setter, so a
     * later locale change is not reflected in isRtlDirection.
     */
    private boolean rtlDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    private int visibility = View.VISIBLE;
    private boolean isShowHelpIcon = false;
    private boolean largeRightText = false;
    /**
     * Starts at -1 rather than 0 and is returned unchanged by getItemStartImg until
     * setItemStartImg or withStartImg replaces it.
     */
    private int startResId = -1;
    /**
     * Opaque white in ARGB form.
     */
    private int imgItemBgColor = 0xffffffff;
    private String imgItemStartDec = "";


    private SpannableString spannableString;
    private Drawable rightTextBg;
    private Drawable titleRightIcon;
    private CharSequence rightIconSubtitle;


    /**
     * The count and its text form are kept in step only by the int constructor and
     * setSeekBarProgress; with any other constructor the text stays null until setSeekBarProgress
     * is called.
     */
    private int seekBarProgress;
    private String seekBarProgressStr;

    private int rightIconId;
    private int rightIconMax;
    private String itemTag;
    private Bundle bundle;



    /**
     * Leaves every other field at its declared default, so text reads as empty and the row is
     * clickable, checkable and visible.
     */
    public X35SettingItem(int itemType) {
        this.itemType = itemType;
    }

    public X35SettingItem(int itemType, CharSequence title) {
        this.itemType = itemType;
        this.title = title;
    }

    public X35SettingItem(int itemType, CharSequence title, CharSequence strSecond) {
        this.itemType = itemType;
        this.title = title;
        this.subTitle = strSecond;
    }

    /**
     * Chosen over the one-text constructor when the third argument is an int; for example a
     * current of 30 stores progress 30 and the text "30s".
     */
    public X35SettingItem(int itemType, CharSequence title,int current) {
        this.itemType = itemType;
        this.title = title;
        this.seekBarProgress = current;
        this.seekBarProgressStr = current+"s";
    }

    public X35SettingItem(int itemType, CharSequence title, CharSequence strSecond, CharSequence rightText) {
        this.itemType = itemType;
        this.title = title;
        this.subTitle = strSecond;
        this.rightText = rightText;
    }

    /**
     * Note the argument order: the first text after the title goes to subTitleOnline and the
     * second to subTitle, with the int stored as borderIcon.
     */
    public X35SettingItem(int itemType, CharSequence title, CharSequence onlinem,CharSequence nikename, int resId) {
        this.itemType = itemType;
        this.title = title;
        this.subTitleOnline = onlinem;
        this.subTitle = nikename;
        this.borderIcon = resId;
    }

    /**
     * The boolean sets only the initial checked state; checkable keeps its default of true.
     */
    public X35SettingItem(int itemType, CharSequence title, CharSequence strSecond, boolean isCheck) {
        this.itemType = itemType;
        this.title = title;
        this.subTitle = strSecond;
        this.checked = isCheck;
    }

    /**
     * The field is assigned before notifyChange, so a callback that reads getTitle during the
     * notification already sees the new value.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        registry.notifyChange(this, BR.title);
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
        registry.notifyChange(this, BR.subTitle);
    }

    public void setRightText(CharSequence rightText) {
        this.rightText = rightText;
        registry.notifyChange(this, BR.rightText);
    }

    public void setRightTextColor(int color) {
        this.rightTextColor = color;
        registry.notifyChange(this, BR.rightTextColor);
    }

    public void setRightIconMax(int max) {
        this.rightIconMax = max;
        registry.notifyChange(this, BR.rightIconMax);
    }

    public void setRightTextBg(Drawable rightTextBg) {
        this.rightTextBg = rightTextBg;
        registry.notifyChange(this, BR.rightTextBg);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        registry.notifyChange(this, BR.checked);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        registry.notifyChange(this, BR.clickable);
    }

    public void setShowNext(boolean showNext) {
        this.showNext = showNext;
        registry.notifyChange(this, BR.showNext);
    }

    public void setBorderIcon(int borderIcon) {
        this.borderIcon = borderIcon;
        registry.notifyChange(this, BR.borderIcon);
    }
    public void setBorderIconBottom(int borderIcon) {
        this.borderIconBottom = borderIcon;
        registry.notifyChange(this, BR.borderIconBottom);
    }
    public void setRightIconSubtitle(CharSequence subtitle) {
        this.rightIconSubtitle = subtitle;
        registry.notifyChange(this, BR.rightIconSubtitle);
    }
    public void setRightIconId(int rightIconId) {
        this.rightIconId = rightIconId;
        registry.notifyChange(this, BR.rightIconId);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        registry.notifyChange(this, BR.alpha);
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
        registry.notifyChange(this, BR.titleColor);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        registry.notifyChange(this, BR.checkable);
    }

    public void setTitleRightIcon(Drawable icon) {
        this.titleRightIcon = icon;
        registry.notifyChange(this, BR.titleRightIcon);
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        registry.notifyChange(this, BR.visibility);
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
        registry.notifyChange(this, BR.spannableString);
    }

    /**
     * Rebuilds the text form from the new count, so 45 gives "45s"; no change event is raised, so
     * bound views are not told about the new value.
     */
    public void setSeekBarProgress(int prosess) {
        this.seekBarProgress = prosess;
        this.seekBarProgressStr = seekBarProgress+"s";
    }

    /**
     * Delegates to setTitle rather than writing the field, so building a row by chaining still
     * notifies any callbacks already registered.
     */
    public X35SettingItem withTitle(CharSequence title) {
        setTitle(title);
        return this;
    }

    public X35SettingItem withSubtitle(CharSequence subtitle) {
        setSubTitle(subtitle);
        return this;
    }

    public X35SettingItem withRightText(CharSequence rightText) {
        setRightText(rightText);
        return this;
    }

    public X35SettingItem withRightTextColor(int color) {
        setRightTextColor(color);
        return this;
    }

    public X35SettingItem withRightTextBg(Drawable rightTextBg) {
        this.setRightTextBg(rightTextBg);
        return this;
    }

    public X35SettingItem withChecked(boolean checked) {
        setChecked(checked);
        return this;
    }

    public X35SettingItem withClickable(boolean clickable) {
        this.setClickable(clickable);
        return this;
    }

    public X35SettingItem withBorderIcon(int borderIcon) {
        this.setBorderIcon(borderIcon);
        return this;
    }
    public X35SettingItem withBorderIconBottom(int borderIcon) {
        this.setBorderIconBottom(borderIcon);
        return this;
    }

    /**
     * Accepts a String but stores it through setRightIconSubtitle as a CharSequence.
     */
    public X35SettingItem withRightIconSubtitle(String subtitle) {
        this.setRightIconSubtitle(subtitle);
        return this;
    }

    /**
     * Despite the Id suffix this sets rightIconMax, not rightIconId.
     */
    public X35SettingItem withRightIconMaxId(int max) {
        this.setRightIconMax(max);
        return this;
    }


    public X35SettingItem withRightIconId(int rightIconId) {
        this.setRightIconId(rightIconId);
        return this;
    }

    public X35SettingItem withShowNext(boolean showNext) {
        setShowNext(showNext);
        return this;
    }

    public X35SettingItem withAlpha(float alpha) {
        setAlpha(alpha);
        return this;
    }

    public X35SettingItem withTitleRightIcon(Drawable icon) {
        setTitleRightIcon(icon);
        return this;
    }

    public X35SettingItem withVisibility(int visibility) {
        setVisibility(visibility);
        return this;
    }

    /**
     * setItemTag raises no change event; the tag is stored and is shown by toString.
     */
    public X35SettingItem withItemTag(String tag) {
        setItemTag(tag);
        return this;
    }

    public X35SettingItem withHelpIcon(boolean isShow) {
        setShowHelpIcon(isShow);
        return this;
    }

    public X35SettingItem withLargeRightText(boolean isLarge) {
        setLargeRightText(isLarge);
        return this;
    }

    public X35SettingItem withSpannableString(SpannableString spannableString) {
        setSpannableString(spannableString);
        return this;
    }
    public X35SettingItem withStartImg(int resid) {
        setItemStartImg(resid);
        return this;
    }
    public X35SettingItem withImgItemBgColor(int resid) {
        setImgItemBgColor(resid);
        return this;
    }
    public X35SettingItem withImgItemStartDec(String resid) {
        setImgItemStartDec(resid);
        return this;
    }
    /**
     * Data binding calls this when a binding attaches to the row; the callback then receives every
     * notifyChange issued by the setters.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        registry.remove(callback);
    }

    /**
     * Returns the code given to the constructor, or the last value passed to setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    @Bindable
    public CharSequence getTitle() {
        return title;
    }

    @Bindable
    public CharSequence getSubTitle() {
        return subTitle;
    }

    @Bindable
    public CharSequence getSubTitleOnline() {
        return subTitleOnline;
    }

    @Bindable
    public CharSequence getRightText() {
        return rightText;
    }

    @Bindable
    public int getRightTextColor() {
        return rightTextColor;
    }

    @Bindable
    public int getRightIconMax() {
        return rightIconMax;
    }

    @Bindable
    public Drawable getRightTextBg() {
        return rightTextBg;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    @Bindable
    public boolean isClickable() {
        return clickable;
    }

    @Bindable
    public int getBorderIcon() {
        return borderIcon;
    }
    @Bindable
    public int getBorderIconBottom() {
        return borderIconBottom;
    }
    @Bindable
    public CharSequence getRightIconSubtitle() {
        return rightIconSubtitle;
    }
    @Bindable
    public int getRightIconId() {
        return rightIconId;
    }

    @Bindable
    public boolean isShowNext() {
        return showNext;
    }

    @Bindable
    public float getAlpha() {
        return alpha;
    }

    @Bindable
    public int getTitleColor() {
        return titleColor;
    }

    @Bindable
    public boolean isRtlDirection() {
        return rtlDirection;
    }

    @Bindable
    public boolean isCheckable() {
        return checkable;
    }

    @Bindable
    public Drawable getTitleRightIcon() {
        return titleRightIcon;
    }

    @Bindable
    public int getVisibility() {
        return visibility;
    }

    @Bindable
    public SpannableString getSpannableString() {
        return spannableString;
    }

    public int getSeekBarProgress() {
        return seekBarProgress;
    }


    public String getSeekBarProgressStr() {
        return seekBarProgressStr;
    }

    /**
     * Lists only the type, the three main texts and the tag; state such as checked, visibility and
     * colors is left out.
     */
    @Override
    public String toString() {
        return "X35SettingItem{" +
                "itemType=" + itemType +
                ", title=" + title +
                ", subTitle=" + subTitle +
                ", rightText=" + rightText +
                ", itemTag='" + itemTag + '\'' +
                '}';
    }

    @Bindable
    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }


    @Bindable
    public boolean isShowHelpIcon() {
        return isShowHelpIcon;
    }

    public void setShowHelpIcon(boolean showHelpIcon) {
        isShowHelpIcon = showHelpIcon;
    }

    public boolean isLargeRightText() {
        return largeRightText;
    }
    public void setLargeRightText(boolean largeRightText) {
        this.largeRightText = largeRightText;
    }




    public String getItemTag() {
        return itemTag;
    }

    public void setItemTag(String itemTag) {
        this.itemTag = itemTag;
    }

    /**
     * Changing the type raises no event; the new code is seen only when an adapter next calls
     * getItemType.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public void setSubTitleOnline(CharSequence subTitleOnline) {
        this.subTitleOnline = subTitleOnline;
    }

    /**
     * Returns -1 until an image resource has been set.
     */
    public int getItemStartImg() {
        return startResId;
    }

    public void setItemStartImg(int startResId) {
        this.startResId = startResId;
    }

    public int getImgItemBgColor() {
        return imgItemBgColor;
    }

    /**
     * Stores a color int despite the builder parameter being named resid; no change event is
     * raised.
     */
    public void setImgItemBgColor(int imgItemBgColor) {
        this.imgItemBgColor = imgItemBgColor;
    }

    public String getImgItemStartDec() {
        return imgItemStartDec;
    }

    /**
     * Stores the text as given, with no change event; the default is an empty string.
     */
    public void setImgItemStartDec(String imgItemStartDec) {
        this.imgItemStartDec = imgItemStartDec;
    }
}

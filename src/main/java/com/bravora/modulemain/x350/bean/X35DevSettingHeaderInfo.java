/*
 * An observable data-binding model for a device's header on a settings screen. Each setter stores
 * its value and then calls notifyPropertyChanged with the matching generated BR id, so bound views
 * re-read the @Bindable getter. The three network-type flags (auto, 4G, WiFi) are kept mutually
 * exclusive: setting any of them to true clears the other two, and each change sends its own
 * notification. All other properties are independent, and all start as null or false until set.
 */
package com.bravora.modulemain.x350.bean;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.bravora.modulemain.BR;

/**
 * desc ：X35首页设备信息
 */
public class X35DevSettingHeaderInfo extends BaseObservable {
    private String devModelText;
    private String deviceName;//设备名称
    private String deviceBaseInfoText;//设备基础种类类型信息拼接
    private String deviceBaseCapacityText;//设备基础容量信息拼接
    private String deviceIDText;//设备ID
    private String deviceVersionText;//设备固件版本展示
    private String deviceStatusText;//设备状态信息拼接
    private String deviceStatusTitle;//设备状态
    private String deviceImgUrl;//设备图片
    private String deviceSignalDesc;
    private String networkTypeAutoTag;//自动模式说明
    private String networkType4GTag;//4G模式说明
    private String networkTypeWifiTag;//WiFi模式说明

    private boolean showCheckBox;//是否显示CheckBox
    private boolean isChecked;//CheckBox状态
    private boolean hasNewVersion;//设备是否存在新的固件版本
    private boolean mCanEdit;//启用修改设备名称入口
    private boolean showStatus;
    private boolean showDevModel;
    private boolean supportSwitchNetworkType;
    private boolean networkTypeAuto;//自动模式
    private boolean networkType4G;//4G
    private boolean networkTypeWiFi;//WiFi
    private boolean signalWeak;//信号弱
    private boolean showSignalWeakTips;//是否显示信号弱提示
    private boolean showDeviceSignal;// 是否显示信号量
    private boolean showBatteryLoading;// 是否显示电量Loading图
    private boolean showSignalLoading;// 是否显示信号量Loading图
    private boolean showOfflineBg;// 离线时是否显示相应背景色
    /**
     * A CharSequence, so it can carry styled text as well as a plain String.
     */
    private CharSequence networkRemind;

    /**
     * Exposed to bindings as placeDrawable and errorDrawable; both are null until set.
     */
    private Drawable mPlaceDrawable;
    private Drawable mErrorDrawable;

    @Bindable
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The field is assigned before notifying, because bound views read the getter as soon as the
     * notification arrives.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        notifyPropertyChanged(BR.deviceName);
    }

    @Bindable
    public String getDeviceBaseInfoText() {
        return deviceBaseInfoText;
    }

    public void setDeviceBaseInfoText(String deviceBaseInfoText) {
        this.deviceBaseInfoText = deviceBaseInfoText;
        notifyPropertyChanged(BR.deviceBaseInfoText);
    }

    @Bindable
    public String getDeviceBaseCapacityText() {
        return deviceBaseCapacityText;
    }

    public void setDeviceBaseCapacityText(String deviceBaseCapacityText) {
        this.deviceBaseCapacityText = deviceBaseCapacityText;
        notifyPropertyChanged(BR.deviceBaseCapacityText);
    }

    @Bindable
    public String getDeviceIDText() {
        return deviceIDText;
    }

    public void setDeviceIDText(String deviceIDText) {
        this.deviceIDText = deviceIDText;
        notifyPropertyChanged(BR.deviceIDText);
    }

    @Bindable
    public String getDeviceVersionText() {
        return deviceVersionText;
    }

    public void setDeviceVersionText(String deviceVersionText) {
        this.deviceVersionText = deviceVersionText;
        notifyPropertyChanged(BR.deviceVersionText);
    }

    /**
     * Data binding derives the property name from an "is" getter by dropping the prefix, so this
     * is BR.hasNewVersion.
     */
    @Bindable
    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
        notifyPropertyChanged(BR.hasNewVersion);
    }

    @Bindable
    public boolean isShowStatus() {
        return showStatus;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
        notifyPropertyChanged(BR.showStatus);
    }

    @Bindable
    public String getDeviceStatusTitle() {
        return deviceStatusTitle;
    }

    public void setDeviceStatusTitle(String deviceStatusTitle) {
        this.deviceStatusTitle = deviceStatusTitle;
        notifyPropertyChanged(BR.deviceStatusTitle);
    }

    @Bindable
    public String getDeviceStatusText() {
        return deviceStatusText;
    }

    public void setDeviceStatusText(String deviceStatusText) {
        this.deviceStatusText = deviceStatusText;
        notifyPropertyChanged(BR.deviceStatusText);
    }

    @Bindable
    public String getDeviceImgUrl() {
        return deviceImgUrl;
    }

    public void setDeviceImgUrl(String deviceImgUrl) {
        this.deviceImgUrl = deviceImgUrl;
        notifyPropertyChanged(BR.deviceImgUrl);
    }

    /**
     * Bound as showCheckBox; setShowCheckBox below notifies under the same id.
     */
    @Bindable
    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    /**
     * 设置是否显示CheckBox
     *
     * @param showCheckBox 显示标志
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        notifyPropertyChanged(BR.showCheckBox);
    }

    @Bindable
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The property is "checked" (from isChecked), not "isChecked", so the setter must use
     * BR.checked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyPropertyChanged(BR.checked);
    }

    /**
     * The bindable name comes from the getter, placeDrawable, not from the field mPlaceDrawable.
     */
    @Bindable
    public Drawable getPlaceDrawable() {
        return mPlaceDrawable;
    }

    public void setPlaceDrawable(Drawable placeDrawable) {
        mPlaceDrawable = placeDrawable;
        notifyPropertyChanged(BR.placeDrawable);
    }

    @Bindable
    public Drawable getErrorDrawable() {
        return mErrorDrawable;
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        mErrorDrawable = errorDrawable;
        notifyPropertyChanged(BR.errorDrawable);
    }

    /**
     * Exposed as canEdit even though the field is mCanEdit; setCanEdit notifies BR.canEdit to
     * match.
     */
    @Bindable
    public boolean isCanEdit() {
        return mCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
        notifyPropertyChanged(BR.canEdit);
    }

    public void setDevModelText(String devModelText) {
        this.devModelText = devModelText;
        notifyPropertyChanged(BR.devModelText);
    }

    @Bindable
    public String getDevModelText() {
        return devModelText;
    }

    public void setShowDevModel(boolean showDevModel) {
        this.showDevModel = showDevModel;
        notifyPropertyChanged(BR.showDevModel);
    }

    @Bindable
    public boolean isShowDevModel() {
        return showDevModel;
    }

    /**
     * The parameter name differs from the field, but the id notified is the bindable
     * supportSwitchNetworkType.
     */
    public void setSupportSwitchNetworkType(boolean supportNetworkType) {
        this.supportSwitchNetworkType = supportNetworkType;
        notifyPropertyChanged(BR.supportSwitchNetworkType);
    }

    @Bindable
    public boolean isSupportSwitchNetworkType() {
        return supportSwitchNetworkType;
    }

    public void setNetworkRemind(CharSequence networkRemind) {
        this.networkRemind = networkRemind;
        notifyPropertyChanged(BR.networkRemind);
    }

    @Bindable
    public CharSequence getNetworkRemind() {
        return networkRemind;
    }

    /**
     * Part of the three-way exclusion: passing true also clears 4G and WiFi; passing false changes
     * only this flag, so all three can end up false.
     */
    public void setNetworkTypeAuto(boolean networkTypeAuto) {
        this.networkTypeAuto = networkTypeAuto;
        notifyPropertyChanged(BR.networkTypeAuto);
        // The nested calls pass false, so they do not cascade again and recursion stops one level
        // down.
        if (networkTypeAuto) {
            setNetworkType4G(false);
            setNetworkTypeWiFi(false);
        }
    }

    @Bindable
    public boolean isNetworkTypeAuto() {
        return networkTypeAuto;
    }

    /**
     * For example, setNetworkType4G(true) sets 4G, notifies, then calls setNetworkTypeAuto(false)
     * and setNetworkTypeWiFi(false), which gives three notifications in total.
     */
    public void setNetworkType4G(boolean networkType4G) {
        this.networkType4G = networkType4G;
        notifyPropertyChanged(BR.networkType4G);
        if (networkType4G) {
            setNetworkTypeAuto(false);
            setNetworkTypeWiFi(false);
        }
    }

    @Bindable
    public boolean isNetworkType4G() {
        return networkType4G;
    }

    /**
     * Same pattern as the other two: true clears auto and 4G; false leaves them as they are.
     */
    public void setNetworkTypeWiFi(boolean networkTypeWiFi) {
        this.networkTypeWiFi = networkTypeWiFi;
        notifyPropertyChanged(BR.networkTypeWiFi);
        if (networkTypeWiFi) {
            setNetworkTypeAuto(false);
            setNetworkType4G(false);
        }
    }

    @Bindable
    public boolean isNetworkTypeWiFi() {
        return networkTypeWiFi;
    }

    /**
     * The three tag strings are set independently of the network-type flags and do not affect
     * them.
     */
    public void setNetworkTypeAutoTag(String networkTypeAutoTag) {
        this.networkTypeAutoTag = networkTypeAutoTag;
        notifyPropertyChanged(BR.networkTypeAutoTag);
    }

    @Bindable
    public String getNetworkTypeAutoTag() {
        return networkTypeAutoTag;
    }

    public void setNetworkType4GTag(String networkType4GTag) {
        this.networkType4GTag = networkType4GTag;
        notifyPropertyChanged(BR.networkType4GTag);
    }

    @Bindable
    public String getNetworkType4GTag() {
        return networkType4GTag;
    }

    public void setNetworkTypeWifiTag(String networkTypeWifiTag) {
        this.networkTypeWifiTag = networkTypeWifiTag;
        notifyPropertyChanged(BR.networkTypeWifiTag);
    }

    @Bindable
    public String getNetworkTypeWifiTag() {
        return networkTypeWifiTag;
    }

    /**
     * Independent of showSignalWeakTips; setting one never changes the other.
     */
    public void setSignalWeak(boolean signalWeakStatus){
        this.signalWeak = signalWeakStatus;
        notifyPropertyChanged(BR.signalWeak);
    }
    @Bindable
    public boolean isSignalWeak(){
        return signalWeak;
    }

    /**
     * Callers decide separately whether the tip shows; a weak signal alone does not show it.
     */
    public void setShowSignalWeakTips(boolean showSignalWeakTips) {
        this.showSignalWeakTips = showSignalWeakTips;
        notifyPropertyChanged(BR.showSignalWeakTips);
    }

    @Bindable
    public boolean isShowSignalWeakTips() {
        return showSignalWeakTips;
    }

    /**
     * A visibility flag only; deviceSignalDesc keeps its value whether or not this is true.
     */
    public void setShowDeviceSignal(boolean showDeviceSignal) {
        this.showDeviceSignal = showDeviceSignal;
        notifyPropertyChanged(BR.showDeviceSignal);
    }

    @Bindable
    public boolean isShowDeviceSignal() {
        return showDeviceSignal;
    }

    public void setDeviceSignalDesc(String deviceSignalDesc) {
        this.deviceSignalDesc = deviceSignalDesc;
        notifyPropertyChanged(BR.deviceSignalDesc);
    }

    @Bindable
    public String getDeviceSignalDesc() {
        return deviceSignalDesc;
    }

    /**
     * The battery and signal loading flags are separate, so one can be shown while the other is
     * hidden.
     */
    public void setShowBatteryLoading(boolean showBatteryLoading) {
        this.showBatteryLoading = showBatteryLoading;
        notifyPropertyChanged(BR.showBatteryLoading);
    }

    @Bindable
    public boolean isShowBatteryLoading() {
        return showBatteryLoading;
    }

    public void setShowSignalLoading(boolean showSignalLoading) {
        this.showSignalLoading = showSignalLoading;
        notifyPropertyChanged(BR.showSignalLoading);
    }

    @Bindable
    public boolean isShowSignalLoading() {
        return showSignalLoading;
    }

    /**
     * Like every setter here, it notifies even when the new value equals the old one.
     */
    public void setShowOfflineBg(boolean showOfflineBg) {
        this.showOfflineBg = showOfflineBg;
        notifyPropertyChanged(BR.showOfflineBg);
    }

    @Bindable
    public boolean isShowOfflineBg() {
        return showOfflineBg;
    }
}

package com.dalvafen.modulelist.helper.wrapper;

import android.text.TextUtils;

import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.http.pojo.device.PackageListInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 从设备 LTE 选项读取卡与套餐信息, 套餐列表由服务器查询后写入
 */
public class LTEOptionHelper implements LTEAPI {
    private static final String LTE = "LTE";
    private final DeviceWrapper mWrapper;
    private final List<PackageListInfo> mBoughtPackages = new ArrayList<>();

    public LTEOptionHelper(DeviceWrapper wrapper) {
        mWrapper = wrapper;
    }

    private Object opt(String key) {
        Options options = mWrapper.getDevice().getOptions();
        return options.optObject(LTE, key);
    }

    private long num(String key, long def) {
        Object v = opt(key);
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    private Boolean bool(String key) {
        Object v = opt(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).intValue() != 0;
        return null;
    }

    @Override
    public boolean isSupport() {
        return mWrapper.getDevice().getOptions().optObject(LTE) != null || !TextUtils.isEmpty(getICCID());
    }

    @Override
    public String getICCID() {
        Object v = opt("ICCID");
        return v instanceof String ? (String) v : null;
    }

    @Override
    public int getPackageType() {
        return (int) num("PackageType", -1);
    }

    @Override
    public String getPackageName() {
        Object v = opt("PackageName");
        return v instanceof String ? (String) v : "";
    }

    @Override
    public long getPackageStartTime() {
        return num("PackageStartTime", 0);
    }

    @Override
    public long getPackageStopTime() {
        return num("PackageStopTime", 0);
    }

    @Override
    public boolean hasKnowPackageStopTime() {
        return getPackageStopTime() > 0;
    }

    @Override
    public int getPackageTotalCnt() {
        return (int) num("PackageTotalCnt", 0);
    }

    @Override
    public int getPackageCanUseCnt() {
        return (int) num("PackageCanUseCnt", 0);
    }

    @Override
    public long getPackageUseOverTime() {
        return num("PackageUseOverTime", 0);
    }

    @Override
    public String getPackageOrderId() {
        Object v = opt("PackageOrderId");
        return v instanceof String ? (String) v : null;
    }

    @Override
    public int getCardTotalCnt() {
        return (int) num("CardTotalCnt", 0);
    }

    @Override
    public int getCardCanUseCnt() {
        return (int) num("CardCanUseCnt", 0);
    }

    @Override
    public long getCardUseOverTime() {
        return num("CardUseOverTime", 0);
    }

    @Override
    public boolean isMaybeTrialStop() {
        return getPackageType() == 2 && (getPackageCanUseCnt() <= 0
                || (hasKnowPackageStopTime() && getPackageStopTime() * 1000 < System.currentTimeMillis()));
    }

    public void setBoughtPackages(List<PackageListInfo> list) {
        synchronized (mBoughtPackages) {
            mBoughtPackages.clear();
            if (list != null) mBoughtPackages.addAll(list);
        }
    }

    @Override
    public List<PackageListInfo> getCurrentBoughtPackageList(boolean valid) {
        synchronized (mBoughtPackages) {
            return new ArrayList<>(mBoughtPackages);
        }
    }

    @Override
    public boolean hasCanUsePackAfterOnTrial() {
        return getPackageType() != 2 && !getCurrentBoughtPackageList(true).isEmpty();
    }

    @Override
    public Boolean isLimitTraffic() {
        return bool("LimitTraffic");
    }

    @Override
    public Boolean isOpenLimitTraffic() {
        return bool("OpenLimitTraffic");
    }

    @Override
    public boolean isLimitByUsingOtherCard() {
        return Boolean.TRUE.equals(bool("UsingOtherCard"));
    }

    @Override
    public boolean isPreSpeedLimited() {
        return Boolean.TRUE.equals(bool("PreSpeedLimited"));
    }

    @Override
    public boolean isCardStateException() {
        return Boolean.TRUE.equals(bool("CardStateException"));
    }
}

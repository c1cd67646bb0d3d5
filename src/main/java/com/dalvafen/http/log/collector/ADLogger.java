/*
 * Collects the fields of one ad statistics record under module "AD". Most setters write a key into
 * the record at once, while the display state and the click flag are kept in fields. The show,
 * error, load, startLoad and apiInterception calls store the codes 1, 0, 2, 3 and 4 in both the
 * record and the show field, and the last call wins. Click, and the device IDs unless IDS()
 * supplied them, are written only in beforeGenContent, so a click() made any time before
 * generation is still recorded. The record is valid only after one of the display calls has run.
 */
package com.dalvafen.http.log.collector;

import android.text.TextUtils;

import com.ja.yr.module.collection.DataCollection;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.log.CommonStsLog;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.bravora.commonutils.cache.HabitCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告的统计日志
 */
public class ADLogger extends CommonStsLog implements ADLogCollector {

    /**
     * 日志打标的模块名
     */
    private static final String LOG_MODULE_AD = "AD";

    /**
     * 跳转类型 0=自定义url, 1=云服务, 2=Iot应用商店
     */
    private static final String AD_TYPE = "Type";

    /**
     * 广告有没有展现出来 0=展示失败, 1=展示成功
     */
    private static final String AD_SHOW = "Show";

    /**
     * 广告播放
     */
    private static final String AD_PLAY = "Play";

    /**
     * 自渲染广告的展示状态
     */
    private static final String AD_SELF_SHOW = "SelfShow";

    /**
     * 错误信息
     */
    private static final String AD_ERR = "Err";

    /**
     * 自渲染广告的错误信息
     */
    private static final String AD_SELF_ERR = "SelfErr";

    /**
     * 接口拦截
     */
    private static final String AD_API_INTERCEPTION = "Api_Interception";

    /**
     * 是否有点击过广告 0=没有点击, 1=有点击
     */
    private static final String AD_CLICK = "Click";

    /**
     * 开屏广告资源地址
     */
    private static final String AD_MEDIA_URL = "MediaURL";

    /**
     * 点击跳转url
     */
    private static final String AD_URL = "URL";

    /**
     * 广告ID
     */
    private static final String AD_ID = "AdId";

    /**
     * 开屏广告: 持续时长
     */
    private static final String AD_EX_DUR = "ExDur";

    /**
     * 广告源: 0=无广告, 1=banner广告, 2=开屏广告, 3=IOT-开屏, 4=avt-banner广告
     */
    private static final String AD_SRC = "Src";

    /**
     * 区域: 0=海外, 1=中国
     */
    private static final String AD_AREA = "Area";

    /**
     * 设备ID
     */
    private static final String AD_IDS = "IDs";

    /**
     * 广告位置
     */
    private static final String AD_POSITION = "Position";

    /**
     * 广告类型
     * 0=Banner
     * 1=AppOpen
     * 2=提示框
     * 3=消息界面展示
     */
    private static final String AD_AD_TYPE = "AdType";

    /**
     * 是否缓存的广告 0=否, 1=是
     */
    private static final String AD_IS_CACHE = "IsCache";

    /**
     * 广告实际收益
     */
    private static final String AD_ECPM = "Ecpm";

    /**
     * 用户分层
     */
    private static final String AD_USER_TIERED = "UserTiered";

    /**
     * 人群标签
     */
    private static final String AD_LABELS = "labels";

    /**
     * 标签分层
     */
    private static final String AD_LABELS_TIERED = "labelsTiered";

    /**
     * 广告集合Id
     */
    private static final String AD_SEGMENT_ID = "SegmentId";

    /**
     * 是否头部竞价 0:否 1:是
     */
    private static final String AD_HEADER_BIDDING = "HeaderBidding";

    /**
     * Click flag, 0 until click() sets it to 1; it reaches the record only at build time.
     */
    private int click = 0;
    /**
     * -1 means no display state was reported, and verifySelf checks only this. Self-rendered and
     * normal reports both set it, so either one makes the record valid.
     */
    private int show = -1;
    /**
     * Set once IDS() has been called, so the caller's value is kept at build time.
     */
    private boolean idsSet = false;

    /**
     * Position is written at construction, so every record carries one; setPosition overwrites it.
     */
    public ADLogger(int position) {
        put(AD_POSITION, position);
    }

    /**
     * Runs before content is generated, so Click and IDs reflect the state at build time. Unless set
     * through IDS(), IDs is a JSON array of at most five device IDs from the cached list. With no
     * cache it is "[]".
     */
    @Override
    protected void beforeGenContent() {
        put(AD_CLICK, click);
        if (idsSet) {
            return;
        }
        String devListStr = HabitCache.getDeviceListCache();
        if (!TextUtils.isEmpty(devListStr)) {
            List<DeviceInfo> deviceList = JsonUtils.fromJsonToList(devListStr, DeviceInfo.class);
            List<String> ids = new ArrayList<>();
            // Takes entries in cache order, at most five: a cached list of 8 devices yields 5 IDs,
            // and a list of 2 yields 2.
            for (int i = 0, len = Math.min(5, deviceList.size()); i < len; i++) {
                ids.add(deviceList.get(i).getEseeid());
            }
            put(AD_IDS, JsonUtils.toJson(ids));
        } else {
            put(AD_IDS, "[]");
        }
    }

    @Override
    public String getSource() {
        return LOG_MODULE_AD;
    }

    /**
     * skipUrl also calls this, so whichever of type() and skipUrl() runs last decides Type.
     */
    @Override
    public void type(int type) {
        put(AD_TYPE, type);
    }

    @Override
    public void show(boolean isSelf) {
        show = 1;
        // isSelf selects the SelfShow key instead of Show, but both paths update the same show
        // field.
        put(isSelf ? AD_SELF_SHOW : AD_SHOW, 1);
    }

    @Override
    public void load(boolean isSelf) {
        show = 2;
        put(isSelf ? AD_SELF_SHOW : AD_SHOW, 2);
    }

    @Override
    public void startLoad(boolean isSelf) {
        show = 3;
        put(isSelf ? AD_SELF_SHOW : AD_SHOW, 3);
    }

    @Override
    public void error(boolean isSelf, String err) {
        show = 0;
        put(isSelf ? AD_SELF_SHOW : AD_SHOW, 0);
        // A null err still records the failure code 0 but writes no error key.
        if (err != null) {
            put(isSelf ? AD_SELF_ERR : AD_ERR, err);
        }
    }

    @Override
    public void mediaUrl(String url) {
        // A null or empty URL leaves any earlier MediaURL untouched.
        if (!TextUtils.isEmpty(url)) {
            put(AD_MEDIA_URL, url);
        }
    }

    @Override
    public void skipUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Cloudstore is tested first, so a URL containing both substrings gets type 1. Any
            // other non-empty URL gets type 0. A null or empty URL records neither Type nor URL.
            if (url.contains("cloudstore")) { // 根据云服务控制台地址进行判断
                type(1);
            } else if (url.contains("iotstore")) { // 根据Iot应用商店控制台地址进行判断
                type(2);
            } else { // 其余判定为自定义url
                type(0);
            }
            put(AD_URL, url);
        }
    }

    @Override
    public void adId(String id) {
        put(AD_ID, id);
    }

    @Override
    public void ExDur(int dur) {
        put(AD_EX_DUR, dur);
    }

    @Override
    public void AdSource(int source) {
        put(AD_SRC, source);
    }

    @Override
    public void Area(int area) {
        put(AD_AREA, area);
    }

    @Override
    public void IDS(String ids) {
        idsSet = true;
        put(AD_IDS, ids);
    }

    @Override
    public void setPosition(int position) {
        put(AD_POSITION, position);
    }

    @Override
    public void adType(int type) {
        put(AD_AD_TYPE, type);
    }

    @Override
    public void Play(int play) {
        put(AD_PLAY, play);
    }

    @Override
    public void Ecpm(double ecpm) {
        put(AD_ECPM, ecpm);
    }

    @Override
    public void Cache(boolean cache) {
        // Stored as 1 or 0 rather than as a boolean.
        put(AD_IS_CACHE, cache ? 1 : 0);
    }

    @Override
    public void userTiered(String userTiered) {
        put(AD_USER_TIERED, userTiered);
    }

    @Override
    public void labelCollection() {
        // The labels are read from DataCollection when this is called, not at build time.
        put(AD_LABELS, DataCollection.getLabel());
    }

    @Override
    public void labelTiered(String labelsTiered) {
        put(AD_LABELS_TIERED, labelsTiered);
    }

    @Override
    public void segmentId(String id) {
        put(AD_SEGMENT_ID, id);
    }

    @Override
    public void headerBidding(int headerBidding) {
        put(AD_HEADER_BIDDING, headerBidding);
    }

    /**
     * 接口拦截
     */
    @Override
    public void apiInterception(String code) {
        // Always uses the plain Show key with code 4, even for self-rendered ads.
        show = 4;
        put(AD_SHOW, 4);
        put(AD_API_INTERCEPTION, code);
    }

    @Override
    public void click() {
        click = 1;
    }

    @Override
    protected boolean verifySelf() {
        return show != -1;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }
}

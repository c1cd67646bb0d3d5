/*
 * Builds per-device model and company records from the device list, fetches missing models from
 * the server, refreshes the IP location when the IP has changed, then requests one operation slot
 * and turns its first entry into a typed result for the caller. handleOperationSlot is the entry
 * point: it waits for company IDs, then either calls the version API or goes straight to the IP
 * step, and every path that reaches the server ends in getOperationSlotList.
 * shouldRequestIpLocation and getOperationSlotList both read the location back from the JSON that
 * getCacheIpLocation loads from UserCache, not from the location callback. GotoStore and
 * getCurrentTimeZoneOffset are standalone: one maps a store name to a jump type, the other formats
 * the local UTC offset sent with the slot request.
 */
package com.bravora.modulemain.helper;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.device.ListOperationSlotInfo;
import com.dalvafen.http.pojo.device.OperationSlotDeviceInfo;
import com.dalvafen.http.pojo.device.SecurityLevelContentValue;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.dalvafen.http.pojo.user.DeviceVersionInfo;
import com.dalvafen.modulelist.cache.helpcenter.HelpCenterInfoCache;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.HelpCenterUtils;
import com.dalvafen.modulelogin.bean.IPLocationBean;
import com.dalvafen.modulelogin.util.IPLocationManager;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Desc : 服务盒子操作
 */
public class OperationSlotHelper {

    public static final String TAG = "OperationSlotHelper";

    /**
     * Store names matched exactly and case-sensitively by the first switch in GotoStore.
     */
    private static final String CLOUD_MALL_FREETRIAL = "cloudMallFreeTrial";            //云存储商城免费试用
    private static final String FOURG_MALL = "fourGMall";                               //4G商城
    private static final String AI_MALL = "AiMall";                                     //AI商城
    private static final String WECHAT_MALL = "wechatMall";                             //微信通话商城
    private static final String CLOUD_MALL = "cloudMall";                               //云存储商城

    /**
     * Slot codes that getOperationSlotList handles; for any other code a successful response
     * reaches neither onSuccess nor onError.
     */
    public static final String HOMEPOPUP = "homePopup";                                 //首页弹窗
    public static final String PREVIEWSECURITYLEVEL = "previewSecuritylevel";           //安全标签
    public static final String OPS_ID = "ops_id";                                       //服务盒子id
    public static final String OPS_CONTENT_ID = "ops_content_id";                       //服务盒子内容id
    public static final String OPS_CONTENT_URL = "ops_content_url";                     //服务盒子跳转url
    public static final String OPS_NAME = "ops_name";                                   //服务盒子名称
    public static final String OPS_CONTENT_NAME = "ops_content_name";                  //服务盒子内容名称

    /**
     * Passed to HelpCenterUtils and HelpCenterInfoCache for every company lookup.
     */
    private Context mContext;

    public OperationSlotHelper(Context context) {
        mContext = context;
    }

    /**
     * 处理服务盒子
     */
    public void handleOperationSlot(final String slotCode, final CommonCallBack<ListOperationSlotInfo.SlotInfo> commonCallBack) {
        // With no devices the method returns before any callback fires, so the caller gets neither
        // onSuccess nor onError.
        final List<DeviceWrapper> list = DeviceListManager.getDefault().getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        // 需要请求接口获取版本号的设备列表
        final List<String> deviceIds = new ArrayList<>();
        //已知型号的设备列表
        final List<OperationSlotDeviceInfo> operationSlotDeviceInfoList = new ArrayList<>();
        // Everything below runs inside this callback, so the per-device company lookups happen
        // only after getAllCompanyIds calls back; the companyIds argument itself is not read.
        HelpCenterUtils.getInstance().getAllCompanyIds(mContext, companyIds -> {
            //设备没有型号，需要去请求获取版本号
            for (DeviceWrapper deviceWrapper : list) {
                String deviceId = deviceWrapper.getUID();

                //获取企业ID
                SupportCenterInfo.DeviceBelongListBean deviceBelongListBean = HelpCenterInfoCache.getInstance().cache(mContext).getSingleDeviceCompanyInfo(deviceId);
                int companyId = deviceBelongListBean == null ? -1 : deviceBelongListBean.getCompany_id();

                String deviceModelName = deviceWrapper.getModel();
                // A device without a model is deferred to the version API; a device with a model
                // goes straight into the request list.
                if (TextUtils.isEmpty(deviceModelName)) {
                    deviceIds.add(deviceId);
                    JALog.d(TAG, () -> "deviceId" + deviceId + " companyId=" + companyId + " deviceModel=" + deviceModelName);
                } else {
                    OperationSlotDeviceInfo operationSlotDeviceInfo = new OperationSlotDeviceInfo();
                    operationSlotDeviceInfo.setDeviceId(deviceId);
                    operationSlotDeviceInfo.setCompanyId("" + companyId);
                    operationSlotDeviceInfo.setSpeType(deviceModelName);
                    operationSlotDeviceInfoList.add(operationSlotDeviceInfo);
                }
            }

            // The extra round trip to the version API is made only when at least one device lacks
            // a model.
            if (!deviceIds.isEmpty()) {
                // The flow continues only on a successful, non-empty response. On a null or empty
                // list, commonCallBack is never called; an HTTP error ends the flow with onError.
                EseeDeviceApi.getDeviceVersion(deviceIds, new IHttpObserver<List<DeviceVersionInfo>>() {

                    @Override
                    public void onHttpSuccess(String taskId, List<DeviceVersionInfo> deviceVersionInfo) {
                        if (deviceVersionInfo != null && !deviceVersionInfo.isEmpty()) {
                            // Indexes the response by id so each deferred device is found with one
                            // lookup; a device missing from the response is left out of the
                            // request, and a duplicate id keeps its last entry.
                            Map<String, DeviceVersionInfo> map = new HashMap<>();
                            for (int i = 0; i < deviceVersionInfo.size(); i++) {
                                map.put(deviceVersionInfo.get(i).getEseeid(), deviceVersionInfo.get(i));
                            }
                            for (String deviceId : deviceIds) {
                                DeviceVersionInfo info = map.get(deviceId);
                                if (info != null) {
                                    OperationSlotDeviceInfo operationInfo = new OperationSlotDeviceInfo();
                                    operationInfo.setDeviceId(info.getEseeid());

                                    //获取企业ID
                                    SupportCenterInfo.DeviceBelongListBean deviceBelongListBean = HelpCenterInfoCache.getInstance().cache(mContext).getSingleDeviceCompanyInfo(deviceId);
                                    int companyId = deviceBelongListBean == null ? -1 : deviceBelongListBean.getCompany_id();
                                    operationInfo.setCompanyId("" + companyId);

                                    // The module reported by the server takes the place of the
                                    // missing model.
                                    operationInfo.setSpeType(info.getModule());
                                    operationSlotDeviceInfoList.add(operationInfo);

                                    JALog.d(TAG, () -> "deviceId" + info.getEseeid() + " companyId=" + companyId + " deviceModel=" + info.getModule());
                                }
                            }
                            // The IP check runs only after the device list is complete, so the
                            // slot request is sent with both known and fetched models.
                            String ipAddress = HabitCache.getIpaddr();
                            if (shouldRequestIpLocation()) {
                                // The locale is fixed to en-US; on success getOperationSlotList
                                // reads the location from UserCache, not from this callback's
                                // arguments.
                                IPLocationManager.requestIPLocation(ipAddress, "en-US", (success, message) -> {
                                    if (success) {
                                        getOperationSlotList(operationSlotDeviceInfoList, slotCode, commonCallBack);
                                    } else {
                                        //IP 请求失败直接回调
                                        commonCallBack.onError(-1, "获取IP地址失败");
                                    }
                                });
                            } else {
                                getOperationSlotList(operationSlotDeviceInfoList, slotCode, commonCallBack);
                            }
                        }
                    }

                    @Override
                    public void onHttpError(String taskId, int httpCode, HttpError error) {
                        JALog.d(TAG, () -> "Request result failed: " + httpCode + " -> " + error.getMessage());
                        commonCallBack.onError(-1, "getDeviceVersion 接口获取失败");
                    }

                });
            } else {
                //没有设备需要请求

                String ipAddress = HabitCache.getIpaddr();
                // Same IP check as in the success path, so a list made only of known models still
                // refreshes a stale location.
                if (shouldRequestIpLocation()) {
                    IPLocationManager.requestIPLocation(ipAddress, "en-US", (success, message) -> {
                        if (success) {
                            getOperationSlotList(operationSlotDeviceInfoList, slotCode, commonCallBack);
                        } else {
                            //IP 请求失败直接回调
                            commonCallBack.onError(-1, "获取IP地址失败");
                        }
                    });
                } else {
                    //直接请求
                    getOperationSlotList(operationSlotDeviceInfoList, slotCode, commonCallBack);
                }
            }
        }, null);

    }

    //判断IP是否变化
    private boolean shouldRequestIpLocation() {
        // 获取当前IP并检查是否变化
        String currentIp = HabitCache.getIpaddr();
        // When nothing is cached, getCacheIpLocation gives a fresh bean, so this is whatever an
        // empty bean holds.
        String lastQuery = getCacheIpLocation().getQuery();

        // Both empty means no location has been resolved yet, so a lookup is forced;
        // TextUtils.equals alone would treat two nulls as equal and skip it.
        if (TextUtils.isEmpty(currentIp) && TextUtils.isEmpty(lastQuery)) {
            return true;
        }
        // Otherwise a lookup runs whenever the stored query differs from the current IP, for
        // example a current IP with no stored query returns true.
        JALog.d(TAG, () -> "ipHasChanged: currentIp=" + currentIp + ", lastIp=" + lastQuery);

        // 检查IP是否变化
        return !TextUtils.equals(currentIp, lastQuery);
    }

    //请求服务盒子接口
    private void getOperationSlotList(List<OperationSlotDeviceInfo> operationSlotDeviceInfoList, String slotCode, CommonCallBack<ListOperationSlotInfo.SlotInfo> commonCallBack) {
        // Continent and city are required and each gets its own error message; the region name is
        // passed as is, even when empty.
        IPLocationBean ipLocationBean = getCacheIpLocation();
        if (TextUtils.isEmpty(ipLocationBean.getContinentCode())) {
            commonCallBack.onError(-1, "获取IP地址失败 + ContinentCode");
            return;
        }

        if (TextUtils.isEmpty(ipLocationBean.getCity())) {
            commonCallBack.onError(-1, "获取IP地址失败 + City");
            return;
        }

        // A missing region code falls back to the literal unknowcountry rather than failing the
        // request.
        String regionCode = UserCache.getInstance().getRegionCode();
        if (TextUtils.isEmpty(regionCode)) {
            regionCode = "unknowcountry";
        }
        // The device records travel as one JSON string alongside the location fields and the local
        // UTC offset.
        EseeDeviceApi.getOperationSlotList(
                slotCode,
                JsonUtils.toJson(operationSlotDeviceInfoList),
                ipLocationBean.getContinentCode(),
                regionCode,
                ipLocationBean.getCity(),
                ipLocationBean.getRegionName(),
                getCurrentTimeZoneOffset(),
                new IHttpObserver<ListOperationSlotInfo>() {
                    @Override
                    public void onHttpError(String taskId, int httpCode, HttpError error) {
                        commonCallBack.onError(-1, "getListAppActivities 接口获取失败");
                    }

                    @Override
                    public void onHttpSuccess(String taskId, ListOperationSlotInfo operationSlotInfo) {
                        // An empty slot list is reported as an error, so onSuccess never sees an
                        // empty response.
                        if (operationSlotInfo.getList() == null || operationSlotInfo.getList().isEmpty()) {
                            commonCallBack.onError(-1, "getListAppActivities 列表为空");
                            return;
                        }
                        // Both handlers use only the first slot entry; their result may be null
                        // and is passed to onSuccess unchanged.
                        if (HOMEPOPUP.equals(slotCode)) {
                            ListOperationSlotInfo.SlotInfo slotInfo = handleHomePopup(operationSlotInfo);
                            commonCallBack.onSuccess(slotInfo);
                        } else if (PREVIEWSECURITYLEVEL.equals(slotCode)) {
                            ListOperationSlotInfo.SlotInfo slotInfo = handlePreviewSecurityLevel(operationSlotInfo);
                            commonCallBack.onSuccess(slotInfo);
                        }
                    }
                });
    }


    //处理安全标签跳转
    private ListOperationSlotInfo.SlotInfo handlePreviewSecurityLevel(ListOperationSlotInfo operationSlotInfo) {
        // Safe to index because the caller has already rejected a null or empty list.
        ListOperationSlotInfo.SlotInfo slotInfo = operationSlotInfo.getList().get(0);
        // 解析 content_value
        Object contentValue = slotInfo.getContent_value();
        // Returns null instead of throwing, so onSuccess can receive null when the slot has no
        // content or the content cannot be parsed.
        if (contentValue == null) {
            return null;
        }

        try {
            // 将通用 Object 转换为 JSON 字符串，再解析为 SecurityLevelContentValue
            String json = JsonUtils.toJson(contentValue);
            SecurityLevelContentValue securityValue = JsonUtils.fromJson(json, SecurityLevelContentValue.class);
            slotInfo.setSecurityContent_Value(securityValue);

            JALog.i(TAG, "安全标签数据解析成功: " + securityValue.toString());

            return slotInfo;
        } catch (Exception e) {
            JALog.e(TAG, "安全标签数据解析失败: " + e.getMessage());
            return null;
        }
    }

    //处理首页弹窗跳转
    private ListOperationSlotInfo.SlotInfo handleHomePopup(ListOperationSlotInfo operationSlotInfo) {
        // Unlike the security handler, the slot is returned even when conversion fails; its typed
        // content is then null.
        ListOperationSlotInfo.SlotInfo slotInfo = operationSlotInfo.getList().get(0);
        ListOperationSlotInfo.ContentValue contentValue = toContentValue(slotInfo.getContent_value());
        slotInfo.setContent_Value(contentValue);
        return slotInfo;
    }

    //获取缓存的IP定位信息
    private IPLocationBean getCacheIpLocation() {
        // Reads the location JSON saved in UserCache; an empty string yields a fresh bean so
        // callers can read its fields without a null check.
        String ipInfo = UserCache.getInstance().getOperationIPRequestInfo();
        if (TextUtils.isEmpty(ipInfo)) {
            return new IPLocationBean();
        } else {
            return JsonUtils.fromJson(ipInfo, IPLocationBean.class);
        }
    }

    /**
     * Any conversion failure is swallowed and returned as null, the same outcome as a null input.
     */
    private static ListOperationSlotInfo.ContentValue toContentValue(Object contentValue) {
        if (contentValue == null) {
            return null;
        }
        try {
            // 将通用 Object 转换为 JSON 字符串，再解析为 ContentValue
            String json = JsonUtils.toJson(contentValue);
            ListOperationSlotInfo.ContentValue contentValueObj = JsonUtils.fromJson(json, ListOperationSlotInfo.ContentValue.class);
            return contentValueObj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 根据商城名称获取跳转类型，未知商城为53
     */
    public static int GotoStore(String storeName) {
        // An empty name returns 0, a value that no store name maps to.
        if (TextUtils.isEmpty(storeName)) {
            return 0;
        }
        // Two passes: the name first becomes an index from 0 to 4, then each index becomes its
        // jump type; an unknown name stays -1 and falls to the default, so "cloudMall" and an
        // unrecognised name both return 53.
        int storeType = -1;
        switch (storeName) {
            case CLOUD_MALL_FREETRIAL:
                storeType = 0;
                break;
            case FOURG_MALL:
                storeType = 1;
                break;
            case AI_MALL:
                storeType = 2;
                break;
            case WECHAT_MALL:
                storeType = 3;
                break;
            case CLOUD_MALL:
                storeType = 4;
                break;
        }
        switch (storeType) {
            case 0:
                storeType = 66;
                break;
            case 1:
                storeType = 54;
                break;
            case 2:
                storeType = 55;
                break;
            case 3:
                storeType = 10;
                break;
            case 4:
                storeType = 53;
                break;
            default:
                storeType = 53;
        }
        return storeType;
    }

    /**
     * Formats the current UTC offset as a sign, a two-digit hour and two-digit minutes.
     */
    private String getCurrentTimeZoneOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        long nowTime = System.currentTimeMillis();
        // getOffset includes daylight saving at the current instant.
        int zoneOffset = timeZone.getOffset(nowTime);          //毫秒
        // Integer division truncates toward zero, so the sign stays on the hour: for an offset of
        // -12600000 ms, hour is -3, the remainder -1800000 gives -30 minutes, abs makes it 30, and
        // the result is "-03:30".
        int hour = zoneOffset / (60 * 60 * 1000);
        int min = Math.abs(zoneOffset % (60 * 60 * 1000) / (60 * 1000)); //获取分钟
        // 转成String，始终包含+或-符号，时部分至少两位数字，分部分两位数字
        return String.format(Locale.US, "%+03d:%02d", hour, min);
    }
}

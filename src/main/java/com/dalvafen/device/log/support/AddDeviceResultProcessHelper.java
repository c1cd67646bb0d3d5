/*
 * Collects add-device failure reports per device id and uploads them after a delay, unless the
 * device is added successfully first. processBeanFailedInfo fills a shared AddDeviceReportBean
 * with phone, app and user details and with the failure details, then queues it in ID2DATAMap
 * under its device id. The first failure for an id starts a TimeoutManager countdown, and the
 * countdown's tag is kept in ID2TAGMap and TAG2IDMap. When the countdown fires, the queued beans
 * go to deviceAddErrorReport. A success for the id cancels the countdown and drops its queued data
 * and mappings, along with any wildcard entry that matches it. The three maps and the shared bean
 * are static, so every caller shares one queue.
 */
package com.dalvafen.device.log.support;

import android.text.TextUtils;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.app.PackageUtils;
import com.nordatra.base.utils.phone.NetworkUtil;
import com.nordatra.base.utils.phone.PhoneUtil;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.device.AddDeviceReportBean;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.ANSConstant;
import com.bravora.commonutils.utils.TimeoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AddDeviceResultProcessHelper {

    private static final String TAG = "ProcessHelper";

    /**
     * Maps each device id to the string form of its countdown tag. While an entry exists, further
     * failures for that id only add to the queue and start no new countdown.
     */
    private static final ConcurrentHashMap<String, String> ID2TAGMap = new ConcurrentHashMap<>();
    /**
     * Reverse of ID2TAGMap, so the timeout callback can find the device id from the integer tag it
     * receives.
     */
    private static final ConcurrentHashMap<String, String> TAG2IDMap = new ConcurrentHashMap<>();
    /**
     * Failure beans waiting for upload, per device id, in the order they were queued.
     */
    private static final ConcurrentHashMap<String, List<AddDeviceReportBean>> ID2DATAMap = new ConcurrentHashMap<>();

    /**
     * Shared bean that failure details are written into until it is queued; newProcessBean(true)
     * replaces it.
     */
    private static AddDeviceReportBean processBean = null;

    /**
     * Returns the shared bean, creating one when none exists or when force is true. Base info is
     * rewritten on every call, so even a reused bean carries the phone, network and user values of
     * the latest call.
     */
    public static AddDeviceReportBean newProcessBean(boolean force) {
        if (processBean == null || force) {
            processBean = new AddDeviceReportBean();
        }
        appendBaseInfo(processBean);
        return processBean;
    }

    private static void appendBaseInfo(AddDeviceReportBean bean) {
        if (bean != null) {
            bean.setAppBundle(VRCamOpenApi.REAL_APP_BUNDLE);
            bean.setAppVersion(PackageUtils.getVersionName(ModuleHttp.getContext()));
            bean.setPhoneMode(PhoneUtil.getModel());
            bean.setPhoneBrand(PhoneUtil.getBrand());
            bean.setSystemName("Android");
            bean.setPhoneOperators(NetworkUtil.getNetWorkOperatorName(ModuleHttp.getContext()));
            bean.setPhoneIP(HabitCache.getIpaddr());
            bean.setPhoneUUID(getPhoneUUID());
            bean.setUserID(getUserId());
            bean.setUserName(getUserName());
        }
    }

    private static String getPhoneUUID() {
        return HabitCache.getKeyDeviceLogPma();
    }

    private static String getUserName() {
        return UserCache.getInstance().getUserName();
    }

    /**
     * Takes the second '-'-separated part of the access token: "a-b-c" gives "b". An empty token
     * gives "". A token with no '-' splits into one element, so index 1 throws an
     * IndexOutOfBoundsException, which is caught, and "" is returned.
     */
    private static String getUserId() {
        String id = "";
        String accessToken = UserCache.getInstance().getAccessToken();
        try {
            if (!TextUtils.isEmpty(accessToken)) {
                id = accessToken.split("-")[1];
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Null or empty ids are ignored. Any other id has its countdown cancelled and its queued
     * failures dropped.
     */
    public static void processBeanSuccessInfo(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        markDeviceAddSuccess(deviceId, null);
    }

    /**
     * Writes one failure into the shared bean and queues it under deviceId. Null or empty
     * arguments leave the bean's earlier values in place, while addResult is always set to false.
     * A null deviceId is queued under the empty string.
     */
    public static void processBeanFailedInfo(String deviceId,
                                             Integer deviceType,
                                             Integer addType,
                                             String errCode,
                                             Long costTime,
                                             String wifiName,
                                             String wifiPwd,
                                             String wifiMac,
                                             Integer wifiFrequency,
                                             Integer wifiSignal,
                                             List<String> deviceErrMsg) {

        if (deviceId == null) {
            deviceId = "";
        }

        AddDeviceReportBean bean = newProcessBean(false);
        if (bean == null) {
            return;
        }

        // If the bean already holds a different non-empty device id, a fresh bean is forced, so
        // two devices' failures are never merged into one report.
        if (!TextUtils.isEmpty(bean.getDeviceId()) && !TextUtils.isEmpty(deviceId)
                && !TextUtils.equals(bean.getDeviceId(), deviceId)) {
            cacheProcessBean();
            bean = newProcessBean(true);
            if (bean == null) {
                return;
            }
        }

        if (!TextUtils.isEmpty(deviceId)) {
            bean.setDeviceId(deviceId);
        }
        bean.setAddResult(false);
        if (deviceType != null) {
            bean.setDeviceType(deviceType);
        }
        if (addType != null) {
            bean.setAddType(addType);
        }

        // 取第一个可解析的字符串，均无法解析时记录整条信息
        if (errCode != null) {
            String[] codeList = null;
            try {
                codeList = errCode.split("-");
            } catch (Exception e) {
                JALog.e(TAG, "convertAddDeviceMessage: ", e);
            }
            boolean found = false;
            if (codeList != null && codeList.length > 0) {
                for (String code : codeList) {
                    // Example: errCode "12-34" tries "12", then "34". The first part whose content
                    // is non-empty and is not the unknown-error text becomes addMessage, and the
                    // loop stops there.
                    String msgContent = ANSConstant.addDeviceMsg2Content(code);
                    if (TextUtils.isEmpty(msgContent)
                            || "未知错误".equals(msgContent)) {
                        continue;
                    }
                    bean.setAddMessage(msgContent);
                    found = true;
                    break;
                }
            }
            // Here the content for the whole errCode is appended through addDeviceMessage rather
            // than set as addMessage.
            if (!found) {
                bean.addDeviceMessage(ANSConstant.addDeviceMsg2Content(errCode));
            }
        }

        if (costTime != null) {
            // Integer division by 1000 drops the remainder: 2500 becomes 2.
            bean.setAddTime((costTime / 1000));
        }

        if (!TextUtils.isEmpty(wifiName)) {
            bean.setWifiName(wifiName);
        }

        if (!TextUtils.isEmpty(wifiMac)) {
            bean.setRouterMac(wifiMac);
        }

        if (wifiFrequency != null) {
            bean.setWifiFrequency(wifiFrequency);
        }

        if (wifiSignal != null) {
            bean.setWifiSignal(wifiSignal);
        }

        if (deviceErrMsg != null && !deviceErrMsg.isEmpty()) {
            bean.addDeviceMessage(deviceErrMsg);
        }

        // The bean is queued before the shared bean is replaced, so later failures write into a
        // new object instead of the queued one.
        markDeviceAddFailed(deviceId, bean);
        newProcessBean(true);
    }

    /**
     * 标记设备添加失败
     *
     * @param id     设备id
     * @param bean   错误相应的数据实体
     */
    public static void markDeviceAddFailed(String id, AddDeviceReportBean bean) {
        JALog.d(TAG, () -> "markDeviceAddFailed: " + id);
        // A countdown starts only when no tag is mapped for the id. Later failures add their bean
        // to the same list and do not extend the time.
        String oriTag = ID2TAGMap.get(id);
        if (TextUtils.isEmpty(oriTag)) {
            //首次失败 设置定时器 倒计时上报
            int limitTime = HabitCache.getAddDeviceResultPushTimeLimit();
            JALog.d(TAG, () -> "markDeviceAddFailed: limit sec = " + limitTime);
            // A non-positive limit falls back to 600 seconds: a stored 0 gives a task of 600 ×
            // 1000 = 600000 ms.
            int limit = limitTime <= 0 ? 600 : limitTime;
            int tag = TimeoutManager.getInstance().addTask(limit * 1000, new TimeoutManager.TimeoutCallback() {
                @Override
                public void onTimeout(int tag) {
                    JALog.d(TAG, () -> "onTimeout: " + tag);
                    // The lookup returns null once a success or a reportData callback has removed
                    // the tag mapping; the callback then does nothing.
                    String it = TAG2IDMap.get(tag + "");
                    if (it != null) {
                        AddDeviceResultProcessHelper.handleFailed(it, tag + "");
                    }
                }
            });
            TimeoutManager.getInstance().doTask(tag);
            TAG2IDMap.put(tag + "", id);
            ID2TAGMap.put(id, tag + "");
        }
        if (bean != null) {
            List<AddDeviceReportBean> list = ID2DATAMap.get(id);
            // The list for an id is created with its first bean. It stays until a success, or a
            // successful upload of all its beans, removes it.
            if (list == null) {
                list = new ArrayList<>();
                ID2DATAMap.put(id, list);
            }
            list.add(bean);
        }
    }

    /**
     * 处理上报
     *
     * @param key 有表示添加失败 唯一key 设备id
     * @param tag 定时任务tag
     */
    private static void handleFailed(String key, String tag) {
        // Uploads only when beans are queued; an id with a countdown but no data sends nothing.
        List<AddDeviceReportBean> data = ID2DATAMap.get(key);
        if (data != null && !data.isEmpty()) {
            reportData(key, tag, data, true);
        }
    }

    private static String handleFailedReportLog(AddDeviceReportBean bean) {
        return "handleFailed: " + JsonUtils.toJson(bean);
    }

    private static String handleFailedPushNowLog() {
        return "handleFailed: " + "立即推送";
    }

    /**
     * 上传数据
     *
     * @param key  设备id
     * @param tag  定时任务key
     * @param addDeviceReportBean 待上传的数据
     */
    private static void reportData(String key, String tag, List<AddDeviceReportBean> addDeviceReportBean, boolean needTimeConsuming) {
        String access = UserCache.getInstance().getAccessToken();
        // Without an access token nothing is sent; the queued data stays, but the spent timer's
        // mappings go, so the next failure for this id starts a new timer.
        if (TextUtils.isEmpty(access)) {
            ID2TAGMap.remove(key);
            if (!TextUtils.isEmpty(tag)) {
                TAG2IDMap.remove(tag);
            }
            return;
        }
        // The count is taken before the request, so a success drops exactly the beans that were
        // sent even if more were queued into the same list meanwhile.
        final int sentCount = addDeviceReportBean.size();
        EseeDeviceApi.deviceAddErrorReport(access, addDeviceReportBean, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String api, String data) {
                // On success the sent data for the id is dropped; reports queued meanwhile stay and
                // get a new timer. On error only the tag mappings go, so
                // the queued beans stay and the next failure for this id starts a new timer.
                List<AddDeviceReportBean> current = ID2DATAMap.get(key);
                // Example: 2 beans were sent and 3 are now queued. The first 2 are removed, the
                // tag mappings are cleared, and markDeviceAddFailed(key, null) starts a new
                // countdown for the remaining bean. If the id's list was removed or replaced
                // meanwhile, neither branch runs.
                if (current == addDeviceReportBean && current.size() > sentCount) {
                    current.subList(0, sentCount).clear();
                    ID2TAGMap.remove(key);
                    if (!TextUtils.isEmpty(tag)) {
                        TAG2IDMap.remove(tag);
                    }
                    markDeviceAddFailed(key, null);
                } else if (current == addDeviceReportBean) {
                    removeDataByKey(key, tag);
                }
            }

            @Override
            public void onHttpError(String api, int status, HttpError error) {
                ID2TAGMap.remove(key);
                if (!TextUtils.isEmpty(tag)) {
                    TAG2IDMap.remove(tag);
                }
            }
        });
    }

    public static void cacheProcessBean() {

    }

    //成功调用
    public static void markDeviceAddSuccess(String key, AddDeviceReportBean bean) {
        // The countdown is cancelled before the data goes. With no mapped tag there is nothing to
        // cancel, but the data and mappings are still removed.
        JALog.d(TAG, () -> "markDeviceAddSuccess: " + key);
        String tag = ID2TAGMap.get(key);
        removeTimerTask(tag);
        handleSuccess(key, tag);
    }

    //删除倒计时
    private static void removeTimerTask(String tag) {
        // A tag that does not parse as an integer is ignored and nothing is cancelled.
        if (!TextUtils.isEmpty(tag)) {
            Integer tagInt = null;
            try {
                tagInt = Integer.parseInt(tag);
            } catch (Exception ignored) {
            }
            if (tagInt != null) {
                boolean result = TimeoutManager.getInstance().removeTask(tagInt);
                JALog.d(TAG, () -> "removeTimerTask: " + tag + "-" + result);
            }
        }

    }

    private static void handleSuccess(String key, String tag) {
        removeDataByKey(key, tag);
    }

    private static void removeDataByKey(String key, String tag) {
        ID2DATAMap.remove(key);
        ID2TAGMap.remove(key);
        if (!TextUtils.isEmpty(tag)) {
            TAG2IDMap.remove(tag);
        }
        //需要删除 所有 *
        if (ID2DATAMap != null && !ID2DATAMap.isEmpty()) {
            Set<String> removeKeyList = ID2DATAMap.keySet();
            // ConcurrentHashMap lets keys be removed while its key set is iterated. Example:
            // queued key "AB*" becomes "AB" once '*' is dropped; since "ABC1" contains "AB", a
            // success for "ABC1" also drops the data of "AB*" and cancels its countdown.
            for (String add : removeKeyList) {
                if (add.contains("*") && key.contains(add.replace("*", ""))) {
                    JALog.d(TAG, () -> "remove " + add);
                    ID2DATAMap.remove(add);
                    removeTimerTask(ID2TAGMap.remove(add));
                }
            }
        }
    }
}

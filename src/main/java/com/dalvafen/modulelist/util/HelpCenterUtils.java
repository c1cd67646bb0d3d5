/*
 * Resolves which company each device belongs to, then fetches, caches and answers questions about
 * that company's help-center services, mall customization and feature switches. A single lookup
 * runs from device id to company id, taken from HelpCenterInfoCache or else from a device-belong
 * request, and then to app services or mall info; it reports through the callback interfaces
 * declared near the bottom. The bulk refresh starts in getAllCompanyIdsRefreshTask: it gets
 * company ids for all listed devices, writes the mall customization into UserCache, the cloud-boot
 * helper and the services DAO, and then fetches per-company custom switches. The synchronous
 * getters read those cached JSON strings back, so they return their defaults until a refresh has
 * stored data. The class is a lazily created singleton whose instance fields carry state from one
 * call to the next.
 */
package com.dalvafen.modulelist.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordatra.base.encryption.MD5Utils;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.cloudBoot.CloudBootPageHelper;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.utils.DeviceTool;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.MallCustomization;
import com.dalvafen.http.pojo.cloud.CustomInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.helpcenter.AppServiceInfo;
import com.dalvafen.http.pojo.helpcenter.CompanyMallInfo;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.dalvafen.modulelist.ModuleList;
import com.dalvafen.modulelist.cache.helpcenter.HelpCenterInfoCache;
import com.dalvafen.modulelist.cache.helpcenter.dao.AppServicesInfoDataDao;
import com.dalvafen.modulelist.cache.helpcenter.entity.AppServicesInfoDataEntity;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.CustomConfigInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.modulesrc.SrcStringManager;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HelpCenterUtils {
    private static final String TAG = "HelpCenterUtils";
    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * reference before the constructor's writes are visible to it.
     */
    private static volatile HelpCenterUtils instance;
    /**
     * 用于记录接口返回的设备列表中eseeids
     */
    private List<String> lastDevicesIds = new ArrayList<>();
    /**
     *  用于记录接口返回的商家id集合
     */
    private List<Integer> lastCompanyIds = new ArrayList<>();
    /**
     * Bound to the main looper; postCheck uses it so SupportSdkCheck results arrive on the main
     * thread whichever thread the network callback ran on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The unsynchronized null test avoids taking the lock once the instance exists. The second
     * test inside the lock stops two threads that both saw null from building two instances.
     */
    public static HelpCenterUtils getInstance() {
        if (instance == null) {
            synchronized (HelpCenterUtils.class) {
                if (instance == null) {
                    instance = new HelpCenterUtils();
                }
            }
        }
        return instance;
    }

    private HelpCenterUtils() {
    }

    /**
     * Same as the four-argument form with a null failure callback, so any failure is dropped
     * without notice.
     */
    public void getCompanyInfo(Context context, String eseeId, CompanySuccess onSuccess) {
        getCompanyInfo(context, eseeId, onSuccess, null);
    }

    /**
     * Resolves the device's company, then hands off to getAppServiceInfo, which ends in onSuccess
     * with the company's service list. A null or empty id is replaced by the fixed id "1000000000"
     * before both the cache lookup and the request. No lookup starts without an access token; the
     * failure code is then -1 with an empty message.
     */
    public void getCompanyInfo(Context context, String eseeId, CompanySuccess onSuccess, CompanyFail onFail) {
        String finalEseeId = TextUtils.isEmpty(eseeId) ? "1000000000" : eseeId;
        String accessToken = UserCache.getInstance().getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            if (onFail != null){
                onFail.onFail(-1,"");
            }
            return;
        }

        //获取公司信息
        SupportCenterInfo.DeviceBelongListBean dbb  = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(finalEseeId);
        // A cached company entry skips the device-belong request entirely; only a cache miss goes
        // to the network.
        if (dbb != null) {
            getAppServiceInfo(context, finalEseeId, accessToken, dbb.getCompany_id(), onSuccess, onFail);
        } else {
            getCompanyInfoByNetwork(context, accessToken, finalEseeId, onSuccess, onFail);
        }
    }

    /**
     * Asks the server which company owns this one device. The response is handed to the cache
     * before it is checked, so that happens even when its list is empty. An empty list fails with
     * code 1, and a transport error fails with code 2 and the localized network-anomaly text.
     */
    public void getCompanyInfoByNetwork(Context context, String accessToken, final String finalEseeId,
                                        CompanySuccess onSuccess, CompanyFail onFail) {
        List<String> idList = new ArrayList<>();
        idList.add(finalEseeId);

        EseeDeviceApi.getDeviceBelongV2(accessToken, JsonUtils.toJson(idList), new IHttpObserver<SupportCenterInfo>() {
            @Override
            public void onHttpSuccess(String requestApi, SupportCenterInfo result) {
                HelpCenterInfoCache.getInstance().cache(context).setDeviceCompanyInfo(finalEseeId, result);
                List<SupportCenterInfo.DeviceBelongListBean> deviceBelongList = result.getDeviceBelongList();
                if (deviceBelongList == null || deviceBelongList.isEmpty()) {
                    // 没有支持的商家服务
                    if (onFail != null) {
                        onFail.onFail(1, "没有支持的商家服务");
                    }
                    return;
                }

                // The request carried a single id, so the first entry is taken as that device's
                // owner and any further entries are ignored.
                SupportCenterInfo.DeviceBelongListBean dbb = deviceBelongList.get(0);
                getAppServiceInfo(context, finalEseeId, accessToken, dbb.getCompany_id(), onSuccess, onFail);
            }

            @Override
            public void onHttpError(String requestApi, int errorCode, HttpError error) {
                if (onFail != null) {
                    onFail.onFail(2, context.getResources().getString(SrcStringManager.SRC_network_anomalies));
                }
            }
        });
    }

    /**
     * Two-stage lookup: getCompanyInfo produces the company id and service list, then
     * getCompanyMallInfo adds the mall info and calls onSuccessV2 with all five values. The token
     * test here repeats the one inside getCompanyInfo but returns before any cache access. The raw
     * eseeId goes to getCompanyInfo, which applies the same fallback, so both stages work on the
     * same id.
     */
    public void getCompanyCustomInfo(Context context, String eseeId, CompanySuccessV2 onSuccessV2,
                                     CompanyFail onFail) {
        String finalDeviceID = TextUtils.isEmpty(eseeId) ? "1000000000" : eseeId;
        String accessToken = UserCache.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)){
            if (onFail != null){
                onFail.onFail(-1,"");
            }
            return;
        }

        // The companyId passed to this lambda is the String made by String.valueOf in
        // getAppServiceInfo. onFail is shared, so a failure in either stage reaches the caller
        // through the same callback.
        getCompanyInfo(context, eseeId, (deviceId, companyId, area, appServices) -> {
            //  二次请求数据
            getCompanyMallInfo(context, finalDeviceID, accessToken,
                    companyId, appServices, onSuccessV2, onFail);
        }, onFail);
    }

    /**
     * 获取所有设备的商家id
     * @param context
     * @param onSuccess
     * @param onFail
     */
    public void getAllCompanyIds(Context context, CompanyAllSuccess onSuccess, CompanyFail onFail) {
        // The ids come from getIDCollection, which never returns an empty list, and are sent
        // together as one JSON array.
        String accessToken = UserCache.getInstance().getAccessToken();
        String eseeidsStr = JsonUtils.toJson(getIDCollection());
        getAllCompanyIds(context, accessToken, eseeidsStr, onSuccess, onFail);
    }

    /**
     * Requests in flight, keyed by the request key built in getAllCompanyIds; each value holds
     * every caller waiting on that request. An entry is removed when its response arrives, so a
     * later call with the same token and ids sends a fresh request.
     */
    private ConcurrentMap<String, CopyOnWriteArrayList<CompanyRequestInfo>> mCompanyIdRequestMap;

    /**
     * Coalesces identical bulk lookups: callers with the same token and id JSON share one network
     * request and all receive its result. Example: a second refresh arrives while the first is
     * pending; it finds the key, appends its callbacks and returns, and when the response lands
     * both callers are notified in queue order.
     */
    private void getAllCompanyIds(Context context, String accessToken, String eseeidsStr,
                                  CompanyAllSuccess onSuccess, CompanyFail onFail) {
        if (mCompanyIdRequestMap == null) {
            mCompanyIdRequestMap = new ConcurrentHashMap<>();
        }

        // The key is MD5Utils.encode over token plus id JSON, so a different user or a changed
        // device list gets its own key and its own request.
        String requestKey = MD5Utils.encode((accessToken + eseeidsStr).getBytes());
        if (mCompanyIdRequestMap.containsKey(requestKey)) {
            CopyOnWriteArrayList<CompanyRequestInfo> queue = mCompanyIdRequestMap.get(requestKey);
            // Covers the entry disappearing between containsKey and get because a response handler
            // on another thread removed it.
            if (queue == null) {
                queue = new CopyOnWriteArrayList<>();
                mCompanyIdRequestMap.put(requestKey, queue);
            }
            queue.add(new CompanyRequestInfo(onSuccess, onFail));
            JALog.i(TAG, "[getAllCompanyIds] key: " + requestKey + ", eseeids: " + eseeidsStr
                    + ", waiting for callback, queue size: " + queue.size());
            return;
        }

        CopyOnWriteArrayList<CompanyRequestInfo> queue = new CopyOnWriteArrayList<>();
        queue.add(new CompanyRequestInfo(onSuccess, onFail));
        // putIfAbsent settles the case where two callers both passed the containsKey test: only
        // the caller whose queue was stored sends the request, and the other joins the queue
        // already present.
        CopyOnWriteArrayList<CompanyRequestInfo> pending = mCompanyIdRequestMap.putIfAbsent(requestKey, queue);
        if (pending != null) {
            pending.add(new CompanyRequestInfo(onSuccess, onFail));
            return;
        }

        EseeDeviceApi.getDeviceBelongV2(accessToken, eseeidsStr, new IHttpObserver<SupportCenterInfo>() {
            @Override
            public void onHttpSuccess(String requestApi, SupportCenterInfo result) {
                // Called with a null id, whereas the single-device request passes its one id; the
                // per-device getters below read from this same cache.
                HelpCenterInfoCache.getInstance().cache(context).setDeviceCompanyInfo(null, result);
                List<SupportCenterInfo.DeviceBelongListBean> deviceBelongList = result.getDeviceBelongList();
                // The key is rebuilt from the captured token and id string, so it matches the one
                // the request was registered under. Removing it before notifying means callers
                // arriving after this point start a new request instead of joining a finished one.
                CopyOnWriteArrayList<CompanyRequestInfo> callbackQueue =
                        mCompanyIdRequestMap == null ? null : mCompanyIdRequestMap.remove(MD5Utils.encode((accessToken + eseeidsStr).getBytes()));

                if (deviceBelongList == null || deviceBelongList.isEmpty()) {
                    // 没有支持的商家服务
                    if (callbackQueue != null) {
                        // Every waiting caller gets code 1; queued entries without a fail callback
                        // are skipped.
                        for (CompanyRequestInfo info : callbackQueue) {
                            if (info.getOnFail() == null) {
                                continue;
                            }
                            info.getOnFail().onFail(1, "没有支持的商家服务");
                        }
                    }

                    return;
                }

                // Entries with company id -1 are left out of the ad-setting list, but the success
                // callbacks below still receive the full response list including them.
                List<Integer> deviceBelongIdList = new ArrayList<>();
                for (SupportCenterInfo.DeviceBelongListBean dbb : deviceBelongList) {
                    if (dbb.getCompany_id() != -1) {
                        deviceBelongIdList.add(dbb.getCompany_id());
                    }
                }
                GlobalCache.getADSetting().setDeviceBelongIdList(deviceBelongIdList);
                // One id is drawn at random as the ad-setting device-belong id, and duplicates are
                // kept. Example: ids [4, 4, 9] give 4 with chance two in three and 9 with one in
                // three. An empty list skips this setter.
                if (deviceBelongIdList.size() > 0) {
                    GlobalCache.getADSetting().setDeviceBelongId(
                            deviceBelongIdList.get(new Random().nextInt(deviceBelongIdList.size())));
                }

                // All queued success callbacks receive the same list object, in the order they
                // joined the queue.
                if (callbackQueue != null) {
                    for (CompanyRequestInfo info : callbackQueue) {
                        if (info.getOnSuccess() == null) {
                            continue;
                        }
                        info.getOnSuccess().onSuccess(deviceBelongList);
                    }
                }
            }

            @Override
            public void onHttpError(String requestApi, int errorCode, HttpError error) {
                // Errors also remove the queue entry, so a retry sends a new request; every
                // waiting fail callback gets code 2 and the network-anomaly text.
                CopyOnWriteArrayList<CompanyRequestInfo> callbackQueue =
                        mCompanyIdRequestMap == null ? null : mCompanyIdRequestMap.remove(MD5Utils.encode((accessToken + eseeidsStr).getBytes()));
                if (callbackQueue != null) {
                    for (CompanyRequestInfo info : callbackQueue) {
                        if (info.getOnFail() == null) {
                            continue;
                        }
                        info.getOnFail().onFail(2, context.getResources().getString(SrcStringManager.SRC_network_anomalies));
                    }
                }
            }
        });
    }

    /**
     * Refresh with no callbacks; all the caching steps of the chain still run.
     */
    public void getAllCompanyIdsRefreshTask(Context context) {
        getAllCompanyIdsRefreshTask(context, null, null);
    }

    /**
     * 获取所有设备所有相关商家配置信息并缓存
     */
    public void getAllCompanyIdsRefreshTask(Context context, CompanyAllSuccess onSuccess, CompanyFail onFail) {
        // Chain: bulk company ids, then mall customization for those companies, then per-company
        // custom switches. The mall step reports "unchanged" (code 0), an empty list (-2) and
        // request errors through its fail lambda, and that lambda still refreshes the switches
        // with the original list. A failure of the id lookup goes straight to onFail and stops the
        // chain. On success, onSuccess runs inside the task passed to ThreadUtils.runOnIoThread.
        getAllCompanyIds(context, list -> getAllCompanyMallCustomization(list, list1 -> {
            if (onSuccess != null) {
                onSuccess.onSuccess(list1);
            }
            getAllCompanyAppCustomSwitch(context, list1);
        }, (code, desc) -> {
            if (onFail != null) {
                onFail.onFail(code, desc);
            }
            getAllCompanyAppCustomSwitch(context, list);
        }), onFail);
    }
    /**
     * Alternative refresh: after the bulk company lookup it fetches all companies' custom switches
     * in one request and stores them under the key "CompanyIds", which getCustomConfigInfoByEseeId
     * reads. Mall customization is not fetched on this path.
     */
    public void getAllCompanyIdsRefreshTaskByCompanyIDs(Context context, CompanyAllSuccess onSuccess, CompanyFail onFail) {
        getAllCompanyIds(context, list -> getAllCompanyAppCustomSwitchByCompanyIds(context, list, onSuccess, onFail), onFail);
    }

    /**
     * 通过当前用户配置，根据设备Id获取自定义数据
     * @param context
     * @param eseeId
     * @return
     */
    public CustomConfigInfo getCustomConfigInfoByEseeId(Context context, String eseeId) {
        // Synchronous and cache-only; nothing is requested here. A device with no cached company
        // entry, or with company -1, gets null before any further lookup.
        SupportCenterInfo.DeviceBelongListBean dbb  = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
        int companyId = dbb == null ? -1 : dbb.getCompany_id();
        if (companyId == -1) {
            // 使用默认配置
            return null;
        }
        // The area is the current locale's country code, for example "CN" or "US". If the locale
        // changed since the batched switches were stored, a different entry is looked up.
        String area = context.getResources().getConfiguration().locale.getCountry();
        // 获取所有商家配置信息
        CustomInfo customInfo = HelpCenterInfoCache.getInstance().memory().getCompanyCustomSwitchInfo(area, "CompanyIds");
        if (customInfo == null) {
            return null;
        }
        // 获取当前设备对应商家配置,并创建返回数据
        CustomConfigInfo customConfigInfo = new CustomConfigInfo();
        // Each list is scanned for its first element with a matching company id. A list with no
        // match leaves that part unset, so a non-null result can still have both parts missing.
        if (customInfo.getCompanyIdAppCustomSwitch() != null) {
            for (CustomInfo.CompanyCustomSwitch companyCustomSwitch : customInfo.getCompanyIdAppCustomSwitch()) {
                if (companyCustomSwitch.getCompanyId() == companyId) {
                    customConfigInfo.setCustomSwitch(companyCustomSwitch);
                    break;
                }
            }
        }
        if (customInfo.getCompanyIdAppConfig() != null) {
            for (CustomInfo.CompanyConfig companyConfig : customInfo.getCompanyIdAppConfig()) {
                if (companyConfig.getCompanyId() == companyId) {
                    customConfigInfo.setConfig(companyConfig);
                    break;
                }
            }
        }
        return customConfigInfo;
    }

    /**
     * True only when the storage-card JSON written by handleTFAssuranceCache has a store-switch
     * entry for the device's company with open equal to 1. A device with no cached company, or
     * with company -1, gets false before any parsing.
     */
    public boolean getTFCardStoreSwitchByEseeId(Context context, String eseeId) {
        SupportCenterInfo.DeviceBelongListBean dbb  = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
        int companyId = dbb == null ? -1 : dbb.getCompany_id();
        if (companyId == -1) {
            return false;
        }
        MallCustomization.StorageCardAssurance storageCardAssurance = JsonUtils.fromJson(UserCache.getInstance().getStorageCardAssurance(), MallCustomization.StorageCardAssurance.class);
        if (storageCardAssurance != null) {
            for (MallCustomization.StoreSwitch storeSwitch : storageCardAssurance.getStoreSwitch()) {
                if (storeSwitch.getCompanyId() == companyId && storeSwitch.getOpen() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 执行本地缓存
     *
     * @param context
     * @param dbbeans
     */
    private void getAllCompanyAppCustomSwitch(Context context, List<SupportCenterInfo.DeviceBelongListBean> dbbeans) {
        // Sends one custom-app request per distinct company id; the HashSet drops repeats, so
        // three devices of company 7 produce one request. Each result is written via the I/O
        // thread under area plus company id string, which checkDeviceSupportAlarmCompleteVideo
        // reads. Failed requests write nothing.
        if (dbbeans == null || dbbeans.isEmpty()) {
            return;
        }
        JALog.d("CloudBoot", () -> "getAllCompanyAppCustomSwitch: begin");
        // The area comes from the module context, not the caller's context, and is read once
        // before the loop, so every result of this batch is stored under the same area.
        String area = ModuleList.getContext().getResources().getConfiguration().locale.getCountry();
        HashSet<Integer> companyIds = new HashSet<>();
        for (SupportCenterInfo.DeviceBelongListBean dbbean : dbbeans) {
            if (dbbean == null) {
                continue;
            }
            int id = dbbean.getCompany_id();
            if (companyIds.contains(id)) {
                continue;
            }
            companyIds.add(id);
            // The single company id goes in the first argument with the other two null; the
            // batched variant instead passes a JSON id array as the second argument.
            EseeCloudApi.customApp(id,null,null, new IHttpObserver<CustomInfo>() {
                @Override
                public void onHttpSuccess(String requestApi, CustomInfo result) {
                    ThreadUtils.runOnIoThread(() -> HelpCenterInfoCache.getInstance().cache(context).setCompanyCustomSwitchInfo(area, String.valueOf(id), result));
                }

                @Override
                public void onHttpError(String requestApi, int errorCode, HttpError error) {

                }
            });
        }
    }

    /**
     * Same de-duplication as getAllCompanyAppCustomSwitch, but a single request carries the JSON
     * array of all distinct ids. Success stores the combined result under the fixed key
     * "CompanyIds" and calls onSuccess with null instead of a list. Errors report code 2 with the
     * network-anomaly text. An empty input returns without calling either callback.
     */
    private void getAllCompanyAppCustomSwitchByCompanyIds(Context context, List<SupportCenterInfo.DeviceBelongListBean> dbbeans, CompanyAllSuccess onSuccess, CompanyFail fail) {
        if (dbbeans == null || dbbeans.isEmpty()) {
            return;
        }
        String area = ModuleList.getContext().getResources().getConfiguration().locale.getCountry();
        HashSet<Integer> companyIds = new HashSet<>();
        for (SupportCenterInfo.DeviceBelongListBean dbbean : dbbeans) {
            if (dbbean == null) {
                continue;
            }
            int id = dbbean.getCompany_id();
            if (companyIds.contains(id)) {
                continue;
            }
            companyIds.add(id);
        }
        EseeCloudApi.customApp(null, JsonUtils.toJson(companyIds), null, new IHttpObserver<CustomInfo>() {

            @Override
            public void onHttpSuccess(String requestApi, CustomInfo result) {
                // the app's address as the server sees it: the IP that the IP location looks up
                HabitCache.setIpaddr(result.getRealIp());
                // Written directly on the callback's thread, whereas the per-company variant moves
                // its write to the I/O thread.
                HelpCenterInfoCache.getInstance().cache(context).setCompanyCustomSwitchInfo(area, "CompanyIds", result);
                onSuccess.onSuccess(null);
            }

            @Override
            public void onHttpError(String requestApi, int errorCode, HttpError error) {
                if (fail != null) {
                    fail.onFail(2, context.getResources().getString(SrcStringManager.SRC_network_anomalies));
                }
            }
        });
    }

    /**
     * Fetches mall customization for the companies behind the devices and spreads it over several
     * caches. Before any request it records each device's company with CloudBootPageHelper. It
     * skips the request, failing with code 0, when neither the device id set nor the company id
     * set changed since the last call.
     */
    private void getAllCompanyMallCustomization(List<SupportCenterInfo.DeviceBelongListBean> dbbeans, CompanyAllSuccess onSuccess, CompanyFail onFail) {
        if (dbbeans == null || dbbeans.isEmpty()) {
            if (onFail != null) {
                onFail.onFail(-2, null);
            }
            return;
        }
        JALog.d("CloudBoot", () -> "getAllCompanyMallCustomization: begin");
        // The device set compared below comes from the local list, not from the response;
        // getIDCollection never returns an empty list.
        List<String> eseeidList = getIDCollection();
        List<Integer> companyIdList = new ArrayList<>();
        // A single response entry without an eseeid is treated as the owner of every local device.
        // Example: local ids [A, B] and one entry with company 12 and no id give A→12, B→12 and
        // the company list [12].
        if (dbbeans.size() == 1 && dbbeans.get(0) != null && TextUtils.isEmpty(dbbeans.get(0).getEseeid())) {
            int targetCompanyId = dbbeans.get(0).getCompany_id();
            companyIdList.add(targetCompanyId);
            if (eseeidList != null) {
                for (String eseeId : eseeidList) {
                    CloudBootPageHelper.updateDeviceBelongCompany(eseeId, "" + targetCompanyId);
                }
            }
        } else {
            // Otherwise each entry maps its own device, and each company id is collected once in
            // response order. Example: entries (A,3), (B,5), (C,3) give [3, 5].
            for (SupportCenterInfo.DeviceBelongListBean dbbean : dbbeans) {
                if (dbbean == null) {
                    continue;
                }
                if (!companyIdList.contains(dbbean.getCompany_id())) {
                    companyIdList.add(dbbean.getCompany_id());
                }
                CloudBootPageHelper.updateDeviceBelongCompany(dbbean.getEseeid(), "" + dbbean.getCompany_id());
            }
        }
        // Order-insensitive comparison: equal sizes plus containment in both directions. Example:
        // previous [A, B] and now [B, A] count as unchanged. [A, A, B] against [A, B, B] also
        // counts as unchanged, because the sizes and the sets match.
        boolean sameEseeIds = eseeidList.size() == lastDevicesIds.size()
                && new HashSet<>(eseeidList).containsAll(lastDevicesIds)
                && new HashSet<>(lastDevicesIds).containsAll(eseeidList);

        // The remembered lists are replaced before the request is sent, so a repeat call with the
        // same ids during the request is already judged unchanged. The error path clears them so
        // that the next call requests again.
        lastDevicesIds.clear();
        lastDevicesIds.addAll(eseeidList);


        boolean sameCompanyIds = companyIdList.size() == lastCompanyIds.size()
                && new HashSet<>(companyIdList).containsAll(lastCompanyIds)
                && new HashSet<>(lastCompanyIds).containsAll(companyIdList);
        lastCompanyIds.clear();
        lastCompanyIds.addAll(companyIdList);

        // Code 0 means "no change"; in getAllCompanyIdsRefreshTask it still triggers the
        // custom-switch refresh.
        if (sameEseeIds && sameCompanyIds) {
            if (onFail != null) {
                onFail.onFail(0, null);
            }
            JALog.i(TAG, "[getAllCompanyMallCustomization] NotChanged, return");
            return;
        }

        // The token is read again here, so it is the token current at this moment rather than the
        // one the id lookup used.
        EseeDeviceApi.distributorMallCustomization(UserCache.getInstance().getAccessToken(),
                JsonUtils.toJson(companyIdList), new IHttpObserver<MallCustomization>() {
                    @Override
                    public void onHttpSuccess(String requestApi, MallCustomization result) {

                        // All cache writes and the success callback run in one I/O task in this
                        // order, so onSuccess sees every cache already updated. The two handlers
                        // that take the company list use it to clear companies the response
                        // omitted.
                        ThreadUtils.runOnIoThread(() -> {
                            // company -> cloudboot
                            handleCompanyCloudBootCache(result, companyIdList);
                            // 数据库缓存
                            handleCompanyMallDBCache(result, companyIdList);
                            // 分享设备权限开关
                            handleShareDevicePermissionSwitch(result);
                            // TF卡商家业务开关
                            handleTFAssuranceCache(result);
                            // oss cloudbootpage
                            handleOssCloudBootPageCache(result);

                            // 默认营销开关
                            handleDefaultMarketingSwitches(result);
                            handleHomePopUpForFreeTrialPackage(result);

                            // wechatCallStore
                            handleWeChatCallStoreCache(result);

                            if (onSuccess != null) {
                                onSuccess.onSuccess(dbbeans);
                            }
                        });;
                    }
                    @Override
                    public void onHttpError(String requestApi, int errorCode, HttpError error) {
                        // Clearing the remembered ids makes the next call pass the "unchanged"
                        // check and request again.
                        lastDevicesIds.clear();
                        lastCompanyIds.clear();
                        if (onFail != null) {
                            onFail.onFail(errorCode, null);
                        }
                    }
                });
    }

    /**
     * Always overwrites the stored value: the list as JSON when present, otherwise an empty
     * string. A setting the server stops sending therefore does not linger from an earlier
     * response.
     */
    private void handleShareDevicePermissionSwitch(MallCustomization result) {
        UserCache userCache = UserCache.getInstance();
        if (result.getShareDevicePermissionSwitch() != null){
            userCache.setShareDevicePermissionSwitch(JsonUtils.toJson(result.getShareDevicePermissionSwitch()));
        } else {
            userCache.setShareDevicePermissionSwitch("");
        }
    }

    /**
     * Returns true without reading any setting when the device's company id is -1, and false when
     * the device has no cached company entry. Otherwise it is true only if the company's entry has
     * the switch for the requested type set to 1. Any other type, a missing entry or a parse
     * exception gives false.
     */
    public boolean getShareDevicePermissionSwitchByEseeId(Context context, String eseeId, int type) {
        SupportCenterInfo.DeviceBelongListBean dbb  = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
        if (dbb == null) {
            return false;
        }
        int companyId = dbb.getCompany_id();
        if (companyId == -1){
            return true;
        }
        // type: 0 云回放查看, 1 云服务购买, 2 报警消息推送
        try {
            // Parses the string written by handleShareDevicePermissionSwitch. The TypeToken keeps
            // the element type, so Gson builds ShareDevicePermissionSwitch objects instead of
            // maps.
            Gson gson = new Gson();
            List<MallCustomization.ShareDevicePermissionSwitch> shareDevicePermissionSwitches = gson.fromJson(UserCache.getInstance().getShareDevicePermissionSwitch(),
                    new TypeToken<List<MallCustomization.ShareDevicePermissionSwitch>>() {}.getType());
            if (shareDevicePermissionSwitches != null){
                for (MallCustomization.ShareDevicePermissionSwitch item : shareDevicePermissionSwitches){
                    if (companyId == item.getCompanyId()){
                        if (type == 0 && item.getCloudPlaybackViewSwitch() == 1){
                            return true;
                        } else if (type == 1 && item.getCloudServiceBuySwitch() == 1){
                            return true;
                        } else if (type == 2 && item.getAlarmMessagePushSwitch() == 1){
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e){}
        return false;
    }

    /**
     * Same overwrite rule as the other handle methods; getTFCardStoreSwitchByEseeId reads this
     * value.
     */
    private void handleTFAssuranceCache(MallCustomization mallCustomization) {
        UserCache userCache = UserCache.getInstance();
        if (mallCustomization.getStorageCardAssurance() != null){
            userCache.setStorageCardAssurance(JsonUtils.toJson(mallCustomization.getStorageCardAssurance()));
        } else {
            userCache.setStorageCardAssurance("");
        }
    }

    /**
     * 保存配置
     *
     * @param result
     * @param companys_list
     */
    private void handleCompanyCloudBootCache(MallCustomization result, List<Integer> companys_list) {
        // When the response has no cloud-boot pages, every requested company's URL is cleared.
        if (result.getOssCloudBootPage() == null || result.getOssCloudBootPage().isEmpty()) {
            for (Integer item : companys_list) {
                if (item == null) {
                    continue;
                }
                CloudBootPageHelper.updateCompanyCloudBootUrl(item.toString(), "");
                JALog.d("CloudBoot", () -> "updateCompanyCloudBootUrl: " + item + " clear");
            }
            return;
        }
        // Companies with a page get its URL, and requested companies missing from the response are
        // cleared afterwards. Example: requested [3, 5] with a page only for "3" sets company 3
        // and clears company 5. Pages with an empty company id are ignored, and pages for
        // companies that were not requested are still stored.
        List<String> existCompanyIds = new ArrayList<>();
        for (MallCustomization.OssCloudBootPage ossCloudBootPage : result.getOssCloudBootPage()) {
            if (TextUtils.isEmpty(ossCloudBootPage.getCompanyId())) {
                continue;
            }
            existCompanyIds.add(ossCloudBootPage.getCompanyId());
            CloudBootPageHelper.updateCompanyCloudBootUrl(ossCloudBootPage.getCompanyId(), ossCloudBootPage.getUrl());
            JALog.d("CloudBoot", () -> "getAllCompanyMallCustomization: " + ossCloudBootPage.getCompanyId() + " -> " + ossCloudBootPage.getUrl());
        }

        for (Integer item : companys_list) {
            if (item == null) {
                continue;
            }
            // Page company ids are strings, so the Integer is compared through toString: 5 matches
            // "5" but not "05".
            if (!existCompanyIds.contains(item.toString())) {
                CloudBootPageHelper.updateCompanyCloudBootUrl(item.toString(), "");
                JALog.d("CloudBoot", () -> "updateCompanyCloudBootUrl: " + item + " clear");
            }
        }
    }

    /**
     * 保存配置
     *
     * @param result
     * @param companys_list
     */
    private void handleCompanyMallDBCache(MallCustomization result, List<Integer> companys_list) {
        /**
         *  缓存数据库数据
         */
        String userId = UserCache.getInstance().getUserId();
        // Rows are queried by user id, company id and area, so each user and locale country has
        // its own row per company.
        String area = ModuleList.getContext().getResources().getConfiguration().locale.getCountry();
        //  先保存到临时集合
        Map<String, AppServicesInfoDataEntity> entitiesByCompanyId = new HashMap<>();
        List<String> ossCompanyIds = new ArrayList<>();
        List<String> enableServiceCompanyIds = new ArrayList<>();
        //  解析各个channel的CloudBootPage
        if (result.getOssCloudBootPage() != null){
            for (MallCustomization.OssCloudBootPage ossCloudBootPage : result.getOssCloudBootPage()) {
                if (TextUtils.isEmpty(ossCloudBootPage.getCompanyId())) {
                    continue;
                }
                ossCompanyIds.add(ossCloudBootPage.getCompanyId());
                // An entity already built in this pass is reused before the DAO is asked, so a
                // company with both a page and enabled services ends up as one entity carrying
                // both fields.
                AppServicesInfoDataEntity entity = entitiesByCompanyId.get(ossCloudBootPage.getCompanyId());
                if (entity == null){
                    entity = AppServicesInfoDataDao.getInstance(ModuleList.getContext()).query(userId, ossCloudBootPage.getCompanyId(), area);
                }
                // With no stored row either, a new entity is created for this user, area and
                // company.
                if (entity == null){
                    entity = new AppServicesInfoDataEntity();
                    entity.setUserId(userId);
                    entity.setArea(area);
                    entity.setCompanyId(ossCloudBootPage.getCompanyId());
                }
                if (entity != null) {
                    entity.setMallCloudBootUrl(ossCloudBootPage.getUrl());
                    entitiesByCompanyId.put(ossCloudBootPage.getCompanyId(), entity);
                }
            }
        }

        //  解析各个channel的EnableServices
        if (result.getEnabledService() != null){
            for (MallCustomization.EnabledService enabledService : result.getEnabledService()) {
                if (TextUtils.isEmpty(enabledService.getCompanyId())) {
                    continue;
                }
                enableServiceCompanyIds.add(enabledService.getCompanyId());
                AppServicesInfoDataEntity entity = entitiesByCompanyId.get(enabledService.getCompanyId());
                if (entity == null){
                    entity = AppServicesInfoDataDao.getInstance(ModuleList.getContext()).query(userId, enabledService.getCompanyId(), area);
                }
                if (entity == null) {
                    entity = new AppServicesInfoDataEntity();
                    entity.setUserId(userId);
                    entity.setArea(area);
                    entity.setCompanyId(enabledService.getCompanyId());
                }
                if (entity != null) {
                    // The service types are stored as JSON text; getCompanyMallInfoByNetwork
                    // instead passes the same getServiceType value on directly.
                    entity.setMallEnableServiceJson(JsonUtils.toJson(enabledService.getServiceType()));
                    entitiesByCompanyId.put(enabledService.getCompanyId(), entity);
                }
            }
        }

        //  统一保存数据
        for (AppServicesInfoDataEntity entity : entitiesByCompanyId.values()){
            // All merged rows are saved before the clearing loop below, which queries the DAO
            // again afterwards.
            AppServicesInfoDataDao.getInstance(ModuleList.getContext()).put(entity);
        }

        //  未返回在OssCloudBootPage范围内的channel值置空
        for (Integer item : companys_list) {
            if (item == null) {
                continue;
            }
            // Each field is blanked on its own: a company that returned a page but no enabled
            // services keeps its URL and loses its service JSON. Rows that don't exist yet are not
            // created just to be blanked.
            if (!ossCompanyIds.contains(item.toString())){
                AppServicesInfoDataEntity entity = AppServicesInfoDataDao.getInstance(ModuleList.getContext()).query(userId, item.toString(), area);
                if (entity != null) {
                    entity.setMallCloudBootUrl("");
                    AppServicesInfoDataDao.getInstance(ModuleList.getContext()).put(entity);
                }
            }
            if (!enableServiceCompanyIds.contains(item.toString())){
                AppServicesInfoDataEntity entity = AppServicesInfoDataDao.getInstance(ModuleList.getContext()).query(userId, item.toString(), area);
                if (entity != null) {
                    entity.setMallEnableServiceJson("");
                    AppServicesInfoDataDao.getInstance(ModuleList.getContext()).put(entity);
                }
            }
        }
    }

    /**
     * Reads the cached mall info for the company under the current area. Only a hit together with
     * a non-null callback answers at once; every other case goes to the network.
     */
    private void getCompanyMallInfo(Context context,
                                    final String finalDeviceID,
                                    String accessToken,
                                    String companyId,
                                    List<AppServiceInfo> appServices,
                                    CompanySuccessV2 onSuccessV2,
                                    CompanyFail onFail) {
        String area = context.getResources().getConfiguration().locale.getCountry();
        CompanyMallInfo companyMallInfo = HelpCenterInfoCache.getInstance().cache(context).getCompanyMallInfo(area, String.valueOf(companyId));

        if (companyMallInfo != null && onSuccessV2 != null) {
            onSuccessV2.onSuccess(finalDeviceID, companyId, area, appServices, companyMallInfo);
        } else {
            getCompanyMallInfoByNetwork(context, accessToken, finalDeviceID, companyId, area, appServices, onSuccessV2, onFail);
        }
    }

    /**
     * Requests mall customization for one company and keeps only the enabled service type of the
     * entry whose company id matches as a string. The response is not written to any cache here,
     * so each miss in getCompanyMallInfo repeats the request. A missing entry still produces a
     * CompanyMallInfo with nothing set; errors pass the server code with a null message.
     */
    private void getCompanyMallInfoByNetwork(Context context, String accessToken,
                                             final String finalDeviceID,
                                             String companyId,
                                             String area,
                                             List<AppServiceInfo> appServices,
                                             CompanySuccessV2 onSuccessV2,
                                             CompanyFail onFail) {
        List<String> companyIds = new ArrayList<>();
        companyIds.add(companyId);
        EseeDeviceApi.distributorMallCustomization(accessToken, JsonUtils.toJson(companyIds), new IHttpObserver<MallCustomization>() {
            @Override
            public void onHttpSuccess(String requestApi, MallCustomization result) {
                if (onSuccessV2 != null) {
                    CompanyMallInfo companyMallInfo = new CompanyMallInfo();
                    if (result.getEnabledService() != null) {
                        for (MallCustomization.EnabledService service : result.getEnabledService()) {
                            if (service == null) {
                                continue;
                            }
                            if (TextUtils.equals(service.getCompanyId(), companyId)) {
                                companyMallInfo.setEnableServiceType(service.getServiceType());
                                break;
                            }
                        }
                    }
                    onSuccessV2.onSuccess(finalDeviceID, companyId, area, appServices, companyMallInfo);
                }
            }

            @Override
            public void onHttpError(String requestApi, int errorCode, HttpError error) {
                if (onFail != null) {
                    onFail.onFail(errorCode, null);
                }
            }
        });
    }

    /**
     * 判断设备所属商家是否开启云回放（报警完整录像）
     *
     * @return true开启，false未开启，null无缓存信息
     */
    public Boolean checkDeviceSupportAlarmCompleteVideo(Context context, String eseeId) {
        // Reads the per-company entries stored by getAllCompanyAppCustomSwitch, not the batched
        // "CompanyIds" entry. False covers both a cloud-playback value other than 1 and an absent
        // switch; null appears only when one of the two cache lookups misses.
        Boolean result = false;
        SupportCenterInfo.DeviceBelongListBean dbb  = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
        if (dbb != null){
            String area = context.getResources().getConfiguration().locale.getCountry();
            CustomInfo customInfo = HelpCenterInfoCache.getInstance().cache(context).getCompanyCustomSwitchInfo(area, "" + dbb.getCompany_id());
            if (customInfo != null){
                if (customInfo.getAppCustomSwitch() != null && customInfo.getAppCustomSwitch().getCloudPlayback() != null){
                    result = customInfo.getAppCustomSwitch().getCloudPlayback() == 1;
                } else {
                    result = false;
                }
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * 获取商家技术支持服务
     *
     * @param context
     * @param eseeId    需要指定的skdeseeid
     * @param accessToken
     * @param CompanyId
     * @param onSuccess
     * @param onFail
     */
    public void getAppServiceInfo(Context context, String eseeId, String accessToken, int CompanyId, CompanySuccess onSuccess, CompanyFail onFail) {
        // The cached service list is keyed by area and company id. A hit is used only when
        // onSuccess is non-null; otherwise the request is sent, and its result is only cached.
        String area = context.getResources().getConfiguration().locale.getCountry();
        List<AppServiceInfo> appServices = HelpCenterInfoCache.getInstance().cache(context).getAppServiceInfo(area, String.valueOf(CompanyId));

        if (appServices != null && onSuccess != null) {
            onSuccess.onSuccess(eseeId, String.valueOf(CompanyId), area, appServices);
        } else {
            getAppServiceInfoByNetwork(context, accessToken, eseeId, CompanyId, area, onSuccess, onFail);
        }
    }

    /**
     * Saves the list before notifying, so the next getAppServiceInfo call for the same area and
     * company can find it in the cache.
     */
    public void getAppServiceInfoByNetwork(Context context, String accessToken, String eseeId, int CompanyId, String area, CompanySuccess onSuccess, CompanyFail onFail) {
        EseeDeviceApi.getAppService(accessToken, CompanyId, area, new IHttpObserver<List<AppServiceInfo>>() {
            @Override
            public void onHttpSuccess(String requestApi, List<AppServiceInfo> result) {
                HelpCenterInfoCache.getInstance().cache(context).saveAppServiceInfo( area, String.valueOf(CompanyId), result);
                if (onSuccess != null) {
                    onSuccess.onSuccess(eseeId, String.valueOf(CompanyId), area, result);
                }
            }

            @Override
            public void onHttpError(String requestApi, int errorCode, HttpError error) {
                if (onFail == null){
                    return;
                }
                // A positive error code passes on the server's ack code and message; zero or a
                // negative code falls back to 404 with the localized network-anomaly text.
                if (errorCode > 0){
                    onFail.onFail(error.getAckCode(), error.getMessage());
                } else {
                    onFail.onFail(404, context.getResources().getString(SrcStringManager.SRC_network_anomalies));
                }
            }
        });
    }

    /**
     * Reports the resolved company: deviceId is the id after the empty-id fallback, and companyId
     * is the numeric id as a string.
     */
    @FunctionalInterface
    public interface CompanySuccess {
        void onSuccess(String deviceId, String companyId, String area, List<AppServiceInfo> appServices);
    }

    /**
     * Same values as CompanySuccess plus the company's mall info, which may have no fields set.
     */
    @FunctionalInterface
    public interface CompanySuccessV2 {

        void onSuccess(String deviceId, String companyId, String area,
                       List<AppServiceInfo> appServices, CompanyMallInfo companyMallInfo);
    }

    /**
     * Receives the raw device-to-company entries; getAllCompanyAppCustomSwitchByCompanyIds passes
     * null instead.
     */
    @FunctionalInterface
    public interface CompanyAllSuccess {
        void onSuccess(List<SupportCenterInfo.DeviceBelongListBean> dbbeans);
    }

    /**
     * Codes used in this class: -1 no access token, 0 mall customization unchanged, -2 empty
     * company list, 1 no company returned, 2 network failure, and 404 for a network failure of the
     * service lookup. Server codes are otherwise passed through. Messages may be null or empty.
     */
    @FunctionalInterface
    public interface CompanyFail {
        void onFail(int code, String msg);
    }

    /**
     * One waiting caller's callback pair in mCompanyIdRequestMap. Either callback may be null and
     * is then skipped when results are delivered.
     */
    private static class CompanyRequestInfo {
        private CompanyAllSuccess onSuccess;
        private CompanyFail onFail;

        public CompanyRequestInfo(CompanyAllSuccess onSuccess, CompanyFail onFail) {
            this.onSuccess = onSuccess;
            this.onFail = onFail;
        }

        public CompanyFail getOnFail() {
            return onFail;
        }

        public CompanyAllSuccess getOnSuccess() {
            return onSuccess;
        }

        public void setOnFail(CompanyFail onFail) {
            this.onFail = onFail;
        }

        public void setOnSuccess(CompanyAllSuccess onSuccess) {
            this.onSuccess = onSuccess;
        }
    }

    /**
     * A null result, or a result without default switches, stores an empty string;
     * getDefaultMarketingSwitch reads this value.
     */
    private void handleDefaultMarketingSwitches(MallCustomization result) {
        UserCache userCache = UserCache.getInstance();
        if (result != null && result.getDefaultMarketingSwitches() != null){
            userCache.setDefaultMarketingSwitches(JsonUtils.toJson(result.getDefaultMarketingSwitches()));
        } else {
            userCache.setDefaultMarketingSwitches("");
        }
    }

    /**
     * Stored for getHomePopUpForFreeTrialPackageSwitchByEseeId; a null result or a missing setting
     * stores an empty string.
     */
    private void handleHomePopUpForFreeTrialPackage(MallCustomization result) {
        UserCache userCache = UserCache.getInstance();
        if (result != null && result.getHomePopUpForFreeTrialAutoRenewalPackage() != null){
            userCache.setHomePopUpForFreeTrialPackage(JsonUtils.toJson(result.getHomePopUpForFreeTrialAutoRenewalPackage()));
        } else {
            userCache.setHomePopUpForFreeTrialPackage("");
        }
    }

    /**
     * Stores the OssCloudStore list, which getNoSlotDeviceServicePurchaseGuideSwitchByEseeId and
     * getMarketingSwitchByDeviceId parse back; a missing list stores an empty string.
     */
    private void handleOssCloudBootPageCache(MallCustomization mallCustomization) {
        UserCache userCache = UserCache.getInstance();
        if (mallCustomization.getOssCloudStore() != null){
            userCache.setOssCloudStore(JsonUtils.toJson(mallCustomization.getOssCloudStore()));
        } else {
            userCache.setOssCloudStore("");
        }
    }

    /**
     * 保存WeChatCallStore配置
     * @param mallCustomization 商城配置信息
     */
    private void handleWeChatCallStoreCache(MallCustomization mallCustomization) {
        JALog.i(TAG, "handleWeChatCallStoreCache() called with: mallCustomization = [" + mallCustomization + "]");
        UserCache userCache = UserCache.getInstance();
        // Same overwrite rule. The free-trial methods below read this JSON, and the method that
        // sets free-trial times writes it back after decrementing.
        if (mallCustomization.getWeChatCallStore() != null){
            userCache.setWeChatCallStore(JsonUtils.toJson(mallCustomization.getWeChatCallStore()));
        } else {
            userCache.setWeChatCallStore("");
        }
    }


    /**
     * 获取指定设备对应的商家是否支持WeChatCallStore免费开关
     *
     * @param context 上下文
     * @param eseeId  设备ID
     * @return true：支持免费次数开关，false：不支持
     */
    public boolean getWeChatCallStoreFreeTrialSwitchByEseeId(Context context, String eseeId) {
        // True only when the cached list has an entry for the device's company with free-trial
        // switch 1. A device with no cached company or with company -1, an empty stored string, or
        // a list that parses to null gives false.
        SupportCenterInfo.DeviceBelongListBean dbb = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
        int companyId = dbb == null ? -1 : dbb.getCompany_id();
        if (companyId == -1) {
            return false;
        }
        String weChatCallStoreJson = UserCache.getInstance().getWeChatCallStore();
        if (TextUtils.isEmpty(weChatCallStoreJson)) {
            return false;
        }
        List<MallCustomization.WeChatCallStore> weChatCallStores = JsonUtils.fromJsonToList(weChatCallStoreJson, MallCustomization.WeChatCallStore.class);
        if (weChatCallStores == null) {
            return false;
        }
        for (MallCustomization.WeChatCallStore weChatCallStore : weChatCallStores) {
            JALog.i(TAG, "getWeChatCallStoreFreeTrialSwitchByEseeId: " + weChatCallStore.getFreeTrialSwitch() + " " + weChatCallStore.getFreeTrialTimes());
            if (weChatCallStore.getCompanyId() == companyId && weChatCallStore.getFreeTrialSwitch() == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取指定设备对应的商家是否支持WeChatCallStore免费次数配置
     *
     * @param context 上下文
     * @param eseeId  设备ID
     * @return 免费次数，-1表示异常
     */
    public int getWechatCallStoreFreeTrialTimesByEseeId(Context context, String eseeId) {
        // Returns the free-trial count of the first entry for the device's company whose switch is
        // 1, and -1 for every miss. A stored count of 0 is returned as 0, so callers must tell 0
        // apart from -1.
        SupportCenterInfo.DeviceBelongListBean dbb = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
        int companyId = dbb == null ? -1 : dbb.getCompany_id();
        if (companyId == -1) {
            return -1;
        }
        String weChatCallStoreJson = UserCache.getInstance().getWeChatCallStore();
        if (TextUtils.isEmpty(weChatCallStoreJson)) {
            return -1;
        }
        List<MallCustomization.WeChatCallStore> weChatCallStores = JsonUtils.fromJsonToList(weChatCallStoreJson, MallCustomization.WeChatCallStore.class);
        if (weChatCallStores == null) {
            return -1;
        }
        for (MallCustomization.WeChatCallStore weChatCallStore : weChatCallStores) {
            JALog.i(TAG, "getWeChatCallStoreFreeTrialSwitchByEseeId: " + weChatCallStore.getFreeTrialSwitch() + " " + weChatCallStore.getFreeTrialTimes());
            if (weChatCallStore.getCompanyId() == companyId && weChatCallStore.getFreeTrialSwitch() == 1) {
                return weChatCallStore.getFreeTrialTimes();
            }
        }

        return -1;
    }

    /**
     * 设置指定设备对应的商家是否支持WeChatCallStore免费次数配置
     */
    public int setWechatCallStoreFreeTrialTimesByEseeId(Context context, String eseeId) {
        // Uses up one free trial: finds the same entry as the getter, decrements it through
        // updateAndReturnFreeTrialTimes and writes the whole list back as JSON. Example: a stored
        // count of 3 becomes 2, and 2 is saved and returned. A count of 0 returns -1 and nothing
        // is written.
        SupportCenterInfo.DeviceBelongListBean dbb = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
        int companyId = dbb == null ? -1 : dbb.getCompany_id();
        if (companyId == -1) {
            return -1;
        }
        String weChatCallStoreJson = UserCache.getInstance().getWeChatCallStore();
        if (TextUtils.isEmpty(weChatCallStoreJson)) {
            return -1;
        }
        List<MallCustomization.WeChatCallStore> weChatCallStores = JsonUtils.fromJsonToList(weChatCallStoreJson, MallCustomization.WeChatCallStore.class);
        if (weChatCallStores == null) {
            return -1;
        }
        for (MallCustomization.WeChatCallStore weChatCallStore : weChatCallStores) {
            JALog.i(TAG, "getWeChatCallStoreFreeTrialSwitchByEseeId: " + weChatCallStore.getFreeTrialSwitch() + " " + weChatCallStore.getFreeTrialTimes());
            if (weChatCallStore.getCompanyId() == companyId && weChatCallStore.getFreeTrialSwitch() == 1) {
                int t = updateAndReturnFreeTrialTimes(weChatCallStore);
                // Only a decrement that succeeded (result 0 or more) rewrites the cache.
                // Serializing the whole list keeps the other companies' entries as they were
                // parsed.
                if (t >= 0) {
                    String json = JsonUtils.toJson(weChatCallStores);
                    UserCache.getInstance().setWeChatCallStore(json);
                }
                return t;
            }
        }

        return -1;
    }

    /**
     * 更新并返回剩余免费次数
     * @param weChatCallStore
     * @return 剩余免费次数，-1表示没有
     */
    private int updateAndReturnFreeTrialTimes(MallCustomization.WeChatCallStore weChatCallStore) {
        // Changes the passed entry in place, which is what lets the caller save the list it came
        // from. Example: 1 becomes 0 and 0 is returned; a count of 0 or less returns -1 and is
        // left unchanged.
        int ft = weChatCallStore.getFreeTrialTimes();
        if (ft > 0) {
            --ft;
            weChatCallStore.setFreeTrialTimes(ft);
            JALog.i(TAG, "Updated free trial times to: " + weChatCallStore.getFreeTrialTimes());
            return weChatCallStore.getFreeTrialTimes();
        }

        JALog.w(TAG, "Free trial times already exhausted.");
        return -1;
    }

    /**
     * 设备所属商家是否配置了无卡槽设备服务购买指引开关
     * @param context 上下文
     * @param eseeId  设备ID
     * @return
     */
    public boolean getNoSlotDeviceServicePurchaseGuideSwitchByEseeId(Context context, String eseeId) {
        // True when the device's company has an OssCloudStore entry whose no-slot guide switch is
        // 0 or 1. Other values, no entry, no cached company or an empty stored string give false.
        SupportCenterInfo.DeviceBelongListBean dbb = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
        int companyId = dbb == null ? -1 : dbb.getCompany_id();
        if (companyId == -1) {
            return false;
        }
        String ossCloudStore = UserCache.getInstance().getOssCloudStore();
        if (TextUtils.isEmpty(ossCloudStore)) {
            return false;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<MallCustomization.OssCloudStore>>(){}.getType();
        if (type != null) {
            List<MallCustomization.OssCloudStore> list = gson.fromJson(ossCloudStore, type);
            if (list == null) {
                return false;
            }
            for (MallCustomization.OssCloudStore item : list) {
                if (item.getCompanyId() == companyId && (item.getNoSlotDeviceServicePurchaseGuideSwitch() == 0 || item.getNoSlotDeviceServicePurchaseGuideSwitch() == 1)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 首页免费试用自动续费套餐弹窗开关
     */
    public boolean getHomePopUpForFreeTrialPackageSwitchByEseeId(Context context, String eseeId) {
        // Same lookup pattern against the pop-up JSON stored by
        // handleHomePopUpForFreeTrialPackage; true only for an entry of the device's company with
        // open status 1.
        SupportCenterInfo.DeviceBelongListBean dbb = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
        int companyId = dbb == null ? -1 : dbb.getCompany_id();
        if (companyId == -1) {
            return false;
        }
        String homePopUpForFreeTrialPackage = UserCache.getInstance().getHomePopUpForFreeTrialPackage();
        if (TextUtils.isEmpty(homePopUpForFreeTrialPackage)) {
            return false;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<MallCustomization.HomePopUpForFreeTrialAutoRenewalPackage>>(){}.getType();
        if (type != null) {
            List<MallCustomization.HomePopUpForFreeTrialAutoRenewalPackage> list = gson.fromJson(homePopUpForFreeTrialPackage, type);
            if (list == null) {
                return false;
            }
            for (MallCustomization.HomePopUpForFreeTrialAutoRenewalPackage item : list) {
                if (item.getCompanyId() == companyId && (item.getOpenStatus() == 1)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the enabled marketing switches of the first OssCloudStore entry for the device's
     * company, which may itself be null. Null also covers no cached company, no stored JSON, a
     * parse failure and no matching entry. getDefaultMarketingSwitch reads a separate default
     * list.
     */
    public List<Integer> getMarketingSwitchByDeviceId(Context context, String eseeId) {
        SupportCenterInfo.DeviceBelongListBean dbb = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(eseeId);
        int companyId = dbb == null ? -1 : dbb.getCompany_id();
        if (companyId == -1) {
            return null;
        }
        String ossCloudStore = UserCache.getInstance().getOssCloudStore();
        if (TextUtils.isEmpty(ossCloudStore)) {
            return null;
        }
        List<MallCustomization.OssCloudStore> list = null;
        try {
            list = JsonUtils.fromJsonToList(ossCloudStore, MallCustomization.OssCloudStore.class);
        } catch (Exception ignored) {}

        if (list == null) {
            return null;
        }

        // Null elements in the parsed list are skipped.
        for (MallCustomization.OssCloudStore ossCloudStore1 : list) {
            if (ossCloudStore1 == null) {
                continue;
            }
            if (ossCloudStore1.getCompanyId() == companyId) {
                return ossCloudStore1.getEnabledMarketingSwitches();
            }
        }

        return null;
    }

    /**
     * Parses the object stored by handleDefaultMarketingSwitches and returns its OssCloudStore
     * list; an empty stored string or a parse exception gives null.
     */
    public List<Integer> getDefaultMarketingSwitch() {
        String defaultMarketingSwitch = UserCache.getInstance().getDefaultMarketingSwitches();
        if (TextUtils.isEmpty(defaultMarketingSwitch)) {
            return null;
        }

        MallCustomization.DefaultMarketingSwitches switches = null;
        try {
            switches = JsonUtils.fromJson(defaultMarketingSwitch, MallCustomization.DefaultMarketingSwitches.class);
        } catch (Exception ignored) {
        }

        return switches == null ? null : switches.getOssCloudStore();
    }

    /**
     * 获得是否支持sdk
     *
     * @param appServices 服务列表
     * @return true支持，false不支持
     */
    public boolean checkSupportSdk(List<AppServiceInfo> appServices) {

        // When the JAODMManager user settings report isHideOnlineKf, the answer is false without
        // looking at the list.
        if(JAODMManager.mJAODMManager.getJaGeneral().getUserSettings().isHideOnlineKf()){
            return false;
        }
        // appServices must be non-null, since iterating a null list throws NullPointerException.
        // The method is true on the first service with platform type 1, platform source 1, 2 or 8,
        // and a non-null platform config.
        for (AppServiceInfo info : appServices) {
            if (info.getPlatform_type() == 1) {
                if (info.getPlatform_source() == 1 || info.getPlatform_source() == 2 || info.getPlatform_source() ==8) {
                    if(info.getPlatform_config() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检测后执行回调
     * @param context 上下文
     * @param uid 待检测设备id
     * @param onSupport 回调
     */
    public void getAndCheckSupportSdk(Context context, String uid, SupportSdkCheck onSupport) {
        // The local pre-checks run only for a non-empty uid; an empty uid goes straight to
        // getCompanyInfo, which substitutes the fallback id.
        if (!TextUtils.isEmpty(uid)) {
            //不支持在线客服
            DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findDevice(uid);
            if (deviceWrapper == null) {
                // A uid missing from the device list is still looked up when DeviceTool.isEseeId
                // accepts it; otherwise the answer is false and no request is sent.
                if (!DeviceTool.isEseeId(uid)) {  // 非数字平台id直接返回
                    postCheck(onSupport, false);
                    return;
                }
            } else if (nonsupport(deviceWrapper)) {
                // Demo, IP/DDNS, group and temporary devices in the list are answered false here
                // and never reach the network.
                postCheck(onSupport, false);
                return;
            }
        }
        // Every outcome ends in one postCheck, including failures in either lookup stage such as a
        // missing token or a network error, so onSupport is always answered.
        getCompanyInfo(context, uid, (eseeId, companyId, area, appServices) -> {
            boolean support = checkSupportSdk(appServices);
            postCheck(onSupport, support);
        }, (code, desc) -> {
            postCheck(onSupport, false);
        });
    }

    /**
     * Result of getAndCheckSupportSdk, delivered on the main thread.
     */
    public interface SupportSdkCheck {
        void check(boolean result);
    }

    /**
     * Posting even when already on the main thread moves the callback to a later turn of the
     * message loop, so it never runs inside the caller's stack.
     */
    private void postCheck(SupportSdkCheck onSupport, boolean result) {
        if (onSupport == null) {
            return;
        }
        mHandler.post(() -> onSupport.check(result));
    }

    /**
     * Collects the eseeids of listed devices that nonsupport doesn't exclude and that have device
     * info. An exception from the device list is swallowed and keeps the ids gathered so far. An
     * empty result becomes the single fallback id "1000000000", so the bulk request always carries
     * at least one id.
     */
    private List<String> getIDCollection() {
        List<String> eseeids = new ArrayList<>();

        try {
            List<DeviceWrapper> deviceWrappers = DeviceListManager.getDefault().getList();
            if (deviceWrappers != null && deviceWrappers.size() > 0) {
                for (DeviceWrapper dw : deviceWrappers) {
                    if (dw == null || nonsupport(dw)) {
                        continue;
                    }
                    DeviceInfo deviceInfo = dw.getInfo();
                    if (deviceInfo == null) {
                        continue;
                    }
                    eseeids.add(deviceInfo.getEseeid());
                }
            }

        } catch (Exception e) {
        }

        if (eseeids.isEmpty()) {
            eseeids.add("1000000000");
        }

        return eseeids;
    }

    /**
     * 排除演示设备、IP/DDNS设备、群组设备、临时设备
     *
     * @param dw
     * @return
     */
    private boolean nonsupport(DeviceWrapper dw) {
        // A null wrapper counts as supported here; getIDCollection filters nulls before calling
        // this.
        if (dw == null) {
            return false;
        }
        return dw.isDemo() || dw.isIPDDNSDev() || dw.isGroup() || dw.isTemporaryDev();
    }


    /**
     * @return {
     *      esee_id : "esee id"
     *      model : "model"
     *      nick_name : "nick name"
     *      version : 1.0.0
     * }
     */
    public Bundle jointChatDevMessage(String eseeId, Bundle bundle) {
        // A passed bundle is filled in place and returned; a null bundle is replaced by a new one.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The model is taken from the wrapper, then the channel options, then the detail JSON. The
        // version comes from the channel options, then the detail JSON, then the decoded firmware
        // string. Each value may end up null and is stored as null. The nickname is read only when
        // the wrapper has info.
        DeviceWrapper device = TextUtils.isEmpty(eseeId) ? null : DeviceListManager.getDefault().findDevice(eseeId);

        String version = null, model = null, nick = null;
        if (device != null) {
            model = device.getModel();
            if (device.getInfo() != null) {
                nick = device.getNickname();
            }
            if (device.getDevice() != null && device.getDevice().getOptions() != null) {
                Options options = device.getDevice().getOptions();
                version = options.getChannelFWVersion(-1);
                if (model == null) {
                    model = options.getChannelModel(-1);
                }
            }
            // The detail JSON is parsed only while the version or the model is still missing.
            if ((version == null || model == null) && device.getInfo() != null && !TextUtils.isEmpty(device.getInfo().getDetail())) {
                DeviceDetailInfoCopy detail = JsonUtils.fromJson(device.getInfo().getDetail(), DeviceDetailInfoCopy.class);
                if (version == null) {
                    version = detail.getVersion();
                }
                if (model == null && detail.getDeviceInfo() != null) {
                    model = detail.getDeviceInfo().getModel();
                }
            }
            // Last resort for the version: the wrapper's firmware string decoded by
            // fwVersion2Version.
            if (version == null) {
                version = fwVersion2Version(device.getFwVersion());
            }
        }
        bundle.putString("esee_id", eseeId);
        bundle.putString("model", model);
        bundle.putString("nick_name", nick);
        bundle.putString("version", version);
        return bundle;
    }

    /**
     * Holder that the detail JSON is parsed into; only version and deviceInfo.model are read in
     * this class.
     */
    private static class DeviceDetailInfoCopy implements Serializable{

        private DeviceInfoClass deviceInfo;
        private String version;

        public DeviceInfoClass getDeviceInfo() {
            return deviceInfo;
        }

        public String getVersion() {
            return version;
        }

        public void setDeviceInfo(DeviceInfoClass deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public static class DeviceInfoClass implements Serializable{
            private String mode;
            private String model;
            private int scene;
            private String serial;

            public String getMode() {
                return mode;
            }

            public String getModel() {
                return model;
            }

            public int getScene() {
                return scene;
            }

            public String getSerial() {
                return serial;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setScene(int scene) {
                this.scene = scene;
            }

            public void setSerial(String serial) {
                this.serial = serial;
            }
        }
    }

    private String fwVersion2Version(String fw) {
        if (fw == null || fw.length() == 0) {
            return null;
        }
        if (fw.length() % 2 != 0) {
            return fw;
        }
        char[] ver = fw.toCharArray();
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < ver.length/2; i++) {
            int byByte = Integer.parseInt("" + ver[i*2] + ver[i*2 + 1], 16);
            message.append(byByte);
            message.append(".");
        }

        // Drops the trailing dot. The builder is never empty at this point, because a non-zero
        // even length yields at least one part.
        if (message.length() != 0) {
            return message.delete(message.length() - 1, message.length()).toString();
        }

        return null;
    }

    /**
     * Keeps at most size recent messages, oldest first, and forgets them all when the token passed
     * to contains changes.
     */
    public static class DeviceMessageLRU {

        private String lastToken;
        private final List<String> msgs;
        private final int size;

        /**
         * A size of zero or less throws IndexOutOfBoundsException.
         */
        public DeviceMessageLRU(int size) {
            if (size <= 0) {
                throw new IndexOutOfBoundsException("must size > 0");
            }

            msgs = new LinkedList<>();
            this.size = size;
        }

        /**
         * Moves msg to the newest position and evicts the oldest when full. Example with size 5
         * and [a,b,c,d,e]: adding c gives [a,b,d,e,c], and adding f drops a. Adding e returns at
         * once, since index size-1 is reachable only when e is the newest item of a full list.
         */
        public void addOrRefresh(String msg) {
            int index = msgs.indexOf(msg);
            if (index == size - 1) {
                return;
            }
            if (index != -1) {
                msgs.remove(index);
            }
            if (msgs.size() >= size) {
                msgs.remove(0);
            }
            msgs.add(msg);
        }

        /**
         * @param token
         * @param msg
         * @return true 存在；token变化时清空记录并返回false
         */
        public boolean contains(String token, String msg) {
            // The first call with a new token only resets and reports false, even if msg was
            // recorded. A null token matches a null lastToken, so the very first check with a null
            // token reads the empty list.
            if (!TextUtils.equals(lastToken, token)) {
                msgs.clear();
                lastToken = token;
                return false;
            }

            return msgs.contains(msg);
        }
    }

    private DeviceMessageLRU msgLru;
    /**
     * Shared instance with capacity 5, created on the first call.
     */
    public DeviceMessageLRU deviceMessageLru() {
        if (msgLru == null) {
            msgLru = new DeviceMessageLRU(5);
        }

        return msgLru;
    }
}

/*
 * Keeps, per account and per device, a record of whether the cloud-storage purchase entry may be
 * shown for LTE devices, fetched from the server and stored in SharedPreferences. refreshAll (at
 * most hourly) or refreshDevice builds query entries from eligible devices, fills missing models
 * through chained global-cache reads and then, if needed, one device-version request, and posts
 * the list. parseResponse writes a 1/0 flag per UID and notifies registered listeners. ICCID
 * change events feed back into refreshDevice. While mPreferences is null, the query and cache
 * methods do nothing or return a fixed answer.
 */
package com.dalvafen.device.cloud.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.device.ModuleDevice;
import com.dalvafen.device.cloud.pojo.CloudEntryQueryParams;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.CloudEntryQueryResponse;
import com.dalvafen.http.pojo.device.CacheDeviceInfo;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.dalvafen.http.pojo.user.DeviceVersionInfo;
import com.dalvafen.modulelist.cache.helpcenter.HelpCenterInfoCache;
import com.dalvafen.modulelist.event.IccidRefreshEvent;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.UserCache;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide singleton that registers for ICCID events in its constructor and unregisters in
 * release.
 */
public class LteDevCloudHelper implements IccidRefreshEvent.OnIccidRefreshListener {
    private static final String TAG = "LteDevCloudHelper";

    /**
     * Values stored under SP_KEY_STORE_PREFIX + UID; LIMIT_BUY_CLOUD is also the default read when
     * nothing is stored, so an LTE device that was never queried counts as not allowed.
     */
    private static final int ALLOW_BUY_CLOUD = 1;
    private static final int LIMIT_BUY_CLOUD = 0;

    /**
     * The account suffix taken from the token is appended, so each account gets its own
     * preferences file.
     */
    private static final String SP_NAME = "Cloud_4_LTE";
    /**
     * SP_KEY_STORE_PREFIX + UID holds the int flag from server responses; SP_KEY_REMIND_PREFIX +
     * UID holds a boolean that exists only from markLteDevAdd until it is cleared.
     */
    private static final String SP_KEY_UPDATE_TIME = "update_time";
    private static final String SP_KEY_STORE_PREFIX = "lte_loud_";
    private static final String SP_KEY_REMIND_PREFIX = "lte_dnimer_";
    /**
     * Minimum gap between full refreshes: one hour, 3,600,000 ms.
     */
    private static final Long QUERY_TIME_INTERVAL = 60 * 60 * 1000L;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed helper.
     */
    private static volatile LteDevCloudHelper sHelper;
    /**
     * Weak so the helper does not keep the context alive; generateParamsAndQuery gives up once it
     * has been collected.
     */
    private WeakReference<Context> mContextRef;
    private SharedPreferences mPreferences;
    /**
     * Time the last query chain started, loaded from preferences so the hourly limit survives
     * restarts; 0 means none recorded.
     */
    private long mRefreshTime;

    /**
     * Copy-on-write so listeners may add or remove themselves while parseResponse iterates over
     * them.
     */
    private CopyOnWriteArrayList<CloudEntryQueryListener> mListeners;

    private LteDevCloudHelper() {
        try {
            mContextRef = new WeakReference<>(ModuleDevice.getContext());
            String token = UserCache.getInstance().getAccessToken();
            if (TextUtils.isEmpty(token)) {
                return;
            }
            // lastIndexOf keeps the dash, so a token ending "abc-42" gives idx "-42" and the file
            // "Cloud_4_LTE-42". A token with no dash makes substring(-1) throw, which the catch
            // absorbs, leaving mPreferences null.
            String idx = token.substring(token.lastIndexOf("-"));
            if (TextUtils.isEmpty(idx)) {
                return;
            }
            mPreferences = mContextRef.get().getSharedPreferences(SP_NAME + idx, Context.MODE_PRIVATE);
            mRefreshTime = mPreferences.getLong(SP_KEY_UPDATE_TIME, 0);
            // Listeners and the ICCID subscription are set up only after preferences exist, so a
            // helper built without a usable token stays inert.
            mListeners = new CopyOnWriteArrayList<>();
            IccidRefreshEvent.getInstance().addListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily creates the singleton. After release clears sHelper, the next call builds a new
     * instance, which reads the current token again.
     */
    public static LteDevCloudHelper getInstance() {
        if (sHelper == null) {
            synchronized (LteDevCloudHelper.class) {
                if (sHelper == null) {
                    sHelper = new LteDevCloudHelper();
                }
            }
        }
        return sHelper;
    }

    /**
     * Refreshes every eligible device, but is skipped if the last chain started less than an hour
     * ago. The time is saved as soon as a chain starts, not when the server answers, so a failed
     * request still delays the next full refresh by an hour.
     */
    public void refreshAll() {
        if (null == mPreferences) {
            return;
        }
        if (!shouldRefresh()) {
            JALog.d(TAG, () -> "Refresh too fast！");
            return;
        }

        List<DeviceWrapper> wrapList = getSupportDeviceList();
        if (generateParamsAndQuery(wrapList)) {
            updateRefreshTime();
            JALog.d(TAG, () -> "Update refresh time.");
        }
    }

    /**
     * Single-device refresh that ignores the hourly limit. It records the refresh time only when
     * none exists yet, so per-device queries do not push back the next full refresh.
     */
    public void refreshDevice(DeviceWrapper wrapper) {
        if (null == mPreferences) {
            return;
        }

        if (!checkCondition(wrapper)) {
            return;
        }

        List<DeviceWrapper> wrapList = new ArrayList<>();
        wrapList.add(wrapper);
        if (generateParamsAndQuery(wrapList)) {
            if (mRefreshTime != 0) {
                return;
            }
            updateRefreshTime();
        }
    }

    /**
     * Non-LTE devices, or any device when preferences are missing, use the device's own cloud
     * support flag. LTE devices depend on the stored server answer and read as not allowed until
     * one arrives.
     */
    public boolean isAllowBuyCloud(DeviceWrapper wrapper) {
        if (null == mPreferences || !wrapper.getLTE().isSupport()) {
            return wrapper.getCloud().isSupport();
        }
        return mPreferences.getInt(SP_KEY_STORE_PREFIX + wrapper.getUID(), LIMIT_BUY_CLOUD) == ALLOW_BUY_CLOUD;
    }

    /**
     * Dropping the stored flag makes hasCache false, so the next ICCID event for this device
     * refreshes it even if the ICCID is unchanged.
     */
    public void removeCache(DeviceWrapper wrapper) {
        if (null == mPreferences) {
            return;
        }

        if (!checkCondition(wrapper)) {
            return;
        }
        mPreferences.edit().remove(SP_KEY_STORE_PREFIX + wrapper.getUID()).apply();
    }

    /**
     * Returns true for ineligible devices or missing preferences. iccidChange then refreshes only
     * on a real ICCID change, and refreshDevice rejects those devices anyway.
     */
    public boolean hasCache(DeviceWrapper wrapper) {
        if (null == mPreferences) {
            return true;
        }

        if (!checkCondition(wrapper)) {
            return true;
        }
        return mPreferences.contains(SP_KEY_STORE_PREFIX + wrapper.getUID());
    }

    /**
     * Duplicates are ignored, and registration is silently dropped while preferences are null.
     */
    public void addChangeListener(LteDevCloudHelper.CloudEntryQueryListener listener) {
        if (null == mPreferences) {
            return;
        }

        if (null != mListeners && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeChangeListener(LteDevCloudHelper.CloudEntryQueryListener listener) {
        if (null == mPreferences) {
            return;
        }

        if (null != mListeners) {
            mListeners.remove(listener);
        }
    }

    /**
     * Reads the remind flag, which exists only after markLteDevAdd and is overwritten with each
     * server result by performAddNewAllowCloud. A missing key returns false; with clear set, the
     * key is removed after reading, so a true answer is given only once.
     */
    public boolean isDevAllowBuyCloud(DeviceWrapper wrapper, boolean clear) {
        if (null == mPreferences) {
            return false;
        }
        if (!checkCondition(wrapper)) {
            return false;
        }

        if (!mPreferences.contains(SP_KEY_REMIND_PREFIX + wrapper.getUID())) {
            return false;
        }
        boolean result = mPreferences.getBoolean(SP_KEY_REMIND_PREFIX + wrapper.getUID(), false);
        if (clear) {
            mPreferences.edit().remove(SP_KEY_REMIND_PREFIX + wrapper.getUID()).apply();
        }
        return result;
    }

    /**
     * Creates the remind key as false so later server responses for this UID are recorded in it.
     */
    public void markLteDevAdd(DeviceWrapper wrapper) {
        if (null == mPreferences) {
            return;
        }

        if (!checkCondition(wrapper)) {
            return;
        }
        mPreferences.edit().putBoolean(SP_KEY_REMIND_PREFIX + wrapper.getUID(), false).apply();
    }

    /**
     * Returns true only if a remind key existed and was removed.
     */
    public boolean clearLteDevAdd(DeviceWrapper wrapper) {
        if (null == mPreferences) {
            return false;
        }

        if (!checkCondition(wrapper)) {
            return false;
        }

        if (!mPreferences.contains(SP_KEY_REMIND_PREFIX + wrapper.getUID())) {
            return false;
        }
        mPreferences.edit().remove(SP_KEY_REMIND_PREFIX + wrapper.getUID()).apply();
        return true;
    }

    /**
     * Resets state and unregisters from ICCID events. With preferences cleared, any reference
     * still held to this instance hits the null guards, and getInstance builds a fresh helper.
     */
    public void release() {
        sHelper = null;
        mContextRef = null;
        mPreferences = null;
        mRefreshTime = 0L;
        if (mListeners != null) {
            mListeners.clear();
            mListeners = null;
        }
        IccidRefreshEvent.getInstance().removeListener(this);
    }

    /**
     * Builds one query entry per device that has a non-empty ICCID, carrying the UID, the ICCID, a
     * company id (0 when help-center info has none) and the model cached by ModelUploadHelper.
     * Returns true once a request chain has started; returns false when the context is gone, the
     * list is null or empty, or no device had an ICCID.
     */
    private boolean generateParamsAndQuery(List<DeviceWrapper> wrapList) {
        Context c = mContextRef.get();
        if (c == null) {
            return false;
        }
        if (wrapList == null || wrapList.isEmpty()) {
            return false;
        }

        List<CloudEntryQueryParams> paramsList = new ArrayList<>();
        for (DeviceWrapper wrap : wrapList) {
            String iccid = wrap.getLTE().getICCID();
            if (TextUtils.isEmpty(iccid)) {
                JALog.d(TAG, () -> "[" + wrap.getUID() + "] iccid is empty!");
                continue;
            }

            CloudEntryQueryParams params = new CloudEntryQueryParams();
            params.setEseeid(wrap.getUID());
            params.setIccid(iccid);

            SupportCenterInfo.DeviceBelongListBean companyBean = HelpCenterInfoCache
                    .getInstance().cache(c).getSingleDeviceCompanyInfo(params.getEseeid());
            if (null != companyBean) {
                params.setCompanyId(companyBean.getCompany_id());
            } else {
                params.setCompanyId(0);
            }

            params.setSpeType(ModelUploadHelper.getInstance(c).getModelFromCache(params.getEseeid()));
            JALog.d(TAG, () -> "[" + params.getEseeid() + "] get model from upload: " + params.getSpeType() + "");
            paramsList.add(params);
        }
        if (paramsList.isEmpty()) {
            JALog.d(TAG, () -> "Query params is empty!");
            return false;
        }

        // pre filter
        return checkQueryParamsAndQuery(paramsList);
    }

    /**
     * Always returns true, because the server call runs asynchronously. If every entry already has
     * a model it posts straight away; otherwise the missing models are resolved first.
     */
    private boolean checkQueryParamsAndQuery(List<CloudEntryQueryParams> queryItemParams) {
        List<String> emptyModelUIDs = new ArrayList<>();
        for (CloudEntryQueryParams queryItemParam : queryItemParams) {
            if (TextUtils.isEmpty(queryItemParam.getSpeType())) {
                emptyModelUIDs.add(queryItemParam.getEseeid());
            }
        }

        if (emptyModelUIDs.isEmpty()) {
            // do check
            doCheckDeviceAllowBuyRequest(queryItemParams);
        } else {
            // get model from g.cache
            getDevModelFromCacheAndQuery(queryItemParams, emptyModelUIDs);
        }

        return true;
    }

    /**
     * Reads the global device cache one UID at a time: the listener passes itself to the next read
     * until emptyModelUIDs is used up. For [A, B], A is read here, B is read from A's callback,
     * and B's callback finishes the chain. UIDs whose cache entry has no type go into requestInfos
     * for a single device-version request. A read that does not return code 1 with data leaves the
     * entry without a model, and removeInvalidParam drops it later.
     */
    private void getDevModelFromCacheAndQuery(final List<CloudEntryQueryParams> queryItemParams, final List<String> emptyModelUIDs) {
        JAResultListener<Integer, CacheDeviceInfo> modelListener = new JAResultListener<Integer, CacheDeviceInfo>() {
            final List<String> requestInfos = new ArrayList<>();

            @Override
            public void onResultBack(Integer code, CacheDeviceInfo cacheDeviceInfo, IOException e) {
                if (1 == code && null != cacheDeviceInfo) {
                    if (cacheDeviceInfo.getDeviceType() != null) {
                        JALog.d(TAG, () -> "[" + cacheDeviceInfo.getConnectKey() + "] get model from global cache: " + cacheDeviceInfo.getDeviceType());
                        updateQueryModelParam(queryItemParams, cacheDeviceInfo.getConnectKey(), cacheDeviceInfo.getDeviceType());
                    } else {
                        requestInfos.add(cacheDeviceInfo.getConnectKey());
                    }
                }

                // The list is empty only in the last UID's callback, because each read removes its
                // UID before starting.
                if (emptyModelUIDs.isEmpty()) {
                    if (requestInfos.isEmpty()) {
                        doCheckDeviceAllowBuyRequest(queryItemParams);
                    } else {
                        requestDeviceInfo(queryItemParams, requestInfos);
                    }
                } else {
                    OpenAPIManager.getInstance().getDeviceController().readGlobalDeviceInfo(emptyModelUIDs.remove(0), CacheDeviceInfo.class, this);
                }
            }
        };
        OpenAPIManager.getInstance().getDeviceController().readGlobalDeviceInfo(emptyModelUIDs.remove(0), CacheDeviceInfo.class, modelListener);
    }

    /**
     * Asks the device API for version info on the UIDs the cache could not type. Any returned
     * model is copied into the matching entry, and every result is written back to the global
     * cache, even one with an empty module. Both success and error go on to the buy-entry check,
     * using whatever models are known.
     */
    private void requestDeviceInfo(final List<CloudEntryQueryParams> queryItemParams, List<String> infosUIDs) {
        EseeDeviceApi.getDeviceVersion(infosUIDs, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String tag, String data) {
                JsonArray jsonArray = JsonParser.parseString(data).getAsJsonArray();
                if (jsonArray != null) {
                    for (JsonElement item : jsonArray) {
                        DeviceVersionInfo deviceVersionInfo = JsonUtils.getGson().fromJson(item, DeviceVersionInfo.class);
                        if (null == deviceVersionInfo) {
                            continue;
                        }

                        if (!TextUtils.isEmpty(deviceVersionInfo.getModule())) {
                            JALog.d(TAG, () -> "[" + deviceVersionInfo.getEseeid() + "] get model from api: " + deviceVersionInfo.getModule());
                            updateQueryModelParam(queryItemParams, deviceVersionInfo.getEseeid(), deviceVersionInfo.getModule());
                        }

                        OpenAPIManager.getInstance().getDeviceController().saveGlobalDeviceInfo(deviceVersionInfo.getEseeid(),
                                null, deviceVersionInfo.getModule(), deviceVersionInfo.getFwversion(), deviceVersionInfo.getCh_count(), null);
                    }
                }
                doCheckDeviceAllowBuyRequest(queryItemParams);
            }

            @Override
            public void onHttpError(String tag, int errCode, HttpError error) {
                doCheckDeviceAllowBuyRequest(queryItemParams);
            }
        });
    }

    /**
     * Removes entries that still lack a model, in place, so only entries with a model are sent.
     */
    private void removeInvalidParam(List<CloudEntryQueryParams> queryItemParams) {
        Iterator<CloudEntryQueryParams> itr = queryItemParams.iterator();
        while (itr.hasNext()) {
            CloudEntryQueryParams item = itr.next();
            if (TextUtils.isEmpty(item.getSpeType())) {
                JALog.d(TAG, () -> "Remove invalid param: " + item);
                itr.remove();
            }
        }
    }

    /**
     * Last step of every query path. On error nothing is stored and no listener is notified.
     */
    private void doCheckDeviceAllowBuyRequest(List<CloudEntryQueryParams> queryItemParams) {
        removeInvalidParam(queryItemParams);

        String paramsJson = JsonUtils.toJson(queryItemParams);
        JALog.d(TAG, () -> "Request params: " + paramsJson);
        EseeCloudApi.checkDeviceShowBuyEntry(UserCache.getInstance().getAccessToken(), paramsJson, new IHttpObserver<List<CloudEntryQueryResponse>>() {
            @Override
            public void onHttpSuccess(String tag, List<CloudEntryQueryResponse> t) {
                JALog.d(TAG, () -> "Request result success: " + JsonUtils.toJson(t));
                parseResponse(t);
            }

            @Override
            public void onHttpError(String tag, int errCode, HttpError error) {
                JALog.d(TAG, () -> "Request result failed: " + errCode + " -> " + error.getMessage());
            }
        });
    }

    /**
     * Skips null entries and entries without a UID. Each remaining entry sets the stored flag and,
     * if the device has a remind key, its remind value. Listeners receive the list's toString and
     * are called even when every entry was skipped, as long as the list was non-empty.
     */
    private void parseResponse(List<CloudEntryQueryResponse> results) {
        if (results.isEmpty()) {
            return;
        }
        for (CloudEntryQueryResponse result : results) {
            if (null == result || TextUtils.isEmpty(result.getEseeid())) {
                continue;
            }
            updateStore(result.getEseeid(), result.isShow() ? ALLOW_BUY_CLOUD : LIMIT_BUY_CLOUD);
            performAddNewAllowCloud(result.getEseeid(), result.isShow());
        }

        if (null != mListeners && !mListeners.isEmpty()) {
            for (CloudEntryQueryListener listener : mListeners) {
                listener.change(results.toString());
            }
        }
    }

    /**
     * Only the first entry with a matching UID is updated.
     */
    private void updateQueryModelParam(List<CloudEntryQueryParams> queryItemParams, String UID, String model) {
        JALog.d(TAG, () -> "[" + UID + "] update model: " + model);
        for (CloudEntryQueryParams item : queryItemParams) {
            if (UID.equals(item.getEseeid())) {
                item.setSpeType(model);
                break;
            }
        }
    }

    /**
     * Returns null, not an empty list, when there is no device list manager;
     * generateParamsAndQuery treats both as nothing to query.
     */
    private List<DeviceWrapper> getSupportDeviceList() {
        List<DeviceWrapper> filterList = null;
        if (null != DeviceListManager.getDefault()) {
            filterList = new ArrayList<>();
            List<DeviceWrapper> devList = DeviceListManager.getDefault().getList();
            for (DeviceWrapper wrap : devList) {
                if (!checkCondition(wrap)) {
                    continue;
                }
                filterList.add(wrap);
            }
        }
        return filterList;
    }

    /**
     * A device is eligible if it is not a group, demo, temporary or IP/DDNS device, is shared only
     * when sharing allows buying cloud, and supports both cloud and LTE.
     */
    private boolean checkCondition(DeviceWrapper wrap) {
        if (wrap.isGroup()) {
            return false;
        }

        if (wrap.isDemo()) {
            return false;
        }

        if (wrap.isTemporaryDev()) {
            return false;
        }

        if (wrap.isFromShare()) {
            if (!wrap.shareDeviceSupportBuyCloudService()) {
                return false;
            }
        }

        if (wrap.isIPDDNSDev()) {
            return false;
        }

        if (!wrap.getCloud().isSupport()) {
            return false;
        }

        return wrap.getLTE().isSupport();
    }

    /**
     * Uses the absolute difference, so a clock moved back by more than an hour also allows a
     * refresh. With mRefreshTime at 0, the first call refreshes.
     */
    private boolean shouldRefresh() {
        return Math.abs(System.currentTimeMillis() - mRefreshTime) > QUERY_TIME_INTERVAL;
    }

    /**
     * Saved to preferences so the limit holds across app restarts.
     */
    private void updateRefreshTime() {
        if (null == mPreferences) {
            return;
        }

        mRefreshTime = System.currentTimeMillis();
        mPreferences.edit().putLong(SP_KEY_UPDATE_TIME, mRefreshTime).apply();
    }

    /**
     * Only updates an existing remind key, so a device never passed to markLteDevAdd gets no
     * remind entry.
     */
    private void performAddNewAllowCloud(String eseeid, boolean isAllow) {
        if (null == mPreferences) {
            return;
        }
        if (mPreferences.contains(SP_KEY_REMIND_PREFIX + eseeid)) {
            mPreferences.edit().putBoolean(SP_KEY_REMIND_PREFIX + eseeid, isAllow).apply();
        }
    }

    private void updateStore(String eseeid, int flag) {
        if (null == mPreferences) {
            return;
        }
        JALog.d(TAG, () -> "[" + eseeid + "] update status: " + flag);
        mPreferences.edit().putInt(SP_KEY_STORE_PREFIX + eseeid, flag).apply();
    }

    /**
     * Refreshes when no flag is stored for the device, or when the ICCID actually changed. A null
     * old value counts as empty, so null to "X" refreshes while "X" to "X" does not.
     */
    @Override
    public void iccidChange(String eseeid, String old, String change) {
        if (null == DeviceListManager.getDefault()) {
            return;
        }

        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(eseeid);
        if (null == wrapper) {
            return;
        }

        if (!hasCache(wrapper)) {
            refreshDevice(wrapper);
        } else {
            if (null == old) {
                old = "";
            }
            if (!old.equals(change)) {
                refreshDevice(wrapper);
            }
        }
    }

    /**
     * Called after a successful response has been stored; the argument is the response list
     * rendered with toString.
     */
    public interface CloudEntryQueryListener {
        void change(String response);
    }
}

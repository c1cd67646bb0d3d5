/*
 * Runs the background work behind the device list screen. It connects or disconnects the listed
 * devices, reacts to their connection, option and failure results, and turns what it learns into
 * ViewCommand objects for the ListViewListener passed to init. A refresh pass (handleRefreshList)
 * seeds per-device WaitParam flags keyed by connect key. Later connection, option and failure
 * callbacks consume each flag once to decide which cloud, 4G, firmware or promotion prompt to
 * raise. Firmware checks are batched in mCheckFWMap until every queued device has reported or
 * dropped out, then sent in one request. handleRefreshList dereferences the activity and the NVR
 * update helper, so the non-simple init must run first; destroy releases connections, tasks and
 * cached state.
 */
package com.bravora.modulemain.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.NetworkUtil;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.device.option.GetOptionSession;
import com.dalvafen.bussiness.device.option.OptionSessionCallback;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.option.SetOptionSession;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.bussiness.utils.DeviceTool;
import com.dalvafen.device.cloud.CloudBootPageManager;
import com.dalvafen.device.cloud.helper.LteDevCloudHelper;
import com.dalvafen.device.cloud.helper.ModelUploadHelper;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.task.DeviceTaskManager;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.device.task.dev.TaskBindLinkVisual;
import com.dalvafen.device.task.http.TaskGetDeviceInfoOnServerV2;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.api.base.BaseDeviceController;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.database.request.DeviceDBDataServer;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.log.ans.UpdateDeviceCompatLogger;
import com.dalvafen.http.log.collector.DeviceListDetectorLogger;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.cloud.ActivityDetailInfo;
import com.dalvafen.http.pojo.cloud.ActivityParticipateInfo;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.http.pojo.cloud.CloudServiceInfoList;
import com.dalvafen.http.pojo.cloud.DeviceEligibleGoodsTypesResponse;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.http.pojo.cloud.GoodsInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.LvCloudServiceInfoList;
import com.dalvafen.http.pojo.cloud.TransferableServiceBean;
import com.dalvafen.http.pojo.cloud.VNCloudServiceInfoList;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.http.pojo.device.DeviceCheckFWInfo;
import com.dalvafen.http.pojo.device.DeviceFWInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceNvrUpdateInfo;
import com.dalvafen.http.pojo.device.IPDeviceInfo;
import com.dalvafen.http.pojo.device.ListOperationSlotInfo;
import com.dalvafen.http.pojo.helpcenter.AppServiceInfo;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.dalvafen.http.pojo.message.OfflineCustomerMsgInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.pojo.user.PrivateStoreInfo;
import com.dalvafen.http.pojo.user.SignLvInfo;
import com.dalvafen.http.shopline.api.SLApiManager;
import com.dalvafen.http.shopline.model.ShoplineData;
import com.dalvafen.http.shopline.model.ShoplineDataManager;
import com.dalvafen.http.shopline.model.ShoplineItem;
import com.dalvafen.http.shopline.model.ShoplineItemHelper;
import com.dalvafen.modulelist.absInterface.DisplayOption;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.cache.helpcenter.HelpCenterInfoCache;
import com.dalvafen.modulelist.helper.CloudPlaybackHelper;
import com.dalvafen.modulelist.helper.CloudTransferHelper;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.helper.wrapper.CloudHelper;
import com.dalvafen.modulelist.helper.wrapper.UserDeviceInfoHelper;
import com.dalvafen.modulelist.helper.wrapper.VNCloudHelper;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.listener.OnListChangedListener;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.manager.GroupListManager;
import com.dalvafen.modulelist.pojo.CustomConfigInfo;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.HelpCenterUtils;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.melmeria.module.mg.device.MGProperty;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.SettingSharePreferencesManager;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.pojo.DeviceBelongInfo;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.Opt;
import com.bravora.commonutils.utils.VersionComparator;
import com.bravora.modulemain.event.CloudRefreshEvent;
import com.bravora.modulemain.helper.log.DeviceListLoggerV2;
import com.bravora.modulemain.listenner.ListViewListener;
import com.bravora.modulemain.mvpdisplay.repo.OfflineCustomerMsgDataRepo;
import com.bravora.modulemain.mvpdisplay.repo.SysMessageDataRepo;
import com.bravora.modulemain.pojo.UnReadSystemMessageInfo;
import com.bravora.modulemain.pojo.ViewCommand;
import com.bravora.modulemain.pojo.WaitParam;
import com.bravora.modulemain.utils.EseeidPixelChangeConfigUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

public class DeviceListHelper implements OnTaskChangedListener, CommandResultListener {

    private static final String TAG = "ListHelperV21";

    /**
     * Command types written into ViewCommand.type for the listener, which tells the prompts apart
     * by these values, so each number must stay unique across the whole set.
     */
    public static final int NOTIFY_LIST = 0;
    public static final int NOTIFY_LIST_ITEM = 1;
    public static final int AD_AVAILABLE = 2;
    public static final int SHOW_ENABLE_CLOUD_UPLOAD_PROMPT = 3;
    public static final int SHOW_BUY_CLOUD_PROMPT = 4;
    public static final int SHOW_ENABLE_MOTION_PROMPT = 5;
    public static final int SHOW_BUY_PROMOTION_CLOUD_PROMPT = 6;
    public static final int SHOW_BUY_PROMOTION_CLOUD_RESULT_PROMPT = 7;
    public static final int SHOW_AUTO_BIND_CLOUD_FAILED_PROMPT = 8;
    public static final int SHOW_MIGRATE_CLOUD_PROMPT = 9;
    public static final int SHOW_MIGRATE_OFFLINE_CLOUD_PROMPT = 10;
    public static final int SHOW_SYNC_CLOUD_STATE_PROMPT = 11;
    public static final int SHOW_BIND_CLOUD_PROMPT = 12;
    public static final int SHOW_DELETE_DEVICE_PROMPT = 13;
    public static final int FOUND_A_DEVICE_NEED_TO_UPGRADE_FW = 14;
    public static final int SHOW_UPGRADE_FIRMWARE_PROMPT_OK = 15;
    public static final int SHOW_MODIFY_PASSWORD_PROMPT = 17;
    public static final int AD_EMPTY_OR_FAILED = 18;

    public static final int SHOW_LTE_GETTING_RESULT = 19;
    public static final int SHOW_LTE_RECHARGE_PROMPT = 20;

    public static final int SHOW_LTE_USE_OTHER_CARD_PROMPT = 21;

    public static final int SHOW_DEVICE_OFFLINE_CANNOT_BUY_CLOUD = 22;
    public static final int SHOW_DEVICE_BIND_LV_LTE_UPDATE_PROMPT = 23;
    public static final int HIDE_DEVICE_BIND_LV_LTE_UPDATE_PROMPT = 24;
    public static final int SHOW_DEVICE_BIND_LV_LTE_UPDATE_REFLESH = 25;
    public static final int SHOW_LTE_LIMIT_TO_USE_OTHER_CARD_PROMPT = 26;

    public static final int UPDATE_DEVICE_LIST_WHEN_PWD_CHANGE = 27;
    public static final int MOVE_2_LIST_TOP_FAILED = 28;

    public static final int SHOW_4G_QR_CODE_REMIND = 29;

    public static final int SHOW_AD_CLOUD_PROMPT = 30;
    public static final int SHOW_AD_CLOUD_RESULT_PROMPT = 31;

    public static final int SHOW_ADVERT_CUSTOMIZE_PROMPT = 32;

    public static final int UPDATE_DEVICE_IOT_USE_INFO = 33;
    public static final int UPDATE_DEVICE_IOT_USE_DIALOG = 34;
    public static final int REMIND_CLOUD_SERVICE_EXPIRE_SOON = 35;

    public static final int REMIND_LTE_SERVICE_EXPIRE_SOON = 36;
    public static final int SHOW_CLOUD_SERVICE_EXPIRED = 37;
    public static final int SHOW_LTE_SERVICE_EXPIRED = 38;
    public static final int SHOW_NEW_DEVICE_AD_CLOUD_RESULT_PROMPT = 39;
    public static final int SHOW_BATTERY_CLOUD_RESULT_PROMPT = 40;

    public static final int SHOW_ALARM_TIPS_PROMPT = 41;

    public static final int SHOW_CLOUD_BANNER_PROMPT = 42;
    public static final int SHOW_NO_TF_CARD_BUY_PROMOTION_CLOUD_PROMPT = 43;

    public static final int SELF_AD_POP_LIST_DIALOG = 44;

    public static final int SHOW_OPERATION_DIALOG = 45;

    /**
     * Only the first five non-null devices of the list add their alarm unread counts to the total
     * message badge built in updateUnreadCountUi; later devices are ignored even if they have
     * unread messages.
     */
    private static final int UNREAD_MESSAGE_TOP_DEVICE_COUNT = 5;


    /**
     * Read once when the class loads. In local mode, unread message checks and cloud list checks
     * are skipped, and the flag is passed to saveDeviceInfo when options arrive.
     */
    private final static boolean sLocalMode = OpenAPIManager.getInstance().isLocalMode();

    /**
     * Set by init and nulled by destroy. Callbacks that outlive the page check it for null or
     * finishing before they use it for resources or application context.
     */
    private Activity mActivity;
    /**
     * Receives every ViewCommand this helper builds. Set by init and not cleared by destroy, so
     * callbacks that finish after destroy can still reach it.
     */
    private ListViewListener mListener;
    /**
     * Created lazily by assertSpManagerNotNull and dropped by destroy.
     */
    private SettingSharePreferencesManager mSpManager;

    /**
     * Devices whose one-time attach work is still pending. handleRefreshList replaces the contents
     * with the refreshed list and handleAttachList removes each device as it processes it, so each
     * device is attached at most once per refresh. The constructor seeds a null placeholder.
     */
    private final List<DeviceWrapper> mAttachList = new ArrayList<DeviceWrapper>();
    /**
     * Released and nulled by destroy together with the two other task fields.
     */
    private BaseTask mBindLvTask;
    /**
     * Set by execBindLvLteTask, which refuses to start a second bind while this one is still
     * running.
     */
    private BaseTask mBindLvLteTask;

    /**
     * 任务管理
     **/
    private DeviceTaskManager mTaskManager;
    /**
     * 正在进行的设备编辑任务数据
     */
    private DeviceSetupInfo mSetupInfo;

    /**
     * Top banner entries, filled by getAD from whichever ad source answers and wrapped in mAD1.
     */
    private List<ADInfo.DataBean> mTopAdList;
    /**
     * Bottom entries built by getBottomAd on every call and wrapped in mAD3; nothing caches them.
     */
    private List<ADInfo.DataBean> mAdBottomList;
    /**
     * Bottom entries built by getAD when adType is 2 and wrapped in mAD2. It stays null when the
     * server returned no entries, which is how a cached replay reports an empty result.
     */
    private List<ADInfo.DataBean> mBottomAdList;
    private ADInfo mAD1;
    private ADInfo mAD2;
    private ADInfo mAD3;

    /**
     * Becomes true at the end of a non-empty handleRefreshList. While it is false, checkCloudList
     * seeds the motion, promotion and cloud-period prompt flags. reset() clears it so the next
     * refresh seeds them again.
     */
    private boolean mIsCloudChecked = false;
    /**
     * True once the top banner was built from the position-based data source. The server ad
     * callback checks it and stands aside, so that source wins whichever answer comes first.
     */
    private boolean mIsADGot = false;
    /**
     * Set on the first successful bottom ad response, even an empty one, so later getAD calls
     * replay the stored result instead of requesting again.
     */
    private boolean mIsAD2Got = false;

    private boolean mIsADHubGot = false;

    /**
     * Set by execThirdParamTask; its results come back through onTaskChanged with the
     * THIRD_DEVICE_PARAMS_V2 tag.
     */
    private BaseTask mThirdParamTask;

    /**
     * Set at the end of a non-empty handleRefreshList. Neither reset nor destroy clears it, so
     * checkFirmware only queues devices during the first refresh of this instance.
     */
    private boolean mIsNVRFixChecked = false;

    /**
     * Firmware check batch keyed by device id. checkFirmware adds an empty DeviceFWInfo as a
     * placeholder. handleOptionGot replaces it with filled details, and connection or option
     * failures remove it. handleReady2CheckFW sends the batch only when every remaining entry has
     * a device serial.
     */
    private final ConcurrentHashMap<String, DeviceFWInfo> mCheckFWMap = new ConcurrentHashMap<String, DeviceFWInfo>();

    /**
     * Guard shared by checkUpgradeFW and performUpgradeFW, so only one upgrade prompt or upgrade
     * request is handled at a time.
     */
    private boolean mIsFWUpgrading = false;
    /**
     * Serials the server reported as needing a forced update. checkUpgradeFW prompts for the first
     * one that still matches a listed device. Entries leave the list when an upgrade finishes or
     * when checkUpgradeFW is given that id.
     */
    private List<String> mUpgradeFWList;

    /**
     * Becomes true when checkCloudList meets a pre-connected, not-new device that has bought cloud
     * channels but looks offline. It enables the offline migration prompt in handleConnectSuccess,
     * and reset() clears it.
     */
    private boolean mOfflineCloudDeviceExist;

    /**
     * 每隔30秒可以同步一次临时设备
     */
    private long mTimeOfLastSync;

    /**
     * Makes queryOperation fetch the home popup slot only once, after the first non-empty refresh.
     */
    private boolean mHasFirstLoadSucceed;

    /**
     * Pending prompt state per connect key. Most fields mean pending when they are zero or more
     * and are set to -1 once consumed, so each prompt fires at most once per seeding.
     * promptCloudPromotion instead uses 1 for pending. destroy clears the whole map.
     */
    private final HashMap<String, WaitParam> mWaitMap = new HashMap<String, WaitParam>();

    /**
     * NVR 固件更新处理
     */
    private NvrUpdateHelper mNVRUpdateHelper;


    /**
     * Connection loggers keyed by connect key. A connect status of 0 on channel 0 replaces the
     * entry with a freshly built logger; other statuses reuse the entry or create a bare one.
     */
    private final ConcurrentHashMap<String, DeviceListLoggerV2> mDeviceListLoggerMap
            = new ConcurrentHashMap<String, DeviceListLoggerV2>();

    private final ConcurrentHashMap<String, UpdateDeviceCompatLogger> mUpdateDeviceLoggerMap
            = new ConcurrentHashMap<String, UpdateDeviceCompatLogger>();


    /**
     * Temporary empty-password devices created by handleConnectStatus, keyed by their UID. An
     * entry blocks a second attempt for the same device until the attempt ends, and destroy
     * releases any that remain.
     */
    private final ConcurrentHashMap<String, DeviceWrapper> mEmptyPwdConnectDevs
            = new ConcurrentHashMap<String, DeviceWrapper>();

    /**
     * Country code of the activity locale, read by init and falling back to CN when the lookup
     * throws. checkSupportStore uses it to pick app service entries from the help center cache.
     */
    private String area;
    /**
     * Reward ad obtained once by init. When it exists, checkCloudList marks the promotion prompt
     * as pending for every device on the first refresh.
     */
    private IAD mRewardAD;

    /**
     * Latches set by checkSupportStore and never cleared in the shown code, so the marketing list
     * request and the store URL returns fire at most once per helper instance.
     */
    private boolean isRequestShopLine;
    private boolean isRequest;
    private boolean isRequestODM;

    /**
     * 定制弹窗广告获取状态：-1 未获取，0 获取中，1 已获取
     */
    private int mGotAdvertCustomize = -1;

    /**
     * Bound to the main looper, so delayed reconnects run on the UI thread; destroy removes
     * anything still pending.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public DeviceListHelper() {
        mAttachList.add(null); //占位
    }

    /**
     * Creates and stores a WaitParam on first use, so callers always get an object whose changes
     * persist in mWaitMap under that key.
     */
    private WaitParam getWaitParam(String deviceID) {
        WaitParam param = mWaitMap.get(deviceID);
        if (param == null) {
            param = new WaitParam();
            mWaitMap.put(deviceID, param);
        }
        return param;
    }

    /**
     * Lazily creates the list logger for a connect key so an upload can happen even when no
     * status-0 callback built one first.
     */
    private DeviceListLoggerV2 getDeviceListLogger(String connectKey) {
        DeviceListLoggerV2 logger = mDeviceListLoggerMap.get(connectKey);
        if (logger == null) {
            logger = new DeviceListLoggerV2();
            mDeviceListLoggerMap.put(connectKey, logger);
        }
        return logger;
    }

    /**
     * Same lazy pattern as getDeviceListLogger, for the compatibility logger map.
     */
    private UpdateDeviceCompatLogger getUpdateDeviceLogger(String connectKey) {
        UpdateDeviceCompatLogger logger = mUpdateDeviceLoggerMap.get(connectKey);
        if (logger == null) {
            logger = new UpdateDeviceCompatLogger();
            mUpdateDeviceLoggerMap.put(connectKey, logger);
        }
        return logger;
    }

    /**
     * 初始化对象
     *
     * @param activity 设备列表页面Activity
     */
    public void init(Activity activity, FragmentManager manager, ListViewListener listener, boolean simple) {
        // Can be called again: the reward ad and NVR helper are only created when missing, while
        // the activity, listener and area are replaced each time.
        mActivity = activity;
        mListener = listener;
        if (mRewardAD == null) {
            mRewardAD = ADService.obtain(activity, ADTYPE.CLOUD_REWARD);
        }
        // Simple mode skips the NVR firmware helper entirely, and callers that pass simple must
        // not call handleRefreshList, which dereferences it.
        if (!simple && mNVRUpdateHelper == null) {
            mNVRUpdateHelper = new NvrUpdateHelper(mActivity, manager, new NvrUpdateHelper.FWStatusCallback() {
                @Override
                public void onFWStatusResult(List<String> newVerFailedIds) {
                    // Marks every reported id that is still in the list as NVR fix failed, and
                    // asks for one full list redraw only if at least one id matched.
                    if (newVerFailedIds != null && !newVerFailedIds.isEmpty()) {
                        boolean hasChanged = false;
                        for (String id : newVerFailedIds) {
                            DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(id);
                            if (wrapper != null) {
                                hasChanged = true;
                                wrapper.setNVRFixFailed(true);
                            }
                        }
                        if (hasChanged && mListener != null) {
                            mListener.onListViewCallback(createViewCommand(null, 0, NOTIFY_LIST, 0));
                        }
                    }
                }
            });

        }
        // The area is only refreshed while the activity is alive; if the locale lookup throws, CN
        // is used instead.
        if (mActivity != null && !mActivity.isFinishing()) {
            try {
                area = mActivity.getResources().getConfiguration().locale.getCountry();
            } catch (Exception e) {
                JALog.e(TAG, "init getCountry error !", e);
                area = "CN";
            }
        }

    }

    public void init(Activity activity, FragmentManager manager, ListViewListener listener) {
        init(activity, manager, listener, false);
    }

    /**
     * 释放请求处理类
     */
    public void destroy() {
        destroy(false);
    }

    /**
     * 释放请求处理类
     *
     * @param simple 是否为简单模式，简单模式下不释放NVR更新对象及设备连接
     */
    public void destroy(boolean simple) {
        // Simple mode keeps device connections and the NVR helper alive, for screens that share
        // the list without owning its connections.
        if (!simple) {
            if (mNVRUpdateHelper != null) {
                mNVRUpdateHelper.release();
                mNVRUpdateHelper = null;
            }
            List<DeviceWrapper> list = DeviceListManager.getDefault().getList();
            // Only pre-connected devices hold connections opened by connectDevice. Each one is
            // disconnected, its cached options cleared, this helper detached as its status
            // callback and the wrapper released.
            for (DeviceWrapper wrapper : list) {
                if (wrapper.isPreConnect()) {
                    wrapper.getDevice().disconnect();
                    JALog.i(TAG, "[destroy] disconnect: " + wrapper.getUID());
                    if (wrapper.getDevice().getOptions() != null) {
                        wrapper.getDevice().getOptions().clearAllOptions();
                    }
                    wrapper.getDevice().getConnector().setConnectStatusCallback(null);
                    wrapper.release();
                }
            }
            if (mActivity != null) {
                ModelUploadHelper
                        .getInstance(mActivity.getApplicationContext()).release();
            }
        }
        mSpManager = null;
        // Drops delayed reconnects posted by reconnectDelay so none fire after teardown.
        mHandler.removeCallbacksAndMessages(null);
        if (mBindLvTask != null) {
            mBindLvTask.release();
            mBindLvTask = null;
        }
        if (mBindLvLteTask != null) {
            mBindLvLteTask.release();
            mBindLvLteTask = null;
        }
        if (mThirdParamTask != null) {
            mThirdParamTask.release();
            mThirdParamTask = null;
        }
        mActivity = null;
        mAttachList.clear();
        if (mTopAdList != null) {
            mTopAdList.clear();
            mTopAdList = null;
        }

        if (mBottomAdList != null) {
            mBottomAdList.clear();
            mBottomAdList = null;
        }
        mSetupInfo = null;
        if (mTaskManager != null) {
            mTaskManager.clearTask();
            mTaskManager = null;
        }
        mCheckFWMap.clear();
        if (mUpgradeFWList != null) {
            mUpgradeFWList.clear();
            mUpgradeFWList = null;
        }

        mWaitMap.clear();
        // The flag is static and shared across instances, so it is reset here to let the next page
        // show the ad cloud prompt again.
        sIsGotAdCloudActiveDetails = false;

        mDeviceListLoggerMap.clear();
        mUpdateDeviceLoggerMap.clear();
        // Releases temporary empty-password devices that are still connecting, since their own
        // callbacks would no longer be useful.
        if (!mEmptyPwdConnectDevs.isEmpty()) {
            for (String key : mEmptyPwdConnectDevs.keySet()) {
                DeviceWrapper wrapper = mEmptyPwdConnectDevs.get(key);
                if (wrapper != null) {
                    wrapper.release();
                }
            }
            mEmptyPwdConnectDevs.clear();
        }
    }

    /**
     * 页面活跃状态变化：活跃时检查待升级固件，并同步给NVR更新对象
     */
    public void onActiveChanged(boolean isActive) {
        // Becoming active re-offers the first pending forced firmware upgrade and lets the NVR
        // helper know whether the page has focus.
        if (isActive) {
            checkUpgradeFW(null);
        }
        if (mNVRUpdateHelper != null) {
            mNVRUpdateHelper.setFocus(isActive);
        }
    }

    /**
     * 处理一个需要连接的设备
     *
     * @param deviceWrapper 需要处理的设备
     */
    public void handleAttachList(final DeviceWrapper deviceWrapper) {
        // Only devices put into the list by handleRefreshList and not yet attached get through, so
        // repeated bind calls for the same row do this work once per refresh.
        if (!mAttachList.contains(deviceWrapper)) {
            JALog.d(TAG, () -> "already attach: " + deviceWrapper.getInfo().getEseeid());
            return;
        }
        mAttachList.remove(deviceWrapper);
        JALog.d(TAG, () -> "Attach: " + deviceWrapper.getInfo().getEseeid());
        // Unread counts are skipped in local mode and for devices whose alarm helper does not
        // support shared counts.
        if (!sLocalMode && deviceWrapper.getAlarm().isSupportContainsShare()) {
            deviceWrapper.getAlarm().checkUnreadCount(new CommandResultListener() {
                @Override
                public void onCommandResult(String connectKey, int resultCode, int channel) {
                    if (mListener != null) {
                        mListener.onListViewCallback(createViewCommand(deviceWrapper, 0, NOTIFY_LIST_ITEM, 0));
                    }
                    // Thumbnails are only refreshed for devices that have connected before and are
                    // not triple-camera devices, and not again within 300000 ms (five minutes) of
                    // the last update. For example, an update two minutes ago skips the loop.
                    if (deviceWrapper.hasConnectedBefore() && !deviceWrapper.isTripleCameraDevice()) {
                        long lastUpdateTime = deviceWrapper.getAlarm().getLastUpdateMessageThumbTimestamp();
                        if (lastUpdateTime != 0 && (System.currentTimeMillis() - lastUpdateTime) <= 300000L) {
                            return;
                        }
                        // Requests one thumbnail per channel; each result redraws the row with its
                        // own channel number.
                        for (int i = 0; i < deviceWrapper.getChannelCount(); i++) {
                            deviceWrapper.getAlarm().tryUpdateThumb(new CommandResultListener() {
                                @Override
                                public void onCommandResult(String connectKey, int resultCode, int channel) {
                                    if (mListener != null) {
                                        mListener.onListViewCallback(createViewCommand(deviceWrapper, 0, NOTIFY_LIST_ITEM, channel));
                                    }
                                }
                            }, i);
                        }
                    }

                }
            }, false);
        }
        // Runs for every device. The row is redrawn only on a non-negative result, and devices
        // that are not pre-connected, which connectDevice never connects, handle their 4G query
        // here.
        deviceWrapper.checkOnlineStatus((connectKey, resultCode, channel) -> {
            if (resultCode >= 0 && mListener != null) {
                mListener.onListViewCallback(createViewCommand(deviceWrapper, 0, NOTIFY_LIST_ITEM, 0));
            }
            if (!deviceWrapper.isPreConnect()) {
                WaitParam param = getWaitParam(connectKey);
                boolean needQueryLte = false;
                // Consumes the flag seeded in handleRefreshList, so only the first result after a
                // refresh also asks for bought 4G package details.
                if (param.promptLTEFlowPeriod >= 0) {
                    needQueryLte = true;
                    param.promptLTEFlowPeriod = -1;
                }
                if (deviceWrapper.getLTE().isSupport()) {
                    queryLteTraffic(deviceWrapper, false, needQueryLte);
                }
            }
        });


        JALog.d(TAG, () -> "handleAttachList: " + deviceWrapper.isIPDDNSDev() + ", " + deviceWrapper.isDemo());
        // IP/DDNS and demo devices skip the help center lookup. For the rest, a user setting that
        // hides online support forces service support off whatever the lookup says.
        if (!deviceWrapper.isIPDDNSDev() && !deviceWrapper.isDemo()) {
            HelpCenterUtils.getInstance().getAndCheckSupportSdk(mActivity.getApplicationContext(), deviceWrapper.getInfo().getEseeid(), supportSdk -> {
                JALog.d(TAG, () -> "handleAttachList: " + deviceWrapper.getUID());
                deviceWrapper.setSupportServiceSdk(JAODMManager.mJAODMManager.getJaGeneral().getUserSettings().isHideOnlineKf() ? false : supportSdk);
                CloudRefreshEvent.getInstance().notifyCustomerStoreRefreshResult(deviceWrapper.getUID(), checkSupportStore(deviceWrapper));
                if (mListener != null) {
                    mListener.onListViewCallback(createViewCommand(deviceWrapper, 0, NOTIFY_LIST_ITEM, 0));
                }
            });
        }

        // The banner prompt needs a result of 1 together with a true value. The second argument is
        // cast straight to boolean, so the cloud helper must pass a Boolean there.
        if (deviceWrapper.getCloud().shouldCheckExperienceStatus()) {
            deviceWrapper.getCloud().updateCloudBannerType(new JAResultListener<Integer, Object>() {
                @Override
                public void onResultBack(Integer integer, Object oBject, IOException e) {
                    if (1 == integer && (boolean) oBject) {
                        if (mListener != null) {
                            mListener.onListViewCallback(createViewCommand(deviceWrapper, integer, SHOW_CLOUD_BANNER_PROMPT, 0));
                        }
                    }
                }
            });
        }

    }

    /**
     * Returns a store or service URL for the device, or an empty string. It looks up the device's
     * company in the help center cache, then scans that company's app services from last to first
     * for one of two platform kinds. The first kind starts a marketing list request and may return
     * its http URL. The second returns its http URL or an empty string. Because of the instance
     * latches, later calls return an empty string.
     */
    public String checkSupportStore(DeviceWrapper deviceWrapper) {
        if (mActivity == null || mActivity.isFinishing()) {
            return "";
        }
        SupportCenterInfo.DeviceBelongListBean deviceTypeCompanyInfo = HelpCenterInfoCache.getInstance().cache(mActivity).getSingleDeviceCompanyInfo(deviceWrapper.getUID());
        if (deviceTypeCompanyInfo == null) {
            return "";
        }
        List<AppServiceInfo> appService = HelpCenterInfoCache.getInstance().cache(mActivity).getAppServiceInfo(area, deviceTypeCompanyInfo.getCompany_id() + "");
        if (appService == null) {
            return "";
        }
        if (appService != null && !appService.isEmpty()) {
            for (int i = appService.size() - 1; i >= 0; i--) {
                AppServiceInfo appServiceInfo = appService.get(i);
                // An entry of this kind ends the scan even when the latches stop the request, so
                // earlier entries in the list are never examined after it.
                if (appServiceInfo.getPlatform_type() == 3 && appServiceInfo.getPlatform_source() == 11 && appServiceInfo.getPlatform_config() != null) {
                    if (!TextUtils.isEmpty(appServiceInfo.getPlatform_config().getAppId()) && !isRequestShopLine && !isRequest) {
                        isRequestShopLine = true;
                        isRequest = true;
                        SLApiManager.getInstance().getMarketingList(appServiceInfo.getPlatform_config().getAppId(), null);
                        if (!TextUtils.isEmpty(appServiceInfo.getPlatform_config().getReqUrl()) && appServiceInfo.getPlatform_config().getReqUrl().startsWith("http")) {
                            return appServiceInfo.getPlatform_config().getReqUrl();
                        }
                    }
                    break;
                } else if (appServiceInfo.getPlatform_type() == 2 && appServiceInfo.getPlatform_source() == 4 && appServiceInfo.getPlatform_config() != null && !isRequestODM) {
                    isRequestODM = true;
                    isRequest = true;
                    if (!TextUtils.isEmpty(appServiceInfo.getPlatform_config().getReqUrl()) && appServiceInfo.getPlatform_config().getReqUrl().startsWith("http")) {
                        return appServiceInfo.getPlatform_config().getReqUrl();
                    } else {
                        return "";
                    }
                }
            }
            return "";
        } else {
            return "";
        }

    }


    /**
     * 处理网络变化
     *
     * @param list     需要重新连接的设备列表
     * @param callback 重新连接之后的回调
     */
    public void handleNetworkChanged(List<DeviceWrapper> list, OptionSessionCallback callback) {
        // Reuses connectDevice for each device: pre-connected devices reconnect their idle
        // channels and the others are disconnected.
        for (DeviceWrapper wrapper : list) {
            connectDevice(wrapper, callback);
        }
    }

    /**
     * 处理刷新列表
     *
     * @param list     需要重新连接的设备列表
     * @param callback 重新连接之后的回调
     */
    public void handleRefreshList(Context context, List<DeviceWrapper> list, OptionSessionCallback callback) {
        // Order matters. The attach list is replaced first, per-device checks and connections
        // follow, and the checked flags are only set after the loop because checkCloudList and
        // checkFirmware read them. An empty list returns right after clearing the attach list,
        // leaving the flags untouched and skipping the sync and popup steps.
        JALog.i(TAG, "[handleRefreshList] list size " + list.size());
        mAttachList.clear();
        mAttachList.addAll(list);
        if (list.isEmpty()) {
            return;
        }
        boolean hasCardSupportAI = false;
        for (DeviceWrapper wrapper : list) {
            // IP/DDNS devices get no cloud or firmware checks and no pending 4G flag, but they are
            // still connected below.
            if (!wrapper.isIPDDNSDev()) {
                checkCloudList(wrapper);
                checkFirmware(wrapper);
                if (wrapper.getLTE().isSupport()) {
                    WaitParam param = getWaitParam(wrapper.getDevice().getConnectKey());
                    // Zero marks the 4G flow query as pending; the first connect, option or
                    // failure result consumes it and also asks for bought package details.
                    param.promptLTEFlowPeriod = 0;
                }

                if (wrapper.isMGDevice() && wrapper.getDevice() != null
                        && wrapper.getDevice().getProperty() != null
                        && wrapper.getDevice().getProperty() instanceof MGProperty) {
                    MGProperty property = (MGProperty) wrapper.getDevice().getProperty();
                    property.refreshDeviceBaseDeviceInfo();
                    property.refreshDeviceOnlineState();
                }
            }
            // Registering this helper lets handleConnectStatus catch authentication failures on
            // exclusive 4G devices.
            wrapper.getDevice().getConnector().setConnectStatusCallback(this);

            connectDevice(wrapper, callback);
            forceCheckDeviceLtePackage(wrapper);

            // Stops at the first channel whose AI package is in service; one such channel anywhere
            // in the list turns the cached AI service flag on.
            for (int i = 0; i < wrapper.getChannelCount(); i++) {
                if (wrapper.getAIHelper().getAISimpleState(i) == AIPackageServiceStatus.IN_SERVICE) {
                    hasCardSupportAI = true;
                    break;
                }
            }

        }
        HabitCache.setAIServiceEnable(hasCardSupportAI);
        mIsCloudChecked = true;
        mIsNVRFixChecked = true;
        // Dereferences the helper created by the non-simple init.
        if (mNVRUpdateHelper.isShouldCheck()) {
            mNVRUpdateHelper.checkDeviceShouldUpdate(0);
        }
        HelpCenterUtils.getInstance().getAllCompanyIdsRefreshTask(mActivity.getApplicationContext(),
                companyIds -> CloudBootPageManager.checkDeviceShouldShowCloudBootPage(list), null);
        // After company ids refresh, each device's custom config is reloaded and only rows whose
        // service support changed are redrawn.
        HelpCenterUtils.getInstance().getAllCompanyIdsRefreshTaskByCompanyIDs(mActivity.getApplicationContext(), companyIdList -> {
            if (mActivity != null && mActivity.getApplicationContext() != null) {
                for (DeviceWrapper wrapper : list) {
                    boolean oldSupport = wrapper.getCustomConfig().supportService();
                    CustomConfigInfo customConfigInfo = HelpCenterUtils.getInstance().getCustomConfigInfoByEseeId(mActivity.
                            getApplicationContext(), wrapper.getInfo().getEseeid());
                    wrapper.getCustomConfig().updateCustomInfo(customConfigInfo);
                    boolean newSupport = wrapper.getCustomConfig().supportService();
                    if (mListener != null && (oldSupport != newSupport)) {
                        mListener.onListViewCallback(createViewCommand(wrapper, 0, NOTIFY_LIST_ITEM, 0));
                    }
                }
            }

        }, null);

        EseeidPixelChangeConfigUtil.refreshPixelConfig(list);
        UserDeviceInfoHelper.refreshUserDeviceInfo(null);

        // The sync is throttled to once every 30 seconds; see syncTempDeviceToServer.
        syncTempDeviceToServer();
        updateUnreadCountUi();

        queryOperation(context, list);
    }

    /**
     * 操作位查询
     */
    private void queryOperation(Context context, List<DeviceWrapper> list) {
        // Runs once per helper instance, on the first non-empty refresh; a failed slot query is
        // ignored and not retried.
        if (mHasFirstLoadSucceed || list.isEmpty()) {
            return;
        }
        mHasFirstLoadSucceed = true;
        OperationSlotHelper slotHelper = new OperationSlotHelper(context);
        slotHelper.handleOperationSlot("homePopup", new CommonCallBack<ListOperationSlotInfo.SlotInfo>() {
            @Override
            public void onSuccess(ListOperationSlotInfo.SlotInfo result) {
                if (result != null && mListener != null) {
                    mListener.onListViewCallback(createViewCommand(null, 0, SHOW_OPERATION_DIALOG, 0, result));
                }
            }

            @Override
            public void onError(int errorCode, String error) {

            }
        });
    }

    private void forceCheckDeviceLtePackage(DeviceWrapper wrapper) {
        // Only applies when the configuration enables 4G trial packages, and only to 4G devices on
        // package type 2 that have no usable package after the trial.
        if (!JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()) {
            return;
        }
        LTEAPI lteAPI = wrapper.getLTE();
        if (lteAPI.isSupport() && lteAPI.getPackageType() == 2
                && !lteAPI.hasCanUsePackAfterOnTrial()) {
            JALog.d(TAG, () -> "forceCheckDeviceLtePackage: " + wrapper.getUID());
            lteAPI.judgePackageListChange(false, new CommandResultListener() {
                @Override
                public void onCommandResult(String connectKey, int resultCode, int channel) {
                    // A positive result means the package list changed, so only then is the row
                    // redrawn.
                    if (resultCode > 0) {
                        JALog.d(TAG, () -> "forceCheckDeviceLtePackage: change " + wrapper.getUID());
                        if (mListener != null) {
                            mListener.onListViewCallback(createViewCommand(wrapper, 0, NOTIFY_LIST_ITEM, 0));
                        }
                    }
                }
            });
        }
    }


    /**
     * 获取广告
     */
    public void getAD(final Context context, final int adType) {
        // The top banner is fetched only until it succeeds from the position data source. After
        // that the stored mAD1 is replayed, or an empty result is reported when it is null.
        if (mIsADGot) {
            if (mListener != null) {
                if (mAD1 == null) {
                    mListener.onListViewCallback(createViewCommand(null, RESULT_SUCCEED, AD_EMPTY_OR_FAILED, 0));
                } else {
                    mListener.onListViewCallback(createViewCommand(null, RESULT_SUCCEED, AD_AVAILABLE, 0, mAD1, "top"));
                }
            }
        } else {

            // The activity is cast to LifecycleOwner, so init must have been given an activity
            // that implements it.
            ShoplineDataManager.getInstance().getDataByPositionAsync((LifecycleOwner) mActivity, "device_list_top", new ShoplineDataManager.OnGetShoplineDataListener() {
                @Override
                public void onGetShoplineData(ShoplineData data) {
                    if (data != null && data.getItems() != null) {
                        // If an earlier answer already built the banner, this one is dropped.
                        if (mIsADGot) {
                            return;
                        }
                        // The banner items are read from the helper's own cache rather than from
                        // the data argument, which only decides whether to proceed.
                        List<ShoplineItem> items = ShoplineItemHelper.getItemsMainTopBanner();
                        if (items != null && !items.isEmpty()) {
                            if (mTopAdList == null) {
                                mTopAdList = new ArrayList<>();
                            }
                            mTopAdList.clear();
                            for (ShoplineItem item : items) {
                                ADInfo.DataBean dataBean = new ADInfo.DataBean();
                                dataBean.setADImageUrl(item.getImage());
                                if (item.getLink() != null) {
                                    dataBean.setADSkipUrl(item.getLink().getUrl());
                                }
                                dataBean.setAdvType(1000);
                                dataBean.setExDur(System.currentTimeMillis());
                                dataBean.setPosition(1);
                                if (item.getTitle() != null && !item.getTitle().isEmpty()) {
                                    dataBean.setTitle(item.getTitle());
                                }
                                mTopAdList.add(dataBean);
                            }
                            // The ADInfo wrapper is reused across answers and only its data list
                            // is swapped.
                            if (mAD1 == null) {
                                mAD1 = new ADInfo();
                            }
                            mAD1.setData(mTopAdList);
                            if (mListener != null) {
                                mListener.onListViewCallback(createViewCommand(null, RESULT_SUCCEED, AD_AVAILABLE, 0, mAD1, "top"));
                            }
                            mIsADGot = true;
                        }


                    }

                }
            });

            // Requested in parallel with the position data. This path never sets mIsADGot, so a
            // position-data answer arriving later still replaces its banner, and a later getAD
            // call requests again.
            EseeUserApi.getAdvertisementUrl(null, "eseecloud_deviceList",
                    new IHttpObserver<LoginUserInfo>() {
                        @Override
                        public void onHttpSuccess(String baseUrl, LoginUserInfo userInfo) {
                            if (mIsADGot) {
                                return;
                            }
                            if (userInfo.getList() == null || userInfo.getList().isEmpty()) {
                                if (mListener != null) {
                                    mListener.onListViewCallback(createViewCommand(null, -1, AD_EMPTY_OR_FAILED, 0));
                                }
                                return;
                            }
                            if (mTopAdList == null) {
                                mTopAdList = new ArrayList<ADInfo.DataBean>();
                            }
                            mTopAdList.clear();
                            for (int i = 0; i < userInfo.getList().size(); i++) {
                                LoginUserInfo.AdvUrlClass aw = userInfo.getList().get(i);
                                // When a device list cache exists, type 2 ads need a cloud-capable
                                // device and type 1 ads need a 4G device. For example, a user with
                                // no 4G devices never sees type 1 entries.
                                if (!TextUtils.isEmpty(HabitCache.getDeviceListCache()) && 2 == aw.getAdv_type()) {
                                    if (!HabitCache.getSupportCloudDevice()) {
                                        continue;
                                    }
                                } else if (!TextUtils.isEmpty(HabitCache.getDeviceListCache()) && 1 == aw.getAdv_type()) {
                                    if (!HabitCache.getSupport4GDevice()) {
                                        continue;
                                    }
                                }
                                ADInfo.DataBean data = new ADInfo.DataBean();
                                data.setADImageUrl(aw.getImg_loadurl());
                                data.setADSkipUrl(aw.getImg_skipurl());
                                data.setAdvType(aw.getAdv_type());
                                data.setAdvType(1001);
                                data.setExDur(System.currentTimeMillis());
                                data.setPosition(1);
                                mTopAdList.add(data);
                            }

                            if (mAD1 == null) {
                                mAD1 = new ADInfo();
                            }
                            mAD1.setData(mTopAdList);

                            if (mListener != null) {
                                mListener.onListViewCallback(createViewCommand(null, RESULT_SUCCEED, AD_AVAILABLE, 0, mAD1, "top"));
                            }
                        }

                        @Override
                        public void onHttpError(String baseUrl, int errCode, HttpError error) {
                            if (mListener != null) {
                                mListener.onListViewCallback(createViewCommand(null, -1, AD_EMPTY_OR_FAILED, 0));
                            }
                        }
                    });
        }

        // The bottom ad is only requested when adType is 2 and is cached through mIsAD2Got.
        if (adType == 2) {
            if (mIsAD2Got) {
                if (mListener != null) {
                    if (mBottomAdList == null) {
                        mListener.onListViewCallback(createViewCommand(null, RESULT_SUCCEED, AD_EMPTY_OR_FAILED, 0));
                    } else {
                        mListener.onListViewCallback(createViewCommand(null, RESULT_SUCCEED, AD_AVAILABLE, 0, mAD2, "bottom"));
                    }
                }
            } else {
                EseeUserApi.getAdvertisementUrl(null, "eseecloud_deviceList2",
                        new IHttpObserver<LoginUserInfo>() {
                            @Override
                            public void onHttpSuccess(String baseUrl, LoginUserInfo userInfo) {
                                if (mIsAD2Got) {
                                    return;
                                }
                                // Set before the emptiness check, so an empty answer is also
                                // cached and replayed as empty.
                                mIsAD2Got = true;
                                if (userInfo.getList() == null || userInfo.getList().isEmpty()) {
                                    if (mListener != null) {
                                        mListener.onListViewCallback(createViewCommand(null, -1, AD_EMPTY_OR_FAILED, 0));
                                    }
                                    return;
                                }
                                // A fresh list each time, so a replay reads exactly what the last
                                // successful answer held.
                                mBottomAdList = new ArrayList<ADInfo.DataBean>();
                                for (int i = 0; i < userInfo.getList().size(); i++) {
                                    LoginUserInfo.AdvUrlClass aw = userInfo.getList().get(i);
                                    if (!TextUtils.isEmpty(HabitCache.getDeviceListCache()) && 2 == aw.getAdv_type()) {
                                        if (!HabitCache.getSupportCloudDevice()) {
                                            continue;
                                        }
                                    } else if (!TextUtils.isEmpty(HabitCache.getDeviceListCache()) && 1 == aw.getAdv_type()) {
                                        if (!HabitCache.getSupport4GDevice()) {
                                            continue;
                                        }
                                    }
                                    ADInfo.DataBean data = new ADInfo.DataBean();
                                    data.setADImageUrl(aw.getImg_loadurl());
                                    data.setADSkipUrl(aw.getImg_skipurl());
                                    data.setAdvType(aw.getAdv_type());
                                    data.setExDur(System.currentTimeMillis());
                                    data.setPosition(14);
                                    mBottomAdList.add(data);
                                }
                                mAD2 = new ADInfo();
                                mAD2.setData(mBottomAdList);
                                if (mListener != null) {
                                    mListener.onListViewCallback(createViewCommand(null, RESULT_SUCCEED, AD_AVAILABLE, 0, mAD2, "bottom"));
                                }
                            }

                            @Override
                            public void onHttpError(String baseUrl, int errCode, HttpError error) {
                                if (mListener != null) {
                                    mListener.onListViewCallback(createViewCommand(null, -1, AD_EMPTY_OR_FAILED, 0));
                                }
                            }
                        });
            }
        }
    }

    /**
     * 返回是否需要显示免费试用云存弹窗（4G设备不显示）
     */
    private boolean shouldShowFreeTrialDialog(DeviceWrapper wrapper) {
        // No dialog for 4G devices, LV or VN devices, devices without cloud support, or when the
        // cloud store is disabled. A channel-0 cloud package with days left also blocks it.
        boolean result = false;
        if (wrapper.getLTE().isSupport()) {
            return result;
        }
        if (!wrapper.isVnDevice() && !wrapper.isLvDevice() && wrapper.getCloud().isSupport() && HabitCache.enableCloudStore()) {
            //云存仍有剩余天数，不弹窗
            LocalCloudServiceInfo info = wrapper.getCloud().getCloudInfo(0);
            if (info != null && info.getTotalLeftDay() > 0) {
                return result;
            }
            //读取弹窗时间
            // 1.无弹窗时间：无绑定时间时弹窗，否则绑定时间与当前时间相隔超过14天弹窗
            // 2.有弹窗时间：与上次弹窗相隔不少于8天弹窗
            long lastTime = HabitCache.getDeviceListFreeTrialDialogLastShowTime() / 1000;
            long currentTime = System.currentTimeMillis() / 1000;
            if (lastTime <= 0) {
                String bindTimeStr = UserCache.getInstance().getUserDevBindTime();
                long deviceLastBindTime = -1;
                List<LoginUserInfo.DeviceBindTime> list = JsonUtils.fromJsonToList(bindTimeStr, LoginUserInfo.DeviceBindTime.class);
                if (list != null && !list.isEmpty()) {
                    // If the device appears more than once in the bind list, the last entry wins.
                    // A value that fails to parse leaves -1, which counts as never bound and shows
                    // the dialog.
                    for (LoginUserInfo.DeviceBindTime time : list) {
                        if (time.getEseeid().equals(wrapper.getUID())) {
                            try {
                                deviceLastBindTime = Long.parseLong(time.getDeviceLastBindTime());
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                if (deviceLastBindTime == -1) {
                    result = true;
                } else {
                    // For example, a device bound 20 natural days ago gives 20 > 14 and shows the
                    // dialog, while one bound 10 days ago does not.
                    result = DateUtil.getNaturalDaysBetween(currentTime * 1000L, deviceLastBindTime * 1000L) > 14;
                }
            } else {
                // Once the dialog has been shown anywhere, the bind time no longer matters. For
                // example, 8 natural days since the last showing is enough, and 7 is not.
                result = DateUtil.getNaturalDaysBetween(currentTime * 1000L, lastTime * 1000L) >= 8;
            }
        }
        return result;
    }

    /**
     * Requests the bottom ad again on every call and keeps the result in mAD3, with the same
     * per-type filtering as getAD but no caching flag.
     */
    public void getBottomAd(final Context context) {
        EseeUserApi.getAdvertisementUrl(null, "eseecloud_deviceList2",
                new IHttpObserver<LoginUserInfo>() {
                    @Override
                    public void onHttpSuccess(String baseUrl, LoginUserInfo userInfo) {
                        if (userInfo.getList() == null || userInfo.getList().isEmpty()) {
                            mListener.onListViewCallback(createViewCommand(null, -1, AD_EMPTY_OR_FAILED, 0));
                            return;
                        }
                        mAdBottomList = new ArrayList<ADInfo.DataBean>();
                        for (int i = 0; i < userInfo.getList().size(); i++) {
                            LoginUserInfo.AdvUrlClass aw = userInfo.getList().get(i);
                            if (!TextUtils.isEmpty(HabitCache.getDeviceListCache()) && 2 == aw.getAdv_type()) {
                                if (!HabitCache.getSupportCloudDevice()) {
                                    continue;
                                }
                            } else if (!TextUtils.isEmpty(HabitCache.getDeviceListCache()) && 1 == aw.getAdv_type()) {
                                if (!HabitCache.getSupport4GDevice()) {
                                    continue;
                                }
                            }
                            ADInfo.DataBean data = new ADInfo.DataBean();
                            data.setADImageUrl(aw.getImg_loadurl());
                            data.setADSkipUrl(aw.getImg_skipurl());
                            data.setExDur(System.currentTimeMillis());
                            data.setPosition(14);
                            mAdBottomList.add(data);
                        }
                        mAD3 = new ADInfo();
                        mAD3.setData(mAdBottomList);
                        mListener.onListViewCallback(createViewCommand(null, RESULT_SUCCEED, AD_AVAILABLE, 0, mAD3, "bottom"));
                    }

                    @Override
                    public void onHttpError(String baseUrl, int errCode, HttpError error) {
                        mListener.onListViewCallback(createViewCommand(null, -1, AD_EMPTY_OR_FAILED, 0));
                    }
                });
    }

    //判断当前是否是主线程
    public boolean isMainThread() {
        // True when the calling thread's looper is the main looper; threads without a looper
        // compare against null and get false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private void checkCloudList(final DeviceWrapper wrapper) {
        // Only pre-connected cloud-capable devices are checked, and nothing happens in local mode.
        if (sLocalMode || !wrapper.isPreConnect() || !wrapper.getCloud().isSupport()) {
            return;
        }

        // The bought-channel array is fetched at most once per call and shared by the three blocks
        // below.
        JSONArray alist = null;
        if (!mOfflineCloudDeviceExist) {
            alist = wrapper.getCloud().getBoughtChannel(false);
            if (alist.length() > 0) {
                // The first pre-connected, not-new device that has bought channels and looks
                // offline turns the flag on, and later devices skip the lookup.
                if (wrapper.isLookAsOffline() && !wrapper.isNew()) {
                    mOfflineCloudDeviceExist = true;
                }
            }
        }

        if (wrapper.isNew()) {
            if (alist == null) {
                alist = wrapper.getCloud().getBoughtChannel(false);
            }
            // New devices that already have bought channels, and were not shared to the user, get
            // their cloud service bound automatically. Success marks a later sync of the server
            // cloud state to the device, and failure raises the auto-bind failed prompt.
            if (alist.length() > 0 && !wrapper.isFromShare()) {
                wrapper.getCloud().operate(true, false, new JAResultListener<Integer, BaseInfo>() {
                    @Override
                    public void onResultBack(Integer result, BaseInfo info, IOException e) {
                        if (result == 1) {
                            getWaitParam(wrapper.getDevice().getConnectKey()).autoBindCloud = 0;
                        } else {
                            if (mListener != null) {
                                mListener.onListViewCallback(createViewCommand(wrapper, 0, SHOW_AUTO_BIND_CLOUD_FAILED_PROMPT, 0));
                            }
                        }
                    }
                }, null);
            }
            // Fewer bought channels than device channels leaves room to migrate cloud service, so
            // the migration check is queued for the next successful connection.
            if (alist.length() < wrapper.getChannelCount()) {
                WaitParam param = getWaitParam(wrapper.getDevice().getConnectKey());
                param.promptMigrateCloud = 0;
            }
        }

        // First refresh only: marks the motion prompt when any channel is bought and always marks
        // the cloud period query.
        if (!mIsCloudChecked) {
            WaitParam param = getWaitParam(wrapper.getDevice().getConnectKey());
            if (alist == null) {
                alist = wrapper.getCloud().getBoughtChannel(false);
            }
            if (alist.length() > 0) {
                param.promptMotionStatus = 0;
            }
            // Without a reward ad, the promotion is only marked when nothing is bought or more
            // than one channel is unbought. For example, a 4-channel device with 2 bought gives 2
            // < 3 and is marked, while 3 bought is not.
            if (mRewardAD == null) {
                if (alist.length() == 0
                        || alist.length() < wrapper.getChannelCount() - 1) {
                    param.promptCloudPromotion = 1;
                }
            } else {
                param.promptCloudPromotion = 1;
            }
            param.promptCloudPeriod = 0;
        }
    }

    private void checkFirmware(DeviceWrapper deviceWrapper) {
        // Firmware candidates are only gathered on the first refresh, and ids the user muted
        // through the no-remind list are skipped.
        if (mIsNVRFixChecked) {
            return;
        }
        List<String> idList = JsonUtils.fromJsonToStringList(HabitCache.getNoRemindFWUpgrade());
        if (deviceWrapper.isNVR()) {
            // Devices shared to the user are skipped. The rest go to the NVR helper with status -1
            // and never enter mCheckFWMap.
            if (!deviceWrapper.isFromShare()) {
                if (idList != null && idList.contains(deviceWrapper.getUID())) {
                    return;
                }
                if (mNVRUpdateHelper != null) {
                    DeviceNvrUpdateInfo nvrUpdateInfo = new DeviceNvrUpdateInfo();
                    nvrUpdateInfo.setDeviceId(deviceWrapper.getInfo().getEseeid());
                    nvrUpdateInfo.setDeviceName(deviceWrapper.getInfo().getNickname());
                    nvrUpdateInfo.setStatus(-1);
                    mNVRUpdateHelper.add2CheckList(nvrUpdateInfo);
                }
            }
        } else {
            // Only pre-connected devices qualify, and a device shared to the user also needs share
            // permission bit 1 << 3.
            if (!deviceWrapper.isPreConnect() || (deviceWrapper.isFromShare()
                    && !deviceWrapper.getShare().isAllow(1 << 3))) {
                return;
            }

            if (idList != null && idList.contains(deviceWrapper.getUID())) {
                return;
            }
            // Single-channel devices that are not LV devices are left out. Everything else gets an
            // empty placeholder that holds the batch back until options fill it or a failure
            // removes it.
            if (deviceWrapper.getChannelCount() == 1 && !deviceWrapper.isLvDevice()) {
                return;
            } else {
                mCheckFWMap.put(deviceWrapper.getUID(), new DeviceFWInfo());
            }
        }
    }

    private void connectDevice(DeviceWrapper wrapper,
                               OptionSessionCallback callback) {
        JALog.i(TAG, "[connectDevice] " + wrapper.getUID() + ", pre-connect: " + wrapper.isPreConnect());
        // A pre-connected device has up to four of its channels kept connected. Any other device
        // is only disconnected, and only when channel 0 is not already disconnected.
        if (wrapper.isPreConnect()) {
            int channelCount = wrapper.getChannelCount() == 1 ? 1 : 4;// 多通道设备最多只连4个通道
            for (int i = 0; i < channelCount; i++) {
                MonitorCamera camera = wrapper.getDevice().getCamera(i);
                // A missing camera ends the whole method, so later channels are not visited
                // either.
                if (camera == null) {
                    return;
                }
                // A channel 0 that is already connected fires no new connect callback, so options
                // and the success prompts are handled here directly.
                if (i == 0 && camera.isConnected()) {
                    getDeviceOptionsIfCan(wrapper, callback);//已连接时未获取Option立即获取
                    handleConnectSuccess(wrapper);
                }
                if (i == 0 && (camera.isConnected() || camera.isOffline())) {
                    if (wrapper.getLTE().isSupport()) {
                        JALog.d(TAG, () -> "queryLteTrafficIfCan[" + wrapper.getUID() + "]");
                        queryLteTraffic(wrapper, false, false);
                    }
                }
                // This runs on each pass of the channel loop, so a VN device has its bound cloud
                // info queried once per channel visited.
                if (wrapper.isVnDevice()) {
                    queryBoundCloudInfo(wrapper);
                }
                if (camera.isConnected()) {
                    JALog.i(TAG, "[connectDevice] isConnected: " + wrapper.getUID() + ", channel: " + i);
                    // LV devices can be connected while showing another state; they are switched
                    // to online and the row is redrawn.
                    if (wrapper.getConnectDescription() != SrcStringManager.SRC_myDevice_online
                            && wrapper.isLvDevice()) {//lv设备已连接时更新为在线显示
                        wrapper.setConnectDescription(SrcStringManager.SRC_myDevice_online);
                        if (mListener != null) {
                            mListener.onListViewCallback(createViewCommand(wrapper, 0, NOTIFY_LIST_ITEM, 0));
                        }
                    }
                } else if (!camera.isConnecting()) {
                    JALog.i(TAG, "[connectDevice] isConnecting: " + wrapper.getUID() + ", channel: " + i);
                    // A 4G device that is traffic-limited or running on another SIM card is not
                    // connected; it is forced offline and shown as offline instead.
                    boolean isLimitFlow = false;
                    if ((wrapper.getLTE().isLimitTraffic() != null
                            && wrapper.getLTE().isLimitTraffic())) {
                        isLimitFlow = true;
                    }
                    if (!wrapper.getLTE().isLimitByUsingOtherCard() && !isLimitFlow) {
                        JALog.i(TAG, "start connect:" + camera.getConnectKey());
                        camera.connect();
                    } else {
                        wrapper.setForceOffline();
                        wrapper.setConnectDescription(SrcStringManager.SRC_myDevice_offline);
                    }
                }
            }
        } else if (!wrapper.getDevice().isDisconnected(0)) {
            wrapper.getDevice().disconnect();
            JALog.i(TAG, "[connectDevice] disconnect: " + wrapper.getUID());
        }
    }

    private void getDeviceOptionsIfCan(DeviceWrapper wrapper, OptionSessionCallback callback) {
        // Skips only IP/DDNS devices on port 80; any other device fetches options when they are
        // neither got nor being fetched.
        if (!wrapper.isIPDDNSDev() || wrapper.getPort() != 80) {
            Options options = wrapper.getDevice().getOptions();
            if (!options.isGot() && !options.isGetting()) {
                performGetDeviceOptions(wrapper, callback);
            }
        }
    }

    public void handleConnectResult(final DeviceWrapper wrapper, int resultCode,
                                    int channel, OptionSessionCallback callback) {
        // Results for devices no longer in the list are dropped before any state is touched.
        DeviceWrapper checkWrapper = DeviceListManager.getDefault().findDevice(wrapper.getInfo().getEseeid());
        if (checkWrapper == null) {
            return;
        }
        wrapper.setConnectStatus(resultCode, channel);
        final MonitorDevice device = wrapper.getDevice();
        boolean shouldRefreshList = false;
        // The description stays 0 unless a case sets it, and 0 means no row update at the end.
        int description = 0;
        JALog.i(TAG, device.getConnectKey() + ": status=" + resultCode);
        switch (resultCode) {
            case 6:
                if (channel == 0) {
                    boolean showDesc = false;
                    // A pre-connected non-NVR device is only shown as online once its options are
                    // known; otherwise the fetch starts and the option callback updates the row
                    // later.
                    if (wrapper.isPreConnect() && !wrapper.isNVR()) {//离线不显示连接在线状态，防止有回调将状态置为连接上
                        showDesc = true;
                    } else {
                        description = SrcStringManager.SRC_myDevice_online;
                        if (wrapper.isNVR()) {
                            showDesc = true;
                        }
                    }
                    // Bought channels mark a later server-to-device cloud sync, which
                    // handleOptionGot runs when options arrive.
                    if (wrapper.getCloud().getBoughtChannel(true).length() > 0) {
                        WaitParam param = getWaitParam(device.getConnectKey());
                        param.autoBindCloud = 0;
                        if (wrapper.isNVR()) {
                            showDesc = true;
                        }
                    }
                    if (showDesc) {
                        Options options = device.getOptions();
                        if (options.isGot()) {//已经获取过能力级
                            description = SrcStringManager.SRC_myDevice_online;
                        } else if (!options.isGetting()) {
                            performGetDeviceOptions(wrapper, callback);
                        }
                    }
                    LTEAPI lte = wrapper.getLTE();
                    // Any 4G restriction, such as open or active traffic limits, pre-speed
                    // limiting, another SIM card or an abnormal card state, overrides the online
                    // text set above.
                    if ((lte.isOpenLimitTraffic() != null
                            && wrapper.getLTE().isOpenLimitTraffic())
                            || lte.isPreSpeedLimited()
                            || lte.isLimitByUsingOtherCard()
                            || lte.isCardStateException()
                            || (lte.isLimitTraffic() != null
                            && lte.isLimitTraffic())) {
                        description = SrcStringManager.SRC_myDevice_offline;//4G限流、限速、使用他卡或卡状态异常时显示离线
                    }
                    handleConnectSuccess(wrapper);
                    uploadDeviceListLogger(wrapper, DeviceListLoggerV2.STATUS_ONLINE, -1);
                    uploadUpdateDeviceLogger(wrapper, DeviceListLoggerV2.STATUS_ONLINE, -1);

                }
                break;
            // Status 10 is shown as a wrong user name or password; the loggers report it only for
            // channel 0.
            case 10:
                description = SrcStringManager.SRC_devicelist_wrong_user_name_password;
                handleConnectFailed(wrapper, resultCode);
                if (channel == 0) {
                    uploadDeviceListLogger(wrapper, DeviceListLoggerV2.STATUS_PWD_ERROR, DeviceListLoggerV2.ERROR_PWD_WRONG);
                    uploadUpdateDeviceLogger(wrapper, DeviceListLoggerV2.STATUS_PWD_ERROR, DeviceListLoggerV2.ERROR_PWD_WRONG);
                }
                break;
            // Status 0 on channel 0 starts fresh loggers, so their connect timing starts from this
            // attempt.
            case 0:
                if (channel == 0) {
                    DeviceListLoggerV2 logger = buildDeviceListLogger(wrapper);
                    mDeviceListLoggerMap.put(wrapper.getDevice().getConnectKey(), logger);
                    mUpdateDeviceLoggerMap.put(wrapper.getDevice().getConnectKey(), buildUpdateDeviceLogger(wrapper));
                }
                break;
            case 2:
            case 3:
            case 9:
            case 11:
                boolean connectFailed = true;
                // A battery device reporting status 9 is shown as dormant unless it is
                // traffic-limited, on another SIM card or in normal mode, and that is not treated
                // as a failure.
                if (wrapper.isBatteryDev()) {
                    if (resultCode == 9) {
                        //电池设备未限流、未使用他卡且非常电模式时显示休眠
                        if (!(wrapper.getLTE().isLimitTraffic() != null && wrapper.getLTE().isLimitTraffic())
                                && !wrapper.getLTE().isLimitByUsingOtherCard()
                                && !wrapper.isNormalMode()) {
                            connectFailed = false;
                            shouldRefreshList = true;
                            description = SrcStringManager.SRC_devicelist_dormancy;
                            uploadDeviceListLogger(wrapper, DeviceListLoggerV2.STATUS_DORMANCY, null);
                            uploadUpdateDeviceLogger(wrapper, DeviceListLoggerV2.STATUS_DORMANCY, null);
                        }
                    } else if (wrapper.isPreConnect() && !wrapper.getAp().isEnable()
                            && device.getConnector().getConnectCount(device.getConnectKey()) <= 2) {
                        reconnectDelay(wrapper);
                        return;
                    }
                } else if (wrapper.isPreConnect()) {
                    int count = device.getConnector().getConnectCount(device.getConnectKey());
                    JALog.d(TAG, () -> "[" + device.getConnectKey() + "] connect count: " + count);
                    // For example, a pre-connected camera failing with status 3 after 2 attempts
                    // is retried. On the third, the count is 3, so it falls through and is shown
                    // offline.
                    if (count <= 2) {
                        reconnectDelay(wrapper);
                        return;
                    }
                    if (resultCode == 9) {//状态9时不判定为断网
                        connectFailed = false;
                    }
                }
                if (connectFailed) {
                    // A new device is shown online the first time it fails and then loses its new
                    // flag, so the next failure shows it offline.
                    if (wrapper.isNew()) {
                        description = SrcStringManager.SRC_myDevice_online;
                        wrapper.setNew(false);
                    } else {
                        description = SrcStringManager.SRC_myDevice_offline;
                    }
                    handleConnectFailed(wrapper, resultCode);
                    uploadDeviceListLogger(wrapper, DeviceListLoggerV2.STATUS_OFFLINE, getErrorStatus(wrapper));
                    uploadUpdateDeviceLogger(wrapper, DeviceListLoggerV2.STATUS_OFFLINE, getErrorStatus(wrapper));
                }
                break;
        }
        // Devices that are not pre-connected ignore statuses 0 and 9 unless a dormant state was
        // just set.
        if (!wrapper.isPreConnect() && (resultCode == 0 || resultCode == 9)
                && !shouldRefreshList) {
            return;
        }
        if (description != 0) {
            // Battery devices always have the description rewritten, even when it did not change.
            if (description != wrapper.getConnectDescription() || wrapper.isBatteryDev()) {
                wrapper.setConnectDescription(description);
            }
            if (mListener != null) {
                mListener.onListViewCallback(createViewCommand(wrapper, 0, NOTIFY_LIST_ITEM, 0));
            }
        }
    }

    private void uploadDeviceListLogger(DeviceWrapper wrapper, int status, Integer errorCode) {
        DeviceListLoggerV2 logger = getDeviceListLogger(wrapper.getDevice().getConnectKey());
        // Only the online status records the success moment; a null errorCode leaves the error
        // field unset.
        if (DeviceListLoggerV2.STATUS_ONLINE == status) {
            logger.connectSuccess();
        }
        logger.status(status);
        if (errorCode != null) {
            logger.errorStatus(errorCode);
        }
        logger.upload();
    }

    private DeviceListLoggerV2 buildDeviceListLogger(DeviceWrapper wrapper) {
        DeviceListLoggerV2 logger = new DeviceListLoggerV2();
        // The logger captures the list size, device id, model, channel count, firmware, network
        // type and device type as they are when the connection starts.
        logger.deviceCnt(DeviceListManager.getDefault().getListSize());
        logger.id(wrapper.getInfo().getEseeid());
        logger.model(wrapper.getModel());
        logger.channelCount(wrapper.getChannelCount());
        logger.startConnect();
        logger.deviceFirmware(wrapper.getFwVersion());
        logger.netType(getNetType(wrapper));
        logger.deviceType(getDeviceType(wrapper));
        String word = wrapper.getInfo().getDevice_password();
        if (!TextUtils.isEmpty(word) && (word.length() >= 3)) {
            logger.word(word.substring(0, word.length() / 3));
        }
        return logger;
    }

    private void uploadUpdateDeviceLogger(DeviceWrapper wrapper, int status, Integer errorCode) {
        UpdateDeviceCompatLogger logger = getUpdateDeviceLogger(wrapper.getDevice().getConnectKey());
        logger.status(status);
        if (errorCode != null) {
            logger.errorStatus(errorCode);
        }
        // A failure while building the extra parameter map is logged, and the upload still happens
        // without it.
        try {
            if (logger.supportSLSReport()) {
                logger.putSLSLogExtraParam(ReportSLSDeviceParamUtils.genDeviceParamMap(wrapper));
            }
        } catch (Exception e) {
            JALog.w(TAG, "uploadUpdateDeviceLogger error!", e);
        }
        logger.upload();
    }

    private UpdateDeviceCompatLogger buildUpdateDeviceLogger(DeviceWrapper wrapper) {
        UpdateDeviceCompatLogger logger = new UpdateDeviceCompatLogger();
        logger.Ability(wrapper.getInfo().getCapabilities(), null);
        logger.DeviceID(wrapper.getInfo().getEseeid());
        logger.ChannelCnt(wrapper.getChannelCount());
        logger.DeviceNetType(getNetType(wrapper));
        String word = wrapper.getInfo().getDevice_password();
        if (!TextUtils.isEmpty(word) && (word.length() >= 3)) {
            logger.word(word.substring(0, word.length() / 3));
        }
        logger.model(wrapper.getModel());
        logger.deviceType(getDeviceType(wrapper));
        return logger;
    }

    /**
     * Retries after 5000 ms on the main looper; destroy cancels it.
     */
    public void reconnectDelay(final DeviceWrapper wrapper) {
        mHandler.postDelayed(() -> {
            if (wrapper != null && wrapper.getDevice() != null) {
                wrapper.getDevice().connect();
            }
        }, 5000);
    }


    private void handleConnectSuccess(final DeviceWrapper wrapper) {
        // Consumes the pending prompts of this connect key in a fixed order; each flag is set to
        // -1 before its prompt so it fires only once.
        WaitParam param = getWaitParam(wrapper.getDevice().getConnectKey());
        if (param.promptCloudUploadStatus >= 0) {
            int cloudBoughtChannel = param.promptCloudUploadStatus;
            param.promptCloudUploadStatus = -1;
            if (mListener != null) {
                mListener.onListViewCallback(createViewCommand(wrapper, 0, SHOW_ENABLE_CLOUD_UPLOAD_PROMPT, cloudBoughtChannel));
            }
        }
        // The buy prompt becomes a migration prompt when the device already has cloud service that
        // can be moved to it.
        if (param.promptBuyCloud >= 0) {
            int channel = param.promptBuyCloud;
            param.promptBuyCloud = -1;
            if (hasCloudCanMigration(wrapper)) {
                if (wrapper.isNew()) {
                    wrapper.setNew(false);
                }
                if (mListener != null) {
                    mListener.onListViewCallback(createViewCommand(wrapper, 0, SHOW_MIGRATE_CLOUD_PROMPT, 0));
                }
            } else {
                if (mListener != null) {
                    mListener.onListViewCallback(createViewCommand(wrapper, 0, SHOW_BUY_CLOUD_PROMPT, channel));
                }
            }
        }
        // The migration check is asynchronous. It prompts migration when services can move, or
        // offers the offline-device migration for plain devices while an offline cloud device
        // exists.
        if (param.promptMigrateCloud >= 0) {
            param.promptMigrateCloud = -1;
            wrapper.getCloud().checkWhetherCanMigrateCloudOrNot(new JAResultListener<Integer, Object>() {
                @Override
                public void onResultBack(Integer integer, Object value, IOException e) {
                    if (value instanceof Boolean && (boolean) value) {
                        if (hasCloudCanMigration(wrapper)) {
                            if (wrapper.isNew()) {
                                wrapper.setNew(false);
                            }
                            if (mListener != null) {
                                mListener.onListViewCallback(createViewCommand(wrapper, integer, SHOW_MIGRATE_CLOUD_PROMPT, 0));
                            }
                        } else if (mOfflineCloudDeviceExist && !wrapper.isLvDevice() && !wrapper.isVnDevice()
                                && !wrapper.getLTE().isSupport()) {
                            if (mListener != null) {
                                mListener.onListViewCallback(createViewCommand(wrapper, integer, SHOW_MIGRATE_OFFLINE_CLOUD_PROMPT, 0));
                            }
                        }
                    }

                }
            });
        }
        if (param.promptCloudPeriod >= 0) {
            param.promptCloudPeriod = -1;
            queryBoundCloudInfo(wrapper);
        }
        // The mapping call runs only before the first successful authentication of this wrapper.
        if (!wrapper.hasConnectedBefore()) {
            //首次认证成功后进行映射
            JALog.d(TAG, () -> "auth success mapping: " + wrapper.getUID());
            wrapper.mapping(null);
        }
    }

    private boolean hasCloudCanMigration(DeviceWrapper wrapper) {
        boolean result = false;
        // Groups never count. LV and VN devices look at idle services, while other devices look at
        // transferable services.
        if (wrapper != null && !wrapper.isGroup()) {
            if (wrapper.isLvDevice() || wrapper.isVnDevice()) {
                List<CloudServiceInfo> idleList = wrapper.getCloud().getIdleServices();
                if (idleList != null && !idleList.isEmpty()) {
                    result = true;
                }
            } else {
                List<TransferableServiceBean> upgradeList = wrapper.getCloud().getTransferableServices();
                if (upgradeList != null && !upgradeList.isEmpty()) {
                    result = true;
                }
            }
        }
        return result;
    }


    private void handleConnectFailed(final DeviceWrapper wrapper, int resultCode) {
        WaitParam param = getWaitParam(wrapper.getDevice().getConnectKey());
        // A reconnect requested by wait4Reconnect is consumed only by status 9; multi-channel
        // devices reconnect with a channel range, single-channel ones reconnect fully.
        if (resultCode == 9 && param.reconnect) {
            param.reconnect = false;
            if (wrapper.getChannelCount() > 1) {
                wrapper.getDevice().connect(0, 3);
            } else {
                wrapper.getDevice().connect();
            }
        }
        // Removing the failed device's placeholder may complete the firmware batch, so the
        // readiness check runs again.
        if (mCheckFWMap.containsKey(wrapper.getInfo().getEseeid())) {
            mCheckFWMap.remove(wrapper.getInfo().getEseeid());
            handleReady2CheckFW();
        }
        if (param.autoBindCloud >= 0) {
            param.autoBindCloud = -1;
        }
        // A pending buy-cloud prompt turns into an offline-cannot-buy prompt.
        if (param.promptBuyCloud >= 0) {
            param.promptBuyCloud = -1;
            if (mListener != null) {
                mListener.onListViewCallback(createViewCommand(wrapper, 0, SHOW_DEVICE_OFFLINE_CANNOT_BUY_CLOUD, 0));
            }
        }

        // On an authentication failure the device is unmapped when it is mapped or its mapping
        // state is unknown; other failures still run the pending cloud and 4G queries.
        if (resultCode == 10) {
            Boolean mapping = wrapper.isMapped();
            if (mapping == null || mapping) {
                JALog.d(TAG, () -> "auth failed unMapping: " + wrapper.getUID());
                wrapper.unMapping(null);
            }
        } else {
            if (param.promptCloudPeriod >= 0) {
                param.promptCloudPeriod = -1;
                queryBoundCloudInfo(wrapper);
            }
            boolean needQueryLte = false;
            if (param.promptLTEFlowPeriod >= 0) {
                param.promptLTEFlowPeriod = -1;
                needQueryLte = true;
            }
            if (wrapper.getLTE().isSupport()) {
                queryLteTraffic(wrapper, false, needQueryLte);
            }
        }
        checkFreeTrialCloud(wrapper);
    }

    private void performGetDeviceOptions(final DeviceWrapper wrapper, OptionSessionCallback callback) {
        // Fetching runs in two stages. This first session reads device info and cloud settings
        // plus extras chosen by device kind. Only when it succeeds does a second session fetch
        // mode and alarm settings, and that second session reports to the caller's callback.
        GetOptionSession session = wrapper.getDevice().getOptions().newGetSession().usePassword().closeAfterFinish().appendDeviceInfo().appendOSSCloudSetting();
        if (!wrapper.isNVR()) {
            session.appendModeSetting();
            // Gateways and binocular devices also read channel status and info, per the note that
            // gateways have external channels.
            if (wrapper.isGateway() || wrapper.isBinocularDevice()) {//网关需要额外获取外接通道
                session.appendLTE().appendChannelStatus().appendChannelInfo().appendCapabilitySet();
                session.appendSystemOperation(false, wrapper.isGateway());
            } else if (wrapper.isTouchNVR()) {
                session.appendChannelStatus().appendChannelInfo().appendCapabilitySet();
            } else {
                if (wrapper.isBatterySingleDoorBellDev()
                        || wrapper.isBatteryDualDoorBellDev()) {
                    session.appendNetAPIStatEvent().appendNetAPIWorkMode();
                }
                session.appendSystemOperation(false).appendCapabilitySet();
                session.appendLTE().appendLteModule().appendFeature();
            }

        } else {
            session.appendChannelStatus().appendChannelInfo()
                    .appendCapabilitySet();
        }
        session.addListener((device, resultCode, errorCode, requestCode) -> {
            if (resultCode == 0) {
                GetOptionSession session1 = device.getOptions().newGetSession();
                session1.usePassword().appendDeviceInfo().appendModeSetting()
                        .appendAlarmSetting().addListener(callback)
                        .closeAfterFinish();
                if (wrapper.getChannelCount() == 1) {
                    String ver = device.getOptions().getVersion();
                    // Version 2.0.0 or newer adds the v2 alarm fields. For example, firmware 2.1.0
                    // makes compareVersions("2.0.0", "2.1.0") at most 0 and appends them, while
                    // 1.9.0 does not.
                    if (ver != null && VersionComparator.compareVersions("2.0.0", ver) <= 0) {
                        session1.appendV2Alarm();
                        if (wrapper.isLensSupportLinkageDevice()) {
                            session1.appendV2LensCtrl(false);
                        }
                    }
                }
                session1.commit();
            } else {
                callback.onSessionListener(device, resultCode, errorCode,
                        requestCode);
            }
        }).autoConnect(false).commit();
    }

    private void getDeviceTFcardInfo(final DeviceWrapper wrapper) {
        // Only pre-connected devices are queried; the row is redrawn whatever the result.
        if (!wrapper.isPreConnect()) {
            return;
        }
        final Options options = wrapper.getDevice().getOptions();
        GetOptionSession session = options.newGetSession().usePassword().closeAfterFinish().appendDeviceInfo().appendTFCardManager(false).addListener(new OptionSessionCallback() {
            @Override
            public void onSessionListener(MonitorDevice device,
                                          int resultCode, int errorCode,
                                          int requestCode) {
                if (mListener != null) {
                    mListener.onListViewCallback(createViewCommand(wrapper, 0, NOTIFY_LIST_ITEM, 0));
                }
                /*设备参数显示未绑定系统时，设置为已绑定*/
                if (resultCode == 0) {
                    if (!wrapper.isTemporaryDev()) {
                        Boolean isBound = device.getOptions().getSystemBound(false);
                        if (isBound != null && !isBound) {
                            device.getOptions().newSetSession().usePassword().systemBound(true).closeAfterFinish().commit();
                        }
                    }
                    // Re-applies the 4G restrictions after a successful read, which can force the
                    // device offline.
                    updateDataLimit4G(wrapper);
                }
            }
        }).autoConnect(false);
        if (wrapper.getChannelCount() == 1) {
            String ver = options.getVersion();
            if (ver != null && VersionComparator.compareVersions("2.0.0", ver) <= 0) {
                session.appendV2System().appendV2Status().appendV2ProductOdmPtz(false).appendV2Alarm();
                if (wrapper.isLensSupportLinkageDevice()) {
                    session.appendV2LensCtrl(false);
                }
            }
        }
        session.commit();
    }


    private void handleReady2CheckFW() {
        // Counts entries that already carry a device serial against the entries still present. The
        // batch is sent only when they match. For example, with three queued devices and two
        // filled, nothing is sent until the third is filled or removed by a failure.
        if (mCheckFWMap.size() == 0) {
            return;
        }
        // A copy of the keys is iterated because callbacks may add or remove entries at the same
        // time.
        Set<String> keys = new HashSet<String>(mCheckFWMap.keySet());
        int count = 0;
        int size = keys.size();
        for (String key : keys) {
            DeviceFWInfo channelInfo = mCheckFWMap.get(key);
            if (channelInfo == null) {
                size--;
            } else if (channelInfo.getDeviceSn() != null) {
                count++;
            }
        }
        final int readyCount = count;
        final int totalSize = size;
        JALog.d(TAG, () -> "[check fw] count: " + readyCount + " size: " + totalSize + ", key_size: " + keys.size());
        if (count == size) {
            DeviceFWInfo[] list = mCheckFWMap.values().toArray(
                    new DeviceFWInfo[0]);
            EseeDeviceApi.checkFWVersion(list, new IHttpObserver<String>() {
                @Override
                public void onHttpSuccess(String baseUrl, String userInfo) {
                    try {
                        List<DeviceCheckFWInfo> infoList = JsonUtils.fromJsonToList(userInfo, DeviceCheckFWInfo.class);
                        if (infoList == null || infoList.isEmpty()) {
                            return;
                        }
                        List<String> idList = null;
                        // Only devices with a new firmware that must be updated are kept, each
                        // serial once, and the list replaces any earlier one.
                        for (DeviceCheckFWInfo info : infoList) {
                            if (info.getNewFirmware() == 1 && info.getForceUpdate() == 1) {
                                if (idList == null) {
                                    idList = new ArrayList<String>();
                                }
                                if (!idList.contains(info.getDeviceSN())) {
                                    idList.add(info.getDeviceSN());
                                }
                            }
                        }
                        if (idList != null && !idList.isEmpty()) {
                            mUpgradeFWList = idList;
                            checkUpgradeFW(null);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    JALog.d(TAG, () -> "[fw_version] baseInfo: " + userInfo);
                }

                @Override
                public void onHttpError(String baseUrl, int errCode, HttpError error) {

                }
            });
            // The batch is cleared as soon as it is sent, so a later placeholder starts a new
            // batch.
            mCheckFWMap.clear();
        }
    }

    /**
     * Sends one device back to the NVR helper with status -1 to start another upgrade attempt.
     */
    public void upgradeNVRFirmwareAgain(DeviceWrapper wrapper) {
        if (mNVRUpdateHelper != null && !TextUtils.isEmpty(wrapper.getInfo().getEseeid())) {
            List<DeviceNvrUpdateInfo> updateInfoList = new ArrayList<DeviceNvrUpdateInfo>();
            DeviceNvrUpdateInfo updateInfo = null;
            updateInfo = new DeviceNvrUpdateInfo();
            updateInfo.setStatus(-1);
            updateInfo.setDeviceName(wrapper.getInfo().getNickname());
            updateInfo.setDeviceId(wrapper.getInfo().getEseeid());
            updateInfoList.add(updateInfo);
            mNVRUpdateHelper.updateNvrFw(updateInfoList, true, 0);
        }
    }

    public void checkUpgradeFW(String deviceId) {
        if (mUpgradeFWList == null || mUpgradeFWList.isEmpty()) {
            return;
        }
        // The given id is dropped first, so passing the id the user just dismissed moves on to the
        // next pending device.
        if (deviceId != null) {
            mUpgradeFWList.remove(deviceId);
        }
        if (mIsFWUpgrading) {
            return;
        }
        mIsFWUpgrading = true;
        // Serials whose device id no longer matches a listed device are dropped. The first that
        // matches is prompted and stays in the list until it is upgraded or dismissed.
        Iterator<String> it = mUpgradeFWList.iterator();
        while (it.hasNext()) {
            String id = it.next();
            String eseeId = DeviceTool.getEseeIdFromSSID(id);
            DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(eseeId);
            if (wrapper == null) {
                it.remove();
            } else {
                mIsFWUpgrading = false;
                if (mListener != null) {
                    mListener.onListViewCallback(createViewCommand(wrapper, 0,
                            FOUND_A_DEVICE_NEED_TO_UPGRADE_FW, 0, id));
                }
                return;
            }
        }
        mIsFWUpgrading = false;
    }

    public void performUpgradeFW(final DeviceWrapper wrapper, final String id) {
        // Refuses to start while another upgrade or check is marked as running.
        if (mIsFWUpgrading) {
            return;
        }
        mIsFWUpgrading = true;
        SetOptionSession sos = wrapper.getDevice().getOptions().newSetSession()
                .usePassword().closeAfterFinish().setTimeout(30 * 1000);
        if (wrapper.getChannelCount() == 1) {
            sos.upgradeFirmware();
        } else {
            sos.upgradeFirmware(false);
        }
        sos.addListener(new OptionSessionCallback() {
            @Override
            public void onSessionListener(MonitorDevice device,
                                          int resultCode, int errorCode,
                                          int requestCode) {
                // The flag and the list entry are cleared whatever the result, and the result code
                // is passed on in the prompt.
                mIsFWUpgrading = false;
                mUpgradeFWList.remove(id);
                if (mListener != null) {
                    mListener.onListViewCallback(createViewCommand(wrapper,
                            resultCode, SHOW_UPGRADE_FIRMWARE_PROMPT_OK, 0));
                }
            }
        }).commit();
    }


    public void performUpdateOptions(DeviceWrapper wrapper, OptionSessionCallback callback) {
        performGetDeviceOptions(wrapper, callback);
    }

    public void handleOptionGot(final DeviceWrapper wrapper) {
        Options options = wrapper.getDevice().getOptions();
        WaitParam param = getWaitParam(wrapper.getDevice().getConnectKey());
        // Device details are saved and, for non-IP/DDNS devices, the model is uploaded when an
        // activity is attached.
        String deviceInfo = wrapper.saveDeviceInfo(sLocalMode);
        if (deviceInfo != null && !wrapper.isIPDDNSDev()) {
            if (mActivity != null) {
                ModelUploadHelper.getInstance(mActivity.getApplicationContext()).uploadDeviceModel(deviceInfo, wrapper.getModel());
            }
        }

        DisplayOption displayOption = wrapper.getDisplay().getCache();
        displayOption.setOptionSessionVersion(options.getVersion());
        displayOption.setObtainOptionLte(true);
        DeviceListManager.getDefault().saveDeviceModelLink();

        // Passing true shows the alarm tips prompt instead of switching the alarm off.
        checkAlarmDeviceStatus(wrapper, true);

        // Key used by the cache to upload the detection button state once per device and user
        // name.
        String eseeid = wrapper.getUID() + "_" + UserCache.getInstance().getUserName();
        checkDeviceHumanOIDStatusAfterAIExpired(wrapper);

        // Only single-channel pre-connected devices report their detection and tracking button
        // states.
        if (isSupportSmartDetectionAlarmSwitch(wrapper)) {
            if (wrapper.isPreConnect()) {
                if (HabitCache.shouldUpLoadBtnStatusLogger(eseeid)) {
                    DeviceListDetectorLogger detectorLogger = new DeviceListDetectorLogger();
                    detectorLogger.deviceId(wrapper.getUID());
                    detectorLogger.btnStatus(wrapper.getSmartDetectionAlarmSwitchEnable() ? "开" : "关");
                    if (wrapper.isLensSupportLinkageDevice()) {
                        Boolean linkState = options.isLinkageEnable(true);
                        if (linkState != null) {
                            detectorLogger.btnStatusTracking(linkState ? "开" : "关");
                        }
                    } else {
                        Boolean isEnabled = options.isMotionTrackEnabled(false);
                        if (isEnabled != null && (!wrapper.isBatteryDev() || options.isSupportPtzMt() != null && options.isSupportPtzMt())) {
                            detectorLogger.btnStatusTracking(isEnabled ? "开" : "关");
                        }
                    }
                    detectorLogger.upload();
                    HabitCache.setUpLoadBtnStatusLogger(eseeid);
                }
            }
        }

        // Zero marks the promotion as in progress; checkWhetherCanBuyPromotionOrNot sets it to -1
        // when the answer comes.
        if (param.promptCloudPromotion == 1) {
            param.promptCloudPromotion = 0;

            boolean isShow = HabitCache.getWithoutTFCloudDialogNotRemind();
            boolean isToday = DateUtil.isTheSameDay(HabitCache.getShowManuCloudDialogTime(), System.currentTimeMillis(), "GMT");
            boolean hasUnSupportTFCard = hasUnSupportTFCardDevices();

            // The check runs directly when the no-TF-card dialog was muted, shown today in GMT, or
            // no list device lacks a TF card; otherwise company ids are refreshed first.
            if (isShow || isToday || !hasUnSupportTFCard) {
                checkWhetherCanBuyPromotionOrNot(wrapper, param);
            } else {
                // Returning here leaves handleOptionGot altogether, so the auto-bind, firmware and
                // 4G steps below are skipped when the activity is gone.
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                HelpCenterUtils.getInstance().getAllCompanyIdsRefreshTask(mActivity.getApplicationContext(),
                        companyIds -> {

                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }
                            //无卡槽设备开启购买引导时查询可购买的商品类型
                            if (wrapper.isNoTFCardDev() && HelpCenterUtils.getInstance().getNoSlotDeviceServicePurchaseGuideSwitchByEseeId(mActivity.getApplicationContext()
                                    , wrapper.getUID())) {
                                getDeviceEligibleGoodsTypes(wrapper);
                            }
                            checkWhetherCanBuyPromotionOrNot(wrapper, param);
                        },
                        (code, msg) -> {

                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }
                            //无卡槽设备开启购买引导时查询可购买的商品类型
                            if (wrapper.isNoTFCardDev() && HelpCenterUtils.getInstance().getNoSlotDeviceServicePurchaseGuideSwitchByEseeId(mActivity.getApplicationContext()
                                    , wrapper.getUID())) {
                                getDeviceEligibleGoodsTypes(wrapper);
                            }
                            checkWhetherCanBuyPromotionOrNot(wrapper, param);
                        });

            }
        }
        // Runs the server-to-device cloud sync that was marked by an automatic bind or a
        // bought-channel connect.
        if (param.autoBindCloud >= 0) {
            param.autoBindCloud = -1;
            wrapper.getCloud().syncServerCloudStatus2Device(null);
        }

        // Fills the firmware placeholder only when a firmware version is known, then rechecks
        // whether the whole batch is ready.
        if (mCheckFWMap.containsKey(wrapper.getInfo().getEseeid())) {
            String swVersion = options.getChannelFWVersion(-1);
            if (!TextUtils.isEmpty(swVersion)) {
                DeviceFWInfo fwInfo = new DeviceFWInfo();
                fwInfo.setFirmwareMagic(options.getChannelFWMagic(-1));
                fwInfo.setDeviceSn(options.getDeviceId());
                fwInfo.setOdmNum(options.getChannelODMNum(-1));
                fwInfo.setSwVersion(swVersion);
                fwInfo.setRelease(1);
                mCheckFWMap.put(wrapper.getInfo().getEseeid(), fwInfo);
                JALog.d(TAG, () -> "[fw_version] put: " + fwInfo.toString());
                handleReady2CheckFW();
            }
        }
        boolean needQueryLte = false;
        if (param.promptLTEFlowPeriod >= 0) {
            param.promptLTEFlowPeriod = -1;
            needQueryLte = true;
        }
        LTEAPI lte = wrapper.getLTE();
        // 4G devices with a known ICCID query traffic without the prompt refresh and refresh their
        // cloud transfer caches. Devices without an ICCID lose their trial tip cache and tell the
        // UI the 4G result is done.
        if (lte.isSupport() && !TextUtils.isEmpty(lte.getICCID())) {
            queryLteTraffic(wrapper, true, needQueryLte);
            if (!LteDevCloudHelper.getInstance().hasCache(wrapper)) {
                LteDevCloudHelper.getInstance().refreshDevice(wrapper);
            }
            CloudTransferHelper.getInstance().refreshDevice(wrapper);
        } else {
            if (TextUtils.isEmpty(lte.getICCID())) {
                IOTOnTrialTipsTool.getDefault().deleteLocalCache(wrapper.getUID());
                if (lte.isSupport()) {
                    CloudTransferHelper.getInstance().refreshDevice(wrapper);
                }
            }
            if (mListener != null) {
                mListener.onListViewCallback(createViewCommand(wrapper, 0, SHOW_LTE_GETTING_RESULT, 0));
            }
        }
        checkFreeTrialCloud(wrapper);
        getDeviceTFcardInfo(wrapper);
        checkLVLteDevice(wrapper);
    }

    private void checkDeviceHumanOIDStatusAfterAIExpired(DeviceWrapper wrapper) {
        // Only single-channel devices whose AI package on channel 0 has expired are handled.
        if (wrapper == null || wrapper.getDevice() == null || wrapper.getChannelCount() > 1) {
            return;
        }
        AIPackageServiceStatus status = wrapper.getAIHelper().getAISimpleState(0);
        JALog.v(TAG, () -> "checkDeviceHumanOID: " + wrapper.getUID() + " -> " + status);
        if (AIPackageServiceStatus.EXPIRED == status) {
            Options options = wrapper.getDevice().getOptions();
            if (options == null) {
                return;
            }
            Boolean humanOID = options.isHumanDetectionEnabled(false);
            boolean canSetHumanOID = HabitCache.getAIServerExpiredOperateHumanOID(wrapper.getUID(), 0);
            JALog.v(TAG, () -> "checkDeviceHumanOID: " + wrapper.getUID()
                    + " -> " + canSetHumanOID + " -> " + humanOID);
            // When the cache flag allows it, human detection that is off is switched back on, and
            // the flag is cleared once that succeeds. If detection is already on or unknown, the
            // flag is cleared straight away.
            if (canSetHumanOID) {
                if (Boolean.FALSE.equals(humanOID)) {
                    options.newSetSession().usePassword().closeAfterFinish()
                            .enableCombine(true).enableHumanDetection(true)
                            .addListener((device, result, errCode, reqCode) -> {
                                JALog.i(TAG, "checkDeviceHumanOIDStatusAfterAIExpired: "
                                        + wrapper.getUID() + " -> " + result);
                                if (result == 0) {
                                    HabitCache.setAIServerExpiredOperateHumanOID(wrapper.getUID(), 0, false);
                                }
                            }).commit();
                } else {
                    JALog.i(TAG, "checkDeviceHumanOIDStatusAfterAIExpired: "
                            + wrapper.getUID() + " -> no CLOSE");
                    //仍然删除标志位
                    HabitCache.setAIServerExpiredOperateHumanOID(wrapper.getUID(), 0, false);
                }
            }
        }
    }

    /**
     * 查询设备可购买的商品类型
     */
    private void getDeviceEligibleGoodsTypes(DeviceWrapper wrapper) {
        // Asks only about goods type 5 and prompts the no-TF-card purchase when the answer
        // includes it; errors are ignored.
        List<Integer> params = new ArrayList<>();
        params.add(5);
        EseeCloudApi.getDeviceEligibleGoodsTypes(UserCache.getInstance().getAccessToken(), 1, wrapper.getUID(), wrapper.getModel(), wrapper.getLTE().getICCID(), params, new IHttpObserver<DeviceEligibleGoodsTypesResponse>() {
            @Override
            public void onHttpSuccess(String baseUrl, DeviceEligibleGoodsTypesResponse info) {
                if (info.getGoodsTypes().contains(5) && mListener != null) {
                    mListener.onListViewCallback(createViewCommand(wrapper, 0, SHOW_NO_TF_CARD_BUY_PROMOTION_CLOUD_PROMPT, 0));
                }
            }

            @Override
            public void onHttpError(String baseUrl, int errCode, HttpError error) {

            }
        });
    }

    /**
     * True as soon as one list device has no TF card slot.
     */
    private boolean hasUnSupportTFCardDevices() {
        List<DeviceWrapper> list = DeviceListManager.getDefault().getList();
        for (DeviceWrapper deviceWrapper : list) {
            if (deviceWrapper != null && deviceWrapper.isNoTFCardDev()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a device without a TF card slot has its purchase guide switch on; the scan stops
     * early if the activity is gone.
     */
    private boolean hasUnSupportTFCardDevicesAndShowH5PromotionDialog() {
        List<DeviceWrapper> wrapperList = DeviceListManager.getDefault().getList();
        if (wrapperList == null) {
            return false;
        }
        for (DeviceWrapper wrapper : wrapperList) {
            if (wrapper == null || !wrapper.isNoTFCardDev()) {
                continue;
            }
            if (mActivity == null || mActivity.isFinishing()) {
                break;
            }
            if (HelpCenterUtils.getInstance().getNoSlotDeviceServicePurchaseGuideSwitchByEseeId(mActivity, wrapper.getUID())) {
                return true;
            }
        }
        return false;
    }

    private void checkWhetherCanBuyPromotionOrNot(final DeviceWrapper wrapper, final WaitParam param) {
        wrapper.getCloud().checkWhetherCanBuyPromotionOrNot(
                new JAResultListener<Integer, Object>() {
                    @Override
                    public void onResultBack(Integer result, final Object data, IOException e) {
                        // The pending flag is cleared on every answer, so a failed check is not
                        // retried for this connect key.
                        param.promptCloudPromotion = -1;
                        if (result == 1) {
                            if (mListener != null) {
                                if (data instanceof GoodsInfo) {
                                    GoodsInfo goodsInfo = (GoodsInfo) data;
                                    // Goods with promo type 1 and receive method 2 get the battery
                                    // prompt. Promo type 2 with receive method 1 and no condition
                                    // gets the new-device prompt. Any other promo type 1 gets the
                                    // buy prompt.
                                    if (goodsInfo.getPromo_type() == 1 && goodsInfo.getReceive_method() == 2) {
                                        mListener.onListViewCallback(
                                                createViewCommand(wrapper, result,
                                                        SHOW_BATTERY_CLOUD_RESULT_PROMPT, 0, data));
                                    } else if (goodsInfo.getPromo_type() == 2 && goodsInfo.getReceive_method() == 1 && goodsInfo.getReceive_condition() == 0) {
                                        mListener.onListViewCallback(
                                                createViewCommand(wrapper, RESULT_SUCCEED,
                                                        SHOW_NEW_DEVICE_AD_CLOUD_RESULT_PROMPT, 0, data));
                                    } else if (goodsInfo.getPromo_type() == 1) {
                                        // The buy prompt is held back when the user muted it, when
                                        // the promotion dialog was already shown today in GMT, or
                                        // when a no-TF-card device is due for its own promotion
                                        // page.
                                        if (HabitCache.getNotRemindPromo()) {
                                            return;
                                        }

                                        if (DateUtil.isTheSameDay(HabitCache.getShowManuCloudDialogTime(), System.currentTimeMillis(), "GMT")) {
                                            return;
                                        }

                                        //存在需要显示h5推广弹窗的无卡设备时，不显示云存推广弹窗
                                        if (hasUnSupportTFCardDevicesAndShowH5PromotionDialog()) {
                                            return;
                                        }

                                        mListener.onListViewCallback(
                                                createViewCommand(wrapper, RESULT_SUCCEED,
                                                        SHOW_BUY_PROMOTION_CLOUD_PROMPT, 0, data));

                                    }
                                } else if (data instanceof ActivityDetailInfo) {
                                    callbackAdCloudPrompt(wrapper, (ActivityDetailInfo) data);
                                }
                            }
                        }
                    }
                });
    }

    public void checkAlarmDeviceStatus(DeviceWrapper wrapper, boolean show) {
        // Only alarm-light devices that are pre-connected are read.
        if (wrapper.isAlarmLightDevice() && wrapper.isPreConnect()) {
            final Options options = wrapper.getDevice().getOptions();
            options.newGetSession().usePassword().closeAfterFinish().appendV2Status().addListener(new OptionSessionCallback() {
                @Override
                public void onSessionListener(MonitorDevice device, int resultCode, int errorCode, int requestCode) {
                    if (resultCode == 0) {
                        boolean isAlarmSoundOn = options.isAlarmSoundOn(false);
                        boolean isAlarmRedBlueLightOn = options.isAlarmRedBlueLightOn(false);
                        // If either the siren or the red/blue light is on, the prompt is shown
                        // when show is true; otherwise both are switched off.
                        if (isAlarmSoundOn || isAlarmRedBlueLightOn) {
                            if (show) {
                                if (mListener != null) {
                                    mListener.onListViewCallback(createViewCommand(wrapper, 0, SHOW_ALARM_TIPS_PROMPT, 0));
                                }
                            } else {
                                cancelAlarm(wrapper);
                            }
                        }
                    }
                }
            }).commit();
        }
    }

    private void cancelAlarm(DeviceWrapper wrapper) {
        wrapper.getDevice().getOptions()
                .newSetSession()
                .usePassword()
                .closeAfterFinish()
                .skipMatchExistsGettingField()
                .setSoundManCtrl(false, null)
                .toggleRedBlueLight(false, 15).commit();
    }

    public void handleOptionFailed(final DeviceWrapper wrapper) {
        // Mirrors handleOptionGot for the failure case: it drops the firmware placeholder, runs
        // the pending 4G query and the free trial check.
        if (mCheckFWMap.containsKey(wrapper.getInfo().getEseeid())) {
            mCheckFWMap.remove(wrapper.getInfo().getEseeid());
            handleReady2CheckFW();
        }
        WaitParam param = getWaitParam(wrapper.getDevice().getConnectKey());
        boolean needQueryLte = false;
        if (param.promptLTEFlowPeriod >= 0) {
            param.promptLTEFlowPeriod = -1;
            needQueryLte = true;
        }
        if (wrapper.getLTE().isSupport()) {
            queryLteTraffic(wrapper, true, needQueryLte);
        } else if (mListener != null) {
            mListener.onListViewCallback(createViewCommand(
                    wrapper, 0, SHOW_LTE_GETTING_RESULT, 0));
        }
        checkLVLteDevice(wrapper);
        checkFreeTrialCloud(wrapper);
    }

    /**
     * 在设备列表页检查用户对应设备是否可以领取免费云存并弹窗
     */
    private void checkFreeTrialCloud(final DeviceWrapper wrapper) {
        // Runs at most once per connect key until destroy clears the wait map. The flag is set
        // before the eligibility test, so a device that does not qualify now is not retried on
        // later results.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (wrapper == null) {
            return;
        }
        WaitParam param = getWaitParam(wrapper.getDevice().getConnectKey());
        if (param.promptFreeTrialCloudAd != -1) {
            return;
        }
        //禁止重复弹窗
        param.promptFreeTrialCloudAd = 0;

        if (!shouldShowFreeTrialDialog(wrapper)) {
            return;
        }
        wrapper.getCloud().checkWhetherCanBuyExperienceOrNot(
                new JAResultListener<Integer, Object>() {
                    @Override
                    public void onResultBack(Integer result, Object data, IOException e) {
                        // A true second value means the free package can be claimed. The home
                        // popup switch then still has to allow it, on both the success and error
                        // paths of the company id refresh.
                        if (RESULT_SUCCEED == result && (boolean) data) {//可领取时继续检查home pop up开关，再显示弹窗
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }
                            HelpCenterUtils.getInstance().getAllCompanyIdsRefreshTask(mActivity.getApplicationContext(),
                                    companyIds -> {
                                        if (mActivity == null || mActivity.isFinishing()) {
                                            return;
                                        }
                                        String eseeId = wrapper.getUID();
                                        if (!HelpCenterUtils.getInstance().getHomePopUpForFreeTrialPackageSwitchByEseeId(mActivity.getApplicationContext(), eseeId)) {
                                            return;
                                        }
                                        if (mListener != null) {
                                            mListener.onListViewCallback(createViewCommand(wrapper, RESULT_SUCCEED, SELF_AD_POP_LIST_DIALOG, 0));
                                        }
                                    },
                                    (code, msg) -> {
                                        if (mActivity == null || mActivity.isFinishing()) {
                                            return;
                                        }
                                        String eseeId = wrapper.getUID();
                                        if (!HelpCenterUtils.getInstance().getHomePopUpForFreeTrialPackageSwitchByEseeId(mActivity.getApplicationContext(), eseeId)) {
                                            return;
                                        }
                                        if (mListener != null) {
                                            mListener.onListViewCallback(createViewCommand(wrapper, RESULT_SUCCEED, SELF_AD_POP_LIST_DIALOG, 0));
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Sends empty Wi-Fi credentials with the app bundle id to the device, then starts the
     * third-party parameter lookup.
     */
    private void sendWifiToDeviceByP2P(final DeviceWrapper wrapper) {
        wrapper.getDevice().getOptions().newSetSession().usePassword().closeAfterFinish().modifyWifi("", "", VRCamOpenApi.REAL_APP_BUNDLE).commit();
        execThirdParamTask(wrapper);
    }

    private void execThirdParamTask(DeviceWrapper wrapper) {
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setDeviceId(wrapper.getDevice().getConnectKey());
        setupInfo.setEseeId(wrapper.getUID());
        // Keeps only one lookup running; a new request while one runs is dropped.
        if (mThirdParamTask != null && mThirdParamTask.isRunning()) {
            return;
        }
        mThirdParamTask = new TaskGetDeviceInfoOnServerV2(mActivity, DeviceSetupTag.THIRD_DEVICE_PARAMS_V2, 0);
        mThirdParamTask.setCallback(this);
        mThirdParamTask.exec(0, setupInfo, 11, 5 * 1000, 2);
    }

    private void execBindLvLteTask(DeviceSetupInfo setupInfo) {
        if (mBindLvLteTask != null && mBindLvLteTask.isRunning()) {
            return;
        }
        mBindLvLteTask = new TaskBindLinkVisual(mActivity, DeviceSetupTag.LINKVISUAL_BIND, 0);
        mBindLvLteTask.setCallback(this);
        mBindLvLteTask.exec(0, setupInfo, true);
    }

    /**
     * The device is marked as removing at once, so list scans such as findDeviceWrapperByID skip
     * it during the request.
     */
    public void deleteDevice(final DeviceWrapper wrapper) {
        final ListChangedCallback callback = new ListChangedCallback() {
            @Override
            public void onCommandResult(int resultCode) {
                // A failure clears the removing mark, and the prompt receives 1 for success or -1
                // for failure.
                if (resultCode != 0) {
                    wrapper.setRemoving(false);
                }
                if (mListener != null) {
                    mListener.onListViewCallback(createViewCommand(wrapper,
                            resultCode == 0 ? 1 : -1, SHOW_DELETE_DEVICE_PROMPT, -1));
                }
                if (resultCode == 0) {
                    // After an LV device is deleted, its entries are removed from the cached sign
                    // list and the rest is saved back.
                    if (wrapper.isLvDevice()) {
                        String catSignStr = HabitCache.getCatSignCache();
                        if (!TextUtils.isEmpty(catSignStr)) {
                            SignLvInfo signLvInfo = JsonUtils.fromJson(catSignStr, SignLvInfo.class);
                            if (signLvInfo != null) {
                                if (signLvInfo.getSignInfoDetailList() != null && !signLvInfo.getSignInfoDetailList().isEmpty()) {
                                    List<SignLvInfo.SignInfoDetail> infoList = signLvInfo.getSignInfoDetailList();
                                    List<SignLvInfo.SignInfoDetail> infoDetails = new ArrayList<>();
                                    for (SignLvInfo.SignInfoDetail detail : infoList) {
                                        if (!wrapper.getInfo().getEseeid().equals(detail.getDeviceId())) {
                                            infoDetails.add(detail);
                                        }
                                    }
                                    signLvInfo.setSignInfoDetailList(infoDetails);
                                    HabitCache.setCatSignCache(JsonUtils.toJson(signLvInfo));
                                }
                            }
                        }
                    }
                }
            }
        };

        wrapper.setRemoving(true);
        GroupListManager.getDefault().markDeleteWrapper(wrapper.getUID());
        if (wrapper.getCloud().findFirstBoughtChannel() >= 0) {
            // Devices with bought cloud channels are unbound from cloud first, except those shared
            // to the user and LV or VN devices, which are deleted directly.
            if (wrapper.isFromShare() || wrapper.isLvDevice() || wrapper.isVnDevice()) {
                DeviceListManager.getDefault().delete(wrapper, callback);
            } else {
                boolean result = wrapper.getCloud().operate(false, true, new JAResultListener<Integer, BaseInfo>() {
                    @Override
                    public void onResultBack(Integer result, BaseInfo data, IOException e) {
                        if (result == 1 && data != null) {
                            DeviceListManager.getDefault().delete(wrapper, callback);
                        } else {
                            wrapper.setRemoving(false);
                            if (mListener != null) {
                                mListener.onListViewCallback(createViewCommand(wrapper,
                                        -1, SHOW_DELETE_DEVICE_PROMPT, -1));
                            }
                        }
                    }
                }, null);
                // A false return means no unbind request was started, so the device is deleted
                // without waiting.
                if (!result) {
                    DeviceListManager.getDefault().delete(wrapper, callback);
                }
            }
            CloudHelper.clearServicesAndGoods();
            if (wrapper.isVnDevice()) {
                VNCloudHelper.clearServicesAndGoods();
            }
        } else {
            DeviceListManager.getDefault().delete(wrapper, callback);
        }
    }

    public void bindCloud(final DeviceWrapper wrapper, final int channel,
                          final ListViewListener listener) {
        final OptionSessionCallback callback = new OptionSessionCallback() {
            @Override
            public void onSessionListener(MonitorDevice device, int resultCode,
                                          int errorCode, int requestCode) {
                // The session callback reports whether the cloud state reached the device, as 1 or
                // -1.
                listener.onListViewCallback(createViewCommand(wrapper,
                        resultCode == 0 ? 1 : -1, SHOW_SYNC_CLOUD_STATE_PROMPT, -1));
            }
        };
        wrapper.getCloud().operate(true, channel, true, null, new JAResultListener<Integer, BaseInfo>() {
            @Override
            public void onResultBack(Integer result, BaseInfo data, IOException e) {
                // Only a failed bind raises the bind prompt, carrying the server data.
                if (result != 1) {
                    listener.onListViewCallback(createViewCommand(
                            wrapper, result, SHOW_BIND_CLOUD_PROMPT, -1, data));
                }
            }
        }, callback);
    }


    public void bindPromotionCloud(final DeviceWrapper wrapper,
                                   final GoodsInfo goodsInfo, final ListViewListener listener) {
        wrapper.getCloud().createPromotionService(goodsInfo,
                new JAResultListener<Integer, BaseInfo>() {
                    @Override
                    public void onResultBack(Integer result, BaseInfo data, IOException e) {
                        listener.onListViewCallback(createViewCommand(wrapper,
                                result, SHOW_BUY_PROMOTION_CLOUD_RESULT_PROMPT, 0, goodsInfo));
                    }
                });
    }

    public void bindPromotionAdCloud(final DeviceWrapper wrapper,
                                     final ListViewListener listener) {
        wrapper.getCloud().createPromotionAdService(
                new JAResultListener<Integer, ActivityParticipateInfo>() {
                    @Override
                    public void onResultBack(Integer result, ActivityParticipateInfo data, IOException e) {
                        listener.onListViewCallback(createViewCommand(wrapper,
                                result, SHOW_AD_CLOUD_RESULT_PROMPT, 0, data));
                    }
                });
    }

    public void modifyDevicePassword(final DeviceWrapper wrapper,
                                     final String password, final ListViewListener listener) {
        modifyDevicePassword(wrapper, password, listener, true);
    }

    public void modifyDevicePassword(final DeviceWrapper wrapper,
                                     final String password, final ListViewListener listener,
                                     final boolean sync) {
        Options options = wrapper.getDevice().getOptions();
        options.newSetSession().usePassword().closeAfterFinish().modifyPassword(wrapper.getInfo().getDevice_user(), password).addListener(new OptionSessionCallback() {
            @Override
            public void onSessionListener(MonitorDevice device, int resultCode, int errorCode, int requestCode) {
                // With sync the server record is updated after the device accepts the password.
                // Without it only the device result is reported, which handleConnectStatus relies
                // on.
                if (sync) {
                    if (resultCode == 0) {
                        modifyServerPassword(wrapper, password, 0, listener);
                    } else {
                        listener.onListViewCallback(createViewCommand(wrapper, -1, SHOW_MODIFY_PASSWORD_PROMPT, 0));
                    }
                } else {
                    listener.onListViewCallback(createViewCommand(wrapper, resultCode == 0 ? 1 : -1, SHOW_MODIFY_PASSWORD_PROMPT, 0));
                }
            }
        }).commit();
    }

    public void modifyServerPassword(final DeviceWrapper wrapper,
                                     final String newPassword, final int retryCount,
                                     final ListViewListener listener) {
        // IP/DDNS devices keep their passwords in the user's private store list. That list is
        // read, the matching device_id is updated and the whole list is written back. Both
        // branches retry once when the first attempt returns -1.
        if (wrapper.isIPDDNSDev()) {
            BaseDeviceController baseDeviceController = OpenAPIManager.getInstance().getDeviceController();
            String token = UserCache.getInstance().getAccessToken();
            JAResultListener listener1 = new JAResultListener<Integer, PrivateStoreInfo>() {
                @Override
                public void onResultBack(Integer integer, PrivateStoreInfo baseInfo, IOException e) {
                    if (integer == -1 && retryCount == 0) {
                        modifyServerPassword(wrapper, newPassword, 1, listener);
                        return;
                    }
                    if (baseInfo == null || baseInfo.getIpList() == null || baseInfo.getIpList().isEmpty()) {
                        listener.onListViewCallback(createViewCommand(wrapper, -1, SHOW_MODIFY_PASSWORD_PROMPT, 0));
                        return;
                    }
                    String deviceId = String.valueOf(wrapper.getInfo().getDevice_id());
                    for (IPDeviceInfo deviceInfo : baseInfo.getIpList()) {
                        if (deviceInfo != null && deviceInfo.getDevice_id() != null && deviceInfo.getDevice_id().equals(deviceId)) {
                            deviceInfo.setPwd(newPassword);
                            // Protected and static fields are left out of the JSON written back to
                            // the store.
                            Gson gson = new GsonBuilder()
                                    .excludeFieldsWithModifiers(Modifier.PROTECTED, Modifier.STATIC)
                                    .create();

                            String data = gson.toJson(baseInfo);
                            OpenAPIManager.getInstance().getDeviceController().setPrivateStore(UserCache.getInstance().getAccessToken(), data, BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
                                @Override
                                public void onResultBack(Integer integer, BaseInfo baseInfo, IOException e) {
                                    listener.onListViewCallback(createViewCommand(wrapper, integer, SHOW_MODIFY_PASSWORD_PROMPT, 0));
                                }
                            });
                            return;
                        }
                    }
                    // No entry matched the device id, so the change is reported as failed.
                    listener.onListViewCallback(createViewCommand(wrapper, -1, SHOW_MODIFY_PASSWORD_PROMPT, 0));
                }
            };
            baseDeviceController.getPrivateStore(token, false, PrivateStoreInfo.class, listener1);
        } else {
            OpenAPIManager.getInstance().getDeviceController().modifyDevice(UserCache.getInstance().getAccessToken(),
                    wrapper.getInfo().getDevice_id(),
                    null, null, newPassword,
                    null, -1, 0, null, wrapper.isTemporaryDev(), BaseInfo.class,
                    new JAResultListener<Integer, BaseInfo>() {
                        @Override
                        public void onResultBack(final Integer result, BaseInfo info, IOException e) {
                            if (result == -1 && retryCount == 0) {
                                modifyServerPassword(wrapper, newPassword, 1, listener);
                            } else {
                                listener.onListViewCallback(createViewCommand(wrapper, result,
                                        SHOW_MODIFY_PASSWORD_PROMPT, 0));
                            }
                        }
                    });
        }

    }

    /**
     * Connects channel 0 and queues the upload-status prompt, which handleConnectSuccess raises
     * for that channel once connected.
     */
    public void connectAndWait4PromptCloudUploadStatus(DeviceWrapper wrapper,
                                                       int channel) {
        wrapper.getDevice().connect(0);
        WaitParam param = getWaitParam(wrapper.getDevice().getConnectKey());
        param.promptCloudUploadStatus = channel;
    }

    /**
     * Queues the buy-cloud prompt; handleConnectSuccess shows it or a migration prompt on success,
     * and handleConnectFailed shows the offline prompt on failure.
     */
    public void connectAndWait4PromptBuyCloud(DeviceWrapper wrapper,
                                              int channel) {
        wrapper.getDevice().connect(0);
        WaitParam param = getWaitParam(wrapper.getDevice().getConnectKey());
        param.promptBuyCloud = channel;
    }

    /**
     * handleConnectFailed uses this flag to reconnect once after a status 9.
     */
    public void wait4Reconnect(DeviceWrapper wrapper) {
        WaitParam param = getWaitParam(wrapper.getDevice().getConnectKey());
        param.reconnect = true;
    }

    /**
     * 查询4G流量
     */
    private void checkLteTraffic(DeviceWrapper wrapper,
                                 CommandResultListener listener) {
        // IP/DDNS devices have no 4G query and report -1 straight away.
        if (wrapper.isIPDDNSDev()) {
            if (listener != null) {
                listener.onCommandResult(wrapper.getDevice().getConnectKey(),
                        -1, 0);
            }
            return;
        }

        CommandResultListener local = (connectKey, resultCode, channelId) -> {
            if (resultCode >= 0) {
                // On success for service channel 8 with card status 1 while channel 0 is not
                // connected, valid bought packages are read first, and then the original result is
                // forwarded.
                if (wrapper.getLTE().getSpChannel() == 8
                        && wrapper.getLTE().getCardStatus() == 1
                        && !wrapper.getDevice().isConnected(0)) {
                    wrapper.getLTE().queryValidPackageBoughtByTime(
                            (connectKey1, resultCode1, channelId1) -> {
                                if (listener != null) {
                                    listener.onCommandResult(connectKey,
                                            resultCode, channelId);
                                }
                            });
                } else if (listener != null) {
                    listener.onCommandResult(connectKey, resultCode, channelId);
                }
            } else if (listener != null) {
                listener.onCommandResult(connectKey, resultCode, channelId);
            }
        };
        wrapper.getLTE().checkMobileTraffic(local, false);
    }

    private void queryLteTraffic(final DeviceWrapper wrapper,
                                 final boolean needNoPrompt, final boolean needQueryBoughtLte) {
        checkLteTraffic(wrapper, (connectKey, resultCode, channelId) -> {
            if (mListener != null) {
                mListener.onListViewCallback(createViewCommand(wrapper,
                        0, needNoPrompt ? SHOW_LTE_GETTING_RESULT
                                : NOTIFY_LIST_ITEM, 0));
            }
            // A device on service channel 8 sets the static flag and refreshes the cloud playback
            // tab.
            if (wrapper.getLTE().getSpChannel() == 8) {
                CloudPlaybackHelper.sHasJuan4GDevice = true;
                CloudPlaybackHelper.refreshCloudPlaybackTab(0);
            }
            if (needQueryBoughtLte) {
                queryBoughtLteInfo(wrapper, resultCode);
            }
            if (resultCode >= 0) {
                LTEAPI lteAPI = wrapper.getLTE();
                // With trial packages enabled, trial cards re-read the package list live and other
                // cards without a usable package after trial fix it from cache.
                if (JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()) {
                    if (lteAPI.getPackageType() == 2
                            || lteAPI.isMaybeOnTrialOnCard()) {
                        compareLTEPackage(wrapper, false);
                    } else if (!lteAPI.hasCanUsePackAfterOnTrial()) {
                        compareLTEPackage(wrapper, true);
                    }
                }
                updateDataLimit4G(wrapper);
                if (wrapper.isSupportLimitTraffic()) {
                    lteAPI.syncLimitTraffic2Device(null);
                }
                if (!JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()) {
                    // Measures how far the package span is from 15 days, rounded to whole days.
                    // For example, a 15-day package gives 0 and a 15.4-day one rounds to 0, so
                    // with 1024 total flow the recharge prompt shows. A 15.6-day package rounds to
                    // 1 and does not.
                    long packageDay = (lteAPI.getFlowStopTime() - lteAPI.getFlowStartTime() - 86400 * 15);
                    long packday = Math.abs(packageDay);
                    int day = new BigDecimal((float) packday / (float) 86400).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                    if (lteAPI.getAllFlow() == 1024) {
                        if (day == 0) {
                            // Returning here also skips the other-SIM-card prompt below for this
                            // result.
                            if (HabitCache.getNotRemindFourG(wrapper.getSerialID())) {
                                return;
                            }
                            if (mListener != null) {
                                mListener.onListViewCallback(createViewCommand(wrapper, 0, SHOW_LTE_RECHARGE_PROMPT, 0));
                            }
                        }
                    }
                }

                if (lteAPI.isLimitByUsingOtherCard()) {
                    if (mListener != null) {
                        mListener.onListViewCallback(createViewCommand(wrapper, 0, SHOW_LTE_LIMIT_TO_USE_OTHER_CARD_PROMPT, 0));
                    }
                }
            }
        });
    }

    /**
     * Both checks can force the device offline and set its offline text.
     */
    private void updateDataLimit4G(DeviceWrapper wrapper) {
        updateUsingOtherCardLimit(wrapper);
        updateCardStatusException(wrapper);
    }

    /**
     * des:若卡状态异常
     * 则该设备认定为离线设备
     */
    private void updateCardStatusException(DeviceWrapper wrapper) {
        LTEAPI lteAPI;
        if (wrapper != null && wrapper.getLTE() != null) {
            lteAPI = wrapper.getLTE();
            if (lteAPI.isCardStateException()) {
                wrapper.setForceOffline();
                wrapper.setConnectDescription(SrcStringManager.SRC_myDevice_offline);
            }
        }
    }

    /**
     * des:若判断为 用户使用非绑定卡限制
     * 则该设备认定为离线设备
     */
    private void updateUsingOtherCardLimit(DeviceWrapper wrapper) {
        LTEAPI lteAPI;
        if (wrapper != null && wrapper.getLTE() != null) {
            lteAPI = wrapper.getLTE();
            if (lteAPI.isLimitByUsingOtherCard()) {
                wrapper.setForceOffline();
                wrapper.setConnectDescription(SrcStringManager.SRC_myDevice_offline);
            }
        }
    }

    private void compareLTEPackage(DeviceWrapper wrapper, boolean fixFromCache) {
        wrapper.getLTE().judgePackageListChange(fixFromCache, new CommandResultListener() {
            @Override
            public void onCommandResult(String connectKey, int resultCode, int channelId) {
                JALog.d(TAG, () -> "compareLTEPackage: " + resultCode + ", " + channelId);
                LTEAPI lteAPI = wrapper.getLTE();
                // When the card is not on or stopped from a trial, the trial tip caches are
                // cleared, the ICCID one only when the result channel is zero or less. Otherwise
                // the free usage info is synced.
                if (lteAPI.getPackageType() != 2
                        && !lteAPI.isMaybeTrialStop() && !lteAPI.isMaybeOnTrialOnCard()) {
                    if (!lteAPI.isMaybeOnTrialOnCard() && channelId <= 0) {
                        if (!TextUtils.isEmpty(lteAPI.getICCID())) {
                            IOTOnTrialTipsTool.getDefault().deleteLocalCache(lteAPI.getICCID());
                        }
                    }
                    if (lteAPI.getPackageType() != 2
                            && !lteAPI.isMaybeTrialStop()) {
                        IOTOnTrialTipsTool.getDefault().deleteLocalCache(wrapper.getUID());
                    }
                } else {
                    syncFreePackUseInfo(wrapper);
                }
            }
        });
    }


    private void syncFreePackUseInfo(DeviceWrapper wrapper) {
        if (!JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()) {
            return;
        }
        wrapper.getLTE().syncFreeUseInfo(true, new CommandResultListener() {
            @Override
            public void onCommandResult(String connectKey, int resultCode, int channelId) {
                JALog.d(TAG, () -> "syncFreePackUseInfo: " + resultCode + ", " + channelId);
                // Codes 2, 3, 5, 6 and 8 refresh the usage info, code 7 asks for the usage dialog,
                // and any other code does nothing.
                switch (resultCode) {
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                        if (mListener != null) {
                            mListener.onListViewCallback(createViewCommand(wrapper, 0, UPDATE_DEVICE_IOT_USE_INFO, 0));
                        }
                        break;
                    case 7:
                        if (mListener != null) {
                            mListener.onListViewCallback(createViewCommand(wrapper, 0, UPDATE_DEVICE_IOT_USE_DIALOG, 0));
                        }
                        break;
                }
            }
        });
    }

    private void updateTimezone(DeviceWrapper wrapper) {
        if (wrapper == null || wrapper.getDevice() == null) {
            return;
        }
        MonitorDevice device = wrapper.getDevice();
        // Only single-channel devices or multi-on-single devices are handled; a null or zero
        // timezone leaves the cache unchanged.
        if (device.getChannelCount() != 1 && !wrapper.isMultiOnSingle()) {
            return;
        }
        Integer timezone = device.getOptions().getTimezone(false);
        if (timezone == null || timezone == 0) {
            return;
        }
        wrapper.getDisplay().getCache().setTimezone(timezone);
    }

    private static final int RESULT_SUCCEED = 1;

    /**
     * Extras are only assigned when some were passed, so commands without extras keep the
     * ViewCommand default.
     */
    private static ViewCommand createViewCommand(DeviceWrapper wrapper,
                                                 int result, int type, int channel, Object... extras) {
        ViewCommand command = new ViewCommand();
        command.wrapper = wrapper;
        command.result = result;
        command.type = type;
        command.channel = channel;
        if (extras.length > 0) {
            command.extras = extras;
        }
        return command;
    }

    /**
     * 同步所有临时设备信息
     */
    private void syncTempDeviceToServer() {
        long time = System.currentTimeMillis();
        // For example, a call 20 seconds after the last started sync returns at once. The time is
        // only recorded when a sync really starts, so a refused start can be retried on the next
        // refresh.
        if (time - mTimeOfLastSync <= (30 * 1000)) {
            return;
        }
        if (!startSyncTempDevice2Server()) {
            return;
        }
        mTimeOfLastSync = time;
    }

    /**
     * 开始同步临时添加的设备信息到服务器
     */
    private boolean startSyncTempDevice2Server() {
        // The task manager and its callback are built once and reused by later syncs.
        if (mTaskManager == null) {
            mTaskManager = new DeviceTaskManager(mActivity);
            mTaskManager.setType(DeviceSetupType.SYNC_TEMP);
            mTaskManager.setCallback(new OnTaskChangedListener() {
                @Override
                public void onTaskChanged(DeviceSetupTag tag, Object obj,
                                          boolean isFinish) {
                    switch (tag) {
                        case GET_TEMP_DEVICE_LIST:
                            // A single setup record is overwritten for each temporary device the
                            // list step reports.
                            DeviceInfo info = (DeviceInfo) obj;
                            if (mSetupInfo == null) {
                                mSetupInfo = new DeviceSetupInfo();
                                mSetupInfo.setType(DeviceSetupType.SYNC_TEMP);
                            }
                            mSetupInfo.setEseeId(info.getEseeid());
                            mSetupInfo.setDeviceUser(info.getDevice_user());
                            mSetupInfo.setDevicePassword(info
                                    .getDevice_password());
                            mSetupInfo.setDeviceNick(info.getNickname());
                            mSetupInfo.setDeviceType(info.getDevicetype());
                            mSetupInfo.setChannelCount(info.getChannel_count());
                            mSetupInfo.setlDeviceId(info.getDevice_id());
                            break;
                    }
                    if (isFinish) {
                        doNextTask();
                    }
                }

                @Override
                public void onTaskError(DeviceSetupTag tag, Object obj) {
                    switch (tag) {
                        case ADD_TO_SERVER:
                            // The listed error codes stop the chain for this sync, and any other
                            // error moves on to the next task.
                            if (handleError(obj)) {
                                doNextTask();
                            }
                            break;
                    }
                }

                @Override
                public boolean onTaskTimeout(DeviceSetupTag tag, Object obj,
                                             long time) {
                    switch (tag) {
                        case ADD_TO_SERVER:
                            // A timeout clears the throttle time and stops the manager, so the
                            // next refresh can start over.
                            mTimeOfLastSync = 0;
                            mTaskManager.stopTask();
                            break;
                    }
                    return false;
                }

                private boolean handleError(Object obj) {
                    int errCode;
                    if (obj instanceof BaseInfo) {
                        errCode = ((BaseInfo) obj).getError();
                    } else if (obj instanceof Integer) {
                        errCode = (int) obj;
                    } else {
                        errCode = 0;
                    }
                    switch (errCode) {
                        case -5:
                        case 3001:
                        case 3002:
                        case 3003:
                        case 3004:
                        case 3803:
                            return false;
                        default:
                            return true;
                    }
                }

            });
        }
        if (mTaskManager.isRunning()) {
            return false;
        }

        //当前连接着设备的AP时不做处理
        Object[] wifi = NetworkUtil.getCurrentConnectWifi(mActivity);
        if (wifi != null) {
            String ssid = (String) wifi[0];
            if (ssid.startsWith("IPC") && DeviceTool.getEseeIdFromSSID(ssid) != null) {
                Log.d(TAG, "doFirstTask: connect on ap, return");
                return false;
            }
        }
        mTaskManager.moveToFirst();
        doNextTask();
        return true;
    }

    /**
     * 使用任务管理类的任务类别启动下一个任务
     *
     * @return 是否还有任务可执行
     */
    private boolean doNextTask() {
        // A null tag means every task in the chain has run.
        DeviceSetupTag tag = mTaskManager.nextTask();
        if (tag == null) {
            Log.d(TAG, "doNextTask: 所有任务执行完毕");
            return false;
        }
        if (!doTask(tag)) {
            doNextTask();
        }
        return true;
    }

    private boolean doTask(DeviceSetupTag tag) {
        Object[] objs = null;
        switch (tag) {
            case GET_TEMP_DEVICE_LIST:
                objs = new Object[]{UserCache.getInstance().getAccessToken(),
                        UserCache.getInstance().getUserName()};
                break;
            case ADD_TO_SERVER:
                objs = new Object[]{UserCache.getInstance().getAccessToken(),
                        mSetupInfo};
                break;
            // Relies on the setup record filled by an earlier list step.
            case DELETE_TEMP_DEVICE:
                objs = new Object[]{mSetupInfo.getlDeviceId()};
                break;
            default:
        }
        mTaskManager.doTask(0, objs);
        return true;
    }

    @Override
    public void onTaskChanged(DeviceSetupTag tag, Object obj, boolean isFinish) {
        switch (tag) {
            case THIRD_DEVICE_PARAMS_V2:
                DeviceSetupInfo setupInfo = obj instanceof DeviceSetupInfo ? (DeviceSetupInfo) obj : null;
                if (setupInfo != null && setupInfo.hasThirdDeviceInfo()) {
                    String thirdChannle = setupInfo.getThirdDeviceInfo().getThirdChannel();
                    //是lteLv,只有lteLv支持绑定
                    if ("2".equals(thirdChannle)) {
                        execBindLvLteTask(setupInfo);
                    }
                }

                break;
            case LINKVISUAL_BIND://绑定lteLv后通知刷新
                if (obj instanceof DeviceSetupInfo) {
                    if (mListener != null) {
                        mListener.onListViewCallback(createViewCommand(null, 0, SHOW_DEVICE_BIND_LV_LTE_UPDATE_REFLESH, 0));
                    }
                }

                break;
        }
    }

    @Override
    public void onTaskError(DeviceSetupTag tag, Object obj) {
    }

    @Override
    public boolean onTaskTimeout(DeviceSetupTag tag, Object obj, long time) {
        return false;
    }

    private void assertSpManagerNotNull() {
        // Throws when no activity is attached, and otherwise creates the preferences manager once.
        if (mActivity == null) {
            throw new IllegalArgumentException("Attach \"mActivity\" could not be null!");
        }
        if (mSpManager == null) {
            mSpManager = new SettingSharePreferencesManager(mActivity, "setting");
        }
    }


    public void resortListOrder(DeviceWrapper wrapper, OnListChangedListener listChangedListener) {
        ListChangedCallback listChangedCallback = new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int irc, boolean reloadCloud) {
                super.onRefreshCompleted(irc, reloadCloud);
                if (listChangedListener != null) {
                    listChangedListener.onRefreshCompleted(irc, reloadCloud);
                }
            }

            @Override
            public void onCommandResult(int resultCode) {
                super.onCommandResult(resultCode);
                // A -1 result is reported as MOVE_2_LIST_TOP_FAILED, while refresh results are
                // forwarded as they are.
                if (listChangedListener != null && resultCode == -1) {
                    listChangedListener.onCommandResult(MOVE_2_LIST_TOP_FAILED);
                }
            }
        };
        DeviceListManager.getDefault().x35Set2Top(wrapper, listChangedCallback);
    }

    private int getDeviceType(DeviceWrapper wrapper) {
        int deviceType = 0;
        // The first matching check wins, so the order matters. For example, a battery doorbell is
        // reported as 7, not 4.
        if (wrapper.isDVRStrictly()) {
            deviceType = 2;
        } else if (wrapper.isNVRStrictly()) {
            deviceType = 3;
        } else if (wrapper.isGateway()) {
            deviceType = 5;
        } else if (wrapper.isTouchNVR()) {
            deviceType = 6;
        } else if (wrapper.isCloseupDevice()) {
            deviceType = 11;
        } else if (wrapper.isLensNotSupportLinkageDevice()) {
            deviceType = 8;
        } else if (wrapper.isLensSupportLinkageDevice()) {
            deviceType = 9;
        } else if (wrapper.isBinocularDevice()) {
            deviceType = 10;
        } else if (wrapper.isBatteryDev()) {
            deviceType = 7;
        } else if (wrapper.isDoorBellDev()) {
            deviceType = 4;
        } else if (wrapper.isSingleDev()) {
            deviceType = 1;
        }
        return deviceType;
    }

    private String getSmartDetectionAlarmSwitchStatus(DeviceWrapper wrapper) {
        MonitorDevice device = wrapper.getDevice();
        Options options = device.getOptions();
        boolean status = false;
        // The v2 alarm switch, or motion detection when it is unknown, is combined with push.
        // Battery devices replace that with smart detection or motion, dropping push.
        // Multi-channel devices use the PIR switch when it is known.
        if (options.getAlarmEnableV2() != null) {
            status = Opt.ofNullable(options.getAlarmEnableV2()).orElse(false);
        } else {
            status = Opt.ofNullable(options.isMotionEnabled(false)).orElse(false);
        }
        if (status) {
            status = Opt.ofNullable(options.isPushEnabled(false)).orElse(false);
        }
        if (wrapper.isBatteryDev()) {
            if (options.isSmartDetectEnable() != null) {
                status = Opt.ofNullable(options.isSmartDetectEnable()).orElse(false);
            } else {
                status = Opt.ofNullable(options.isMotionEnabled(false)).orElse(false);
            }
        }
        if (wrapper.getChannelCount() > 1) {
            Boolean pirStatus = options.isPIREnabled(false);
            if (pirStatus != null) {
                status = pirStatus;
            }
        }
        return status ? "开" : "关";
    }

    private boolean isSupportSmartDetectionAlarmSwitch(DeviceWrapper wrapper) {
        // Only devices with at most one channel support the switch.
        return wrapper.getChannelCount() <= 1;
    }

    private int getNetType(DeviceWrapper wrapper) {
        // Non-single devices report 0. Single devices report 2 when multi-net is supported or
        // capability 13 is present, otherwise 1.
        int netType = 0;
        if (wrapper.isSingleDev()) {
            Options options = wrapper.getDevice().getOptions();
            Boolean supportMultiNet = options.supportMultiNet();
            if (supportMultiNet != null && options.supportMultiNet()) {
                netType = 2;
            } else {

                boolean supportLte = Opt.ofNullable(wrapper.getInfo().getCapabilities())
                        .map(capas -> {
                            return capas.contains(13);
                        }).orElse(false);
                netType = supportLte ? 2 : 1;
            }
        }
        return netType;
    }

    private int getErrorStatus(DeviceWrapper wrapper) {
        // The first matching 4G condition returns its code. LV devices with no auth code get 11,
        // and anything else falls back to 4.
        int errorStatus = 4;
        LTEAPI lteAPI = wrapper.getLTE();
        if (lteAPI.isSupport()) {
            if (lteAPI.getLeftFlowPercent() == 0.01F
                    && lteAPI.getUsedFlow() == 0.0F
                    && lteAPI.getUnUsedFlow() == 0.0F
                    && lteAPI.getAllFlow() == 0.01F) {
                return 0;
            } else if (lteAPI.getFlowStopTime() > 0
                    && lteAPI.isExpired()
                    && lteAPI.getAllFlow() > 0) {
                return 1;
            } else if (lteAPI.getCardStatus() == 3) {
                return 2;
            } else if (lteAPI.getCardStatus() == 4) {
                return 6;
            } else if (lteAPI.getCardStatus() == 2) {
                return 7;
            } else if (lteAPI.getCardStatus() == 7) {
                return 8;
            } else if (lteAPI.getCardStatus() == 6) {
                return 9;
            } else if (lteAPI.getCardStatus() == 5) {
                return 10;
            } else if (lteAPI.isLimitByUsingOtherCard()) {
                return 3;
            }
        }

        if (wrapper.isLvDevice()) {
            if (TextUtils.isEmpty(UserCache.getInstance().getAuthCode())) {
                return 11;
            }
        }
        return errorStatus;
    }

    /**
     * 获取设备列表定制弹窗广告
     *
     * @param wrapperList 设备列表
     * @param isAdd       是否为新添加设备触发
     */
    public void getAdvertisementUrl(List<DeviceWrapper> wrapperList, boolean isAdd) {
        // Runs once unless a newly added device triggers it; the state goes to 0 while fetching, 1
        // after success, and back to -1 on error so a retry is allowed.
        if (mGotAdvertCustomize != -1 && !isAdd) {
            return;
        }
        mGotAdvertCustomize = 0;
        List<String> idList = new ArrayList<>();
        for (DeviceWrapper wrapper : wrapperList) {
            idList.add(wrapper.getUID());
        }
        EseeUserApi.getAdvertisementUrl(JsonUtils.toJson(idList), "eseecloud_deviceListPopUp",
                new IHttpObserver<LoginUserInfo>() {
                    @Override
                    public void onHttpSuccess(String baseUrl, LoginUserInfo userInfo) {
                        mGotAdvertCustomize = 1;
                        if (userInfo.getList() == null || userInfo.getList().isEmpty()) {
                            return;
                        }
                        // Devices without belong info are skipped. Only ads of type 7 that list
                        // the device's UID are considered, and the first one that qualifies is
                        // shown and ends the whole scan.
                        for (DeviceWrapper wrapper : wrapperList) {
                            DeviceBelongInfo belongInfo = HabitCache.getDeviceBelongInfo(wrapper.getUID());
                            if (belongInfo == null) {
                                continue;
                            }
                            for (LoginUserInfo.AdvUrlClass aw : userInfo.getList()) {
                                if (aw.getAdv_type() != 7 || aw.getDevice_ids() == null
                                        || !aw.getDevice_ids().contains(wrapper.getUID())) {
                                    continue;
                                }
                                boolean show;
                                if (isAdd) {
                                    show = 2 == aw.getDisplay_type();
                                } else if (1 == aw.getDisplay_type()) {
                                    show = true;
                                } else if (3 == aw.getDisplay_type()) {
                                    show = belongInfo.getNumberOfStart() == 3;
                                } else if (4 == aw.getDisplay_type()) {
                                    // For example, a device added 3 days ago (259200 seconds),
                                    // never shown and started once qualifies, since 259200 lies
                                    // between 172800 and 604800.
                                    int seconds = (int) ((System.currentTimeMillis() - belongInfo.getAddTime()) / 1000L);
                                    // 添加后2至7天内、未展示过且启动次数为1
                                    show = seconds > 172800 && seconds < 604800 && !belongInfo.isShow()
                                            && belongInfo.getNumberOfStart() == 1;
                                } else {
                                    show = false;
                                }
                                if (!show) {
                                    continue;
                                }
                                mListener.onListViewCallback(createViewCommand(wrapper, RESULT_SUCCEED,
                                        SHOW_ADVERT_CUSTOMIZE_PROMPT, 0, aw, wrapper.getUID()));
                                return;
                            }
                        }
                    }

                    @Override
                    public void onHttpError(String baseUrl, int errCode, HttpError error) {
                        mGotAdvertCustomize = -1;
                    }
                });
    }

    /**
     * Static, so a prompt shown by one helper instance also latches others, until destroy or
     * resetActiveDetail clears it.
     */
    private static volatile boolean sIsGotAdCloudActiveDetails;

    /**
     * True when a non-removing single-channel device with this UID allows every activity step on
     * channel 0.
     */
    private boolean findDeviceWrapperByID(String deviceID) {
        for (DeviceWrapper device : DeviceListManager.getDefault().getList()) {
            if (device.isRemoving() || device.getChannelCount() > 1) {
                continue;
            }
            if (TextUtils.equals(deviceID, device.getUID())) {
                if (device.getCloud().activeAllAllow(0)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the latch and prompts for the first non-removing single-channel device that allows
     * every activity step.
     */
    public void resetActiveDetail() {
        sIsGotAdCloudActiveDetails = false;
        for (DeviceWrapper device : DeviceListManager.getDefault().getList()) {
            if (device.getChannelCount() != 1 || device.isRemoving()) {
                continue;
            }
            if (device.getCloud().activeAllAllow(0)) {
                callbackAdCloudPrompt(device, device.getCloud().getActivityDetailInfo());
                return;
            }
        }
    }

    /**
     * The prompt is sent on every unlatched call. The latch is only set when the user's last
     * chosen device is still eligible, so repeated calls keep prompting until then.
     */
    private synchronized void callbackAdCloudPrompt(DeviceWrapper device, ActivityDetailInfo info) {
        if (sIsGotAdCloudActiveDetails) {
            return;
        }
        if (findDeviceWrapperByID(HabitCache.getActivePanelLastChooseDeviceID())) {
            sIsGotAdCloudActiveDetails = true;
        }
        mListener.onListViewCallback(createViewCommand(device, RESULT_SUCCEED, SHOW_AD_CLOUD_PROMPT, 0, info));
    }

    private void checkLVLteDevice(DeviceWrapper wrapper) {
    }

    @Override
    public void onCommandResult(String connectKey, int resultCode, int channelId) {

    }

    /**
     * 更新未读消息总数ui
     */
    public static void updateUnreadCountUi() {
        // Adds the unread counts of the first five non-null devices and the unread system
        // messages, plus one when offline customer message info exists, and posts the total to the
        // total_message channel.
        List<DeviceWrapper> deviceWrapperList = DeviceListManager.getDefault().getList();
        int count = 0;
        int currentDeviceCount = 0;
        for (int i = 0; i < deviceWrapperList.size(); i++) {
            DeviceWrapper wrapper = deviceWrapperList.get(i);
            if (wrapper == null) {
                continue;
            }
            if (currentDeviceCount >= UNREAD_MESSAGE_TOP_DEVICE_COUNT) {
                break;
            }
            count += wrapper.getAlarm().getUnreadCount();
            currentDeviceCount++;
        }
        UnReadSystemMessageInfo unReadSystemMessageInfo = SysMessageDataRepo.getInstance().getUnReadSystemMessageInfo().getValue();
        if (unReadSystemMessageInfo != null) {
            count += unReadSystemMessageInfo.getUnReadCount();
        }
        OfflineCustomerMsgInfo unReadCustomerMsgInfo = OfflineCustomerMsgDataRepo.getInstance().getUnReadCustomerMsgInfo().getValue();
        if (unReadCustomerMsgInfo != null) {
            count += 1;
        }

        LiveDataBus.getInstance().with("total_message", Integer.class).postValue(count);
    }

    public void updateDeviceListUnreadCount() {
        List<DeviceWrapper> deviceWrapperList = DeviceListManager.getDefault().getList();
        for (int i = 0; i < deviceWrapperList.size(); i++) {
            DeviceWrapper wrapper = deviceWrapperList.get(i);
            if (wrapper == null) {
                continue;
            }
            // Like the attach-time check, but with true as the second argument, for every device
            // rather than only the first attach.
            if (!sLocalMode && wrapper.getAlarm().isSupportContainsShare()) {
                wrapper.getAlarm().checkUnreadCount(new CommandResultListener() {
                    @Override
                    public void onCommandResult(String connectKey, int resultCode, int channel) {
                        if (mListener != null) {
                            mListener.onListViewCallback(createViewCommand(wrapper, 0, NOTIFY_LIST_ITEM, 0));
                        }
                    }
                }, true);
            }
        }
    }

    /**
     * 查询设备绑定云存信息，用于提示云存即将到期或已到期
     */
    private void queryBoundCloudInfo(DeviceWrapper wrapper) {
        JALog.i(TAG, "queryBoundCloudInfo" + wrapper);
        // Nothing is checked when the cloud store is disabled or when a device shared to the user
        // may not buy cloud service.
        if (!HabitCache.enableCloudStore()) {
            return;
        }

        if (wrapper.isFromShare() && !wrapper.shareDeviceSupportBuyCloudService()) {
            return;
        }

        if (wrapper.getCloud().findFirstBoughtChannel() >= 0) {
            // Both remind decisions are read once, before the asynchronous queries, and used by
            // every channel's result.
            boolean remindCloud = ServicePromptHelper.shouldRemindCloudExpire(wrapper.getUID(), false, true);
            boolean remindCloudFree = ServicePromptHelper.shouldRemindCloudExpire(wrapper.getUID(), true, false);
            JAResultListener<Integer, LocalCloudServiceInfo> callback = new JAResultListener<Integer, LocalCloudServiceInfo>() {
                @Override
                public void onResultBack(Integer result, LocalCloudServiceInfo data, IOException e) {
                    if (1 > result) {
                        return;
                    }
                    // Days in the range 1 to 7 raise the expired prompt instead of the
                    // expiring-soon one and stop there.
                    int leftDays = wrapper.getCloud().getExpireDay(data.getChannel());
                    if (leftDays > 0 && leftDays <= 7) {
                        if (remindCloud && mListener != null) {
                            mListener.onListViewCallback(createViewCommand(wrapper, leftDays,
                                    SHOW_CLOUD_SERVICE_EXPIRED, data.getChannel(), data.getServiceInfo() != null
                                            ? data.getServiceInfo().getCloud_name() : ""));
                        }
                        return;
                    }
                    if (wrapper.getCloud().isContract(data.getChannel())) {
                        return;
                    }
                    int expireTime = wrapper.getCloud().getShowEndTime(data.getChannel());
                    /*
                      待提醒时间
                      免费云存取3天，否则取付费提醒边界
                     */
                    int promptTime = data.isFree() ? 3
                            : ServicePromptHelper.getPayRemindBoundary();
                    if (expireTime > 0 && expireTime <= promptTime) {
                        boolean shouldPrompt = ServicePromptHelper.shouldRemindCloudExpire(wrapper.getUID(),
                                false, false, expireTime, data.getChannel());
                        boolean hasMarked = ServicePromptHelper.cloudPackageHasMarkExpireSoonShowNoMore(data);
                        JALog.d(TAG, () -> "queryBoundCloudInfo: " + wrapper.getUID() + ", " + shouldPrompt + ", " + data.isFree() + ", " + hasMarked);
                        if (data.isFree()) {
                            if (remindCloudFree) {
                                realSendListShowCloudExpire(wrapper, data, expireTime, false);
                            }
                        } else {
                            // A paid package that was marked not to remind, or that the helper
                            // says not to prompt, is skipped; otherwise the user's contracts
                            // decide.
                            if (hasMarked || !shouldPrompt) {
                                return;
                            }
                            boolean showNoRemindMoreUI = ServicePromptHelper.shouldShowRemindNoMoreUI(wrapper.getUID(), false,
                                    false, data.getChannel());
                            checkDevHasContractCloudPackage(wrapper, data, expireTime, showNoRemindMoreUI);
                        }
                    }
                }
            };
            // Each family of devices loads its own service list first; only then is every bought
            // channel queried.
            if (wrapper.isLvDevice()) {
                wrapper.getCloud().loadLvServices(new JAResultListener<Integer, LvCloudServiceInfoList>() {
                    @Override
                    public void onResultBack(Integer result, LvCloudServiceInfoList data, IOException e) {
                        if (RESULT_SUCCEED != result) {
                            return;
                        }
                        JSONArray boughtArray = wrapper.getCloud().getBoughtChannel(false);
                        for (int i = 0; i < boughtArray.length(); i++) {
                            int channel = 0;
                            try {
                                channel = boughtArray.getInt(i);
                                wrapper.getCloud().queryCloudInfo(channel, callback);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }
                    }
                });
            } else if (wrapper.isVnDevice()) {
                wrapper.getCloud().loadVNServices(new JAResultListener<Integer, VNCloudServiceInfoList>() {
                    @Override
                    public void onResultBack(Integer result, VNCloudServiceInfoList data, IOException e) {
                        if (RESULT_SUCCEED != result) {
                            return;
                        }
                        JSONArray boughtArray = wrapper.getCloud().getBoughtChannel(false);
                        for (int i = 0; i < boughtArray.length(); i++) {
                            int channel = 0;
                            try {
                                channel = boughtArray.getInt(i);
                                wrapper.getCloud().queryCloudInfo(channel, callback);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                wrapper.getCloud().loadServices(new JAResultListener<Integer, CloudServiceInfoList>() {
                    @Override
                    public void onResultBack(Integer result, CloudServiceInfoList data, IOException e) {
                        if (RESULT_SUCCEED != result) {
                            return;
                        }
                        JSONArray boughtArray = wrapper.getCloud().getBoughtChannel(false);
                        for (int i = 0; i < boughtArray.length(); i++) {
                            int channel = 0;
                            try {
                                channel = boughtArray.getInt(i);
                                wrapper.getCloud().queryCloudInfo(channel, callback);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }
                    }
                });
            }
        } else {
            // Channels without bought service but with an end time above 0 still get the expired
            // prompt when 1 to 7 days remain.
            List<Integer> unboughtList = new ArrayList<>();
            for (int i = 0; i < wrapper.getChannelCount(); i++) {
                if (((CameraInfo) wrapper.getInfo().getCameralist().get(i)).getEndtime() > 0) {
                    unboughtList.add(i);
                }
            }
            if (unboughtList.isEmpty()) {
                return;
            }
            boolean remindCloud = ServicePromptHelper.shouldRemindCloudExpire(wrapper.getUID(), false, true);
            if (!remindCloud) {
                return;
            }
            for (Integer channel : unboughtList) {
                int leftDays = wrapper.getCloud().getExpireDay(channel);
                if (leftDays > 0 && leftDays <= 7) {
                    if (mListener != null) {
                        mListener.onListViewCallback(createViewCommand(wrapper, leftDays,
                                SHOW_CLOUD_SERVICE_EXPIRED, channel, ""));
                    }
                }
            }
        }
    }

    private void checkDevHasContractCloudPackage(final DeviceWrapper wrapper,
                                                 final LocalCloudServiceInfo data,
                                                 final int expireTime, final boolean showNoRemindMoreUI) {
        // With cached contracts the check runs at once; otherwise the contracts are fetched, and
        // an empty answer sends the reminder directly while a failed request sends nothing.
        if (UserContractHelper.hasCache()) {
            realCheckDevCloudContract(wrapper, data, expireTime, showNoRemindMoreUI);
        } else {
            JALog.d(TAG, () -> "checkDevHasContractCloudPackage: request!");
            UserContractHelper.getAllUserContract(new JAResultListener<Integer, GetUserContractInfo>() {
                @Override
                public void onResultBack(Integer integer, GetUserContractInfo userContractInfo, IOException e) {
                    if (1 == integer) {
                        if (userContractInfo != null) {
                            List<GetUserContractInfo.UserContractItem> contractItems = userContractInfo.getList();
                            if (contractItems != null && !contractItems.isEmpty()) {
                                realCheckDevCloudContract(wrapper, data, expireTime, showNoRemindMoreUI);
                            } else {
                                realSendListShowCloudExpire(wrapper, data, expireTime, showNoRemindMoreUI);
                            }
                        } else {
                            realSendListShowCloudExpire(wrapper, data, expireTime, showNoRemindMoreUI);
                        }
                    }
                }
            });
        }
    }

    private void realCheckDevCloudContract(final DeviceWrapper wrapper,
                                           final LocalCloudServiceInfo data,
                                           final int expireTime, final boolean showNoRemindMoreUI) {
        JALog.d(TAG, () -> "realCheckDevCloudContract: " + wrapper.getUID() + ", " + data.getChannel());
        List<GetUserContractInfo.UserContractItem> currentDevContractItems
                = UserContractHelper.findCloudContractByEseeId(wrapper.getUID(), data.getChannel());
        // A device channel covered by a contract gets no expiry reminder.
        if (currentDevContractItems == null || currentDevContractItems.isEmpty()) {
            realSendListShowCloudExpire(wrapper, data, expireTime, showNoRemindMoreUI);
        }
    }

    private void realSendListShowCloudExpire(DeviceWrapper wrapper, LocalCloudServiceInfo data,
                                             int expireTime, boolean showNoRemindMoreUI) {
        if (mListener != null) {
            // The listener reads the extras in this order: free flag, whether to show the
            // no-remind option, cloud id as text and cloud name.
            mListener.onListViewCallback(createViewCommand(wrapper, expireTime,
                    REMIND_CLOUD_SERVICE_EXPIRE_SOON, data.getChannel(), data.isFree(),
                    showNoRemindMoreUI, data.getServiceInfo() != null ? "" + data.getServiceInfo().getCloud_id() : "",
                    data.getServiceInfo() != null ? data.getServiceInfo().getCloud_name() : ""));
        }
    }

    private void queryBoughtLteInfo(DeviceWrapper wrapper, int result) {
        // Only runs when the cached 4G setting is 1, and only for successful results with a known
        // stop time.
        if (HabitCache.getIOT4G() != 1) {
            return;
        }
        boolean remindLteExpired = ServicePromptHelper.shouldRemindLteExpire(wrapper.getUID(), true);
        boolean remindLteExpire = ServicePromptHelper.shouldRemindLteExpire(wrapper.getUID(), false);
        if (result >= 0) {
            long stopTime = wrapper.getLTE().getFlowStopTime();
            if (stopTime <= 0) {
                return;
            }
            // Packages that renew automatically or last a lifetime never get a reminder.
            if (wrapper.getLTE().containAutomaticRenewOrder()
                    || wrapper.getLTE().lifeTimePackage()) {
                return;
            }
            int leftDays = DateUtil.expireDay(stopTime);
            if (leftDays > 0 && leftDays <= 7) {
                if (remindLteExpired) {
                    if (mListener != null) {
                        mListener.onListViewCallback(createViewCommand(wrapper, leftDays,
                                SHOW_LTE_SERVICE_EXPIRED, 0,
                                wrapper.getLTE().getPackageName()));
                    }
                }
                return;
            }

            int expireTime = DateUtil.remainDay(stopTime);
            // Also requires that the package stop time is known; the last extra tells the listener
            // whether it is package type 2.
            if (expireTime > 0 && expireTime <= 3 && remindLteExpire && wrapper.getLTE().hasKnowPackageStopTime()) {
                if (mListener != null) {
                    mListener.onListViewCallback(createViewCommand(wrapper, expireTime,
                            REMIND_LTE_SERVICE_EXPIRE_SOON, 0, wrapper.getLTE().getPackageName()
                            , wrapper.getLTE().getPackageType() == 2));
                }
            }
        }
    }

    /**
     * 4G独占设备认证失败时，用空密码创建临时设备连接，连接成功后将设备密码改为服务器记录的密码
     */
    @Override
    public boolean handleConnectStatus(String connectKey, int resultCode, int channel) {
        // Only an authentication failure on channel 0 of a 4G device marked exclusive with a
        // stored password is handled. A 32-character password, or an attempt already running,
        // returns false.
        if (10 == resultCode && channel == 0) {
            DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(connectKey);
            if (wrapper == null) {
                return false;
            } else if (wrapper.getLTE().isSupport()) {
                DeviceInfo deviceInfo = wrapper.getInfo();
                if (!"1".equals(deviceInfo.getMonopoly()) || TextUtils.isEmpty(deviceInfo.getDevice_password())) {
                    return false;
                }
                if ("1".equals(deviceInfo.getMonopoly()) && deviceInfo.getDevice_password().length() == 32) {
                    return false;
                }
                if (mEmptyPwdConnectDevs.containsKey(wrapper.getUID())) {
                    //防止连接回调多次触发重复添加任务
                    return false;
                }
                // The real device is disconnected while a temporary copy with an empty password
                // tries to log in.
                wrapper.getDevice().disconnect();
                final DeviceInfo emptyDeviceInfo = new DeviceInfo();
                emptyDeviceInfo.setThirdDeviceInfo(deviceInfo.getThirdDeviceInfo());
                emptyDeviceInfo.setEseeid(deviceInfo.getEseeid());
                emptyDeviceInfo.setPort(deviceInfo.getPort());
                emptyDeviceInfo.setCapabilities(deviceInfo.getCapabilities());
                emptyDeviceInfo.setTutkid(deviceInfo.getTutkid());
                emptyDeviceInfo.setSystem(deviceInfo.getSystem());
                emptyDeviceInfo.setDevice_user(deviceInfo.getDevice_user());
                emptyDeviceInfo.setDevice_password("");
                emptyDeviceInfo.setVerify(DeviceDBDataServer.genDeviceVerify(System.currentTimeMillis(),
                        emptyDeviceInfo.getDevice_user(), emptyDeviceInfo.getDevice_password()));
                emptyDeviceInfo.setMonopoly(deviceInfo.getMonopoly());
                emptyDeviceInfo.setSerial_id(deviceInfo.getSerial_id());
                emptyDeviceInfo.setChannel_count(deviceInfo.getChannel_count());
                final DeviceWrapper tempWrapper = DeviceListManager.getDefault().createTemporaryDevice(emptyDeviceInfo, true);
                tempWrapper.getDevice().registerEventCallback(new DeviceEventCallback() {

                    private final AtomicBoolean mConnected = new AtomicBoolean(false);

                    @Override
                    public void onConnectChanged(MonitorDevice device, int status, int channel) {
                        super.onConnectChanged(device, status, channel);
                        switch (status) {
                            // On the first status 6 the stored password is written to the device
                            // without a server update, and the temporary device is released when
                            // that result arrives.
                            case 6:
                                if (mConnected.getAndSet(true)) {
                                    return;
                                }
                                modifyDevicePassword(tempWrapper, wrapper.getInfo().getDevice_password(),
                                        new ListViewListener() {
                                            @Override
                                            public void onListViewCallback(ViewCommand vc) {
                                                tempWrapper.release();
                                            }
                                        }, false);
                            // Status 6 falls through to here, so cleanup also runs after success.
                            // Only failure statuses release the device here; success leaves that
                            // to the password callback.
                            case 2:
                            case 3:
                            case 10:
                            case 11:
                                mEmptyPwdConnectDevs.remove(tempWrapper.getUID());
                                tempWrapper.getDevice().unregisterEventCallback(this);
                                if (status != 6) {
                                    tempWrapper.release();
                                }
                                break;
                        }
                    }

                    @Override
                    public int onRegisterParamGet() {
                        return DeviceEventCallback.EVENT_CONNECTION;
                    }
                });
                // Registered before connecting, so a repeated auth failure during the attempt is
                // ignored.
                mEmptyPwdConnectDevs.put(tempWrapper.getUID(), tempWrapper);
                tempWrapper.getDevice().connect();

                return true;
            }
        }
        return false;
    }

    public void reset() {
        // Clears the refresh flags so the next refresh seeds the cloud prompts and offline
        // detection again.
        mIsCloudChecked = false;
        mOfflineCloudDeviceExist = false;
    }
}

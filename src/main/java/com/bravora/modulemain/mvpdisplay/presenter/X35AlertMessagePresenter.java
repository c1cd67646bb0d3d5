/*
 * Drives an alert-message screen: it checks the chosen devices, the network and the time window,
 * then fetches per-device alert lists one device at a time and hands the combined result to the
 * view on the main thread. A generation counter in mRequestAllTag cancels stale fetch chains. The
 * mRequestCache flag lets a fresh network result stop a cache read running on a background thread.
 * It also marks messages read, computes per-day dot markers by grouping devices under their push
 * node, builds event filter choices from the devices' AI and cloud purchases, and re-sends a
 * changed device password through a temporary connection. Work that leaves the main thread returns
 * through mHandler, and onDetach clears that handler, resets the counter and the cache flag, and
 * unregisters the presenter as a device observer.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.NetworkUtil;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.device.cloud.helper.LteDevCloudHelper;
import com.dalvafen.http.database.request.DeviceDBDataServer;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.commonutils.utils.Opt;
import com.bravora.modulemain.R;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.listenner.ListViewListener;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertMessageContact;
import com.bravora.modulemain.mvpdisplay.repo.AlertCustomizationFeatureDataRepo;
import com.bravora.modulemain.mvpdisplay.repo.OfflineCustomerMsgDataRepo;
import com.bravora.modulemain.mvpdisplay.repo.SysMessageDataRepo;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulemain.pojo.ViewCommand;
import com.bravora.modulesrc.SrcStringManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Acts as a java.util Observer on each device whose history it fetches, so device status changes
 * reach the view through update; init creates the handler and counter that the request methods
 * rely on.
 */
public class X35AlertMessagePresenter extends BasePresenter<X35AlertMessageContact.IView> implements X35AlertMessageContact.Presenter, Observer {

    private static final String TAG = "X35AlertMsgPresenter";

    /**
     * Created in init and used to post every view update from background callbacks; onDetach sets
     * it to null, after which the null checks on it skip posting.
     */
    private Handler mHandler;

    private DeviceListHelper mListHelper;

    /**
     * Built lazily by requestTimeAllow with a day-only pattern, so formatting a time and parsing
     * it back drops the time of day.
     */
    private SimpleDateFormat mDateFormat;

    /**
     * Generation number of the latest history request: each new request increments it and passes
     * the new value down its fetch chain, which stops as soon as the counter has moved on;
     * onDetach resets it to 0, a value no running chain holds because each chain got an
     * incremented value.
     */
    private AtomicInteger mRequestAllTag;

    /**
     * True while a cache read is wanted; volatile because the background cache task reads it while
     * getMessageResult and onDetach clear it from other threads.
     */
    private volatile boolean mRequestCache;

    /**
     * Codes passed to the view's showTipsView to choose which tip replaces the message list.
     */
    public final static int TIPS_TYPE_NO_DEVICE = 0;
    public final static int TIPS_TYPE_NETWORK_ERROR = 1;
    public final static int TIPS_TYPE_NO_MESSAGE = 2;
    public final static int TIPS_TYPE_BUY_CLOUD_SERVICE = 3;
    public final static int TIPS_TYPE_BUY_AI_SERVICE = 4;
    public final static int TIPS_TYPE_NOT_SUPPORT_MORE_MESSAGE = 5;

    @Override
    protected void init() {
        // The no-argument Handler binds to the Looper of the thread running init, so posted view
        // calls run on that thread.
        mHandler = new Handler();
        mRequestAllTag = new AtomicInteger(0);
    }

    /**
     * Checks in order for non-empty ids, a non-empty device list, at least one id that resolves to
     * a known device, and a network connection; each failure shows a tip and stops. Ids that do
     * not resolve are dropped silently, so requesting A and B where only B is known fetches just
     * B.
     */
    @Override
    public void requestDevMessage(boolean isFilterDev, String nextTag, String[] devIds, String[] warningTypes, int startTime, int endTime, int pageTime) {
        if (devIds.length > 0) {
            if (DeviceListManager.getDefault().getListSize() <= 0) {
                getView().showTipsView(TIPS_TYPE_NO_DEVICE);
            } else {
                List<DeviceWrapper> requestDevice = new ArrayList<>();
                DeviceWrapper wrapper;
                for (String devId : devIds) {
                    wrapper = DeviceListManager.getDefault().findDevice(devId);
                    if (wrapper != null) {
                        requestDevice.add(wrapper);
                    }
                }
                if (requestDevice.isEmpty()) {
                    getView().showTipsView(TIPS_TYPE_NO_DEVICE);
                } else {
                    if (!NetworkUtil.isNetworkConnected(getContext())) {
                        getView().showTipsView(TIPS_TYPE_NETWORK_ERROR);
                    } else {
                        // Only a first page older than the three-day window is gated: if any
                        // selected device has bought AI or cloud service the fetch goes ahead,
                        // otherwise a tip is chosen, AI purchase before cloud purchase, with the
                        // not-supported tip as the fallback. Paging with load_more skips this
                        // check.
                        if (!allowRequestMessage(startTime) && !"load_more".equals(nextTag)) {
                            // When not filtering by device, the purchase checks look at every
                            // device that supports alarms, not only the requested ids.
                            List<String> selectedDevList = isFilterDev ? Arrays.asList(devIds) : getAllSupportDevID();
                            if (hasDeviceBoughtAIService(selectedDevList) || hasDeviceBoughtCloudService(selectedDevList)) {
                                // Incrementing the counter here makes any chain still running from
                                // an earlier request stop at its next step.
                                getAllDeviceMessageWithTag(nextTag, requestDevice, warningTypes, startTime, endTime, pageTime,
                                        mRequestAllTag.incrementAndGet(), new ArrayList<>());
                            } else {
                                if (hasDeviceSupportBuyAIService(selectedDevList)) {
                                    getView().showTipsView(TIPS_TYPE_BUY_AI_SERVICE);
                                } else if (hasDeviceSupportBuyCloudService(selectedDevList)) {
                                    getView().showTipsView(TIPS_TYPE_BUY_CLOUD_SERVICE);
                                } else {
                                    getView().showTipsView(TIPS_TYPE_NOT_SUPPORT_MORE_MESSAGE);
                                }
                            }
                        } else {
                            getAllDeviceMessageWithTag(nextTag, requestDevice, warningTypes, startTime, endTime, pageTime,
                                    mRequestAllTag.incrementAndGet(), new ArrayList<>());
                        }
                    }
                }
            }
        } else {
            getView().showTipsView(TIPS_TYPE_NO_DEVICE);
        }
    }

    /**
     * Fetches alert lists for one device at a time. It removes the head of devices, handles it,
     * and calls itself again, either directly or from the refresh callback, so devices and
     * listDatas are consumed and filled in place and must belong to this chain alone. When devices
     * runs out, the accumulated list goes to getMessageResult. Devices without alarm support add
     * nothing. Devices barred from history, or whose refresh fails, add a placeholder, so with
     * three supported devices where one refresh fails the result still holds three entries.
     */
    private void getAllDeviceMessageWithTag(final String tag,
                                            List<DeviceWrapper> devices,
                                            String[] warningTypes,
                                            final int startTime,
                                            final int endTime,
                                            final int pageTime,
                                            int requestTag,
                                            List<AlertMessageList> listDatas) {
        // Reached once every device has been handled, or at once for a null or empty list.
        if (devices == null || devices.isEmpty()) {
            JALog.d(TAG, () -> "[getAllDeviceMessageWithTag] result size: " + listDatas.size());
            getMessageResult(tag, listDatas, false, startTime);
        } else {
            // A newer request or onDetach has changed the counter, so this chain empties its lists
            // and returns without delivering anything.
            if (mRequestAllTag.get() != requestTag) {
                devices.clear();
                listDatas.clear();
                JALog.d(TAG, () -> "[getAllDeviceMessageWithTag] cancel request: " + listDatas.size());
                return;
            }
            // Taking from the front keeps the results in the caller's device order.
            DeviceWrapper wrapper = devices.remove(0);
            if (!wrapper.getAlarm().isSupport()) {
                getAllDeviceMessageWithTag(tag, devices, warningTypes, startTime, endTime, pageTime, requestTag, listDatas);
            } else {
                // History outside the window is still allowed per device when it has an active AI
                // package on channel 0 or any bought cloud channel.
                boolean isAllowRequestHistory = allowRequestMessage(startTime) || wrapper.getAIHelper().isAIPackageIsService(0) || wrapper.getCloud().findFirstBoughtChannel() >= 0;
                if (!isAllowRequestHistory) {
                    // Placeholder type 1 marks a device whose history cannot be shown; a failed
                    // refresh below produces the same type.
                    listDatas.add(getSpecialTypeMessageList(1, wrapper, startTime));
                    getAllDeviceMessageWithTag(tag, devices, warningTypes, startTime, endTime, pageTime, requestTag, listDatas);
                } else if (wrapper.isFromShare() && !wrapper.getShare().isAllow(0x10)) {
                    listDatas.add(getSpecialTypeMessageList(2, wrapper, startTime));
                    getAllDeviceMessageWithTag(tag, devices, warningTypes, startTime, endTime, pageTime, requestTag, listDatas);
                } else {
                    JALog.d(TAG, () -> "[getAllDeviceMessageWithTag]: " + wrapper.getUID() + " / " + startTime + " / " + endTime + " / " + Arrays.toString(warningTypes));

                    // The presenter observes each fetched device so update can forward its status
                    // changes; onDetach removes it from every listed device.
                    wrapper.addObserver(X35AlertMessagePresenter.this);
                    // requestMsgDot later groups devices by the push node that getPMNode reports.
                    wrapper.getAlarm().updatePMNodeIfNeed();
                    // A positive pageTime bounds this page; otherwise endTime serves as both the
                    // end and the page bound.
                    wrapper.getAlarm().refreshAlertMessage(startTime, endTime, pageTime > 0 ? pageTime : endTime, warningTypes, null, (result, alertMessageList) -> {
                        AlertMessageList lastAlertMessageList = null;
                        if (result && alertMessageList != null) {
                            lastAlertMessageList = alertMessageList;
                        } else {
                            lastAlertMessageList = getSpecialTypeMessageList(1, wrapper, startTime);
                        }
                        listDatas.add(lastAlertMessageList);
                        // Recursing from inside the callback keeps requests strictly sequential:
                        // the next device is asked only after this one answers.
                        getAllDeviceMessageWithTag(tag, devices, warningTypes, startTime, endTime, pageTime, requestTag, listDatas);
                    });
                }
            }
        }
    }

    /**
     * Builds an empty placeholder list with zero counts, the device nickname and the requested
     * start time. It holds one message whose only field set is the device UID, so the view can
     * tell which device the placeholder belongs to.
     */
    private AlertMessageList getSpecialTypeMessageList(int type, DeviceWrapper wrapper, int startTime) {
        AlertMessageList specialTypeMessageList = new AlertMessageList();
        specialTypeMessageList.setSpecialMessageType(type);
        specialTypeMessageList.setCount(0);
        specialTypeMessageList.setList_count(0);
        specialTypeMessageList.setDevName(wrapper.getNickname());
        specialTypeMessageList.setStart(startTime);

        List<AlertMessageInfo> list = new ArrayList<>();
        AlertMessageInfo specialMessageInfo = new AlertMessageInfo();
        specialMessageInfo.setEseeid(wrapper.getUID());
        list.add(specialMessageInfo);
        specialTypeMessageList.setList(list);
        return specialTypeMessageList;
    }

    /**
     * Final delivery point for both network and cache results. Clearing mRequestCache makes a
     * cache read still in progress stop at its next check instead of delivering over this result.
     * The unread count is refreshed except for load_more pages, and nothing is posted when the
     * handler or view is already gone.
     */
    private void getMessageResult(String tag, List<AlertMessageList> listDatas, boolean isFromCache, int startTime) {
        JALog.d(TAG, () -> "getMessageResult: " + listDatas.size() + " / " + isFromCache);
        mRequestCache = false;
        for (AlertMessageList item : listDatas) {
            item.getUnread_count();
        }
        if (mHandler != null && getView() != null) {
            mHandler.post(() -> {
                // The view may detach between posting and running, so it is checked again inside
                // the posted task.
                if (getView() == null) {
                    return;
                }
                if (!"load_more".equals(tag)) {
                    getView().updateUnreadCount();
                }
                getView().messageArrived(listDatas, isFromCache, startTime);
            });
        }
    }

    /**
     * Loads cached lists for the known devices on a background thread and delivers them marked as
     * cache under the tag other, which is not load_more, so the unread count is refreshed too.
     * Unknown ids are dropped, and when none resolve nothing starts and the flag is left as it
     * was.
     */
    @Override
    public void requestDevCacheMessage(String[] devIds, int startTime, int endTime) {
        if (devIds.length > 0) {
            List<DeviceWrapper> requestDevice = new ArrayList<>();
            DeviceWrapper wrapper;
            for (String devId : devIds) {
                wrapper = DeviceListManager.getDefault().findDevice(devId);
                if (wrapper != null) {
                    requestDevice.add(wrapper);
                }
            }
            if (requestDevice.isEmpty()) {
                return;
            }
            mRequestCache = true;
            // The flag is checked before starting, before each device and before delivering, so a
            // network result or onDetach clearing it cuts the cache read short at the next check.
            ThreadUtils.runOnCacheThread(() -> {
                //Do not send cache query if cancel the request
                if (!mRequestCache) {
                    return;
                }
                List<AlertMessageList> cacheResult = new ArrayList<>();
                for (DeviceWrapper device : requestDevice) {
                    if (!mRequestCache) {
                        break;
                    }
                    device.getAlarm().getCacheMessage(startTime, endTime, (result, alertMessageList) -> {
                        // Only successful, non-null lists are kept; a device whose cache read
                        // fails is absent from the result.
                        if (result && alertMessageList != null) {
                            cacheResult.add(alertMessageList);
                        }
                    });
                }
                if (mRequestCache) {
                    getMessageResult("other", cacheResult, true, startTime);
                }
            });
        }
    }

    /**
     * Builds the arguments for opening one message. It returns null when the list is empty, the
     * message has no device id, the device is unknown, or its credentials are flagged wrong; in
     * that last case checkDevStateCorrect has already prompted the view. position must be a valid
     * index, because only emptiness is checked here.
     */
    @Override
    public Bundle getBundle(AlertMessageList parent, int position) {
        if (parent.getList() == null || parent.getList().isEmpty()) {
            return null;
        } else {
            AlertMessageInfo item = parent.getList().get(position);
            String eseeid = item.getEseeid();
            if (TextUtils.isEmpty(eseeid)) {
                JALog.e(TAG, "getBundle eseeid is empty");
                return null;
            } else {
                DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(eseeid);
                if (wrapper != null && checkDevStateCorrect(wrapper)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid_key", eseeid);
                    bundle.putInt("channel", item.getChannel());
                    bundle.putInt("from", 7);
                    // The message itself is attached only when it carries a positive time.
                    if (item.getTime() > 0) {
                        bundle.putSerializable("extra", item);
                    }
                    return bundle;
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Lists the UIDs of every managed device whose alarm feature is supported, in list order; the
     * result is empty when there are no devices.
     */
    @Override
    public List<String> getAllSupportDevID() {
        List<String> result = new ArrayList<>();
        List<DeviceWrapper> devices = DeviceListManager.getDefault().getList();
        if (!devices.isEmpty()) {
            for (DeviceWrapper wrapper : devices) {
                if (wrapper.getAlarm().isSupport()) {
                    result.add(wrapper.getUID());
                }
            }
        }
        return result;
    }

    /**
     * True only for a known shared device whose share lacks the 0x10 permission, matching the
     * check that yields placeholder type 2 during fetching.
     */
    @Override
    public boolean isNoSharePermissionDev(String devId) {
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(devId);
        return wrapper != null && wrapper.isFromShare() && !wrapper.getShare().isAllow(0x10);
    }

    private boolean allowRequestMessage(int startTime) {
        return requestTimeAllow(startTime);
    }

    /**
     * Compares calendar days rather than exact times. Both now and startTime, which is given in
     * seconds, are formatted to yyyy-MM-dd and parsed back, giving local midnights. If today's
     * midnight is at least 72 hours, 259200 seconds, after the start day's midnight, the request
     * is outside the window. A start time at any hour three days ago gives exactly 259200 and
     * returns false, while two days ago gives 172800 and returns true. If either parse fails, the
     * request is allowed.
     */
    @Override
    public boolean requestTimeAllow(int startTime) {
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
        Date currentDate = mDateFormat.parse(mDateFormat.format(new Date()), new ParsePosition(0));
        // The long multiplier keeps the seconds-to-milliseconds conversion from overflowing int.
        Date askDate = mDateFormat.parse(mDateFormat.format(startTime * 1000L), new ParsePosition(0));
        if (currentDate != null && askDate != null) {
            int currentDay = (int) (currentDate.getTime() / 1000);
            int askDay = (int) (askDate.getTime() / 1000);
            if ((currentDay - askDay) >= 72 * 60 * 60) {
                JALog.d(TAG, () -> "[getAllDeviceMessageWithTag] large than 3 day, skip");
                return false;
            }
        }
        return true;
    }

    /**
     * Reconnects the device with the new password through a temporary device and, once connected,
     * pushes the password to the server through DeviceListHelper. Without device info, or while
     * offline, it only hides the loading dialog; a null context skips the offline check and
     * proceeds.
     */
    @Override
    public void handleModifyPwdToServer(DeviceWrapper wrapper, String newPwd) {
        final DeviceInfo info = wrapper.getInfo();
        if (info != null) {
            if (getContext() != null && !NetworkUtil.isNetworkConnected(getContext())) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                return;
            }
            // The existing connection is dropped before a temporary device with the same identity
            // connects using the new password.
            wrapper.getDevice().disconnect();
            // The copy carries over identity, network and capability fields from the stored info.
            // It replaces the password and regenerates the verify value from the current time, the
            // user and the new password.
            DeviceInfo tempInfo = new DeviceInfo();
            tempInfo.setThirdDeviceInfo(info.getThirdDeviceInfo());
            tempInfo.setEseeid(info.getEseeid());
            tempInfo.setPort(info.getPort());
            tempInfo.setCapabilities(info.getCapabilities());
            tempInfo.setTutkid(info.getTutkid());
            tempInfo.setSystem(info.getSystem());
            tempInfo.setDevice_user(info.getDevice_user());
            tempInfo.setDevice_password(newPwd);
            tempInfo.setVerify(DeviceDBDataServer.genDeviceVerify(System.currentTimeMillis(), info.getDevice_user(), newPwd));
            tempInfo.setMonopoly(info.getMonopoly());
            tempInfo.setSerial_id(info.getSerial_id());
            tempInfo.setChannel_count(info.getChannel_count());

            final DeviceWrapper tempWrapper = DeviceListManager.getDefault().createTemporaryDevice(tempInfo, true);
            tempWrapper.getDevice().registerEventCallback(new DeviceEventCallback() {
                // Guards against a repeated connected event, so the server update is sent at most
                // once for this callback.
                private final AtomicBoolean mConnected = new AtomicBoolean(false);

                @Override
                public void onConnectChanged(MonitorDevice device, int status, int errType) {
                    super.onConnectChanged(device, status, errType);

                    // With the view gone there is nothing to report to, so the callback removes
                    // itself and ignores the event.
                    if (getView() == null) {
                        tempWrapper.getDevice().unregisterEventCallback(this);
                        return;
                    }

                    // Only statuses 6, 2, 3, 10 and 11 end the attempt and unregister the
                    // callback; any other status leaves it registered to wait for a later event.
                    switch (status) {
                        // connected
                        case 6:
                            if (mConnected.getAndSet(true)) {
                                return;
                            }
                            // The helper is created on first use and needs the current activity.
                            initHelper();
                            mListHelper.modifyServerPassword(wrapper, newPwd, 1,
                                    command -> {
                                        // Reading the field once into a local keeps the null check
                                        // and the post on the same handler even if onDetach clears
                                        // the field meanwhile.
                                        final Handler handler = mHandler;
                                        if (handler == null) {
                                            return;
                                        }
                                        handler.post(() -> {
                                            if (getView() == null) {
                                                return;
                                            }
                                            if (mHandler != null) {
                                                mHandler.post(() -> {
                                                    if (getView() == null) {
                                                        return;
                                                    }
                                                    getView().hideLoadingDialog();
                                                });
                                            }
                                        });
                                    });
                            // After this, later connection changes of the temporary device are no
                            // longer seen.
                            tempWrapper.getDevice().unregisterEventCallback(this);
                            break;
                        // authentication failed
                        case 2:
                        case 3:
                            // Each failure status hides the dialog and shows its own toast on the
                            // main thread, then unregisters.
                            if (mHandler != null) {
                                mHandler.post(() -> {
                                    if (getView() == null) {
                                        return;
                                    }
                                    getView().hideLoadingDialog();
                                    getView().showToast(SrcStringManager.SRC_myDevice_deviceStatus_authFail);
                                });
                            }
                            tempWrapper.getDevice().unregisterEventCallback(this);
                            break;
                        // wrong password
                        case 10:
                            if (mHandler != null) {
                                mHandler.post(() -> {
                                    if (getView() == null) {
                                        return;
                                    }
                                    getView().hideLoadingDialog();
                                    getView().showToast(SrcStringManager.SRC_password_not_match);
                                });
                            }
                            tempWrapper.getDevice().unregisterEventCallback(this);
                            break;
                        // connection timed out
                        case 11:
                            if (mHandler != null) {
                                mHandler.post(() -> {
                                    if (getView() == null) {
                                        return;
                                    }
                                    getView().hideLoadingDialog();
                                    getView().showToast(SrcStringManager.SRC_connection_timeout);
                                });
                            }
                            tempWrapper.getDevice().unregisterEventCallback(this);
                            break;
                    }
                }

                @Override
                public int onRegisterParamGet() {
                    return DeviceEventCallback.EVENT_CONNECTION;
                }
            });
            // The callback is registered before connect so it is in place for the first connection
            // event.
            tempWrapper.getDevice().connect();
        } else {
            if (getView() != null) {
                getView().hideLoadingDialog();
            }
        }
    }

    /**
     * Marks every message in each real list read on a background thread, tells the owning device
     * to record this and clear its unread count, then sets the list's unread count to 0. A null or
     * empty source reports false at once on the calling thread. Otherwise the callback runs on the
     * main thread, and it is never called if the view or handler is gone by then.
     */
    @Override
    public void readAllMessage(List<AlertMessageList> source, RequestCallback<List<AlertMessageList>> result) {
        if (source == null || source.isEmpty()) {
            if (result != null) {
                result.result(false, null);
            }
        } else {
            ThreadUtils.runOnCacheThread(() -> {
                for (AlertMessageList messageList : source) {
                    // A list is processed only when it has messages and is not a single message
                    // with time 0; placeholder lists have list_count 0 and are skipped. For
                    // example list_count 1 with a first message time of 0 is skipped, while
                    // list_count 1 with time 5 is marked.
                    if (messageList.getList_count() > 0 &&
                            (messageList.getList_count() != 1 || messageList.getList().get(0).getTime() != 0)) {
                        List<AlertMessageInfo> infos = messageList.getList();
                        String eseeid = null;
                        if (infos != null && !infos.isEmpty()) {
                            for (int i = 0; i < infos.size(); i++) {
                                // The loop leaves eseeid holding the last message's id, and that
                                // one id picks the device for the whole list.
                                eseeid = infos.get(i).getEseeid();
                                infos.get(i).setRead(true);
                            }
                        }
                        if (!TextUtils.isEmpty(eseeid)) {
                            DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(eseeid);
                            if (wrapper != null) {
                                wrapper.getAlarm().readAllMessage(messageList);
                                wrapper.getAlarm().clearUnreadCount(messageList);
                            }
                        }
                        messageList.setUnread_count(0);
                    }
                }
                if (getView() == null) {
                    return;
                }
                if (result != null && mHandler != null) {
                    mHandler.post(() -> {
                        if (getView() == null) {
                            return;
                        }
                        result.result(true, source);
                    });
                }
            });
        }
    }

    /**
     * Marks one message read in the background, informs its device, and sets the whole parent's
     * unread count to 0. The parent's list must be non-null, since only its emptiness and the
     * position's upper bound are checked; invalid input reports false at once. The same
     * single-message-with-time-0 exclusion as readAllMessage applies, yet the callback still
     * reports true for such lists.
     */
    @Override
    public void readMessage(AlertMessageList parent, int position, RequestCallback<AlertMessageList> result) {
        if (parent != null && !parent.getList().isEmpty() && parent.getList().size() > position) {
            ThreadUtils.runOnCacheThread(() -> {
                if (parent.getList_count() > 0 &&
                        (parent.getList_count() != 1 || parent.getList().get(0).getTime() != 0)) {
                    AlertMessageInfo item = parent.getList().get(position);
                    if (item != null) {
                        item.setRead(true);
                        String eseeid = item.getEseeid();
                        if (!TextUtils.isEmpty(eseeid)) {
                            DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(eseeid);
                            if (wrapper != null) {
                                wrapper.getAlarm().readMessage(item);
                                wrapper.getAlarm().clearUnreadCount(parent);
                            }
                        }
                    }
                    parent.setUnread_count(0);
                }
                if (getView() == null) {
                    return;
                }
                if (result != null && mHandler != null) {
                    mHandler.post(() -> {
                        if (getView() == null) {
                            return;
                        }
                        result.result(true, parent);
                    });
                }
            });
        } else {
            if (result != null) {
                result.result(false, null);
            }
        }
    }

    /**
     * Returns false after prompting the view when the device's connection description is the
     * wrong-user-name-or-password string; any other state returns true. It calls the view without
     * a null check, so the view must be attached.
     */
    private boolean checkDevStateCorrect(DeviceWrapper wrapper) {
        if (wrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
            if (wrapper.isFromShare()) {
                getView().showDevPwdIncorrect(wrapper);
            } else {
                if ("1".equals(wrapper.getInfo().getMonopoly())) { //专属设备，显示密码错误
                    getView().showDevPwdIncorrect(wrapper);
                } else { //非专属设备，要求用户重新输入密码
                    getView().shouldInputNewPwdForDev(wrapper);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Creates the helper once and keeps it until onDetach destroys it. It casts the current
     * activity to AppCompatActivity, so it must run while such an activity is in front.
     */
    private void initHelper() {
        if (mListHelper == null) {
            mListHelper = new DeviceListHelper();
            AppCompatActivity activity = (AppCompatActivity) ApplicationHelper.getInstance().getCurrentActivity();
            mListHelper.init(activity, activity.getSupportFragmentManager(), new ListViewListener() {
                @Override
                public void onListViewCallback(ViewCommand command) {
                    if (getView() == null) {
                        return;
                    }
                    // password modified on server
                    if (command.type == DeviceListHelper.SHOW_MODIFY_PASSWORD_PROMPT) {
                        // On the password-modified prompt it hides the dialog and broadcasts
                        // device_pwd_changed locally whether or not the change worked; only a
                        // result other than 1 adds the failure toast.
                        mHandler.post(() -> {
                            if (getView() == null) {
                                return;
                            }
                            getView().hideLoadingDialog();
                            LocalBroadcastManager.getInstance(getContext())
                                    .sendBroadcast(new Intent("device_pwd_changed"));
                            if (command.result != 1) {
                                getView().showToast(SrcStringManager.SRC_password_change_failure);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Computes seven per-day dot markers for the day tabs. With no devices or no network it shows
     * all zeros at once. Otherwise it groups the alarm-capable devices by push node, asks one
     * device per node about existing messages, waits up to 6 seconds for the answers on a
     * background thread, and posts the merged markers to the view.
     */
    @Override
    public void requestMsgDot() {
        if (DeviceListManager.getDefault().getListSize() <= 0 || !NetworkUtil.isNetworkConnected(getContext())) {
            getView().updateDayTabDot(new int[]{0, 0, 0, 0, 0, 0, 0});
            return;
        }
        List<String> devList = getAllSupportDevID(); //all support
        HashMap<String, String> nodeIpMap = new HashMap<>();
        for (String deviceId : devList) {
            //DeviceListManager wrapper maybe null
            final DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(deviceId);
            if (wrapper == null) {
                continue;
            }
            String pmNodeIP = wrapper.getAlarm().getPMNode();
            // Devices with no known push node are left out of every group.
            if (TextUtils.isEmpty(pmNodeIP)) {
                Log.w(TAG, "requestMsgDot: " + deviceId + " has empty node ip!");
                continue;
            }

            // Each node maps to a comma-joined list of quoted ids: devices A and B on one node
            // give "A","B", which becomes the JSON array string ["A","B"] once wrapped in brackets
            // below.
            String nodeIpValue = nodeIpMap.get(pmNodeIP);
            if (nodeIpValue == null) {
                nodeIpMap.put(pmNodeIP, "\"" + deviceId + "\"");
            } else {
                nodeIpMap.put(pmNodeIP, nodeIpValue + ",\"" + deviceId + "\"");
            }
        }
        ThreadUtils.runOnCacheThread(() -> {
            // One count per node group; with no groups the count is 0 and the wait below returns
            // at once, leaving all zeros.
            final CountDownLatch dotNodeGroupCDL = new CountDownLatch(nodeIpMap.size());
            final int[] dotMark = new int[]{0, 0, 0, 0, 0, 0, 0};
            for (Map.Entry<String, String> entry : nodeIpMap.entrySet()) {
                JALog.i(TAG, "requestMsgDot: " + entry.getKey() + ":" + entry.getValue());
                List<String> hasCloudOrAIServiceIdList = new ArrayList<>();
                // Splits the group back into plain ids and collects those with a bought cloud
                // channel or an active AI package. The first id that still resolves supplies the
                // device that sends the query; if none resolve, the wrapper is null and that group
                // is counted down without a query.
                DeviceWrapper availableDeviceWrapper = Opt.of(entry.getValue()).map(value -> {
                    List<String> deviceList = new ArrayList<>();
                    String[] split = value.split(",");
                    for (String devId : split) {
                        deviceList.add(devId.replace("\"", ""));
                    }
                    return deviceList;
                }).map(list -> {
                    DeviceWrapper wrapperTemp = null;
                    for (String deviceId : list) {
                        DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findDevice(deviceId);
                        if (deviceWrapper != null) {
                            if (wrapperTemp == null) {
                                wrapperTemp = deviceWrapper;
                            }
                            if (deviceWrapper.getCloud().findFirstBoughtChannel() >= 0 || deviceWrapper.getAIHelper().isAIPackageIsService(0)) {
                                hasCloudOrAIServiceIdList.add(deviceId);
                            }
                        }
                    }
                    return wrapperTemp;
                }).get();

                String sendDevList = "[" + entry.getValue() + "]";
                String nodeServiceDeviceList = null;
                // The serviced-id list is sent as JSON only when it is non-empty; otherwise null
                // is passed.
                if (!hasCloudOrAIServiceIdList.isEmpty()) {
                    nodeServiceDeviceList = JsonUtils.toJson(hasCloudOrAIServiceIdList);
                }
                JALog.i(TAG, "requestMsgDot: " + sendDevList + " hasCloudOrAIServiceIdList : " + nodeServiceDeviceList);
                checkDotByNodeIPGroup(availableDeviceWrapper, sendDevList, nodeServiceDeviceList, dotNodeGroupCDL, dotMark);
            }

            if (dotNodeGroupCDL != null) {
                try {
                    // Waits at most 6 seconds; groups that have not answered by then are left out
                    // of the markers.
                    dotNodeGroupCDL.await(6L, TimeUnit.SECONDS);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            JALog.i(TAG, "requestMsgDot has done!");
            if (mHandler != null) {
                mHandler.post(() -> {
                    if (getView() != null) {
                        getView().updateDayTabDot(dotMark);
                    }
                });
            }
        });
    }

    /**
     * Queries one node group and merges its answer into the shared dotMark array, counting the
     * latch down once per group. A null wrapper or a null server answer counts down straight away.
     * If the handler or view is gone when the answer arrives, the latch is not counted down and
     * the wait ends at its timeout.
     */
    private void checkDotByNodeIPGroup(DeviceWrapper wrapper, String devList, String hasCloudOrAIServiceDeviceListJSON,
                                       CountDownLatch dotNodeGroupCDL, int[] dotMark) {
        if (wrapper == null) {
            if (dotNodeGroupCDL != null) {
                dotNodeGroupCDL.countDown();
            }
            return;
        }
        wrapper.getAlarm().checkExistMessage(devList, hasCloudOrAIServiceDeviceListJSON, (result, serverResult) -> {
            if (mHandler == null || getView() == null) {
                return;
            }
            mHandler.post(() -> {
                if (getView() == null) {
                    return;
                }
                if (serverResult != null) {
                    if (mHandler != null) {
                        mHandler.post(() -> {
                            //7 nodes by default
                            final int minLength = Math.min(serverResult.length, dotMark.length);
                            for (int i = 0; i < minLength; i++) {
                                int dot = serverResult[i];
                                if (dot > 0) {
                                    dotMark[i] = dot;
                                }
                            }
                            // Counting down after the writes means the background wait, once
                            // released, sees the merged values.
                            if (dotNodeGroupCDL != null) {
                                dotNodeGroupCDL.countDown();
                            }
                        });
                    }
                } else {
                    if (dotNodeGroupCDL != null) {
                        dotNodeGroupCDL.countDown();
                    }
                }
            });
        });
    }

    /**
     * Delegates to the system-message repository; no result comes back through this method.
     */
    @Override
    public void requestSystemMessage() {
        SysMessageDataRepo.getInstance().requestSystemMessages(true, 0,null);
    }

    /**
     * Delegates to the offline service-message repository.
     */
    @Override
    public void requestServiceMessage() {
        OfflineCustomerMsgDataRepo.getInstance().requestServiceMessage();
    }

    /**
     * Builds the event filter choices for the selected devices, and all, hd and md always appear.
     * human, pet and vehicle come before hd when any selected device has bought AI service, and
     * after md when none has bought it but one can buy it. package needs an AI Pro device or,
     * failing that, a device that can buy AI, and is left out when CountryUtil reports the Chinese
     * mainland. Devices that can buy AI but own none give all, hd, md, human, pet, vehicle, then
     * package outside the mainland.
     */
    @Override
    public List<FilterTypeInfo> getFilterTypeList(List<String> selectedDevList) {
        List<FilterTypeInfo> list = new ArrayList<>();
        final Resources resources = ApplicationHelper.getInstance().getContext().getResources();
        list.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "all"
                , resources.getString(R.string.devicesetting_4G_card_all), R.mipmap.events_ic_all_detection));
        if (hasDeviceBoughtAIService(selectedDevList)) {
            list.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "human"
                    , resources.getString(SrcStringManager.SRC_message_Alarm_AI_accurate_human_shape)));
            list.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "pet"
                    , resources.getString(SrcStringManager.SRC_message_Pet)));
            list.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "vehicle"
                    , resources.getString(SrcStringManager.SRC_message_Car)));
        }
        if (hasDeviceBoughtAIProService(selectedDevList) && !CountryUtil.isInChineseMainland(getContext())) {
            list.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "package"
                    , resources.getString(SrcStringManager.SRC_message_Package)));
        }
        list.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "hd"
                , resources.getString(SrcStringManager.SRC_alarmMessage_someone_is_active)
                , R.mipmap.events_ic_person_detection));
        list.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "md"
                , resources.getString(SrcStringManager.SRC_Screen_change)
                , R.mipmap.events_ic_motion_detection));

        if (hasDeviceSupportBuyAIService(selectedDevList)) {
            if (!hasDeviceBoughtAIService(selectedDevList)) {
                list.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "human"
                        , resources.getString(SrcStringManager.SRC_message_Alarm_AI_accurate_human_shape)));
                list.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "pet"
                        , resources.getString(SrcStringManager.SRC_message_Pet)));
                list.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "vehicle"
                        , resources.getString(SrcStringManager.SRC_message_Car)));
            }
            if (!hasDeviceBoughtAIProService(selectedDevList) && !CountryUtil.isInChineseMainland(getContext())) {
                list.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "package"
                        , resources.getString(SrcStringManager.SRC_message_Package)));
            }
        }
        return list;
    }

    /**
     * True when any selected id resolves to a device with an active AI package on channel 0;
     * unknown ids are skipped and an empty list gives false.
     */
    @Override
    public boolean hasDeviceBoughtAIService(List<String> selectedDevList) {
        boolean hasBought = false;
        for (String deviceId : selectedDevList) {
            DeviceWrapper device = DeviceListManager.getDefault().findDevice(deviceId);
            if (device != null && device.getAIHelper().isAIPackageIsService(0)) {
                hasBought = true;
                break;
            }
        }
        return hasBought;
    }

    /**
     * Same any-match scan as hasDeviceBoughtAIService, testing the AI Pro flag on channel 0.
     */
    @Override
    public boolean hasDeviceBoughtAIProService(List<String> selectedDevList) {
        boolean hasBought = false;
        for (String deviceId : selectedDevList) {
            DeviceWrapper device = DeviceListManager.getDefault().findDevice(deviceId);
            if (device != null && device.getAIHelper().isAIPro(0)) {
                hasBought = true;
                break;
            }
        }
        return hasBought;
    }

    /**
     * True when any selected device has a bought cloud channel, that is, findFirstBoughtChannel
     * returns a non-negative index.
     */
    public boolean hasDeviceBoughtCloudService(List<String> selectedDevList) {
        boolean hasBought = false;
        for (String deviceId : selectedDevList) {
            DeviceWrapper device = DeviceListManager.getDefault().findDevice(deviceId);
            if (device != null && device.getCloud().findFirstBoughtChannel() >= 0) {
                hasBought = true;
                break;
            }
        }
        return hasBought;
    }

    /**
     * A device counts when it has cloud support, is either owned or shared with cloud purchase
     * allowed, and is either not an LTE device or one the LTE cloud helper allows to buy.
     */
    public boolean hasDeviceSupportBuyCloudService(List<String> selectedDevList) {
        boolean hasSupport = false;
        for (String deviceId : selectedDevList) {
            DeviceWrapper device = DeviceListManager.getDefault().findDevice(deviceId);
            if (device != null && ((!device.isFromShare() || device.shareDeviceSupportBuyCloudService())
                    && (!device.getLTE().isSupport() || LteDevCloudHelper.getInstance().isAllowBuyCloud(device))
                    && device.getCloud().isSupport())) {
                hasSupport = true;
                break;
            }
        }
        return hasSupport;
    }

    /**
     * A device counts when it supports AI and is either owned or shared with the 0x10 permission.
     */
    @Override
    public boolean hasDeviceSupportBuyAIService(List<String> selectedDevList) {
        boolean hasSupport = false;
        for (String deviceId : selectedDevList) {
            DeviceWrapper device = DeviceListManager.getDefault().findDevice(deviceId);
            if (device != null && ((!device.isFromShare() || device.getShare().isAllow(0x10)) && device.getAIHelper().deviceIsSupportAI())) {
                hasSupport = true;
                break;
            }
        }
        return hasSupport;
    }

    /**
     * Returns true only when the date-lock feature flag is exactly TRUE, at least one device
     * exists, no device has bought cloud on channel 0 or holds an active AI package, and at least
     * one device could buy cloud or supports AI. A null flag counts as off.
     */
    @Override
    public boolean isSupportShowDateLock() {
        final Boolean isSupportAlertMessageDateLock = AlertCustomizationFeatureDataRepo.getInstance().getIsSupportAlertMessageDateLock().getValue();
        if (Boolean.TRUE.equals(isSupportAlertMessageDateLock)) {
            List<DeviceWrapper> deviceWrapperList = DeviceListManager.getDefault().getList();
            if (CollectionUtils.isEmpty(deviceWrapperList)) {
                return false;
            }
            boolean hasSupportCloudService = false;
            boolean hasSupportAIService = false;
            boolean hasBoughtCloudService = false;
            boolean hasBoughtAIService = false;
            // Flags accumulate across devices and the purchase check runs after each one, so the
            // first device with a purchase ends the scan with false before later devices are
            // examined.
            for (DeviceWrapper deviceWrapper : deviceWrapperList) {
                hasBoughtCloudService = hasBoughtCloudService | deviceWrapper.getCloud().hasBought(0);
                hasBoughtAIService = hasBoughtAIService | deviceWrapper.getAIHelper().isAIPackageIsService(0);
                hasSupportAIService = hasSupportAIService | deviceWrapper.getAIHelper().deviceIsSupportAI();
                // Same purchase conditions as hasDeviceSupportBuyCloudService, written as negated
                // exclusions.
                boolean cloudSupport = deviceWrapper.getCloud().isSupport()
                        && !(deviceWrapper.isFromShare() && !deviceWrapper.shareDeviceSupportBuyCloudService())
                        && !(deviceWrapper.getLTE().isSupport() && !LteDevCloudHelper.getInstance().isAllowBuyCloud(deviceWrapper));
                hasSupportCloudService = hasSupportCloudService | cloudSupport;
                //the device bought cloud service or AI service, not support date lock.
                if (hasBoughtCloudService || hasBoughtAIService) {
                    JALog.i(TAG, "device has  AI or cloud " + deviceWrapper.getUID());
                    return false;
                }
            }
            JALog.i(TAG, "hasSupportCloud " + hasSupportCloudService + " hasSupportAIService " + hasSupportAIService);
            return hasSupportCloudService || hasSupportAIService;
        }
        return false;
    }

    /**
     * Stops background work from reaching the view. Resetting the counter cancels fetch chains,
     * removing queued callbacks and nulling the handler drops pending posts and makes later ones
     * skip, and clearing mRequestCache ends cache reads. The presenter is then removed as observer
     * from every device currently in the list.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mRequestAllTag != null) {
            mRequestAllTag.set(0);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mRequestCache = false;
        if (mListHelper != null) {
            mListHelper.destroy();
            mListHelper = null;
        }
        List<DeviceWrapper> deviceWrapperList = DeviceListManager.getDefault().getList();
        if (null != deviceWrapperList && !deviceWrapperList.isEmpty()) {
            for (DeviceWrapper wrapper : deviceWrapperList) {
                wrapper.removeObserver(this);
            }
        }
    }

    /**
     * Forwards to the view only the notifications whose argument is a DeviceWrapper, and ignores
     * all of them while the view is detached.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (getView() == null) {
            return;
        }
        if (arg instanceof DeviceWrapper) {
            DeviceWrapper deviceWrapper = (DeviceWrapper) arg;
            getView().receiveDevStatusChange(deviceWrapper);
        }
    }
}

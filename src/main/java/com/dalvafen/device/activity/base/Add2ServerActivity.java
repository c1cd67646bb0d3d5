/*
 * Registers a newly set-up device with the user's cloud account by running a chain of steps.
 * TaskCollections supplies the steps one index at a time, and each step calls nextTask when it is
 * done, whether it ran synchronously or finished in a network callback. The steps share state
 * through mSetupInfo (device list, private data, nickname, device id) and mExistDevice, which
 * decides whether the device is added or modified. A subclass calls initTask and then doFirstTask
 * to run the full chain, or genDefaultNick to run only the nickname steps. The subclass can skip
 * any step through getTaskParam and react to the results through the protected hooks. A failed
 * request stops the chain and shows a toast; the SERVER chain ends in onTaskFinish.
 */
package com.dalvafen.device.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.DeviceTempListInfo;
import com.dalvafen.device.task.TaskCollections;
import com.dalvafen.device.task.TaskExecParam;
import com.dalvafen.device.utils.NickHandleTool;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.user.PrivateStoreInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备最后一步的基类：按 TaskCollections 中 SERVER（或 GEN_NICK）的步骤依次
 * 取设备列表、取私有数据、检查昵称、移除分享设备、添加到服务器、修改服务器上的设备信息。
 * 每一步前由 getTaskParam 决定是否跳过，全部完成后调用 onTaskFinish。
 */
public abstract class Add2ServerActivity<B extends ViewBinding> extends BaseActivity {
    private static final String TAG = "Add2ServerActivity";

    protected B mBinding;
    protected DeviceSetupInfo mSetupInfo;
    /**
     * SERVER 步骤全部完成后为 true
     */
    protected boolean mIsFinish;
    protected String mAccessToken;

    /**
     * The chain that doFirstTask runs; a subclass changes it through initTask.
     */
    private DeviceSetupType mTaskType = DeviceSetupType.SERVER;
    /**
     * The chain currently running, which can be mTaskType or GEN_NICK; runTask reads its steps
     * through this field.
     */
    private DeviceSetupType mRunningType;
    /**
     * Index of the current step within mRunningType; nextTask advances it and runChain resets it
     * to 0.
     */
    private int mSubTask;
    /**
     * 账户中已有的同 ID 设备（自有），此时修改而不是添加
     */
    private DeviceInfo mExistDevice;

    /**
     * Called once from onCreate before setContentView; the result becomes mBinding and supplies
     * the root view.
     */
    protected abstract B bindView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation; every server request in the chain uses this value.
        mAccessToken = UserCache.getInstance().getAccessToken();
        mBinding = bindView();
        setContentView(mBinding.getRoot());
        init();
    }

    /**
     * Keeps a setup info that a subclass assigned earlier and only falls back to the intent extra
     * when none is set.
     */
    protected void init() {
        if (mSetupInfo == null) {
            mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        }
    }

    /**
     * Only selects the chain and resets the index; nothing runs until doFirstTask.
     */
    protected void initTask(DeviceSetupType type) {
        mTaskType = type;
        mSubTask = 0;
    }

    /**
     * Shows the loading state before the first request, and it stays up until onTaskFinish or
     * onTaskFailed dismisses it.
     */
    protected void doFirstTask() {
        showLoading(false);
        runChain(mTaskType);
    }

    /**
     * 只执行 GEN_NICK 的步骤，生成的默认昵称通过 onDefaultNickSet 返回
     */
    protected void genDefaultNick(DeviceSetupInfo setupInfo) {
        // A null setup info is ignored, so onDefaultNickSet is not called.
        if (setupInfo == null) {
            return;
        }
        mSetupInfo = setupInfo;
        runChain(DeviceSetupType.GEN_NICK);
    }

    /**
     * Clears mExistDevice so that a device found by an earlier run cannot switch a new run from
     * add to modify.
     */
    private void runChain(DeviceSetupType type) {
        mRunningType = type;
        mSubTask = 0;
        mExistDevice = null;
        runTask();
    }

    private void nextTask() {
        // runOnUiThread runs the step at once when already on the UI thread and posts it
        // otherwise, so network callbacks on other threads continue on the UI thread.
        mSubTask++;
        runOnUiThread(this::runTask);
    }

    private void runTask() {
        // Stops the chain silently once the page is closing, so late callbacks do not touch a
        // finished activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Object step = TaskCollections.getStep(mRunningType, mSubTask, 0);
        // Running past the last step ends the chain. Only a non-GEN_NICK chain counts as finished;
        // a GEN_NICK run just stops after the nickname is set.
        if (!(step instanceof DeviceSetupTag)) {
            if (mRunningType != DeviceSetupType.GEN_NICK) {
                mIsFinish = true;
                onTaskFinish();
            }
            return;
        }
        DeviceSetupTag tag = (DeviceSetupTag) step;
        TaskExecParam param = new TaskExecParam();
        // A fresh TaskExecParam is filled for every step, so a skip decision applies to this step
        // only.
        getTaskParam(tag, param);
        JALog.i(TAG, "runTask: " + tag + (param.skip ? " skip" : ""));
        if (param.skip) {
            nextTask();
            return;
        }
        switch (tag) {
            case GET_DEVICE_LIST:
                // Reads the local device list synchronously, so the chain continues right away.
                loadDeviceList();
                nextTask();
                break;
            case GET_PRIVATE_INFO:
                // The callback continues whatever the flag or error, so a failed fetch only leaves
                // the private info unset.
                OpenAPIManager.getInstance().getDeviceController().getPrivateStore(mAccessToken, true, PrivateStoreInfo.class,
                        new JAResultListener<Integer, PrivateStoreInfo>() {
                            @Override
                            public void onResultBack(Integer flag, PrivateStoreInfo info, IOException error) {
                                // 私有数据只用于昵称去重，取不到时继续
                                if (info != null) {
                                    mSetupInfo.setPrivateInfo(info);
                                }
                                nextTask();
                            }
                        });
                break;
            case CHECK_NICK_EXIST:
                // Also synchronous; by this point the device list and private data from the
                // earlier steps are available.
                checkNick();
                nextTask();
                break;
            case REMOVE_SHARE_DEVICE:
                // removeShareDevice calls nextTask itself, either at once or after the cancel
                // request succeeds.
                removeShareDevice();
                break;
            case ADD_TO_SERVER:
                // If the account already owns the device, adding is skipped and MODIFY_ON_SERVER
                // updates it instead.
                if (mExistDevice != null) {
                    nextTask();
                } else {
                    addToServer();
                }
                break;
            case MODIFY_ON_SERVER:
                // Runs only when loadDeviceList found an owned device with the same ID; otherwise
                // the step is skipped.
                if (mExistDevice == null) {
                    nextTask();
                } else {
                    modifyOnServer();
                }
                break;
            default:
                nextTask();
                break;
        }
    }

    /**
     * Builds the list from the in-memory device list rather than a server request, and drops
     * wrappers that have no info.
     */
    private void loadDeviceList() {
        List<DeviceInfo> infos = new ArrayList<>();
        List<DeviceWrapper> wrappers = DeviceListManager.getDefault().getList();
        if (wrappers != null) {
            for (DeviceWrapper wrapper : wrappers) {
                if (wrapper.getInfo() != null) {
                    infos.add(wrapper.getInfo());
                }
            }
        }
        DeviceTempListInfo listInfo = new DeviceTempListInfo();
        listInfo.setList(infos);
        mSetupInfo.setDeviceList(listInfo);
        // Only owned entries count, because shared ones are handled by removeShareDevice. When
        // several entries match, the last one in the list wins.
        for (DeviceInfo info : infos) {
            if (TextUtils.equals(info.getEseeid(), mSetupInfo.getEseeId()) && !info.isFromShare()) {
                mExistDevice = info;
            }
        }
    }

    /**
     * Collects the nicknames already in use from the private data and the device list, fills in a
     * default nickname when none is set, and renames the nickname if it clashes.
     */
    private void checkNick() {
        List<String> nicks = new ArrayList<>();
        if (mSetupInfo.getPrivateInfo() != null) {
            nicks.addAll(NickHandleTool.getIPNickList(mSetupInfo.getDeviceId(), mSetupInfo.getPrivateInfo().getIpList()));
        }
        if (mSetupInfo.getDeviceList() != null) {
            nicks.addAll(NickHandleTool.getCommonNickList(mSetupInfo.getEseeId(), mSetupInfo.getDeviceList().getList()));
        }
        String nick = mSetupInfo.getDeviceNick();
        boolean isDefault = TextUtils.isEmpty(nick);
        if (isDefault) {
            String id = mSetupInfo.getEseeId();
            // Example: ID "ABCD123456" gives suffix "3456", so the default nickname is the
            // device-list string followed by "3456". A null ID or one shorter than 4 characters
            // gives no suffix.
            String suffix = id != null && id.length() >= 4 ? id.substring(id.length() - 4) : "";
            nick = getSourceString(SrcStringManager.SRC_devicelist_device) + suffix;
            // Also stored in the static field, so later pages can read the generated default.
            DeviceSetupInfo.defaultNick = nick;
        }
        if (NickHandleTool.isNickExist(nick, nicks)) {
            nick = NickHandleTool.genNewNick(nick, nicks);
        }
        mSetupInfo.setDeviceNick(nick);
        // The hook runs for a generated default, and on every GEN_NICK run even when the user
        // typed a nickname.
        if (isDefault || mRunningType == DeviceSetupType.GEN_NICK) {
            onDefaultNickSet(mSetupInfo.getEseeId(), nick);
        }
    }

    /**
     * 账户中有别人分享的同一设备时先取消该分享
     */
    private void removeShareDevice() {
        DeviceInfo shared = null;
        if (mSetupInfo.getDeviceList() != null && mSetupInfo.getDeviceList().getList() != null) {
            // Looks for a shared entry with the same ID; when several match, the last one is
            // cancelled.
            for (DeviceInfo info : mSetupInfo.getDeviceList().getList()) {
                if (TextUtils.equals(info.getEseeid(), mSetupInfo.getEseeId()) && info.isFromShare()) {
                    shared = info;
                }
            }
        }
        if (shared == null) {
            nextTask();
            return;
        }
        // Cancel failure stops the whole chain, because ADD_TO_SERVER comes after this step.
        String taskId = EseeShareApi.cancelShare(mAccessToken, shared.getShare_id(), new IHttpObserver<Object>() {
            @Override
            public void onHttpSuccess(String taskId, Object data) {
                nextTask();
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                onTaskFailed();
            }
        });
        // The returned task ID is kept in mRequestList along with the page's other requests.
        mRequestList.add(taskId);
    }

    private void addToServer() {
        OpenAPIManager.getInstance().getDeviceController().addDeviceWithType(mAccessToken, mSetupInfo.getEseeId(), null,
                mSetupInfo.getDeviceUser(), mSetupInfo.getDevicePassword(), mSetupInfo.getDeviceNick(),
                mSetupInfo.getDeviceType(), mSetupInfo.getChannelCount(), mSetupInfo.getDetail(), mSetupInfo.getSerialId(),
                0, null, false, UserCache.getInstance().getUserName(), BaseInfo.class,
                new JAResultListener<Integer, BaseInfo>() {
                    @Override
                    public void onResultBack(Integer flag, BaseInfo info, IOException error) {
                        // A flag of exactly 1 counts as success; a null flag or any other value
                        // fails the chain.
                        if (flag != null && flag == 1) {
                            nextTask();
                        } else {
                            onTaskFailed();
                        }
                    }
                });
    }

    private void modifyOnServer() {
        OpenAPIManager.getInstance().getDeviceController().modifyDevice(mAccessToken, mExistDevice.getDevice_id(),
                mSetupInfo.getEseeId(), mSetupInfo.getDeviceUser(), mSetupInfo.getDevicePassword(), mSetupInfo.getDeviceNick(),
                mSetupInfo.getDeviceType(), mSetupInfo.getChannelCount(), mSetupInfo.getSerialId(), false, BaseInfo.class,
                new JAResultListener<Integer, BaseInfo>() {
                    @Override
                    public void onResultBack(Integer flag, BaseInfo info, IOException error) {
                        if (flag != null && flag == 1) {
                            // On success the server ID of the existing device is stored in the
                            // setup info, so later steps and pages refer to that record.
                            mSetupInfo.setlDeviceId(mExistDevice.getDevice_id());
                            nextTask();
                        } else {
                            onTaskFailed();
                        }
                    }
                });
    }

    private void onTaskFailed() {
        // Only reports the failure and does not advance mSubTask. After failing, the chain stays
        // stopped until a subclass starts a new one.
        runOnUiThread(() -> {
            dismissLoading();
            handleUploadLog(0);
            showToast(SrcStringManager.SRC_addDevice_add_failure);
        });
    }

    /**
     * The default leaves param.skip false, so every step runs unless a subclass overrides this
     * method.
     */
    protected void getTaskParam(DeviceSetupTag taskTag, TaskExecParam taskExecParam) {
    }

    /**
     * Called from checkNick on the UI path of the chain; by then the nickname is already stored in
     * mSetupInfo.
     */
    protected void onDefaultNickSet(String id, String nick) {
    }

    protected void handleUploadLog(int addResult) {
        JALog.i(TAG, "handleUploadLog: " + addResult);
    }

    /**
     * 添加成功：通知设备列表刷新
     */
    protected void saveAddDeviceInfo() {
        // A local broadcast carrying the device ID (or null) so a device-list screen can refresh;
        // this sends it and does nothing more.
        Intent intent = new Intent("action_update_list");
        intent.putExtra("key_add_device_id", mSetupInfo == null ? null : mSetupInfo.getEseeId());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 流程结束，回到主页
     */
    protected void onTaskFinish() {
        mIsFinish = true;
        dismissLoading();
        saveAddDeviceInfo();
        // Leaves this page after sending the broadcast, which is called first.
        backToMain(1, true, 0);
        finish();
    }
}

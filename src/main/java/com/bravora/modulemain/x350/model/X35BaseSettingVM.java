/*
 * Base of the device-setting view models. initData reads the channel, the source and the device
 * key from the Intent. It looks the device up in the device list manager and keeps its wrapper,
 * options and info for subclasses. Loading, errors, tips and view actions reach the page through
 * LiveData, always set with postValue, so background threads can use these helpers. A loading
 * dialog's operation button comes back through performLoadingOperation to onLoadingOperation,
 * which subclasses override.
 */
package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.mvvmbase.Event;
import com.bravora.commonutils.mvvmbase.Loading;
import com.bravora.commonutils.mvvmbase.ViewAction;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Base of the device setting view models: finds the device of the "uid_key" extra and tells the
 * page to show loading, errors, tips and actions.
 */
public class X35BaseSettingVM extends AndroidViewModel {

    /**
     * Supplies the action code that postAction wraps in a ViewAction.
     */
    public interface ActionSupplier {
        int get();
    }

    protected Intent mIntent;
    /**
     * Stays null, as do mDevice, mDeviceOption and mDeviceInfo, when no device matches the
     * "uid_key" extra, so subclasses must check it.
     */
    protected DeviceWrapper mDeviceWrapper;
    protected MonitorDevice mDevice;
    protected Options mDeviceOption;
    protected DeviceInfo mDeviceInfo;
    protected int mCurrentChannel;
    protected int mFrom;
    protected String mAccessToken;

    private final MutableLiveData<Loading> mLoading = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> mErrorMsg = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> mTipsMsg = new MutableLiveData<>();
    private final MutableLiveData<ViewAction> mAction = new MutableLiveData<>();

    public X35BaseSettingVM(@NonNull Application application) {
        super(application);
    }

    public void initData(Intent intent) {
        mIntent = intent;
        // "channel" and "from" default to 0 when the extra is missing.
        mCurrentChannel = intent.getIntExtra("channel", 0);
        mFrom = intent.getIntExtra("from", 0);
        mAccessToken = UserCache.getInstance().getAccessToken();
        mDeviceWrapper = DeviceListManager.getDefault().findDevice(intent.getStringExtra("uid_key"));
        if (mDeviceWrapper != null) {
            mDevice = mDeviceWrapper.getDevice();
            mDeviceOption = mDevice.getOptions();
            mDeviceInfo = mDeviceWrapper.getInfo();
        }
    }

    public DeviceWrapper getDeviceWrapper() {
        return mDeviceWrapper;
    }

    public MutableLiveData<Loading> getLoading() {
        return mLoading;
    }

    public MutableLiveData<Event<String>> getErrorMsg() {
        return mErrorMsg;
    }

    public MutableLiveData<Event<String>> getTipsMsg() {
        return mTipsMsg;
    }

    public MutableLiveData<ViewAction> getAction() {
        return mAction;
    }

    public void setAction(ViewAction action) {
        mAction.postValue(action);
    }

    protected void postAction(ActionSupplier supplier) {
        // The supplier runs on the calling thread, and the posted action carries no payload.
        mAction.postValue(new ViewAction<>(supplier.get(), null));
    }

    protected void showLoading() {
        mLoading.postValue(new Loading(true));
    }

    protected void showLoading(String msg, boolean cancelable) {
        mLoading.postValue(new Loading(true, msg, false, cancelable));
    }

    protected void showLoading(String msg, String operation, int operationCode) {
        mLoading.postValue(new Loading(true, msg, false, true, operation, operationCode));
    }

    protected void dismissLoading() {
        mLoading.postValue(new Loading(false));
    }

    protected void showErrorMsg(String msg) {
        mErrorMsg.postValue(new Event<>(msg));
    }

    protected void showTipsMsg(String msg) {
        mTipsMsg.postValue(new Event<>(msg));
    }

    protected String getString(int resId) {
        return getApplication().getString(resId);
    }

    protected String getString(int resId, Object... args) {
        return getApplication().getString(resId, args);
    }

    /**
     * The page calls it when the user taps the operation of a loading dialog.
     */
    public void performLoadingOperation(int operationCode) {
        // Public entry point for the page; it forwards the code to the overridable hook.
        onLoadingOperation(operationCode);
    }

    protected void onLoadingOperation(int operationCode) {
        // Default handling ignores the code and only hides the loading dialog; subclasses override
        // it to act on their own codes.
        dismissLoading();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}

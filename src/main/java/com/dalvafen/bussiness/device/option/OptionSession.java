/*
 * Base of the fluent get and set option sessions: builder methods return the concrete subclass
 * through self(), and commit hands the session to the device. The device later calls execute and
 * reports the outcome through finish. Results and connection updates are posted to the main
 * thread, and close or closeAfterFinish stops further delivery by dropping all callbacks. Each
 * session gets its own request code, which every result callback receives so listeners can match
 * replies to requests.
 */
package com.dalvafen.bussiness.device.option;

import android.os.Handler;
import android.os.Looper;

import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.base.CommonOption;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 选项会话的公共部分: 连接、密码、超时与回调
 */
public abstract class OptionSession<T extends OptionSession<T>> {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;
    public static final int RESULT_TIMEOUT = 2;
    public static final int RESULT_AUTH_FAILED = 3;

    /**
     * Process-wide counter, so sessions get codes 1, 2, 3 and so on in creation order across all
     * devices.
     */
    private static final AtomicInteger sRequestCode = new AtomicInteger(1);
    protected static final Handler sHandler = new Handler(Looper.getMainLooper());

    protected final CommonOption mOption;
    protected final List<OptionSessionCallback> mCallbacks = new ArrayList<>();
    protected boolean mUsePassword, mCloseAfterFinish, mAutoConnect = true, mCombine;
    /**
     * -1 means no channel; SetOptionSession routes values into a Channel block only when this is 0
     * or more.
     */
    protected int mChannel = -1;
    /**
     * Fifteen seconds in milliseconds; here it is only stored and exposed through getTimeout.
     */
    protected int mTimeout = 15 * 1000;
    protected final int mRequestCode = sRequestCode.getAndIncrement();
    protected boolean mClosed;

    protected OptionSession(CommonOption option) {
        mOption = option;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T usePassword() {
        mUsePassword = true;
        return self();
    }

    public T closeAfterFinish() {
        mCloseAfterFinish = true;
        return self();
    }

    public T autoConnect(boolean auto) {
        mAutoConnect = auto;
        return self();
    }

    public T enableCombine(boolean combine) {
        mCombine = combine;
        return self();
    }

    public T setTimeout(int timeoutInMillis) {
        mTimeout = timeoutInMillis;
        return self();
    }

    public T enableChannelSetting(int channel) {
        mChannel = channel;
        return self();
    }

    public T addListener(OptionSessionCallback callback) {
        if (callback != null) mCallbacks.add(callback);
        return self();
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public boolean isClosed() {
        return mClosed;
    }

    public void close() {
        // Clearing the list is what stops later deliveries: finish and notifyConnectStatus copy
        // the list only when their posts run, so a close before then leaves nothing to call.
        mClosed = true;
        mCallbacks.clear();
    }

    /**
     * 提交会话, 设备未连接时(允许自动连接)先连接; 结果在主线程回调
     *
     * @return 0已发出
     */
    public int commit() {
        MonitorDevice device = mOption.getDevice();
        // With no device, the failure is both returned and posted to the listeners, with -1 as the
        // error code.
        if (device == null) {
            finish(RESULT_FAILED, -1);
            return RESULT_FAILED;
        }
        device.requestOptions(this);
        return RESULT_OK;
    }

    /**
     * 由设备在连接后执行
     *
     * @return 0成功
     */
    public abstract int execute(MonitorDevice device);

    public void finish(int resultCode, int errorCode) {
        sHandler.post(() -> {
            // Checked when the post runs, not when finish is called, so a close in between
            // silences the result.
            if (mClosed) return;
            // Iterates over a copy, so a callback may add listeners or close the session while
            // results are being delivered.
            for (OptionSessionCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onSessionListener(mOption.getDevice(), resultCode, errorCode, mRequestCode);
            }
            // Closing comes after every listener has been called, so each of them sees this
            // result.
            if (mCloseAfterFinish) close();
        });
    }

    public void notifyConnectStatus(int channel, int status) {
        sHandler.post(() -> {
            for (OptionSessionCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onConnectStatusChange(mOption.getDevice(), channel, status);
            }
        });
    }

    public boolean isAutoConnect() {
        return mAutoConnect;
    }

    public boolean isUsePassword() {
        return mUsePassword;
    }

    public int getTimeout() {
        return mTimeout;
    }
}

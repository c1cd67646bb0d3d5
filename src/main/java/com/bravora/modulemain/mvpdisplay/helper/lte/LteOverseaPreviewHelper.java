/*
 * Times a live-preview session for one device and, if the configured duration passes without the
 * timer being stopped, notifies registered listeners on the main thread. The static factory
 * returns an instance only when a global customization flag is on and the device reports LTE
 * support with an overseas SIM card; otherwise it returns null, so callers must null-check.
 * startWatch posts a single delayed message to a main-looper Handler, stopWatch removes it, and
 * the handler passes the wrapper to every listener's onTimeOver. After release, each instance
 * method returns early or returns false.
 */
package com.bravora.modulemain.mvpdisplay.helper.lte;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nordatra.base.log.JALog;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.odm.JAODMManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 功能：4G流量会自动中断部分区域实时预览需求（预览/轮巡）的设备处理辅助类 <br/>
 * 调用：startWatch 开始计时，到达监测时间后通知监听方；stopWatch 停止计时
 */
public class LteOverseaPreviewHelper {
    private static final String TAG = "LteOverseaPreviewHelper";

    /** 默认实时预览被中断时间(单位秒) */
    private static final int DEFAULT_MAX_PREVIEW_DURATION = 2 * 60;
    private static final int MESSAGE_ACTION_OVER_TIME = 0x10AB;

    private WeakReference<Context> mWeakReference;
    private Handler mHandler;
    private CopyOnWriteArrayList<WatchListener> mListeners;
    /**
     * Recomputed on every startWatch, so a changed config applies to the next timer: a config of
     * 90 gives 90000, and a config of 0 gives 120000.
     */
    private long mMaxPreviewTimeInMills;

    private DeviceWrapper mWrapper;

    private LteOverseaPreviewHelper(Context context, DeviceWrapper wrapper) {
        mWeakReference = new WeakReference<>(context);
        mWrapper = wrapper;
        // Bound to the main looper, so onTimeOver always runs on the UI thread whichever thread
        // called startWatch.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (MESSAGE_ACTION_OVER_TIME != msg.what) return ;

                // Guards against a message arriving after release, which nulls both the wrapper
                // and the listener list.
                if (null != mWrapper && null != mListeners && !mListeners.isEmpty()) {
                    JALog.i(TAG, mWrapper.getUID() + " -> 到达监测时间：" + mMaxPreviewTimeInMills);
                    // The copy-on-write list iterates over a snapshot, so a listener can remove
                    // itself inside onTimeOver without breaking the loop.
                    for (WatchListener listener : mListeners) {
                        listener.onTimeOver(mWrapper);
                    }
                }
            }
        };
        mListeners = new CopyOnWriteArrayList<>();

        // The wrapper must be non-null here; create already dereferences it before calling this
        // constructor.
        int customPreviewTime = mWrapper.getCustomConfig().getMaxPreviewDuration();
        customPreviewTime = customPreviewTime <= 0 ? DEFAULT_MAX_PREVIEW_DURATION : customPreviewTime;
        // Multiplying by 1000L makes the arithmetic long, so large second counts cannot overflow
        // int.
        mMaxPreviewTimeInMills = customPreviewTime * 1000L;
    }

    /**
     * Checks run in order: customization flag, then LTE support, then overseas SIM. The first one
     * that fails logs the reason and yields null.
     */
    public static LteOverseaPreviewHelper create(Context context, DeviceWrapper wrapper) {
        // 未配置项不进行监测
        if (!JAODMManager.mJAODMManager.getJaPreviewPlayback().isAbroad4GClose()) {
            JALog.i(TAG, wrapper.getUID() + " -> 未配置/打开定制项");
            return null;
        }

        if (!wrapper.getLTE().isSupport()) {
            JALog.i(TAG, wrapper.getUID() + " -> 非4G设备");
            return null;
        }

        if (!wrapper.getLTE().isOverseasSimCard()) {
            JALog.i(TAG, wrapper.getUID() + " -> 非海外SIM卡");
            return null;
        }

        LteOverseaPreviewHelper helper = new LteOverseaPreviewHelper(context, wrapper);
        JALog.i(TAG, wrapper.getUID() + " -> 创建辅助类实例： " + helper);
        return helper;
    }

    public void startWatch(String params, boolean force) {
        if (null == mHandler || null == mWrapper) {
            return ;
        }

        int customPreviewTime = mWrapper.getCustomConfig().getMaxPreviewDuration();
        customPreviewTime = customPreviewTime <= 0 ? DEFAULT_MAX_PREVIEW_DURATION : customPreviewTime;
        mMaxPreviewTimeInMills = customPreviewTime * 1000L;
        boolean contains = mHandler.hasMessages(MESSAGE_ACTION_OVER_TIME);

        JALog.i(TAG, mWrapper.getUID() + " -> " + (null == params ? "" : ("[" + params + "]")) + "开始计时监测：" + mMaxPreviewTimeInMills + " / " + contains);

        // With force, the pending timer is replaced by a full new duration counted from now.
        // Without force, the existing timer keeps its original deadline, even though the duration
        // field was just refreshed.
        if (contains) {
            if (force) {
                mHandler.removeMessages(MESSAGE_ACTION_OVER_TIME);
                mHandler.sendEmptyMessageDelayed(MESSAGE_ACTION_OVER_TIME, mMaxPreviewTimeInMills);
            } else {
                JALog.i(TAG, mWrapper.getUID() + " -> 正在计时......");
            }
        } else {
            mHandler.sendEmptyMessageDelayed(MESSAGE_ACTION_OVER_TIME, mMaxPreviewTimeInMills);
        }
    }

    /**
     * Always forces a restart of the timer.
     */
    public void startWatch(String params) {
        startWatch(params, true);
    }

    public void stopWatch(String params) {
        if (null == mHandler || null == mWrapper) {
            return ;
        }

        boolean contains = mHandler.hasMessages(MESSAGE_ACTION_OVER_TIME);
        JALog.i(TAG, mWrapper.getUID() + " -> " + (null == params ? "" : ("[" + params + "]")) + "停止计时监测：" + mMaxPreviewTimeInMills + " / " + contains);

        // Cancelling drops the timeout silently; listeners receive nothing.
        if (contains) {
            mHandler.removeMessages(MESSAGE_ACTION_OVER_TIME);
        }
    }

    public void addWatchListener(WatchListener listener) {
        if (null == mListeners) {
            return ;
        }

        // Duplicates, as judged by equals, are skipped, so a listener is notified at most once per
        // timeout.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(WatchListener listener) {
        if (null == mListeners) {
            return ;
        }

        mListeners.remove(listener);
    }

    public void release() {
        if (null != mWeakReference) {
            mWeakReference.clear();
            mWeakReference = null;
        }

        if (null != mHandler) {
            // A null token removes every pending message and callback on this handler, including
            // the timeout.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (null != mListeners) {
            mListeners.clear();
            mListeners = null;
        }

        if (null != mWrapper) {
            JALog.i(TAG, mWrapper.getUID() + " -> 释放实例资源：" + this);
        }

        // Cleared last because the log line above still needs the UID.
        mWrapper = null;
    }

    /**
     * 描述：单路设备且定制配置支持时，保留上次清晰度
     */
    public boolean supportKeepLastDefinition() {
        // Devices with more than one channel always get false, whatever their config says.
        if (null == mWrapper || mWrapper.getChannelCount() != 1) {
            return false;
        }

        boolean supportRemember = mWrapper.getCustomConfig().supportKeepDefinition();

        JALog.i(TAG, mWrapper.getUID() + " -> 清晰度记忆：" + supportRemember);
        return supportRemember;
    }

    public interface WatchListener {
        void onTimeOver(DeviceWrapper wrapper);
    }
}

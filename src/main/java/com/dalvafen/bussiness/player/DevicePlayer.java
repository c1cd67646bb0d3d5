/*
 * Adds device binding, per-channel frame sizes, a replay mode and a reuse counter on top of
 * Player's start, pause and stop state. The constructor requires a MonitorDevice, and start
 * succeeds only while that device is still bound. release detaches the player from the device
 * before Player drops its views and listeners. Callers that hand an existing instance to another
 * user call reuse, and shouldRelease then decides whether a release request should really tear the
 * player down or only give up one holder.
 */
package com.dalvafen.bussiness.player;

import android.util.SparseArray;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.bravora.commonutils.pojo.Size;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述:设备功能，例如直播
 */
public abstract class DevicePlayer extends Player {
    /**
     * Set once in the constructor and nulled by release, so a non-null value means the player is
     * still attached to its device.
     */
    protected MonitorDevice mMonitorDevice;

    protected int mAudioSampleRate = -1;

    public static final int REPLAY_MODE_NORMAL = 0;
    public static final int REPLAY_MODE_FAST = 1;

    /**
     * Keyed by channel; getFrameSize reads it straight through, so a channel with no stored size
     * yields null.
     */
    protected final SparseArray<Size> mFrameSizes;
    // 由于Player的复用导致潜在的释放风险
    private int mCreatedLockNum;
    /**
     * Counts the holders of this instance: construction makes it 1, each reuse adds one, and each
     * shouldRelease call that returns false takes one away.
     */
    private final AtomicInteger mLockNum = new AtomicInteger(0);
    protected int mCurrentReplayMode = REPLAY_MODE_NORMAL;

    public static final String PROP_PLAYBACK_TIME = "PROP_PLAYBACK_TIME";
    public static final String PROP_PLAYBACK_LOCAL_TIME = "PROP_PLAYBACK_LOCAL_TIME";
    public static final String PROP_PLAYBACK_STATE = "PROP_PLAYBACK_STATE";
    public static final String PROP_CHANNEL = "PROP_CHANNEL";
    public static final String PROP_STREAM_TYPE = "PROP_STREAM_TYPE";
    public static final String PROP_STREAM_STATE = "PROP_STREAM_STATE";

    /**
     * All error codes are negative multiples of ten.
     */
    public static final int ERR_FAILED = -10;
    public static final int ERR_AUTH_FAILED = -20;
    public static final int ERR_CONNECTION_FULL = -30;
    public static final int ERR_STREAM_DISABLED = -40;
    public static final int ERR_DISCONNECTED = -50;
    public static final int ERR_DORMANCY = -60;
    public static final int ERR_BROKEN = -70;
    public static final int ERR_BATTERY_5_LESS = -90;
    public static final int ERR_EXPIRED = -100;
    public static final int ERR_TIMEOUT = -110;
    public static final int ERR_ACTIVECLOSE = -120;
    public static final int ERR_NOFLOW = -130; //流量卡
    public static final int ERR_CACHE_FAILED = -140;
    public static final int ERR_FAILED_OFFLINE = -150;
    public static final int ERR_LTE_CARD_STATE_DEACTIVATE = -160;
    public static final int ERR_LTE_CARD_STATE_EXPIRED = -170;
    public static final int ERR_LTE_CARD_LIMIT_OTHER = -180;
    public static final int ERR_LTE_FLOW_PACKAGE_EXCEPTION = -190;
    public static final int ERR_LTE_CARD_ON_TRAIL_CNT_STOP = -200;
    public static final int ERR_LTE_CARD_ON_TRAIL_DAY_STOP = -210;
    public static final int ERR_LTE_CARD_ON_TRAIL_CNT_TIME_OUT = -220;
    public static final int ERR_LTE_CARD_STATE_EXCEPTION = -230;
    public static final int ERR_STREAM_OVER_10_MINUTES = -240;
    public static final int ERR_LTE_CARD_ON_RECHARGE_WAIT_TIME = -250;
    public static final int ERR_LTE_CARD_LIMIT_TRAFFIC = -260;

    public DevicePlayer(MonitorDevice device) {
        if (device == null) {
            throw new IllegalArgumentException("device is null!");
        }
        mMonitorDevice = device;
        mFrameSizes = new SparseArray<>();
        // The counter is a field of this same instance and starts at 0, so the recorded value is
        // always 1, the count that shouldRelease treats as the last holder.
        mCreatedLockNum = mLockNum.incrementAndGet();
    }

    @Override
    public boolean start() {
        if (super.start()) {
            // super.start has already updated the start and stop flags when this throws, so a
            // released player, whose device is null, fails loudly instead of returning true.
            if (mMonitorDevice == null) {
                throw new IllegalStateException("device not bind!");
            }

            return true;
        }

        return false;
    }

    @Override
    public Size getFrameSize(int channel) {
        return mFrameSizes.get(channel);
    }

    /**
     * Each call must later be matched by one shouldRelease call that returns false before the real
     * release goes ahead.
     */
    public void reuse() {
        mLockNum.incrementAndGet();
        JALog.d("DevicePlayer",() -> "Player reuse: " + mLockNum.get());
    }

    /**
     * Example: after construction and two reuse calls the count is 3; the first two calls drop it
     * to 2 and then 1 and return false, and the third sees 1, equal to the created value, and
     * returns true.
     */
    protected boolean shouldRelease() {
        if (mCreatedLockNum != mLockNum.get()) {
            mLockNum.decrementAndGet();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Static, so this map is shared by every DevicePlayer instance and is not cleared by any
     * single release.
     */
    protected static SparseArray<Object> sRenders = new SparseArray<>();

    public int getCurrentReplayMode() {
        return mCurrentReplayMode;
    }

    /**
     * Values other than the two replay constants are ignored and leave the current mode unchanged.
     */
    public void setReplayMode(int mode) {
        if (mode != REPLAY_MODE_NORMAL && mode != REPLAY_MODE_FAST) {
            return;
        }

        mCurrentReplayMode = mode;
    }

    @Override
    public void release(boolean must) {
        // Must run before super.release(), which clears mSurfaceView; its hashCode is the key
        // passed to detachPlayer (0 when no view was bound). Nulling the device makes a repeated
        // release skip the detach.
        if (mMonitorDevice != null) {
            mMonitorDevice.detachPlayer(mSurfaceView != null ? mSurfaceView.hashCode() : 0, this);
            mMonitorDevice = null;
        }

        super.release(must);
        JALog.d("DevicePlayer",() -> "Player release!");
    }

    /**
     * Base answers: true for every channel here and false for hardware decoding below; neither
     * reads any state.
     */
    public boolean isPlaying(int channel) {
        return true;
    }

    public boolean isHardwareOn() {
        return false;
    }
}

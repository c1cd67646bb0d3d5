/*
 * Controls TF-card playback for one device channel. It searches a day's recordings on the device,
 * keeps them in mEvents, and drives play, pause, seek and next through a DevicePlayer created on
 * first use. A searched day is cached by its start second in mSearchCacheTime, so repeat searches
 * for that day are answered from memory. mTicker runs on the main-thread handler once a second
 * while playing: it skips gaps between segments, reports the play time to the view, and stops at
 * the end of the last segment. Connection-dependent work waits for the channel to connect.
 * Subclasses reuse the playback path and replace the search.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.device.event.base.CommonEvent;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.listener.OnPlayErrorListener;
import com.dalvafen.bussiness.pojo.RecordInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * TF 卡录像回放: 按天向设备检索录像, 播放/暂停/跳转, 播放进度按秒回调给页面
 */
public class CommonEventControlPresenter extends BaseDisplayPresenter<EventControlContact.IView> implements EventControlContact.Presenter, OnPlayErrorListener {

    /**
     * Search results, connection changes and the ticker are all posted here so state and view
     * changes happen on the main thread.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 当前检索日的录像, 下标与 EventProperty.getIndex() 一致
     */
    protected final List<EventProperty> mEvents = new ArrayList<>();
    /**
     * 已检索的日期(当天 0 点, 秒), 0 表示需要重新检索
     */
    protected int mSearchCacheTime;
    /**
     * The current playback position in seconds, the same unit as segment start and end times; it
     * is set by startPlay and advanced by the ticker.
     */
    protected int mPlayTime;
    /**
     * The ticker runs only while this is true; each stop, pause, error and release path clears it.
     */
    protected boolean mPlaying;
    /**
     * Only stored by rememberLastBackToTime.
     */
    private int mLastBackToTime;
    /**
     * Set when a format request is sent and cleared by the result or by cancelForceFormatTFCard,
     * so a cancelled format's result is ignored.
     */
    private boolean mForceFormatPending;

    /**
     * One tick per second. Each tick re-posts itself, so stopping relies on mPlaying being false
     * or on removing the callback.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying || getView() == null) {
                return;
            }
            // If no segment ends after the current second, playback has passed the last segment
            // and is reported as completed.
            EventProperty event = findEvent(mPlayTime);
            if (event == null) {
                stopPlay();
                getView().showPlayCompleted(false);
                return;
            }
            // 跳过录像之间的空隙
            mPlayTime = Math.max(mPlayTime, event.getStartTime());
            getView().showPlayTime(mPlayTime * 1000L);
            // This assumes the stream advances one second per tick; the player's actual position
            // is not read back.
            mPlayTime++;
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void init() {
    }

    @Override
    public void screenOrientationChange(int orientation) {
        // 横竖屏切换后画面恢复原始缩放
        if (mRenderPipe != null) {
            mRenderPipe.resetScaleScreen(mChannel);
        }
    }

    @Override
    protected void release(boolean all) {
        // The ticker and any pending posts are stopped before the base release, so none runs
        // against released resources.
        mPlaying = false;
        mHandler.removeCallbacksAndMessages(null);
        super.release(all);
    }

    /**
     * 还没播放过(播放器未创建)时没有在录像
     */
    @Override
    public boolean checkRecording(String message) {
        // With no player yet, this returns true without asking the base check.
        return mPlayer == null || super.checkRecording(message);
    }

    /**
     * 回放画面与页面的显示视图绑定, 首次播放时创建
     */
    protected boolean preparePlayer() {
        // The player is created once and reused; later calls return at once.
        if (mPlayer != null) {
            return true;
        }
        if (mDevice == null || getView() == null) {
            return false;
        }
        mDevice.setPlayAudioIndex(mChannel);
        // The GL surface view's hash code is used as the key for the player the device creates.
        mPlayer = (DevicePlayer) mDevice.createLivePlayer(String.valueOf(getView().getGLSurfaceView().hashCode()));
        mRenderPipe = mPlayer.bindSurfaceView(getView().getGLSurfaceView());
        mPlayer.setOnPlayErrorListener(this);
        boolean enabled = isEnabled();
        // The player is first enabled, then set back to disabled if it was disabled before, so the
        // new player picks up the current enabled state.
        setEnabled(true, true);
        if (!enabled) {
            setEnabled(false, true);
        }
        return true;
    }

    /**
     * The value is truncated to a multiple of 86400 seconds since the epoch, so days start at
     * midnight UTC. For example, 1700000000123 ms becomes 1700000000 s, which has remainder 80000,
     * so the day start is 1699920000.
     */
    protected int dayStart(long timeInMills) {
        int sec = (int) (timeInMills / 1000);
        return sec - sec % 86400;
    }

    @Override
    public void searchSameDayRecord(long timeInMills) {
        searchSameDayRecord(timeInMills, false);
    }

    @Override
    public void searchSameDayRecord(long timeInMills, boolean taskHandle) {
        if (getView() == null || mCamera == null) {
            return;
        }
        final int from = dayStart(timeInMills);
        getView().onSearchStart(from);
        // On a cache hit the view gets a copy, so it cannot change mEvents.
        if (mSearchCacheTime == from && !mEvents.isEmpty()) {
            getView().showSearchResult(true, new ArrayList<>(mEvents), from);
            return;
        }
        whenConnected(() -> {
            final CommonEvent event = mCamera.getEvent();
            // A device event session asks for the whole day, from the day start to 86399 seconds
            // later.
            event.newSession().from(from).to(from + 86399).addListener((camera, result) -> {
                if (getView() == null) {
                    return;
                }
                // Result code 2 is reported as a TF-card error, and the cached day is left
                // unchanged.
                if (result == 2) {
                    getView().showTFCardError();
                    return;
                }
                // The day's records are read back from the event object by the day's date string.
                setEvents(event.getRecordList(DateUtil.longToYMdDate(from)), from);
                getView().showSearchResult(!mEvents.isEmpty(), new ArrayList<>(mEvents), from);
            }).commit();
        });
    }

    /**
     * This replaces the list, numbers each RecordInfo with its position so getIndex matches the
     * list index, and marks the day as cached.
     */
    protected void setEvents(List<EventProperty> events, int day) {
        mEvents.clear();
        mEvents.addAll(events);
        for (int i = 0; i < mEvents.size(); i++) {
            if (mEvents.get(i) instanceof RecordInfo) {
                ((RecordInfo) mEvents.get(i)).setIndex(i);
            }
        }
        mSearchCacheTime = day;
    }

    /**
     * 通道未连接时先连接, 连接失败按 TF 卡异常处理
     */
    private void whenConnected(Runnable task) {
        // When already connected the task runs at once, on the caller's thread.
        if (mCamera.isConnected()) {
            task.run();
            return;
        }
        final int channel = mCamera.getChannel();
        mDevice.registerEventCallback(new DeviceEventCallback() {
            @Override
            public void onConnectChanged(MonitorDevice d, int status, int ch) {
                // Other channels and the intermediate connecting state are ignored. The callback
                // unregisters itself on the first final status for this channel.
                if (ch != channel || status == MonitorDevice.STATUS_CONNECTING) return;
                d.unregisterEventCallback(this);
                mHandler.post(() -> {
                    if (status == MonitorDevice.STATUS_CONNECTED) {
                        task.run();
                    } else if (getView() != null) {
                        getView().showTFCardError();
                    }
                });
            }
        });
        // connect is called after the callback is registered, so a fast status change is not
        // missed.
        mCamera.connect();
    }

    /**
     * 预先检索相邻一天的录像(存入通道的录像表, 时间轴可显示), 不改变当前播放日的录像
     */
    @Override
    public void preSearchSameDayRecord(long timeInMills) {
        // The currently cached day is skipped, and nothing is searched while disconnected. The
        // result goes only to the view; mEvents and the cache are not changed.
        final int from = dayStart(timeInMills);
        if (getView() == null || mCamera == null || from == mSearchCacheTime || !mCamera.isConnected()) {
            return;
        }
        final CommonEvent event = mCamera.getEvent();
        event.newSession().from(from).to(from + 86399).addListener((camera, result) -> {
            if (getView() != null) {
                getView().showSearchResult(result == 0, event.getRecordList(DateUtil.longToYMdDate(from)), from);
            }
        }).commit();
    }

    @Override
    public void searchOnExistSession(boolean moveToFirstIfHasEvent, long timeInMills) {
        // On a cache hit for that day, this either starts the first segment or does nothing;
        // otherwise it runs a new search with the handling flag set.
        if (mSearchCacheTime == dayStart(timeInMills) && !mEvents.isEmpty()) {
            if (moveToFirstIfHasEvent) {
                startPlay(mEvents.get(0).getStartTime());
            }
            return;
        }
        searchSameDayRecord(timeInMills, true);
    }

    @Override
    public void setSearchCacheTime(int specTime) {
        mSearchCacheTime = specTime;
    }

    @Override
    public void loadRecordSchedule() {
        if (mCamera == null) {
            return;
        }
        // The schedule load waits for the connection; its result is sent as the channel's full
        // record list.
        whenConnected(() -> mCamera.getEvent().loadRecordSchedule((camera, result) -> {
            if (getView() != null) {
                getView().showRecordSchedule(getRecords(), 0);
            }
        }));
    }

    /**
     * 包含该时刻的录像, 否则为其后的第一段录像
     */
    @Override
    public EventProperty findEvent(int offset) {
        // Returns the first segment in list order whose end is after the offset. For a time-sorted
        // list, that is the segment containing the offset or the next one after it. For example,
        // with segments 100–200 and 300–400, offset 250 returns 300–400 and offset 450 returns
        // null.
        for (EventProperty event : mEvents) {
            if (event.getEndTime() > offset) {
                return event;
            }
        }
        return null;
    }

    @Override
    public List<EventProperty> findEvents(int position, int cloudType) {
        List<EventProperty> list = new ArrayList<>();
        EventProperty event = findEvent(position);
        if (event != null) {
            list.add(event);
        }
        return list;
    }

    @Override
    public List<EventProperty> getRecords(String... day) {
        // Reads the channel's stored record list for the given days, not the cached mEvents.
        return mCamera == null ? new ArrayList<>() : mCamera.getEvent().getRecordList(day);
    }

    @Override
    public boolean startPlay(int mode) {
        return startPlay(mode, false);
    }

    /**
     * @param mode 开始播放的时间点(秒)
     */
    @Override
    public boolean startPlay(int mode, boolean relaunch) {
        // The player is created here on first use; without a view or a device, nothing starts.
        if (getView() == null || !preparePlayer()) {
            return false;
        }
        EventProperty event = findEvent(mode);
        if (event == null) {
            getView().showNoRecord();
            return false;
        }
        mHandler.removeCallbacks(mTicker);
        // A start inside a gap is moved to the next segment's start.
        mPlayTime = Math.max(mode, event.getStartTime());
        mPlaying = true;
        // A paused player resumes and the ticker restarts at once. Otherwise the stream restarts,
        // and the ticker waits for onRenderedFirstFrame.
        if (mPlayer.isPaused() && !relaunch) {
            mPlayer.resume();
            mHandler.post(mTicker);
        } else {
            mPlayer.stop();
            getView().showLoading();
            mPlayer.start();
        }
        getView().onSeekSuccess(mPlayTime);
        return true;
    }

    @Override
    public void onRenderedFirstFrame(MonitorDevice monitorDevice, int channel) {
        super.onRenderedFirstFrame(monitorDevice, channel);
        // The ticker starts only once a frame is shown and playback is still wanted and enabled;
        // it is removed first so two never run at once.
        if (mPlaying && isEnabled()) {
            mHandler.removeCallbacks(mTicker);
            mHandler.post(mTicker);
        }
    }

    @Override
    public void onPlayError(int channel, int errorCode) {
        mPlaying = false;
        mHandler.removeCallbacks(mTicker);
        if (getView() != null) {
            getView().showTFCardError();
        }
    }

    @Override
    public boolean stopPlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mTicker);
        return mPlayer != null && mPlayer.stop();
    }

    @Override
    public boolean pausePlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mTicker);
        return mPlayer != null && mPlayer.pause();
    }

    @Override
    public boolean playNext() {
        // The next segment is found by index. This returns false when there is no current segment
        // or the current one is the last. For example, with 3 segments and current index 2, next
        // is 3, which is not below the size.
        EventProperty current = findEvent(mPlayTime);
        int next = current == null ? -1 : current.getIndex() + 1;
        if (next <= 0 || next >= mEvents.size()) {
            return false;
        }
        return startPlay(mEvents.get(next).getStartTime(), true);
    }

    @Override
    public boolean reconnectAndPlay(int containEventMode) {
        // The stop comes first so the following start does a fresh stream start rather than a
        // resume.
        stopPlay();
        return startPlay(containEventMode, true);
    }

    @Override
    public boolean seekToTime(int offset) {
        return startPlay(offset, true);
    }

    @Override
    public void changeReplayMode(int specTime, int playMode) {
        // The mode is applied before restarting at specTime, so the new stream uses it.
        if (preparePlayer()) {
            mPlayer.setReplayMode(playMode);
            startPlay(specTime, true);
        }
    }

    @Override
    public int getCurrentReplayMode() {
        // Before any player exists, the normal mode is reported.
        return mPlayer == null ? DevicePlayer.REPLAY_MODE_NORMAL : mPlayer.getCurrentReplayMode();
    }

    @Override
    public boolean isSupportFastMode() {
        return !isNvrDevice();
    }

    @Override
    public void onPause() {
        if (mPlaying) {
            pausePlay();
        }
    }

    @Override
    public void onResume() {
        // The view is asked to restart only if a player exists and is paused, as onPause leaves
        // it.
        if (mPlayer != null && mPlayer.isPaused() && getView() != null) {
            getView().restart();
        }
    }

    @Override
    public void rememberLastBackToTime(int time) {
        mLastBackToTime = time;
    }

    @Override
    public void recordPlotLog(int position, boolean alertPlayItem) {
        if (getView() != null) {
            if (alertPlayItem) {
                // A log entry is made only for playback item alerts; the position is not used.
                getView().getLogger().startPlayback();
            }
        }
    }

    @Override
    public boolean isEnableEventSound() {
        return HabitCache.isEnableEventSound();
    }

    @Override
    public void saveEnableEventSound(boolean enable) {
        HabitCache.setEnableEventSound(enable);
    }

    @Override
    public DeviceWrapper getDeviceWrapper() {
        return mWrapper;
    }

    @Override
    public Bundle getCloudStoreBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", mWrapper == null ? null : mWrapper.getUID());
        bundle.putInt("channel", mChannel);
        return bundle;
    }

    @Override
    public boolean is4GSpeedLimited() {
        return false;
    }

    @Override
    public AIAbstractInfo getAIAbstractInfo(int time) {
        // Returns the first summary whose message time lies within the segment's duration of the
        // given time; this is null when there is no segment or no summaries.
        EventProperty event = findEvent(time);
        if (event == null || event.getAIAbstractInfos() == null) {
            return null;
        }
        for (AIAbstractInfo info : event.getAIAbstractInfos()) {
            if (Math.abs(info.getMessageTime() - time) <= event.getDuration()) {
                return info;
            }
        }
        return null;
    }

    @Override
    public void checkAlarmEnable() {
        // Only an explicit FALSE shows the dialog; an unknown (null) setting does not.
        if (mCamera != null && getView() != null && Boolean.FALSE.equals(mCamera.getOptions().getAlarmEnableV2())) {
            getView().showEnableMotionDialog(mWrapper.getUID(), mChannel);
        }
    }

    @Override
    public boolean maybeOnTrialTimeCountTimeOut() {
        return false;
    }

    @Override
    public boolean isThirdDevice(String eseeId) {
        // An NVR channel whose id differs from the NVR's own id counts as a third-party device;
        // non-NVR devices never do.
        return mWrapper != null && mWrapper.isNVR() && !eseeId.equals(mWrapper.getInfo().getEseeid());
    }

    @Override
    public boolean isUsingOtherCard() {
        return false;
    }

    @Override
    public boolean isNvrDevice() {
        return mWrapper != null && mWrapper.isNVR();
    }

    @Override
    public void gotoTfCardSetting() {
        // Opens storage settings with the same uid and channel bundle the cloud store uses.
        RouterUtil.build("/ModuleMain/X35DevSettingStorageActivity").with(getCloudStoreBundle()).navigation(getContext());
    }

    @Override
    public boolean forceFormatTFCard() {
        if (mCamera == null) {
            return false;
        }
        mForceFormatPending = true;
        mCamera.getOptions().newSetSession().formatTFCard().addListener((device, resultCode, errorCode, requestCode) -> {
            if (mForceFormatPending && getView() != null) {
                mForceFormatPending = false;
                // After a format the cached day is cleared and mSearchCacheTime is reset to 0, so
                // the next search queries the device again.
                mEvents.clear();
                mSearchCacheTime = 0;
                // The tip reports success only when the result code is 0.
                getView().showTFCardForceFormatTips(false, resultCode == 0, false);
            }
        }).commit();
        return true;
    }

    @Override
    public void cancelForceFormatTFCard() {
        // Only the flag is cleared; the request already sent is not withdrawn, and its result is
        // ignored.
        mForceFormatPending = false;
    }
}

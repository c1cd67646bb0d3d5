/*
 * Declares the contract for timeline-based event playback. The presenter starts, pauses, seeks and
 * searches recordings by time. The view receives search results, play time, completion and prompts
 * about errors or service state. String keys and int codes at the top let both sides exchange
 * values without sharing literals. Many IView methods are default no-ops, so a view overrides only
 * the prompts it supports.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;

import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.modulemain.mvpdisplay.view.IBaseDisplayPresenter;
import com.bravora.modulemain.mvpdisplay.view.IPlayView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class EventControlContact {
    /**
     * Bundle keys; each string is distinct, so values stored under them do not overwrite each
     * other.
     */
    public static final String BUNDLE_DATE_CHANGED = "event_date_changed";
    public static final String BUNDLE_DATE_CHANGED_WITH_PLAY = "event_date_changed_with_play";
    public static final String BUNDLE_EVENT_TIME = "event_time";
    public static final String BUNDLE_EVENT_SEARCHING = "event_searching";
    public static final String BUNDLE_EVENT_HAS_DATA = "event_has_data";
    public static final String BUNDLE_EVENT_STOP = "event_event_stop";
    public static final String BUNDLE_EVENT_SCALE = "event_scale";
    public static final String BUNDLE_SELECTED_INDEX = "event_selected_index";
    public static final String BUNDLE_EVENT_TYPE = "event_type";
    public static final String BUNDLE_EVENT_NOT_BUY_CLOUD = "event_not_buy_cloud";
    public static final String BUNDLE_EVENT_TYPE_HIDE_CLOUD = "event_type_hide_cloud";
    /**
     * Event kinds: 1 for common events and 2 for cloud events.
     */
    public static final int EVENT_COMMON = 1;
    public static final int EVENT_CLOUD = 2;

    /**
     * These codes step by 11 from 22 to 99, so all eight are distinct and can be told apart in a
     * single switch.
     */
    public static final int MSG_OF_DATE_CHANGED = 22;
    public static final int MSG_OF_DATE_START_PLAY = 33;
    public static final int MSG_OF_HIDE_TIMEBAR_MOVE_TIME = 44;
    public static final int MSG_AUTO_PLAY_NEXT = 55;
    public static final int MSG_SHOW_BUY_CLOUD_TIPS = 66;
    public static final int MSG_HANDLE_ON_TRIAL_TIPS = 77;
    public static final int MSG_HANDLE_SHOW_USE_TRAFFIC_2_MIN_TOAST = 88;
    public static final int MSG_HANDLE_SHOW_SIGNAL_WEAK = 99;

    /**
     * Extends IPlayView, so every method of that interface is part of this view contract too.
     */
    public interface IView extends IPlayView {
        void showPlayError(int errorCode, int index);

        void onSearchStart(int specTime);

        void showRecordSchedule(List<EventProperty> events, int xOffset);

        void showSearchResult(boolean hasData, List<EventProperty> events, int time);

        void onSeekSuccess(int time);

        void showNoRecord();

        void showNoTFCard();

        void showNormalTFCardLayout();

        void showNormalCloudLayout();

        void showTFCardError();

        void showNoCloudAndBuy();

        void showCloudDisabledWithShare();

        void showNoTFCardWithCloud();

        void showNoTFCardWithBuyCloud();

        void showUsingOtherCardError();

        void restart();

        void requestSDWritePermissions();

        void hideErrorPrompt();

        void showLoading();

        void showBatteryReconnectTips();

        void showBatteryInfo(String batteryVoltage, int timeLeft, boolean sleeping);

        default void sendReplayState(int onTimeline) {
        }

        void showPlayTime(long timeInMillis);

        void showPlayCompleted(boolean early);

        void handleHideLastPlayBack();

        /**
         * The default ignores both flags and calls showPlayCompleted(true). A view that does not
         * override it therefore shows the same early-completion prompt whether or not the service
         * expired or was free.
         */
        default void showExpirePlayCompleted(boolean Expired, boolean free) {
            showPlayCompleted(true);
        }

        void showCloudCanMigration();

        default void showCloudNotBoughtWithShare() {
        }

        default void showCloudUpgradeTips() {
        }

        default void showCloudDisplayBuyBanner() {
        }

        default void showCloudDisplayPageNotPay() {
        }

        default void showCloudDisplayPageExpiring(int expireDay, boolean free) {
        }

        default void showCloudDisplayPageExpired(int expireDay, boolean free) {
        }

        default void showEnableMotionDialog(String dev, int channel) {
        }

        /**
         * The default answers true for any time, so a view that does not override it treats every
         * search as being on the same day.
         */
        default boolean searchOnSameDay(int time) {
            return true;
        }

        void showTFCardForceFormatTips(boolean inCloud, boolean withDetection, boolean agreeNotifyUser);

        void showCloudDisabledAndOpen();

        default void showCloudAboveDayCycle() {
        }

        default void showCloudExpiring(String expiringTimeStr) {
        }

        /**
         * This default does nothing and does not forward to the one-argument showPlayTime. A view
         * that relies on it will not update the shown time when a duration is passed.
         */
        default void showPlayTime(long timeInMillis, int duration) {

        }

        default void reconnectedAutoPlay() {

        }

    }

    /**
     * Extends IBaseDisplayPresenter bound to this IView, so the presenter can only drive an event
     * playback view.
     */
    public interface Presenter extends IBaseDisplayPresenter<IView> {
        /**
         * 横竖屏切换后调整画面
         */
        void screenOrientationChange(int orientation);

        /**
         * SOURCE retention means the annotation is dropped at compile time and cannot be read by
         * reflection; it declares no elements.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface THIRD_CHANNEL {
        }

        void changeReplayMode(int specTime, int playMode);

        void cancelForceFormatTFCard();

        boolean isThirdDevice(String eseeId);

        void onPause();

        void onResume();

        boolean startPlay(int mode);

        boolean startPlay(int mode, boolean relaunch);

        boolean stopPlay();

        /**
         * The default discards byUser and calls stopPlay(), so both overloads behave alike unless
         * an implementation overrides this one.
         */
        default boolean stopPlay(boolean byUser) {
            return stopPlay();
        }

        boolean playNext();

        boolean reconnectAndPlay(int containEventMode);

        boolean pausePlay();

        boolean seekToTime(int offset);

        EventProperty findEvent(int offset);

        void loadRecordSchedule();

        void setSearchCacheTime(int specTime);

        void preSearchSameDayRecord(long timeInMills);

        void searchSameDayRecord(long timeInMills);

        void searchSameDayRecord(long timeInMills, boolean taskHandle);

        void searchOnExistSession(boolean moveToFirstIfHasEvent, long timeInMills);

        @Override
        boolean isOnToday(long timeInMills);

        int getCurrentReplayMode();

        void recordPlotLog(int position, boolean alertPlayItem);

        boolean isEnableEventSound();

        void saveEnableEventSound(boolean enable);

        DeviceWrapper getDeviceWrapper();

        Bundle getCloudStoreBundle();

        boolean is4GSpeedLimited();

        AIAbstractInfo getAIAbstractInfo(int time);

        void checkAlarmEnable();

        void rememberLastBackToTime(int time);

        /**
         * The day varargs allows a call with no day at all, so implementations must handle an
         * empty array.
         */
        List<EventProperty> getRecords(String... day);

        default void refreshLimitTrafficState() {

        }

        boolean maybeOnTrialTimeCountTimeOut();

        List<EventProperty> findEvents(int position, int cloudType);

        boolean isUsingOtherCard();

        boolean isNvrDevice();

        void gotoTfCardSetting();

        boolean forceFormatTFCard();

        boolean isSupportFastMode();
    }
}

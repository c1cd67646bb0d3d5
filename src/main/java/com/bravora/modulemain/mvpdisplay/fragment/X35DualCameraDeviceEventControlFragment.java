/*
 * Runs the event playback screen of a dual-lens camera display, where the user reviews either card
 * (TF) recordings or cloud recordings on a draggable time bar with a row of function buttons. Two
 * control presenters, one for card mode and one for cloud mode, share one view contract, and
 * mEventControlPresenter points at whichever one the radio group selected; a separate config
 * presenter answers device, purchase, trial and banner questions. Time bar releases, calendar
 * picks and day arrows all lead into start(), which searches the chosen day's records.
 * showSearchResult then picks a start point and calls startPlay, while failures end in
 * showPlayError, showNoRecord or showEmpty. Prompts and button state reach the floating player
 * overlay as Bundles through ContactBridge under the "float" tag, and the "event" tag carries
 * playback state between orientations. A main-thread Handler orders the delayed work: the restart
 * after a drag, auto play of the next clip, and the traffic and weak-signal tips.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.jagles.util.Memory;
import com.blankj.utilcode.util.BarUtils;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.dialog.CommonCheckDialog;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.ProgressBarDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.databinding.MainFragmentLenslinkageEventCtrlLayoutX35Binding;
import com.bravora.modulemain.dialog.CloudEventEmptyHelpDialog;
import com.bravora.modulemain.dialog.X35CalendarDialog;
import com.bravora.modulemain.helper.CloudEventPlayEmptyHelper;
import com.bravora.modulemain.helper.display.DisplayConstants;
import com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2;
import com.bravora.modulemain.mvpdisplay.activity.OfficialAccountRechargeActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.contact.X35LiveConfigContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35EventConfigPresenter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulemain.widget.DateTimeBarViewScale;
import com.bravora.modulemain.x350.view.X35DevSetting4gCardManagerActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.http.log.ans.EnterPlaybackPageLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.helper.wrapper.AIPackageAPI;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.dalvafen.modulelogin.util.WeChatMiniProgramUtil;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import static com.bravora.modulesrc.SrcStringManager.*;

public class X35DualCameraDeviceEventControlFragment extends X35DisplayFragment<MainFragmentLenslinkageEventCtrlLayoutX35Binding> implements EventConfigContact.IView, EventControlContact.IView, ContactBridge.Bridge, DisplayFunctionRecyclerAdapter.FunctionViewStateListener, RadioGroup.OnCheckedChangeListener {
    private static final long DAY_TIME_IN_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Request code for CloudServiceActivityV2, which is started from float error event 4 and from
     * showCloudOpenTip.
     */
    private static final int REQUEST_CLOUD_STATUS = 2;

    /**
     * Config presenter shared by both playback modes. It answers device, purchase, trial and
     * banner questions, and it receives the same arguments and channel changes as the two control
     * presenters.
     */
    private EventConfigContact.Presenter mEventConfigPresenter = new X35EventConfigPresenter();

    /**
     * The active control presenter. It is null until a mode is chosen and otherwise is always one
     * of the two final presenters below, so equals checks against them decide card versus cloud
     * behaviour throughout the class.
     */
    private EventControlContact.Presenter mEventControlPresenter;
    /**
     * Card recording presenter: selectPlayMode and the TF radio button map the non-cloud choice to
     * it.
     */
    private final EventControlContact.Presenter mCommonEventControlPresenter = new CommonEventControlPresenter();
    /**
     * Cloud recording presenter. Its saved sound preference also seeds the sound button state in
     * both modes.
     */
    private final EventControlContact.Presenter mCloudEventControlPresenter = new CloudEventControlPresenter();

    /**
     * Kept so that a new show or hide of the time bar can cancel an animation that is still
     * running.
     */
    private ObjectAnimator mShowHideAnimator;

    private DisplayFunctionRecyclerAdapter mUsualFunctionAdapter;
    /**
     * Ordered entries behind mUsualFunctionAdapter. The bind and unbind helpers insert or remove
     * keys here by position, and contains checks on key 90 decide whether fast replay state has to
     * be reset.
     */
    protected final List<FunctionViewInfo> mUsualFunctionList = new ArrayList<>();

    /**
     * Pattern "yyyyMM-dd" in GMT. updateSelectedDate formats a time and parses it back to get that
     * day's midnight, and it drops the first four characters for the label.
     */
    protected SimpleDateFormat mDateFormat;
    /**
     * HH:mm:ss in GMT, used to print time bar seconds; the bar's seconds already contain the local
     * offset added in start().
     */
    protected SimpleDateFormat mTimeFormat;
    private CommonCheckDialog mNvrTimeSyncTipsDialog;
    /**
     * Exposure stat log. configAITypeViews replaces it when the AI tips appear, uploadAIExposeLog
     * creates it if it is missing, and it is only uploaded from onStop while the tips row is
     * visible.
     */
    private NewAliStatLog mAiExposeLog;
    /**
     * Last AI-type flag reported by the time bar; configAITypeViews runs again only when this
     * value flips.
     */
    private boolean mHasAiType = false;
    private X35LoadingDialog mTFCardFormatLoadingDialog;
    private CommonTipDialog mOtherCardDialog;
    private CloudEventEmptyHelpDialog mCloudEventEmptyHelpDialog;
    private CommonTipDialog mCloudOpenTip;
    private CommonTipDialog mTFCardFormatTipsDialog;
    private ProgressBarDialog mTFCardFormatProgressDialog;
    /**
     * Mirrors whether cloud mode is active. It is set together with the presenter in
     * selectPlayMode and onContactAvailable, and the empty-state, error and trial code reads it.
     */
    private boolean mIsCloud;
    /**
     * Midnight GMT of the day shown in the date label. The previous and next arrows step it by one
     * day, and showPlayTime moves it when playback crosses into another day.
     */
    private Date mSelectedDate;
    /**
     * Set to true by start() and by a successful day search. onConfigurationChanged reports it to
     * the landscape side and then clears it.
     */
    private boolean mHasDateChanged = true;
    /**
     * Set by a successful return from the cloud service screen; from then on showCloudOpenTip
     * stays silent.
     */
    private boolean mOperationCloudService;
    /**
     * Assigned in onRenderInit. start() and reconnectedAutoPlay dereference it, so the render pipe
     * must exist before playback begins.
     */
    private RenderPipe mRenderPipe;
    private boolean mSupportChannelSwitch = false;
    /**
     * Controller of the mode switch guide overlay. It is set back to null whenever the guide is
     * removed, so other code can test it before calling remove.
     */
    private Controller mGuidanceController;
    /**
     * Set when the channel was deselected while playback already existed. The next card-mode
     * event_type bundle then shows the card store and video call entrances once and clears the
     * flag.
     */
    private boolean mFirstCreateAndReturnFromLand = false;
    /**
     * The switch guide is attempted at most once per fragment instance.
     */
    private boolean mFirstShowSwitchEventGuideTip = true;
    private boolean mHasShowTFCardGuideTip = false;
    /**
     * Only honoured for real triple camera devices; isDisplayListStyle returns false for every
     * other device.
     */
    private boolean mDisplayListStyle = true;
    /**
     * Entry source for the enter-playback log. REFER_MODEL_TYPE_NONE means no log is pending.
     */
    private int mReferModel = EventConfigContact.REFER_MODEL_TYPE_NONE;

    /**
     * True while the total recording time label shows on the float view. The five-tap gesture
     * turns it on, a switch to live turns it off, and record_total_time messages from the overlay
     * keep it in step.
     */
    private boolean mIsRecordTotalTimeShow;
    /**
     * Requested start second from the "timestamp" argument. start() uses it in place of the
     * current time, and showSearchResult zeroes it after the first play it starts.
     */
    private int mPlayTimeInSec;
    /**
     * Second picked in the calendar. obtainSpecifiedPlaybackTime reuses its time of day when the
     * day changes, and channel, mode or live changes reset it to 0.
     */
    private int mPlayTimeSelectInSec;


    /**
     * Set when onCreateView restored a saved mode; onViewCreated reapplies that mode once through
     * selectPlayMode and clears the flag.
     */
    private boolean mReCreate;
    /**
     * True after showSearchResult started playback itself. onConfigurationChanged uses it to
     * decide whether the landscape side has to search and play again.
     */
    private boolean mSearchAndPlay;
    /**
     * Message replay mode from the "msg_reply" argument. Playback is bounded by the message clip
     * and ends with a replay or next prompt; most user actions clear it.
     */
    private boolean mShowMsgReplay;

    /**
     * Time bar position saved when a drag changed the date. showSearchResult plays from it once
     * the new day's search lands, then sets it back to 0.
     */
    private int mDateChangePlayTimeInSec;

    /**
     * Label text built by showRecordDuration, kept so that the tap gesture can show it later.
     */
    private String mRecordTotalTime;
    /**
     * The "from" argument. back() skips the switch to live for the values 5, 6, 7 and 21.
     */
    private int mFromType;
    private int mFromTag;
    /**
     * Start of the current tap window in milliseconds; together with mClickCount it drives the
     * five-tap gesture in onPlayBackContentClicked.
     */
    private long mStartClickTime;
    private int mClickCount;

    /**
     * True while the time bar show or hide animation runs; the layout style button (key 177) is
     * refused during that time.
     */
    private boolean mIsShowOrHideTimeBarAnimation;

    /**
     * Bounds of the message clip in seconds. The start comes from mPlayTimeInSec and the end from
     * the end time of the matching event.
     */
    private int mMsgPlayTimeStartInSec;
    private int mMSgPlayTimeEndInSec;


    /**
     * Receives the float overlay's messages (tag "float"). A single bundle can carry several keys,
     * and they are handled in the order written; apart from record_total_time, nothing is handled
     * while the fragment is not the visible page.
     */
    private final ContactBridge.Bridge mFloatViewBridge = new ContactBridge.Bridge() {

        @Override
        public Object onContactAvailable(Bundle message) {
            // Only the play_action branch sets this, to true; every other message returns null.
            Boolean result = null;

            // Tracked even while hidden, so that the label flag stays in step with the overlay.
            if (message.containsKey("record_total_time")) {
                String time = message.getString("record_total_time");
                mIsRecordTotalTimeShow = null != time;
            }

            if (!getUserVisibleHint()) {
                return result;
            }

            // Play button on the overlay. True resumes at the bar position and re-enables the
            // functions; false pauses and disables them. The 4G trial countdown is started or
            // stopped to match.
            if (message.containsKey("play_action")) {
                boolean playAction = message.getBoolean("play_action");
                if (playAction) {
                    mEventControlPresenter.startPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
                    mViewHelper.setEnableStatus(true);
                } else {
                    mEventControlPresenter.pausePlay();
                    showStopPlayState();
                }
                controlIOT4GTrailTimeTips(playAction);
                result = true;
            }

            // Replay request: restarts the whole day search from mPlayTimeInSec or the current
            // time, and clears the prompt.
            if (message.containsKey("bundle_replay_action") && message.getBoolean("bundle_replay_action")) {
                start();
                showPlayPromptOnFloat(null);
            }

            // Replays the message clip from its recorded start second.
            if (message.containsKey("bundle_play_msg_replay") && message.getBoolean("bundle_play_msg_replay")) {

                mEventControlPresenter.startPlay(mMsgPlayTimeStartInSec,true);

                showPlayPromptOnFloat(null);
            }

            // Leaves message replay. Cloud mode moves on to the next clip, and card mode resumes
            // at the clip's end second.
            if (message.containsKey("bundle_play_msg_next") && message.getBoolean("bundle_play_msg_next")) {
                mShowMsgReplay = false;
                if (mEventControlPresenter.equals(mCloudEventControlPresenter)) {
                    mEventControlPresenter.playNext();
                } else {
                    mEventControlPresenter.startPlay(mMSgPlayTimeEndInSec,true);
                }

                showPlayPromptOnFloat(null);
            }

            // Cruise toggle. The toast appears only when startCruise reports success.
            if (message.containsKey("cruise_opt")) {
                if (message.getBoolean("cruise_opt")) {
                    if (mEventControlPresenter.startCruise()) {
                        showToast(SrcStringManager.SRC_preview_turn_on_auto_cruise);
                    }
                } else {
                    mEventControlPresenter.stopCruise();
                }
            }

            // Retry after a connection prompt: the prompt is cleared first, then the presenter
            // reconnects and plays at the bar position.
            if (message.containsKey("play_prompt_conn") && message.getBoolean("play_prompt_conn")) {
                showPlayPromptOnFloat(null);
                mEventControlPresenter.reconnectAndPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
            }

            // Button clicks on an error or empty prompt. Codes 7 to 10 are the types sent by
            // showCloudEventEmptyFloatTips and 12 and 13 those sent by showTFEventEmptyFloatTips;
            // a value without a case is ignored.
            if (message.containsKey("bundle_show_tfcard_or_cloud_error_click")) {
                int event = message.getInt("bundle_show_tfcard_or_cloud_error_click");
                switch (event) {
                    case 1:
                        mEventControlPresenter.gotoTfCardSetting();
                        break;
                    case 2: {
                        // Cases 2, 3 and 4 show the third-party card dialog instead of their cloud
                        // action when the config presenter reports that another card is disabled.
                        if (mEventConfigPresenter.isLTEDevDisableOtherCard()) {
                            showUsingOtherCard();
                            break;
                        }
                        mEventConfigPresenter.gotoCloudMigrateIfCan();
                        break;
                    }
                    case 3: {
                        if (mEventConfigPresenter.isLTEDevDisableOtherCard()) {
                            showUsingOtherCard();
                            break;
                        }
                        mEventConfigPresenter.gotoCloudStoreIfCan();
                        break;
                    }
                    case 4: {
                        if (mEventConfigPresenter.isLTEDevDisableOtherCard()) {
                            showUsingOtherCard();
                            break;
                        }
                        // The uid and channel from the config presenter's bundle go into the
                        // intent extras. The result comes back in onActivityResult.
                        Bundle bundle = mEventConfigPresenter.getCloudServiceBundle();
                        Intent intent = new Intent(requireContext(), CloudServiceActivityV2.class);
                        intent.putExtra("uid_key", bundle.getString("uid_key"));
                        intent.putExtra("channel", bundle.getInt("channel"));
                        startActivityForResult(intent, REQUEST_CLOUD_STATUS);
                        break;
                    }
                    case 5: {
                        showUsingOtherCard();
                        break;
                    }
                    case 6: {
                        // Code 6 takes its store bundle from the card presenter, whatever mode is
                        // active.
                        Bundle bundle = mCommonEventControlPresenter.getCloudStoreBundle();
                        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
                        break;
                    }
                    case 7:
                    case 8:
                    case 9: {
                        goCloudEventEmptyHelpPage(event);
                        break;
                    }
                    case 10: {
                        showCloudEventEmptyDialog();
                        break;
                    }
                    // Codes 12 and 13 both open the cloud store with a refer tag that depends on
                    // whether an experience package can be bought. Their stat logs differ only in
                    // btn_name.
                    case 12: {
                        handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag,
                                ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT.referTag);

                        new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                                .putStatItem("btn_name", mEventConfigPresenter.canBuyExperienceCloud() ? "免费升级" : "升级存储方案")
                                .putStatItem("Msg", "4")
                                .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                                .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                                .upload();
                        break;
                    }
                    case 13: {
                        handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag,
                                ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT.referTag);

                        new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                                .putStatItem("btn_name", "升级存储方案")
                                .putStatItem("Msg", "4")
                                .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                                .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                                .upload();
                        break;
                    }
                    default:
                        break;
                }
            }

            // Seek from the overlay: the bar moves first, then playback stops and restarts at that
            // second. The null checks cover a message that arrives after the view is gone.
            if (message.containsKey("play_back_to_time")) {
                int passedTime = message.getInt("play_back_to_time");

                if (mBinding != null && mEventControlPresenter != null) {
                    mBinding.playbackTimeDtv.setCurrentTime(passedTime);

                    mEventControlPresenter.stopPlay();
                    mEventControlPresenter.startPlay(passedTime);
                }
            }

            // Trial countdown restarted: the timed-out flag is cleared before resuming, so
            // changeIOTOnTrialStatus does not stop this stream.
            if (message.containsKey("iot_on_trail_count_play") && message.getBoolean("iot_on_trail_count_play")) {
                showPlayPromptOnFloat(null);
                IOTOnTrialTipsTool.getDefault().setTipsTimeOutTag("preview_with_playback", false);
                mEventControlPresenter.startPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
            }

            // Trial time used up, in card mode only. When time remains, the error text begins with
            // the key string itself, the same form that showPlayError builds for code -220.
            if (message.containsKey("iot_on_trail_count_timeout") && !mIsCloud) {
                int remainCanUseTime = mEventConfigPresenter.getIOTOnTrialCanUseTime();
                Bundle bundle = new Bundle();
                bundle.putBoolean("play_btn", false);
                if (remainCanUseTime <= 0) {
                    bundle.putString("play_error", getString(SrcStringManager.SRC_devicelist_number_trial_been_exhausted));
                } else {
                    bundle.putString("play_error", "iot_on_trail_count_timeout" +
                            getString(SrcStringManager.SRC_preview_trial_playback_over, remainCanUseTime + ""));
                }
                ContactBridge.send(mFloatViewBridge, bundle);
                //显示了播放框之后标记为true
                IOTOnTrialTipsTool.getDefault().setTipsTimeOutTag("preview_with_playback", true);
                // Stopping the recording, disabling the functions and pausing run in a later
                // main-loop pass, after the overlay already holds the error bundle.
                if (mHandler != null) {
                    mHandler.post(() -> {
                        if (mEventControlPresenter != null) {
                            mEventControlPresenter.stopRecord(false);
                        }
                        if (!mUsualFunctionList.isEmpty()) {
                            // All functions are disabled, then function view 87 is passed on its
                            // own to setEnableStatus.
                            mViewHelper.setEnableStatus(false);
                            mViewHelper.setEnableStatus(mViewHelper.getFunctionView(87));
                        }
                        if (mEventControlPresenter != null) {
                            mEventControlPresenter.pausePlay();
                        }
                    });
                }
            }

            if (message.containsKey("iot_on_trail_recharge")) {
                int paySource = message.getInt("iot_on_trail_recharge", 0);
                // goIOTStoreRecharge picks the route from the config presenter's recharge bundle.
                goIOTStoreRecharge(paySource);
            }

            // Error 5 from the overlay opens the same third-party card dialog as the error-click
            // case 5.
            if (message.containsKey("play_error")) {
                if (message.getInt("play_error") == 5) {
                    showUsingOtherCard();
                }
            }

            if (message.containsKey("bundle_change_2_cloud_mode") && message.getBoolean("bundle_change_2_cloud_mode")) {
                // Checking the cloud button fires onCheckedChanged, which performs the actual mode
                // switch.
                mBinding.playbackRecordTypeRg.check(R.id.playback_cloud_record_rb);
            }
            return result;
        }

        @Override
        public String bridgeTag() {
            // Tag under which the overlay addresses this inner bridge; the fragment itself
            // registers under "event".
            return "float";
        }
    };

    /**
     * Main-thread handler. onDestroyView sets it to null, so most code that posts to it checks for
     * null first.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // MSG_OF_DATE_START_PLAY restarts playback at the time bar position. obj must be a
            // non-null Boolean, because unboxing null throws. True replays the current time through
            // start() and stops recording without the flag; false restarts the presenter in place.
            if (msg.what == EventControlContact.MSG_OF_DATE_START_PLAY) {
                // Any restart after a drag also ends message replay.
                if (mShowMsgReplay) mShowMsgReplay = false;

                // A timed-out preview trial stops the card stream before the restart.
                changeIOTOnTrialStatus();
                if ((Boolean) msg.obj) {
                    // The position is saved so that showSearchResult plays from it once the new
                    // day's search returns; false keeps needSync off.
                    mDateChangePlayTimeInSec = mBinding.playbackTimeDtv.getCurrentTimeInSecond();
                    start(mBinding.playbackTimeDtv.getCurrentTimeInMillis(), false);
                    mEventControlPresenter.stopRecord(false);
                    return;
                }
                mEventControlPresenter.stopPlay();
                boolean started;
                // The card presenter takes the one-argument startPlay, while cloud passes true as
                // the second argument.
                if (mEventControlPresenter.equals(mCommonEventControlPresenter)) {
                    started = mEventControlPresenter.startPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
                } else {
                    started = mEventControlPresenter.startPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond(), true);
                }
                // A successful start with fast replay pressed sends the fast state again, so the
                // overlay shows it.
                if (started) {
                    FunctionViewInfo funInfo = mViewHelper.getFunctionView(90);
                    if (funInfo.isPressed() && mUsualFunctionList.contains(funInfo)) {
                        sendReplayState(true);
                    }
                    showPlayPromptOnFloat(null);
                }
            } else if (msg.what == EventControlContact.MSG_OF_HIDE_TIMEBAR_MOVE_TIME) {
                Bundle bundle = new Bundle();
                bundle.putString("timebar_move_time", null);
                ContactBridge.send(mFloatViewBridge, bundle);
            } else if (msg.what == EventControlContact.MSG_AUTO_PLAY_NEXT) {
                mEventControlPresenter.playNext();
            } else if (msg.what == 77) {
                mEventConfigPresenter.checkIOTOnTrialInfo();
            } else if (msg.what == EventControlContact.MSG_HANDLE_SHOW_USE_TRAFFIC_2_MIN_TOAST) {

                // After the toast condition holds once, queued toast messages are dropped so the
                // tip is sent a single time per queued batch.
                if (mEventConfigPresenter.shouldShowUseTraffic2MinToast()) {
                    if (mHandler != null) {
                        mHandler.removeMessages(EventControlContact.MSG_HANDLE_SHOW_USE_TRAFFIC_2_MIN_TOAST);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("enable_4G_use_too_fast_tips", true);
                    ContactBridge.send(mFloatViewBridge, bundle);
                }
            } else if (msg.what == EventControlContact.MSG_HANDLE_SHOW_SIGNAL_WEAK) {
                if (mIDisplayView != null) {
                    mIDisplayView.refreshDeviceSignalStatus(false);
                }
            }
        }
    };
    /**
     * Time bar visibility, toggled by the show/hide button. Switching to grid style forces it back
     * to true.
     */
    private boolean mShowTimeBar = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the mode that onSaveInstanceState wrote, before the views exist. A missing key
        // (-1) leaves the presenter null and mReCreate false.
        if (savedInstanceState != null) {
            final int eventType = savedInstanceState.getInt("event_type", -1);
            if (EventControlContact.EVENT_CLOUD == eventType) {
                mEventControlPresenter = mCloudEventControlPresenter;
                mReCreate = true;
            } else if (EventControlContact.EVENT_COMMON == eventType) {
                mEventControlPresenter = mCommonEventControlPresenter;
                mReCreate = true;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mReCreate) {
            mReCreate = false;

            // Runs after super has built the views, so the radio group and the binding exist when
            // the mode is applied.
            selectPlayMode(mCloudEventControlPresenter.equals(mEventControlPresenter));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Anything other than the cloud presenter, including null, is saved as EVENT_COMMON.
        outState.putInt("event_type", mCloudEventControlPresenter.equals(mEventControlPresenter) ? EventControlContact.EVENT_CLOUD : EventControlContact.EVENT_COMMON);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // Reads entry parameters; defaults are 0 for from and timestamp, -1 for the tag, and false
        // for message replay.
        if (null != args) {
            mFromType = args.getInt("from", 0);
            mPlayTimeInSec = args.getInt("timestamp", 0);
            mFromTag = args.getInt("message_display_tag", -1);
            mShowMsgReplay = args.getBoolean("msg_reply", false);

            // The presenters receive the arguments only while no mode has been chosen.
            if (mEventControlPresenter == null) {
                mEventConfigPresenter.setArguments(args);
                mCommonEventControlPresenter.setArguments(args);
                mCloudEventControlPresenter.setArguments(args);
            }
        }
    }

    @Override
    protected MainFragmentLenslinkageEventCtrlLayoutX35Binding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // The inflater and attachToRoot passed in are ignored; the layout is always inflated
        // detached, with the fragment's own inflater.
        return MainFragmentLenslinkageEventCtrlLayoutX35Binding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    protected void addPresenters() {
        // All three presenters are registered, whatever mode is later chosen.
        addToPresenters(mEventConfigPresenter);
        addToPresenters(mCommonEventControlPresenter);
        addToPresenters(mCloudEventControlPresenter);
    }

    @Override
    protected void init() {
        // initView builds mUsualFunctionAdapter, which bindAdapter2View needs further down.
        initView();
        //初始化格式化工具
        mTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        // The formatters have to exist before updateSelectedDate, which formats and parses with
        // mDateFormat.
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mDateFormat = new SimpleDateFormat("yyyyMM-dd", Locale.ENGLISH);
        mDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Selects today before any search has run.
        updateSelectedDate(System.currentTimeMillis());

        mEventConfigPresenter.configFunction(false);

        if (isSurfaceCreated()) {
            // When the render surface already exists, the fragment behaves as if the channel
            // selection changed, with isSelect false, so the presenters bind to the current
            // channel.
            onSelectScreenChanged(false, 0, getChannel());
        }

        // Both bridge tags are registered here and unregistered in onDestroyView.
        ContactBridge.register(this);
        ContactBridge.register(mFloatViewBridge);

        // Enables the controls without the large-window branch, so no playback starts here.
        setEnabled(true, false);
        mViewHelper.bindAdapter2View(mUsualFunctionAdapter);

        if (mEventConfigPresenter.isNoTFCardDev()) {//无卡设备隐藏远程事件/回放选择
            mBinding.playbackRecordTypeRg.setVisibility(View.GONE);
        }
    }

    /**
     * Logs which AI type chip was tapped, then opens the cloud store for the device uid with from
     * set to 59 and the AI type refer tag.
     */
    private void gotoAIStore(String btnName) {
        new NewAliStatLog(EventSourceDefine.AI_ALARM_TYPE_PLAYBACK_FILTER_CLICK, "FrameLayout")
                .putStatItem("BtnName", btnName)
                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                .upload();

        DeviceWrapper deviceWrapper = mEventConfigPresenter.getDeviceWrapper();

        String uid = deviceWrapper.getUID();

        Bundle bundle = new Bundle();
        bundle.putString("uid_key", uid);
        bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_PLAYBACK_AI_TYPE.referTag);
        bundle.putInt("from", 59);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Only the visible page forwards resume to the active presenter.
        if (getUserVisibleHint() && mEventControlPresenter != null) {
            mEventControlPresenter.onResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        if (getUserVisibleHint()) {
            if (mEventControlPresenter != null) {
                // If pausePlay reports that it paused a stream, any recording is released, card
                // audio is muted, and the paused UI is shown.
                if (mEventControlPresenter.pausePlay()) {
                    //回放中处于录制中 释放录制
                    mEventControlPresenter.stopAllRecord();
                    //如果退到后台时开启了音频 则把音频关掉
                    if (mEventControlPresenter.equals(mCommonEventControlPresenter)) {
                        mEventControlPresenter.enableSound(false, true);
                    }
                    showStopPlayState();
                    showPlayButton();
                }

                mEventControlPresenter.onPause();

                // Fast replay is switched off, so the next resume plays at normal speed.
                FunctionViewInfo funInfo = mViewHelper.getFunctionView(90);
                if (funInfo.isPressed() && mUsualFunctionList.contains(funInfo)) {
                    mViewHelper.setPressStatus(funInfo, false, false);
                    replayMode(false, true);
                }

                // Going to the background also ends message replay.
                if (mShowMsgReplay) {
                    mShowMsgReplay = false;
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pending tips are dropped so that they cannot fire while stopped, and the signal
        // indicator is reset.
        if (mHandler != null) {
            mHandler.removeMessages(EventControlContact.MSG_HANDLE_SHOW_USE_TRAFFIC_2_MIN_TOAST);
            mHandler.removeMessages(EventControlContact.MSG_HANDLE_SHOW_SIGNAL_WEAK);
        }
        if (mIDisplayView != null) {
            mIDisplayView.refreshDeviceSignalStatus(true);
        }
        // Exposure is uploaded on every stop while the AI tips are visible.
        uploadAIExposeLog();
    }

    @Override
    public void onDestroyView() {
        // Trial flags are cleared so that a new view starts its countdown fresh.
        IOTOnTrialTipsTool.getDefault().setTipsTimeOutTag("preview_with_playback", false);
        IOTOnTrialTipsTool.getDefault().setTipsTimeCounting("preview_with_playback", false);
        ContactBridge.unregister(this);
        ContactBridge.unregister(mFloatViewBridge);
        if (mHandler != null) {
            // Removing every message and setting the handler to null keeps delayed work off a
            // destroyed binding.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        // Only cloud playback is stopped here.
        if(getUserVisibleHint() && mEventControlPresenter != null && mEventControlPresenter.equals(mCloudEventControlPresenter)) {
            mEventControlPresenter.stopPlay();
        }

        if (mOtherCardDialog != null && mOtherCardDialog.isShowing()) {
            mOtherCardDialog.dismiss();
        }
        // Most dialogs are set to null after dismissal so that the next view builds its own.
        if (mCloudOpenTip != null) {
            if (mCloudOpenTip.isShowing()) {
                mCloudOpenTip.dismiss();
            }
            mCloudOpenTip = null;
        }
        if (mNvrTimeSyncTipsDialog != null) {
            if (mNvrTimeSyncTipsDialog.isShowing()) mNvrTimeSyncTipsDialog.dismiss();
            mNvrTimeSyncTipsDialog = null;
        }
        if (mTFCardFormatLoadingDialog != null) {
            if (mTFCardFormatLoadingDialog.isShowing())
                mTFCardFormatLoadingDialog.dismiss();
            mTFCardFormatLoadingDialog = null;
        }
        if (mTFCardFormatTipsDialog != null) {
            if (mTFCardFormatTipsDialog.isShowing())
                mTFCardFormatTipsDialog.dismiss();
            mTFCardFormatTipsDialog = null;
        }
        if (mCloudEventEmptyHelpDialog != null) {
            if (mCloudEventEmptyHelpDialog.isShowing())
                mCloudEventEmptyHelpDialog.dismiss();
            mCloudEventEmptyHelpDialog = null;
        }
        // The progress dialog's dismiss listener also calls cancelForceFormatTFCard on the
        // presenter.
        dismissTFCardFormatProgressDialog();
        super.onDestroyView();
    }

    /**
     * Wires the views once. It has to run after the presenters have their arguments, because
     * several branches ask the config presenter about the device.
     */
    private void initView() {
        // The adapter has to exist before the RecyclerView receives it.
        initAdapter();

        mBinding.displayLiveTv.setText(SrcStringManager.SRC_playback_Live_view);
        mBinding.displayFunctionControlRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBinding.displayFunctionControlRv.setAdapter(mUsualFunctionAdapter);

        // The live button and the to-live text share onLiveClicked.
        mBinding.displayLiveLl.setOnClickListener(this::onLiveClicked);

        mBinding.playbackContentFl.setOnClickListener(v -> {
            onPlayBackContentClicked();
        });

        mBinding.playbackToLiveTv.setOnClickListener(this::onLiveClicked);

        mBinding.playbackDateTimeShowHideIv.setOnClickListener(this::onDateTimeShowHideClicked);

        // 合体机特别处理
        if (mEventConfigPresenter.isRealTripleCameraDevice()) {
            // Triple camera layout: the live pill gets a right-rounded background, text before
            // icon, and is pinned to the bottom start 24 dp up.
            mBinding.displayLiveLl.setBackgroundResource(R.drawable.shape_corner_right);

            // 文字放到图标前面
            mBinding.displayLiveLl.removeView(mBinding.displayLiveIv);
            mBinding.displayLiveLl.removeView(mBinding.displayLiveTv);

            LinearLayout.LayoutParams liveTextLayoutParams = (LinearLayout.LayoutParams) mBinding.displayLiveTv.getLayoutParams();
            liveTextLayoutParams.setMarginEnd((int) DisplayUtil.dp2px(getContext(), 4.6f));
            mBinding.displayLiveTv.setLayoutParams(liveTextLayoutParams);

            // Re-adding at indexes 0 and 1 puts the text ahead of the icon.
            mBinding.displayLiveLl.addView(mBinding.displayLiveTv, 0);
            mBinding.displayLiveLl.addView(mBinding.displayLiveIv, 1);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.displayLiveLl.getLayoutParams();
            layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
            layoutParams.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 24);
            mBinding.displayLiveLl.setLayoutParams(layoutParams);

            // Applies the current list or grid style once the views have been rearranged.
            handleChangeDisplayLayoutStyle(isDisplayListStyle());
        }

        // Right-to-left locales get a tinted corner background for the live pill and a mirrored
        // to-live background.
        int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            Drawable drawable = getResources().getDrawable(R.drawable.shape_corner_right);
            drawable.setColorFilter(getResources().getColor(R.color.src_c78), PorterDuff.Mode.SRC_IN);
            mBinding.displayLiveLl.setBackground(drawable);
            mBinding.playbackToLiveTv.setBackgroundResource(R.drawable.bg_shape_ltr_half_black_ptz_preview);
        }

        // When the card presenter reports a third-party card, the live pill is dimmed to half
        // opacity and disabled.
        if (mCommonEventControlPresenter.isUsingOtherCard()) {
            mBinding.displayLiveLl.setAlpha(0.5f);
            mBinding.displayLiveLl.setEnabled(false);
        }

        // Devices with the AI pro service get the abstract overlay positioned over the time bar.
        if (mEventConfigPresenter.devHasAIProService()) {
            configAIAbstractView();
        }

        mBinding.playbackTimeDtv.setOnTimeBarMoveListener(new DateTimeBarViewScale.OnTimeBarMoveListener() {
            @Override
            public void onTimeBarScale(int percent, boolean increase) {
            }

            @Override
            public void onTimeBarStart(int timeInSecond) {
                // A new drag cancels the pending restart and auto-next, so only the last release
                // restarts playback.
                removeDelayRunnable();
                if (mEventControlPresenter != null) {
                    List<EventProperty> records = mEventControlPresenter.getRecords();
                    //如果存在录像
                    if (records != null && !records.isEmpty()) {
                        if (!isPlayButtonShowing()) {
                            showStopPlayState();
                        }
                    }

                    // Card audio is muted while dragging.
                    if (mEventControlPresenter.equals(mCommonEventControlPresenter)) {
                        mEventControlPresenter.enableSound(false, false);
                    }
                }
            }

            @Override
            public void onTimeBarMove(int timeInSecond) {
                if (mHandler != null) {
                    // Each move cancels the pending label hide, so the label stays up for the
                    // whole drag; updateTimeText queues a new hide.
                    mHandler.removeMessages(EventControlContact.MSG_OF_HIDE_TIMEBAR_MOVE_TIME);
                }

                if (mEventControlPresenter != null) {
                    // When the card presenter reports isThirdDevice("2"), playback is stopped
                    // without condition; otherwise the UI only changes when stopPlay reports that
                    // it stopped something.
                    if (mEventControlPresenter.equals(mCommonEventControlPresenter) && mEventControlPresenter.isThirdDevice("2")) {
                        mEventControlPresenter.stopPlay();
                        hideErrorPrompt();
                        showStopPlayState();
                        mViewHelper.updateAdapterData(mUsualFunctionAdapter, mUsualFunctionList, true);
                    } else {
                        // True only in card mode after the preview trial has timed out.
                        boolean isFromPreviewToPlayback = mEventControlPresenter.equals(mCommonEventControlPresenter) && IOTOnTrialTipsTool.getDefault().getTipsTimeOutTag("preview_with_playback", false);
                        if (mEventControlPresenter.stopPlay(isFromPreviewToPlayback)) {
                            showStopPlayState();
                            mViewHelper.updateAdapterData(mUsualFunctionAdapter, mUsualFunctionList, true);
                        }
                    }
                }

                // On devices with the AI pro service, the abstract overlay replaces the plain time
                // label.
                if (mEventConfigPresenter.devHasAIProService()) {
                    showAIAbstractView(timeInSecond);
                } else {
                    updateTimeText(mTimeFormat.format(timeInSecond * 1000L));
                }
            }

            @Override
            public void onTimeBarMoveStop(boolean isChangeDateTime) {
                // After release, MSG_OF_DATE_START_PLAY carries isChangeDateTime and is handled
                // 1 s later.
                Message message = Message.obtain();
                message.what = EventControlContact.MSG_OF_DATE_START_PLAY;
                message.obj = isChangeDateTime;
                // The delivery is cancelled by removeDelayRunnable when another drag starts, so
                // only the final release restarts playback.
                mHandler.sendMessageDelayed(message, 1000);

                if (mEventConfigPresenter.devHasAIProService()) {
                    // The abstract overlay is shown only during the drag.
                    hideAIAbstractView();
                }
            }
        });

        // Scale change. True slides the left arrow to -100 px and the right to +100 px, false
        // slides both back to 0 from ±100; each arrow fades from 1 to 0 over 1000 ms.
        mBinding.playbackTimeDtv.setOnScaleChangeListener(scaleDurations -> {
            mBinding.scaleImgLeftIv.setImageResource(scaleDurations ? R.mipmap.playback_timeline_arrow_left : R.mipmap.playback_timeline_arrow_right);
            mBinding.scaleImgRightIv.setImageResource(scaleDurations ? R.mipmap.playback_timeline_arrow_right : R.mipmap.playback_timeline_arrow_left);

            //左边箭头
            PropertyValuesHolder playbackTimeIVPvhFIRST_LEFT_IV = PropertyValuesHolder
                    .ofFloat("translationX", scaleDurations ? 0f : -100f, !scaleDurations ? 0f : -100f);
            //右边箭头
            PropertyValuesHolder playbackTimeIVPvhFIRST_RIGHT_IV = PropertyValuesHolder
                    .ofFloat("translationX", scaleDurations ? 0f : 100f, scaleDurations ? 100f : 0f);

            ObjectAnimator playbackTimeIVAnimatorFIRST_LEFT_IV = ObjectAnimator
                    .ofPropertyValuesHolder(mBinding.scaleImgLeftIv, playbackTimeIVPvhFIRST_LEFT_IV, PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
            ObjectAnimator playbackTimeIVAnimatorFIRST_RIGHT_IV = ObjectAnimator
                    .ofPropertyValuesHolder(mBinding.scaleImgRightIv, playbackTimeIVPvhFIRST_RIGHT_IV, PropertyValuesHolder.ofFloat("alpha", 1f, 0f));

            playbackTimeIVAnimatorFIRST_LEFT_IV.setDuration(1000);
            playbackTimeIVAnimatorFIRST_LEFT_IV.start();
            playbackTimeIVAnimatorFIRST_RIGHT_IV.setDuration(1000);
            playbackTimeIVAnimatorFIRST_RIGHT_IV.start();
        });

        mBinding.playbackTimeDtv.setOnBlockInfoTypeListener(new DateTimeBarViewScale.OnBlockInfoTypeListener() {
            @Override
            public void aiType(boolean hasAiType) {
                // The AI chips are reconfigured only when the flag flips, not on every block
                // update.
                if(mHasAiType != hasAiType){
                    mHasAiType = hasAiType;
                    configAITypeViews(hasAiType,mEventConfigPresenter.getDeviceWrapper());
                }

            }

            @Override
            public void humanoidType(boolean hasHumanoidType) {

            }
        });

        // An AI type chip opens the store only while its tip badge is visible; otherwise the tap
        // does nothing.
        mBinding.eventTypePrecisionHumanChange.setOnClickListener(v->{
            if (mBinding.aiTipsPrecisionHuman.getVisibility()==View.VISIBLE){
                gotoAIStore("精准人形");
            }
        });

        mBinding.eventTypeCarChange.setOnClickListener(v->{
            if (mBinding.aiTipsCar.getVisibility()==View.VISIBLE){
                gotoAIStore("车辆出现");
            }
        });

        mBinding.eventTypePetChange.setOnClickListener(v->{
            if (mBinding.aiTipsPet.getVisibility()==View.VISIBLE){
                gotoAIStore("宠物出现");
            }
        });

        mBinding.eventTypePackageChange.setOnClickListener(v->{
            if (mBinding.aiTipsPackage.getVisibility()==View.VISIBLE){
                gotoAIStore("发现包裹");
            }
        });

        // TF卡回放提示相关
        mBinding.tfPlaybackCardTipsLayout.tfPlaybackCardLayoutCloseIv.setOnClickListener(v -> {
            // Closing the banner records the dismissal in the presenter, hides the banner and logs
            // the click.
            mEventConfigPresenter.handleTFPlaybackUsageRemindClose();
            hideTFPlaybackUsageLayout();
            new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BOTTOMBANNER, "ImageView")
                    .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                    .upload();
        });
        // Tapping the banner opens the card usage tips page for the device id.
        mBinding.tfPlaybackCardTipsLayout.includeTfPlaybackCardTipsLayoutRoot.setOnClickListener(v -> {
            RouterUtil.build("/ModuleMain/TFCardUsageTipsActivity")
                    .withString("device_id", mEventConfigPresenter.getDeviceEseeId())
                    .navigation();
            new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BOTTOMBANNER, "ConstraintLayout")
                    .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                    .upload();
        });

        mBinding.playbackCloudRecordRb.setText(SrcStringManager.SRC_playback_storage_simplify);
        mBinding.playbackTfRecordRb.setText(SrcStringManager.SRC_playback_Card_storage_simplify);
        // The fragment is the listener, so programmatic setChecked calls also reach
        // onCheckedChanged.
        mBinding.playbackRecordTypeRg.setOnCheckedChangeListener(this);

        mBinding.dateTv.setOnClickListener(v -> {
            // The date label opens the calendar and logs the date filter click.
            showCalendarDialog();
            new NewAliStatLog(EventSourceDefine.DATE_FILTER_BUTTON_CLICK, "TextView")
                    .putStatItem("BtnName", "日期筛选")
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                    .upload();
        });

        mBinding.previousIv.setOnClickListener(v -> {
            // The arrows step one day back or forward through onPreviousOrNextDayClicked.
            onPreviousOrNextDayClicked(false);
        });

        mBinding.nextIv.setOnClickListener(v -> {
            onPreviousOrNextDayClicked(true);
        });
    }

    /**
     * 配置AI摘要视图的遮罩和位置
     */
    private void configAIAbstractView() {
        // Without an abstract overlay there is nothing to place.
        if (mIDisplayView.getPlaybackAIAbstractView() == null) {
            return;
        }

        // 等待尺寸确定适配
        mIDisplayView.getPlaybackAIAbstractView().getRoot().post(() -> {
            // 获取时间轴在屏幕上的位置
            int[] location = new int[2];
            // The time bar's position on screen. The layout pass has to be finished for it to be
            // real, which is why this runs in post.
            mBinding.playbackTimeDtv.getLocationOnScreen(location);

            int navigationBarHeight = getResources().getDimensionPixelSize(R.dimen.common_utils_title_bar_height_x35);
            // Bar top measured below the status bar. A bar whose top is 1500 px on screen with an
            // 80 px status bar gives 1420, and a 200 px tall bar then gives radiusHeight 1620.
            int height = location[1] - BarUtils.getStatusBarHeight();
            int radiusHeight = mBinding.playbackTimeDtv.getHeight() + height;

            // 遮罩设置
            mIDisplayView.getPlaybackAIAbstractView().maskView.setHighlightRegion(navigationBarHeight,
                    height, radiusHeight);

            // 描述容器的位置设置
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIDisplayView.getPlaybackAIAbstractView().abstractLl
                    .getLayoutParams();
            // Places the description block 24 dp above the bar's top. With a parent of 2000 px, a
            // top of 1420 and 24 dp = 72 px, the margin is 2000 - 1348 = 652.
            layoutParams.bottomMargin = getParentHeight() - (height - (int) DisplayUtil.dp2px(getContext(), 24f));
            mIDisplayView.getPlaybackAIAbstractView().abstractLl.setLayoutParams(layoutParams);
        });
    }


    /**
     * Usable height for the abstract block: the parent's height, or the screen height before
     * layout, minus the status and navigation bars.
     */
    private int getParentHeight() {
        View viewGroup = (View) mIDisplayView.getPlaybackAIAbstractView().abstractLl.getParent();
        int height = viewGroup.getHeight();
        if (height == 0) {
            height = mIDisplayView.getScreenSize().getHeight();
        }

        return height - BarUtils.getStatusBarHeight() - BarUtils.getNavBarHeight();
    }

    /**
     * 展示回放摘要
     */
    private void showAIAbstractView(int timeInSecond) {
        if (mIDisplayView.getPlaybackAIAbstractView() == null) {
            return;
        }

        // Only the first show of a drag changes the navigation bar colour, shows the overlay and
        // whitens the bar; later moves just refresh the content.
        if (mIDisplayView.getPlaybackAIAbstractView().getRoot().getVisibility() != View.VISIBLE) {

            // 设置导航栏颜色
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.common_utils_black_50_transparent));
            mIDisplayView.getPlaybackAIAbstractView().getRoot().setVisibility(View.VISIBLE);

            // 时间轴背景
            mBinding.playbackTimeDtv.setBackgroundResource(R.color.src_white);
        }

        updateAIAbstractAndImage(timeInSecond);
    }

    /**
     * 更新AIAbstract
     */
    private void updateAIAbstractAndImage(int timeInSecond) {
        // Time text for the second; when the presenter has no abstract info for it, the abstract
        // and image are passed on as null.
        String timeStr = mTimeFormat.format(timeInSecond * 1000L);
        String abstractStr = null;
        String imgUrl = null;

        AIAbstractInfo aiAbstractInfo = mEventControlPresenter.getAIAbstractInfo(timeInSecond);
        if (aiAbstractInfo != null) {
            abstractStr = aiAbstractInfo.getAIAbstract();
            imgUrl = aiAbstractInfo.getImgUrl();
        }

        mIDisplayView.showPlaybackAIAbstractView(timeStr, abstractStr, imgUrl);
    }

    private void hideAIAbstractView() {
        if (mIDisplayView.getPlaybackAIAbstractView() == null) {
            return;
        }
        // Undoes showAIAbstractView: white navigation bar, hidden overlay and the src_c78 bar
        // background.
        getActivity().getWindow().setNavigationBarColor(Color.WHITE);
        mIDisplayView.getPlaybackAIAbstractView().getRoot().setVisibility(View.GONE);
        mBinding.playbackTimeDtv.setBackgroundResource(R.color.src_c78);
    }

    private void uploadAIExposeLog() {
        // Uploads only while the record type row and the AI tips are both visible.
        if (mBinding.recordTypeContainer.getVisibility() != View.VISIBLE || mBinding.aiEventTips.getVisibility() != View.VISIBLE) {
            return;
        }
        // Cloud status is whether channel 0 has a purchase; card status is the inverse of
        // isDeviceNoTFCard.
        final boolean hasCloudFlag = mEventConfigPresenter.getDeviceWrapper().getCloud().hasBought(0);
        final boolean hasCardFlag = !isDeviceNoTFCard();
        if (mAiExposeLog == null) {
            mAiExposeLog = new NewAliStatLog(EventSourceDefine.AI_ALARM_TYPE_PLAYBACK_FILTER_EXPOSURE, "ConstraintLayout");
        }
        mAiExposeLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                .putStatItem("CloudStatus", hasCloudFlag ? 1 : 0)
                .putStatItem("CardStorageStatus", hasCardFlag ? 1 : 0);
        mAiExposeLog.upload();
    }

    private boolean isDeviceNoTFCard() {
        DeviceWrapper deviceWrapper = mEventConfigPresenter.getDeviceWrapper();
        // Reads the TF status of camera 0. A missing wrapper, device or camera counts as having a
        // card, and returns false.
        if (deviceWrapper != null
                && deviceWrapper.getDevice() != null
                && deviceWrapper.getDevice().getCamera(0) != null) {
            String status = deviceWrapper.getDevice().getCamera(0).getOptions().getTFCardStatus();

            return "no_tfcard".equals(status) ||
                    "exception".equals(status) ||
                    "abnormal".equals(status);
        }
        return false;
    }

    private void updateTimeText(String timeText) {
        // Landscape shows no drag label.
        if (isLandscapeDisplay()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("timebar_move_time", timeText);
        ContactBridge.send(mFloatViewBridge, bundle);
        Message msg = new Message();
        msg.what = EventControlContact.MSG_OF_HIDE_TIMEBAR_MOVE_TIME;
        // Hides the label one second after the last update, since onTimeBarMove removes any
        // earlier pending hide.
        mHandler.sendMessageDelayed(msg, 1000);
    }

    private void initAdapter() {
        // Builds the function row in this order: 84 for non-triple cameras, then 78, 72, 75, 177
        // for triple cameras, and 81.
        final int screenWidth = mIDisplayView.getScreenSize().getWidth();

        if (!mEventConfigPresenter.isRealTripleCameraDevice()) {
            mUsualFunctionList.add(mViewHelper.getFunctionView(84));//加速
        }

        FunctionViewInfo functionViewInfo = mViewHelper.getFunctionView(78);//声音
        if (mIDisplayView != null) {
            // The sound state comes from the cloud presenter's saved preference and is mirrored to
            // both keys 78 and 25.
            mIDisplayView.updateSoundStatus(mCloudEventControlPresenter.isEnableEventSound());
            mViewHelper.setPressStatus(78, mIDisplayView.getSoundStatus(), false);
            mViewHelper.setPressStatus(25, mIDisplayView.getSoundStatus(), false);
        }
        mUsualFunctionList.add(functionViewInfo);

        functionViewInfo = mViewHelper.getFunctionView(72);// 清晰度
        mUsualFunctionList.add(functionViewInfo);

        functionViewInfo = mViewHelper.getFunctionView(75);//横竖屏切换
        mUsualFunctionList.add(functionViewInfo);

        if (mEventConfigPresenter.isRealTripleCameraDevice()) {
            functionViewInfo = mViewHelper.getFunctionView(177);//x45e的点位轨迹
            mUsualFunctionList.add(functionViewInfo);
        }

        functionViewInfo = mViewHelper.getFunctionView(81);//更多
        mUsualFunctionList.add(functionViewInfo);
        mUsualFunctionAdapter = new DisplayFunctionRecyclerAdapter(getContext());
        mUsualFunctionAdapter.setViewType(5);
        // Spreads the buttons evenly across the screen width, with view type 5.
        mUsualFunctionAdapter.setSameMarginLayout(2, screenWidth);

        // Same style rule as handleChangeDisplayLayoutStyle, which later flips it for triple
        // cameras.
        mUsualFunctionAdapter.setShowOtherStyleImage(isDisplayListStyle());
        mUsualFunctionAdapter.setFunctionViewStateListener(this);
        mUsualFunctionAdapter.setData(mUsualFunctionList);
    }
    @Override
    public void handleChangeDisplayLayoutStyle(boolean isListStyle) {
        // Can be called before the view exists; nothing happens then.
        if (mBinding == null) {
            return;
        }
        if (mEventConfigPresenter.isRealTripleCameraDevice()) {
            // Triple cameras: list style has a transparent-top background and no divider, and the
            // adapter switches image style the other way round.
            mBinding.displayFunctionControlRv.setBackgroundResource(isListStyle ? R.drawable.shape_live_tran_top_bg : R.color.src_white);
            mBinding.diverView.setVisibility(isListStyle ? View.GONE : View.VISIBLE);
            if (mUsualFunctionAdapter != null){
                mUsualFunctionAdapter.setShowOtherStyleImage(!isListStyle);
                mUsualFunctionAdapter.notifyDataSetChanged();
            }
            // Guide tip offset: in list style it sits 20 dp below the function row's screen top
            // minus the status bar; in grid style it sits 20 dp from the top.
            mBinding.eventSwitchGuideCl.post(() -> {

                int[] location = new int[2];
                mBinding.displayFunctionControlRv.getLocationOnScreen(location);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.eventSwitchGuideCl.getLayoutParams();
                int dis = isListStyle ? location[1] - BarUtils.getStatusBarHeight() : 0;
                layoutParams.topMargin = dis  + (int) DisplayUtil.dp2px(getContext(), 20);
                mBinding.eventSwitchGuideCl.setLayoutParams(layoutParams);
            });


        }
        // List style shows the placeholder and hides the live pill. The time bar wraps its content
        // instead of taking the remaining weight.
        mBinding.placeHoldV.setVisibility(isListStyle ? View.VISIBLE : View.GONE);
        mBinding.displayLiveLl.setVisibility(isListStyle ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.playbackContentFl.getLayoutParams();
        params.height = isListStyle ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        params.weight = isListStyle ? 0.0f : 1.0f;//时间条是权重为1，横排布局的列表和功能按钮不是1
        // Grid style cannot keep the time bar hidden, so the shown state, icon, padding, alpha,
        // visibility and margin are restored.
        if (!isListStyle && !mShowTimeBar) {
            mShowTimeBar = true;
            mBinding.playbackDateTimeShowHideIv.setImageResource(R.mipmap.preview_icon_accept);
            //列表隐藏功能条,处理
            mBinding.displayFunctionControlRv.setPaddingRelative(0, 0, 0, 0);
            mBinding.playbackContentFl.setAlpha(1);
            mBinding.playbackContentFl.setVisibility(View.VISIBLE);
            params.bottomMargin = 0;
        }

        mBinding.playbackContentFl.setLayoutParams(params);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.recordTypeContainer.getLayoutParams();
        // 20 dp under the record type row in list style, none in grid style.
        layoutParams.bottomMargin = (int) DisplayUtil.dp2px(mBinding.recordTypeContainer.getContext(), isListStyle ? 20 : 0);
        mBinding.recordTypeContainer.setLayoutParams(layoutParams);
        mBinding.playbackFunctionFl.setVisibility(isListStyle ? View.VISIBLE : View.GONE);
        // The abstract mask follows the bar's position, so it is recomputed after the layout
        // change.
        if (mEventConfigPresenter.devHasAIProService()) {
            configAIAbstractView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // On turning to landscape while visible, the playback state is packed for the other
        // orientation, which reads the same keys in onContactAvailable.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getUserVisibleHint()) {
                if (mEventControlPresenter != null) {
                    Bundle control = new Bundle();
                    // Mode, bar second, bar scale and search state are all written.
                    control.putInt("event_type", mEventControlPresenter.equals(mCommonEventControlPresenter) ? EventControlContact.EVENT_COMMON : EventControlContact.EVENT_CLOUD);
                    control.putInt("event_time", mBinding.playbackTimeDtv.getCurrentTimeInSecond());
                    control.putFloat("event_scale", mBinding.playbackTimeDtv.getProgress());
                    boolean searching = mBinding.playbackSearchLoadingV.getVisibility() == View.VISIBLE;
                    control.putBoolean("event_searching", searching);
                    // When the day changed but search has not started playback, the receiver is
                    // asked to search and play; otherwise it only learns whether the day changed.
                    if (mHasDateChanged && !mSearchAndPlay) {
                        control.putBoolean("event_date_changed_with_play", true);
                    } else {
                        control.putBoolean("event_date_changed", mHasDateChanged);
                    }
                    ContactBridge.sendByStick(this, control);
                    // The local loading bar is dropped once its state has been handed over.
                    if (searching) {
                        dismissLoadingView();
                    }
                    // With side-by-side landscape enabled, function 171 is pressed.
                    if (HabitCache.isEnableLandParallel()){
                        FunctionViewInfo y50LandConfig = mViewHelper.getFunctionView(171);//横屏并排
                        if (y50LandConfig != null) {
                            mViewHelper.setPressStatus(y50LandConfig, true, false);
                        }
                    }
                    // Keep-aspect is disabled for the current channel on entering full screen.
                    if (mRenderPipe.isKeepAspect(getChannel())) {
                        mRenderPipe.switchFullScreenEnableKeepAspect(false);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("cruise_show2", false);
                ContactBridge.sendByStick(mFloatViewBridge, bundle);
                // Clears any drag time label at once.
                mHandler.sendEmptyMessage(EventControlContact.MSG_OF_HIDE_TIMEBAR_MOVE_TIME);

                // The switch guide does not survive into landscape.
                if (mGuidanceController != null) {
                    mGuidanceController.remove();
                    mGuidanceController = null;
                }

            }

            // Cleared on every landscape turn, visible or not.
            mHasDateChanged = false;
        }
        if (getUserVisibleHint()) {
            if (mEventControlPresenter != null) {
                // Any orientation change is forwarded to the active presenter while visible.
                mEventControlPresenter.screenOrientationChange(newConfig.orientation);
            }
        }
    }

    @Override
    public Object onContactAvailable(Bundle bundle) {
        // Applies state sent under the "event" tag, normally the other orientation's hand-back.
        // event_type is read first, so the keys after it use the right presenter.
        if (bundle.containsKey("event_type")) {
            int type = bundle.getInt("event_type", EventControlContact.EVENT_COMMON);
            mEventControlPresenter = type == EventControlContact.EVENT_COMMON ? mCommonEventControlPresenter : mCloudEventControlPresenter;
            mIsCloud = type != EventControlContact.EVENT_COMMON;
            if (type == EventControlContact.EVENT_COMMON) {
                // The radio button follows the mode. onCheckedChanged then returns early, because
                // the presenter already matches.
                if (!mBinding.playbackTfRecordRb.isChecked()) {
                    mBinding.playbackTfRecordRb.setChecked(true);
                }
                // Card mode shows fast replay only on battery devices; cloud mode always shows it.
                if (mEventConfigPresenter.isBatteryDevice()) {
                    bindFastReplayFunction();
                } else {
                    unbindFastReplayFunction();
                }
                // The entrances that were skipped on deselection are shown here once.
                if (mFirstCreateAndReturnFromLand) {
                    handleTFStoreEntrance();
                    handleWechatCallEntrance();
                    mFirstCreateAndReturnFromLand = false;
                }
            } else {
                if (!mBinding.playbackCloudRecordRb.isChecked()) {
                    mBinding.playbackCloudRecordRb.setChecked(true);
                }
                bindFastReplayFunction();
            }
            mIDisplayView.updateTitleBarRightBtnIcon(mIsCloud, mEventConfigPresenter.hasBought());
        }
        if (bundle.containsKey("event_time")) {
            // A missing key or -1 is ignored; otherwise the bar jumps to that second and the date
            // is marked.
            int timeInSec = bundle.getInt("event_time", -1);
            if (timeInSec >= 0) {
                showPlayTime(timeInSec * 1000L);
                mBinding.playbackTimeDtv.markCurrentDate();
            }
        }
        if (bundle.containsKey("event_scale")) {
            float scale = bundle.getFloat("event_scale", -1);
            if (scale >= 0) {
                mBinding.playbackTimeDtv.setProgress(scale);
            }
        }
        // The day changed on the other side: records are redrawn from the presenter, and loading
        // is dropped when there are none.
        if (bundle.containsKey("event_date_changed") && bundle.getBoolean("event_date_changed")) {
            List<EventProperty> cloudHistories = mEventControlPresenter.getRecords();
            showSearchResult(cloudHistories, false);
            if (cloudHistories == null || cloudHistories.isEmpty()) {
                dismissLoadingView();
            }
        }
        if (bundle.containsKey("event_searching")) {
            if (bundle.getBoolean("event_searching", false)) {
                if (mBinding.playbackSearchLoadingV.getVisibility() != View.VISIBLE) {
                    showLoadingView();
                }
            } else {
                if (mBinding.playbackSearchLoadingV.getVisibility() == View.VISIBLE) {
                    dismissLoadingView();
                }
            }
        }
        // Asks for a search of the bar's day on the existing session. onSearchStart's guard
        // passes, because the time given is that same day start.
        if (bundle.containsKey("event_date_changed_with_play") && bundle.getBoolean("event_date_changed_with_play")) {
            onSearchStart((int) (DateUtil.getTheDateStartTime(mBinding.playbackTimeDtv.getCurrentTimeInMillis()) / 1000));
            mEventControlPresenter.searchOnExistSession(true, mBinding.playbackTimeDtv.getCurrentTimeInMillis());
        }
        return null;
    }

    @Override
    public void setEnabled(boolean enabled, boolean largeWindow) {
        // Base behaviour first, then the active presenter, and then the overlay.
        super.setEnabled(enabled, largeWindow);
        if (mEventControlPresenter != null) {
            mEventControlPresenter.setEnabled(enabled, largeWindow);
        }
        if (enabled) {
            // Large window enabled: the play button is offered, playback starts when the surface
            // exists, the time bar slides in and the title icon is updated.
            if (largeWindow) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("play_btn", true);
                if (mSupportChannelSwitch) {
                    bundle.putBoolean("play_channel_switch", true);
                }
                ContactBridge.send(mFloatViewBridge, bundle);
                if (isSurfaceCreated()) {
                    start();
                }
                showOrHideTimeBarWithAnimation(true);
                mIDisplayView.updateTitleBarRightBtnIcon(mIsCloud, mEventConfigPresenter.hasBought());
            }
            FunctionViewInfo functionViewInfo = mViewHelper.getFunctionView(90);//隐私模式
            // With fast replay pressed, sound is forced off if it was on; otherwise, in the large
            // window only, the sound buttons follow the saved preference again.
            if (mUsualFunctionList.contains(functionViewInfo) && functionViewInfo.isPressed()) {
                FunctionViewInfo soundFunctionViewInfo = mViewHelper.getFunctionView(78);//声音
                if (soundFunctionViewInfo.isPressed()) {
                    sound(!soundFunctionViewInfo.isPressed());
                }
            } else {
                if (mIDisplayView != null && largeWindow) {
                    mIDisplayView.updateSoundStatus(mCloudEventControlPresenter.isEnableEventSound());
                    mViewHelper.setPressStatus(78, mIDisplayView.getSoundStatus(), false);
                    mViewHelper.setPressStatus(25, mIDisplayView.getSoundStatus(), false);
                }
            }
            // Any earlier calendar or drag target is forgotten.
            mPlayTimeSelectInSec = 0;
            mDateChangePlayTimeInSec = 0;
        } else {
            // Large window disabled: the overlay's prompt, error and buttons are cleared and the
            // play button is hidden.
            if (largeWindow) {
                Bundle bundle = new Bundle();
                bundle.putString("play_prompt", null);
                bundle.putString("play_error", null);
                bundle.putBoolean("play_btn", false);
                bundle.putBoolean("play_channel_switch", false);
                ContactBridge.send(mFloatViewBridge, bundle);
                hidePlayButton();
            }
        }
    }

    @Override
    public void start() {
        //没有播放时间时默认显示当前本地时间
        long startTime = mPlayTimeInSec > 0 ? mPlayTimeInSec * 1000L :
                System.currentTimeMillis() + TimeZone.getDefault().getRawOffset();
        // The thread name "main" selects a direct call; any other thread hops to the UI thread.
        // The raw offset keeps the bar on local wall time, so for a zone one hour ahead 3,600,000
        // ms is added.
        if (Thread.currentThread().getName().equals("main")) {
            start(startTime, true);
        } else {
            getActivity().runOnUiThread(() -> start(startTime, true));
        }
    }

    /**
     * Restarts playback for the day that contains startTime. The UI is reset first, then the
     * flags, and last the presenter stops and searches; showSearchResult finishes the job.
     */
    public void start(long startTime, boolean needSync) {
        showPlayTime(startTime);
        mBinding.playbackTimeDtv.markCurrentDate();
        showStopPlayState();
        hidePlayButton();
        mViewHelper.updateAdapterData(mUsualFunctionAdapter, mUsualFunctionList, true);
        //需要加载当天录制计划的时候，增加回放渲染的播放逻辑控制
        if (needSync && mRenderPipe.getDisplayMode() == 0) {
            mRenderPipe.setSplit(0);
            mRenderPipe.enableScroll(false);
            mRenderPipe.enableDoubleClick(false);
        }
        // false until a search result starts playback; the day counts as changed.
        mSearchAndPlay = false;
        mHasDateChanged = true;
        mEventControlPresenter.stopPlay();
        mEventControlPresenter.searchSameDayRecord(startTime);
        // The calendar's record schedule is reloaded only with needSync.
        if (needSync) {
            mEventControlPresenter.loadRecordSchedule();
        }
    }

    @Override
    public boolean back(boolean force) {
        if (getUserVisibleHint()) {
            // Back normally switches to live unless it is forced, the entry is one of 5, 6, 7 or
            // 21, or function 63 is disabled.
            boolean startLive = !force && mFromType != 5
                    && mFromType != 6
                    && mFromType != 7
                    && mFromType != 21
                    && mViewHelper.getFunctionView(63).isEnabled();
            // A recording in progress can refuse back; the message shown depends on whether back
            // would switch to live.
            if (mEventControlPresenter != null && !mEventControlPresenter.checkRecording(getString(startLive ?
                    SrcStringManager.SRC_preview_close_recording_operate :
                    SrcStringManager.SRC_preview_video_stop))) {
                return false;
            }
            // The switch to live consumes the back press.
            if (startLive) {
                onLiveClicked(mBinding.displayLiveLl);
                return false;
            }
        }
        return super.back(force);
    }

    @Override
    public boolean leave() {
        // Leaving is refused while checkRecording returns false; otherwise the abstract overlay is
        // hidden before the base leave.
        if (mEventControlPresenter != null && !mEventControlPresenter.checkRecording(getString(SrcStringManager.SRC_preview_close_recording_operate))) {
            return false;
        }
        if (mEventConfigPresenter.devHasAIProService()) {
            hideAIAbstractView();
        }
        return super.leave();
    }

    @Override
    public void exit(boolean stop) {
        if (stop) {
            // Remembers the bar position so the presenter can offer a return to it.
            mEventControlPresenter.stopAllRecord();
        }
        if (mEventControlPresenter != null && mBinding != null) {
            mEventControlPresenter.rememberLastBackToTime(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
        }
    }

    @Override
    public void onRenderInit(RenderPipe renderPipe) {
        // Stored before super runs.
        mRenderPipe = renderPipe;
        super.onRenderInit(renderPipe);
    }

    @Override
    public void onSelectScreenChanged(boolean isSelect, int preIndex, int selectIndex) {
        // On selection, pending work, prompts, loading, duration, blocks and the calendar schedule
        // are all cleared. Message replay ends only once its end second is known.
        if (isSelect) {
            removeDelayRunnable();
            hideErrorPrompt();
            dismissLoadingView();
            showRecordDuration(0);
            if (mBinding != null) {
                mBinding.playbackTimeDtv.clearBlock();
            }

            Dialog dialog = getCalendarDialog(true);
            if (dialog != null) {
                ((X35CalendarDialog) dialog).loadRecordSchedule(null);
            }
            if (mShowMsgReplay && mMSgPlayTimeEndInSec != 0) {
                mShowMsgReplay = false;
            }
        }
        // Both control presenters and the config presenter always follow the new channel.
        mCommonEventControlPresenter.selectChannel(selectIndex);
        mCloudEventControlPresenter.selectChannel(selectIndex);
        mEventConfigPresenter.selectChannel(selectIndex, mIDisplayView.isPlaybackCreated(false, true), isSelect);
        mBinding.playbackTimeDtv.abortScroll();
        mPlayTimeSelectInSec = 0;
        mDateChangePlayTimeInSec = 0;
        // Remembers a deselection that happened while playback already existed.
        mFirstCreateAndReturnFromLand = !isSelect && mIDisplayView.isPlaybackCreated(false, true);
    }

    /**
     * Cancels the delayed restart and auto-next, and tells the event bridge side that events
     * stopped.
     */
    private void removeDelayRunnable() {
        if (mHandler != null) {
            mHandler.removeMessages(EventControlContact.MSG_OF_DATE_START_PLAY);
            mHandler.removeMessages(EventControlContact.MSG_AUTO_PLAY_NEXT);
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("event_event_stop", true);
        ContactBridge.sendByStick(this, bundle);
    }

    @Override
    public void unbindDownloadVideoFunction() {
        // Removes function 84 from the row.
        mViewHelper.unbindView(84, mUsualFunctionList);
    }

    @Override
    public void bindDownloadVideoFunction() {
        // Nothing to bind before initAdapter has run.
        if (mUsualFunctionAdapter == null) {
            return;
        }

        FunctionViewInfo downloadVideoFunction =
                mViewHelper.getFunctionView(84);
        // Already present: nothing to do.
        int downloadVideoPosition = mUsualFunctionList.indexOf(downloadVideoFunction);
        if (downloadVideoPosition >= 0) {
            return;
        }

        FunctionViewInfo fastReplay =
                mViewHelper.getFunctionView(90);
        // Inserted after fast replay when it is present (index 1), else first (index 0).
        int refPosition =
                mUsualFunctionList.indexOf(fastReplay) > -1 ? 1 : 0;
        mViewHelper.bindView(84, mUsualFunctionList,
                refPosition, false, mUsualFunctionAdapter);
    }

    @Override
    public void bindFastReplayFunction() {
        FunctionViewInfo fastReplay =
                mViewHelper.getFunctionView(90);
        // Fast replay is always inserted first, and only once.
        int fastReplayPosition = mUsualFunctionList.indexOf(fastReplay);
        if (fastReplayPosition <= -1) {
            mViewHelper.bindView(90, mUsualFunctionList,
                    0, false, mUsualFunctionAdapter);
        }
    }

    @Override
    public void unbindFastReplayFunction() {
        FunctionViewInfo fastReplay =
                mViewHelper.getFunctionView(90);
        int fastReplayPosition = mUsualFunctionList.indexOf(fastReplay);
        // Removed only when present.
        if (fastReplayPosition >= 0) {
            mViewHelper.unbindView(90, mUsualFunctionList);
        }
    }

    @Override
    public void setEventBlockColor(int type, int color) {
        // Colour used by the time bar for blocks of that event type.
        mBinding.playbackTimeDtv.putBlockColor(type, color);
    }

    @Override
    public void configAITypeViews(DeviceWrapper deviceWrapper) {
        // Called from the presenter without the time bar's AI flag.
        configAITypeViews(false, deviceWrapper);
    }

    public void configAITypeViews(boolean needAIType, DeviceWrapper deviceWrapper) {
        AIPackageAPI aiHelper = deviceWrapper.getAIHelper();
        AIPackageServiceStatus aiServiceState = aiHelper.getAISimpleState(0);
        // Shown without tips when the time bar saw AI blocks and the service is not NOT_ACTIVATED,
        // or when it is IN_SERVICE. NOT_SUPPORTED hides everything, and any other state shows the
        // chips with tips and a new exposure log.
        if ((needAIType && aiServiceState != AIPackageServiceStatus.NOT_ACTIVATED) || aiServiceState == AIPackageServiceStatus.IN_SERVICE) {
            boolean isAISC = deviceWrapper.getAIHelper().isAIPro(0);
            mBinding.aiEventType.setVisibility(View.VISIBLE);
            mBinding.aiEventTips.setVisibility(View.GONE);
            // The package chip is hidden in mainland China, and its tip is hidden there or for AI
            // pro.
            mBinding.eventTypePackageChange.setVisibility(CountryUtil.isInChineseMainland(getContext()) ? View.GONE : View.VISIBLE);
            mBinding.aiTipsPackage.setVisibility(isAISC || CountryUtil.isInChineseMainland(getContext()) ? View.GONE : View.VISIBLE);
        } else if (aiServiceState == AIPackageServiceStatus.NOT_SUPPORTED) {
            mBinding.aiEventType.setVisibility(View.GONE);
            mBinding.aiEventTips.setVisibility(View.GONE);
            mBinding.eventTypePackageChange.setVisibility(View.GONE);
            mBinding.aiTipsPackage.setVisibility(View.GONE);
        } else {
            mAiExposeLog = new NewAliStatLog(EventSourceDefine.AI_ALARM_TYPE_PLAYBACK_FILTER_EXPOSURE, "ConstraintLayout");
            mBinding.aiEventType.setVisibility(View.VISIBLE);
            mBinding.aiEventTips.setVisibility(View.VISIBLE);
            mBinding.eventTypePackageChange.setVisibility(CountryUtil.isInChineseMainland(getContext()) ? View.GONE : View.VISIBLE);
            mBinding.aiTipsPackage.setVisibility(CountryUtil.isInChineseMainland(getContext()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onFunctionViewClicked(View v, FunctionViewInfo info, int position) {
        // Branches that set false are the 90, 75 and 78 toggles and the refused 177 and 81 clicks.
        boolean isHandled = true;
        switch (info.getKey()) {
            case 177:
                // Layout style is refused during the time bar animation or when a triple camera
                // refuses to stop recording.
                if (mIsShowOrHideTimeBarAnimation) {
                    isHandled = false;
                    break;
                }
                if (shouldInterceptRequestOrientation()) {
                    isHandled = false;
                    break;
                }

                mIDisplayView.changeDisplayLayoutStyle();
                break;
            case 90:
                // Fast replay toggles when the presenter supports it; otherwise a 3-second popup
                // appears above the button.
                if (mEventControlPresenter.isSupportFastMode()) {
                    replayMode(!info.isPressed(), true);
                    if (mShowMsgReplay) {
                        mShowMsgReplay = false;
                    }
                    // The stat is logged when info reports pressed after the toggle.
                    if (info.isPressed()) {
                        //统计埋点
                        NewAliStatLog newAliStatLog = new NewAliStatLog(EventSourceDefine.SPEED_PLAYBACK_BUTTON_CLICK, "TextView");
                        newAliStatLog.putStatItem("BtnName", "倍速播放").putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper())).upload();
                    }
                } else {
                    showAsTopWindow(v, getString(SrcStringManager.SRC_playback_device_not_support_speed_playback));
                }
                isHandled = false;
                break;
            case 72:
                // Key 72 takes a snapshot.
                capture();
                break;
            case 75:
                // Key 75 toggles recording; stopping saves to the database.
                record(!info.isPressed(), true);
                isHandled = false;
                break;
            case 78:
                if (mIDisplayView != null) {
                    // The display is told the new sound state first. The preference is saved from
                    // info.isPressed() read after sound() has updated the press state.
                    mIDisplayView.updateSoundStatus(!info.isPressed());
                }
                sound(!info.isPressed());
                mCloudEventControlPresenter.saveEnableEventSound(info.isPressed());
                isHandled = false;
                break;
            case 84:
                // Key 84 opens the download page.
                gotoDownload();
                break;
            case 81:
                if (shouldInterceptRequestOrientation()) {
                    isHandled = false;
                    break;
                }

                // 6 is ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE and -1
                // SCREEN_ORIENTATION_UNSPECIFIED, so this turns to landscape and then unlocks the
                // sensor.
                mIDisplayView.requestOrientation(6);
                mIDisplayView.requestOrientation(-1);
                break;
        }
        return isHandled;
    }

    private boolean shouldInterceptRequestOrientation() {
        // No presenter means nothing to protect.
        if (mEventControlPresenter == null) {
            return false;
        }

        // Only triple camera devices are blocked, and only when the recording check refuses.
        return mEventControlPresenter.getDeviceWrapper().isTripleCameraDevice() && !mEventControlPresenter.checkRecording(getString(SrcStringManager.SRC_preview_close_recording_operate));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a presenter. A check that matches the current presenter does
        // nothing.
        boolean cloud = (checkedId == R.id.playback_cloud_record_rb);
        EventControlContact.Presenter presenter = cloud ? mCloudEventControlPresenter : mCommonEventControlPresenter;
        //切到卡录像时隐藏切换提示
        if (!cloud && mBinding.eventSwitchGuideCl.getVisibility() == View.VISIBLE) {
            mBinding.eventSwitchGuideCl.setVisibility(View.GONE);
        }
        if (presenter.equals(mEventControlPresenter)) {
            return;
        }
        selectPlayMode(cloud);
    }

    @Override
    public void updatePlayModeSwitch(boolean support, int playMode, int index, String deviceDualName) {
        // A copy, because the lambda cannot capture playMode, which is reassigned below.
        int mode = playMode;
        JALog.d("event", () -> "updatePlayModeSwitch() called with: showSwitch = [" + support + "], playMode = [" + mode + "], channel = [" + index + "]");
        if (!getUserVisibleHint() && mBinding != null) {
            mBinding.playbackTimeDtv.clearBlock();
        }
        if (mBinding != null) {
            mBinding.playbackTfRecordRb.setText(deviceDualName);
        }
        // Unsupported cloud hides the cloud button and forces card mode (2). With support, the
        // no-cloud badge shows until a purchase exists.
        mBinding.playbackCloudRecordRb.setVisibility(support ? View.VISIBLE : View.GONE);
        if (!support) {
            playMode = 2;
        } else {
            mBinding.noCloudIv.setVisibility(mEventConfigPresenter.hasBought() ? View.GONE : View.VISIBLE);
        }
        //showGuideTip   有tab就执行展示
        if (mFirstShowSwitchEventGuideTip && support && mEventConfigPresenter.showGuideTip()) {
            int eventGuideTipTimes = HabitCache.getEventGuideTipTimes();
            if (playMode == 2) {
                mHasShowTFCardGuideTip = true;

                showCanSwitchEventTabTips();
            } else {
                //否则展示文字 请到卡录像查看
                showCanSwitchCardEventTips();
            }
            mFirstShowSwitchEventGuideTip = false;
            HabitCache.saveEventGuideTipTimes(eventGuideTipTimes + 1);
        }
        int currentCheckedId = mBinding.playbackRecordTypeRg.getCheckedRadioButtonId();
        int checkedId;
        // When the needed button is not checked, setChecked fires onCheckedChanged, which does the
        // switch, so the method returns.
        if (playMode == 2) {
            if (currentCheckedId != R.id.playback_tf_record_rb) {
                mBinding.playbackTfRecordRb.setChecked(true);
                return;
            }
            checkedId = R.id.playback_tf_record_rb;
        } else {
            if (currentCheckedId != R.id.playback_cloud_record_rb) {
                mBinding.playbackCloudRecordRb.setChecked(true);
                return;
            }
            checkedId = R.id.playback_cloud_record_rb;
        }
        // Already on the right mode and visible: playback restarts. The onCheckedChanged call that
        // follows then returns early.
        if (currentCheckedId == checkedId && getUserVisibleHint()) {
            restart();
        }
        onCheckedChanged(mBinding.playbackRecordTypeRg, checkedId);
    }

    private void showCanSwitchCardEventTips() {
        mBinding.eventSwitchGuideCl.setVisibility(View.VISIBLE);

        // The hint text depends on whether the card button still shows its default label.
        boolean toCardSdf = getResources().getString(SrcStringManager.SRC_playback_Card_storage_simplify)
                .equals(mBinding.playbackTfRecordRb.getText().toString());

        mBinding.eventSwitchGuideTv.setText(getString(toCardSdf ? R.string.playback_button_click_switch_card : R.string.playback_button_switch_device_video));

    }

    private void showCanSwitchEventTabTips() {
        HighlightOptions highlightOptions2 =
                new HighlightOptions.Builder().setOnHighlightDrewListener((canvas, rectF) -> {
                            Paint paint = new Paint();
                            paint.setColor(Color.parseColor("#F0F0F5"));
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth(20);
                            paint.setAntiAlias(true);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                            canvas.drawRoundRect(rectF.left + 3, rectF.top + 3, rectF.right - 3, rectF.bottom - 3, 50, 50, paint);
                        }
                ).build();

        GuidePage eventTabGuideTip =
                GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_page_event_switch_tag_tip_common)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(final View view, Controller controller) {
                                ViewTreeObserver guidViewObserver = view.getViewTreeObserver();
                                guidViewObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // The listener waits for a real height and removes itself,
                                        // so this setup runs once.
                                        int h = view.getHeight();
                                        if (h <= 0) {
                                            return;
                                        }
                                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        TextView confirmBtn = view.findViewById(R.id.event_switch_guild_confirm);
                                        // Confirm removes the guide.
                                        confirmBtn.setOnClickListener(v -> {
                                            if (mGuidanceController != null) {
                                                mGuidanceController.remove();
                                                mGuidanceController = null;
                                            }
                                        });
                                        ImageView directionIcon = view.findViewById(R.id.event_switch_guild_control);
                                        mBinding.playbackRecordTypeRg.post(() -> {
                                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBinding.playbackRecordTypeRg.getLayoutParams();

                                            int[] outLocation = new int[2];
                                            mBinding.playbackRecordTypeRg.getLocationOnScreen(outLocation);
                                            int topDiff = outLocation[1] - BarUtils.getStatusBarHeight();
                                            // Places the arrow 17 px under the radio group's
                                            // bottom relative to the status bar, and right-aligns
                                            // it past the card button.
                                            int controlViewNeedTopMargin = topDiff + lp.height + 17;
                                            ViewGroup.MarginLayoutParams controlP = (ViewGroup.MarginLayoutParams) directionIcon.getLayoutParams();
                                            controlP.topMargin = controlViewNeedTopMargin;
                                            controlP.rightMargin = (int) ((float) lp.rightMargin + mBinding.playbackTfRecordRb.getWidth());
                                            directionIcon.setLayoutParams(controlP);
                                        });
                                    }
                                });

                            }
                        })
                        .addHighLightWithOptions(mBinding.playbackRecordTypeRg,
                                HighLight.Shape.ROUND_RECTANGLE, 50, 8, highlightOptions2);
        mGuidanceController =
                NewbieGuide.with(X35DualCameraDeviceEventControlFragment.this)
                        .addGuidePage(eventTabGuideTip)
                        .alwaysShow(true)
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {
                                // Guide visibility is posted on LiveDataBus key
                                // "show_guide_page_switch_event_tag".
                                LiveDataBus.getInstance().with("show_guide_page_switch_event_tag", Boolean.class).postValue(true);
                            }

                            @Override
                            public void onRemoved(Controller controller) {
                                // Cleared on removal so that later code does not remove the guide
                                // twice.
                                mGuidanceController = null;
                                LiveDataBus.getInstance().with("show_guide_page_switch_event_tag", Boolean.class).postValue(false);
                            }
                        }).setLabel("COMMON_EVENT_SWITCH_GUIDE")
                        .build();

        // Built always, but shown only on the visible page.
        if (getUserVisibleHint()) {
            mGuidanceController.show();
        }
    }


    private void selectPlayMode(boolean selectIsCloud) {
        // When the current mode cannot be left, the opposite radio button is checked again;
        // onCheckedChanged then sees the presenter unchanged and returns.
        if (!leave()) {
            // 无法离开当前模式时恢复选择：选择云存则恢复到TF卡录像
            mBinding.playbackRecordTypeRg.check(
                    selectIsCloud ? R.id.playback_tf_record_rb : R.id.playback_cloud_record_rb);
            return;
        }
        EventControlContact.Presenter selectEventCtrlPresenter = selectIsCloud ? mCloudEventControlPresenter : mCommonEventControlPresenter;
        // A hidden page only swaps the presenter; the full switch happens when it becomes visible.
        if (!getUserVisibleHint()) {
            mEventControlPresenter = selectEventCtrlPresenter;
            return;
        }
        mIsCloud = selectIsCloud;

        if (selectIsCloud) {
            //TF 不需要检查
            if (mHandler != null) {
                mHandler.removeMessages(EventControlContact.MSG_HANDLE_SHOW_USE_TRAFFIC_2_MIN_TOAST);
                mHandler.removeMessages(EventControlContact.MSG_HANDLE_SHOW_SIGNAL_WEAK);
            }
            if (mIDisplayView != null) {
                mIDisplayView.refreshDeviceSignalStatus(true);
            }
        }

        FunctionViewInfo functionViewInfo = mViewHelper.getFunctionView(90);
        // 播放模式改变，修改“倍速播发”控制为“正常播放”
        if (functionViewInfo.isPressed()
                && mUsualFunctionList.contains(functionViewInfo)) {
            // 将其他的控制也设置为未按压的
            mViewHelper.setPressStatus(functionViewInfo, false, false);
            mViewHelper.setPressStatus(91, false, false);
            replayMode(false, true);
        }
        X35CalendarDialog dialog = (X35CalendarDialog) getCalendarDialog(true);
        if (dialog != null) {
            dialog.loadRecordSchedule(null);
        }
        // The old mode's duration, loading, errors and blocks are cleared.
        showRecordDuration(0); // 切换录像的时候底部时间栏的录像时长要跟着清空
        // 切换录像类型的时候隐藏loading和错误提示，时间条里面的缓存块也要清空
        dismissLoadingView();
        hideErrorPrompt();
        mIDisplayView.updateTitleBarRightBtnIcon(mIsCloud, mEventConfigPresenter.hasBought());
        if (mBinding != null) {
            mBinding.playbackTimeDtv.clearBlock();
        }

        // Cloud mode hides the card banner and loads the cloud banner for single devices; card
        // mode does the reverse and shows fast replay only on battery devices.
        if (selectIsCloud) {
            // 云存储时不显示TF卡状态提示
            hideTFPlaybackUsageLayout();
            showNormalCloudLayout();
            if (mEventControlPresenter != null) {
                // 关闭当前播放的声音
                mEventControlPresenter.enableSound(false, false, false, false);
            }
            if (!mEventConfigPresenter.isGroup()) {
                closeTFBannerAd();
                mEventConfigPresenter.loadCloudBannerAd();
            }
            bindFastReplayFunction();
        } else {
            // 显示/隐藏TF卡录像引导文案
            checkTFPlaybackUsageLayout();
            showNormalTFCardLayout();
            if (!mEventConfigPresenter.isGroup()) {
                closeCloudBannerAd();
                mEventConfigPresenter.loadTFBannerAd();
            }
            if (mEventConfigPresenter.isBatteryDevice()) {
                bindFastReplayFunction();
            } else {
                unbindFastReplayFunction();
            }
        }
        // Both presenters are muted, whatever the mode.
        mCommonEventControlPresenter.enableSound(false, false);
        mCloudEventControlPresenter.enableSound(false, false);

        // The previous presenter is disabled. When there was none, the presenter not being
        // selected is disabled.
        if (mEventControlPresenter != null) {
            mEventControlPresenter.setEnabled(false, true);
            if (mShowMsgReplay) {
                mShowMsgReplay = false;
            }
        } else if (selectEventCtrlPresenter.equals(mCommonEventControlPresenter)) {
            mCloudEventControlPresenter.setEnabled(false, true);
        } else {
            mCommonEventControlPresenter.setEnabled(false, true);
        }
        mEventControlPresenter = selectEventCtrlPresenter;
        // The new presenter's replay mode is restored; 1 means fast. Cloud or fast always sends
        // changeReplayMode, while card at normal speed only updates the buttons.
        boolean replayFast = selectEventCtrlPresenter.getCurrentReplayMode() == 1;
        replayMode(replayFast, selectIsCloud || replayFast);
        // The large-window enable starts playback when the surface exists.
        setEnabled(true, true);
        mPlayTimeSelectInSec = 0;
        mDateChangePlayTimeInSec = 0;
        // The config presenter gets 1 for cloud and 2 for card.
        mEventConfigPresenter.setPlayMode(selectIsCloud ? 1 : 2);
        if (mIDisplayView != null && mEventConfigPresenter.showTFCardStoreEntrance()) {
            // 每次选择TF卡录像时均展示气泡
            mIDisplayView.showPlayBackCardServicePopWindow(!selectIsCloud, false);
            mHasShowTFCardGuideTip = false;
        }
        if (mIDisplayView != null && mEventConfigPresenter.showWechatCallEntrance(selectIsCloud)) {
            mIDisplayView.showWechatVideoCallPopWindow(true, selectIsCloud);
            uploadWechatCallExposeLog(selectIsCloud);
        }
        // Sends the enter-playback log if one is pending.
        handleUploadEnterPlaybackPageLog();
    }

    @Override
    public void showCloudCanMigration() {
        // 检测到有可迁移的云存
        handleNoCloud();
        // Migratable cloud: portrait, record row hidden, migrate message as an error.
        showPlayErrorOnFloat(getString(SrcStringManager.SRC_playback_have_cloud_can_migrate));
    }

    @Override
    public void showNoCloudAndBuy() {
        handleNoCloud();
        // 显示开通云存提示和立即开通按钮
        showCloudBuyTipsOnFloat(getString(SrcStringManager.SRC_playback_Open_cloud_benefits),
                getString(SrcStringManager.SRC_deviceSetting_Open_now), false);
    }

    @Override
    public void showCloudDisabledWithShare() {
        // 共享设备，云存不可用
        showPlayPromptOnFloat(getString(SrcStringManager.SRC_playback_share_device_video), R.mipmap.icon_video_package);
        handleNoCloud();
    }

    @Override
    public void showCloudNotBoughtWithShare() {
        // 共享设备，没有购买云存
        showPlayPromptOnFloat(getString(R.string.playback_share_device_not_open_cloud), R.mipmap.icon_video_package);
        handleNoCloud();
    }

    @Override
    public void showCloudDisabledAndOpen() {
        // 云存未开通，显示开通提示
        showCloudOpenTip();
    }

    @Override
    public void showUsingOtherCardError() {
        // 使用了不支持的存储卡
        hidePlayButton();
        dismissLoadingView();
        showPlayErrorOnFloat(getString(SrcStringManager.SRC_devicelist_not_supported));
        mBinding.recordTypeContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNormalCloudLayout() {
        // 显示正常的云录像模式
        showPlayPromptOnFloat(null);
        mBinding.recordTypeContainer.setVisibility(View.VISIBLE);
        // Cloud mode hides the human event type, which card mode shows.
        mBinding.eventTypeHumanChange.setVisibility(View.GONE);
    }

    private void handleNoCloud() {
        // 对于无云存的情况，切回竖屏
        mIDisplayView.requestOrientation(1);
        mBinding.recordTypeContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNoTFCard() {
        // 无sd卡，连同隐藏播放控制条一起
        handleNoTFCard();
        showPlayErrorOnFloat(getString(SrcStringManager.SRC_playback_not_detected_storage_card));
        // 上送回放加载结果
        new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                .putStatItem("LoadStatus", false)
                .putStatItem("Msg", 3)
                .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                .upload();
        // 显示/隐藏TF卡录像引导文案
        checkTFPlaybackUsageLayout();
    }

    @Override
    public void showTFCardError() {
        // 存储卡异常，连同隐藏播放控制条一起
        handleNoTFCard();
        showPlayErrorOnFloat(getString(SrcStringManager.SRC_Devicesetting_Memory_card_exception));
        // 显示/隐藏TF卡录像引导文案
        checkTFPlaybackUsageLayout();
        // The card exception is logged with Msg 2.
        new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                .putStatItem("LoadStatus", false)
                .putStatItem("Msg", 2)
                .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                .upload();
    }

    @Override
    public void showNoTFCardWithCloud() {
        handleNoTFCard();
        // No card but cloud exists: a prompt rather than an error, and no log.
        showPlayPromptOnFloat(getString(SrcStringManager.SRC_playback_no_video));
    }

    @Override
    public void showNoTFCardWithBuyCloud() {
        // 无sd卡，连同隐藏播放控制条一起
        handleNoTFCard();
        // 显示/隐藏TF卡录像引导文案
        checkTFPlaybackUsageLayout();
        showPlayErrorOnFloat(getString(SrcStringManager.SRC_playback_not_detected_storage_card));
        // 上送回放加载结果
        new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                .putStatItem("LoadStatus", false)
                .putStatItem("Msg", 3)
                .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                .upload();
    }

    @Override
    public void showNormalTFCardLayout() {
        // 显示正常的TF卡录像模式
        showPlayPromptOnFloat(null);
        mBinding.recordTypeContainer.setVisibility(View.VISIBLE);
        mBinding.eventTypeHumanChange.setVisibility(View.VISIBLE);
    }

    private void handleNoTFCard() {
        // Portrait first, then the controls are hidden.
        mIDisplayView.requestOrientation(1);
        hidePlayButton();
        dismissLoadingView();
        mBinding.recordTypeContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNoRecord() {
        // 显示无录像
        if (mIsCloud) {
            // Cloud mode asks the empty-state helper for a status from the device, channel and bar
            // time, then picks the prompt.
            int status = CloudEventPlayEmptyHelper.getDeviceCurrentStatus(mEventControlPresenter.getDeviceWrapper(), mEventControlPresenter.getCurrentChannel(), mBinding.playbackTimeDtv.getCurrentTimeInMillis());
            switch (status) {
                case 1: {
                    // Positive days left give a countdown message with the number passed as the
                    // span key; zero or less gives the records-deleted message.
                    int expire = CloudEventPlayEmptyHelper.getCloudLeftDay(mEventControlPresenter.getDeviceWrapper(), mEventControlPresenter.getCurrentChannel());
                    if (expire > 0) {
                        showCloudBuyTipsOnFloat(getResources().getString(SrcStringManager.SRC_cloud_playback_will_expire, expire), expire + "", getString(SrcStringManager.SRC_cloud_expiration_record_be_deleted), getString(SrcStringManager.SRC_deviceSetting_Open_now), false);
                    } else {
                        showCloudBuyTipsOnFloat(getString(SrcStringManager.SRC_cloud_expiration_record_be_deleted), getString(SrcStringManager.SRC_deviceSetting_Open_now), false);
                    }
                }
                break;
                case 2: { // 无可回看的录像(此情况为无购买服务)
                    showCloudEventEmptyFloatTips(getString(SrcStringManager.SRC_cloud_not_purchased_date) + "\n"
                            + getString(SrcStringManager.SRC_cloud_no_video_upload_cloud), R.mipmap.icon_video_package, 7);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(2, "设备回放页");
                }
                break;
                case 3: { //无可回看的录像(此情况为该时间段无人形移动)
                    showCloudEventEmptyFloatTips(getString(SrcStringManager.SRC_cloud_no_person_object_movement) + "\n"
                            + getString(SrcStringManager.SRC_cloud_no_video_upload_cloud), R.mipmap.icon_video_package, 8);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(3, "设备回放页");
                }
                break;
                case 4: { //云存启动中
                    showCloudEventEmptyFloatTips(getString(SrcStringManager.SRC_cloud_is_starting) + "\n"
                            + getString(SrcStringManager.SRC_cloud_start_please_wait), R.mipmap.playback_icon_start, 9);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(4, "设备回放页");
                }
                break;
                case 5: { // 当天没有录像上传
                    // Type 10 sends no empty log.
                    showCloudEventEmptyFloatTips(getString(SrcStringManager.SRC_cloud_no_video_upload_this_Date), R.mipmap.icon_video_package, 10);
                }
                break;
                case 6: {
                    showCloudUpgradeTips();
                }
                break;
                default:
                    // 显示提示：此时间无可回看视频
                    showPlayPromptOnFloat(getString(SrcStringManager.SRC_playback_no_video_this_time));
                    break;
            }
        } else {
            // 根据云存空档情况选择提示文案
            int freeDay = mEventConfigPresenter.supportTFPlaybackCloudEmpty();
            if (freeDay == 0) {
                showTFEventEmptyFloatTips(getString(SrcStringManager.SRC_playback_selected_date_no_recording_1), -1, 12);
            } else if (freeDay > 0 && freeDay < 30) {
                showTFEventEmptyFloatTips(getString(SrcStringManager.SRC_playback_selected_date_no_recording_2), -1, 13);
            } else {
                showTFEventEmptyFloatTips(getString(SrcStringManager.SRC_playback_selected_date_no_recording_3), R.mipmap.icon_video_package, 11);
            }
            // 上送回放加载结果
            new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                    .putStatItem("LoadStatus", false)
                    .putStatItem("Msg", 4)
                    .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                    .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                    .upload();
        }
        // After the prompt the functions show the paused state. When checkRecording(null) returns
        // false, the recording is stopped without saving.
        showStopPlayState();
        // 录像检查不通过时停止录像
        if (!mEventControlPresenter.checkRecording(null)) {
            mEventControlPresenter.stopRecord(false);
        }
    }

    @Override
    public void onSeekSuccess(int realPlayTime) {
        // The bar jumps to the second that the seek actually reached.
        mBinding.playbackTimeDtv.setCurrentTime(realPlayTime);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    private void showLoadingView() {
        // A loading stripe slides from its own width off the start to the screen height plus its
        // width, 2 seconds per pass, repeating forever.
        int width = mBinding.playbackSearchLoadingV.getLayoutParams().width;
        TranslateAnimation animation = new TranslateAnimation(-width,
                getScreenSize().getHeight() + width, 0, 0);
        animation.setDuration(2000);
        animation.setRepeatMode(TranslateAnimation.RESTART);
        animation.setRepeatCount(TranslateAnimation.INFINITE);

        animation.start();
        mBinding.playbackSearchLoadingV.setVisibility(View.VISIBLE);
        mBinding.playbackSearchLoadingV.setAnimation(animation);
    }

    private void dismissLoadingView() {
        mBinding.playbackSearchLoadingV.setVisibility(View.GONE);
        mBinding.playbackSearchLoadingV.clearAnimation();
    }

    @Override
    public void restart() {
        start();
    }

    @Override
    public void onSearchStart(int searchTime) {
        // Only the day on the bar gets a loading state. For example, a search for the day before
        // the bar's day returns here without showing loading.
        long cureentDate = DateUtil.getTheDateStartTime(mBinding.playbackTimeDtv.getCurrentTimeInMillis());
        if ((long) searchTime * 1000 != cureentDate) {
            // 非当前播放的日期内容发生改变了，直接返回不处理，连loading都不显示
            return;
        }
        showLoading();

        // 切换录像的时候底部时间栏的录像时长要跟着清空
        showRecordDuration(0);
        mBinding.playbackTimeDtv.clearBlock();

        hideErrorPrompt();
    }

    @Override
    public boolean searchOnSameDay(int time) {
        // Compares day starts; two times on the same bar day give true.
        long cureentDate = DateUtil.getTheDateStartTime(mBinding.playbackTimeDtv.getCurrentTimeInMillis());
        return DateUtil.getTheDateStartTime((long) time * 1000) == cureentDate;
    }

    // IView
    @Override
    public void showSearchResult(boolean success, List<EventProperty> events, int from) {
        // Search results for a hidden page are dropped.
        if (!getUserVisibleHint()) {
            return;
        }

        dismissLoadingView();

        // A from of 0 only clears the loading bar.
        if (from == 0) {
            return;
        }

        long searchedTime = mBinding.playbackTimeDtv.getCurrentTimeInMillis();

        // Day starts of the day before and after the bar's day. With a day start D, they are D -
        // 86,400,000 and D + 86,400,000.
        long last = DateUtil.getTheDateStartTime(searchedTime) - (24 * 60 * 60 * 1000);
        long next = DateUtil.getTheDateStartTime(searchedTime) + (24 * 60 * 60 * 1000);

        long theDateStartTime = DateUtil.getTheDateStartTime(((long)from * 1000));
        // Result for the bar's own day. Empty or failed results show the empty state, and cloud
        // mode also reloads the schedule.
        if (theDateStartTime == DateUtil.getTheDateStartTime(searchedTime)) {
            if (!success || events == null || events.isEmpty()) {
                if (mIsCloud) {
                    mEventControlPresenter.loadRecordSchedule();
                }
                showEmpty();
                return;
            }

            // 显示录像时长
            showRecordDuration(getTotalDuration(events));
            // A day with records unlocks orientation again.
            mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            // 标记已搜索过本日历史录像
            mHasDateChanged = true;
            // 拿到搜索结果直接显示摘要
            showSearchResult(events, true);

            // A requested time wins. In message replay the clip bounds come from the event holding
            // that time, or from the last event when none does.
            if (mPlayTimeInSec > 0) {
                // 如果消息回放模式, 需要找到消息触发时的录像开始时间以及结束时间
                if (mShowMsgReplay) {
                    mMsgPlayTimeStartInSec = mPlayTimeInSec;
                    EventProperty msgPlayEvent = mEventControlPresenter.findEvent(mPlayTimeInSec);
                    if (msgPlayEvent == null) {
                        msgPlayEvent = events.get(events.size() - 1);
                    }
                    if (msgPlayEvent != null) {
                        mMSgPlayTimeEndInSec = msgPlayEvent.getEndTime();
                    }
                }

                // 如果请求回放的时间点有录像, 那么直接回放该时间点
                EventControlContact.Presenter presenter = mEventControlPresenter;
                presenter.startPlay(mPlayTimeInSec);
                mSearchAndPlay = true;
                // The requested time is consumed, so later searches fall back to the defaults.
                mPlayTimeInSec = 0;

                return;
            }

            // 看看是否当前绑定的窗口需要播放录像
            long bindingPlaybackTime = obtainSpecifiedPlaybackTime(mBinding.playbackTimeDtv.getCurrentTimeInMillis());

            if (bindingPlaybackTime > 0) {
                long nowTime = System.currentTimeMillis();
                TimeZone timeZone = TimeZone.getTimeZone("GMT");
                long currentTimeMillis = bindingPlaybackTime;
                // A day other than today, measured in GMT, passes true to startPlay.
                boolean switchNormalStage = !DateUtil.isTheSameDay(nowTime, currentTimeMillis, timeZone.getID());

                EventControlContact.Presenter presenter = mEventControlPresenter;
                presenter.startPlay((int) (currentTimeMillis / 1000), switchNormalStage);
                mSearchAndPlay = true;
                return;
            }

            // 用户正在拖动进度时不自动播放
            if (mBinding.playbackTimeDtv.isMove()) {
                return;
            }

            // 若此时是录像搜索且时间文本不为当前时间, 说明需要搜索对应日期的录像并播放对应的时刻
            if (mDateChangePlayTimeInSec > 0) {
                EventControlContact.Presenter presenter = mEventControlPresenter;
                presenter.startPlay(mDateChangePlayTimeInSec);
                mDateChangePlayTimeInSec = 0;
                return;
            }

            // 当天自动播放最后的录像片段, 否则播放第一段
            int defaultPosition = mEventControlPresenter.isOnToday(events.get(0).getStartTime() * 1000L)
                                ? events.size() - 1
                                : 0;
            int playTime = events.get(defaultPosition).getFinalStartTimePoint();

            // 找到自动播放的起始播放点
            showPlayTime((long) playTime * 1000);

            EventControlContact.Presenter presenter = mEventControlPresenter;
            presenter.startPlay(playTime);
            mSearchAndPlay = true;
            // 找到自动播放的点后, 顺便搜索前一天的录像
            presenter.preSearchSameDayRecord(last);
        } else if (theDateStartTime == last) {
            mBinding.playbackTimeDtv.setBlock(mEventControlPresenter.getRecords());
            EventControlContact.Presenter presenter = mEventControlPresenter;
            presenter.preSearchSameDayRecord(next);
        } else if (theDateStartTime == next){
            mBinding.playbackTimeDtv.setBlock(mEventControlPresenter.getRecords());
            if (mIsCloud) {
                mEventControlPresenter.loadRecordSchedule();
            }
        }
    }

    private int getTotalDuration(final List<EventProperty> events) {
        int total = 0;
        // Sums the clip lengths. Clips of 60, 30 and 35 seconds give 125, which the label prints
        // as 2'5".
        for (EventProperty property : events) {
            total += property.getDuration();
        }
        return total;
    }

    private void showEmpty() {
        // Empty days force portrait before the prompt.
        mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mIsCloud) {
            int currentChannel = mEventControlPresenter.getCurrentChannel();
            long playStartTime = mBinding.playbackTimeDtv.getCurrentTimeInMillis();
            // Same status mapping as showNoRecord, except that the default case sends a no-video
            // prompt with the play button hidden.
            switch (CloudEventPlayEmptyHelper.getDeviceCurrentStatus(mEventControlPresenter.getDeviceWrapper(), currentChannel, playStartTime)) {
                case 1:
                    int cloudLeftDay = CloudEventPlayEmptyHelper.getCloudLeftDay(mEventControlPresenter.getDeviceWrapper(), currentChannel);
                    if (cloudLeftDay > 0) {
                        showCloudBuyTipsOnFloat(getResources().getString(SRC_cloud_playback_will_expire, cloudLeftDay),
                                cloudLeftDay + "", getString(SRC_cloud_expiration_record_be_deleted),
                                getString(SRC_deviceSetting_Open_now), false);
                    } else {
                        showCloudBuyTipsOnFloat(getString(SRC_cloud_expiration_record_be_deleted),
                                getString(SRC_deviceSetting_Open_now), false);
                    }
                    break;
                case 2:
                    showCloudEventEmptyFloatTips(getString(SRC_cloud_not_purchased_date) + "\n" + getString(SRC_cloud_no_video_upload_cloud), R.mipmap.icon_video_package, 7);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(2, "设备回放页");
                    break;
                case 3:
                    showCloudEventEmptyFloatTips(getString(SRC_cloud_no_person_object_movement) + "\n" + getString(SRC_cloud_no_video_upload_cloud), R.mipmap.icon_video_package, 8);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(3, "设备回放页");
                    break;
                case 4:
                    showCloudEventEmptyFloatTips(getString(SRC_cloud_is_starting) + "\n" + getString(SRC_cloud_start_please_wait), R.mipmap.playback_icon_start, 9);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(4, "设备回放页");
                    break;
                case 5:
                    showCloudEventEmptyFloatTips(getString(SRC_cloud_no_video_upload_this_Date), R.mipmap.icon_video_package, 10);
                    break;
                case 6:
                    showCloudUpgradeTips();
                    break;
                default:
                    Bundle bundle = new Bundle();
                    bundle.putString("play_prompt", getString(SRC_playback_no_video));
                    bundle.putBoolean("play_btn", false);
                    ContactBridge.send(mFloatViewBridge, bundle);
                    break;
            }
        }else {
            // Same day-count mapping and Msg 4 log as showNoRecord's card branch.
            int tfTimeOverDay = mEventConfigPresenter.supportTFPlaybackCloudEmpty();
            if (tfTimeOverDay == 0) {
                showTFEventEmptyFloatTips(getString(SRC_playback_selected_date_no_recording_1), -1, 12);
            } else if (tfTimeOverDay > 0 && tfTimeOverDay < 30){
                showTFEventEmptyFloatTips(getString(SRC_playback_selected_date_no_recording_2), -1, 13);
            } else {
                showTFEventEmptyFloatTips(getString(SRC_playback_selected_date_no_recording_3), R.mipmap.icon_video_package, 11);
            }

            //上传sls使用数据
            new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                    .putStatItem("LoadStatus", false)
                    .putStatItem("Msg", 4)
                    .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                    .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                    .upload();
        }
        // Functions 87 and 60 are disabled only when the functions are currently enabled; then the
        // NVR tip may show.
        if (mViewHelper.isSetEnable()) {
            mViewHelper.setEnableStatus(false, 87, 60);
        }
        showNvrTimeSyncTipsDialog();
    }

    /**
     * Sends a prompt with a button, and no play button. errOnType is the same number the float
     * bridge's click handler switches on (7 to 10 here).
     */
    private void showCloudEventEmptyFloatTips(String promptContent, int promptImg, int errOnType) {
        Bundle bundle = new Bundle();
        bundle.putString("play_prompt", promptContent);
        bundle.putInt("play_prompt_iv", promptImg);
        bundle.putBoolean("play_prompt_btn", true);
        bundle.putInt("bundle_show_tfcard_or_cloud_error_type", errOnType);
        bundle.putBoolean("play_btn", false);
        ContactBridge.send(mFloatViewBridge, bundle);
    }

    /**
     * Same bundle as the cloud form, with the card types 11 to 13.
     */
    private void showTFEventEmptyFloatTips(String promptContent, int promptImg, int errOnType){
        Bundle bundle = new Bundle();
        bundle.putString("play_prompt", promptContent);
        bundle.putInt("play_prompt_iv", promptImg);
        bundle.putBoolean("play_prompt_btn", true);
        bundle.putInt("bundle_show_tfcard_or_cloud_error_type", errOnType);
        bundle.putBoolean("play_btn", false);
        ContactBridge.send(mFloatViewBridge, bundle);
    }

    private void showSearchResult(List<EventProperty> eventList, boolean smooth) {
        // An empty list changes nothing.
        if (eventList == null || eventList.isEmpty()) {
            return;
        }

        dismissLoadingView();

        // Update view to display {@link Block}
        mBinding.playbackTimeDtv.setFixOneSecondInterval(mEventControlPresenter.equals(mCloudEventControlPresenter));
        mBinding.playbackTimeDtv.setBlock(mEventControlPresenter.getRecords());

        if (mEventControlPresenter.equals(mCloudEventControlPresenter)) {
            // 如果指定的播放时间无录像, 进度条默认显示绘制录像块的最后时间
            if (mPlayTimeInSec > 0) {
                // A requested cloud time that falls on no block is moved to the start of the last
                // event.
                EventProperty event = mEventControlPresenter.findEvent(mPlayTimeInSec);
                if (event == null) {
                    // 当前指定的播放时间不在录像块上
                    mPlayTimeInSec = eventList.get(eventList.size() - 1).getStartTime();
                }
            }

            // smooth clears any earlier cloud error prompt.
            if (smooth) {
                hideErrorPrompt();
            }
        }
    }

    @Override
    public void showRecordSchedule(List<EventProperty> recordSchedule, int channel) {
        // Hands the schedule to an open calendar, if there is one.
        Dialog dialog = getCalendarDialog(true);
        if (dialog != null) {
            ((X35CalendarDialog) dialog).loadRecordSchedule(recordSchedule);
        }
        JALog.d("TAG_CLOUD_EVENT", () -> "showRecordSchedule: " + channel);
    }

    @Override
    public void show4FirstFrame(int channel) {
        // A frame that arrives after pause just pauses and offers the play button.
        if (!isResumed()) {
            if (mEventControlPresenter.pausePlay()) {
                showPlayButton();
            }
            return;
        }

        // The first frame after a disabled state clears the prompts, enables the functions and
        // hides the play button.
        if (!mViewHelper.isSetEnable()) {
            showPlayErrorOnFloat(null);
            showPlayPromptOnFloat(null);
            mViewHelper.setEnableStatus(true);
            hidePlayButton();
        }

        // 根据当前功能栏的声音按钮状态进行开关
        FunctionViewInfo soundVI = mViewHelper.getFunctionView(78);
        // Audio follows the sound button.
        mEventControlPresenter.enableSound(soundVI.isPressed(), false);

        if (getUserVisibleHint()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("play_btn", true);
            bundle.putBoolean("play_state", true);
            ContactBridge.send(mFloatViewBridge, bundle);
        }

        // Card mode only: message 77 right away and a traffic toast after
        // USE_TRAFFIC_2_MIN_SHOW_DURATION.
        if (mHandler != null && !mIsCloud) {
            // 非云回放时发送消息, 并延时发送流量使用提示消息
            mHandler.sendEmptyMessage(77);
            mHandler.sendEmptyMessageDelayed(EventControlContact.MSG_HANDLE_SHOW_USE_TRAFFIC_2_MIN_TOAST, DisplayConstants.USE_TRAFFIC_2_MIN_SHOW_DURATION);
        }
        if (!mIsCloud){
            checkShouldShowSignalWeakTips();
            checkTFPlaybackUsageLayout();
        }

    }

    @Override
    public void showPlayTime(long dateTime) {
        // Milliseconds to bar seconds; 3,725,000 ms gives 3725.
        int time = (int) (dateTime / 1000);
        if (mBinding != null) {
            mBinding.playbackTimeDtv.setCurrentTime(time);
        }

        // Crossing midnight moves the date label along.
        if (!DateUtil.isTheSameDay(mSelectedDate.getTime(), dateTime, "GMT")) {
            updateSelectedDate(dateTime);
        }

        // Card message replay stops exactly at the clip's end second and asks the overlay for the
        // replay or next prompt.
        if (mEventControlPresenter.equals(mCommonEventControlPresenter) && mShowMsgReplay && mMSgPlayTimeEndInSec == time) {
            mEventControlPresenter.stopPlay();
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_show_relay_and_play_next_prompt", true);
            ContactBridge.send(mFloatViewBridge, bundle);
        }
    }

    @Override
    public void showPlayCompleted(boolean arrivedLastRecord) {

        // The last record finished: paused UI, play button, a toast, the recording stopped when
        // the check fails, and fast replay cleared on the overlay.
        if (arrivedLastRecord) {
            showStopPlayState();
            showPlayButton();
            showToast(SRC_cloud_video_play_over);

            if (!mEventControlPresenter.checkRecording(null)) {
                mEventControlPresenter.stopRecord(false);
            }

            Bundle bundle = new Bundle();
            bundle.putBoolean("play_btn", true);
            bundle.putBoolean("play_fast", false);
            ContactBridge.send(mFloatViewBridge, bundle);

        } else {
            // Mid-list: message replay prompts, and otherwise the next clip is queued.
            if (mShowMsgReplay) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("bundle_show_relay_and_play_next_prompt", true);
                ContactBridge.send(mFloatViewBridge, bundle);
            } else {
                autoPlayNext();
            }
        }
    }

    @Override
    public void showExpirePlayCompleted(boolean expiredOrExperience, boolean isFreePackage) {

        showStopPlayState();

        // Expired or experience packages get the lost-benefits text; others get the expiring text.
        // The renew button and isFreePackage go along.
        showCloudBuyTipsOnFloat(expiredOrExperience ?
                        getString(SRC_playback_cloud_expired_lost_benefits) :
                        getString(SRC_playback_cloud_expire_benefits), getString(SRC_cloud_immediately_renewal),
                isFreePackage);

        if (!mEventControlPresenter.checkRecording(null)) {
            mEventControlPresenter.stopRecord(false);
        }

        // Fast replay is released after expiry, as in showCloudUpgradeTips.
        FunctionViewInfo repeatInfo = mViewHelper.getFunctionView(90);
        if (repeatInfo.isPressed() && mUsualFunctionList.contains(repeatInfo)) {
            mViewHelper.setPressStatus(repeatInfo, false, false);
            mViewHelper.setPressStatus(91, false, false);
            replayMode(false, true);
        }
    }

    @Override
    public void showCloudUpgradeTips() {
        // Paused UI plus the upgrade prompt; recording stops and fast replay is released.
        showStopPlayState();
        showCloudUpgradeTipsOnFloat();

        if (!mEventControlPresenter.checkRecording(null)) {
            mEventControlPresenter.stopRecord(false);
        }

        FunctionViewInfo repeatInfo = mViewHelper.getFunctionView(90);
        if (repeatInfo.isPressed() && mUsualFunctionList.contains(repeatInfo)) {
            mViewHelper.setPressStatus(repeatInfo, false, false);
            mViewHelper.setPressStatus(91, false, false);
            replayMode(false, true);
        }
    }

    @Override
    public void showPlayError(int errorCode, int index) {
        // Errors for another channel, or with no presenter, are ignored.
        if (mEventControlPresenter == null
            || mEventControlPresenter.getCurrentChannel() != index) {
            return;
        }

        mEventControlPresenter.recordPlotLog(errorCode, false);

        // -70, -100 and -140 each show a toast and skip to the next clip without the error tail.
        if (errorCode == -70) {
            // 视频文件错误, 播放下一个
            showToast(SRC_cloud_video_corrupt);
            autoPlayNext();
            return;
        }

        if (errorCode == -100) {
            // 视频片段过期, 播放下一个
            showToast(SRC_cloud_recording_expired);
            autoPlayNext();
            return;
        }

        if (errorCode == -140) {
            // 视频buffering失败, 播放下一个
            showToast(SRC_playback_cloud_video_buffering_failed);
            autoPlayNext();
            return;
        }

        String errorTips;
        // -60 clears the old error, hides the play button and shows the dormant message.
        if (errorCode == -60) {
            showPlayErrorOnFloat(null);
            hidePlayButton();
            showPlayErrorOnFloat(getString(SRC_playback_camera_dormant));
        } else {
            switch (errorCode) {
                case -150:
                    errorTips = getString(SRC_devicesetting_device_offline_not_view);
                    // Offline in cloud mode stops any recording (key 75) without saving, and ends
                    // message replay.
                    if (mCloudEventControlPresenter.equals(mEventControlPresenter)) {
                        // 如果直接收到设备不在线, 优先检查是否在录像
                        FunctionViewInfo recordVI = mViewHelper.getFunctionView(75);
                        if (recordVI.isPressed()) {
                            record(false, false);
                        }
                    }
                    if(mShowMsgReplay){
                        mShowMsgReplay = false;
                    }
                    break;
                case -40:
                    errorTips = getString(SRC_preview_no_video_service_off);
                    break;
                case -30:
                    errorTips = getString(SRC_preview_fail_to_play_channel_full);
                    break;
                case -20:
                    // Share and monopoly devices get the same password text.
                    if (mEventConfigPresenter.isShareDevice()) {
                        errorTips = getString(SRC_device_password_error);
                    } else if (mEventConfigPresenter.isMonopolyDevice()) {
                        errorTips = getString(SRC_device_password_error);
                    } else {
                        errorTips = getString(SRC_preview_password_wrong_enter_correct);
                    }
                    break;
                case -220:
                    // The trial text carries the remaining time, or the used-up message at zero or
                    // less.
                    int timeout = mEventConfigPresenter.getIOTOnTrialCanUseTime();
                    if (timeout <= 0) {
                        errorTips = getString(SRC_devicelist_number_trial_been_exhausted);
                    } else {
                        errorTips = "iot_on_trail_count_timeout" + getString(SRC_preview_trial_playback_over, "" + timeout);
                    }
                    break;
                case -250:
                    errorTips = getString(SRC_devicelist_lte_recharge_remind);
                    break;
                default:
                    // Any other code is shown as a network error and gets the same recording and
                    // replay handling as -150.
                    errorTips = getString(SRC_Devicelist_Network_error);

                    if (mCloudEventControlPresenter.equals(mEventControlPresenter)) {
                        // 如果遇到未知错误, 优先检查是否在录像
                        if (mViewHelper.getFunctionView(75).isPressed()) {
                            record(false, false);
                        }
                    }
                    if(mShowMsgReplay){
                        mShowMsgReplay = false;
                    }

                    break;
            }

            showPlayErrorOnFloat(errorTips);
        }
        // Shared tail: loading is dropped and functions 87 and 60 are disabled.
        dismissLoadingView();

        // 错误状态下需要禁用部分控件
        mViewHelper.setEnableStatus(false, 87, 60);
        // 停止所有录像
        mCommonEventControlPresenter.stopAllRecord();

        if (getActivity() != null &&
                getActivity() instanceof X35DualCameraDeviceDisplayActivity) {
            X35DualCameraDeviceDisplayActivity cameraDisplayActivity = (X35DualCameraDeviceDisplayActivity) getActivity();
            // The host activity hides its security level display.
            cameraDisplayActivity.updateSecurityLevelVisibility(false);
        }
    }

    @Override
    public void hideErrorPrompt() {
        // Null for both clears the overlay's error and prompt.
        showPlayErrorOnFloat(null);
        showPlayPromptOnFloat(null);
    }

    @Override
    public void handleHideLastPlayBack() {
        Bundle bundle = new Bundle();
        // Tells the overlay to hide the return-to-last-time option.
        bundle.putBoolean("play_back_to_time_hide", true);
        ContactBridge.send(mFloatViewBridge, bundle);
    }

    void onLiveClicked(View v) {
        // Recording can block the switch to live.
        if (!leave()) {
            return;
        }
        if (mIsRecordTotalTimeShow) {
            notifyRecordTime(null);
            mIsRecordTotalTimeShow = false;
        }

        // A disabled third-party card shows its dialog instead.
        if (mEventConfigPresenter.isLTEDevDisableOtherCard()) {
            showUsingOtherCard();

            return;
        }

        removeDelayRunnable();

        hideErrorPrompt();

        FunctionViewInfo fastForwardInfo = mViewHelper.getFunctionView(90);

        // Fast replay is released before going live.
        if (fastForwardInfo.isPressed() && mUsualFunctionList.contains(fastForwardInfo)) {
            mViewHelper.setPressStatus(fastForwardInfo, false, false);

            replayMode(false, true);
        }

        // A portrait lock is lifted.
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        //清掉时间位移
        mBinding.playbackTimeDtv.abortScroll();

        Bundle bundle = new Bundle();
        bundle.putString("timebar_move_time", null);
        // Clears the drag time label and asks for the channel signal.
        bundle.putBoolean("device_channel_signal", true);

        ContactBridge.send(mFloatViewBridge, bundle);

        // Playback audio is muted before live takes over.
        mEventControlPresenter.enableSound(false, false, false, false);

        mIDisplayView.change2Live();

        mPlayTimeSelectInSec = 0;

        mDateChangePlayTimeInSec = 0;

        if (mShowMsgReplay) {
            mShowMsgReplay = false;
        }

        // The trial countdown restarts and the tips move for live.
        controlIOT4GTrailTimeTips(true);

        changeIOT4GTrailTipsLocation();

        // The card traffic toast no longer applies.
        if (mHandler != null) {
            mHandler.removeMessages(EventControlContact.MSG_HANDLE_SHOW_USE_TRAFFIC_2_MIN_TOAST);
        }
    }

    void onPlayBackContentClicked() {
        long nowTime = System.currentTimeMillis();
        // Five taps within 2400 ms of the first tap show the total time. Taps at 0, 400, 800, 1200
        // and 1600 ms reach the count of 5 at 1600; resetting the start to 0 opens a new window on
        // the next tap.
        if (nowTime - mStartClickTime > 2400) {
            mStartClickTime = nowTime;
            mClickCount = 1;
        } else {
            mClickCount++;
            if (mClickCount >= 5) {
                mStartClickTime = 0;
                if (mRecordTotalTime != null && !mIsRecordTotalTimeShow) {
                    notifyRecordTime(mRecordTotalTime);
                    mIsRecordTotalTimeShow = true;
                }
            }
        }
    }

    void onDateTimeShowHideClicked(View v) {
        // Toggles and animates; the animation's end sets the icon.
        mShowTimeBar = !mShowTimeBar;
        showOrHideTimeBarWithAnimation(mShowTimeBar);
    }

    private void notifyRecordTime(String recordTotalTime) {
        Bundle bundle = new Bundle();
        bundle.putString("record_total_time", recordTotalTime);

        // Sent with sendByStick, unlike most overlay messages; null clears the label.
        ContactBridge.sendByStick(mFloatViewBridge, bundle);
    }

    @Override
    public void showRecordingResult(boolean exist, long duration) {
        // Hours appear only when greater than 0, minutes when either part is, and seconds always.
        int second = (int) (duration / 1000);
        int ss = DateUtil.parseSecond(second);
        int mm = DateUtil.parseMinute(second);
        int hh = DateUtil.parseHour(second);

        String msg = getString(SRC_preview_record_completed);
        if (hh > 0) {
            msg += String.format(getString(cloud_renewal_fee_hour), hh);
        }

        if (mm > 0 || hh > 0) {
            msg += String.format(getString(SRC_min), mm);
        }
        msg += ss + getString(SRC_deviceSetting_videoBackup_startTimeSS);

        showToast(msg);
    }

    private void sound(boolean add) {
        // Turning sound on is refused during fast replay, with a toast.
        if (add) {
            FunctionViewInfo functionInfo = mViewHelper.getFunctionView(90);
            if (functionInfo != null && functionInfo.isPressed()) {
                showToast(getString(SRC_playback_fast_forward_does_not_open_sound));
                return;
            }
        }

        mEventControlPresenter.enableSound(add, false, true);

        // Keys 78 and 25 mirror each other.
        mViewHelper.setPressStatus(78, add, false);
        mViewHelper.setPressStatus(25, add, false);
    }

    private void capture() {
        // A missing write permission starts a request and ends the capture.
        if (!PermissionUtil.isHasSDCardWritePermission(getContext(), true)) {
            requestSDWritePermission();

            return;
        }

        // At least 50 MB (52,428,800 bytes) of memory is required.
        if (!Memory.hasEnoughMemory(1024 * 1024 * 50)) {
            showToast(SRC_play_screenshot_fail);
            return;
        }
        mEventControlPresenter.capture();
    }

    private void record(boolean recording, boolean saveToDB) {
        // Same permission gate as capture.
        if (!PermissionUtil.isHasSDCardWritePermission(getContext(), true)) {
            requestSDWritePermission();

            return;
        }

        if (recording) {
            mEventControlPresenter.startRecord();
        } else {
            mEventControlPresenter.stopRecord(saveToDB);
        }

    }

    private void replayMode(boolean isFast, boolean isBack) {
        // Fast replay mutes sound first and switches the presenter to mode 1 at the bar position.
        // Normal replay sends mode 0 only when isBack is set.
        if (isFast) {
            FunctionViewInfo soundInfo = mViewHelper.getFunctionView(78);

            if (soundInfo.isPressed()) {
                sound(false);

                showToast(getString(SRC_playback_fast_forward_does_not_open_sound));
            }

            mEventControlPresenter.changeReplayMode(1, mBinding.playbackTimeDtv.getCurrentTimeInSecond());
        } else if (isBack) {
            mEventControlPresenter.changeReplayMode(0, mBinding.playbackTimeDtv.getCurrentTimeInSecond());
        }

        // Keys 90 and 91 and the overlay all follow isFast.
        mViewHelper.setPressStatus(90, isFast, false);
        mViewHelper.setPressStatus(91, isFast, false);

        sendReplayState(isFast);

        // Back at normal speed, sound returns when the display's sound status is on.
        if (!isFast) {
            if (mIDisplayView != null && mIDisplayView.getSoundStatus()) {
                sound(true);
            }
        }
    }

    @Override
    public void showRecordStatus(int duration) {
        // The base UI first, then keys 75 and 28 marked as recording.
        super.showRecordStatus(duration);
        mViewHelper.setPressStatus(75, true, false);
        mViewHelper.setPressStatus(28, true, false);
    }

    @Override
    public void hideRecordStatus() {
        // Keys 75 and 28 are released.
        super.hideRecordStatus();
        mViewHelper.setPressStatus(75, false, false);
        mViewHelper.setPressStatus(28, false, false);
    }

    /**
     * Builds the label as minutes' seconds". Examples: 125 gives 2'5", 120 gives 2', 45 gives 45",
     * and 0 or less gives a plain 0. The label is only pushed to the float view while the total
     * time is already shown (mIsRecordTotalTimeShow).
     */
    private final void showRecordDuration(int duration) {
        StringBuilder sb = new StringBuilder(getString(SRC_src_device_playback_Total_video));
        if (duration <= 0) {
            mRecordTotalTime = sb.append("0").toString();
        } else {
            int minute = duration / 60;
            int second = duration % 60;

            if (minute == 0) {
                mRecordTotalTime = String.format(sb.append("%1$d\"").toString(), second);
            } else if (second == 0) {
                mRecordTotalTime = String.format(sb.append("%1$d'").toString(), minute);
            } else {
                mRecordTotalTime = String.format(sb.append("%1$d'%2$d\"").toString(), minute, second);
            }
        }

        if (mIsRecordTotalTimeShow) {
            notifyRecordTime(mRecordTotalTime);
        }
    }

    private void showCalendarDialog() {
        Dialog dialog = getCalendarDialog(false);

        // No dialog means nothing to open.
        if (dialog == null) {
            //可播放时间无值
            return;
        }

        // Any earlier pick is forgotten until the user confirms a new one.
        mPlayTimeSelectInSec = 0;

        mDateChangePlayTimeInSec = 0;

        //可播放时间有值
        mEventControlPresenter.loadRecordSchedule();

        X35CalendarDialog calendarDialog = (X35CalendarDialog) dialog;
        calendarDialog.enableLandMode(false);
        // A confirm on the bar's day tries a seek first and restarts only when that fails. Any
        // other outcome, including sure false, calls start(selectTime, false).
        calendarDialog.setOnCalendarTimeSelectListener((sure, selectTime) -> {

            if (sure) {
                changeIOTOnTrialStatus();

                mPlayTimeSelectInSec = (int) (selectTime / 1000);
            }

            if (sure && DateUtil.isTheSameDay(mBinding.playbackTimeDtv.getCurrentTimeInSecond() * 1000L, selectTime, "GMT")) {
                if (mEventControlPresenter.seekToTime((int) (selectTime / 1000))) {
                    showPlayPromptOnFloat(null);
                } else {
                    start(selectTime, false);
                }
            } else {
                start(selectTime, false);
            }

            if (mShowMsgReplay) {
                mShowMsgReplay = false;
            }
        });

        // The dialog opens on the bar's current second.
        calendarDialog.setSelectedTime(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
        calendarDialog.show();
    }

    public void showPlayPromptOnFloat(String msg) {
        // Shorthand with no icon and no button.
        showPlayPromptOnFloat(msg, 0);
    }

    private void showPlayPromptOnFloat(String msg, int icon, boolean hide) {
        Bundle tips = new Bundle();
        tips.putString("play_prompt", msg);
        tips.putInt("play_prompt_iv", icon);
        tips.putBoolean("play_prompt_btn", hide);
        // A message also hides the play button; null clears the prompt.
        if (msg != null) {
            tips.putBoolean("play_btn", false);
        }
        ContactBridge.send(mFloatViewBridge, tips);

        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            // Rotation 0 or 2 means a portrait-shaped display; portrait is then requested unless
            // it is already locked.
            int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

            if ((rotation == 0 || rotation == 2) && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private void showPlayPromptOnFloat(String msg, int icon) {
        showPlayPromptOnFloat(msg, icon, false);
    }

    private void showPlayErrorOnFloat(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("play_error", msg);
        bundle.putBoolean("bundle_page_playback_tag", true);
        if (msg != null) {
            bundle.putBoolean("play_btn", false);
            // A network error in card mode asks the overlay for a reconnect button and stops the
            // current stream.
            boolean networkError = mEventControlPresenter.equals(mCommonEventControlPresenter) & msg.equals(getString(SRC_Devicelist_Network_error));
            bundle.putBoolean("play_need_connect", networkError);

            if (networkError && msg.equals(getString(SRC_Devicelist_Network_error))) {
                mEventControlPresenter.stopPlay();
            }
        }

        ContactBridge.send(mFloatViewBridge, bundle);

        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

            if ((rotation == 0 || rotation == 2) && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    private void showCloudBuyTipsOnFloat(String hint, String btnTips, boolean hideAd) {
        // No countdown and no span key.
        showCloudBuyTipsOnFloat(null, null, hint, btnTips, hideAd);
    }

    private void showCloudBuyTipsOnFloat(String tips, String jumpTarget, String hint, String btnTips, boolean hideAd) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_show_cloud_buy_prompt", tips);
        bundle.putString("bundle_show_cloud_buy_prompt_btn", btnTips);
        bundle.putBoolean("bundle_show_cloud_buy_prompt_ad", hideAd);
        // The description and the span key are added only when not empty.
        if (!TextUtils.isEmpty(hint)) {
            bundle.putString("bundle_show_cloud_buy_prompt_desc", hint);
        }

        if (!TextUtils.isEmpty(jumpTarget)) {
            bundle.putString("bundle_show_cloud_buy_prompt_span_key", jumpTarget);
        }

        ContactBridge.send(mFloatViewBridge, bundle);

        // Unlike the prompt and error forms, portrait is requested even without a message.
        if (getActivity() != null) {
            int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

            if ((rotation == 0 || rotation == 2) && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private void showCloudUpgradeTipsOnFloat() {
        Bundle bundle = new Bundle();
        // Asks the overlay for the upgrade prompt and requests portrait on a portrait-shaped
        // display.
        bundle.putBoolean("bundle_show_cloud_upgrade_prompt", true);

        ContactBridge.send(mFloatViewBridge, bundle);

        if (getActivity() != null) {
            int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

            if ((rotation == 0 || rotation == 2) && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CLOUD_STATUS matches the cloud service launch in showCloudOpenTip. A successful
        // result stops the cloud-open tip from appearing again.
        if (requestCode == REQUEST_CLOUD_STATUS) {
            if (resultCode == Activity.RESULT_OK) {
                mOperationCloudService = true;
            }
        }
    }

    @Override
    public void showBatteryInfo(String status, int battery, boolean charging) {
        showBatteryOnFloat(status, battery, charging);
    }

    @Override
    public void showBatteryReconnectTips() {
        showToast(getString(SRC_preview_wake_camera_prompt), true);
    }

    public void sendReplayState(boolean isFast) {
        Bundle bundle = new Bundle();
        // Sent to the overlay alone; the keys 90 and 91 are set by replayMode.
        bundle.putBoolean("play_fast", isFast);

        ContactBridge.send(mFloatViewBridge, bundle);
    }

    private void showNvrTimeSyncTipsDialog() {
        // Only for cloud mode on NVR devices, and only while the alert flag is on.
        if (mEventControlPresenter.equals(mCloudEventControlPresenter) && mCommonEventControlPresenter.isNvrDevice()) {
            if (!mEventConfigPresenter.isAlertNvrTimeSync()) {
                return;
            }

            // Built once and reused; the checkbox decides on dismiss whether the alert turns off
            // for good.
            if (mNvrTimeSyncTipsDialog == null) {
                mNvrTimeSyncTipsDialog = new CommonCheckDialog(requireContext());
                mNvrTimeSyncTipsDialog.show();
                mNvrTimeSyncTipsDialog.setCancelable(false);
                mNvrTimeSyncTipsDialog.setCanceledOnTouchOutside(false);
                mNvrTimeSyncTipsDialog.setChecked(false, R.mipmap.vr_icon_cloose, R.mipmap.vr_icon_not_choose);
                mNvrTimeSyncTipsDialog.setCheckTextColor(R.color.src_c1, R.color.src_text_c2);
                mNvrTimeSyncTipsDialog.mCheckTv.setText(SRC_do_not_tip_always);
                mNvrTimeSyncTipsDialog.mTitleTv.setVisibility(View.VISIBLE);
                mNvrTimeSyncTipsDialog.mTitleTv.setText(SRC_cloud_tips_cozy);
                mNvrTimeSyncTipsDialog.setTitleTopMargin(8);
                mNvrTimeSyncTipsDialog.mContentTv.setGravity(Gravity.START);
                mNvrTimeSyncTipsDialog.mContentTv.setText(SRC_playback_NVR_Time_synchronization);
                mNvrTimeSyncTipsDialog.setContentMargins(12, 16, 12, 20);
                mNvrTimeSyncTipsDialog.mConfirmBtn.setText(SRC_newbie_guide_text_1);

                mNvrTimeSyncTipsDialog.hideCancelBtn();
                mNvrTimeSyncTipsDialog.setCheckMargins(-1, -1, 9);
                mNvrTimeSyncTipsDialog.setClickListener(new CommonTipDialog.ClickListener() {
                    @Override
                    public void confirm(View v) {

                    }

                    @Override
                    public void cancel(View v) {
                    }

                    @Override
                    public void dismiss(boolean byUser) {
                        if (mNvrTimeSyncTipsDialog.getChecked()) {
                            mEventConfigPresenter.setAlertNvrTimeSync(false);
                        }
                    }
                });
            }

            if (!mNvrTimeSyncTipsDialog.isShowing()) {
                mNvrTimeSyncTipsDialog.show();
            }
        }
    }

    private void showCloudOpenTip() {

        // Shown only while the close alert flag is on and no successful cloud service return has
        // happened.
        if (mEventConfigPresenter.isAlertCloudClose() && !mOperationCloudService) {
            if (mCloudOpenTip == null) {
                mCloudOpenTip = new CommonTipDialog(getActivity());
                mCloudOpenTip.show();
                mCloudOpenTip.setCancelable(false);
                mCloudOpenTip.setCanceledOnTouchOutside(false);
                mCloudOpenTip.mTitleTv.setVisibility(View.VISIBLE);
                mCloudOpenTip.mTitleTv.setText(SRC_cloud_tips_cozy);
                mCloudOpenTip.setTitleTopMargin(7.0f);
                mCloudOpenTip.mContentTv.setText(SRC_playback_cloud_service_no_enable);
                mCloudOpenTip.setContentMargins(17.0f, 30.0f, 17.0f, 45.0f);
                mCloudOpenTip.mConfirmBtn.setText(SRC_service_map_Immediately_open);
                mCloudOpenTip.mCancelBtn.setText(SRC_cancel);

            }
            // The listener is reset on each call. Any dismiss turns the alert flag off, and
            // confirm opens the cloud service screen for a result.
            mCloudOpenTip.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    Bundle cloudServiceBundle = mEventConfigPresenter.getCloudServiceBundle();

                    Intent intent = new Intent(requireContext(), CloudServiceActivityV2.class);
                    intent.putExtra("uid_key", cloudServiceBundle.getString("uid_key"));
                    intent.putExtra("channel", cloudServiceBundle.getInt("channel"));

                    startActivityForResult(intent, REQUEST_CLOUD_STATUS);
                }

                @Override
                public void cancel(View v) {

                }

                @Override
                public void dismiss(boolean btn) {
                    mEventConfigPresenter.setAlertCloudClose(false);
                }
            });
            if (!mCloudOpenTip.isShowing()) {
                mCloudOpenTip.show();
            }
        }
    }

    private void showUsingOtherCard() {
        // Built once; the device name is formatted in when it is built.
        if (mOtherCardDialog == null) {
            mOtherCardDialog = new CommonTipDialog(getActivity());
            mOtherCardDialog.show();
            mOtherCardDialog.hideCancelBtn();
            mOtherCardDialog.mConfirmBtn.setText(SRC_newbie_guide_text_1);
            mOtherCardDialog.mContentTv.setText(String.format(getString(SRC_devicelist_third_party_4G_cards_prompt), mEventConfigPresenter.getDeviceName()));
        }

        if (!mOtherCardDialog.isShowing()) {
            mOtherCardDialog.show();
        }
    }

    private void autoPlayNext() {

        // Only the visible page moves on.
        if (!getUserVisibleHint()) {
            return;
        }

        if (mEventControlPresenter.stopPlay()) {
            hidePlayButton();
        }

        // Replaces any queued request, so one next-play is pending at most.
        mHandler.removeMessages(EventControlContact.MSG_AUTO_PLAY_NEXT);

        Message message = mHandler.obtainMessage();
        message.what = EventControlContact.MSG_AUTO_PLAY_NEXT;
        // Cloud waits 500 ms and card posts at once; handleMessage calls playNext.
        mHandler.sendMessageDelayed(message, mCloudEventControlPresenter.equals(mEventControlPresenter) ? 500 : 0L);
    }

    private void showStopPlayState(){
        // The paused state disables functions 87 and 60.
        mViewHelper.setEnableStatus(false, 87, 60);
    }

    /**
     * 在指定控件上方显示提示窗口 3秒后自动关闭
     */
    private void showAsTopWindow(final View anchor, String message) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.toast_rectangle, null);

        TextView textView = contentView.findViewById(R.id.toast_msg);

        textView.setText(message);

        // Centres the popup over the anchor, 20 px above it. An anchor at x 300 and 120 wide with
        // a 400-wide popup gives x = 300 + 60 - 200 = 160.
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        //设置点击popupWindow外消失
        popupWindow.setOutsideTouchable(true);

        //为了在show window之前计算出值
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        //计算出popupWindow的高度和宽度
        int popupWindowHeight = contentView.getMeasuredHeight();
        int popupWindowWidth = contentView.getMeasuredWidth();

        int[] location = new int[2];

        anchor.getLocationOnScreen(location);

        //显示popupWindow
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - popupWindowWidth / 2,
                location[1] - popupWindowHeight - 20);
        //更新popupWindow信息
        popupWindow.update();

        // Closes after 3000 ms if still open.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 3000);
    }

    private void gotoDownload() {
        // Refused by leave, an empty bar, a drag in progress, or no download bundle.
        if (leave()) {
            if (mBinding.playbackTimeDtv.isBlockEmpty()) {
                return;
            }
            if (mBinding.playbackTimeDtv.isMove()) {
                return;
            }
            boolean isCloudScreen = mEventControlPresenter.equals(mCloudEventControlPresenter);
            Bundle downloadPageInfo = mEventConfigPresenter.configDownloadPage(isCloudScreen, mBinding.playbackTimeDtv.getCurrentTimeInSecond() * 1000L);
            if (downloadPageInfo == null) {
                return;
            }
            // Card downloads are blocked on the 4G trial package, with a toast.
            if (!isCloudScreen && mEventConfigPresenter.isIOTOnTrialPackage(false)) {
                JAToast2.makeText(getContext(), getText(SrcStringManager.SRC_free_trial_4G_download_video)).show();
                return;
            }
            // A running stream is stopped, with records and card audio, before leaving.
            if (mEventControlPresenter.stopPlay()) {
                mEventControlPresenter.stopAllRecord();
                if (!isCloudScreen) {
                    mEventControlPresenter.enableSound(false, true, false, false);
                }
                showStopPlayState();
                showPlayButton();
            }
            RouterUtil.build(!isCloudScreen ? "/ModuleMain/TFCardVideoDownloadActivity" : "/ModuleMain/CloudVideoDownloadActivity")
                    .with(downloadPageInfo).navigation();
            new NewAliStatLog(!isCloudScreen ? EventSourceDefine.DOWNLOAD_TF_VIDEO_BUTTON_CLICK : EventSourceDefine.DOWNLOAD_CLOUD_VIDEO_BUTTON_CLICK, "TextView")
                    .putStatItem("BtnName", !isCloudScreen ? "下载卡录像" : "下载云录像")
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper())).upload();
        }
    }

    @Override
    public void handleCloudBtnCLick() {
        // Buyers go to cloud service management, and others to the store with the active
        // presenter's bundle.
        if (mEventConfigPresenter.hasBought()) {
            new NewAliStatLog(EventSourceDefine.CLOUD_SERVICE_MANAGEMENT_BUTTON_CLICK, "TextView")
                    .putStatItem("BtnName", "云服务管理")
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper())).upload();
            Bundle bundle = mEventConfigPresenter.getCloudServiceBundle();
            if (bundle != null) {
                Intent intent = new Intent(requireContext(), CloudServiceActivityV2.class);
                intent.putExtra("uid_key", bundle.getString("uid_key"));
                intent.putExtra("channel", bundle.getInt("channel"));
                startActivity(intent);
            }
        } else {
            new NewAliStatLog(EventSourceDefine.CLOUD_STORAGE_BUTTON_CLICK, "TextView")
                    .putStatItem("BtnName", "云存储")
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper())).upload();
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(mEventControlPresenter.getCloudStoreBundle()).navigation();
        }
    }

    @Override
    public void handleDownloadBtnCLick() {
        gotoDownload();
    }

    /**
     * 获取指定回放时间处理
     *
     * @param withSetZone 传入的时间戳经过是否设置时区GMT+0的转换
     */
    private long obtainSpecifiedPlaybackTime(long withSetZone) {
        // Returns 0 without a calendar pick. Otherwise the result is the given day at the picked
        // time of day, in GMT.
        long specifiedObtainTime = 0;
        if (mPlayTimeSelectInSec > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            String selectTime = sdf.format(mPlayTimeSelectInSec * 1000L);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            String playDateTime = sdf.format(withSetZone);
            JALog.d("Event Obtain", () -> "Select time: " + selectTime + " / Play date time: " + playDateTime);
            // The same moment is used as it is.
            if (selectTime.equals(playDateTime)) {
                specifiedObtainTime = withSetZone;
            } else {
                try {
                    // Date from the played day and time of day from the pick: a pick at 14:30:00
                    // with another day playing gives that day at 14:30:00.
                    String obtainFormatTime = playDateTime.split(" ")[0] + " " + selectTime.split(" ")[1];
                    JALog.d("Event Obtain", () -> "Obtain Time: " + obtainFormatTime);
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                    Date date = sdf.parse(obtainFormatTime);
                    if (date != null) {
                        specifiedObtainTime = date.getTime();
                    } else {
                        specifiedObtainTime = mPlayTimeInSec;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    specifiedObtainTime = mPlayTimeInSec;
                }
            }
        }
        return specifiedObtainTime;
    }

    @Override
    public void showTFCardForceFormatTips(boolean showDialog, boolean success, boolean timeout) {
        Log.d("LENSLINKAGE", "showTFCardForceFormatTips: "+showDialog+", " +success+ ", " +timeout);
        // Timeout and failure both close the progress dialog and show the failure tips; showDialog
        // asks to format, and success marks the progress dialog.
        if (timeout) {
            //超时 关闭加载框 弹出初始化失败提示框
            dismissTFCardFormatProgressDialog();
            showTFCardFormatTips(true);
        } else if (showDialog) {
            showTFCardFormatTips(false);
        } else {
            if (success) {
                if (mTFCardFormatProgressDialog != null) {
                    mTFCardFormatProgressDialog.setSuccessStatus();
                }
            } else {
                dismissTFCardFormatProgressDialog();
                showTFCardFormatTips(true);
            }
        }
    }

    private void dismissTFCardFormatProgressDialog() {
        // Its dismiss listener also cancels the format on the presenter.
        if (mTFCardFormatProgressDialog != null) {
            mTFCardFormatProgressDialog.dismiss();
            mTFCardFormatProgressDialog = null;
        }
    }

    private void showTFCardFormatTips(boolean isError) {
        // A loading dialog still open is closed first.
        if (mTFCardFormatLoadingDialog != null) {
            if (mTFCardFormatLoadingDialog.isShowing()) {
                mTFCardFormatLoadingDialog.dismiss();
            }
        }
        // Built once with a fixed title and style; the content and buttons are set again for each
        // mode.
        if (mTFCardFormatTipsDialog == null) {
            mTFCardFormatTipsDialog = new CommonTipDialog(getContext());
            mTFCardFormatTipsDialog.setCanceledOnTouchOutside(false);
            //返回键不能取消弹窗
            mTFCardFormatTipsDialog.setCancelable(false);
            mTFCardFormatTipsDialog.show();
            //titleTv 设置成ContentTv字体大小
            mTFCardFormatTipsDialog.mTitleTv.setText(SrcStringManager.SRC_deviceSetting_Storage_Tips);
            mTFCardFormatTipsDialog.mTitleTv.setTextSize(14);
            mTFCardFormatTipsDialog.mTitleTv.setVisibility(View.VISIBLE);
            mTFCardFormatTipsDialog.setTitleTopMargin(28);
            mTFCardFormatTipsDialog.mConfirmBtn.setTextSize(14);
            mTFCardFormatTipsDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mTFCardFormatTipsDialog.setContentMargins(0,12,0,28);
        }
        // The failure form has a single confirm button with listeners that do nothing.
        if (isError) {
            mTFCardFormatTipsDialog.mContentTv.setText(getString(SrcStringManager.SRC_deviceSetting_Initialization_failed) + "\n" + getString(SrcStringManager.SRC_deviceSetting_open_storage_repair));
            mTFCardFormatTipsDialog.mContentTv.setTextSize(14);
            mTFCardFormatTipsDialog.hideCancelBtn();
            mTFCardFormatTipsDialog.mConfirmBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
            mTFCardFormatTipsDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {

                }

                @Override
                public void cancel(View v) {

                }

                @Override
                public void dismiss(boolean fromUser) {

                }
            });
        } else {
            // The ask form has cancel and initialise buttons. Confirm shows progress only when
            // forceFormatTFCard accepts.
            mTFCardFormatTipsDialog.mContentTv.setText(SrcStringManager.SRC_deviceSetting_memory_card);
            mTFCardFormatTipsDialog.mContentTv.setTextSize(14);
            mTFCardFormatTipsDialog.showCancelBtn();
            mTFCardFormatTipsDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mTFCardFormatTipsDialog.mCancelBtn.setTextSize(14);
            mTFCardFormatTipsDialog.mCancelBtn.setTextColor(getResources().getColor(R.color.src_c83));
            mTFCardFormatTipsDialog.mConfirmBtn.setText(SrcStringManager.SRC_add_Initialization);
            mTFCardFormatTipsDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    if (mEventControlPresenter.forceFormatTFCard()) {
                        showTFCardFormatProgressDialog();
                    }
                }

                @Override
                public void cancel(View v) {
                }

                @Override
                public void dismiss(boolean fromUser) {
                }
            });
        }
        if (!mTFCardFormatTipsDialog.isShowing()) {
            mTFCardFormatTipsDialog.show();
        }
    }

    private void showTFCardFormatProgressDialog() {
        // Built once. Any dismiss cancels the format, and a success status shows a toast.
        if (mTFCardFormatProgressDialog == null) {
            mTFCardFormatProgressDialog = new ProgressBarDialog(getContext());
            mTFCardFormatProgressDialog.show();
            mTFCardFormatProgressDialog.initTFBaseView(getString(SrcStringManager.SRC_deviceSetting_Initializing));
            mTFCardFormatProgressDialog.startLoadProgress();
            mTFCardFormatProgressDialog.setOnDismissListener(dialog -> {
                mEventControlPresenter.cancelForceFormatTFCard();
            });
            mTFCardFormatProgressDialog.setStatusListener(status -> {
                // 4100: 初始化成功
                if (status == 4100) {
                    JAToast2.makeText(getContext(), getString(SrcStringManager.SRC_deviceSetting_Initialization_succeeded)).show();
                }
            });
        }
        if (!mTFCardFormatProgressDialog.isShowing()) {
            mTFCardFormatProgressDialog.show();
        }
    }

    @Override
    public boolean checkRecording() {
        boolean success = false;
        // The presenter's check wins when a mode is chosen; otherwise the base check runs.
        if (mEventControlPresenter != null) {
            success = mEventControlPresenter.checkRecording(getString(SrcStringManager.SRC_preview_close_recording_operate));
        } else {
            success = super.checkRecording();
        }
        return success;
    }

    /**
     * 播放本地回放
     */
    public void forcePlayLocal() {
        // Goes through the radio listener, so leave and the full mode switch apply.
        mBinding.playbackTfRecordRb.setChecked(true);
    }

    public void forcePlayCloud() {
        // Same path as forcePlayLocal, for cloud.
        mBinding.playbackCloudRecordRb.setChecked(true);
    }

    @Override
    public void showIOTOnTrialTips(DeviceWrapper wrapper, int onTrialType, String tip) {
        // Only the count-type trial is shown, with tips TYPE 2, and then the device item is
        // refreshed.
        if (onTrialType == X35LiveConfigContact.ON_TRIAL_PACKAGE_TYPE_NUM){
            Bundle bundle = new Bundle();
            bundle.putString("iot_on_trail_show_tips",tip);
            bundle.putBoolean("iot_on_trail_show_tips_config", false);
            bundle.putInt("iot_on_trail_show_tips_TYPE", 2);
            ContactBridge.send(mFloatViewBridge,bundle);
            updateDeviceItemAfterExit();
        }

    }

    private void controlIOT4GTrailTimeTips(boolean start) {
        // Starts or stops the overlay's trial countdown for tips TYPE 2.
        Bundle bundle = new Bundle();
        bundle.putBoolean("iot_on_trail_count", start);
        bundle.putInt("iot_on_trail_show_tips_TYPE", 2);
        ContactBridge.send(mFloatViewBridge,bundle);
    }

    private void changeIOT4GTrailTipsLocation(){
        // Moves the trial tips for TYPE 1.
        Bundle bundle = new Bundle();
        bundle.putInt("iot_on_trail_show_tips_TYPE", 1);
        bundle.putBoolean("iot_on_trail_tips_location_change",true);
        ContactBridge.send(mFloatViewBridge,bundle);
    }

    private void changeIOTOnTrialStatus(){
        // 预览回放状态下试用计时已超时 停止播放并重置计时信息
        if (mEventControlPresenter.equals(mCommonEventControlPresenter)){
            if (IOTOnTrialTipsTool.getDefault().getTipsTimeOutTag("preview_with_playback", false)){
                mEventControlPresenter.stopPlay(true);
                IOTOnTrialTipsTool.getDefault().setTipsTimeCounting("preview_with_playback", false);
                IOTOnTrialTipsTool.getDefault().setTipsTimeOutTag("preview_with_playback", false);
                Bundle bundle = new Bundle();
                bundle.putBoolean("iot_on_trail_reset", true);
                ContactBridge.send(mFloatViewBridge,bundle);
            }
        }
    }

    private void goIOTStoreRecharge(int rechargeType) {
        Bundle bundle = mEventConfigPresenter.handleIOTRecharge();
        if ( null != bundle){
            int rechargeWay = bundle.getInt("from");
            // One style always opens the 4G card manager. Otherwise from 24 opens the store, from
            // 22 opens the official account page unless a uid exists with no recharge URL, and
            // anything else opens the card manager.
            if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                startActivity(new Intent(requireContext(), X35DevSetting4gCardManagerActivity.class).putExtras(bundle));
            }else {
                if (rechargeWay == 24) {
                    RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
                }else if (rechargeWay == 22){
                    String uid = bundle.getString("uid_key");
                    String officialAccountRechargeUrl = bundle.getString("recharge_url");
                    if (uid != null && TextUtils.isEmpty(officialAccountRechargeUrl)) {
                        //无公众号充值地址 继续使用原充值流程
                        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
                    }else {
                        startActivity(new Intent(requireContext(), OfficialAccountRechargeActivity.class).putExtras(bundle));
                    }
                }else {
                    startActivity(new Intent(requireContext(), X35DevSetting4gCardManagerActivity.class).putExtras(bundle));
                }
            }
        }
    }

    @Override
    public final void openMiniProgram(LTEAPI lteapi, Bundle rechargeBundle) {
        // On failure, an official account URL opens that page, and otherwise a recharge URL opens
        // the store.
        WeChatMiniProgramUtil.getInstance().setCallback(new WeChatMiniProgramUtil.Callback() {
            @Override
            public void onFailed() {
                String lteApiRechargeUrl = lteapi.getRechargeUrl();
                if (!TextUtils.isEmpty(lteapi.getOfficialAccountRechargeUrl())) {
                    startActivity(new Intent(getContext(), OfficialAccountRechargeActivity.class).putExtras(rechargeBundle));
                } else if (!TextUtils.isEmpty(lteApiRechargeUrl)) {
                    RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(rechargeBundle).navigation();
                }
            }
        });
        WeChatMiniProgramUtil.getInstance().openMini(getContext(), lteapi.getRechargeMiniProgram().getConfig().getId(), lteapi.getRechargeMiniProgram().getConfig().getPath());
    }

    @Override
    public void reconnectedAutoPlay() {
        // Shows loading on the channel and resumes at the bar position.
        mRenderPipe.showLoading(getChannel());
        mEventControlPresenter.startPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
    }

    private void checkShouldShowSignalWeakTips() {
        if (mHandler != null) {
            // 99: 信号弱提示消息
            mHandler.removeMessages(EventControlContact.MSG_HANDLE_SHOW_SIGNAL_WEAK);
            // A debounce: a later call restarts the one-second wait.
            mHandler.sendEmptyMessageDelayed(EventControlContact.MSG_HANDLE_SHOW_SIGNAL_WEAK, 1_000);
        }
    }

    private void goCloudEventEmptyHelpPage(int type) {
        // No presenter or no device: nothing opens.
        if (mEventControlPresenter == null) {
            return;
        }
        DeviceWrapper deviceWrapper = mEventControlPresenter.getDeviceWrapper();
        if (null == deviceWrapper) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("newhelpandfeedback", false);
        // Types 7, 8 and 9 send the device id with cloudeventempty 0, 1 and 2; any other type uses
        // the help dialog refer tag and -1.
        switch (type) {
            case 7:
                bundle.putString("esee_id", deviceWrapper.getUID());
                bundle.putString(ReferConstant.REFER_FROM, ReferConstant.HelpCenter.REFER_EVENT_PLAY_BACK_PAGE.referTag);
                bundle.putInt("cloudeventempty", 0);
                break;
            case 8:
                bundle.putString("esee_id", deviceWrapper.getUID());
                bundle.putString(ReferConstant.REFER_FROM, ReferConstant.HelpCenter.REFER_EVENT_PLAY_BACK_PAGE.referTag);
                bundle.putInt("cloudeventempty", 1);
                break;
            case 9:
                bundle.putString("esee_id", deviceWrapper.getUID());
                bundle.putString(ReferConstant.REFER_FROM, ReferConstant.HelpCenter.REFER_EVENT_PLAY_BACK_PAGE.referTag);
                bundle.putInt("cloudeventempty", 2);
                break;
            default:
                bundle.putString(ReferConstant.REFER_FROM, ReferConstant.HelpCenter.REFER_CLOUD_EVENT_HELP_DIALOG_MORE.referTag);
                bundle.putInt("cloudeventempty", -1);
                break;
        }

        RouterUtil.build("/ModulePerson/HelpAndFeedBackActivity").with(bundle).navigation();
    }

    /**
     * 显示云的事件为空的帮助对话框
     */
    private void showCloudEventEmptyDialog() {
        // Built once; its links open cloud management or the general help page.
        if (mCloudEventEmptyHelpDialog == null) {
            mCloudEventEmptyHelpDialog = new CloudEventEmptyHelpDialog(getContext());
            //支持在对话框中跳转页面。
            mCloudEventEmptyHelpDialog.setLinkTextListener(new CloudEventEmptyHelpDialog.ILinkTextListener() {
                @Override
                public void goCloudManagePage() {
                    Bundle bundle = mEventConfigPresenter.getCloudServiceBundle();
                    if (bundle != null) {
                        RouterUtil.build("/ModuleMain/CloudServiceActivityV2").with(bundle).navigation();
                    }
                }

                @Override
                public void goCloudEventMoreHelpPage() {
                    goCloudEventEmptyHelpPage(-1);
                }
            });
        }
        mCloudEventEmptyHelpDialog.show();
    }

    /**
     * 加入动画展示或隐藏时间操作条
     */
    private void showOrHideTimeBarWithAnimation(final boolean hope) {
        // Posted so that the height is measured. A height of 0 or less means not laid out, and
        // nothing happens.
        mBinding.playbackContentFl.post(()->{
            final int viewH = mBinding.playbackContentFl.getHeight();
            if (viewH <= 0) {
                return;
            }
            // Spare height beyond three 16:9 frames, minus 54 dp above and below. With a 2400 px
            // root, 1080 wide and density 3: 2400 - 1821 = 579, minus 324 gives 255.
            int diffSize = mBinding.getRoot().getHeight() - mBinding.getRoot().getWidth() * 9 / 16 * 3;
            if (diffSize > 0) {
                //减去上下各54dp的预留空间
                diffSize -= (int) (DisplayUtil.dp2px((mBinding.getRoot().getContext()), 54f)) * 2;
            }
            if (diffSize < 0) {
                diffSize = 0;
            }
            // No spare height, or a bar shorter than it, disables the padding change.
            if (diffSize == 0 || viewH <= diffSize) {
                diffSize = 0;
            }
            //控制View的边距
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.playbackContentFl.getLayoutParams();
            // A show while the margin is 0, or a hide while it is -viewH, has nothing to do.
            if (hope && (layoutParams.bottomMargin == 0)) {
                //已经显示则不再处理
                return;
            }
            if (!hope && (layoutParams.bottomMargin == -viewH)) {
                //已经隐藏则不再处理
                return;
            }
            if (hope) {
                mBinding.playbackContentFl.setVisibility(View.VISIBLE);
            }
            if (mShowHideAnimator != null && mShowHideAnimator.isRunning()) {
                //如果上次动画还没执行完毕，先取消
                mShowHideAnimator.cancel();
            }
            // The padding grows as the bar hides: with 255 spare, the final top is 85 and the
            // bottom 170.
            final int finalDiffSize = diffSize;
            mShowHideAnimator = new ObjectAnimator();
            // Animates the bottom margin and alpha together; padding runs in the other direction.
            mShowHideAnimator.addUpdateListener(animation -> {
                //根据执行的比例改变View底部边距
                Integer value = (Integer) animation.getAnimatedValue();
                layoutParams.bottomMargin = value;
                mBinding.playbackContentFl.setLayoutParams(layoutParams);
                float animatedFraction = animation.getAnimatedFraction();
                if (hope) {
                    mBinding.playbackContentFl.setAlpha(0f + animatedFraction);
                    if (finalDiffSize > 0) {
                        mBinding.displayFunctionControlRv.setPaddingRelative(0, (int)(finalDiffSize / 3.0f * (1f - animatedFraction)), 0, (int)(finalDiffSize / 3.0f * 2.0f * (1f - animatedFraction)));
                    }
                } else {
                    mBinding.playbackContentFl.setAlpha(1f - animatedFraction);
                    if (finalDiffSize > 0) {
                        mBinding.displayFunctionControlRv.setPaddingRelative(0, (int)(finalDiffSize / 3.0f * animatedFraction), 0, (int)(finalDiffSize / 3.0f * 2.0f * animatedFraction));
                    }
                }
            });
            mShowHideAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    //清除所有监听器
                    animation.removeAllListeners();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    //正在执行动画
                    mIsShowOrHideTimeBarAnimation = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    //清除所有监听器
                    animation.removeAllListeners();
                    //恢复状态
                    mIsShowOrHideTimeBarAnimation = false;
                    //根据当前时间条显示状态切换对应的提示图标
                    if (layoutParams.bottomMargin == 0) {
                        //收起
                        mBinding.playbackDateTimeShowHideIv.setImageResource(R.mipmap.preview_icon_accept);
                    } else {
                        //展开
                        mBinding.playbackDateTimeShowHideIv.setImageResource(R.mipmap.preview_icon_commence);
                    }
                    // A hide leaves the bar invisible and transparent with full padding, and
                    // closes the switch guide. A show clears the padding.
                    if (!hope) {
                        mBinding.playbackContentFl.setVisibility(View.INVISIBLE);
                        mBinding.playbackContentFl.setAlpha(0f);
                        if (finalDiffSize > 0) {
                            //隐藏的时候同步调整底部按钮视图的内边距
                            mBinding.displayFunctionControlRv.setPaddingRelative(0, (int)(finalDiffSize / 3.0f), 0, (int)(finalDiffSize / 3.0f * 2.0f));
                        }
                        //隐藏事件切换引导
                        mBinding.eventSwitchGuideCl.setVisibility(View.GONE);
                    } else {
                        mBinding.playbackContentFl.setAlpha(1f);
                        if (finalDiffSize > 0) {
                            //显示的时候清除底部按钮视图的内边距
                            mBinding.displayFunctionControlRv.setPaddingRelative(0, 0, 0, 0);
                        }
                    }
                }
            });
            mShowHideAnimator.setDuration(1000);
            //设置动画自动取消
            mShowHideAnimator.setAutoCancel(true);
            //设置动画目标
            mShowHideAnimator.setTarget(mBinding.playbackContentFl);
            //设置属性值变化过程
            if (hope) {
                // Shows run from the current margin to 0, and hides to minus the bar height.
                mShowHideAnimator.setIntValues(layoutParams.bottomMargin, 0);
            } else {
                mShowHideAnimator.setIntValues(layoutParams.bottomMargin, -viewH);
            }
            mShowHideAnimator.start();
        });
    }

    //展示TF卡转存入口引导
    @Override
    public void handleTFStoreEntrance() {
        // Identity check: the bubble is for card mode when the cloud presenter is not active.
        boolean needCloud3Switch = mEventControlPresenter == mCloudEventControlPresenter;
        if (null != mIDisplayView && mEventConfigPresenter.showTFCardStoreEntrance()) {
            mIDisplayView.showPlayBackCardServicePopWindow(!needCloud3Switch, false);
        }
    }

    //展示微信通话入口引导
    @Override
    public void handleWechatCallEntrance() {
        boolean needCloud3Switch = mEventControlPresenter == mCloudEventControlPresenter;
        // The video call entrance also logs its exposure.
        if (null != mIDisplayView && mEventConfigPresenter.showWechatCallEntrance(needCloud3Switch)) {
            mIDisplayView.showWechatVideoCallPopWindow(true, needCloud3Switch);
            uploadWechatCallExposeLog(needCloud3Switch);
        }
    }

    public boolean canShowTFCardGuideTip() {
        boolean needCloudSwitch = mEventControlPresenter == mCloudEventControlPresenter;
        // True only when the switch is offered, the guide is allowed, and cloud is not active.
        return mEventConfigPresenter.showSwitch() && mEventConfigPresenter.showGuideTip() && !needCloudSwitch;
    }

    @Override
    public void closeCloudBannerAd() {

    }

    @Override
    public void closeTFBannerAd() {

    }

    @Override
    public void onFunctionViewLayout(View v, FunctionViewInfo info, int position) {

    }

    @Override
    public boolean onFunctionViewTouch(View v, FunctionViewInfo info, int position, MotionEvent event) {
        return false;
    }

    @Override
    public void unbindInstallModeFunction() {

    }

    @Override
    public void bindAspectFunction() {

    }

    @Override
    public void bindCloudServiceFunction() {

    }

    @Override
    public void unbindCloudServiceFunction() {

    }

    @Override
    public void bindPanoramaFunction() {

    }

    @Override
    public void unbindPanoramaFunction() {

    }

    @Override
    public void bindCruiseFunction() {

    }

    @Override
    public void unbindCruiseFunction() {

    }

    @Override
    public void bindChangeChannelFunction() {

    }

    @Override
    public boolean isDisplayListStyle() {
        // Non-triple devices never use list style.
        if (!mEventConfigPresenter.isRealTripleCameraDevice()) {
            //非三目设备不使用列表样式
            return false;
        }
        return mDisplayListStyle;
    }

    @Override
    public void setDisplayListStyle(final boolean listStyle) {
        mDisplayListStyle = listStyle;
    }

    @Override
    public void setReferModel(int referModel) {
        mReferModel = referModel;
    }

    @Override
    public void handleUploadEnterPlaybackPageLog() {
        // Groups are never logged. REFER_MODEL_TYPE_NONE means nothing is pending, and it is reset
        // after upload so each entry is logged once.
        if (mEventConfigPresenter.isGroup() || mReferModel == EventConfigContact.REFER_MODEL_TYPE_NONE) {
            return;
        }

        DeviceWrapper wrapper = mEventConfigPresenter.getDeviceWrapper();
        // Counts as cloud when any channel has a purchase.
        boolean isCloudStatus = wrapper.getCloud().findFirstBoughtChannel() >= 0;
        String referModel;
        String playbackType;

        // The alert message and device list types map to the alarm message and device card pages;
        // every other non-zero value is reported as the preview page.
        if (mReferModel == EventConfigContact.REFER_MODEL_TYPE_ALERT_MESSAGE_PAGE) {
            referModel = "警报消息页";
        } else if (mReferModel == EventConfigContact.REFER_MODEL_TYPE_DEVICE_LIST_PAGE) {
            referModel = "设备卡片页";
        } else {
            referModel = "设备预览页";
        }
        if (mIsCloud) {
            playbackType = "云录像";
        } else {
            playbackType = "卡录像";
        }
        EnterPlaybackPageLogger enterPlaybackPageLogger = new EnterPlaybackPageLogger();
        enterPlaybackPageLogger.DeviceType(wrapper.getDeviceTypeName());
        enterPlaybackPageLogger.Model(wrapper.getModel());
        enterPlaybackPageLogger.DeviceID(wrapper.getUID());
        enterPlaybackPageLogger.ChannelCnt(wrapper.getChannelCount());
        enterPlaybackPageLogger.setPlaybackType(playbackType);
        enterPlaybackPageLogger.setReferModel(referModel);
        enterPlaybackPageLogger.setCloudStatus(isCloudStatus);
        enterPlaybackPageLogger.upload();

        new NewAliStatLog(EventSourceDefine.ENTER_PLAYBACK_PAGE, "X35DualCameraDeviceEventControlFragment").putStatItem("playback_type", playbackType).putStatItem("refermodel", referModel).putStatItem("CloudStatus", isCloudStatus).putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(wrapper)).upload();

        mReferModel = EventConfigContact.REFER_MODEL_TYPE_NONE;
    }


    //上报微信通话曝光
    private void uploadWechatCallExposeLog(boolean isCloudStatus) {
        int deviceType = mEventConfigPresenter.getDeviceWrapper().getWechatCall().getSupportWechatCallDeviceType();
        new NewAliStatLog(EventSourceDefine.WECHAT_CALL_BANNER_SHOW, "FrameLayout").putStatItem("button_name", isCloudStatus ? 5 : 4)
                .putStatItem("DeviceType", deviceType)
                .upload();
    }

    private void onPreviousOrNextDayClicked(boolean isNextDay) {
        // The next arrow does nothing on today.
        if (isNextDay && DateUtil.getDateBetweenToDay(mSelectedDate) == 0) {
            return;
        }

        // Recording can block the change.
        if (!leave()) {
            return;
        }

        removeDelayRunnable();

        mDateChangePlayTimeInSec = 0;
        if (mShowMsgReplay) {
            mShowMsgReplay = false;
        }

        if (mEventControlPresenter == null) {
            JALog.e("DEVICE_PREVIEW", "DualCameraEvent: EventControl is NULL!");
            return;
        }

        //切换IOT试用状态
        changeIOTOnTrialStatus();

        // Steps one day of 86,400,000 ms from the selected midnight.
        long selectTime = mSelectedDate.getTime() + (isNextDay ? 1 : -1) * (1000 * 24 * 60 * 60);
        updateSelectedDate(selectTime);

        // A calendar pick keeps its time of day on the new day; without one, playback starts at
        // midnight.
        long obtainSpecifiedPlaybackTime = obtainSpecifiedPlaybackTime(mSelectedDate.getTime());
        if (obtainSpecifiedPlaybackTime > 0L) {
            start(obtainSpecifiedPlaybackTime, false);
        } else {
            start(mSelectedDate.getTime(), false);
        }

        new NewAliStatLog(EventSourceDefine.DATE_FILTER_BUTTON_CLICK, "TextView").putStatItem("BtnName", "日期筛选").putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper())).upload();

    }

    private void updateSelectedDate(long time) {
        // Formatting then parsing gives midnight GMT. The label is "MM-dd" after the four year
        // digits, or today's text with the next arrow dimmed.
        String dayStr = mDateFormat.format(time);
        mSelectedDate = mDateFormat.parse(dayStr, new ParsePosition(0));
        if (DateUtil.getDateBetweenToDay(mSelectedDate) == 0) {
            mBinding.dateTv.setText(getString(SrcStringManager.SRC_MJRefreshHeaderDateTodayText));
            mBinding.nextIv.setAlpha(0.5f);
        } else {
            mBinding.dateTv.setText(dayStr.substring(4));
            mBinding.nextIv.setAlpha(1f);
        }
    }

    private void checkTFPlaybackUsageLayout() {
        if (mEventConfigPresenter.supportTFPlaybackUsageRemind()) {
            // The show is logged only on a change from gone to visible.
            if (mBinding.tfPlaybackCardTipsLayout.includeTfPlaybackCardTipsLayoutRoot.getVisibility() == View.GONE) {
                new NewAliStatLog(EventSourceDefine.CARDREPLAY_SHOW_BOTTOMBANNER, "ConstraintLayout").putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0).putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper())).upload();
            }
            mBinding.tfPlaybackCardTipsLayout.includeTfPlaybackCardTipsLayoutRoot.setVisibility(View.VISIBLE);
        } else {
            hideTFPlaybackUsageLayout();
        }
    }

    private void hideTFPlaybackUsageLayout() {
        mBinding.tfPlaybackCardTipsLayout.includeTfPlaybackCardTipsLayoutRoot.setVisibility(View.GONE);
    }

    private void handleCard2CloudGoStore(String experienceReferFrom, String paidReferFrom) {
        // Refer tag is the experience one when an experience package can be bought, otherwise the
        // paid one.
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(mEventControlPresenter.getCloudStoreBundle()).withString(ReferConstant.REFER_FROM, mEventConfigPresenter.canBuyExperienceCloud() ? experienceReferFrom : paidReferFrom).navigation();
    }

    @Override
    public boolean isPlayback() {
        // Always a playback page.
        return true;
    }

    @Override
    public boolean isCloudPlayback() {
        // Follows mIsCloud.
        return mIsCloud;
    }

    @Override
    public String bridgeTag() {
        // Tag under which this fragment receives "event" bundles in onContactAvailable.
        return "event";
    }

    @Override
    public void hideIOTOnTrialTips(final DeviceWrapper wrapper, final int type, final boolean withReset) {

    }

    private void showBatteryOnFloat(final String status, final int battery, final boolean isCharging) {

    }

    @Override
    public void requestSDWritePermissions() {

    }

    @Override
    public void startBrowserWithIntent(final Uri uri) {

    }

    @Override
    public void showCloudBannerAd(final View adView, final View closeView) {

    }

    @Override
    public void showTFBannerAd(final View adView, final View closeView) {

    }

    @Override
    public void clickBannerAd(final ADInfo.DataBean dataBean, final int position) {

    }
}

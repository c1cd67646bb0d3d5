package com.bravora.modulemain.mvpdisplay.fragment;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import com.app.hubert.guide.core.Controller;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.dialog.CommonCheckDialog;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.ProgressBarDialog;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.databinding.MainFragmentLenslinkageEventCtrlLayoutX35Binding;
import com.bravora.modulemain.dialog.CloudEventEmptyHelpDialog;
import com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35EventConfigPresenter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulesrc.SrcStringManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Playback fragment for the dual-camera event view. It owns two event-control presenters, switches
 * which one is active, and takes commands from the floating player view through mFloatViewBridge.
 */
public class X35DualCameraDeviceEventControlFragment extends X35DisplayFragment<MainFragmentLenslinkageEventCtrlLayoutX35Binding> implements EventConfigContact.IView, EventControlContact.IView, ContactBridge.Bridge, DisplayFunctionRecyclerAdapter.FunctionViewStateListener, RadioGroup.OnCheckedChangeListener {
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000. This fits in int arithmetic before it is widened to long.
     */
    private static final long DAY_TIME_IN_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Request code for CloudServiceActivityV2, which is started from float error event 4.
     */
    private static final int REQUEST_CLOUD_STATUS = 2;

    private EventConfigContact.Presenter mEventConfigPresenter = new X35EventConfigPresenter();

    private EventControlContact.Presenter mEventControlPresenter;
    private final EventControlContact.Presenter mCommonEventControlPresenter = new CommonEventControlPresenter();
    private final EventControlContact.Presenter mCloudEventControlPresenter = new CloudEventControlPresenter();

    private ObjectAnimator mShowHideAnimator;

    private DisplayFunctionRecyclerAdapter mUsualFunctionAdapter;
    protected final List<FunctionViewInfo> mUsualFunctionList = new ArrayList<>();

    protected SimpleDateFormat mDateFormat;
    protected SimpleDateFormat mTimeFormat;
    private CommonCheckDialog mNvrTimeSyncTipsDialog;
    private NewAliStatLog mAiExposeLog;
    private boolean mHasAiType = false;
    private X35LoadingDialog mTFCardFormatLoadingDialog;
    private CommonTipDialog mOtherCardDialog;
    private CloudEventEmptyHelpDialog mCloudEventEmptyHelpDialog;
    private CommonTipDialog mCloudOpenTip;
    private CommonTipDialog mTFCardFormatTipsDialog;
    private ProgressBarDialog mTFCardFormatProgressDialog;
    private boolean mIsCloud;
    private Date mSelectedDate;
    private boolean mHasDateChanged = true;
    private boolean mOperationCloudService;
    private RenderPipe mRenderPipe;
    private boolean mSupportChannelSwitch = false;
    private Controller mGuidanceController;
    private boolean mFirstCreateAndReturnFromLand = false;
    private boolean mFirstShowSwitchEventGuideTip = true;
    private boolean mHasShowTFCardGuideTip = false;
    private boolean mDisplayListStyle = true;
    private int mReferModel = 0;

    private boolean mIsRecordTotalTimeShow;
    private int mPlayTimeInSec;
    private int mPlayTimeSelectInSec;


    private boolean mReCreate;
    private boolean mSearchAndPlay;
    private boolean mShowMsgReplay;

    private int mDateChangePlayTimeInSec;

    private String mRecordTotalTime;
    private int mFromType;
    private int mFromTag;
    private long mStartClickTime;
    private int mClickCount;

    private boolean mIsShowOrHideTimeBarAnimation;

    private int mMsgPlayTimeStartInSec;
    private int mMSgPlayTimeEndInSec;


    /**
     * Bridge tagged "float" that receives command bundles from the floating player view. One
     * bundle may carry several keys, and each key is handled in turn.
     */
    private final ContactBridge.Bridge mFloatViewBridge = new ContactBridge.Bridge() {

        @Override
        public Object onContactAvailable(Bundle message) {
            // Stays null unless a "play_action" key was handled. It is then true, whatever the
            // action was.
            Boolean result = null;

            // Read before the visibility check, so the total-time flag stays current while the
            // fragment is hidden.
            if (message.containsKey("record_total_time")) {
                String time = message.getString("record_total_time");
                mIsRecordTotalTimeShow = null != time;
            }

            // Every key below is ignored while the fragment is not visible to the user.
            if (!getUserVisibleHint()) {
                return result;
            }

            if (message.containsKey("play_action")) {
                boolean playAction = message.getBoolean("play_action");
                if (playAction) {
                    // Resumes from the position currently shown on the time bar, not from a stored
                    // value.
                    mEventControlPresenter.startPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
                    mViewHelper.setEnableStatus(true);
                } else {
                    mEventControlPresenter.pausePlay();
                    showStopPlayState();
                }
                controlIOT4GTrailTimeTips(playAction);
                result = true;
            }

            if (message.containsKey("bundle_replay_action") && message.getBoolean("bundle_replay_action")) {
                start();
                showPlayPromptOnFloat(null);
            }

            if (message.containsKey("bundle_play_msg_replay") && message.getBoolean("bundle_play_msg_replay")) {

                // Replays the current message clip from its start second.
                mEventControlPresenter.startPlay(mMsgPlayTimeStartInSec,true);

                showPlayPromptOnFloat(null);
            }

            if (message.containsKey("bundle_play_msg_next") && message.getBoolean("bundle_play_msg_next")) {
                // Cleared before moving on, so the replay option does not carry over to the next
                // clip.
                mShowMsgReplay = false;
                // The cloud presenter steps to its next event. Other presenters jump to the end
                // second of the current message clip.
                if (mEventControlPresenter.equals(mCloudEventControlPresenter)) {
                    mEventControlPresenter.playNext();
                } else {
                    mEventControlPresenter.startPlay(mMSgPlayTimeEndInSec,true);
                }

                showPlayPromptOnFloat(null);
            }

            if (message.containsKey("cruise_opt")) {
                if (message.getBoolean("cruise_opt")) {
                    // The toast is shown only when cruise actually started.
                    if (mEventControlPresenter.startCruise()) {
                        showToast(SrcStringManager.SRC_preview_turn_on_auto_cruise);
                    }
                } else {
                    mEventControlPresenter.stopCruise();
                }
            }

            if (message.containsKey("play_prompt_conn") && message.getBoolean("play_prompt_conn")) {
                showPlayPromptOnFloat(null);
                // Reconnects and continues from the time-bar position.
                mEventControlPresenter.reconnectAndPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
            }

            if (message.containsKey("bundle_show_tfcard_or_cloud_error_click")) {
                int event = message.getInt("bundle_show_tfcard_or_cloud_error_click");
                // Codes 2, 3 and 4 first check whether an LTE device blocks other cards, and show
                // that tip instead of navigating. Codes not listed, such as 11, do nothing.
                switch (event) {
                    case 1:
                        mEventControlPresenter.gotoTfCardSetting();
                        break;
                    case 2: {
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
                    case 12: {
                        handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag,
                                ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT.referTag);

                        // Here the button label depends on whether the experience cloud can be
                        // bought. Case 13 always reports the fixed upgrade label.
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

            if (message.containsKey("play_back_to_time")) {
                int passedTime = message.getInt("play_back_to_time");

                // Only this key checks mBinding and the presenter for null. The play is stopped
                // before it restarts, so the seek starts a fresh play from passedTime.
                if (mBinding != null && mEventControlPresenter != null) {
                    mBinding.playbackTimeDtv.setCurrentTime(passedTime);

                    mEventControlPresenter.stopPlay();
                    mEventControlPresenter.startPlay(passedTime);
                }
            }

            if (message.containsKey("iot_on_trail_count_play") && message.getBoolean("iot_on_trail_count_play")) {
                showPlayPromptOnFloat(null);
                IOTOnTrialTipsTool.getDefault().setTipsTimeOutTag("preview_with_playback", false);
                mEventControlPresenter.startPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
            }

            // Trial timeout applies only outside cloud mode.
            if (message.containsKey("iot_on_trail_count_timeout") && !mIsCloud) {
                int remainCanUseTime = mEventConfigPresenter.getIOTOnTrialCanUseTime();
                Bundle bundle = new Bundle();
                bundle.putBoolean("play_btn", false);
                // Zero or negative remaining time shows the exhausted message. Otherwise the error
                // text is the key string followed by the formatted remaining-time message.
                if (remainCanUseTime <= 0) {
                    bundle.putString("play_error", getString(SrcStringManager.SRC_devicelist_number_trial_been_exhausted));
                } else {
                    bundle.putString("play_error", "iot_on_trail_count_timeout" +
                            getString(SrcStringManager.SRC_preview_trial_playback_over, remainCanUseTime + ""));
                }
                // Sends the bundle to this same float bridge with play_btn false, so the float
                // view shows the error.
                ContactBridge.send(mFloatViewBridge, bundle);
                //显示了播放框之后标记为true
                IOTOnTrialTipsTool.getDefault().setTipsTimeOutTag("preview_with_playback", true);
                if (mHandler != null) {
                    // Posted so that recording stops and play pauses after this message finishes.
                    // The presenter is null-checked again because it may have changed by then. If
                    // mHandler is null, nothing is stopped.
                    mHandler.post(() -> {
                        if (mEventControlPresenter != null) {
                            mEventControlPresenter.stopRecord(false);
                        }
                        // Function views are touched only once the function list has been filled.
                        // All views are disabled, then function view 87 is enabled again.
                        if (!mUsualFunctionList.isEmpty()) {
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
                // Falls back to 0 when the value is missing or not an int.
                int paySource = message.getInt("iot_on_trail_recharge", 0);
                goIOTStoreRecharge(paySource);
            }

            if (message.containsKey("play_error")) {
                // Only error code 5 is acted on here.
                if (message.getInt("play_error") == 5) {
                    showUsingOtherCard();
                }
            }

            if (message.containsKey("bundle_change_2_cloud_mode") && message.getBoolean("bundle_change_2_cloud_mode")) {
                // Switches to cloud by checking the radio button rather than changing the
                // presenter directly. Any checked-change listener on the group then does the
                // switch.
                mBinding.playbackRecordTypeRg.check(R.id.playback_cloud_record_rb);
            }
            return result;
        }

        @Override
        public String bridgeTag() {
            return "float";
        }
    };

}

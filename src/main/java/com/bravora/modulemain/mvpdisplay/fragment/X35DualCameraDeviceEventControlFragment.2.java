package com.bravora.modulemain.mvpdisplay.fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.dialog.CommonCheckDialog;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.databinding.MainFragmentLenslinkageEventCtrlLayoutX35Binding;
import com.bravora.modulemain.dialog.CloudEventEmptyHelpDialog;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35EventConfigPresenter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class X35DualCameraDeviceEventControlFragment extends X35DisplayFragment<MainFragmentLenslinkageEventCtrlLayoutX35Binding> implements
        EventConfigContact.IView, EventControlContact.IView, ContactBridge.Bridge, DisplayFunctionRecyclerAdapter.FunctionViewStateListener, RadioGroup.OnCheckedChangeListener {

    private EventConfigContact.Presenter mEventConfigPresenter = new X35EventConfigPresenter();
    private EventControlContact.Presenter mEventControlPresenter;
    private final EventControlContact.Presenter mCommonEventControlPresenter = new CommonEventControlPresenter();
    private final EventControlContact.Presenter mCloudEventControlPresenter = new CloudEventControlPresenter();

    private boolean mReCreate;
    private CommonTipDialog mOtherCardDialog;
    private CommonTipDialog mCloudOpenTip;
    private CommonCheckDialog mNvrTimeSyncTipsDialog;

    private X35LoadingDialog mTFCardFormatLoadingDialog;
    private CommonTipDialog mTFCardFormatTipsDialog;

    private boolean mShowMsgReplay;

    private CloudEventEmptyHelpDialog mCloudEventEmptyHelpDialog;

    /**
     * 功能控制控件列表
     */
    protected final List<FunctionViewInfo> mUsualFunctionList = new ArrayList<>();
    private DisplayFunctionRecyclerAdapter mUsualFunctionAdapter;

    private int mFromType;
    private int mPlayTimeInSec;
    private int mFromTag;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 33 restarts playback at the time bar position. obj must be a non-null
            // Boolean, because unboxing null throws. True replays the current time through start()
            // and stops recording without the flag; false restarts the presenter in place.
            if (msg.what == 33) {
                if (mShowMsgReplay) mShowMsgReplay = false;

                changeIOTOnTrialStatus();
                if ((Boolean) msg.obj) {
                    // Saved before start() so the play time before a calendar change can be
                    // restored.
                    mDateChangePlayTimeInSec = mBinding.playbackTimeDtv.getCurrentTimeInSecond();
                    start(mBinding.playbackTimeDtv.getCurrentTimeInMillis(), false);
                    mEventControlPresenter.stopRecord(false);
                    return;
                }
                mEventControlPresenter.stopPlay();
                boolean started;
                // The common presenter takes only seconds; the cloud presenter needs the extra
                // true flag.
                if (mEventControlPresenter.equals(mCommonEventControlPresenter)) {
                    started = mEventControlPresenter.startPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
                } else {
                    started = mEventControlPresenter.startPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond(), true);
                }
                if (started) {
                    FunctionViewInfo funInfo = mViewHelper.getFunctionView(90);
                    // Replay state is sent only when function 90 is pressed and is listed in the
                    // usual function list.
                    if (funInfo.isPressed() && mUsualFunctionList.contains(funInfo)) {
                        sendReplayState(true);
                    }
                    showPlayPromptOnFloat(null);
                }
            } else if (msg.what == 44) {
                Bundle bundle = new Bundle();
                bundle.putString("timebar_move_time", null);
                ContactBridge.send(mFloatViewBridge, bundle);
            } else if (msg.what == 55) {
                mEventControlPresenter.playNext();
            } else if (msg.what == 77) {
                mEventConfigPresenter.checkIOTOnTrialInfo();
            } else if (msg.what == 88) {

                // After the toast condition holds once, queued 88 messages are dropped so the tip
                // is sent a single time per queued batch.
                if (mEventConfigPresenter.shouldShowUseTraffic2MinToast()) {
                    // mHandler becomes null in onDestroyView, so it is checked before use.
                    if (mHandler != null) {
                        mHandler.removeMessages(88);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("enable_4G_use_too_fast_tips", true);
                    ContactBridge.send(mFloatViewBridge, bundle);
                }
            } else if (msg.what == 99) {
                if (mIDisplayView != null) {
                    mIDisplayView.refreshDeviceSignalStatus(false);
                }
            }
        }
    };
    private boolean mShowTimeBar = true;
    /**
     * 记录切换日历前的播放时间点
     */
    private int mDateChangePlayTimeInSec;

    protected SimpleDateFormat mTimeFormat;
    protected SimpleDateFormat mDateFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored mode: 2 selects cloud, 1 selects common. A missing key (-1) or any other
            // value leaves the presenter null and mReCreate false.
            final int eventType = savedInstanceState.getInt("event_type", -1);
            if (2 == eventType) {
                mEventControlPresenter = mCloudEventControlPresenter;
                mReCreate = true;
            } else if (1 == eventType) {
                mEventControlPresenter = mCommonEventControlPresenter;
                mReCreate = true;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The restored mode is applied only once the view exists. selectPlayMode(true) means
        // cloud.
        if (mReCreate) {
            mReCreate = false;

            selectPlayMode(mCloudEventControlPresenter.equals(mEventControlPresenter));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Anything other than the cloud presenter, including a null presenter, is saved as 1 and
        // restores as common.
        outState.putInt("event_type", mCloudEventControlPresenter.equals(mEventControlPresenter) ? 2 : 1);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        if (null != args) {
            mFromType = args.getInt("from", 0);
            mPlayTimeInSec = args.getInt("timestamp", 0);
            mFromTag = args.getInt("message_display_tag", -1);
            mShowMsgReplay = args.getBoolean("msg_reply", false);

            // Arguments reach the presenters only while no play mode has been chosen.
            if (mEventControlPresenter == null) {
                mEventConfigPresenter.setArguments(args);
                mCommonEventControlPresenter.setArguments(args);
                mCloudEventControlPresenter.setArguments(args);
            }
        }
    }

    @Override
    protected MainFragmentLenslinkageEventCtrlLayoutX35Binding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // attachToRoot is ignored. The binding is always inflated unattached, using the fragment's
        // own inflater.
        return MainFragmentLenslinkageEventCtrlLayoutX35Binding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    protected void addPresenters() {
        // All three presenters are registered whatever mode is active. mEventControlPresenter only
        // selects one of the two control presenters.
        addToPresenters(mEventConfigPresenter);
        addToPresenters(mCommonEventControlPresenter);
        addToPresenters(mCloudEventControlPresenter);
    }

    @Override
    protected void init() {
        initView();
        //初始化格式化工具
        mTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mDateFormat = new SimpleDateFormat("yyyyMM-dd", Locale.ENGLISH);
        mDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        updateSelectedDate(System.currentTimeMillis());

        mEventConfigPresenter.configFunction(false);

        // Channel selection runs here only if the surface already exists.
        if (isSurfaceCreated()) {
            onSelectScreenChanged(false, 0, getChannel());
        }

        // Every register here is paired with an unregister in onDestroyView.
        ContactBridge.register(this);
        ContactBridge.register(mFloatViewBridge);

        setEnabled(true, false);
        mViewHelper.bindAdapter2View(mUsualFunctionAdapter);

        if (mEventConfigPresenter.isNoTFCardDev()) {//无卡设备隐藏远程事件/回放选择
            mBinding.playbackRecordTypeRg.setVisibility(View.GONE);
        }
    }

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

        // Only the visible fragment forwards lifecycle calls to the active presenter.
        if (getUserVisibleHint() && mEventControlPresenter != null) {
            mEventControlPresenter.onResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        if (getUserVisibleHint()) {
            if (mEventControlPresenter != null) {
                // pausePlay() returning true triggers the cleanup: recordings are stopped, sound
                // is muted (common mode only), and the stopped UI is shown.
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

                // A pressed replay function (90) is released so the fragment does not come back in
                // replay mode.
                FunctionViewInfo funInfo = mViewHelper.getFunctionView(90);
                if (funInfo.isPressed() && mUsualFunctionList.contains(funInfo)) {
                    mViewHelper.setPressStatus(funInfo, false, false);
                    replayMode(false, true);
                }

                if (mShowMsgReplay) {
                    mShowMsgReplay = false;
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pending traffic-toast (88) and signal-refresh (99) messages are cancelled. The signal
        // status is then refreshed with true, where message 99 passes false.
        if (mHandler != null) {
            mHandler.removeMessages(88);
            mHandler.removeMessages(99);
        }
        if (mIDisplayView != null) {
            mIDisplayView.refreshDeviceSignalStatus(true);
        }
        uploadAIExposeLog();
    }

    @Override
    public void onDestroyView() {
        // Resets the trial-tip timeout and counting state kept under "preview_with_playback".
        IOTOnTrialTipsTool.getDefault().setTipsTimeOutTag("preview_with_playback", false);
        IOTOnTrialTipsTool.getDefault().setTipsTimeCounting("preview_with_playback", false);
        ContactBridge.unregister(this);
        ContactBridge.unregister(mFloatViewBridge);
        // Clears every queued message, then nulls the handler so later paths skip it.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        // Only cloud playback is stopped here, and only when the fragment is visible.
        if(getUserVisibleHint() && mEventControlPresenter != null && mEventControlPresenter.equals(mCloudEventControlPresenter)) {
            mEventControlPresenter.stopPlay();
        }

        if (mOtherCardDialog != null && mOtherCardDialog.isShowing()) {
            mOtherCardDialog.dismiss();
        }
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
        // super is called last, after the bridges, handler, playback and dialogs above have been
        // released.
        super.onDestroyView();
    }
}

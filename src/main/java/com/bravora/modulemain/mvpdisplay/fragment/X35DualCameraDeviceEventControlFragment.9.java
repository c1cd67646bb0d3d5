package com.bravora.modulemain.mvpdisplay.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.dalvafen.modulelogin.util.WeChatMiniProgramUtil;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.ProgressBarDialog;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.databinding.MainFragmentLenslinkageEventCtrlLayoutX35Binding;
import com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2;
import com.bravora.modulemain.mvpdisplay.activity.OfficialAccountRechargeActivity;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.contact.X35LiveConfigContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35EventConfigPresenter;
import com.bravora.modulemain.x350.view.X35DevSetting4gCardManagerActivity;
import com.bravora.modulesrc.SrcStringManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class X35DualCameraDeviceEventControlFragment extends X35DisplayFragment<MainFragmentLenslinkageEventCtrlLayoutX35Binding>
        implements EventConfigContact.IView, EventControlContact.IView, ContactBridge.Bridge, DisplayFunctionRecyclerAdapter.FunctionViewStateListener, RadioGroup.OnCheckedChangeListener {

    private EventConfigContact.Presenter mEventConfigPresenter = new X35EventConfigPresenter();


    private final EventControlContact.Presenter mCommonEventControlPresenter = new CommonEventControlPresenter();
    private final EventControlContact.Presenter mCloudEventControlPresenter = new CloudEventControlPresenter();
    /**
     * This always refers to one of the two final presenters above. Cloud and card mode are told
     * apart by comparing it against those instances, so it must never be set to any other object.
     */
    private EventControlContact.Presenter mEventControlPresenter;

    private RenderPipe mRenderPipe;

    private int mPlayTimeInSec;
    private int mPlayTimeSelectInSec;

    private ProgressBarDialog mTFCardFormatProgressDialog;
    private CommonTipDialog mTFCardFormatTipsDialog;
    private X35LoadingDialog mTFCardFormatLoadingDialog;

    /**
     * 在指定控件上方显示提示窗口 3秒后自动关闭
     */
    private void showAsTopWindow(final View anchor, String message) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.toast_rectangle, null);

        TextView textView = contentView.findViewById(R.id.toast_msg);

        textView.setText(message);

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

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The window may already have closed through an outside touch.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 3000);
    }

    private void gotoDownload() {
        if (leave()) {
            // Downloading is skipped while the timeline is empty or being dragged, because the
            // current time would not be a settled position.
            if (mBinding.playbackTimeDtv.isBlockEmpty()) {
                return;
            }
            if (mBinding.playbackTimeDtv.isMove()) {
                return;
            }
            boolean isCloudScreen = mEventControlPresenter.equals(mCloudEventControlPresenter);
            // The current timeline position is converted from seconds to milliseconds. A null page
            // bundle means there is nothing to download.
            Bundle downloadPageInfo = mEventConfigPresenter.configDownloadPage(isCloudScreen, mBinding.playbackTimeDtv.getCurrentTimeInSecond() * 1000L);
            if (downloadPageInfo == null) {
                return;
            }
            // The trial restriction applies only to card recordings. Cloud downloads are not
            // checked here.
            if (!isCloudScreen && mEventConfigPresenter.isIOTOnTrialPackage(false)) {
                JAToast2.makeText(getContext(), getText(SrcStringManager.SRC_free_trial_4G_download_video)).show();
                return;
            }
            // Recording stops and sound is turned off only when playback was actually stopped. The
            // sound call is made only in card mode.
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
        // The statistics event is uploaded even if getCloudServiceBundle returns null and no page
        // opens.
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
        // Returns 0 when no time has been selected (mPlayTimeSelectInSec <= 0). Otherwise it takes
        // the calendar date of withSetZone and the time of day of the selection, both read in GMT.
        // For example, withSetZone = 86400000 ms (1970-01-02 00:00:00) and a selection of 3600 s
        // (1970-01-01 01:00:00) give "1970-01-02 01:00:00", which is 90000000 ms. If parsing
        // fails, the result falls back to mPlayTimeInSec.
        long specifiedObtainTime = 0;
        if (mPlayTimeSelectInSec > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The multiplication is done as long because a seconds value above about 2.1 million
            // would overflow int once multiplied by 1000.
            String selectTime = sdf.format(mPlayTimeSelectInSec * 1000L);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            String playDateTime = sdf.format(withSetZone);
            JALog.d("Event Obtain", () -> "Select time: " + selectTime + " / Play date time: " + playDateTime);
            if (selectTime.equals(playDateTime)) {
                specifiedObtainTime = withSetZone;
            } else {
                try {
                    // The pattern puts exactly one space between date and time, so index 0 is
                    // always the date and index 1 is always the time.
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
        // The checks run in priority order: timeout, then showDialog, then success. A timeout and
        // a failure end the same way, with the progress dialog closed and the error tips shown.
        // Success only switches the progress dialog to its success state and leaves it open.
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
        if (mTFCardFormatProgressDialog != null) {
            mTFCardFormatProgressDialog.dismiss();
            // Clearing the field means the next confirmed format builds a fresh progress dialog
            // with fresh listeners.
            mTFCardFormatProgressDialog = null;
        }
    }

    private void showTFCardFormatTips(boolean isError) {
        if (mTFCardFormatLoadingDialog != null) {
            if (mTFCardFormatLoadingDialog.isShowing()) {
                mTFCardFormatLoadingDialog.dismiss();
            }
        }
        // The tips dialog is created once and then reused. Every call therefore has to reset the
        // content, the cancel button's visibility and the click listener. The error variant
        // installs no-op handlers so that an earlier confirm cannot start another format.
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
                    // The progress dialog is opened only when the presenter accepts the format
                    // request.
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
        // While the dialog still exists, repeated confirms only re-show it. The dismiss listener
        // asks the presenter to cancel the format, so closing the dialog for any reason requests a
        // cancel.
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
        // Before a presenter has been chosen, the parent class's check is used.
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
        mBinding.playbackTfRecordRb.setChecked(true);
    }

    public void forcePlayCloud() {
        mBinding.playbackCloudRecordRb.setChecked(true);
    }

    @Override
    public void showIOTOnTrialTips(DeviceWrapper wrapper, int onTrialType, String tip) {
        // Other trial types are ignored here. The bundle keys, including their spelling, must
        // match what the receiver on mFloatViewBridge reads.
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
        Bundle bundle = new Bundle();
        bundle.putBoolean("iot_on_trail_count", start);
        bundle.putInt("iot_on_trail_show_tips_TYPE", 2);
        ContactBridge.send(mFloatViewBridge,bundle);
    }

    private void changeIOT4GTrailTipsLocation(){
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
            // This style always opens the card manager, whatever the "from" value is.
            if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                startActivity(new Intent(requireContext(), X35DevSetting4gCardManagerActivity.class).putExtras(bundle));
            }else {
                if (rechargeWay == 24) {
                    RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
                }else if (rechargeWay == 22){
                    String uid = bundle.getString("uid_key");
                    String officialAccountRechargeUrl = bundle.getString("recharge_url");
                    // The old store flow is used only when a uid is present and recharge_url is
                    // empty. Every other combination, including a missing uid, opens the
                    // official-account page.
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
        // The callback is set before openMini so that a failure is handled. On failure the
        // official-account page takes priority. If both URLs are empty, nothing opens.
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
        mRenderPipe.showLoading(getChannel());
        // Playback resumes from the position the timeline currently shows.
        mEventControlPresenter.startPlay(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
    }

    private void checkShouldShowSignalWeakTips() {
        if (mHandler != null) {
            // 99: 信号弱提示消息
            mHandler.removeMessages(99);
            mHandler.sendEmptyMessageDelayed(99, 1_000);
        }
    }

    private void goCloudEventEmptyHelpPage(int type) {
        // Without a presenter or a device, the help page is not opened at all.
        if (mEventControlPresenter == null) {
            return;
        }
        DeviceWrapper deviceWrapper = mEventControlPresenter.getDeviceWrapper();
        if (null == deviceWrapper) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("newhelpandfeedback", false);
        // Types 7, 8 and 9 map to cloudeventempty 0, 1 and 2, each with the device UID and the
        // event-playback refer tag. Any other type sends -1 with the help-dialog refer tag and no
        // esee_id.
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
}

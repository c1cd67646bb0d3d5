/*
 * Shows the failure page for adding a 4G or multi-network device, and lets the user retry, switch
 * to Wi-Fi setup or open help. The layout has two forms. Devices of type 57 with 4G and
 * multi-network abilities, or those whose add way is 7, get a large icon, an error explanation
 * chosen by the error code and an optional APN link. All other devices keep the default layout
 * with help and other-way buttons. An AddDeviceFailLogger gathers page, device and network-type
 * data. Leaving actions upload and discard it, and onResume starts a new one. System back asks for
 * confirmation through a quit dialog.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.databinding.X35DeviceActivityAddMultiNetFailedBinding;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.dialog.QuitAddingDeviceDialog;
import com.dalvafen.device.log.tracker.AddDeviceFailLogger;
import com.dalvafen.device.log.tracker.AddDeviceTracker;
import com.dalvafen.device.log.tracker.TrackerNode;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.modulelist.helper.AddDeviceLogV3EventHelper;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.CountryUtil;

/**
 *  4G设备配网失败提示页
 */
public class X35AddMultiNetFailedActivity  extends BaseActivity {
    public static final String EXTRA_ERROR_CODE = "extra_error_code";
    private DeviceSetupInfo mSetupInfo;
    private X35DeviceActivityAddMultiNetFailedBinding mBinding;
    private QuitAddingDeviceDialog mExitDialog;
    private int mErrorCode;
    private AddDeviceFailLogger mLogTracker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = X35DeviceActivityAddMultiNetFailedBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initData();
        initView();
    }

    private void initData(){
        // Read under the same key that every onward intent here uses to pass the setup info along.
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        // Without the extra the code is 0, which falls to the default branch of the error switch.
        mErrorCode=getIntent().getIntExtra(EXTRA_ERROR_CODE, 0);
        // Runs after the setup info is read so the tracker can record the device ID, add way and
        // network type.
        beginLogTracker();
    }

    private void initView() {
        bindCommonDeviceAddTitleBar(mBinding.getRoot(), mSetupInfo == null ? "" : mSetupInfo.getEseeId());
        bindCommonDeviceCancelTv();

        //重试
        mBinding.wifiWayTv.setOnClickListener(v -> {
            // Devices of the special kind go back to the power-on page to try again; all others go
            // to Wi-Fi configuration through onClickOtherWay, which also uploads the log.
            if (isConfigMultiNetBatteryDev() || mSetupInfo.getAddDeviceWayFrom() == 7) {
                RouterUtil.build("/ModuleDevice/X35DevPowerOnActivity").withSerializable("INTENT_SETUP_INFO", mSetupInfo).navigation();
            } else {
                onClickOtherWay(v);
            }
        });
        //使用wifi联网
        mBinding.helpTv.setOnClickListener(v -> {
            // For the special devices this button is relabelled as trying Wi-Fi setup, and the
            // setup type is switched to QR before the Wi-Fi configuration page opens; other
            // devices get the help page.
            if (isConfigMultiNetBatteryDev()) {
                mSetupInfo.setType(DeviceSetupType.QR);
                Intent intent = new Intent(X35AddMultiNetFailedActivity.this, X35ConfigWifiActivity.class);
                intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
                startActivity(intent);
            } else {
                clickHelp(v);
            }

        });

        //1、使用流量卡的卡槽位置是否存在异常
        mBinding.checkSimOperateTv.setText(String.format("%1$s%2$s",
                "— ",  getSourceString(R.string.adddeevice_fail_check_insert_sim_card)));
        //2、联系运营商检查是否网卡是否被激活
        mBinding.checkPlatformOperateTv.setText(String.format("%1$s%2$s",
                "— ",  getSourceString(R.string.adddeevice_platform_activate_failed_content)));
        //3、流量卡是否存在异常
        mBinding.checkCardFlowTv.setText(String.format("%1$s%2$s",
                "— ",  getSourceString(R.string.adddeevice_no_available_network_location_content)));

        // Only this branch rebuilds the page; other devices keep the layout as inflated apart from
        // the three check texts set above.
        if (isConfigMultiNetBatteryDev() || mSetupInfo.getAddDeviceWayFrom() == 7) {
            //大号icon=64，左右间距0
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.iconCl.getLayoutParams();
            // The width is converted from dp to pixels, so on a screen with density 3 it becomes
            // 192 px.
            params.width = (int) DisplayUtil.dp2px(this, 64);
            params.setMarginStart(0);
            params.setMarginEnd(0);
            mBinding.iconCl.setLayoutParams(params);
            mBinding.description1Tv.setTextColor(getResources().getColor(R.color.src_text_c1));
            mBinding.iconIv.setImageResource(R.mipmap.icon_add_fail);
            mBinding.reasonTv.setText(R.string.add_Configuration_failed);
            if (mSetupInfo.getAddDeviceWayFrom() == 7) {
                mBinding.helpTv.setVisibility(View.INVISIBLE);
            }
            // Codes 9 and 10 each fill the 4G reason block with their own description, image and
            // two steps. Code 11 hides the description and SIM-check rows and shows the common
            // block. Any other code shows only the common block, including 0 when no code was
            // passed.
            switch (mErrorCode) {
                case 9:
                    mBinding.description1Tv.setText(R.string.adddeevice_fail_sim_card_insert_error);
                    mBinding.errorReasonIv.setImageResource(R.mipmap.add_img_simcard2);
                    //1、检查是否插入
                    mBinding.errorReasonReset1Tv.setText(getSourceString(R.string.adddeevice_fail_check_insert_sim_card));
                    //2、断电重试
                    mBinding.errorReasonReset2Tv.setText(getResetDeviceString());
                    mBinding.errorReason4gLl.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    mBinding.description1Tv.setText(R.string.adddeevice_fail_sim_card_signal_error);
                    mBinding.errorReasonIv.setImageResource(R.mipmap.add_img_simcard3);
                    //1、放置在信号良好的位置
                    mBinding.errorReasonReset1Tv.setText(R.string.adddeevice_fail_place_device_signal_ok);
                    //2、断电重试
                    mBinding.errorReasonReset2Tv.setText(getResetDeviceString());
                    mBinding.errorReason4gLl.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    mBinding.description1Tv.setVisibility(View.GONE);
                    mBinding.checkSimTv.setVisibility(View.GONE);
                    mBinding.checkSimOperateTv.setVisibility(View.GONE);
                    //平台登录，距离顶部减半
                    ViewGroup.MarginLayoutParams pParams = (ViewGroup.MarginLayoutParams) mBinding.platformLoginTv.getLayoutParams();
                    // Integer division, so a top margin of 30 px becomes 15 and one of 31 becomes
                    // 15 as well.
                    pParams.topMargin = pParams.topMargin / 2;
                    mBinding.platformLoginTv.setLayoutParams(pParams);
                    mBinding.errorCommon4gLl.setVisibility(View.VISIBLE);
                    break;
                default:
                    mBinding.description1Tv.setVisibility(View.GONE);
                    mBinding.errorCommon4gLl.setVisibility(View.VISIBLE);
                    break;
            }
            mBinding.description2Tv.setVisibility(View.GONE);
            mBinding.wifiWayTv.setText(R.string.retry);
            mBinding.helpTv.setText(R.string.adddeevice_try_wifi_network_setup);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.src_c1));
            // Builds "— " plus the APN sentence, a space and the "to set" phrase, so both phrases
            // below can be found inside one string.
            String qrSetApnString = String.format("%1$s%2$s", String.format("%1$s%2$s", "— ",
                    getSourceString(R.string.adddeevice_carrier_require_set_apn_info)), " " + getSourceString(R.string.devicelist_to_set));
            String clickString = getSourceString(R.string.adddeevice_set_apn_info);
            SpannableString sp = new SpannableString(qrSetApnString);
            // indexOf returns the first occurrence or -1; at -1 the span is skipped, so a
            // translation that lacks the phrase shows plain text instead of failing.
            int startIndex = qrSetApnString.indexOf(clickString);
            if (startIndex >= 0) {
                sp.setSpan(colorSpan, startIndex, startIndex + clickString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            String setClickString = getSourceString(R.string.devicelist_to_set);
            startIndex = qrSetApnString.indexOf(setClickString);
            if (startIndex >= 0) {
                // Only the "to set" phrase is tappable, and it opens the APN configuration page
                // with the current setup info.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        RouterUtil.build("/ModuleDevice/X35ConfigAPNActivity").withSerializable("INTENT_SETUP_INFO"
                                , X35AddMultiNetFailedActivity.this.mSetupInfo).navigation(X35AddMultiNetFailedActivity.this);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // linkColor is set before the base call, which applies linkColor to the
                        // text and underlines it; bgColor 0 drops any background fill, and the
                        // shadow is cleared afterwards.
                        ds.linkColor = getResources().getColor(R.color.src_c1);
                        ds.bgColor = 0;
                        super.updateDrawState(ds);
                        ds.clearShadowLayer();
                    }
                };
                sp.setSpan(clickableSpan, startIndex, startIndex + setClickString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // A transparent highlight stops the tapped link from flashing a background colour.
            mBinding.settingApnTv.setHighlightColor(Color.TRANSPARENT);
            mBinding.settingApnTv.setText(sp);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            mBinding.settingApnTv.setMovementMethod(LinkMovementMethod.getInstance());
            // The APN line is hidden inside China, when the code extra lacks the APN QR pairing
            // ability, or when the device came from add way 7.
            if (CountryUtil.isInChina(this) || (mSetupInfo.getCodeExtra() != null && !mSetupInfo.getCodeExtra().hasAbilityAPNQRPairMatch())
                    || mSetupInfo.getAddDeviceWayFrom() == 7) {//直插电池过来的，不展示APN文案
                mBinding.settingApnTv.setVisibility(View.GONE);
            }
            // The reset phrase is inserted into the follow-steps template, then found again by
            // indexOf so only that part is coloured.
            String followString = String.format(getSourceString(R.string.adddeevice_follow_steps_and_retry), getSourceString(R.string.adddevice_fail_suggestion_reset));
            clickString = getSourceString(R.string.adddevice_fail_suggestion_reset);
            sp = new SpannableString(followString);
            startIndex = followString.indexOf(clickString);
            if (startIndex >= 0) {
                sp.setSpan(colorSpan, startIndex, startIndex + clickString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mBinding.suggestionOperateTv.setText(sp);
        }
    }

    private void showExitTips() {
        // The dialog is created once and reused. Its confirm action uploads the log, records the
        // stay time in whole seconds and returns to the main page, so a stay of 12,345 ms is sent
        // as 12.
        if (null == mExitDialog) {
            mExitDialog = new QuitAddingDeviceDialog(this, v -> {
                recordLogTrackerAndUpload(true, false, null);
                AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2018/1/1", (System.currentTimeMillis() - mStartTime) / 1000);
                backToMain(1, false, 0);
            });
        }
        // Skips a second show while the dialog is already on screen.
        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }
    }

    protected void onClickOtherWay(View v) {
        // Uploads and clears the tracker before leaving, so onResume begins a fresh record if the
        // user returns.
        recordLogTrackerAndUpload(true, false, null);
        // 打点统计
        AddDeviceLogV3EventHelper.getInstance().setPageClickEvent("2018/1/2");
        AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2018/1/1", (System.currentTimeMillis() - mStartTime) / 1000);
        Intent intent = new Intent(this, X35ConfigWifiActivity.class);
        intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
        // The activity starts only if the package manager can resolve the intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public void clickHelp(View v) {
        // Unlike the other leaving actions, this one records a behavior string before the upload.
        recordLogTrackerAndUpload(true, false, "点击查看帮助");
        Intent intent = new Intent(this, X35DevAddHelpH5Activity.class);
        intent.putExtra("dev_add_help_entrance_type",
                X35DevAddHelpH5Activity.DEV_ADD_HELP_TYPE_PASSWORD_NETWORK_ANOMALY);//密码错误和网络异常
        intent.putExtra("bundle_virtual_card", true);
        intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onClickBackIv(View v) {
        // Records the exit click without uploading, so the same tracker keeps collecting until a
        // later upload.
        recordLogTrackerAndUpload(false, true, null);
        super.onClickBackIv(v);
    }

    @Override
    protected void  onClickLiveChat(String id){
        recordLogTrackerAndUpload(true,false,null);
        super.onClickLiveChat(id);
    }

    @Override
    public void onBackPressed() {
        // System back does not finish directly; the user must confirm in the quit dialog.
        showExitTips();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c56);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null tracker means a leaving action uploaded it, so returning to the page starts a new
        // one with a fresh start time.
        if (mLogTracker == null) {
            beginLogTracker();
        }
        TrackerNode node = AddDeviceTracker.getInstance().buildPageTrackerNode("添加设备_设备配置失败_4G网络异常");
        if(mSetupInfo!=null){
            node.appendDeviceID2Params(mSetupInfo.getEseeId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed and the reference dropped so it does not outlive the
        // activity's window.
        if (mExitDialog != null) {
            if (mExitDialog.isShowing()) {
                mExitDialog.dismiss();
            }
            mExitDialog = null;
        }
    }

    private void beginLogTracker() {
        // Also called from onResume, so an existing tracker is reused and only its start time and
        // device fields are recorded again.
        if (mLogTracker == null) {
            mLogTracker = new AddDeviceFailLogger();
        }
        mLogTracker.recordPageStartTime();
        if (mSetupInfo != null) {
            mLogTracker.recordAddDeviceID(mSetupInfo.getEseeId());
            mLogTracker.recordAddDeviceWay(mSetupInfo.getAddDeviceWayFrom());
            if (mSetupInfo.getCodeExtra() != null) {
                mLogTracker.recordDeviceType(mSetupInfo.getCodeExtra().getDeviceType());
                mLogTracker.recordAbility(mSetupInfo.getCodeExtra());
            }
            // Bluetooth pairing takes precedence over the setup type; a type other than QR, ID or
            // WIRED records no network type.
            if (mSetupInfo.isUseBluePair()) {
                mLogTracker.recordNetType("蓝牙配网");
            } else if (mSetupInfo.getType() == DeviceSetupType.QR) {
                mLogTracker.recordNetType("对码配网");
            } else if (mSetupInfo.getType() == DeviceSetupType.ID) {
                mLogTracker.recordNetType("设备已联网（4G/网线/IP添加/局域网添加）");
            } else if (mSetupInfo.getType() == DeviceSetupType.WIRED) {
                mLogTracker.recordNetType("热点配网");
            }
        }
    }

    private void recordLogTrackerAndUpload(boolean upload, boolean isClickExitBtn, String behavior) {
        if (mLogTracker == null) {
            mLogTracker = new AddDeviceFailLogger();
        }
        if (isClickExitBtn) {
            mLogTracker.recordExistClick();
        }
        // An empty behavior string is stored as null, so "" and null are recorded the same way.
        if (!TextUtils.isEmpty(behavior)) {
            mLogTracker.recordBehavior(behavior);
        } else {
            mLogTracker.recordBehavior(null);
        }
        mLogTracker.recordPage("添加设备_设备配置失败_4G网络异常");
        // An upload stamps the end time, sends the data and drops the tracker; the next call or
        // onResume creates a new one.
        if (upload) {
            mLogTracker.recordPageEndTime();
            mLogTracker.upload();
            mLogTracker = null;
        }
    }

    //设备类型57，且具备4G和多网卡能力
    private boolean isConfigMultiNetBatteryDev() {
        // All four conditions must hold; with no code extra the result is false.
        boolean isX29DevicePairFailed = mSetupInfo.getCodeExtra() != null
                && mSetupInfo.getCodeExtra().getDeviceType() == 57
                && mSetupInfo.getCodeExtra().hasAbility4G()
                && mSetupInfo.getCodeExtra().hasAbilityMultiNet();
        return isX29DevicePairFailed;
    }

    private SpannableString getResetDeviceString() {
        String reconnectionString = getSourceString(R.string.adddeevice_fail_reset_and_retry);
        String clickString = getSourceString(R.string.adddevice_fail_suggestion_reset);
        // The reset phrase fills the template's placeholder and is then coloured where it first
        // appears; if the template lacks the placeholder it is returned uncoloured.
        String connectionCableReconnectionString = String.format(reconnectionString, clickString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.src_c1));
        SpannableString sp = new SpannableString(connectionCableReconnectionString);
        int startIndex = connectionCableReconnectionString.indexOf(clickString);
        if (startIndex >= 0) {
            sp.setSpan(colorSpan, startIndex, startIndex + clickString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}

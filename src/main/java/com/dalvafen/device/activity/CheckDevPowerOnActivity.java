/*
 * Runs a device-adding screen that scans over Bluetooth for the device whose id came in the setup
 * info extra, while asking the user to confirm it is powered on. onResume starts the scan and
 * onPause stops it. A matching scan result stops scanning and shows the found state. If nothing
 * matches, a 120-second timeout shows a checkbox the user must tick before Next returns RESULT_OK
 * with the match flag. A search logger records page and search timings and is uploaded on Next or
 * system back.
 */
package com.dalvafen.device.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.databinding.DeviceActivityCheckDevPowerOnBinding;
import com.dalvafen.device.helper.AddIotPfDevProductHelper;
import com.dalvafen.device.log.tracker.AddDeviceTracker;
import com.dalvafen.device.log.tracker.ScanBluetoothSearchLogger;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.receiver.bluetooth.controller.BLEScanController;
import com.dalvafen.http.pojo.device.DeviceProductCacheInfo;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.utils.AnimatorTool;

public class CheckDevPowerOnActivity extends BaseActivity {

    /**
     * Key of the boolean in the result intent; it is true only when a scanned id matched the setup
     * id.
     */
    public final static String EXTRA_MATCH_DEVICE = "extra_match_device";

    private DeviceSetupInfo mSetupInfo;
    /**
     * Set only by the scan callback and never reset, so once true it blocks rescans, selects the
     * found branch and lets Next pass.
     */
    private boolean isMatchDevice = false;

    /**
     * Set to null after each upload, so any later record call builds a fresh logger.
     */
    private ScanBluetoothSearchLogger mLogTracker = null;

    /**
     * Carries only the 120-second timeout; onDestroy clears it.
     */
    private Handler mHandler;

    /**
     * Exists only while the not-found result spins; the found branch cancels and drops it.
     */
    private ObjectAnimator mLoadingAnimator;

    /**
     * Built on the first scan start and reused by every later onResume.
     */
    private BLEScanController.OnScanCallback mBleScanCallback;

    private DeviceActivityCheckDevPowerOnBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DeviceActivityCheckDevPowerOnBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // initData must run first because initView reads the mSetupInfo that initData loads.
        initData();
        initView();
    }

    private void initData() {
        // Null when the extra is absent; the title then gets an empty id and initView stops early.
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        bindCommonDeviceAddTitleBar(mBinding.getRoot(), mSetupInfo == null ? "" : mSetupInfo.getEseeId());

        mBinding.selectLl.setOnClickListener(this::onClickSelect);
        mBinding.nextTv.setOnClickListener(this::onClickNext);

        Glide.with(this)
                .asGif()
                .load(R.mipmap.open_bluetooth_animation)
                .into(mBinding.scanDeviceSearchGifIv);//显示gif开启蓝牙动画

        mHandler = new Handler(Looper.getMainLooper());
        // Fires after 120 * 1000 = 120000 ms whether or not a device was found; after a match it
        // just redraws the found state.
        mHandler.postDelayed(this::showSearchResult, 120 * 1000);

        beginLogTracker();
    }

    private void initView() {
        // Runs before the null check, so the colour is applied even without setup info.
        setODMColor(null);

        if (mSetupInfo == null) {
            return;
        }
        // Device types 70, 73 and 74 get the doorbell image; any other type, or a missing code
        // extra, gets the generic one, which handleDeviceInfo later keeps as its fallback.
        if (mSetupInfo.getCodeExtra() != null && (mSetupInfo.getCodeExtra().getDeviceType() == 70
                || mSetupInfo.getCodeExtra().getDeviceType() == 73
                || mSetupInfo.getCodeExtra().getDeviceType() == 74)) {
            //门铃设备
            mBinding.deviceIv.setImageResource(R.mipmap.add_check_img_doorbell);
        } else {
            mBinding.deviceIv.setImageResource(R.mipmap.add_scan_bluetooth_device);
        }

        if(!TextUtils.isEmpty(mSetupInfo.getEseeId())){
            // With an id of "A1" this shows "ID: A1".
            mBinding.idTv.setText(String.format("ID: %1$s",mSetupInfo.getEseeId()));
        } else {
            mBinding.idTv.setText("");
        }

        handleDeviceInfo();
    }

    private void handleDeviceInfo() {
        if (mSetupInfo == null) {
            return;
        }

        // When the helper declines, the type-based image from initView stays.
        if (!AddIotPfDevProductHelper.shouldShowProductDeviceInfo(mSetupInfo.getEseeId())){
            return;
        }

        // Captures the type image before the default icon replaces it, so each failure path can
        // put it back.
        Drawable cacheDrawable = mBinding.deviceIv.getDrawable();
        mBinding.deviceIv.setImageResource(R.mipmap.add_icon_device_default_1);

        //获取设备型号
        AddIotPfDevProductHelper.getProductInfo(mSetupInfo.getEseeId(), 1, new CommonCallBack<DeviceProductCacheInfo>() {

            @Override
            public void onSuccess(DeviceProductCacheInfo data) {
                // The reply may arrive after the screen is gone, and the views must not be touched
                // then.
                if (isDestroyed()) {
                    return;
                }
                if (data != null && data.getDeviceInfo() != null && data.getDeviceInfo().getProduct_info() != null) {

                    // An empty product name keeps the current label text.
                    if(!TextUtils.isEmpty(data.getDeviceInfo().getProduct_info().getProduct_name())){
                        mBinding.deviceTypeNameTv.setText(data.getDeviceInfo().getProduct_info().getProduct_name());
                    }

                    if (TextUtils.isEmpty(data.getDeviceInfo().getProduct_info().getApp_product_img())) {
                        mBinding.deviceIv.setImageDrawable(cacheDrawable);
                    } else {
                        // Shows the default icon while loading and the captured type image if the
                        // load fails.
                        Glide.with(CheckDevPowerOnActivity.this)
                                .load(data.getDeviceInfo().getProduct_info().getApp_product_img())
                                .error(cacheDrawable)
                                .placeholder(R.mipmap.add_icon_device_default_1)
                                .into(mBinding.deviceIv);
                    }
                } else {
                    mBinding.deviceIv.setImageDrawable(cacheDrawable);
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (isDestroyed()) {
                    return;
                }
                mBinding.deviceIv.setImageDrawable(cacheDrawable);
            }

        });
    }

    private void showSearchResult() {
        // Reached both from the timeout and from a scan match.
        mBinding.autoSearchLl.setVisibility(View.GONE);
        mBinding.searchResultLl.setVisibility(View.VISIBLE);
        if (isMatchDevice) {
            mBinding.loadingIv.setVisibility(View.GONE);
            if (mLoadingAnimator != null) {
                mLoadingAnimator.cancel();
                mLoadingAnimator = null;
            }
            mBinding.searchResultTv.setText(getString(R.string.addDevice_retrieved_device));
            mBinding.selectLl.setVisibility(View.GONE);
        } else {
            mBinding.loadingIv.setVisibility(View.VISIBLE);
            // Created only once, so repeated calls don't stack animators; it turns 0 to 360
            // degrees every 3000 ms with no end.
            if (mLoadingAnimator == null) {
                mLoadingAnimator = ObjectAnimator.ofFloat(mBinding.loadingIv, "rotation", 0f, 360f);
                mLoadingAnimator.setDuration(3000L);
                mLoadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                mLoadingAnimator.start();
            }
            mBinding.searchResultTv.setText(getSourceString(R.string.adddevice_Confirm_device_puling_press_reset));
            // The checkbox row appears only in the not-found case, and Next then requires it to be
            // ticked.
            mBinding.selectLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onClickBackIv(View ivTitleClose) {
        // Records the exit click but doesn't upload; the logger is kept.
        recordLogTrackerAndUpload(false, true);
        super.onClickBackIv(ivTitleClose);
    }

    protected void onClickSelect(View view) {
        // The icon is disabled while the shake plays, so taps during the warning are ignored.
        if (mBinding.selectIv.isEnabled()) {
            // The tick state is stored on the row itself, which is what onClickNext reads.
            view.setSelected(!view.isSelected());
            mBinding.selectIv.setImageResource(view.isSelected() ? R.mipmap.cloud_sim_ic_select_box_select : R.mipmap.cloud_sim_ic_select_box_default);
        }
    }

    protected void onClickNext(View view) {
        // Next passes if the row is hidden, ticked, or a device matched; an unticked visible row
        // with no match shakes instead.
        if (mBinding.selectLl.getVisibility() == View.GONE || mBinding.selectLl.isSelected() || isMatchDevice) {
            recordLogTrackerAndUpload(true, false);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_MATCH_DEVICE, isMatchDevice);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            shakeAnimator();
        }
    }

    private void shakeAnimator() {
        // For the length of the shake, the box shows an alarm icon and warning colour; the
        // defaults come back when it ends.
        AnimatorTool.shakeAnimator(mBinding.selectLl, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.selectIv.setImageResource(R.mipmap.cloud_sim_ic_select_box_alarm);
                mBinding.selectTv.setTextColor(getResources().getColor(R.color.src_text_c67));
                mBinding.selectIv.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.selectIv.setImageResource(R.mipmap.cloud_sim_ic_select_box_default);
                mBinding.selectTv.setTextColor(getResources().getColor(R.color.src_text_c1));
                mBinding.selectIv.setEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Unlike the back icon, system back uploads the log before leaving.
        recordLogTrackerAndUpload(true, false);
        super.onBackPressed();
    }

    private void beginLogTracker() {
        if (mLogTracker == null) {
            mLogTracker = new ScanBluetoothSearchLogger();
        }
        mLogTracker.recordPageStartTime();
        mLogTracker.recordSearchStartTime();
    }

    /**
     * isUpload closes the page time, uploads and drops the logger; isExistClick only adds an exit
     * click, and if both are false only the logger's existence is ensured.
     */
    private void recordLogTrackerAndUpload(boolean isUpload, boolean isExistClick) {
        if (mLogTracker == null) {
            mLogTracker = new ScanBluetoothSearchLogger();
        }
        if (isExistClick) {
            mLogTracker.recordExistClick();
        }
        if (isUpload) {
            mLogTracker.recordPageEndTime();
            mLogTracker.upload();
            mLogTracker = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds a page node each time the screen comes to the front.
        AddDeviceTracker.getInstance().buildPageTrackerNode("扫码自动搜索蓝牙");

        // No rescan after a match, for example when returning from the background.
        if (!isMatchDevice) {
            actionBLEScan(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Scanning stops whenever the screen leaves the foreground.
        actionBLEScan(false);
    }

    private void actionBLEScan(boolean isStart) {
        if (isStart) {
            if (mBleScanCallback == null) {
                //扫描蓝牙监听
                mBleScanCallback = new BLEScanController.OnScanCallback() {
                    @Override
                    public void scanFailed(int error) {
                    }

                    @Override
                    public void scanResult(BLEScanController.ScanInfo scanInfo) {
                        // Results are ignored without setup info, and also after a match so the
                        // match handling runs once.
                        if (scanInfo == null || mSetupInfo == null) {
                            return;
                        }
                        if (isMatchDevice) {
                            return;
                        }
                        // An exact id match is tried first.
                        isMatchDevice = mSetupInfo.getEseeId() != null && mSetupInfo.getEseeId().equals(scanInfo.getDeviceId());
                        if (!isMatchDevice) {
                            String realDeviceId = null;
                            if (scanInfo.getDeviceId() != null){
                                // For masked ids the asterisks are removed and the rest is matched
                                // as a suffix: "**34" becomes "34", which matches a setup id of
                                // "1234"; an id without "*" gets no suffix test.
                                if (scanInfo.getDeviceId().contains("*")){
                                    realDeviceId = scanInfo.getDeviceId().replaceAll("\\*","");
                                }else {
                                    realDeviceId = null;
                                }
                            }
                            if (realDeviceId !=null){
                                isMatchDevice = mSetupInfo.getEseeId()!=null && mSetupInfo.getEseeId().endsWith(realDeviceId);
                            }
                        }

                        if (isMatchDevice) {
                            // Scanning stops before the result is shown; success and end time are
                            // logged only if the logger hasn't already been uploaded.
                            actionBLEScan(false);
                            showSearchResult();
                            if (mLogTracker != null) {
                                mLogTracker.recordSearch(true);
                                mLogTracker.recordSearchEndTime();
                            }
                        }
                    }
                };
            }
            BLEScanController.getInstance(CheckDevPowerOnActivity.this).startScan(mBleScanCallback);
        } else {
            BLEScanController.getInstance(CheckDevPowerOnActivity.this).stopScan();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes the pending timeout so showSearchResult can't run on a destroyed screen.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Releases the shared scan controller and drops the callback so it can't be reused.
        BLEScanController.getInstance(CheckDevPowerOnActivity.this).release();
        mBleScanCallback = null;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c56);
    }
}

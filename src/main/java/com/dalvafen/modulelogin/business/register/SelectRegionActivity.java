/*
 * Shows a region list fragment and either hands the chosen region back to the caller or forwards
 * it, with the incoming extras, to the security-auth screen. When not opened for a plain
 * selection, it tries to preselect the user's country from location. One dialog asks for location
 * permission and a second sends the user to the system location settings. Once both permission and
 * GPS are on, getCurrentRegion asks RegionManager for a country code and pushes it into the
 * fragment. Permission outcomes are cached in HabitCache so that refused prompts are not raised
 * again. The public methods let other code toggle the next button and switch between the content
 * and no-network panes.
 */
package com.dalvafen.modulelogin.business.register;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.dalvafen.http.pojo.user.RegionListBean;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.databinding.ActivitySelectRegionBinding;
import com.dalvafen.modulelogin.util.RegionManager;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.permission.dialog.X35OpenFunctionDialog;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.GPSUtil;
import com.bravora.commonutils.utils.PermissionDetector;
import com.bravora.commonutils.utils.PermissionManager;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 选择区域
 */
public class SelectRegionActivity extends BaseActivity {

    private ActivitySelectRegionBinding mBinding;
    private RegionListFragment mRegionFragment;
    /**
     * Read once in initData. When true, the next button returns a result instead of navigating,
     * and no location step is started from initData or onResume.
     */
    private boolean mIsFromSelect = false;    //是否是从选择国家界面进入的

    public static final String EXTRA_IS_SELECT = "extra_is_select";

    public static final String EXTRA_REGION_CODE = "extra_region_code";
    public static final String EXTRA_REGION_BEAN = "extra_region_bean";

    //定位相关
    private boolean mHasCheckLocation = false;
    /**
     * Created only when GPS was found off, together with mLocationListener; onDestroy removes the
     * listener only when both are non-null.
     */
    private GPSUtil mGPSUtil;
    private PermissionDetector mPermissionDetector;
    private GPSUtil.GpsListener mLocationListener;

    /**
     * Both dialogs are built lazily on first show and then reused; their texts are reapplied on
     * every show.
     */
    private X35OpenFunctionDialog mRequestLocationDialog;
    private X35OpenFunctionDialog mOpenLocationDialog;


    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c93);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySelectRegionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBar();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.src_c93));
        initView();
        initData();
    }

    private void initView() {
        ViewUtil.fixBackRtlLayout(mBinding.commonTitleBackIv);
        mBinding.commonTitleBackIv.setOnClickListener(view -> onBackPressed());

        mBinding.nextTv.setOnClickListener(view -> {
            // Stays null if the fragment is missing or has nothing selected, and null is passed on
            // as is in both branches.
            RegionListBean.RegionBean selectedRegion = null;
            if (mRegionFragment != null) {
                selectedRegion = mRegionFragment.getSelectedRegion();
            }
            if (mIsFromSelect) {
                Intent data = new Intent();
                data.putExtra(EXTRA_REGION_BEAN, selectedRegion);
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                // Reuses the extras this screen was started with, so the next screen gets them
                // plus the region. CLEAR_TOP drops any activities above an existing instance of
                // that screen.
                Bundle bundle = getIntent().getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putSerializable(EXTRA_REGION_BEAN, selectedRegion);

                RouterUtil.build("/ModuleLogin/RegisterSecurityAuthActivity")
                        .with(bundle)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation(this);
            }
        });
    }

    private void initData() {
        mIsFromSelect = getIntent().getBooleanExtra(EXTRA_IS_SELECT, false);
        String regionCode = getIntent().getStringExtra(EXTRA_REGION_CODE);
        mRegionFragment = RegionListFragment.newInstance();
        mRegionFragment.setCountryCode(regionCode);
        // The region code may be null when the caller did not send EXTRA_REGION_CODE. It is set
        // before the fragment is attached, and a later location result overrides it through the
        // same setter.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_region_list, mRegionFragment).commit();
        if (!mIsFromSelect) {
            //先请求定位权限
            initLocationPermission();
        }
    }

    private void initLocationPermission() {
        mPermissionDetector = new PermissionDetector();
        mPermissionDetector.setDetectListener(new PermissionDetector.DetectListener() {

            // Every callback ignores request codes other than 102, the code used in
            // showRequestLocationDialog and matched in onRequestPermissionsResult.
            @Override
            public void onNoRemind(int requestCode) {
                if (102 == requestCode) {
                    HabitCache.cacheLocationPermissionNotTip();
                }
            }

            @Override
            public void onAgree(int requestCode) {
                if (102 == requestCode) {
                    HabitCache.clearLocationPermissionNotTip();
                    if (!GPSUtil.isEnabled(SelectRegionActivity.this)) {
                        initLocationListener();
                        showOpenLocationDialog();
                    }
                }
            }

            @Override
            public void onReject(int requestCode) {
                // A rejection is always cached as forbidden. When the system will no longer show a
                // rationale, the no-remind flag is cached as well.
                if (102 == requestCode) {
                    HabitCache.cacheForbiddenLocationPermission();
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        HabitCache.cacheLocationPermissionNotTip();
                    }
                }
            }
        });

        // Either cached flag stops the prompts for good. onResume can still find the region later
        // if permission and GPS were enabled outside this screen.
        if (HabitCache.isLocationPermissionNotTip() || HabitCache.isForbiddenLocationPermission()) {
            return;
        }

        // Three cases: no permission shows the request dialog; permission without GPS starts
        // listening and shows the settings dialog; with both present the lookup runs now.
        if (!PermissionUtil.isHasLocationPermission(this)) {
            showRequestLocationDialog();
        } else if (!GPSUtil.isEnabled(this)) {
            initLocationListener();
            showOpenLocationDialog();
        } else {
            getCurrentRegion();
        }
    }

    private void initLocationListener() {
        //位置修改 重新选择
        mLocationListener = this::getCurrentRegion;
        mGPSUtil = new GPSUtil(this);
        mGPSUtil.addGpsListener(mLocationListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after returning from the permission prompt or the location settings screen,
        // which is how a newly granted state gets picked up.
        if (!mIsFromSelect) {
            getCurrentRegion();
        }
    }

    private void getCurrentRegion() {
        // mHasCheckLocation is set only after both checks pass, so calls made without permission
        // or GPS can be retried. After one lookup starts, later calls return early for the life of
        // this activity, and an error does not reset the flag.
        if (!PermissionUtil.isHasLocationPermission(this) || !GPSUtil.isEnabled(this)) {
            return;
        }
        if (mHasCheckLocation) {
            return;
        }

        mHasCheckLocation = true;
        RegionManager.checkLocation(this, new RegionManager.OnGetLocationInfoListener() {
            @Override
            public void onSuccess(String countryCode) {
                // Posts to the main thread so the fragment is updated there, whichever thread
                // RegionManager calls back on.
                runOnUiThread(() -> {
                    if (mRegionFragment != null) {
                        mRegionFragment.setCountryCode(countryCode);
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    public void setConfirmBtnEnable(boolean isEnable) {
        // The half alpha is only visual; setEnabled is what blocks clicks on the next button.
        mBinding.nextTv.setAlpha(isEnable ? 1 : 0.5f);
        mBinding.nextTv.setEnabled(isEnable);
    }

    /**
     * 显示网络异常界面
     */
    public void showNetworkErrorView() {
        mBinding.llContent.setVisibility(View.GONE);
        mBinding.llNoNetwork.setVisibility(View.VISIBLE);
        // The click listener is replaced each time this runs. Reload restores the content pane
        // first and then asks the fragment to fetch the list again.
        mBinding.reloadBtn.setOnClickListener(view -> {
            mBinding.llNoNetwork.setVisibility(View.GONE);
            mBinding.llContent.setVisibility(View.VISIBLE);
            if (mRegionFragment != null) {
                mRegionFragment.getRegionList();
            }
        });
    }

    /**
     * 显示内容界面
     */
    public void showContentView() {
        mBinding.llContent.setVisibility(View.VISIBLE);
        mBinding.llNoNetwork.setVisibility(View.GONE);
    }

    /**
     * 显示请求应用定位权限对话框
     */
    private void showRequestLocationDialog() {
        if (mRequestLocationDialog == null) {
            // The confirm handler relies on mPermissionDetector, which initLocationPermission
            // creates before this dialog can be shown.
            mRequestLocationDialog = new X35OpenFunctionDialog(this);
            mRequestLocationDialog.setClickListener(new X35OpenFunctionDialog.ClickListener() {

                @Override
                public void cancel() {
                    hideRequestLocationDialog();
                }

                @Override
                public void confirm() {
                    hideRequestLocationDialog();
                    // Launches the system request with code 102 and then tells the detector to
                    // expect that code. The result comes back through onRequestPermissionsResult.
                    requestPermissions(PermissionManager.PERMISSION_LOCATION, 102);
                    mPermissionDetector.requestPermission(102);
                }
            });
        }
        // show() runs before the texts are set, so a dialog that is already open simply gets its
        // texts refreshed.
        if (!mRequestLocationDialog.isShowing()) {
            mRequestLocationDialog.show();
        }
        mRequestLocationDialog.setTitle(getSourceString(SrcStringManager.SRC_add_open_location_permission));
        mRequestLocationDialog.setContent(getSourceString(R.string.register_enable_location_permission_dialog));
        mRequestLocationDialog.setFunctionIcon(R.mipmap.permission_ic_location);
        mRequestLocationDialog.setRightNormal(getSourceString(SrcStringManager.SRC_open));
    }

    private void hideRequestLocationDialog() {
        if (mRequestLocationDialog != null && mRequestLocationDialog.isShowing()) {
            mRequestLocationDialog.dismiss();
        }
    }

    /**
     * 显示打开定位对话框
     */
    private void showOpenLocationDialog() {
        if (mOpenLocationDialog == null) {
            mOpenLocationDialog = new X35OpenFunctionDialog(this);
            mOpenLocationDialog.setClickListener(new X35OpenFunctionDialog.ClickListener() {

                @Override
                public void cancel() {
                    hideOpenLocationDialog();
                }

                @Override
                public void confirm() {
                    hideOpenLocationDialog();
                    // No result is awaited from the settings screen; the new GPS state is picked
                    // up by onResume or the GPS listener.
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(locationIntent);
                }
            });
        }
        if (!mOpenLocationDialog.isShowing()) {
            mOpenLocationDialog.show();
        }
        mOpenLocationDialog.setTitle(getSourceString(SrcStringManager.SRC_add_open_positioning));
        mOpenLocationDialog.setContent(getSourceString(SrcStringManager.SRC_add_location_turned_off), getSourceString(R.string.register_enable_location_permission_dialog));
        mOpenLocationDialog.setFunctionIcon(R.mipmap.permission_ic_location);
        mOpenLocationDialog.setRightNormal(getSourceString(SrcStringManager.SRC_open));
    }

    private void hideOpenLocationDialog() {
        if (mOpenLocationDialog != null && mOpenLocationDialog.isShowing()) {
            mOpenLocationDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, a missing detector or any other request code goes to the
        // superclass, so the detector only sees complete results for 102.
        if (mPermissionDetector != null && (grantResults.length > 0) &&
                102 == requestCode) {
            mPermissionDetector.onRequestPermissionsResult(requestCode, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the listener is removed here; the dialogs are dismissed and dropped so no window
        // outlives the activity.
        if (mGPSUtil != null && mLocationListener != null) {
            mGPSUtil.removeGpsListener();
            mGPSUtil = null;
            mLocationListener = null;
        }
        if (mRequestLocationDialog != null) {
            if (mRequestLocationDialog.isShowing()) {
                mRequestLocationDialog.dismiss();
            }
            mRequestLocationDialog = null;
        }

        if (mOpenLocationDialog != null) {
            if (mOpenLocationDialog.isShowing()) {
                mOpenLocationDialog.dismiss();
            }
            mOpenLocationDialog = null;
        }
    }
}

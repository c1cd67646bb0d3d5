/*
 * Lets the user pick a new country or region from a hosted RegionListFragment and returns its ISO
 * code to the caller. The caller passes the current code and the number of edits left as extras;
 * confirming returns RESULT_OK with the new code only when the choice differs from the current
 * one. Public methods let the hosted list enable or dim the confirm button and switch between the
 * list and a no-network view whose reload button asks the fragment to fetch the list again.
 */
package com.dalvafen.modulelogin.business.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvafen.http.pojo.user.RegionListBean;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.databinding.ActivityEditRegionBinding;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.commonutils.weight.JAToast2;

public class EditRegionActivity extends BaseActivity {

    /**
     * Used both ways: the caller's current code comes in under this key and the newly chosen code
     * goes back under it.
     */
    public static final String EXTRA_REGION_CODE = "extra_region_code";
    public static final String EXTRA_EDIT_REGION_TIME = "extra_region_time";

    private ActivityEditRegionBinding mBinding;

    private RegionListFragment mRegionFragment;

    /**
     * 当前用户使用的国家列表code
     */
    private String mRegionCode;

    /**
     * 可编辑的次数
     */
    private int mEditRegionTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityEditRegionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBar();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.src_c93));
        initView();
        initData();
    }

    private void initView() {
        ViewUtil.fixBackRtlLayout(mBinding.commonTitleBackIv);
        mBinding.commonTitleBackIv.setOnClickListener((v) -> onBackPressed());
        mBinding.confirmTv.setOnClickListener(v -> {
            // A remaining count of zero, which is also the default when the extra is missing,
            // blocks any change: a toast is shown and the screen stays open.
            if (mEditRegionTime <= 0) {
                JAToast2.makeText(this, getString(R.string.me_region_select_not_update_current)).show();
                return;
            }
            RegionListBean.RegionBean selectedRegion = mRegionFragment != null ? mRegionFragment.getSelectedRegion() : null;
            // Example: current "US"; choosing "DE" returns "DE" with RESULT_OK, while choosing
            // "US" or nothing closes without setting a result, so the caller gets RESULT_CANCELED.
            if (selectedRegion != null && !selectedRegion.getIsoCountryCode().equals(mRegionCode)) {
                Intent data = new Intent();
                data.putExtra(EXTRA_REGION_CODE, selectedRegion.getIsoCountryCode());
                setResult(RESULT_OK, data);
            }
            finish();
        });
    }

    private void initData() {
        mRegionCode = getIntent().getStringExtra(EXTRA_REGION_CODE);
        mEditRegionTime = getIntent().getIntExtra(EXTRA_EDIT_REGION_TIME, 0);
        // The remaining count is turned into a string for the tips format.
        mBinding.remindText2.setText(String.format(getString(R.string.me_region_select_tips_2), mEditRegionTime + ""));
        mRegionFragment = RegionListFragment.newInstance();
        // The fragment receives the current code before the transaction attaches it to the list
        // container.
        mRegionFragment.setCountryCode(mRegionCode);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_region_list, mRegionFragment).commit();
    }

    public void setConfirmBtnEnable(boolean enable) {
        // A disabled confirm button is shown at half opacity.
        mBinding.confirmTv.setAlpha(enable ? 1 : 0.5f);
        mBinding.confirmTv.setEnabled(enable);
    }

    public void showNetworkErrorView() {
        // The title is cleared while the error view shows; showContentView puts it back.
        mBinding.commonTitleTv.setText("");
        mBinding.llContent.setVisibility(View.GONE);
        mBinding.llNoNetwork.setVisibility(View.VISIBLE);
        // Reload switches back to the list first and then asks the fragment to fetch regions
        // again; the listener is set again on each call.
        mBinding.reloadBtn.setOnClickListener(v -> {
            showContentView();
            if (mRegionFragment != null) {
                mRegionFragment.getRegionList();
            }
        });
    }

    public void showContentView() {
        mBinding.commonTitleTv.setText(R.string.register_select_country_region);
        mBinding.llContent.setVisibility(View.VISIBLE);
        mBinding.llNoNetwork.setVisibility(View.GONE);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c93);
    }
}

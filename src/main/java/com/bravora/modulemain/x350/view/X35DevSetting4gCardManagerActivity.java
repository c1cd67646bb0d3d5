/*
 * Shows a 4G card's number, status, plan and data use for the device named by the uid extra. On
 * open it reads the LTE data from the device in a session, then asks for the traffic figures. The
 * refresh button repeats that query with force set. Each step ends by hiding the loading dialog
 * and redrawing every field from the device's LTE object.
 */
package com.bravora.modulemain.x350.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.modulemain.R;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 4G卡管理: 卡号, 卡状态, 套餐与流量(服务器查询)
 */
public class X35DevSetting4gCardManagerActivity extends CommonActivity {

    private DeviceWrapper mWrapper;
    private X35LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        // Without a device or its LTE object there is nothing to show, so the screen closes before
        // any layout is set.
        if (mWrapper == null || mWrapper.getLTE() == null) {
            finish();
            return;
        }
        setContentView(R.layout.x35_main_activity_dev_setting_4g_card);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.refresh_tv).setOnClickListener(v -> queryTraffic(true));
        mLoadingDialog = new X35LoadingDialog(this);
        mLoadingDialog.show();
        mWrapper.getDevice().getOptions().newGetSession().usePassword().closeAfterFinish().appendLTE()
                .addListener((device, resultCode, errorCode, requestCode) -> {
                    mLoadingDialog.dismiss();
                    showCard();
                    queryTraffic(false);
                }).commit();
    }

    private void queryTraffic(boolean force) {
        mLoadingDialog.show();
        // The callback is moved to the UI thread before it touches any view.
        mWrapper.getLTE().checkMobileTraffic((connectKey, resultCode, channel) -> runOnUiThread(() -> {
            mLoadingDialog.dismiss();
            showCard();
        }), force);
    }

    private void showCard() {
        LTEAPI lte = mWrapper.getLTE();
        // An empty ICCID or plan name shows as "--". A card status of 1 reads as active and any
        // other value as inactive.
        String iccid = lte.getICCID();
        ((TextView) findViewById(R.id.iccid_tv)).setText(getString(R.string.setting_4g_iccid, TextUtils.isEmpty(iccid) ? "--" : iccid));
        ((TextView) findViewById(R.id.card_state_tv)).setText(getString(R.string.setting_4g_card_state,
                getString(lte.getCardStatus() == 1 ? R.string.setting_4g_card_active : R.string.setting_4g_card_inactive)));
        // A negative used amount is shown as 0, while the total is shown as given.
        String name = lte.getPackageName();
        ((TextView) findViewById(R.id.package_tv)).setText(getString(R.string.setting_4g_package, TextUtils.isEmpty(name) ? "--" : name));
        ((TextView) findViewById(R.id.flow_tv)).setText(getString(R.string.setting_4g_flow, Math.max(0f, lte.getUsedFlow()), lte.getAllFlow()));
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        super.onDestroy();
    }
}

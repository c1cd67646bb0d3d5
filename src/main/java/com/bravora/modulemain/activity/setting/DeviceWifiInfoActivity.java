package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 设备 Wi-Fi 信息: 当前连接的 Wi-Fi 与信号, 修改设备要连接的 Wi-Fi
 */
public class DeviceWifiInfoActivity extends CommonActivity {

    private DeviceWrapper mWrapper;
    private EditText mSSidEdt;
    private EditText mPwdEdt;
    private X35LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        if (mWrapper == null) {
            finish();
            return;
        }
        setContentView(R.layout.main_activity_device_wifi_info);
        mSSidEdt = findViewById(R.id.wifi_info_ssid_edit);
        mPwdEdt = findViewById(R.id.wifi_info_pwd_edit);
        mLoadingDialog = new X35LoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.common_title_right_fl).setOnClickListener(v -> onClickNext());
        mLoadingDialog.show();
        mWrapper.getDevice().getOptions().newGetSession().usePassword().closeAfterFinish().appendWirelessManager()
                .addListener((device, resultCode, errorCode, requestCode) -> {
                    mLoadingDialog.dismiss();
                    showWifi();
                }).commit();
    }

    private void showWifi() {
        Options options = mWrapper.getDevice().getOptions();
        String ssid = options.getWirelessSSID();
        ((TextView) findViewById(R.id.wifi_info_ssid_select_tv)).setText(getString(R.string.setting_wifi_current, TextUtils.isEmpty(ssid) ? "--" : ssid));
        Integer signal = options.getWirelessSignal();
        ((TextView) findViewById(R.id.wifi_info_signal_tv)).setText(getString(R.string.setting_wifi_signal,
                signal == null ? "--" : SettingUtil.getDeviceSignal(this, signal)));
        if (mSSidEdt.getText().length() == 0 && ssid != null) {
            mSSidEdt.setText(ssid);
        }
    }

    private void onClickNext() {
        String ssid = mSSidEdt.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            Toast.makeText(this, R.string.setting_wifi_ssid_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        mLoadingDialog.show();
        mWrapper.getDevice().getOptions().newSetSession().usePassword().closeAfterFinish()
                .modifyWifi(ssid, mPwdEdt.getText().toString(), null)
                .addListener((device, resultCode, errorCode, requestCode) -> {
                    mLoadingDialog.dismiss();
                    if (resultCode == 0) {
                        finish();
                    } else {
                        Toast.makeText(this, SrcStringManager.SRC_devicesetting_setup_fail, Toast.LENGTH_SHORT).show();
                    }
                }).commit();
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        super.onDestroy();
    }
}

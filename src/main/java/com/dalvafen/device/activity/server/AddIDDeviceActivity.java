/*
 * Adds an online device by its ID. The form has three inputs prefilled from scan extras or the
 * incoming setup info. The ID is checked before the setup info is passed on to naming.
 */
package com.dalvafen.device.activity.server;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.router.RouterUtil;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.X35DeviceNameActivity;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.pojo.DeviceSetupInfo;

/**
 * 按设备 ID 添加已联网的设备（4G、有线、套装录像机或扫到的多通道设备），下一步进入设备命名
 */
public class AddIDDeviceActivity extends AddIPDeviceActivity {

    /**
     * These indices match the order of the addItem calls in initItems, so reordering those calls
     * breaks them.
     */
    private static final int ITEM_ID = 0;
    private static final int ITEM_ID_USER = 1;
    private static final int ITEM_ID_PWD = 2;

    TextView mOtherTv;

    @Override
    protected String getTitleText() {
        return getString(R.string.device_id_add_title);
    }

    @Override
    protected void initItems() {
        DeviceSetupInfo info = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        String id = getIntent().getStringExtra("key_content_data");
        // Uses the setup info's ID only when no scanned ID was passed.
        if (TextUtils.isEmpty(id) && info != null) {
            id = info.getEseeId();
        }
        String user = getIntent().getStringExtra("key_content_user");
        addItem(R.string.device_id_add_hint, id == null ? "" : id, false);
        // Defaults the user to "admin" and the password to empty, like the scan confirmation page.
        addItem(R.string.device_user_hint, TextUtils.isEmpty(user) ? "admin" : user, false);
        String pwd = getIntent().getStringExtra("key_code_pwd");
        addItem(R.string.device_password_hint, pwd == null ? "" : pwd, true);
        mOtherTv.setText(R.string.device_add_other_way);
        mOtherTv.setVisibility(View.VISIBLE);
    }

    @Override
    void onCompleteClicked() {
        String id = getItem(ITEM_ID);
        // Accepts 6 to 20 ASCII letters or digits only; "AB12" is too short and "AB-123" has a
        // symbol, so both show a toast and stay.
        if (!id.matches("[0-9A-Za-z]{6,20}")) {
            showToast(R.string.device_id_invalid);
            return;
        }
        DeviceSetupInfo info = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        if (info == null) {
            // A fresh setup info gets one channel; a passed one keeps its channel count.
            info = new DeviceSetupInfo();
            info.setChannelCount(1);
        }
        info.setEseeId(id);
        info.setType(DeviceSetupType.ID);
        info.setDeviceUser(getItem(ITEM_ID_USER));
        info.setDevicePassword(getItem(ITEM_ID_PWD));
        // The incoming extra overrides the setup info's own value, and both are passed forward so
        // the next page sees the same value.
        int from = getIntent().getIntExtra("add_device_way_from", info.getAddDeviceWayFrom());
        info.setAddDeviceWayFrom(from);
        Intent intent = new Intent(this, X35DeviceNameActivity.class);
        intent.putExtra("INTENT_SETUP_INFO", info);
        intent.putExtra("add_device_way_from", from);
        // This page stays open, so back returns to the form.
        startActivity(intent);
    }

    void onOtherClicked() {
        // Switches to the scan flow, marks the source as 2 and closes this form.
        RouterUtil.build("/ModuleDevice/SmartScanActivity").withInt("add_device_way_from", 2).navigation(this);
        finish();
    }
}

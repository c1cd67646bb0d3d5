/*
 * Collects the carrier APN name, user and password in three inputs added at runtime, then opens
 * the pairing QR code step with them as a JSON string extra. The APN name is required; user and
 * password may be empty.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入运营商 APN，生成配网二维码时一起发给设备
 */
public class X35ConfigAPNActivity extends SimpleStepActivity {

    private EditText mApnEt;
    private EditText mUserEt;
    private EditText mPwdEt;

    @Override
    protected int getTitleRes() {
        return R.string.device_apn_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_apn_content);
        mApnEt = addInput(R.string.device_apn_name, null, false);
        mUserEt = addInput(R.string.device_apn_user, null, false);
        mPwdEt = addInput(R.string.device_apn_password, null, true);
    }

    @Override
    protected void onNext() {
        String apn = mApnEt.getText().toString().trim();
        // An empty or blank APN name focuses its field and keeps the user on this page.
        if (TextUtils.isEmpty(apn)) {
            mApnEt.requestFocus();
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("apn", apn);
            json.put("user", mUserEt.getText().toString().trim());
            // The password is kept untrimmed, unlike the other two fields, so leading or trailing
            // spaces are sent as typed.
            json.put("pwd", mPwdEt.getText().toString());
        } catch (JSONException ignored) {
        }
        // Opened with an explicit intent so the apn_info extra can be added; the QR page reads it
        // when it builds its content.
        Intent intent = new Intent(this, X35QrPairCodeActivity.class);
        intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
        intent.putExtra("apn_info", json.toString());
        startActivity(intent);
    }
}

/*
 * Shows the cached account data and manages the e-mail that alarms are sent to, through
 * EmailAlarmMode callbacks that report a code, a value and a message. refreshEmailAlarm reads the
 * bound address into mAlarmEmail and, when one is bound, the on/off state; onClickEmailAlarm then
 * offers unbinding for a bound address or an input dialog leading to bindEmail. Code 200 counts as
 * success throughout, and any other code shows the message as a toast. Region changes come back
 * through onActivityResult and update both the cache and the screen.
 */
package com.bradelor.moduleperson.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.databinding.PersonActivityPersonalInformationBinding;
import com.bradelor.moduleperson.pojo.EmailAlarmMode;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.modulelogin.business.register.EditRegionActivity;

/**
 * 个人信息: the account (name, mobile to bind, region to change), the e-mail that alarms are sent
 * to (bind with a code, unbind, switch on/off) and the way to the login history.
 */
public class PersonalInformationActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the region page's answer.
     */
    private static final int REQUEST_EDIT_REGION = 1;
    /**
     * Region edits offered on the region page; nothing in the app keeps a remaining count.
     */
    private static final int REGION_EDIT_TIMES = 1;

    private PersonActivityPersonalInformationBinding mBinding;
    private EmailAlarmMode mEmailAlarmMode;
    /**
     * Address from the last successful refresh; null or empty means none is bound and decides
     * which dialog a tap opens.
     */
    private String mAlarmEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = PersonActivityPersonalInformationBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        bindBack();
        mEmailAlarmMode = new EmailAlarmMode(this);
        // initView fills the rows from UserCache first; refreshEmailAlarm then asks the server for
        // the e-mail state.
        initView();
        refreshEmailAlarm();
    }

    private void initView() {
        ((TextView) findViewById(R.id.common_title_tv)).setText(R.string.person_personal_information);
        UserCache cache = UserCache.getInstance();
        mBinding.titleBaseInfoTv.setText(R.string.person_base_info);
        mBinding.titleAccountTv.setText(R.string.account);
        mBinding.accountTv.setText(cache.getUserName());
        mBinding.titleMobileTv.setText(R.string.person_mobile);
        mBinding.mobileTv.setText(cache.getBindMobile());
        mBinding.titleRegionTv.setText(R.string.person_region);
        mBinding.regionTv.setText(cache.getRegionCode());
        mBinding.titleEmailTv.setText(R.string.person_email_alarm);
        mBinding.titleLoginLogTv.setText(R.string.person_login_record);
        // Rows of sign-in SDKs and pages this app does not have.
        for (View row : new View[]{mBinding.qrcodeLl, mBinding.qrcodeLine, mBinding.wechatLl, mBinding.wechatLine,
                mBinding.lineLl, mBinding.lineLine, mBinding.lineLoginLl, mBinding.linealarmLl, mBinding.linealarmLine,
                mBinding.modifyPasswordLl, mBinding.layoutAiVoice, mBinding.aiVoiceLine, mBinding.personOtherSettingLl}) {
            row.setVisibility(View.GONE);
        }
        mBinding.mobileLl.setOnClickListener(v ->
                Router.build("com.dalvafen.modulelogin.business.bind.BindPhoneSecurityAuthActivity").go(this));
        // The current region code and the allowed number of edits go to the region page; its
        // answer returns under REQUEST_EDIT_REGION.
        mBinding.regionLl.setOnClickListener(v -> startActivityForResult(new Intent(this, EditRegionActivity.class)
                .putExtra(EditRegionActivity.EXTRA_REGION_CODE, cache.getRegionCode())
                .putExtra(EditRegionActivity.EXTRA_EDIT_REGION_TIME, REGION_EDIT_TIMES), REQUEST_EDIT_REGION));
        mBinding.mailLl.setOnClickListener(v -> onClickEmailAlarm());
        // The checkbox has already toggled when the click arrives, so its new state is what gets
        // sent.
        mBinding.settingItemCb.setOnClickListener(v -> setEmailAlarmEnable(mBinding.settingItemCb.isChecked()));
        mBinding.loginRecordLl.setOnClickListener(v -> startActivity(new Intent(this, LoginRecordActivity.class)));
    }

    /**
     * The region page returns the new region's code only when it changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing intent leaves the cache and the screen unchanged.
        if (requestCode == REQUEST_EDIT_REGION && resultCode == RESULT_OK && data != null) {
            String regionCode = data.getStringExtra(EditRegionActivity.EXTRA_REGION_CODE);
            UserCache.getInstance().setRegionCode(regionCode);
            mBinding.regionTv.setText(regionCode);
        }
    }

    private void refreshEmailAlarm() {
        // The answer is moved to the UI thread before any view is touched.
        mEmailAlarmMode.getBoundEmail((code, email, msg) -> runOnUiThread(() -> {
            // A failed lookup keeps the shown address and mAlarmEmail as they were.
            if (code != 200) {
                showToast(msg);
                return;
            }
            mAlarmEmail = email;
            boolean bound = !TextUtils.isEmpty(email);
            mBinding.mailTv.setText(bound ? email : getString(R.string.person_email_unbound));
            // The switch row is visible only while an address is bound.
            mBinding.mailView.setVisibility(bound ? View.VISIBLE : View.GONE);
            if (bound) {
                // Only a 200 answer sets the checkbox; otherwise it keeps its current state.
                mEmailAlarmMode.isEnable((c, enable, m) -> {
                    if (c == 200) {
                        mBinding.settingItemCb.setChecked(enable);
                    }
                });
            }
        }));
    }

    private void onClickEmailAlarm() {
        // A bound address offers unbinding; after a successful unbind the refresh shows the
        // unbound text and hides the switch row.
        if (!TextUtils.isEmpty(mAlarmEmail)) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.person_unbind_email, mAlarmEmail))
                    .setNegativeButton(SrcStringManager.SRC_cancel, null)
                    .setPositiveButton(SrcStringManager.SRC_confirm, (d, w) -> mEmailAlarmMode.unbindEmail((code, r, msg) -> {
                        if (code == 200) {
                            runOnUiThread(this::refreshEmailAlarm);
                        } else {
                            showToast(msg);
                        }
                    }))
                    .show();
            return;
        }
        EditText input = new EditText(this);
        input.setId(R.id.person_email_edt);
        input.setHint(R.string.person_email_hint);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The entered text is trimmed before bindEmail validates it.
        new AlertDialog.Builder(this)
                .setTitle(R.string.person_email_alarm)
                .setView(input)
                .setNegativeButton(SrcStringManager.SRC_cancel, null)
                .setPositiveButton(SrcStringManager.SRC_confirm, (d, w) -> bindEmail(input.getText().toString().trim()))
                .show();
    }

    /**
     * Sends the code to the address, then binds it.
     */
    void bindEmail(String email) {
        // An invalid address stops here with a toast and no request.
        if (!mEmailAlarmMode.isEmailFormat(email)) {
            showToast(getString(SrcStringManager.SRC_person_email_address_format_error));
            return;
        }
        // The loading indicator stays until the bind request answers, or until the code request
        // fails.
        showLoading();
        mEmailAlarmMode.postVerifyCode(email, (code, r, msg) -> {
            if (code != 200) {
                runOnUiThread(() -> {
                    dismissLoading();
                    showToast(msg);
                });
                return;
            }
            // Binding is requested only after the code request returned 200.
            mEmailAlarmMode.bindEmail(email, (c, result, m) -> runOnUiThread(() -> {
                dismissLoading();
                if (c == 200) {
                    refreshEmailAlarm();
                } else {
                    showToast(m);
                }
            }));
        });
    }

    void setEmailAlarmEnable(boolean enable) {
        mEmailAlarmMode.setEnable(enable, (code, r, msg) -> runOnUiThread(() -> {
            if (code != 200) {
                // On failure the checkbox is set back, undoing the user's toggle.
                mBinding.settingItemCb.setChecked(!enable);
                showToast(msg);
            }
        }));
    }

    private void showToast(String msg) {
        // An empty or null message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}

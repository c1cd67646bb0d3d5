/*
 * Registration step of the shared security-auth page. It shows the protocol agreement, requests
 * registration codes as action type 0, and turns an account-already-exists error into a dialog
 * offering login. It also records this page for the exit log and uploads that log when the page is
 * destroyed.
 */
package com.dalvafen.modulelogin.business.register;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.security.SecurityAuthActivity;
import com.bravora.commonutils.utils.ANSPageTitleTool;

/**
 * 注册-安全认证：输入手机号/邮箱并同意协议，获取注册验证码（地区由 SelectRegionActivity 带入）
 */
public class RegisterSecurityAuthActivity extends SecurityAuthActivity<RegisterViewModel> {
    /**
     * Ack code from the verify-code request meaning the account is already registered.
     */
    private static final int USER_EXISTS = 3004;

    @Override
    protected void initView() {
        super.initView();
        mProtocolGroup.setVisibility(View.VISIBLE);
        // Runs the handler once so the OK button's dimming matches the checkbox state at start.
        onProtocolCheckedChanged(mProtocolCb, mProtocolCb.isChecked());
    }

    @Override
    protected void initData() {
        super.initData();
        ANSPageTitleTool.getInstance().addPageByObjName(this);
    }

    @Override
    protected RegisterViewModel initViewModel() {
        return new ViewModelProvider(this).get(RegisterViewModel.class);
    }

    @Override
    protected int titleStringId() {
        return R.string.login_register;
    }

    @Override
    protected int editLabelStringId() {
        return R.string.account;
    }

    @Override
    protected int hintStringId() {
        return R.string.login_enter_phone_email;
    }

    @Override
    protected int actionType() {
        return 0;
    }

    @Override
    protected void onVerifyCodeError(int errorCode) {
        if (errorCode == USER_EXISTS) {
            // An account without "@" is treated as a phone number, and one with "@" as an email.
            showAccountExistDialog(!getAccount().contains("@"));
        } else {
            super.onVerifyCodeError(errorCode);
        }
    }

    @Override
    protected void onDestroy() {
        // The log is uploaded before the base teardown runs.
        uploadAnsExitLog();
        super.onDestroy();
    }
}

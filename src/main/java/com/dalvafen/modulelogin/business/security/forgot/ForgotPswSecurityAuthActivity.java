/*
 * Sets up the shared security-authentication screen for the forgot-password flow. It supplies its
 * own view model, title, field label and hint strings, and action type 1. It prefills the account
 * field from the user_name extra when that extra is present. Page-title registration runs after
 * the base data setup, and the exit log is uploaded before the base teardown.
 */
package com.dalvafen.modulelogin.business.security.forgot;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.security.SecurityAuthActivity;
import com.bravora.commonutils.utils.ANSPageTitleTool;

/**
 * 忘记密码-安全认证
 */
public class ForgotPswSecurityAuthActivity extends SecurityAuthActivity<ForgotPswViewModel> {

    @Override
    protected void initData() {
        super.initData();
        ANSPageTitleTool.getInstance().addPageByObjName(this);
    }

    @Override
    protected ForgotPswViewModel initViewModel() {
        // The provider is scoped to this activity, so the same ViewModel instance survives
        // configuration changes.
        return new ViewModelProvider(this).get(ForgotPswViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // The prefill runs after super.initView, so the input view already exists. A missing or
        // empty extra leaves the field as the base class set it.
        if (null != getIntent() && !TextUtils.isEmpty(getIntent().getStringExtra("user_name"))) {
            mJALoginEditText.setText(getIntent().getStringExtra("user_name"));
        }
    }

    @Override
    protected int titleStringId() {
        return R.string.Addevice_forget_password;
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
        return 1;
    }

    @Override
    protected void onDestroy() {
        uploadAnsExitLog();
        super.onDestroy();
    }
}

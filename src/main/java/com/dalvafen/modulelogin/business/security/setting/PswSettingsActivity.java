/*
 * Page where the user types the received code and a new password, for registration or password
 * reset depending on the action type. It builds on BaseResendVerifyActivity, whose binding,
 * loading dialog, user name and action type it reads, and adds the password field, input-driven
 * enabling of OK and a strength tip. Resend requests arrive in requestVerifyCode and start a
 * countdown when they succeed. OK passes the code, the password and the region from the intent
 * extras to PswSettingViewModel, whose result either calls onResultSuccess or shows the error.
 */
package com.dalvafen.modulelogin.business.security.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvafen.http.pojo.user.RegionListBean;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.register.SelectRegionActivity;
import com.dalvafen.modulelogin.business.security.BaseResendVerifyActivity;

/**
 * 输入验证码并设置新密码（注册 action 0 / 找回密码 action 1）
 */
public class PswSettingsActivity extends BaseResendVerifyActivity {
    /**
     * Shortest password that enables OK.
     */
    private static final int MIN_PSW_LENGTH = 6;

    private PswSettingViewModel mViewModel;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds after the base setup; the unbinder is released in onDestroy.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.verifyCodeEdt.setLabel(R.string.login_code_label);
        mBinding.verifyCodeEdt.setHint(R.string.login_code_hint);
        mBinding.verifyCodeEdt.setNumberMode();
        mBinding.pswEdt.setVisibility(View.VISIBLE);
        mBinding.pswEdt.setLabel(R.string.login_psw_label);
        mBinding.pswEdt.setHint(R.string.login_psw_hint);
        mBinding.pswEdt.setPasswordMode();
        // One watcher on both fields, so an edit in either re-evaluates the button and the tip.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = mBinding.pswEdt.getText();
                // OK is enabled when a code is present and the password has at least six
                // characters: code 123456 with abc12 stays off, and with abc123 turns on.
                boolean enable = !mBinding.verifyCodeEdt.getText().isEmpty() && psw.length() >= MIN_PSW_LENGTH;
                mBinding.okButton.setEnabled(enable);
                mBinding.okButton.setAlpha(enable ? 1f : 0.5f);
                // An empty password clears the strength tip.
                mBinding.pswEdt.showBottomTip(psw.isEmpty() ? null
                        : PasswordStrongUtil.getPasswordStrongText(PswSettingsActivity.this, psw).toString());
            }
        };
        mBinding.verifyCodeEdt.addTextChangedListener(watcher);
        mBinding.pswEdt.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(PswSettingViewModel.class);
        // The action type must reach the view model before any resend or submit.
        mViewModel.setActionType(mActionType);
        // Resend success starts the countdown; this observer does not touch the loading dialog.
        mViewModel.getVerifyCodeResult().observe(this, result -> {
            if (result.isSuccess()) {
                showTimeDown();
            } else {
                onVerifyCodeError(result.getErrorCode());
            }
        });
        mViewModel.getPswSettingResult().observe(this, result -> {
            mLoadingDialog.dismiss();
            if (result.isSuccess()) {
                onResultSuccess();
            } else {
                // Failures from register, reset or login show through the same error handler as
                // code errors.
                onVerifyCodeError(result.getErrorCode());
            }
        });
    }

    @Override
    protected void requestVerifyCode(String ticket, int actionType) {
        // Events for another action type are ignored; the resend passes 0 as the random number.
        if (actionType == mActionType) {
            mViewModel.getVerifyCode(mUserName, ticket, 0);
        }
    }

    void onClickOK(View view) {
        mLoadingDialog.show();
        // The region comes from the extras that SecurityAuthActivity forwarded; without one, the
        // region code is null.
        RegionListBean.RegionBean region = (RegionListBean.RegionBean) getIntent()
                .getSerializableExtra(SelectRegionActivity.EXTRA_REGION_BEAN);
        mViewModel.setPassword(mUserName, mBinding.verifyCodeEdt.getText(), mBinding.pswEdt.getText(),
                region != null ? region.getIsoCountryCode() : null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate did not reach the bind call.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}

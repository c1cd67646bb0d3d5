package com.dalvafen.modulelogin.business.bind;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.security.BaseResendVerifyActivity;
import com.dalvafen.modulelogin.view.ClearTextWatcher;

/**
 * 绑定手机号：输入短信验证码完成绑定
 */
public class BindPhoneActivity extends BaseResendVerifyActivity {

    private BindPhoneViewModel mViewModel;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.verifyCodeEdt.setLabel(R.string.login_code_label);
        mBinding.verifyCodeEdt.setHint(R.string.login_code_hint);
        mBinding.verifyCodeEdt.setNumberMode();
        mBinding.verifyCodeEdt.addTextChangedListener(new ClearTextWatcher(mBinding.verifyCodeEdt.getEditText(), new View(this)) {
            @Override
            public void afterTextChanged(Editable s) {
                mBinding.okButton.setEnabled(s.length() > 0);
                mBinding.okButton.setAlpha(s.length() > 0 ? 1f : 0.5f);
            }
        });
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(BindPhoneViewModel.class);
        mViewModel.getVerifyCodeResult().observe(this, result -> {
            if (result.isSuccess()) {
                showTimeDown();
            } else {
                onVerifyCodeError(result.getErrorCode());
            }
        });
        mViewModel.getBindPhoneResult().observe(this, result -> {
            mLoadingDialog.dismiss();
            if (result.isSuccess()) {
                onResultSuccess();
            } else {
                onVerifyCodeError(result.getErrorCode());
            }
        });
    }

    @Override
    protected void requestVerifyCode(String ticket, int actionType) {
        if (actionType == mActionType) {
            mViewModel.getVerifyCode(mUserName, ticket, 0);
        }
    }

    void onClickOK(View view) {
        mLoadingDialog.show();
        mViewModel.bindPhone(mUserName, mBinding.verifyCodeEdt.getText());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}

/*
 * Adapts the shared security-auth screen for binding a phone number. It supplies the title, label
 * and hint strings, the view model and an action type of 2. It also shows the area-code field and
 * a tip that names the app. toNextActivity passes the full number, the action type and the verify
 * token on to BindPhoneActivity.
 */
package com.dalvafen.modulelogin.business.bind;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chenenyu.router.Router;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.security.SecurityAuthActivity;
import com.dalvafen.modulelogin.business.security.base.VerifyCodeResult;

public class BindPhoneSecurityAuthActivity extends SecurityAuthActivity<BindPhoneViewModel> {

    @Override
    protected void initView() {
        super.initView();
        mJALoginEditText.showAreaText();

        mTipsTv.setVisibility(View.VISIBLE);
        mTipsTv.setText(getString(R.string.login_bind_phone_quickly, getString(R.string.app_name)));
    }

    @Override
    protected BindPhoneViewModel initViewModel() {
        return new ViewModelProvider(this).get(BindPhoneViewModel.class);
    }

    @Override
    protected int titleStringId() {
        return R.string.login_phone_bind;
    }

    @Override
    protected int editLabelStringId() {
        return R.string.phone_number;
    }

    @Override
    protected int hintStringId() {
        return R.string.login_enter_phone_number;
    }

    @Override
    protected void onVerifyCodeError(int errorCode) {
        // 3215: the phone number is already bound to an account
        if (errorCode == 3215) {
            mJALoginEditText.showErrorTip(getString(R.string.register_numberExist));
            showAccountExistDialog(true);
        } else {
            // Every other error code gets the superclass's default handling.
            super.onVerifyCodeError(errorCode);
        }
    }

    @Override
    protected void toNextActivity(VerifyCodeResult verifyCodeResult) {
        // The verify token comes from the verify code result, and user_name is the area-prefixed
        // number from getAccount.
        Router.build("com.dalvafen.modulelogin.business.bind.BindPhoneActivity")
                .with("user_name", getAccount())
                .with("action_type", Integer.valueOf(actionType()))
                .with("verify_token", verifyCodeResult.getToken())
                .go(this);
    }

    @Override
    protected String getAccount() {
        // Puts the area text in front of the typed number, so an area text of "86" and an mAccount
        // of "5550123" give "865550123".
        return mJALoginEditText.getAreaText() + mAccount;
    }

    @Override
    protected int actionType() {
        return 2;
    }

}

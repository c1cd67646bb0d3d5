/*
 * Shared base page for registration, password recovery and phone binding: the user enters an
 * account, passes the slider check, and a verification code is requested before moving on.
 * onClickOK validates the input and launches GestureVerifyCodeActivity. The resulting VerifyEvent
 * reaches onEvent while the page is between onResume and onStop; onEvent shows the loading dialog
 * and asks the subclass's ViewModel for a code. The ViewModel's result, observed in initData,
 * either routes to PswSettingsActivity with the account, action type and token, or goes to
 * onVerifyCodeError. Subclasses supply the view model, texts and action type, and may override
 * initView, initData and the error handling.
 */
package com.dalvafen.modulelogin.business.security;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chenenyu.router.Router;
import com.dalvafen.http.log.ans.ExitCollector;
import com.dalvafen.http.log.ans.ExitLogger;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.business.protocol.ProtocolUtil;
import com.dalvafen.modulelogin.business.security.base.BaseVerifyCodeViewModel;
import com.dalvafen.modulelogin.business.security.base.VerifyCodeResult;
import com.dalvafen.modulelogin.business.util.LoginErrorCodeUtil;
import com.dalvafen.modulelogin.event.VerifyEvent;
import com.dalvafen.modulelogin.view.JALoginEditText;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.utils.ANSPageTitleTool;

/**
 * 安全认证基类页面：输入账号（手机号/邮箱），人机验证后获取验证码，进入下一步
 *
 * @param <VM> 获取验证码的 ViewModel
 */
public abstract class SecurityAuthActivity<VM extends BaseVerifyCodeViewModel> extends BaseActivity
        implements VerifyEvent.OnEventListener {

    TextView mTitleTv;
    protected TextView mTipsTv;
    protected JALoginEditText mJALoginEditText;
    TextView mOKButton;
    protected Group mProtocolGroup;
    protected CheckBox mProtocolCb;
    protected TextView mProtocolTv;

    /**
     * Set only when OK passes the empty check; it is the account sent in the code request.
     */
    protected String mAccount;
    protected VM mViewModel;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_auth);
        // Views must be bound before initView uses them.
        mUnbinder = ButterKnife.bind(this);
        setStatusBar();
        // Created before initData so that the result observer can dismiss it.
        mLoadingDialog = new LoadingDialog(this);
        // initView runs before initData; subclass overrides call super first.
        initView();
        initData();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c93);
    }

    protected abstract VM initViewModel();

    protected abstract int titleStringId();

    protected abstract int editLabelStringId();

    protected abstract int hintStringId();

    /**
     * 0 注册，1 忘记密码，2 绑定手机
     */
    protected abstract int actionType();

    protected void initView() {
        mTitleTv.setText(titleStringId());
        mJALoginEditText.setLabel(editLabelStringId());
        mJALoginEditText.setHint(hintStringId());
        mProtocolTv.setText(ProtocolUtil.getProtocolSpanText(this, getString(R.string.login_agree_protocol,
                ProtocolUtil.getUserPolicy(this), ProtocolUtil.getPrivacyPolicy(this))));
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void initData() {
        mViewModel = initViewModel();
        // The dialog is dismissed for both outcomes before branching.
        mViewModel.getVerifyCodeResult().observe(this, result -> {
            mLoadingDialog.dismiss();
            if (result.isSuccess()) {
                toNextActivity(result);
            } else {
                onVerifyCodeError(result.getErrorCode());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page reacts to slider results only between onResume and onStop.
        VerifyEvent.getInstance().addListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        VerifyEvent.getInstance().removeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onEvent(String key, Object... objects) {
        // objects holds the ticket, action type and random number in the order
        // GestureVerifyCodeActivity posts them. An event with a different action type is ignored,
        // so another auth page does not act on it.
        if (VerifyEvent.EVENT_REQUEST_SMS.equals(key) && (Integer) objects[1] == actionType()) {
            mLoadingDialog.show();
            // Uses the account stored by the last OK click.
            mViewModel.getVerifyCode(getAccount(), (String) objects[0], (Integer) objects[2]);
        }
    }

    /**
     * Overridable hook; subclasses read the account through it, e.g. to tell a phone number from
     * an email.
     */
    protected String getAccount() {
        return mAccount;
    }

    protected void onVerifyCodeError(int code) {
        // Maps the error code to a message shown under the input field.
        mJALoginEditText.showErrorTip(LoginErrorCodeUtil.getVerifyErrorMsg(this, code));
    }

    /**
     * 账号已存在（已注册/已绑定）提示，可去登录
     *
     * @param isPhone 账号为手机号
     */
    protected void showAccountExistDialog(boolean isPhone) {
        // The positive button opens the main login page with login_type 0 and closes this page;
        // cancel only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(isPhone ? R.string.register_numberExist : R.string.login_email_exist)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.login_login, (dialog, which) -> {
                    Router.build("com.dalvafen.modulelogin.business.MainLoginActivity")
                            .with("login_type", 0)
                            .go(this);
                    finish();
                })
                .show();
    }

    /**
     * 验证码已发送：进入输入验证码并设置密码页面
     */
    protected void toNextActivity(VerifyCodeResult verifyCodeResult) {
        // Forwards every extra this page was opened with, such as a selected region, then adds the
        // fields below. A missing extras bundle becomes an empty one.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Router.build("com.dalvafen.modulelogin.business.security.setting.PswSettingsActivity")
                .with(extras)
                .with("user_name", getAccount())
                .with("action_type", actionType())
                .with("verify_token", verifyCodeResult.getToken())
                .go(this);
    }

    /**
     * 上报退出注册/找回密码流程时经过的页面
     */
    protected void uploadAnsExitLog() {
        // Uploads the page titles collected so far, then clears them so the next flow starts
        // empty.
        ExitCollector collector = new ExitLogger();
        collector.PageTitleArray(ANSPageTitleTool.getInstance().getPageTitleList());
        // Exit type is 1 only for forgot-password (action 1); registration and binding report 0.
        collector.exitType(actionType() == 1 ? 1 : 0);
        collector.upload();
        ANSPageTitleTool.getInstance().clear();
    }

    void onClickBack(View view) {
        finish();
    }

    void onClickOK(View view) {
        mAccount = mJALoginEditText.getText();
        // An empty account shows a tip and does not start the slider check.
        if (TextUtils.isEmpty(mAccount)) {
            mJALoginEditText.showErrorTip(getString(R.string.login_input_empty));
            return;
        }
        // Agreeing is required only when the protocol group is shown.
        if (mProtocolGroup.getVisibility() == View.VISIBLE && !mProtocolCb.isChecked()) {
            Toast.makeText(this, R.string.login_agree_protocol_first, Toast.LENGTH_SHORT).show();
            return;
        }
        GestureVerifyCodeActivity.startActivity(this, actionType());
    }

    protected void onProtocolCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dims the button rather than disabling it: full opacity when the box is checked or no
        // agreement is shown, and 0.5 when the agreement is shown and unchecked. onClickOK still
        // enforces the check.
        mOKButton.setAlpha(isChecked || mProtocolGroup.getVisibility() != View.VISIBLE ? 1f : 0.5f);
    }
}

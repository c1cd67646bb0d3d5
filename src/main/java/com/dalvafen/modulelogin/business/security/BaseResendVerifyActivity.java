/*
 * Shared base for verification-code screens. It inflates the password-settings layout, reads
 * action_type and user_name from the intent, and runs a 120-second countdown on the code field.
 * Subclasses supply initData and requestVerifyCode. The latter is called when VerifyEvent posts
 * EVENT_REQUEST_SMS while this screen is registered, between onResume and onStop. When the
 * countdown ends, the field's right action offers to get a new code, which opens
 * GestureVerifyCodeActivity. onResultSuccess shows a success banner and, two seconds later, clears
 * the activity stack and routes on mActionType.
 */
package com.dalvafen.modulelogin.business.security;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.core.text.TextUtilsCompat;

import com.nordatra.base.utils.phone.NetworkUtil;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.business.util.LoginActivityUtils;
import com.dalvafen.modulelogin.business.util.LoginErrorCodeUtil;
import com.dalvafen.modulelogin.databinding.ActivityPswSettingsBinding;
import com.dalvafen.modulelogin.event.VerifyEvent;
import com.dalvafen.modulelogin.view.SpanText;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

public abstract class BaseResendVerifyActivity extends BaseActivity implements VerifyEvent.OnEventListener {

    protected ActivityPswSettingsBinding mBinding;

    protected String mUserName;

    protected String mErrorMsg;
    /**
     * Defaults to 0 when the extra is absent. Values 0 and 2 end at the main screen after success,
     * 1 ends at the login screen, and 2 alone gets the binding-success text.
     */
    protected int mActionType;

    //验证码相关
    private VerifyCodeCountDown mTimeDown;    //验证码倒计时
    /**
     * Set true after the first tip, so onTick shows it at most once; onFinish shows it again
     * regardless.
     */
    protected boolean showVerifyCodeTip = false; //是否出现无验证码提示
    /**
     * Read in onCreate after initView and initData, so a subclass can clear it there to start with
     * the "obtain code" action instead of a countdown.
     */
    protected boolean showCountDown = true;
    protected LoadingDialog mLoadingDialog;

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c93);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityPswSettingsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        //界面翻转
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        // Turns the back arrow around for right-to-left locales.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            View backView = findViewById(R.id.common_title_back_iv);
            backView.setRotation(180);
        }

        setStatusBar();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.src_c93));
        mActionType = getIntent().getIntExtra("action_type", 0);
        mUserName = getIntent().getStringExtra("user_name");

        initView();
        initData();
        if (showCountDown) {
            showTimeDown();
        }else {
            setVerifyCodeBottomRight(R.string.obtain_code);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Removing first keeps repeated resumes from registering this screen twice.
        VerifyEvent.getInstance().removeListener(this);
        VerifyEvent.getInstance().addListener(this);
    }

    protected void initView() {
        mBinding.commonTitleBackIv.setOnClickListener(view -> {
            finish();
        });
        String tip = getResources().getString(SrcStringManager.SRC_verify_code_sentAndChect);
        try {
            // If formatting fails, the unformatted tip is kept rather than aborting setup.
            tip = String.format(tip, mUserName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Colours the occurrences of the user name inside the tip.
        SpanText spanText = new SpanText(tip).setSpanText(mUserName)
                .setTextColor(getResources().getColor(R.color.src_c1));
        mBinding.subTitleTv.setText(spanText);
        mBinding.resultLayout.setOnClickListener(view -> {
            mBinding.resultLayout.setVisibility(View.GONE);
        });
        // The OK button starts disabled; enabling it is left to subclasses.
        mBinding.okButton.setEnabled(false);
        mBinding.okButton.setAlpha(0.5f);
        mLoadingDialog = new LoadingDialog(this);

    }

    /**
     * 验证码错误
     *
     * @param code 错误码
     */
    protected void onVerifyCodeError(int code) {
        mErrorMsg = LoginErrorCodeUtil.getVerifyErrorMsg(this, code);
        mBinding.verifyCodeEdt.showErrorTip(mErrorMsg);
        // After the tip is shown, mErrorMsg is rewritten as code plus message with a full-width
        // colon; for example, code 1001 gives "1001：" followed by the text.
        mErrorMsg = code + "：" + mErrorMsg;
    }

    protected void showNetworkError() {
        Toast.makeText(this, getSourceString(SrcStringManager.SRC_network_anomalies), Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置成功
     */
    protected void onResultSuccess() {
        String tip = "";
        // Any other action type leaves the tip empty, but the banner and the delayed navigation
        // still run.
        switch (mActionType) {
            case 0:
            case 1:
                tip = getSourceString(R.string.Set_successfully);
                break;
            case 2:
                tip = getSourceString(R.string.binding_success);
                break;
        }
        mBinding.resultLayout.setVisibility(View.VISIBLE);
        mBinding.resultView.setText(tip);
        Drawable drawable = getResources().getDrawable(R.drawable.login_ic_success);
        mBinding.resultView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        mHandler.postDelayed(() -> {
            mBinding.resultLayout.setVisibility(View.GONE);
            if (mActionType == 0 || mActionType == 2) {
                // Both branches clear the whole activity stack before routing, so nothing from the
                // verification flow is left behind.
                OpenAPIManager.getInstance().enableLocalAPI(false);
                ApplicationHelper.getInstance().finishAllActivity();
                LoginActivityUtils.goMainActivity(BaseResendVerifyActivity.this);
            } else {
                ApplicationHelper.getInstance().finishAllActivity();
                RouterUtil.build("/ModuleLogin/MainLoginActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation(this);
            }
        }, 2000);

    }

    /**
     * 显示验证码倒计时
     */
    protected void showTimeDown() {
        if (mTimeDown == null) {
            // 120 * 1000 = 120000 ms, ticking every 1000 ms. The timer is reused, so calling this
            // again restarts the same countdown.
            mTimeDown = new VerifyCodeCountDown(120 * 1000, 1000);
        }
        mTimeDown.start();
    }

    @Override
    public void onEvent(String key, Object... objects) {
        if (VerifyEvent.EVENT_REQUEST_SMS.equals(key)) {
            // Expects a String and an Integer in that order; any other argument shape throws on
            // the cast or the index.
            requestVerifyCode((String) objects[0], (Integer) objects[1]);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        VerifyEvent.getInstance().removeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeDown != null) {
            mTimeDown.cancel();
        }
    }

    protected abstract void initData();

    /**
     * 请求验证码
     */
    protected abstract void requestVerifyCode(String phone, int codeType);

    /**
     * 验证码倒计时
     */
    private class VerifyCodeCountDown extends CountDownTimer {

        private final long millisInFuture;

        /**
         * @param millisInFuture    总计时长
         * @param countDownInterval 时间间隔
         */
        public VerifyCodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.millisInFuture = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed time is the total minus the remaining time. For example, 120000 - 104000 =
            // 16000 > 15000, so the "no code received" tip appears once, just after 15 s.
            if (!showVerifyCodeTip && (millisInFuture - millisUntilFinished) > 15000) {
                showVerifyCodeActionTip();
                showVerifyCodeTip = true;
            }
            //把验证码按钮变成 x(s)
            String text = (millisUntilFinished / 1000L) + "s";
            mBinding.verifyCodeEdt.setBottomRightAction(text, null);
        }

        @Override
        public void onFinish() {
            showVerifyCodeActionTip();
            //变回 重新获取
            setVerifyCodeBottomRight(R.string.regain);
        }

        //接收不到验证码提示
        private void showVerifyCodeActionTip() {
            mBinding.verifyCodeEdt.showActionTip(getSourceString(R.string.login_No_verifica_received), view -> {
                RouterUtil.build("/ModuleLogin/VerifyCodeTipActivity")
                        .withInt("action_type", mActionType)
                        .navigation(BaseResendVerifyActivity.this);
            });
        }
    }

    //设置已发送验证码界面 右边的操作按钮
    private void setVerifyCodeBottomRight(int strId) {
        String text = getString(strId);
        // The action checks the network before opening the gesture verification; when offline it
        // only shows a toast.
        mBinding.verifyCodeEdt.setBottomRightAction(text, view -> {
            if (!NetworkUtil.isNetworkConnected(this)) {
                JAToast.show(this, getSourceString(SrcStringManager.SRC_network_anomalies));
                return;
            }
            GestureVerifyCodeActivity.startActivity(this, mActionType);

        });
    }
}

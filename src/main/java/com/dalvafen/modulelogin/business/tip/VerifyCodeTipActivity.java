/*
 * Shows the help page for when the verification code is not received, and adapts its buttons to
 * the action_type extra. For type 2, the action button finishes all activities and opens the main
 * screen. For type 4, it finishes all activities and routes to the login screen with login_type 0.
 * For other types both buttons stay hidden, and the back icon is the only way to close the page.
 */
package com.dalvafen.modulelogin.business.tip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.R2;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.business.util.LoginActivityUtils;
import com.bravora.commonutils.helper.ApplicationHelper;

import java.util.Locale;

/**
 * 验证码收不到疑难解答页面
 */
public class VerifyCodeTipActivity extends BaseActivity {

    @BindView(R2.id.verify_code_tip_title)
    TextView mTitleTv;
    @BindView(R2.id.know_it_tv)
    TextView mKnowItTv;
    @BindView(R2.id.action_tv)
    TextView mActionTv;

    /**
     * Stays -1 if the extra is absent. onPswLoginClick branches on the value stored here, so it
     * must be set in onCreate before any click.
     */
    private int mActionType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code_tip);
        ButterKnife.bind(this);

        // The question mark is appended in code, after the resource text.
        mTitleTv.setText(getString(R.string.login_No_verifica_received) + "?");

        mActionType = getIntent().getIntExtra("action_type", -1);
        // Types 2 and 4 show the "know it" and action buttons; type 2 labels the action bind-later,
        // type 4 password login. For every other type both buttons are GONE.
        if (mActionType == 2) {
            mKnowItTv.setVisibility(View.VISIBLE);
            mActionTv.setVisibility(View.VISIBLE);
            mActionTv.setText(R.string.login_bind_later);
        } else if (mActionType == 4) {
            mKnowItTv.setVisibility(View.VISIBLE);
            mActionTv.setVisibility(View.VISIBLE);
            mActionTv.setText(R.string.login_psw_login);
        } else {
            mKnowItTv.setVisibility(View.GONE);
            mActionTv.setVisibility(View.GONE);
        }

        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors the back arrow for right-to-left default locales.
            findViewById(R.id.common_title_back_iv).setRotation(180);
        }

        setStatusBar();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.src_c93));
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c93);
    }

    @OnClick(R2.id.common_title_back_iv)
    void onClickBack(View v) {
        finish();
    }

    @OnClick(R2.id.know_it_tv)
    void onKnowItClick(View v) {
        finish();
    }

    @OnClick(R2.id.action_tv)
    void onPswLoginClick(View v) {
        // Although named for password login, this handler serves both types. Any other type does
        // nothing, and for those types the button is hidden anyway.
        if (mActionType == 2) {
            // The activities are finished through ApplicationHelper before the next screen is
            // started with this activity as the context.
            ApplicationHelper.getInstance().finishAllActivity();
            LoginActivityUtils.goMainActivity(this);
        } else if (mActionType == 4) {
            ApplicationHelper.getInstance().finishAllActivity();
            // CLEAR_TOP together with SINGLE_TOP reuses an existing MainLoginActivity in the task
            // and delivers this intent to it instead of stacking a new copy.
            Router.build("com.dalvafen.modulelogin.business.MainLoginActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .with("login_type", 0)
                    .go(this);
        }
    }
}

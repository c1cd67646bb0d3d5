/*
 * Shows a static login troubleshooting page. The back icon and the "know it" button both close it.
 * onCreate sets the layout before ButterKnife binds it, mirrors the back arrow for right-to-left
 * locales, and gives the status and navigation bars the same colour.
 */
package com.dalvafen.modulelogin.business.tip;

import android.os.Bundle;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.R2;
import com.dalvafen.modulelogin.base.activity.BaseActivity;

import java.util.Locale;

/**
 * 登录疑难解答页面
 */
public class LoginTipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_tip);
        // Binding must follow setContentView, since it looks up views in the inflated layout.
        ButterKnife.bind(this);
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // A 180-degree rotation makes the back arrow point the other way when the default
            // locale reads right to left.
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
}

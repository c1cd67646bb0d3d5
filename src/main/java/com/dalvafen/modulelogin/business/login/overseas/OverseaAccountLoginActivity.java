/*
 * Hosts the overseas account login screen: it shows AccountLoginFragment with the incoming user
 * name and, on back, returns to the main login screen.
 */
package com.dalvafen.modulelogin.business.login.overseas;

import android.content.Intent;
import android.os.Bundle;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.business.login.account.AccountLoginFragment;
import com.dalvafen.modulelogin.databinding.ActivityOverseaAccountLoginBinding;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ViewUtil;

public class OverseaAccountLoginActivity extends BaseActivity {

    private ActivityOverseaAccountLoginBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityOverseaAccountLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusBar();

        ViewUtil.fixBackRtlLayout(mBinding.commonTitleBackIv);
        mBinding.commonTitleBackIv.setOnClickListener(view -> onBackPressed());

        Intent intent = getIntent();
        // Null when the launching Intent carries no user_name extra; the value is passed to the
        // fragment as it is.
        String userName = intent.getStringExtra("user_name");

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_oversea_account_login, AccountLoginFragment.newInstance(false, false, userName))
                .commit();
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing main login activity and removes the
        // activities above it, delivering from_oversea to that instance instead of stacking a new
        // copy. Calling super then finishes this screen.
        RouterUtil.build("/ModuleLogin/MainLoginActivity")
                .withBoolean("from_oversea", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this);
        super.onBackPressed();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c93);
    }
}

package com.dalvafen.modulelogin.business.login.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.chenenyu.router.Router;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.BaseFragment;
import com.dalvafen.modulelogin.business.UsualLoginUsersResult;
import com.dalvafen.modulelogin.business.login.account.usual.LoginAccountPopup;
import com.dalvafen.modulelogin.business.login.overseas.OverseaAccountLoginActivity;
import com.dalvafen.modulelogin.business.protocol.ProtocolUtil;
import com.dalvafen.modulelogin.business.register.SelectRegionActivity;
import com.dalvafen.modulelogin.business.util.LoginActivityUtils;
import com.dalvafen.modulelogin.business.util.LoginErrorCodeUtil;
import com.dalvafen.modulelogin.view.JALoginEditText;
import com.bravora.commonutils.cache.UserCache;

import java.util.List;

/**
 * 账号密码登录
 */
public class AccountLoginFragment extends BaseFragment implements LoginAccountPopup.OnAccountActionListener {
    private static final String ARG_SHOW_REGISTER = "show_register";
    private static final String ARG_SHOW_OVERSEA = "show_oversea";
    private static final String ARG_USER_NAME = "user_name";

    private AccountLoginViewModel mViewModel;
    private JALoginEditText mAccountEdt;
    private JALoginEditText mPswEdt;
    private CheckBox mProtocolCb;
    private List<UsualLoginUserInfo> mUsualUsers;

    /**
     * @param showRegister 显示注册入口
     * @param showOversea  显示海外账号登录入口
     * @param userName     预填的账号，可为 null
     */
    public static AccountLoginFragment newInstance(boolean showRegister, boolean showOversea, String userName) {
        AccountLoginFragment fragment = new AccountLoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_REGISTER, showRegister);
        args.putBoolean(ARG_SHOW_OVERSEA, showOversea);
        args.putString(ARG_USER_NAME, userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_account_login;
    }

    @Override
    protected void initView() {
        View root = requireView();
        Bundle args = requireArguments();
        mAccountEdt = root.findViewById(R.id.account_edt);
        mAccountEdt.setLabel(R.string.login_account_label);
        mAccountEdt.setHint(R.string.login_account_hint);
        mPswEdt = root.findViewById(R.id.psw_edt);
        mPswEdt.setLabel(R.string.login_psw_label);
        mPswEdt.setHint(R.string.login_psw_hint);
        mPswEdt.setPasswordMode();
        mProtocolCb = root.findViewById(R.id.protocol_cb);
        TextView protocolTv = root.findViewById(R.id.agree_protocol_tv);
        protocolTv.setText(ProtocolUtil.getProtocolSpanText(requireContext(), getString(R.string.login_agree_protocol,
                ProtocolUtil.getUserPolicy(requireContext()), ProtocolUtil.getPrivacyPolicy(requireContext()))));
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());

        root.findViewById(R.id.login_btn).setOnClickListener(v -> login());
        root.findViewById(R.id.forgot_psw_tv).setOnClickListener(v ->
                Router.build("com.dalvafen.modulelogin.business.security.forgot.ForgotPswSecurityAuthActivity")
                        .with("user_name", mAccountEdt.getText())
                        .go(this));
        View registerTv = root.findViewById(R.id.register_tv);
        registerTv.setVisibility(args.getBoolean(ARG_SHOW_REGISTER) ? View.VISIBLE : View.GONE);
        registerTv.setOnClickListener(v -> startActivity(new android.content.Intent(requireContext(), SelectRegionActivity.class)));
        View overseaTv = root.findViewById(R.id.oversea_login_tv);
        overseaTv.setVisibility(args.getBoolean(ARG_SHOW_OVERSEA) ? View.VISIBLE : View.GONE);
        overseaTv.setOnClickListener(v -> startActivity(new android.content.Intent(requireContext(), OverseaAccountLoginActivity.class)
                .putExtra("user_name", mAccountEdt.getText())));
    }

    @Override
    protected void initData() {
        String userName = requireArguments().getString(ARG_USER_NAME);
        mAccountEdt.setText(TextUtils.isEmpty(userName) ? UserCache.getInstance().getUserName() : userName);

        mViewModel = new ViewModelProvider(this).get(AccountLoginViewModel.class);
        mViewModel.getLoginResult().observe(getViewLifecycleOwner(), this::onLoginResult);
        mViewModel.getUsualLoginUserResult().observe(getViewLifecycleOwner(), this::onUsualUsers);
        mViewModel.getUsualLoginUsers();
        if (mViewModel.checkAccountLocked()) {
            mPswEdt.showErrorTip(getString(R.string.login_account_locked));
        }
    }

    private void login() {
        String userName = mAccountEdt.getText();
        String password = mPswEdt.getText();
        if (TextUtils.isEmpty(userName)) {
            mAccountEdt.showErrorTip(getString(R.string.login_input_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mPswEdt.showErrorTip(getString(R.string.login_input_empty));
            return;
        }
        if (!mProtocolCb.isChecked()) {
            showToast2(R.string.login_agree_protocol_first);
            return;
        }
        if (mViewModel.checkAccountLocked()) {
            mPswEdt.showErrorTip(getString(R.string.login_account_locked));
            return;
        }
        showLoadingDialog(true);
        mViewModel.login(0, userName, password);
    }

    private void onLoginResult(AccountLoginResult result) {
        showLoadingDialog(false);
        if (result.isSuccess()) {
            LoginActivityUtils.goMainActivity(requireContext());
            requireActivity().finish();
            return;
        }
        if (result.getIOException() != null) {
            showNetworkError(result.getIOException());
            return;
        }
        int errorCode = result.getErrorCode();
        if ((errorCode == 3208 || errorCode == 3209) && result.getTimes() > 0) {
            mPswEdt.showErrorTip(getString(R.string.login_psw_error_times, result.getTimes()));
        } else if (errorCode == 3208 || errorCode == 3209 || errorCode == 3011) {
            mPswEdt.showErrorTip(getString(R.string.login_account_locked));
        } else {
            mPswEdt.showErrorTip(LoginErrorCodeUtil.getLoginErrorMsg(requireContext(), errorCode));
        }
    }

    private void onUsualUsers(UsualLoginUsersResult result) {
        mUsualUsers = result.getUsualLoginUserList();
        if (mUsualUsers == null || mUsualUsers.isEmpty()) {
            mAccountEdt.setHistoryClickListener(null);
            return;
        }
        mAccountEdt.setHistoryClickListener(v ->
                new LoginAccountPopup(requireContext(), mUsualUsers, this).show(mAccountEdt));
    }

    @Override
    public void onAccountSelected(UsualLoginUserInfo info) {
        mAccountEdt.setText(info != null ? info.getName() : "");
        mPswEdt.setText(info != null ? info.getPassword() : "");
    }

    @Override
    public void onAccountRemoved(UsualLoginUserInfo info) {
        OpenAPIManager.getInstance().getUserController().deleteLoginUser(info.getName(), BaseInfo.class, null);
        if (mUsualUsers.isEmpty()) {
            mAccountEdt.setHistoryClickListener(null);
        }
    }
}

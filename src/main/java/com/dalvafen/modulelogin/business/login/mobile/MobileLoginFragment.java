package com.dalvafen.modulelogin.business.login.mobile;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.BaseFragment;
import com.dalvafen.modulelogin.business.country.CountryAreaDialog;
import com.dalvafen.modulelogin.business.login.mobile.db.LoginPhoneDao;
import com.dalvafen.modulelogin.business.login.mobile.history.LoginPhonePopup;
import com.dalvafen.modulelogin.business.protocol.ProtocolUtil;
import com.dalvafen.modulelogin.business.security.GestureVerifyCodeActivity;
import com.dalvafen.modulelogin.business.security.base.VerifyCodeResult;
import com.dalvafen.modulelogin.business.util.LoginActivityUtils;
import com.dalvafen.modulelogin.business.util.LoginErrorCodeUtil;
import com.dalvafen.modulelogin.event.VerifyEvent;
import com.dalvafen.modulelogin.view.JALoginEditText;
import com.bravora.commonutils.router.RouterUtil;

/**
 * 手机号验证码登录（未注册的号码自动注册）
 */
public class MobileLoginFragment extends BaseFragment implements VerifyEvent.OnEventListener {
    /**
     * 收不到验证码页面据此回到密码登录
     */
    public static final int ACTION_TYPE = 4;

    private MobileLoginViewModel mViewModel;
    private LoginPhoneDao mPhoneDao;
    private JALoginEditText mPhoneEdt;
    private JALoginEditText mCodeEdt;
    private CheckBox mProtocolCb;
    private CountDownTimer mCountDown;

    public static MobileLoginFragment newInstance() {
        return new MobileLoginFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mobile_login;
    }

    @Override
    protected void initView() {
        View root = requireView();
        mPhoneEdt = root.findViewById(R.id.phone_edt);
        mPhoneEdt.setLabel(R.string.login_phone_label);
        mPhoneEdt.setHint(R.string.login_enter_phone_number);
        mPhoneEdt.setNumberMode();
        mPhoneEdt.showAreaText();
        mPhoneEdt.setAreaClickListener(v -> new CountryAreaDialog(requireContext(),
                bean -> mPhoneEdt.setAreaText(bean.getValue())).show());
        mCodeEdt = root.findViewById(R.id.verify_code_edt);
        mCodeEdt.setLabel(R.string.login_code_label);
        mCodeEdt.setHint(R.string.login_code_hint);
        mCodeEdt.setNumberMode();
        mCodeEdt.setBottomRightAction(getString(R.string.login_get_code), v -> requestCode());
        mProtocolCb = root.findViewById(R.id.protocol_cb);
        TextView protocolTv = root.findViewById(R.id.agree_protocol_tv);
        protocolTv.setText(ProtocolUtil.getProtocolSpanText(requireContext(), getString(R.string.login_agree_protocol,
                ProtocolUtil.getUserPolicy(requireContext()), ProtocolUtil.getPrivacyPolicy(requireContext()))));
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        root.findViewById(R.id.login_btn).setOnClickListener(v -> login());
    }

    @Override
    protected void initData() {
        mPhoneDao = new LoginPhoneDao(requireContext());
        if (!mPhoneDao.getAll().isEmpty()) {
            mPhoneEdt.setText(mPhoneDao.getAll().get(0).phone);
            mPhoneEdt.setHistoryClickListener(v -> new LoginPhonePopup(requireContext(), mPhoneDao,
                    phone -> mPhoneEdt.setText(phone)).show(mPhoneEdt));
        }
        mViewModel = new ViewModelProvider(this).get(MobileLoginViewModel.class);
        mViewModel.getVerifyCodeResult().observe(getViewLifecycleOwner(), this::onVerifyCodeResult);
        mViewModel.getMobileLoginResult().observe(getViewLifecycleOwner(), this::onLoginResult);
        VerifyEvent.getInstance().addListener(this);
    }

    private String getPhone() {
        return mPhoneEdt.getAreaText() + mPhoneEdt.getText();
    }

    private void requestCode() {
        if (TextUtils.isEmpty(mPhoneEdt.getText())) {
            mPhoneEdt.showErrorTip(getString(R.string.login_input_empty));
            return;
        }
        GestureVerifyCodeActivity.startActivity(requireContext(), ACTION_TYPE);
    }

    @Override
    public void onEvent(String key, Object... objects) {
        if (VerifyEvent.EVENT_REQUEST_SMS.equals(key) && (Integer) objects[1] == ACTION_TYPE) {
            showLoadingDialog(true);
            mViewModel.getVerifyCode(getPhone(), (String) objects[0], (Integer) objects[2]);
        }
    }

    private void onVerifyCodeResult(VerifyCodeResult result) {
        showLoadingDialog(false);
        if (!result.isSuccess()) {
            mCodeEdt.showErrorTip(LoginErrorCodeUtil.getVerifyErrorMsg(requireContext(), result.getErrorCode()));
            return;
        }
        showToast2(R.string.login_code_sent);
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        mCountDown = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCodeEdt.setBottomRightAction((millisUntilFinished / 1000L) + "s", null);
                if (120 * 1000 - millisUntilFinished > 15000) {
                    showNoCodeTip();
                }
            }

            @Override
            public void onFinish() {
                showNoCodeTip();
                mCodeEdt.setBottomRightAction(getString(R.string.regain), v -> requestCode());
            }
        }.start();
    }

    //接收不到验证码提示
    private void showNoCodeTip() {
        mCodeEdt.showActionTip(getString(R.string.login_No_verifica_received), v ->
                RouterUtil.build("/ModuleLogin/VerifyCodeTipActivity")
                        .withInt("action_type", ACTION_TYPE)
                        .navigation(requireContext()));
    }

    private void login() {
        if (TextUtils.isEmpty(mPhoneEdt.getText())) {
            mPhoneEdt.showErrorTip(getString(R.string.login_input_empty));
            return;
        }
        if (TextUtils.isEmpty(mCodeEdt.getText())) {
            mCodeEdt.showErrorTip(getString(R.string.login_input_empty));
            return;
        }
        if (!mProtocolCb.isChecked()) {
            showToast2(R.string.login_agree_protocol_first);
            return;
        }
        showLoadingDialog(true);
        mViewModel.doLogin(0, getPhone(), mCodeEdt.getText());
    }

    private void onLoginResult(MobileLoginResult result) {
        showLoadingDialog(false);
        if (result.isSuccess()) {
            mPhoneDao.insert(mPhoneEdt.getText());
            LoginActivityUtils.goMainActivity(requireContext());
            requireActivity().finish();
        } else {
            mCodeEdt.showErrorTip(LoginErrorCodeUtil.getLoginErrorMsg(requireContext(), result.getErrorCode()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VerifyEvent.getInstance().removeListener(this);
        if (mCountDown != null) {
            mCountDown.cancel();
        }
    }
}

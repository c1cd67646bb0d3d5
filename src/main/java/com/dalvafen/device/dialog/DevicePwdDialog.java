/*
 * Non-cancellable dialog asking for a device password, built on a shared layout whose title,
 * subtitle, user field and cancel button are reset or hidden in initView. On confirm, the password
 * is checked against length and character rules, and the first failure shows a toast and stops.
 * Otherwise user and password go to the listener, and the dialog dismisses unless told not to.
 * show clears both fields and applies a clamped window dim, and dismiss hides the soft keyboard
 * first. setDim, setConfirmDismiss and the listener only store values, which are read later at
 * show or confirm time.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordatra.base.utils.util.RegularUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.device.R;
import com.dalvafen.device.databinding.DeviceDialogDevicePwdLayoutBinding;
import com.dalvafen.device.utils.LimitStringTool;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;

/**
 * description：设备密码Dialog
 */
public class DevicePwdDialog extends CommonDialog {

    private static final String TAG = DevicePwdDialog.class.getSimpleName();

    /**
     * Limit handed to LimitStringTool.limitByteCount for text typed into the user field.
     */
    private static final int MAX_USER_NAME_LENGTH = 25;
    /**
     * Maximum password length in chars, checked in OnClickConfirm. An empty password skips this
     * check.
     */
    private static final int MAX_PASSWORD_LENGTH = 20;

    public TextView mTitleTv, mSubTitleTv, mDescBottomTv, mDescTv;
    public EditText mUserEt, mPwdEt;
    public Button mCancelBtn, mCommitBtn;

    private OnClickBtnListener mListener;
    /**
     * -1 means the theme's dim is left alone; any other value is clamped to 0..1 in show.
     */
    private float mDim = -1;
    /**
     * Defaults to true, so a valid confirm also closes the dialog.
     */
    private boolean mConfirmDismiss = true;

    public interface OnClickBtnListener {
        void OnClickConfirm(String user, String pwd);
    }

    private DeviceDialogDevicePwdLayoutBinding mBinding;

    public DevicePwdDialog(@NonNull Context context) {
        super(context);
    }

    public DevicePwdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DeviceDialogDevicePwdLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Back and outside taps don't close the dialog. With the cancel button hidden below, only
        // a valid confirm or code can dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
    }

    private void initView() {
        mTitleTv = mBinding.deviceDialogTitleTv;
        mSubTitleTv = mBinding.deviceDialogSubtitleTv;
        // The binding's pwd field serves as the user field and its confirm-pwd field as the
        // password field. Since the user field is hidden below, user usually falls back to
        // "admin".
        mUserEt = mBinding.deviceDialogPwdEt;
        mPwdEt = mBinding.deviceDialogConfirmPwdEt;
        mDescBottomTv = mBinding.deviceDialogDescBottomTv;
        mDescTv = mBinding.deviceDialogDescTv;
        mCancelBtn = mBinding.deviceDialogCancelBtn;
        mCommitBtn = mBinding.deviceDialogCommitBtn;

        // 部分固定
        LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) mTitleTv.getLayoutParams();
        if (tvParams != null) {
            tvParams.gravity = Gravity.CENTER;
        }
        mTitleTv.setText(SrcStringManager.SRC_adddevice_Wireless_add_mode_wired_device_password);
        mSubTitleTv.setVisibility(View.GONE);
        mUserEt.setVisibility(View.GONE);
        mPwdEt.setHint(SrcStringManager.SRC_devicesetting_please_enter);
        ViewGroup.MarginLayoutParams pwdParams = (ViewGroup.MarginLayoutParams) mPwdEt.getLayoutParams();
        if (pwdParams != null) {
            // Sets the password field's top and bottom margins to 31dp and 22dp, converted to
            // pixels.
            pwdParams.topMargin = (int) DisplayUtil.dp2px(mContext, 31);
            pwdParams.bottomMargin = (int) DisplayUtil.dp2px(mContext, 22);
        }
        mCancelBtn.setVisibility(View.GONE);
        mCommitBtn.setBackgroundResource(R.drawable.device_seletor_button_bottom_cor);
        mCommitBtn.setText(SrcStringManager.SRC_confirm);

        // Watches the user field, not the password field.
        mBinding.deviceDialogPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onDialogTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 按钮点击
        mBinding.deviceDialogCommitBtn.setOnClickListener(this::OnClickConfirm);
    }

    /**
     * A non-null result means the text was trimmed to the limit, so it is written back and the
     * cursor is moved. setText fires this watcher again with the trimmed text.
     */
    public void onDialogTextChanged(CharSequence s, int start, int before, int count) {
        LimitStringTool.LimitString limitString = LimitStringTool.limitByteCount(s.toString(), start, before, count, MAX_USER_NAME_LENGTH);
        if (limitString != null) {
            String name = limitString.toString();
            mUserEt.setText(name);
            mUserEt.setSelection(limitString.getSelectPosition());
        }
    }

    public void OnClickConfirm(View view) {
        String user = mUserEt.getText().toString();
        String pwd = mPwdEt.getText().toString();

        // 监测输入密码结构
        if(!TextUtils.isEmpty(pwd)){
            // Counts chars, so 21 chars fail and 20 pass.
            if (pwd.length()>MAX_PASSWORD_LENGTH) {
                JAToast.show(getContext(), SrcStringManager.SRC_password_tips_length);
                return;
            }
            // The checks stop at the first failure. Chinese text has its own toast; angle
            // brackets, unsupported special characters, a failed device-password pattern or a
            // failed URL-encode check all share one toast.
            if (RegularUtil.isContainChinese(pwd)) { // 禁止中文密码
                JAToast.show(getContext(), SrcStringManager.SRC_cannot_contain_chinese);
                return;
            }else if (RegularUtil.isContainAngle(pwd)) { // 禁止尖括号
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
                return;
            }else if (RegularUtil.isContainUnsupportedSpecialChar(pwd)) { // 禁止特殊字符
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
                return;
            }else if(!RegularUtil.isDevPwdMatchCorrect(pwd)){
                //密码限定为英文数字以及设备支持的特殊字符
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
                return;
            }else if (!RegularUtil.isURLEncodeSupport(pwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
                return;
            }
        }

        // Used when the user field, which is normally hidden, is left empty.
        if(TextUtils.isEmpty(user)){
            user = "admin";
        }

        // The listener runs before any dismiss, while the dialog is still showing.
        if (mListener != null) {
            mListener.OnClickConfirm(user, pwd);
        }

        // After setConfirmDismiss(false), a valid confirm leaves the dialog open, and dismissing
        // it is up to the caller.
        if(mConfirmDismiss) dismiss();
    }

    @Override
    public void show() {
        // super.show runs first because Dialog.show calls onCreate on first display, which creates
        // the fields cleared here.
        super.show();
        mUserEt.setText("");
        mPwdEt.setText("");

        Window window = getWindow();
        // Clamps once and stores the result. For example, setDim(1.5f) becomes 1f and
        // setDim(-0.2f) becomes 0f, while exactly -1 keeps the theme's dim.
        if (window != null && mDim != -1f) {
            if (mDim < 0f) {
                mDim = 0f;
            } else if (mDim > 1f) {
                mDim = 1f;
            }
            window.setDimAmount(mDim);
        }
    }

    @Override
    public void dismiss() {
        if (getContext() != null) {
            // Hides the keyboard of the focused view before the window goes, so the IME doesn't
            // stay on screen afterwards.
            View view = getWindow().getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        super.dismiss();
    }

    /**
     * Enables or disables the user field and switches its hint colour. It does nothing before
     * onCreate, while mUserEt is still null.
     */
    public void setUserEnable(boolean enable) {
        if (mUserEt != null) {
            mUserEt.setEnabled(enable);
            if (enable) {
                mUserEt.setHintTextColor(mContext.getResources().getColor(R.color.src_text_c2));
            } else {
                mUserEt.setHintTextColor(mContext.getResources().getColor(R.color.common_utils_black_20_transparent));
            }
        }
    }

    /**
     * 设置是否在点击确认后Dismiss
     *
     * @param confirmDismiss
     */
    public void setConfirmDismiss(boolean confirmDismiss) {
        mConfirmDismiss = confirmDismiss;
    }

    /**
     * 设置后面半遮罩层的透明度（0-1）
     *
     * @param dim
     */
    public void setDim(float dim) {
        // Only stored; it takes effect on the next show.
        mDim = dim;
    }

    public void setOnClickBtnListener(OnClickBtnListener listener) {
        mListener = listener;
    }

}

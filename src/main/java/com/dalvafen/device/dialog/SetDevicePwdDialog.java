/*
 * Collects a device password in two fields and reports it only when both pass every check. Each
 * field's watcher trims input that grows past 20 characters as the user types. Confirm then checks
 * emptiness, length, forbidden characters, the password pattern, URL-encodability and equality, in
 * that order. Hiding the skip button also turns off the allowance for an empty password. show
 * clears both fields each time.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.nordatra.base.utils.util.RegularUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.device.R;
import com.dalvafen.device.databinding.DeviceDialogDevicePwdLayoutBinding;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

public class SetDevicePwdDialog extends CommonDialog {
    private static final String TAG = "SetDevicePwdDialog";
    /**
     * Counted in Java chars (String length), not bytes.
     */
    private static final int MAX_PASSWORD_LENGTH = 20;
    private DeviceDialogDevicePwdLayoutBinding mBinding;
    private OnClickBtnListener mListener;
    /**
     * True until hideCancelButton runs. While true, an empty password may be confirmed.
     */
    private boolean mAllowEmpty = true;

    public SetDevicePwdDialog(Context context) {
        super(context);
    }

    public SetDevicePwdDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DeviceDialogDevicePwdLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
    }

    private void initView() {
        mBinding.deviceDialogTitleTv.setText(SrcStringManager.SRC_adddevice_set_device_password);
        mBinding.deviceDialogSubtitleTv.setText(SrcStringManager.SRC_adddevice_for_security_password);
        mBinding.deviceDialogPwdEt.setHint(SrcStringManager.SRC_password);
        mBinding.deviceDialogConfirmPwdEt.setHint(SrcStringManager.SRC_userInfo_password_determine);
        mBinding.deviceDialogCancelBtn.setText(SrcStringManager.SRC_splash_skip);
        mBinding.deviceDialogCommitBtn.setText(SrcStringManager.SRC_confirm);

        if (DisplayUtil.USE_UNION_ENTRANCE) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.deviceDialogTitleTv.getLayoutParams();
            if (lp != null) {
                lp.gravity = Gravity.CENTER;
            }

            // In this mode each hint reads as the field name followed by a request to enter it.
            Resources resources = mContext.getResources();
            mBinding.deviceDialogPwdEt.setHint(resources.getString(SrcStringManager.SRC_password) + ": " + resources.getString(SrcStringManager.SRC_devicesetting_please_enter));
            mBinding.deviceDialogConfirmPwdEt.setHint(resources.getString(SrcStringManager.SRC_userInfo_password_determine) + ": " + resources.getString(SrcStringManager.SRC_devicesetting_please_enter));
        }

        // Right-to-left layouts mirror the two buttons, so their backgrounds are swapped to keep
        // each shape on its side.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            Drawable bgLeft = mBinding.deviceDialogCommitBtn.getBackground();
            Drawable bgRight = mBinding.deviceDialogCancelBtn.getBackground();
            mBinding.deviceDialogCommitBtn.setBackground(bgRight);
            mBinding.deviceDialogCancelBtn.setBackground(bgLeft);
        }

        // Each field gets its own watcher because the watcher stores the range of the latest edit.
        mBinding.deviceDialogPwdEt.addTextChangedListener(new MyTextWatcher());
        mBinding.deviceDialogConfirmPwdEt.addTextChangedListener(new MyTextWatcher());

        mBinding.deviceDialogCancelBtn.setOnClickListener(this::OnClickCancel);
        mBinding.deviceDialogCommitBtn.setOnClickListener(this::OnClickConfirm);
    }

    public void OnClickCancel(View v) {
        if (null != mListener) {
            mListener.OnClickCancel();
        }
        this.dismiss();
    }

    /**
     * The first failing check shows a toast and keeps the dialog open. The listener is called and
     * the dialog closed only after every check passes. Example: "abc" and "abd" pass the character
     * checks but fail the final equality check.
     */
    public void OnClickConfirm(View v) {
        String pwd = mBinding.deviceDialogPwdEt.getText().toString();
        String confirmPwd = mBinding.deviceDialogConfirmPwdEt.getText().toString();

        if (mAllowEmpty) {
            // Password allows to be left blank
        } else {
            if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_adddevice_device_password_cannot_be_empty);
                return;
            }
        }

        if (pwd.length() > MAX_PASSWORD_LENGTH || confirmPwd.length() > MAX_PASSWORD_LENGTH) {
            JAToast.show(getContext(), SrcStringManager.SRC_password_tips_length);
        } else {

            if (RegularUtil.isContainChinese(pwd) || RegularUtil.isContainChinese(confirmPwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_cannot_contain_chinese);
            } else if (RegularUtil.isContainAngle(pwd) || RegularUtil.isContainAngle(confirmPwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
            } else if (RegularUtil.isContainUnsupportedSpecialChar(pwd) || RegularUtil.isContainUnsupportedSpecialChar(confirmPwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
            } else if (!RegularUtil.isDevPwdMatchCorrect(pwd) || !RegularUtil.isDevPwdMatchCorrect(confirmPwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
            } else if (!RegularUtil.isURLEncodeSupport(pwd) || !RegularUtil.isURLEncodeSupport(confirmPwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_login_password_contains_unsupportrd_character);
            } else if (!pwd.equals(confirmPwd)) {
                JAToast.show(getContext(), SrcStringManager.SRC_password_not_agree);
            } else {
                if (null != mListener) {
                    mListener.OnClickConfirm(pwd);
                }
                dismiss();
            }

        }

    }

    @Override
    public void show() {
        // super.show comes first because the first show creates the binding. The fields are then
        // cleared so a reopened dialog starts empty.
        super.show();
        mBinding.deviceDialogPwdEt.setText("");
        mBinding.deviceDialogConfirmPwdEt.setText("");
    }

    /**
     * Only the first call has effect. With skip gone, the commit button spans the bottom and gets
     * the background for that position.
     */
    public void hideCancelButton() {
        if (mBinding.deviceDialogCancelBtn.getVisibility() != View.GONE) {
            mAllowEmpty = false;
            mBinding.deviceDialogCancelBtn.setVisibility(View.GONE);
            mBinding.deviceDialogCommitBtn.setBackgroundResource(R.drawable.device_seletor_button_bottom_cor);
        }
    }

    public void setOnClickBtnListener(OnClickBtnListener l) {
        mListener = l;
    }

    public interface OnClickBtnListener {
        void OnClickCancel();

        void OnClickConfirm(String pwd);
    }

    private class MyTextWatcher implements TextWatcher {

        private int mBefore;
        private int mCount;
        private int mStart;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Records the edit range for afterTextChanged, which gets only the final text.
            mStart = start;
            mBefore = before;
            mCount = count;
        }

        public void afterTextChanged(Editable s) {
            // Trims only edits that added text, so deletions in an over-long field are left alone.
            // Example: 18 characters, paste 5 at index 10, giving length 23 and excess 3. The cut
            // starts at 10 + 5 - 3 = 12 and removes 12..15, keeping the first 2 pasted characters.
            if (s.length() > MAX_PASSWORD_LENGTH && mCount > mBefore) {
                int overLength = s.length() - MAX_PASSWORD_LENGTH;
                int start = mStart + mCount - overLength;
                // Deleting changes the Editable and re-fires the watcher. The new length is 20, so
                // the second pass does nothing.
                s.delete(start, start + overLength);
                JAToast.show(getContext(), SrcStringManager.SRC_password_tips_length);
            }
        }
    }
}

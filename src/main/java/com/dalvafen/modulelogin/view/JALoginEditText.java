/*
 * Compound input for login forms. It inflates its own layout into this ConstraintLayout, binds the
 * child views with ButterKnife, and has setters that switch it between plain, number, password and
 * phone-with-area-code use. Typing clears any error tip, focus sets the underline's checked state,
 * and the eye checkbox toggles password visibility. The screen that owns the field shows the area
 * code, error tip and bottom tips and actions when it needs them.
 */
package com.dalvafen.modulelogin.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.dalvafen.modulelogin.R;

import java.util.Locale;

/**
 * 登录页输入框：标签、区号、输入、清除/密码可见/历史记录，错误提示及底部操作
 */
public class JALoginEditText extends ConstraintLayout {

    /**
     * Filled by ButterKnife.bind in the constructor from the inflated layout; they are null before
     * that call.
     */
    TextView mLabelTv;
    ImageView mAlertIcon;
    TextView mAlertTv;
    Group mAreaGroup;
    TextView mAreaTv;
    EditText mEditText;
    LinearLayout mInnerActionLayout;
    View mActionLayout;
    CheckBox mEyeView;
    View mClearView;
    View mHistoryView;
    CheckBox mInputLineView;
    TextView mBottomTipTv;
    TextView mBottomLeftActionTv;
    TextView mBottomRightActionTv;

    public JALoginEditText(Context context) {
        this(context, null);
    }

    public JALoginEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JALoginEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_ja_login_edit_text, this, true);
        // Must run before the listeners below, which use mEditText, mClearView, mInputLineView and
        // mEyeView.
        ButterKnife.bind(this);
        mEditText.addTextChangedListener(new ClearTextWatcher(mEditText, mClearView) {
            @Override
            public void afterTextChanged(Editable s) {
                // The parent watcher's logic runs first, then any edit hides the error tip.
                super.afterTextChanged(s);
                hideErrorTip();
            }
        });
        mEditText.setOnFocusChangeListener((v, hasFocus) -> mInputLineView.setChecked(hasFocus));
        mEyeView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked shows the password as visible text; unchecked masks it. The cursor is then
            // put back at the end.
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            mEditText.setSelection(mEditText.length());
        });
    }

    public void setLabel(int resId) {
        mLabelTv.setText(resId);
    }

    public void setHint(int resId) {
        mEditText.setHint(resId);
    }

    /**
     * 密码输入：隐藏输入内容，显示可见开关
     */
    public void setPasswordMode() {
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Makes the eye toggle available; setNumberMode does not hide it again.
        mEyeView.setVisibility(VISIBLE);
    }

    public void setNumberMode() {
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setHistoryClickListener(OnClickListener listener) {
        // A null listener hides the history button; any non-null listener shows it.
        mHistoryView.setVisibility(listener != null ? VISIBLE : GONE);
        mHistoryView.setOnClickListener(listener);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public String getText() {
        // Surrounding whitespace is dropped, so input ' abc ' returns 'abc'.
        return mEditText.getText().toString().trim();
    }

    public void setText(String text) {
        mEditText.setText(text);
        // setText(null) leaves an empty field, and the cursor move is skipped.
        if (text != null) {
            mEditText.setSelection(mEditText.length());
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * 显示手机区号（默认取系统地区的区号）
     */
    public void showAreaText() {
        mAreaGroup.setVisibility(VISIBLE);
        // Only an empty area field gets the default, so a code set by setAreaText survives later
        // calls.
        if (TextUtils.isEmpty(mAreaTv.getText())) {
            // The default is +86 when the default locale's country equals China's, otherwise +1.
            mAreaTv.setText(Locale.CHINA.getCountry().equals(Locale.getDefault().getCountry()) ? "+86" : "+1");
        }
    }

    public void setAreaText(String areaText) {
        mAreaTv.setText(areaText);
    }

    public String getAreaText() {
        // Returns an empty string while the area group is hidden, so a field not shown as a phone
        // input yields no code.
        return mAreaGroup.getVisibility() == VISIBLE ? mAreaTv.getText().toString() : "";
    }

    public void setAreaClickListener(OnClickListener listener) {
        mAreaTv.setOnClickListener(listener);
    }

    public void showErrorTip(String tip) {
        mAlertIcon.setVisibility(VISIBLE);
        mAlertTv.setVisibility(VISIBLE);
        mAlertTv.setText(tip);
    }

    public void hideErrorTip() {
        mAlertIcon.setVisibility(GONE);
        mAlertTv.setVisibility(GONE);
    }

    public boolean isShowingErrorTip() {
        // Only the text's visibility is checked. showErrorTip and hideErrorTip change the icon and
        // the text together.
        return mAlertTv.getVisibility() == VISIBLE;
    }

    public void showBottomTip(String tip) {
        // Null or empty text hides the tip; the text is set either way.
        mBottomTipTv.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
        mBottomTipTv.setText(tip);
    }

    /**
     * 底部左侧操作提示（如“收不到验证码”）
     */
    public void showActionTip(String text, OnClickListener listener) {
        mBottomLeftActionTv.setVisibility(VISIBLE);
        mBottomLeftActionTv.setText(text);
        mBottomLeftActionTv.setOnClickListener(listener);
    }

    /**
     * 底部右侧操作（如倒计时/重新获取），listener 为 null 时不可点击
     */
    public void setBottomRightAction(String text, OnClickListener listener) {
        mBottomRightActionTv.setVisibility(VISIBLE);
        mBottomRightActionTv.setText(text);
        mBottomRightActionTv.setOnClickListener(listener);
        // Enabled only when a listener is given, so passing null leaves a label that is shown but
        // disabled.
        mBottomRightActionTv.setEnabled(listener != null);
    }
}

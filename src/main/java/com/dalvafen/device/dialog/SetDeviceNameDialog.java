/*
 * Shows a dialog that cannot be cancelled, where the user names a device by typing or by tapping
 * one of four preset names. A text watcher trims input to a byte limit on each change. The preset
 * buttons copy the look of a demo text view, and tapping one fills the field. Confirming reports
 * the typed name, or the hint when the field is empty. Each show clears the field and applies an
 * optional window dim.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.device.R;
import com.dalvafen.device.databinding.DeviceDialogDeviceNameLayoutBinding;
import com.dalvafen.device.utils.LimitStringTool;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulesrc.SrcStringManager;

public class SetDeviceNameDialog extends CommonDialog implements View.OnClickListener {
    private static final String TAG = "SetDeviceNameDialog";
    /**
     * Limit the number of characters of device names and home names, in bytes.
     */
    private static final int LIMIT_NAME_LENGTH = 25;

    /**
     * Commonly used nicknames offered as quick picks.
     */
    private static final int[] COMMON_NICK_LIST = {
            SrcStringManager.SRC_addDevice_nameExample_parlor,
            SrcStringManager.SRC_addDevice_nameExample_masterBedRoom,
            SrcStringManager.SRC_addDevice_nameExample_study,
            SrcStringManager.SRC_addDevice_nameExample_office
    };
    private DeviceDialogDeviceNameLayoutBinding mBinding;
    private OnClickCommitListener mListener;
    /**
     * -1 is a sentinel that leaves the window's default dim untouched. Any other value is clamped
     * to 0..1 in show.
     */
    private float mDim = -1.0f;

    public SetDeviceNameDialog(Context context) {
        super(context);
    }

    public SetDeviceNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DeviceDialogDeviceNameLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Outside taps and the back key do nothing, so the user has to go through the confirm
        // button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();

        mBinding.deviceDialogNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-null result carries the trimmed text and the cursor position. Writing that
                // text back fires this watcher again.
                LimitStringTool.LimitString limitResult = LimitStringTool.limitByteCount(s.toString(),
                        start, before, count, LIMIT_NAME_LENGTH);
                if (limitResult != null) {
                    String limitStr = limitResult.toString();
                    mBinding.deviceDialogNameEt.setText(limitStr);
                    mBinding.deviceDialogNameEt.setSelection(limitResult.getSelectPosition());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        // In the union-entrance mode the title is centred rather than using its layout gravity.
        if (DisplayUtil.USE_UNION_ENTRANCE) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.deviceDialogTitleTv.getLayoutParams();
            if (lp != null) {
                lp.gravity = Gravity.CENTER;
            }
        }

        mBinding.deviceDialogTitleTv.setText(SrcStringManager.SRC_adddevice_set_name);
        mBinding.deviceDialogRecommendTv.setText(SrcStringManager.SRC_adddevice_direct_select);
        mBinding.deviceDialogCommitBtn.setText(SrcStringManager.SRC_confirm);
        mBinding.deviceDialogCommitBtn.setOnClickListener(this::OnClickCommit);

        updateRecommendList();
    }

    /**
     * An empty field falls back to the hint, which setDefaultName may have set. The dialog closes
     * even when no listener is registered.
     */
    public void OnClickCommit(View v) {
        if (null != mListener) {
            String deviceName = mBinding.deviceDialogNameEt.getText().toString();
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = mBinding.deviceDialogNameEt.getHint().toString();
            }
            mListener.OnCommit(deviceName);
        }
        dismiss();
    }


    /**
     * Receives taps from the preset-name views built in updateRecommendList.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            String name = ((TextView) v).getText().toString();
            if (!TextUtils.isEmpty(name)) {
                mBinding.deviceDialogNameEt.setText(name);
                try {
                    // The watcher may have trimmed the preset text to the byte limit, making it
                    // shorter than name, in which case setSelection throws and the cursor is left
                    // where it is.
                    mBinding.deviceDialogNameEt.setSelection(name.length());
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
    }

    @Override
    public void show() {
        // Runs first because the binding is created in onCreate, which the first show triggers.
        super.show();
        mBinding.deviceDialogNameEt.setText("");

        Window window = getWindow();
        if (window != null && mDim != -1.0f) {
            // Example: a dim of 1.5 becomes 1 and a dim of -0.3 becomes 0. The clamped value is
            // stored back.
            if (mDim < 0) {
                mDim = 0f;
            } else if (mDim > 1) {
                mDim = 1f;
            }
            window.setDimAmount(mDim);
        }
    }

    /**
     * Needs the binding, so call this after the dialog has been shown once. An empty name keeps
     * the existing hint.
     */
    public void setDefaultName(String name) {
        if (!TextUtils.isEmpty(name)) {
            mBinding.deviceDialogNameEt.setHint(name);
        }
    }

    /**
     * Empty text is ignored. Once shown, the subtitle stays visible.
     */
    public void setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            mBinding.deviceDialogSubtitleTv.setText(subTitle);
            if (mBinding.deviceDialogSubtitleTv.getVisibility() == View.GONE) {
                mBinding.deviceDialogSubtitleTv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateRecommendList() {
        if (mBinding != null) {
            // getTextSize returns pixels while setTextSize expects sp, hence the conversion.
            float demoTextSize = DisplayUtil.px2sp(getContext(), mBinding.deviceDialogDemoTv.getTextSize());

            int color = mBinding.deviceDialogDemoTv.getCurrentTextColor();
            int topBottomPadding = mBinding.deviceDialogDemoTv.getPaddingTop();
            int startEndPadding = mBinding.deviceDialogDemoTv.getPaddingStart();
            // All preset views share this single LayoutParams object taken from the demo view.
            ViewGroup.LayoutParams param = mBinding.deviceDialogDemoTv.getLayoutParams();
            TextView text;
            for (int stringId : COMMON_NICK_LIST) {
                text = new TextView(getContext());
                text.setText(stringId);
                text.setTextSize(demoTextSize);
                text.setTextColor(color);
                text.setGravity(Gravity.CENTER);
                text.setBackgroundResource(R.drawable.device_selector_item_cor_bg);
                text.setLayoutParams(param);
                text.setPadding(startEndPadding, topBottomPadding, startEndPadding, topBottomPadding);
                text.setOnClickListener(this);
                mBinding.deviceDialogListFl.addView(text);
            }
        }
    }

    /**
     * Takes effect at the next show.
     */
    public void setDim(float dim) {
        this.mDim = dim;
    }

    public void setOnClickCommitListener(OnClickCommitListener l) {
        mListener = l;
    }

    public interface OnClickCommitListener {
        void OnCommit(String name);
    }
}

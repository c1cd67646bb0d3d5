/*
 * Shows a bottom-animated error dialog with a title, tip lines, and confirm, close and buy-cloud
 * actions, and can log which action the user took. `setShowBuyCLoudTips`, `setDeviceWrapper` and
 * `setChannel` are read when a click is logged, and the buy-cloud flag is also read in `onCreate`,
 * so set them before the dialog is created. `setTitle` and `appendContent` write into the view
 * binding, which exists only after `onCreate`. Both buy-cloud views call the listener and then
 * dismiss. Confirm and close only dismiss.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.ans.ClickUnfindTFHelpPopLogger;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainDialogPlayErrorLayoutX35Binding;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class X35PlayErrorDialog extends CommonDialog {

    /**
     * Package-private channel number, sent with each click log.
     */
    int mChannel;
    private MainDialogPlayErrorLayoutX35Binding mBinding;
    private OnBuyCloudClickListener mListener;
    /**
     * Used only to count appended lines; the first line fills tip1Tv and later lines become new
     * TextViews.
     */
    private List<String> mContents = new ArrayList<>(8);
    private Context mContext;
    private DeviceWrapper mWrapper;
    /**
     * Controls whether the buy-cloud views appear and whether clicks are logged.
     */
    private boolean mShowBuyCLoudTips;

    public X35PlayErrorDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = MainDialogPlayErrorLayoutX35Binding.inflate(getLayoutInflater());
        getWindow().getAttributes().windowAnimations = R.style.common_dialog_fragment_bottom_default;
        setContentView(mBinding.getRoot());
        mBinding.confirmTv.setText(SrcStringManager.SRC_newbie_guide_text_1);
        mBinding.confirmTv.setOnClickListener(v -> {
            confirm();
            if (mShowBuyCLoudTips) {
                // Click types sent to the logger: 1 for either buy-cloud view, 2 for confirm, 3
                // for close.
                uploadClickUnfindTFHelpPopLog(2);
            }
        });
        mBinding.closeIv.setOnClickListener(v -> {
            confirm();
            if (mShowBuyCLoudTips) {
                uploadClickUnfindTFHelpPopLog(3);
            }
        });
        mBinding.buyCloudTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick();
            }
            if (mShowBuyCLoudTips) {
                uploadClickUnfindTFHelpPopLog(1);
            }
            dismiss();
        });

        mBinding.foreignBuyCloudLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick();
            }
            if (mShowBuyCLoudTips) {
                uploadClickUnfindTFHelpPopLog(1);
            }
            dismiss();
        });
        setWidthScale(0.7f);
        // Chinese locales show only buyCloudTv and keep the confirm button. Other locales show the
        // foreign buy layout, remove the tips' bottom margin and swap confirm for the close icon.
        if (LanguageUtil.isZh(mContext)) {
            if (mShowBuyCLoudTips) {
                mBinding.buyCloudTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (mShowBuyCLoudTips) {
                mBinding.foreignBuyCloudLayout.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.tipsLl.getLayoutParams();
                // dp2px of 0 gives 0, so this removes the bottom margin below the tips.
                layoutParams.bottomMargin = (int) DisplayUtil.dp2px(mContext, 0.0f);
                mBinding.tipsLl.setLayoutParams(layoutParams);
                mBinding.tipsLl.requestLayout();
            }
            mBinding.closeIv.setVisibility(View.VISIBLE);
            mBinding.confirmTv.setVisibility(View.GONE);
        }
    }

    private void uploadClickUnfindTFHelpPopLog(int clickType) {
        ClickUnfindTFHelpPopLogger clickUnfindTFHelpPopLogger = new ClickUnfindTFHelpPopLogger();
        // mWrapper is dereferenced here, so a device wrapper must be set whenever the buy-cloud
        // tips are enabled.
        clickUnfindTFHelpPopLogger.DeviceID(mWrapper.getUID());
        clickUnfindTFHelpPopLogger.Model(mWrapper.getModel());
        clickUnfindTFHelpPopLogger.DeviceType(mWrapper.getDeviceTypeName());
        clickUnfindTFHelpPopLogger.setChannelID(mChannel);
        clickUnfindTFHelpPopLogger.click(clickType);
        clickUnfindTFHelpPopLogger.upload();
    }

    public void setTitle(String title) {
        mBinding.titleTv.setText(title);
    }

    public void appendContent(String content) {
        mContents.add(content);
        if (mContents.size() == 1) {
            mBinding.tip1Tv.setText(content);
        } else {
            LinearLayout.LayoutParams leastPre = (LinearLayout.LayoutParams) mBinding.tip1Tv.getLayoutParams();
            // When the second line is added, the first line's shared params switch to START
            // gravity so the stacked lines align at the start.
            if (mContents.size() == 2) {
                leastPre.gravity = Gravity.START;
            }
            // Each extra line copies tip1Tv's params, text colour and pixel text size so it looks
            // like the first line.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(leastPre);
            TextView tv = new TextView(mContext);
            tv.setTextColor(mBinding.tip1Tv.getCurrentTextColor());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBinding.tip1Tv.getTextSize());
            tv.setLayoutParams(lp);
            tv.setText(content);
            mBinding.tipsLl.addView(tv);
        }
    }

    public void confirm() {
        dismiss();
    }

    public void setChannel(int channel) {
        this.mChannel = channel;
    }

    public void setDeviceWrapper(DeviceWrapper devWrapper) {
        this.mWrapper = devWrapper;
    }

    public void setOnBuyCloudClickListener(OnBuyCloudClickListener listener) {
        this.mListener = listener;
    }

    public void setShowBuyCLoudTips(boolean b) {
        this.mShowBuyCLoudTips = b;
    }

    public interface OnBuyCloudClickListener {
        void onClick();
    }
}

/*
 * Shows a full-screen promotional dialog whose close button shrinks the content away before
 * dismissing, and whose benefits button dismisses at once. Each show records the current time
 * through HabitCache.setActivePanelOpenTime, and both buttons forward to an optional
 * OnClickListener. The view binding is created in onCreate, so setDesc only has an effect once the
 * dialog has been shown.
 */
package com.bravora.modulemain.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.databinding.MainDialogFreeCloudStorageBinding;

public class FreeCloudStorageDialog extends CommonDialog {

    private Context mContext;
    private MainDialogFreeCloudStorageBinding mBinding;
    private View rootView;
    private OnClickListener mListener;

    public FreeCloudStorageDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = MainDialogFreeCloudStorageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        rootView = mBinding.getRoot();

        mBinding.closeIv.setOnClickListener(v -> onCloseClick());
        mBinding.receiveBenefitsBtn.setOnClickListener(v -> onReceiveBenefitsClick());
    }

    @Override
    protected void onStart() {
        super.onStart();

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Runs on each start, sizing the window to the full display width and height as reported
        // by DisplayUtil.
        layoutParams.width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
        layoutParams.height = DisplayUtil.getDisplayMetrics(getContext()).heightPixels;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void show() {
        super.show();
        HabitCache.setActivePanelOpenTime(System.currentTimeMillis());
    }

    /**
     * Does nothing before onCreate has run, since mBinding is still null at that point.
     */
    public void setDesc(String desc) {
        if (mBinding != null) {
            mBinding.descTv.setText(desc);
        }
    }

    public void onCloseClick() {
        // The listener hears the close at once, before the animation plays; the dialog itself is
        // dismissed only when the animation ends.
        if (null != mListener) {
            mListener.onCloseClick();
        }
        float range = DisplayUtil.dp2px(getContext(), 20);
        DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(getContext());
        // Over 300 ms the root shrinks to zero while sliding right by half the screen width less
        // 70 dp and up by half the screen height less 20 dp. For example, on a 1080 px wide screen
        // at 3 px per dp, the horizontal shift is 540 - 210 = 330 px.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(rootView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0F),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, metrics.widthPixels / 2 - DisplayUtil.dp2px(getContext(), 70)),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(metrics.heightPixels / 2 - range)));
        objectAnimator.setDuration(300);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        });
        objectAnimator.start();
    }

    public void onReceiveBenefitsClick() {
        // Unlike close, this dismisses immediately with no animation, then notifies the listener.
        dismiss();
        if (null != mListener) {
            mListener.onReceiveClick();
        }
    }

    public interface OnClickListener {
        void onCloseClick();
        void onReceiveClick();
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }
}

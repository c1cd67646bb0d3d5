/*
 * Shows a screenshot thumbnail loaded from a file and hides itself five seconds after the latest
 * setPath call. A Handler on the main looper holds the pending hide, and setting GONE, detaching
 * from the window, or a new setPath each clear it first. The thumbnail's height can be scaled for
 * stitched multi-lens images, and a play icon can be laid over it.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;

import java.io.File;

public class LensLinkageScreenshotNotifyView extends LinearLayout {
    @BindView(R2.id.main_lenslinkage_screenshot_iv1)
    ImageView mScreenShotIv1;
    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread. Only this view posts to
     * it, so clearing all its messages touches nothing else.
     */
    private Handler mHandler;
    /** 缩略图高度与单目 16:9 高度之比（多目拼接图为 2 或 3） */
    private float mDesireHeight = 1f;


    public LensLinkageScreenshotNotifyView(Context context) {
        super(context);
        init(context);
    }

    public LensLinkageScreenshotNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LensLinkageScreenshotNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Going GONE by any route, including the delayed hide itself, cancels whatever hide is
        // still pending.
        if (visibility == View.GONE){
            resetView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the pending hide so it does not run on a view that has left the window.
        startTick(false);
    }

    private void init(Context context){
        View rootView = LayoutInflater.from(context).inflate(R.layout.lenslinkage_screenshot_view, this);
        ButterKnife.bind(this,rootView);

        mHandler = new Handler(Looper.getMainLooper());
    }

    public void setPath(String path){
        Glide.with(getContext()).load(new File(path)).apply(new RequestOptions().transform(new CenterCrop())).into(mScreenShotIv1);
        // Earlier pending hides are cleared, so repeated calls hide at the latest one's
        // deadline.
        startTick(false);
        startTick(true);
    }

    private void resetView(){
        startTick(false);
    }

    private void startTick(boolean isStart){
        if (!isStart){
            // Passing null removes every callback and message queued on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(View.GONE);
                }
            },5000);
        }
    }

    /**
     * 截图为多目拼接图时，按拼接数调整缩略图高度
     */
    public void updateDesireHeight(float desireHeight) {
        // Non-positive factors fall back to 1. With a fixed width of 320 px and a factor of 2, the
        // height becomes 320 * 9 / 16 * 2 = 360 px.
        mDesireHeight = desireHeight <= 0 ? 1f : desireHeight;
        ViewGroup.LayoutParams lp = mScreenShotIv1.getLayoutParams();
        // Only a positive pixel width can be scaled. MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so such layouts keep their height.
        if (lp != null && lp.width > 0) {
            lp.height = (int) (lp.width * 9f / 16f * mDesireHeight);
            mScreenShotIv1.setLayoutParams(lp);
        }
    }

    /**
     * 截图来自录像缩略图时在中间显示播放图标
     */
    public void showPlayIcon(boolean show) {
        // Centres the foreground drawable; passing false clears it by setting a null foreground.
        mScreenShotIv1.setForegroundGravity(Gravity.CENTER);
        mScreenShotIv1.setForeground(show ? ContextCompat.getDrawable(getContext(), R.mipmap.play_icon) : null);
    }
}

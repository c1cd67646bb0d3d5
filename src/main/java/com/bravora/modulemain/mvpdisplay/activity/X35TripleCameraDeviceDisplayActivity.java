/*
 * Extends the common preview page for triple-camera devices. A row of two small lens views is
 * inflated from this page's own layout and inserted where the common layout has its lens row.
 * Tapping either view animates it to full row width and hides the other; tapping it again shrinks
 * it back. The code relies on the superclass onCreate calling setContentView, so mBinding already
 * exists when the click listeners are attached and when getLensViews returns the two
 * GLTextureViews. mExpandedIndex records which small view is enlarged and changes only when an
 * animation reaches its end.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.jagles.view.GLTextureView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;

/**
 * 三目设备预览页: 主镜头和下方两个小画面, 点击小画面以平移动画放大/还原
 */
public class X35TripleCameraDeviceDisplayActivity extends X35CommonDisplayActivity {
    private static final long TRAN_DURATION = 300;
    /**
     * 当前放大的小画面, -1 表示没有
     */
    private int mExpandedIndex = -1;
    private MainActivityTriplecameraDeviceDisplayX35Binding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout down = mBinding.displayAreaDownFl;
        FrameLayout downTriple = mBinding.displayAreaDownTripleFl;
        // Each view passes itself as the view to resize and the other view as the one to hide or
        // show.
        down.setOnClickListener(v -> toggleLens(0, down, downTriple));
        downTriple.setOnClickListener(v -> toggleLens(1, downTriple, down));
    }

    /**
     * 两个小画面用本页的布局, 放在通用预览页镜头行的位置 (预览页在 onCreate 里就开始播放, 要先有小画面)
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View lensLl = findViewById(R.id.display_lens_ll);
        ViewGroup parent = (ViewGroup) lensLl.getParent();
        // The row is inflated without attaching, then added at the lens row's index so it sits
        // just before that row, which stays in the layout.
        mBinding = MainActivityTriplecameraDeviceDisplayX35Binding.inflate(getLayoutInflater(), parent, false);
        parent.addView(mBinding.getRoot(), parent.indexOfChild(lensLl));
    }

    @Override
    public GLTextureView[] getLensViews() {
        return new GLTextureView[]{mBinding.displayViewDown, mBinding.displayViewDownTriple};
    }

    public boolean isLensExpanded(int index) {
        return mExpandedIndex == index;
    }

    /**
     * 放大小画面到整行宽度, 另一个小画面让出位置; 再次点击还原
     */
    private void toggleLens(int index, FrameLayout layout, FrameLayout otherLayout) {
        // isShow is true unless this index is the one currently enlarged, so a second tap on the
        // same view collapses it.
        boolean isShow = mExpandedIndex != index;
        int rowWidth = ((View) layout.getParent()).getWidth();
        FrameLayout.LayoutParams start = new FrameLayout.LayoutParams(layout.getWidth(), layout.getHeight());
        // The expanded target is the parent row's full width and the collapsed target is half of
        // it, with height unchanged. For example, in a 1080 px row a 540 px view animates to 1080
        // px, and a later tap animates it from 1080 back to 540.
        FrameLayout.LayoutParams end = new FrameLayout.LayoutParams(isShow ? rowWidth : rowWidth / 2, layout.getHeight());
        // temp is a scratch holder that the listener overwrites on every frame.
        FrameLayout.LayoutParams temp = new FrameLayout.LayoutParams(start.width, start.height);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(TRAN_DURATION);
        // The target index is the tapped index when expanding and -1 when collapsing, and
        // isReverse is true only when collapsing.
        animator.addUpdateListener(new X35TripleCameraDeviceDisplayActivityTranAnimationListener(this, isShow, start, index,
                end, temp, layout, otherLayout, isShow ? index : -1, !isShow));
        animator.start();
    }

    /**
     * 平移动画每帧: 按进度插值画面宽高, 结束时更新放大状态, 另一个画面在放大时隐藏
     */
    public void updateTranAnimation(boolean isShow, FrameLayout.LayoutParams startParams, int index, FrameLayout.LayoutParams endParams,
                                    FrameLayout.LayoutParams tempParams, FrameLayout layout, FrameLayout otherLayout, int targetIndex,
                                    boolean isReverse, ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        // This is linear interpolation: with start 540, end 1080 and fraction 0.25, the width
        // becomes 540 + 540 * 0.25 = 675.
        tempParams.width = (int) (startParams.width + (endParams.width - startParams.width) * fraction);
        tempParams.height = (int) (startParams.height + (endParams.height - startParams.height) * fraction);
        // The cast requires the small views to sit in a LinearLayout, which is also why weight is
        // available.
        android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) layout.getLayoutParams();
        params.width = tempParams.width;
        params.height = tempParams.height;
        // Weight 0 makes the explicit pixel width apply during the animation instead of a weighted
        // share.
        params.weight = 0;
        layout.setLayoutParams(params);
        // State and the other view's visibility change only on the final frame, so isLensExpanded
        // still reports the old value while the animation runs.
        if (fraction >= 1f) {
            mExpandedIndex = targetIndex;
            otherLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
            // After collapsing, width 0 with weight 1 returns the view to its weighted share of
            // the row instead of leaving it at a fixed half width.
            if (isReverse) {
                params.width = 0;
                params.weight = 1;
                layout.setLayoutParams(params);
            }
        }
    }
}

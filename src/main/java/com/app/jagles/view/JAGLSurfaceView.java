/*
 * SurfaceView that owns a GLRenderHelper, paints its background in the helper's frame colour and
 * forwards surface creation and destruction from its holder callback. It can force its height from
 * a width-to-height aspect, and detaching destroys the helper.
 */
package com.app.jagles.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.app.jagles.video.GLRenderHelper;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;

/**
 * 播放画面(SurfaceView), 按设定的宽高比测量, 画面由 GLRenderHelper 管理
 */
public class JAGLSurfaceView extends GLSurfaceViewOrg implements SurfaceHolder.Callback {
    private final GLRenderHelper mRenderHelper = new GLRenderHelper();
    private float mAspect;

    public JAGLSurfaceView(Context context) {
        this(context, null);
    }

    public JAGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setBackgroundColor(mRenderHelper.getFrameColor());
    }

    public GLRenderHelper getRenderHelper() {
        return mRenderHelper;
    }

    public void setILoadingMask(ILoadingMask mask) {
        mRenderHelper.setILoadingMask(mask);
    }

    /**
     * 设置宽高比(宽/高), 返回是否改变
     */
    public boolean setViewAspect(float aspect) {
        // Floats are compared exactly: only a different value counts as a change, and only a
        // change triggers layout in setNewViewAspect.
        if (aspect == mAspect) return false;
        mAspect = aspect;
        return true;
    }

    public void setNewViewAspect(float aspect) {
        if (setViewAspect(aspect)) requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no aspect set (0), the parent's measurement stands. Otherwise the height follows
        // the width, e.g. width 1080 at 16/9 gives (int) 607.5 = 607.
        if (mAspect > 0 && getMeasuredWidth() > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / mAspect));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Passes the view's laid-out size rather than the surface size. surfaceChanged forwards
        // nothing, so the helper keeps this first size.
        mRenderHelper.onSurfaceCreated(getWidth(), getHeight());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mRenderHelper.onSurfaceDestroyed();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRenderHelper.destroy();
    }
}

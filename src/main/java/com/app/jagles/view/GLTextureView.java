/*
 * TextureView that owns a GLRenderHelper, forwards surface texture creation and destruction to it,
 * and fills itself with the helper's frame colour in dispatchDraw. Detaching from the window
 * destroys the helper. Size changes are not forwarded, so the helper keeps the size it was given
 * at creation.
 */
package com.app.jagles.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.app.jagles.video.GLRenderHelper;

/**
 * 播放画面(TextureView), 画面由 GLRenderHelper 管理
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private final GLRenderHelper mRenderHelper = new GLRenderHelper();

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        // TextureView 的 draw() 只画硬件层, 软件绘制时什么也不画; 不绘制自身时改由 dispatchDraw 画出纯色画面
        setWillNotDraw(true);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(mRenderHelper.getFrameColor());
    }

    public GLRenderHelper getRenderHelper() {
        return mRenderHelper;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mRenderHelper.onSurfaceCreated(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mRenderHelper.onSurfaceDestroyed();
        // Returning true lets the system release the SurfaceTexture after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // destroy only sets flags on the helper, which stays reachable through getRenderHelper.
        mRenderHelper.destroy();
    }
}

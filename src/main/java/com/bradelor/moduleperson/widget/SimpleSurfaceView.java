/*
 * Sizes a SurfaceView to a video's aspect ratio: setVideoSize stores the video's pixel size and
 * requests a new layout, and onMeasure then shrinks one side of the space the parent offers so the
 * view keeps that ratio.
 */
package com.bradelor.moduleperson.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * SurfaceView that a local video is played on, kept at the video's aspect ratio once it is known.
 */
public class SimpleSurfaceView extends SurfaceView {
    private int mVideoWidth;
    private int mVideoHeight;

    public SimpleSurfaceView(Context context) {
        super(context);
    }

    public SimpleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // Cross-multiplied ratio test: a 1920x1080 video in a 1000x1000 space gives 1920*1000
            // > 1000*1080, so height becomes 1000*1080/1920 = 562.
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}

package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Base of the players' GL surface views (the app keeps its own copy of GLSurfaceView's surface
 * handling); the player's view (com.app.jagles.view.JAGLSurfaceView) renders into it.
 */
public class GLSurfaceViewOrg extends SurfaceView {

    public GLSurfaceViewOrg(Context context) {
        super(context);
    }

    public GLSurfaceViewOrg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

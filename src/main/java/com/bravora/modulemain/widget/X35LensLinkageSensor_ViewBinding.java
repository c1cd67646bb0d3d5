/*
 * Connects four arrow image views in a layout to fields of an X35LensLinkageSensor and sends every
 * touch on them to its onPTZTouch method. The constructor looks up and casts each view by id,
 * stores it in the target field and keeps its own reference. unbind later clears both the target
 * fields and, through those kept references, the touch listeners.
 */
package com.bravora.modulemain.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class X35LensLinkageSensor_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private X35LensLinkageSensor target;

    /**
     * Held so unbind can remove the touch listeners after the target's own fields have been
     * cleared.
     */
    private View view2674;
    private View view2682;
    private View view2683;
    private View view2673;

    public X35LensLinkageSensor_ViewBinding(X35LensLinkageSensor target) {
        // Uses the target itself as the root to search, so its own child views are looked up.
        this(target, target);
    }

    public X35LensLinkageSensor_ViewBinding(final X35LensLinkageSensor target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an exception naming the field and method when the id is absent
        // from source. The cast fails the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.ptz_left_iv, "field 'mLeftIv' and method 'onPTZTouch'");
        target.mLeftIv = Utils.castView(view, R.id.ptz_left_iv, "field 'mLeftIv'", ImageView.class);
        view2674 = view;
        // The boolean from onPTZTouch is returned as is, so the target decides whether the touch
        // is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPTZTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.ptz_right_iv, "field 'mRightIv' and method 'onPTZTouch'");
        target.mRightIv = Utils.castView(view, R.id.ptz_right_iv, "field 'mRightIv'", ImageView.class);
        view2682 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPTZTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.ptz_up_iv, "field 'mUpIv' and method 'onPTZTouch'");
        target.mUpIv = Utils.castView(view, R.id.ptz_up_iv, "field 'mUpIv'", ImageView.class);
        view2683 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPTZTouch(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.ptz_down_iv, "field 'mDownIv' and method 'onPTZTouch'");
        target.mDownIv = Utils.castView(view, R.id.ptz_down_iv, "field 'mDownIv'", ImageView.class);
        view2673 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onPTZTouch(v, event);
            }
        });
    }

    @Override
    public void unbind() {
        X35LensLinkageSensor target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftIv = null;
        target.mRightIv = null;
        target.mUpIv = null;
        target.mDownIv = null;

        // Removing each listener drops the anonymous class that captured target, so the views no
        // longer keep the target reachable.
        view2674.setOnTouchListener(null);
        view2674 = null;
        view2682.setOnTouchListener(null);
        view2682 = null;
        view2683.setOnTouchListener(null);
        view2683 = null;
        view2673.setOnTouchListener(null);
        view2673 = null;
    }
}

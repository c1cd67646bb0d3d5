/*
 * Binds the SIM unlock screen's status, layout and unlock views into the activity, and routes the
 * unlock text's clicks and touches and the title back area's clicks to it. The unlock text carries
 * two listeners at once; unbind() removes both, clears the activity's fields, and may run only
 * once.
 */
package com.bravora.modulemain.activity.lte;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class SimCardUnlockActivity_ViewBinding implements Unbinder {
  private SimCardUnlockActivity target;

  /**
   * Holds the unlock view so both of its listeners can be removed in unbind().
   */
  private View viewUnlock;

  private View viewTitleBack;

  @UiThread
  public SimCardUnlockActivity_ViewBinding(SimCardUnlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Suppresses the lint warning about a touch listener on a clickable view without performClick,
   * which the onTouch wiring below triggers.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SimCardUnlockActivity_ViewBinding(final SimCardUnlockActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.unlock_tv, "field 'mUnlockTv', method 'onUnlockClick', and method 'onTouch'");
    target.mUnlockTv = Utils.castView(view, R.id.unlock_tv, "field 'mUnlockTv'", TextView.class);
    viewUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnlockClick(p0);
      }
    });
    // Whatever onTouch returns goes back to Android; returning true consumes the event, so the
    // view's own touch handling, which produces clicks, does not run and onUnlockClick is not
    // reached for that gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mUnlockLayout = Utils.findRequiredViewAsType(source, R.id.unlock_layout, "field 'mUnlockLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'mTitleBackFl' and method 'onBackClick'");
    target.mTitleBackFl = Utils.castView(view, R.id.common_title_back_fl, "field 'mTitleBackFl'", FrameLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimCardUnlockActivity target = this.target;
    // A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnlockTv = null;
    target.mStatusTv = null;
    target.mUnlockLayout = null;
    target.mTitleBackFl = null;

    viewUnlock.setOnClickListener(null);
    // The touch listener must be removed on its own; clearing only the click listener would leave
    // the activity reachable through it.
    viewUnlock.setOnTouchListener(null);
    viewUnlock = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

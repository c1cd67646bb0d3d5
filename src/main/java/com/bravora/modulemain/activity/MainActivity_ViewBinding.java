/*
 * Butterknife binding for MainActivity. The constructor finds each required view under a root
 * view, stores it in the activity's fields, and attaches click listeners that forward to the
 * activity's handler methods. Each view that has a handler is also kept in a private field so
 * unbind can detach its listener later. unbind clears the activity's view fields and all
 * listeners, and it may run only once; a second call throws.
 */
package com.bravora.modulemain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.CustomViewpager;
import com.bravora.modulemain.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * These click-view fields exist so unbind can remove the listeners. Three of them, the store
   * back, next and refresh views, have no matching activity field.
   */
  private View titleHomeFlClick;
  private View addTitleBarRight2FlClick;
  private View actionDeviceLlClick;
  private View actionDemoCenterLlClick;
  private View actionStoreLlClick;
  private View actionPersonCenterLlClick;
  private View storeBackFlClick;
  private View storeNextFlClick;
  private View refreshFlClick;

  /**
   * Uses the activity's decor view as the root, so every id is searched across the whole window;
   * the content must already be set or the required lookups fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step.
    target.mTitleBackFl = Utils.findRequiredViewAsType(source, R.id.common_title_back_fl, "field 'mTitleBackFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    // Views with both a field and a handler are found once, cast for the field, and kept untyped
    // in a click field for the listener.
    view = Utils.findRequiredView(source, R.id.common_title_home_fl, "field 'mTitleHomeFl' and method 'onClickHome'");
    target.mTitleHomeFl = Utils.castView(view, R.id.common_title_home_fl, "field 'mTitleHomeFl'", FrameLayout.class);
    titleHomeFlClick = view;
    // DebouncingOnClickListener suppresses a click that follows another too quickly, so one tap
    // gives one onClickHome call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    target.mTitleHomeIv = Utils.findRequiredViewAsType(source, R.id.common_title_home_iv, "field 'mTitleHomeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mAddTitleBarRight2Fl' and method 'onClickAdd'");
    target.mAddTitleBarRight2Fl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mAddTitleBarRight2Fl'", FrameLayout.class);
    addTitleBarRight2FlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
    target.mAddTitleBarRightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mAddTitleBarRightFl'", FrameLayout.class);
    target.mTitleStoreFl = Utils.findRequiredViewAsType(source, R.id.common_title_store_fl, "field 'mTitleStoreFl'", FrameLayout.class);
    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'mCustomViewPager'", CustomViewpager.class);
    view = Utils.findRequiredView(source, R.id.device_ll, "field 'mActionDeviceLl' and method 'onClickAction'");
    target.mActionDeviceLl = Utils.castView(view, R.id.device_ll, "field 'mActionDeviceLl'", LinearLayout.class);
    actionDeviceLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demo_center_ll, "field 'mActionDemoCenterLl' and method 'onClickDemoCenter'");
    target.mActionDemoCenterLl = Utils.castView(view, R.id.demo_center_ll, "field 'mActionDemoCenterLl'", LinearLayout.class);
    actionDemoCenterLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDemoCenter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_ll, "field 'mActionStoreLl' and method 'onClickStore'");
    target.mActionStoreLl = Utils.castView(view, R.id.store_ll, "field 'mActionStoreLl'", LinearLayout.class);
    actionStoreLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_person_center_ll, "field 'mActionPersonCenterLl' and method 'onClickPersonCenter'");
    target.mActionPersonCenterLl = Utils.castView(view, R.id.main_person_center_ll, "field 'mActionPersonCenterLl'", LinearLayout.class);
    actionPersonCenterLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPersonCenter(p0);
      }
    });
    target.mDeviceTv = Utils.findRequiredViewAsType(source, R.id.main_my_device_tv, "field 'mDeviceTv'", TextView.class);
    target.mDemosCenterTv = Utils.findRequiredViewAsType(source, R.id.main_demos_center_tv, "field 'mDemosCenterTv'", TextView.class);
    target.mStoreTv = Utils.findRequiredViewAsType(source, R.id.main_store_tv, "field 'mStoreTv'", TextView.class);
    target.mPersonCenterTv = Utils.findRequiredViewAsType(source, R.id.main_person_center_tv, "field 'mPersonCenterTv'", TextView.class);
    target.mDeviceIv = Utils.findRequiredViewAsType(source, R.id.main_my_device_iv, "field 'mDeviceIv'", ImageView.class);
    target.mDemosCenterIv = Utils.findRequiredViewAsType(source, R.id.main_demos_center_iv, "field 'mDemosCenterIv'", ImageView.class);
    target.mStoreIv = Utils.findRequiredViewAsType(source, R.id.main_store_iv, "field 'mStoreIv'", ImageView.class);
    target.mPersonCenterIv = Utils.findRequiredViewAsType(source, R.id.main_person_center_iv, "field 'mPersonCenterIv'", ImageView.class);
    target.mPersonCenterRedDotIv = Utils.findRequiredViewAsType(source, R.id.main_person_center_red_circle_iv, "field 'mPersonCenterRedDotIv'", ImageView.class);
    // Bound for clicks only: the activity gets no field, and the view reference lives solely in
    // storeBackFlClick.
    view = Utils.findRequiredView(source, R.id.common_title_store_back_fl, "method 'onClickStoreBack'");
    storeBackFlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStoreBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_store_next_fl, "method 'onClickStoreNext'");
    storeNextFlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStoreNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_refresh_fl, "method 'onClickStoreRefresh'");
    refreshFlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStoreRefresh(p0);
      }
    });
  }

  /**
   * target is read and set to null before anything else, so a repeated call sees null and throws
   * instead of clearing twice. The activity's view fields are then set to null so it no longer
   * references the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBackFl = null;
    target.mTitleTv = null;
    target.mTitleHomeFl = null;
    target.mTitleHomeIv = null;
    target.mAddTitleBarRight2Fl = null;
    target.mAddTitleBarRightFl = null;
    target.mTitleStoreFl = null;
    target.mCustomViewPager = null;
    target.mActionDeviceLl = null;
    target.mActionDemoCenterLl = null;
    target.mActionStoreLl = null;
    target.mActionPersonCenterLl = null;
    target.mDeviceTv = null;
    target.mDemosCenterTv = null;
    target.mStoreTv = null;
    target.mPersonCenterTv = null;
    target.mDeviceIv = null;
    target.mDemosCenterIv = null;
    target.mStoreIv = null;
    target.mPersonCenterIv = null;
    target.mPersonCenterRedDotIv = null;

    // Each anonymous listener captures target, so every listener is removed before its view
    // reference is dropped.
    titleHomeFlClick.setOnClickListener(null);
    titleHomeFlClick = null;
    addTitleBarRight2FlClick.setOnClickListener(null);
    addTitleBarRight2FlClick = null;
    actionDeviceLlClick.setOnClickListener(null);
    actionDeviceLlClick = null;
    actionDemoCenterLlClick.setOnClickListener(null);
    actionDemoCenterLlClick = null;
    actionStoreLlClick.setOnClickListener(null);
    actionStoreLlClick = null;
    actionPersonCenterLlClick.setOnClickListener(null);
    actionPersonCenterLlClick = null;
    storeBackFlClick.setOnClickListener(null);
    storeBackFlClick = null;
    storeNextFlClick.setOnClickListener(null);
    storeNextFlClick = null;
    refreshFlClick.setOnClickListener(null);
    refreshFlClick = null;
  }
}

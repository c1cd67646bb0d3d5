/*
 * Attaches the views of a list screen to fields of X35MainListFragment and connects three views to
 * debounced click handlers on it. The constructor resolves each id in the source view, casts to
 * the field's type where needed, and stores each view that gets a listener in a private field.
 * unbind may be called once: it nulls the fragment's view fields, detaches those listeners, and
 * throws on a repeated call.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravora.modulemain.R;

public class X35MainListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private X35MainListFragment target;

  /**
   * Kept only so unbind can remove the click listener; networkCloseIvView is the only reference to
   * its view, because the fragment has no field for it.
   */
  private View topBarAblView;

  private View addIbView;

  private View networkCloseIvView;

  /**
   * Any id missing from source makes ButterKnife's findRequiredView throw during construction, so
   * a successfully built binding always has every field below set.
   */
  public X35MainListFragment_ViewBinding(final X35MainListFragment target, View source) {
    this.target = target;

    target.mRootSrl = Utils.findRequiredViewAsType(source, R.id.root_srl, "field 'mRootSrl'", SmartRefreshLayout.class);
    target.mContentCl = Utils.findRequiredViewAsType(source, R.id.content_cl, "field 'mContentCl'", CoordinatorLayout.class);
    View view;
    // The app bar is both stored and clickable, so it is found once, cast to AppBarLayout,
    // remembered for unbind and given a debounced listener that forwards to clickTopBar.
    view = Utils.findRequiredView(source, R.id.top_bar_abl, "field 'mTopBarAbl' and method 'clickTopBar'");
    target.mTopBarAbl = Utils.castView(view, R.id.top_bar_abl, "field 'mTopBarAbl'", AppBarLayout.class);
    topBarAblView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTopBar(v);
      }
    });
    target.mTopBarCtl = Utils.findRequiredViewAsType(source, R.id.top_bar_ctl, "field 'mTopBarCtl'", CollapsingToolbarLayout.class);
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mTitleLl'", LinearLayout.class);
    target.mTopBarTl = Utils.findRequiredViewAsType(source, R.id.top_bar_tl, "field 'mTopBarTl'", Toolbar.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNetworkFl = Utils.findRequiredViewAsType(source, R.id.network_fl, "field 'mNetworkFl'", FrameLayout.class);
    target.mServerStateFl = Utils.findRequiredViewAsType(source, R.id.server_state_fl, "field 'mServerStateFl'", FrameLayout.class);
    target.mTabRg = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'mTabRg'", RadioGroup.class);
    target.mDevRb = Utils.findRequiredViewAsType(source, R.id.dev_rb, "field 'mDevRb'", RadioButton.class);
    target.mGroupRb = Utils.findRequiredViewAsType(source, R.id.group_rb, "field 'mGroupRb'", RadioButton.class);
    target.mListVp2 = Utils.findRequiredViewAsType(source, R.id.list_vp2, "field 'mListVp2'", ViewPager2.class);
    target.mTabIndicatorLl = Utils.findRequiredViewAsType(source, R.id.tab_contain_ll, "field 'mTabIndicatorLl'", LinearLayout.class);
    target.mIndicatorLl = Utils.findRequiredViewAsType(source, R.id.indicator_ll, "field 'mIndicatorLl'", LinearLayout.class);
    // These two are bound without a cast, so their fragment fields must be declared as a type that
    // accepts a plain View.
    target.mLeftTabV = Utils.findRequiredView(source, R.id.left_tab_v, "field 'mLeftTabV'");
    target.mRightTabV = Utils.findRequiredView(source, R.id.right_tab_v, "field 'mRightTabV'");
    view = Utils.findRequiredView(source, R.id.add_ib, "field 'mAddIb' and method 'clickAdd'");
    target.mAddIb = Utils.castView(view, R.id.add_ib, "field 'mAddIb'", ImageButton.class);
    addIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAdd(v);
      }
    });
    target.mAdInteractContainerFl = Utils.findRequiredViewAsType(source, R.id.ad_interact_container_fl, "field 'mAdInteractContainerFl'", FrameLayout.class);
    // Listener-only binding: the close icon's handler is wired, but no fragment field receives the
    // view.
    view = Utils.findRequiredView(source, R.id.network_close_iv, "method 'clickNetworkWarningClose'");
    networkCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNetworkWarningClose(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fragment stays reachable after this.target is cleared; the
    // null check turns a second unbind into an IllegalStateException.
    X35MainListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootSrl = null;
    target.mContentCl = null;
    target.mTopBarAbl = null;
    target.mTopBarCtl = null;
    target.mTitleLl = null;
    target.mTopBarTl = null;
    target.mHeadIv = null;
    target.mNetworkFl = null;
    target.mServerStateFl = null;
    target.mTabRg = null;
    target.mDevRb = null;
    target.mGroupRb = null;
    target.mListVp2 = null;
    target.mTabIndicatorLl = null;
    target.mIndicatorLl = null;
    target.mLeftTabV = null;
    target.mRightTabV = null;
    target.mAddIb = null;
    target.mAdInteractContainerFl = null;

    // The anonymous listeners capture the fragment, so clearing them cuts the reference from each
    // view back to it.
    topBarAblView.setOnClickListener(null);
    topBarAblView = null;
    addIbView.setOnClickListener(null);
    addIbView = null;
    networkCloseIvView.setOnClickListener(null);
    networkCloseIvView = null;
  }
}

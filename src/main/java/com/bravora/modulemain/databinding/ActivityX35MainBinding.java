/*
 * Binds the main tabbed screen's layout: a ViewPager2, a TabLayout, a divider view and an included
 * offline-customer tip. Callers inflate through one of the two inflate methods or hand an inflated
 * root to bind. bind looks up the four child views in order and stops at the first missing one
 * with an exception naming its id. rootLl is not looked up at all; it is the root itself.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bravora.modulemain.R;

public final class ActivityX35MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ViewPager2 contentVp2;

  @NonNull
  public final TabLayout menuTl;

  /**
   * A nested binding for the included tip layout, not a plain view.
   */
  @NonNull
  public final BottomTipOfflineCustomerMsgBinding offlineCustomerTip;

  /**
   * Refers to the same object as rootView; it is public, so callers can use it, while rootView is
   * reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLl;

  /**
   * Private; only bind calls it, after all lookups passed.
   */
  private ActivityX35MainBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ViewPager2 contentVp2, @NonNull TabLayout menuTl,
      @NonNull BottomTipOfflineCustomerMsgBinding offlineCustomerTip,
      @NonNull ConstraintLayout rootLl) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contentVp2 = contentVp2;
    this.menuTl = menuTl;
    this.offlineCustomerTip = offlineCustomerTip;
    this.rootLl = rootLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX35MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX35MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, which bind expects; a supplied
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_x35_main, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX35MainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_vp2;
      ViewPager2 contentVp2 = ViewBindings.findChildViewById(rootView, id);
      if (contentVp2 == null) {
        break missingId;
      }

      id = R.id.menu_tl;
      // A view with this id of another class throws ClassCastException on this assignment instead
      // of taking the break.
      TabLayout menuTl = ViewBindings.findChildViewById(rootView, id);
      if (menuTl == null) {
        break missingId;
      }

      id = R.id.offline_customer_tip;
      View offlineCustomerTip = ViewBindings.findChildViewById(rootView, id);
      if (offlineCustomerTip == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to its own binding class, which takes over
      // its inner views.
      BottomTipOfflineCustomerMsgBinding binding_offlineCustomerTip = BottomTipOfflineCustomerMsgBinding.bind(offlineCustomerTip);

      // The root-level id is carried by the root view itself, which a search of the root's
      // children would not match, so the cast provides it instead.
      ConstraintLayout rootLl = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as rootLl, so both fields refer to the
      // same ConstraintLayout.
      return new ActivityX35MainBinding((ConstraintLayout) rootView, bottomLine, contentVp2, menuTl,
          binding_offlineCustomerTip, rootLl);
    }
    // getResourceName gives the id's full resource name for the exception message, for example the
    // package name followed by :id/menu_tl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the overseas account login layout: a back button and a FrameLayout for the login content,
 * found by ID under a LinearLayout root. inflate builds the tree and hands it to bind. bind throws
 * a NullPointerException naming the first absent ID instead of returning a partial binding.
 */
package com.dalvafen.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.modulelogin.R;

/**
 * Binding of activity_oversea_account_login: title bar and the account login fragment container.
 */
public final class ActivityOverseaAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonTitleBackIv;

  @NonNull
  public final FrameLayout flOverseaAccountLogin;

  private ActivityOverseaAccountLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView commonTitleBackIv, @NonNull FrameLayout flOverseaAccountLogin) {
    this.rootView = rootView;
    this.commonTitleBackIv = commonTitleBackIv;
    this.flOverseaAccountLogin = flOverseaAccountLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverseaAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching here; the caller places the root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverseaAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_oversea_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverseaAccountLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, back button first. If a view is missing, the break leaves id at
    // that view's ID for the message.
    missingId: {
      id = R.id.common_title_back_iv;
      ImageView commonTitleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBackIv == null) {
        break missingId;
      }

      id = R.id.fl_oversea_account_login;
      FrameLayout flOverseaAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (flOverseaAccountLogin == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root element is no longer a
      // LinearLayout.
      return new ActivityOverseaAccountLoginBinding((LinearLayout) rootView, commonTitleBackIv, flOverseaAccountLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the person_fragment_cloud_store layout, a LinearLayout root holding a ShadowLayout, a
 * LinearLayout, a WebView, a FrameLayout and two included layouts. Both inflate overloads end in
 * bind, which finds each child by ID in a fixed order and stops at the first one missing. The two
 * included layouts are not kept as plain views but as their own binding objects, built by passing
 * each found include root to that binding's bind. rootLayout needs no lookup, since it is the root
 * view itself, the same object as rootView.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;
import com.lihang.ShadowLayout;
import com.bravora.commonutils.databinding.CommonIncludeNetworkErrorLayoutBinding;
import com.bravora.commonutils.databinding.CommonLayoutLoadBinding;

public final class PersonFragmentCloudStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout cloudStoreDialogLayout;

  @NonNull
  public final LinearLayout cloudStoreLl;

  @NonNull
  public final WebView cloudStoreWv;

  /**
   * Binding object for the included common_load view rather than the view itself; its children are
   * reached through this object.
   */
  @NonNull
  public final CommonLayoutLoadBinding commonLoad;

  /**
   * Binding object for the included common_network_error view, built the same way as commonLoad.
   */
  @NonNull
  public final CommonIncludeNetworkErrorLayoutBinding commonNetworkError;

  @NonNull
  public final FrameLayout customLayout;

  @NonNull
  public final LinearLayout rootLayout;

  private PersonFragmentCloudStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout cloudStoreDialogLayout, @NonNull LinearLayout cloudStoreLl,
      @NonNull WebView cloudStoreWv, @NonNull CommonLayoutLoadBinding commonLoad,
      @NonNull CommonIncludeNetworkErrorLayoutBinding commonNetworkError,
      @NonNull FrameLayout customLayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.cloudStoreDialogLayout = cloudStoreDialogLayout;
    this.cloudStoreLl = cloudStoreLl;
    this.cloudStoreWv = cloudStoreWv;
    this.commonLoad = commonLoad;
    this.commonNetworkError = commonNetworkError;
    this.customLayout = customLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonFragmentCloudStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonFragmentCloudStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; it is attached to the parent below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.person_fragment_cloud_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonFragmentCloudStoreBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched, so a break leaves it naming the first
    // absent view for the exception at the end.
    missingId: {
      id = R.id.cloud_store_dialog_layout;
      ShadowLayout cloudStoreDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudStoreDialogLayout == null) {
        break missingId;
      }

      id = R.id.cloud_store_ll;
      LinearLayout cloudStoreLl = ViewBindings.findChildViewById(rootView, id);
      if (cloudStoreLl == null) {
        break missingId;
      }

      id = R.id.cloud_store_wv;
      WebView cloudStoreWv = ViewBindings.findChildViewById(rootView, id);
      if (cloudStoreWv == null) {
        break missingId;
      }

      id = R.id.common_load;
      // Found as a plain View because it is the root of an include; it is handed to
      // CommonLayoutLoadBinding.bind only after the null check, so an absent include is reported
      // here under its own ID.
      View commonLoad = ViewBindings.findChildViewById(rootView, id);
      if (commonLoad == null) {
        break missingId;
      }
      CommonLayoutLoadBinding binding_commonLoad = CommonLayoutLoadBinding.bind(commonLoad);

      id = R.id.common_network_error;
      View commonNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (commonNetworkError == null) {
        break missingId;
      }
      // Wraps the include only after its root is found, in the same way as commonLoad above.
      CommonIncludeNetworkErrorLayoutBinding binding_commonNetworkError = CommonIncludeNetworkErrorLayoutBinding.bind(commonNetworkError);

      id = R.id.custom_layout;
      FrameLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, and it runs only
      // after every lookup has succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new PersonFragmentCloudStoreBinding((LinearLayout) rootView, cloudStoreDialogLayout,
          cloudStoreLl, cloudStoreWv, binding_commonLoad, binding_commonNetworkError, customLayout,
          rootLayout);
    }
    // The message ends with the full resource name of the absent view rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

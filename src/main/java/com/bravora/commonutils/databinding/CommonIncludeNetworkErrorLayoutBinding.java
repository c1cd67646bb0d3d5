/*
 * Holds the views of common_include_network_error_layout: a LinearLayout root with reload and
 * error texts, an error icon, the error container and a HorizontalProgressBar. inflate builds the
 * layout and hands it to bind. bind resolves every id under the root and builds the object only
 * once all five are found, so a binding never holds a missing view.
 */
package com.bravora.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.R;
import com.bravora.commonutils.weight.HorizontalProgressBar;

public final class CommonIncludeNetworkErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reloadTv;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final LinearLayout webViewErrorLl;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final HorizontalProgressBar horizontalView;

  private CommonIncludeNetworkErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView reloadTv, @NonNull ImageView errorIv, @NonNull LinearLayout webViewErrorLl, @NonNull TextView errorTv, @NonNull HorizontalProgressBar horizontalView) {
    this.rootView = rootView;
    this.reloadTv = reloadTv;
    this.errorIv = errorIv;
    this.webViewErrorLl = webViewErrorLl;
    this.errorTv = errorTv;
    this.horizontalView = horizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeNetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's LayoutParams from
    // that parent without adding the root. Inflating with attach true would return the parent, not
    // the layout's own root.
    View root = inflater.inflate(R.layout.common_include_network_error_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIncludeNetworkErrorLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in this order, and the first missing id throws before the rest are tried.
    TextView reloadTv = find(rootView, R.id.reload_tv);
    ImageView errorIv = find(rootView, R.id.error_iv);
    LinearLayout webViewErrorLl = find(rootView, R.id.webView_error_ll);
    TextView errorTv = find(rootView, R.id.error_tv);
    HorizontalProgressBar horizontalView = find(rootView, R.id.horizontal_view);
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new CommonIncludeNetworkErrorLayoutBinding((LinearLayout) rootView, reloadTv, errorIv, webViewErrorLl, errorTv, horizontalView);
  }

  /**
   * T is inferred from the assignment. A view found under the id but of another class throws
   * ClassCastException at the caller's assignment, not in this method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // The message names the resource in package:id/name form, which pinpoints which id was
      // missing.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

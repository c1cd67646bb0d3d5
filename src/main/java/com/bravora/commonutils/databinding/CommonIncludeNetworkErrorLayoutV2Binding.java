/*
 * Holds the views of common_include_network_error_layout_v2: a LinearLayout root with reload text,
 * error container and error text, using the same id names as the first network-error layout but
 * with no icon or progress bar. inflate creates the layout and bind resolves the three ids. Any
 * missing view throws before an object is built.
 */
package com.bravora.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.R;

public final class CommonIncludeNetworkErrorLayoutV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reloadTv;

  @NonNull
  public final LinearLayout webViewErrorLl;

  @NonNull
  public final TextView errorTv;

  private CommonIncludeNetworkErrorLayoutV2Binding(@NonNull LinearLayout rootView, @NonNull TextView reloadTv, @NonNull LinearLayout webViewErrorLl, @NonNull TextView errorTv) {
    this.rootView = rootView;
    this.reloadTv = reloadTv;
    this.webViewErrorLl = webViewErrorLl;
    this.errorTv = errorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeNetworkErrorLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; the root is added manually below so that bind
    // receives the layout's root.
    View root = inflater.inflate(R.layout.common_include_network_error_layout_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIncludeNetworkErrorLayoutV2Binding bind(@NonNull View rootView) {
    TextView reloadTv = find(rootView, R.id.reload_tv);
    LinearLayout webViewErrorLl = find(rootView, R.id.webView_error_ll);
    TextView errorTv = find(rootView, R.id.error_tv);
    // ClassCastException if the root passed in is not a LinearLayout.
    return new CommonIncludeNetworkErrorLayoutV2Binding((LinearLayout) rootView, reloadTv, webViewErrorLl, errorTv);
  }

  /**
   * Throws with the resource name of the missing id. A view of the wrong class fails at the
   * caller's typed assignment instead.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

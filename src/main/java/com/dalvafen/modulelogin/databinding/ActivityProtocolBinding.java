/*
 * Binds the protocol page layout: back button, title text, a progress bar and a WebView, all under
 * a LinearLayout root. bind resolves the four IDs in turn and builds the binding only when every
 * one is present; otherwise it throws with the missing resource name. inflate is a thin front that
 * always inflates unattached before binding.
 */
package com.dalvafen.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.modulelogin.R;

/**
 * Binding of activity_protocol: title bar, loading progress and the protocol WebView.
 */
public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonTitleBackIv;

  @NonNull
  public final TextView protocolTitleTv;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final WebView webView;

  private ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageView commonTitleBackIv, @NonNull TextView protocolTitleTv, @NonNull ProgressBar loadingPb, @NonNull WebView webView) {
    this.rootView = rootView;
    this.commonTitleBackIv = commonTitleBackIv;
    this.protocolTitleTv = protocolTitleTv;
    this.loadingPb = loadingPb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still supplies layout params to the root even though false is passed. The optional
    // addView comes afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces nested ifs. Each null lookup breaks out with id still set to the
    // failing view.
    missingId: {
      id = R.id.common_title_back_iv;
      ImageView commonTitleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBackIv == null) {
        break missingId;
      }

      id = R.id.protocol_title_tv;
      TextView protocolTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTitleTv == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All four views exist at this point. The root cast assumes the layout keeps a LinearLayout
      // at the top.
      return new ActivityProtocolBinding((LinearLayout) rootView, commonTitleBackIv, protocolTitleTv, loadingPb, webView);
    }
    // Formats the ID as package:id/name, for example ending in id/web_view when the WebView is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_mg_h5_page layout: a top bar with a back icon
 * and a title, a WebView, a HorizontalProgressBar and an included network-error layout, all under
 * a LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds every required child by id and either builds the binding or throws, so an instance exists
 * only when all six children are present.
 */
package com.dalvafen.module.mg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.module.mg.R;
import com.bravora.commonutils.databinding.CommonIncludeNetworkErrorLayoutV2Binding;
import com.bravora.commonutils.weight.HorizontalProgressBar;

public final class ActivityMgH5PageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CommonIncludeNetworkErrorLayoutV2Binding commonNetworkError;

  @NonNull
  public final WebView customKnowledgeWebview;

  @NonNull
  public final HorizontalProgressBar horizontalView;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final AppCompatTextView topBarTitle;

  private ActivityMgH5PageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull CommonIncludeNetworkErrorLayoutV2Binding commonNetworkError,
      @NonNull WebView customKnowledgeWebview, @NonNull HorizontalProgressBar horizontalView,
      @NonNull FrameLayout topBar, @NonNull AppCompatTextView topBarTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.commonNetworkError = commonNetworkError;
    this.customKnowledgeWebview = customKnowledgeWebview;
    this.horizontalView = horizontalView;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMgH5PageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root gets no parent layout params and
    // is not added anywhere; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgH5PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view afterwards; with
    // attachToParent true, the parent must be non-null or addView throws, while a parent passed
    // with false still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_mg_h5_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgH5PageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break the id still names the absent
    // view for the error path below; lookups run in field order and stop at the first missing one.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.common_network_error;
      View commonNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (commonNetworkError == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then wrapped by its own binding's bind,
      // which checks that subtree's required children and can throw in its own right.
      CommonIncludeNetworkErrorLayoutV2Binding binding_commonNetworkError = CommonIncludeNetworkErrorLayoutV2Binding.bind(commonNetworkError);

      id = R.id.custom_knowledge_webview;
      WebView customKnowledgeWebview = ViewBindings.findChildViewById(rootView, id);
      if (customKnowledgeWebview == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      HorizontalProgressBar horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      AppCompatTextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityMgH5PageBinding((LinearLayout) rootView, backIcon,
          binding_commonNetworkError, customKnowledgeWebview, horizontalView, topBar, topBarTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/top_bar when the top bar was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the live-surface help layout, which has a web view and two included layouts, one named for
 * loading and one for network errors, to typed fields. The inflate methods and bind work as in the
 * other bindings. bind wraps each include in its own binding class and requires the web view; the
 * first missing id ends the process with a NullPointerException that names it.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.commonutils.databinding.CommonIncludeNetworkErrorLayoutBinding;
import com.bravora.commonutils.databinding.CommonLayoutLoadBinding;
import com.bravora.modulemain.R;

public final class ActivityX35LiveSurfaceHelpLactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for an included layout, so its inner views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final CommonLayoutLoadBinding commonLoad;

  @NonNull
  public final CommonIncludeNetworkErrorLayoutBinding commonNetworkError;

  @NonNull
  public final WebView customKnowledgeWebview;

  /**
   * Private; bind calls it only after all three lookups succeed, so no field is ever null.
   */
  private ActivityX35LiveSurfaceHelpLactivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonLayoutLoadBinding commonLoad,
      @NonNull CommonIncludeNetworkErrorLayoutBinding commonNetworkError,
      @NonNull WebView customKnowledgeWebview) {
    this.rootView = rootView;
    this.commonLoad = commonLoad;
    this.commonNetworkError = commonNetworkError;
    this.customKnowledgeWebview = customKnowledgeWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX35LiveSurfaceHelpLactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX35LiveSurfaceHelpLactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_x35_live_surface_help_lactivity, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX35LiveSurfaceHelpLactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a lookup fails, the code after this block knows which
    // view was missing; checks run in the order written and stop at the first failure.
    missingId: {
      id = R.id.common_load;
      View commonLoad = ViewBindings.findChildViewById(rootView, id);
      if (commonLoad == null) {
        break missingId;
      }
      // The included layout's root is passed to its own bind, which handles the views inside it.
      CommonLayoutLoadBinding binding_commonLoad = CommonLayoutLoadBinding.bind(commonLoad);

      id = R.id.common_network_error;
      View commonNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (commonNetworkError == null) {
        break missingId;
      }
      CommonIncludeNetworkErrorLayoutBinding binding_commonNetworkError = CommonIncludeNetworkErrorLayoutBinding.bind(commonNetworkError);

      id = R.id.custom_knowledge_webview;
      // A view with this id that is not a WebView causes a ClassCastException here rather than a
      // break.
      WebView customKnowledgeWebview = ViewBindings.findChildViewById(rootView, id);
      if (customKnowledgeWebview == null) {
        break missingId;
      }

      return new ActivityX35LiveSurfaceHelpLactivityBinding((LinearLayout) rootView,
          binding_commonLoad, binding_commonNetworkError, customKnowledgeWebview);
    }
    // getResourceName turns the stored int into a readable name such as the package name followed
    // by :id/common_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

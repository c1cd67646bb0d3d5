/*
 * Gives typed access to the views of the person_activity_offline_customer_msg_h5 layout: a root
 * LinearLayout holding a WebView, two TextViews and a LinearLayout for the error state. inflate
 * builds the layout and hands the root to bind. bind looks up each child by id in a fixed order
 * and either returns a binding with all four views set or throws, naming the first id it did not
 * find. The fields are final, so a binding keeps the same views for its whole life.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradelor.moduleperson.R;

public final class PersonActivityOfflineCustomerMsgH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView customKnowledgeWebview;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView reloadTv;

  @NonNull
  public final LinearLayout webViewErrorLl;

  private PersonActivityOfflineCustomerMsgH5Binding(@NonNull LinearLayout rootView, @NonNull WebView customKnowledgeWebview, @NonNull TextView errorTv, @NonNull TextView reloadTv, @NonNull LinearLayout webViewErrorLl) {
    this.rootView = rootView;
    this.customKnowledgeWebview = customKnowledgeWebview;
    this.errorTv = errorTv;
    this.reloadTv = reloadTv;
    this.webViewErrorLl = webViewErrorLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonActivityOfflineCustomerMsgH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonActivityOfflineCustomerMsgH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done below by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.person_activity_offline_customer_msg_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonActivityOfflineCustomerMsgH5Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the failing view's id, so the
    // code after the block can name that view. Reaching the return means every view was found.
    missingId: {
      id = R.id.custom_knowledge_webview;
      WebView customKnowledgeWebview = ViewBindings.findChildViewById(rootView, id);
      if (customKnowledgeWebview == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.reload_tv;
      TextView reloadTv = ViewBindings.findChildViewById(rootView, id);
      if (reloadTv == null) {
        break missingId;
      }

      id = R.id.webView_error_ll;
      LinearLayout webViewErrorLl = ViewBindings.findChildViewById(rootView, id);
      if (webViewErrorLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PersonActivityOfflineCustomerMsgH5Binding((LinearLayout) rootView, customKnowledgeWebview, errorTv, reloadTv, webViewErrorLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cloud service help layout, a LinearLayout root holding a single WebView that is
 * exposed as a final field. The inflate overloads build the layout, attach it to a parent only on
 * request, and hand the root to bind. bind finds the WebView by id and throws a
 * NullPointerException with the id's name if it is absent.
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

import com.bravora.modulemain.R;

public final class MainActivityCloudServiceHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView cloudHelpWv;

  private MainActivityCloudServiceHelpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WebView cloudHelpWv) {
    this.rootView = rootView;
    this.cloudHelpWv = cloudHelpWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCloudServiceHelpLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCloudServiceHelpLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_cloud_service_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCloudServiceHelpLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // With only one required view, a miss here always reports cloud_help_wv.
    missingId: {
      id = R.id.cloud_help_wv;
      WebView cloudHelpWv = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (cloudHelpWv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MainActivityCloudServiceHelpLayoutBinding((LinearLayout) rootView, cloudHelpWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

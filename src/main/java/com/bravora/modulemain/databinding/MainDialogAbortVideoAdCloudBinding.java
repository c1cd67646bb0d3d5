/*
 * Binds main_dialog_abort_video_ad_cloud, a LinearLayout root with a Button and a TextView. The
 * inflate overloads build the tree and call bind, which resolves confirm_btn and then exit_tv.
 * bind either returns a fully populated binding or throws.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_dialog_abort_video_ad_cloud: the give-up-ad-reward dialog.
 */
public final class MainDialogAbortVideoAdCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView exitTv;

  private MainDialogAbortVideoAdCloudBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn, @NonNull TextView exitTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.exitTv = exitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogAbortVideoAdCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogAbortVideoAdCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and the later addView attaches the
    // root. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_dialog_abort_video_ad_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogAbortVideoAdCloudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.exit_tv;
      TextView exitTv = ViewBindings.findChildViewById(rootView, id);
      if (exitTv == null) {
        break missingId;
      }

      // Reached only when both children are non-null; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MainDialogAbortVideoAdCloudBinding((LinearLayout) rootView, confirmBtn, exitTv);
    }
    // If confirm_btn is missing, exit_tv is never looked up and the message names confirm_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for activity_app_rewards_upload: inflate creates the layout, and bind looks up nine
 * required child views by id. If one is missing, bind fails with a NullPointerException that names
 * the first missing id. The binding only holds the references, and getRoot returns the
 * LinearLayout root.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

public final class ActivityAppRewardsUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerViewUpload;

  @NonNull
  public final TextView tvDetail01;

  @NonNull
  public final TextView tvEmailWarnTip;

  @NonNull
  public final TextView tvImageWarnTip;

  @NonNull
  public final TextView tvMarkDeviceTip;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind and every field is non-null once one exists.
   */
  private ActivityAppRewardsUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull EditText etContent, @NonNull RecyclerView recyclerViewUpload, @NonNull TextView tvDetail01, @NonNull TextView tvEmailWarnTip, @NonNull TextView tvImageWarnTip, @NonNull TextView tvMarkDeviceTip, @NonNull TextView tvMethod, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.recyclerViewUpload = recyclerViewUpload;
    this.tvDetail01 = tvDetail01;
    this.tvEmailWarnTip = tvEmailWarnTip;
    this.tvImageWarnTip = tvImageWarnTip;
    this.tvMarkDeviceTip = tvMarkDeviceTip;
    this.tvMethod = tvMethod;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Implements ViewBinding.getRoot with the narrower LinearLayout return type.
    return rootView;
  }

  @NonNull
  public static ActivityAppRewardsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRewardsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent supplies layout params without attaching;
    // when attachToParent is true the root is added explicitly, and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_app_rewards_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRewardsUploadBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the missing view.
    int id;
    // Each lookup breaks out of this block on a null result; the block returns only when all nine
    // are found.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the descendants of rootView, not just its direct children.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several views are missing, the first one checked
      // is reported.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recyclerViewUpload;
      RecyclerView recyclerViewUpload = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUpload == null) {
        break missingId;
      }

      id = R.id.tv_detail_01;
      TextView tvDetail01 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail01 == null) {
        break missingId;
      }

      id = R.id.tv_email_warn_tip;
      TextView tvEmailWarnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailWarnTip == null) {
        break missingId;
      }

      id = R.id.tv_image_warn_tip;
      TextView tvImageWarnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImageWarnTip == null) {
        break missingId;
      }

      id = R.id.tv_mark_device_tip;
      TextView tvMarkDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAppRewardsUploadBinding((LinearLayout) rootView, btnSubmit, etContent, recyclerViewUpload, tvDetail01, tvEmailWarnTip, tvImageWarnTip, tvMarkDeviceTip, tvMethod, tvTitle);
    }
    // Example: if tv_method is absent, the message ends with "id/tv_method", since getResourceName
    // returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

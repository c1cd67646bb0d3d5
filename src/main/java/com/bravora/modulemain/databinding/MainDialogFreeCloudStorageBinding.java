/*
 * Binds main_dialog_free_cloud_storage, a LinearLayout root with an ImageView, a TextView and a
 * Button. inflate creates the view tree and passes it to bind, which looks up close_iv, desc_tv
 * and receive_benefits_btn in order. bind returns a binding only when all three exist.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_dialog_free_cloud_storage: the free cloud storage offer dialog.
 */
public final class MainDialogFreeCloudStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final Button receiveBenefitsBtn;

  private MainDialogFreeCloudStorageBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv, @NonNull TextView descTv, @NonNull Button receiveBenefitsBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.receiveBenefitsBtn = receiveBenefitsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogFreeCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogFreeCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added to the parent afterwards only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_free_cloud_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogFreeCloudStorageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the shared failure path below always reports the
    // view that broke out of this block.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.receive_benefits_btn;
      Button receiveBenefitsBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveBenefitsBtn == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new MainDialogFreeCloudStorageBinding((LinearLayout) rootView, closeIv, descTv, receiveBenefitsBtn);
    }
    // For instance, a layout without receive_benefits_btn passes the first two lookups and reports
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

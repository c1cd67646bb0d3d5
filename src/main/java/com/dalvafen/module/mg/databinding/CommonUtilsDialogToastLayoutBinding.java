/*
 * Binds the common_utils_dialog_toast_layout layout, an ImageView and a TextView under a
 * RelativeLayout root, and returns an instance from bind only when both children are found by id.
 */
package com.dalvafen.module.mg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.module.mg.R;

public final class CommonUtilsDialogToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView textIv;

  private CommonUtilsDialogToastLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIv, @NonNull TextView textIv) {
    this.rootView = rootView;
    this.imgIv = imgIv;
    this.textIv = textIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUtilsDialogToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and does not attach, so the caller must put getRoot into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUtilsDialogToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_utils_dialog_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUtilsDialogToastLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // img_iv is checked before text_iv, so if both are missing the error names img_iv.
    missingId: {
      id = R.id.img_iv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.text_iv;
      TextView textIv = ViewBindings.findChildViewById(rootView, id);
      if (textIv == null) {
        break missingId;
      }

      // The root argument must be a RelativeLayout, or this cast throws ClassCastException.
      return new CommonUtilsDialogToastLayoutBinding((RelativeLayout) rootView, imgIv, textIv);
    }
    // Builds the NullPointerException message from the full resource name of the id left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

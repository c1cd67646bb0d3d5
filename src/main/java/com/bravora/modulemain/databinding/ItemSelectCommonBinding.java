/*
 * Binds item_select_common, a LinearLayout root with one TextView and one ImageView, so a list row
 * can reach both without repeated lookups. inflate delegates to bind, which fails with a
 * NullPointerException naming the first missing child.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for item_select_common: one row of a single-select list (text and check mark).
 */
public final class ItemSelectCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSelectTv1;

  @NonNull
  public final ImageView itemSelectIv;

  private ItemSelectCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSelectTv1,
      @NonNull ImageView itemSelectIv) {
    this.rootView = rootView;
    this.itemSelectTv1 = itemSelectTv1;
    this.itemSelectIv = itemSelectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params on the root. The addView below
    // does the attach, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCommonBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, so item_select_iv is searched only after
    // item_select_tv_1 was found.
    missingId: {
      id = R.id.item_select_tv_1;
      TextView itemSelectTv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTv1 == null) {
        break missingId;
      }

      id = R.id.item_select_iv;
      ImageView itemSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectIv == null) {
        break missingId;
      }

      return new ItemSelectCommonBinding((LinearLayout) rootView, itemSelectTv1, itemSelectIv);
    }
    // With item_select_tv_1 missing, id is still R.id.item_select_tv_1 here. That name is reported
    // even if item_select_iv is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two required children of a LinearLayout-rooted layout, a TextView and a
 * JARecyclerView, to final fields. It follows the same path as the other binding: inflate
 * optionally attaches the root and then calls bind, and bind throws a NullPointerException naming
 * the first child id it cannot find.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public final class MainActivityVideoDownloadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemResourceDateTv;

  @NonNull
  public final JARecyclerView itemResourceRecyclerview;

  /**
   * Only bind calls this constructor, and only after both lookups have succeeded.
   */
  private MainActivityVideoDownloadItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemResourceDateTv, @NonNull JARecyclerView itemResourceRecyclerview) {
    this.rootView = rootView;
    this.itemResourceDateTv = itemResourceDateTv;
    this.itemResourceRecyclerview = itemResourceRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityVideoDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityVideoDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root; attaching is
    // done below only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_video_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityVideoDownloadItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A failed lookup breaks to the throw after the block. The date view is checked first, so if
    // both children are missing the message names item_resource_date_tv.
    missingId: {
      id = R.id.item_resource_date_tv;
      TextView itemResourceDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemResourceDateTv == null) {
        break missingId;
      }

      id = R.id.item_resource_recyclerview;
      JARecyclerView itemResourceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemResourceRecyclerview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new MainActivityVideoDownloadItemBinding((LinearLayout) rootView, itemResourceDateTv,
          itemResourceRecyclerview);
    }
    // The name comes from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the person_item_local_resource layout, a FrameLayout root holding an edit icon, a resource
 * image, and a video message container with a duration text. inflate builds the hierarchy and
 * passes it to bind, which runs four ID lookups in a fixed order and stops at the first one that
 * returns null. The root is also stored as itemResourceFl, so two fields reach the same
 * FrameLayout.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradelor.moduleperson.R;

public final class PersonItemLocalResourceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemEditIv;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final FrameLayout itemResourceFl;

  @NonNull
  public final ImageView itemResourceIv;

  @NonNull
  public final TextView itemVideoDurationTv;

  @NonNull
  public final LinearLayout itemVideoMsgLl;

  private PersonItemLocalResourceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemEditIv, @NonNull FrameLayout itemResourceFl,
      @NonNull ImageView itemResourceIv, @NonNull TextView itemVideoDurationTv,
      @NonNull LinearLayout itemVideoMsgLl) {
    this.rootView = rootView;
    this.itemEditIv = itemEditIv;
    this.itemResourceFl = itemResourceFl;
    this.itemResourceIv = itemResourceIv;
    this.itemVideoDurationTv = itemVideoDurationTv;
    this.itemVideoMsgLl = itemVideoMsgLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemLocalResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemLocalResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_item_local_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemLocalResourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go item_edit_iv, item_resource_iv, item_video_duration_tv, item_video_msg_ll. id
      // is updated before each, so a failure reports the one just tried.
      id = R.id.item_edit_iv;
      ImageView itemEditIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEditIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root isn't a FrameLayout. This runs only after
      // item_edit_iv is found.
      FrameLayout itemResourceFl = (FrameLayout) rootView;

      id = R.id.item_resource_iv;
      ImageView itemResourceIv = ViewBindings.findChildViewById(rootView, id);
      if (itemResourceIv == null) {
        break missingId;
      }

      id = R.id.item_video_duration_tv;
      TextView itemVideoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDurationTv == null) {
        break missingId;
      }

      id = R.id.item_video_msg_ll;
      // Each lookup starts from rootView and searches into its children's subtrees, so whether the
      // duration text is nested inside this container doesn't matter to bind.
      LinearLayout itemVideoMsgLl = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoMsgLl == null) {
        break missingId;
      }

      return new PersonItemLocalResourceBinding((FrameLayout) rootView, itemEditIv, itemResourceFl,
          itemResourceIv, itemVideoDurationTv, itemVideoMsgLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

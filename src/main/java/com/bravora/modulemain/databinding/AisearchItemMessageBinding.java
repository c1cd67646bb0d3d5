/*
 * View binding that inflates aisearch_item_message and resolves its eleven child views with ids,
 * failing fast with a NullPointerException that names the first one not found. Rows are built
 * through inflate or bind; the private constructor only stores the references, and getRoot exposes
 * the LinearLayout root.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for aisearch_item_message: one AI search result row.
 */
public final class AisearchItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id under the root, so it is a descendant and not the root itself.
   */
  @NonNull
  public final LinearLayout eventRootLl;

  @NonNull
  public final FrameLayout imageFl;

  /**
   * Declared as ShapeableImageView, so the layout element must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView eventPicIv;

  @NonNull
  public final LinearLayout eventPlayingStatusLl;

  @NonNull
  public final ImageView eventPlayingStatusIv;

  /**
   * Typed as AppCompatTextView while the other text fields are plain TextView, so the layout must
   * declare this one as AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView eventPlayingStatusTv;

  @NonNull
  public final FrameLayout eventTypeContainerFl;

  @NonNull
  public final ImageView aiTypeIv;

  @NonNull
  public final TextView unreadDotTv;

  @NonNull
  public final TextView eventTypeTv;

  @NonNull
  public final TextView eventInfoTv;

  /**
   * Private; the references arrive already checked for null by bind.
   */
  private AisearchItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventRootLl,
      @NonNull FrameLayout imageFl,
      @NonNull ShapeableImageView eventPicIv,
      @NonNull LinearLayout eventPlayingStatusLl,
      @NonNull ImageView eventPlayingStatusIv,
      @NonNull AppCompatTextView eventPlayingStatusTv,
      @NonNull FrameLayout eventTypeContainerFl,
      @NonNull ImageView aiTypeIv,
      @NonNull TextView unreadDotTv,
      @NonNull TextView eventTypeTv,
      @NonNull TextView eventInfoTv) {
    this.rootView = rootView;
    this.eventRootLl = eventRootLl;
    this.imageFl = imageFl;
    this.eventPicIv = eventPicIv;
    this.eventPlayingStatusLl = eventPlayingStatusLl;
    this.eventPlayingStatusIv = eventPlayingStatusIv;
    this.eventPlayingStatusTv = eventPlayingStatusTv;
    this.eventTypeContainerFl = eventTypeContainerFl;
    this.aiTypeIv = aiTypeIv;
    this.unreadDotTv = unreadDotTv;
    this.eventTypeTv = eventTypeTv;
    this.eventInfoTv = eventInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received.
    return rootView;
  }

  @NonNull
  public static AisearchItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AisearchItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done explicitly, so
    // it happens only on request, and attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.aisearch_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AisearchItemMessageBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched, so a break reports the right view.
    int id;
    // Eleven lookups in field order; the first null result leaves the block, and only a complete
    // set reaches the constructor.
    missingId: {
      id = R.id.event_root_ll;
      LinearLayout eventRootLl = ViewBindings.findChildViewById(rootView, id);
      if (eventRootLl == null) {
        break missingId;
      }

      id = R.id.image_fl;
      FrameLayout imageFl = ViewBindings.findChildViewById(rootView, id);
      if (imageFl == null) {
        break missingId;
      }

      id = R.id.event_pic_iv;
      ShapeableImageView eventPicIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv == null) {
        break missingId;
      }

      id = R.id.event_playing_status_ll;
      LinearLayout eventPlayingStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (eventPlayingStatusLl == null) {
        break missingId;
      }

      id = R.id.event_playing_status_iv;
      ImageView eventPlayingStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPlayingStatusIv == null) {
        break missingId;
      }

      id = R.id.event_playing_status_tv;
      AppCompatTextView eventPlayingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (eventPlayingStatusTv == null) {
        break missingId;
      }

      id = R.id.event_type_container_fl;
      FrameLayout eventTypeContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeContainerFl == null) {
        break missingId;
      }

      id = R.id.ai_type_iv;
      ImageView aiTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTypeIv == null) {
        break missingId;
      }

      id = R.id.unread_dot_tv;
      TextView unreadDotTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadDotTv == null) {
        break missingId;
      }

      id = R.id.event_type_tv;
      TextView eventTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTv == null) {
        break missingId;
      }

      id = R.id.event_info_tv;
      TextView eventInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, because several
      // parameters share a type and a swap would still compile.
      return new AisearchItemMessageBinding((LinearLayout) rootView, eventRootLl, imageFl, eventPicIv, eventPlayingStatusLl, eventPlayingStatusIv, eventPlayingStatusTv, eventTypeContainerFl, aiTypeIv, unreadDotTv, eventTypeTv, eventInfoTv);
    }
    // Example: if unread_dot_tv is absent, getResourceName yields a name ending in
    // id/unread_dot_tv, and the exception carries "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an existing include_tf_playback_card_tips_layout root, which must be a ConstraintLayout,
 * together with its AppCompatImageView child. Only bind is offered, so the layout is inflated
 * elsewhere and handed in.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

/**
 * Views of include_tf_playback_card_tips_layout: the TF-playback usage banner with its close button.
 */
public final class IncludeTfPlaybackCardTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout includeTfPlaybackCardTipsLayoutRoot;

  @NonNull
  public final AppCompatImageView tfPlaybackCardLayoutCloseIv;

  private IncludeTfPlaybackCardTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tfPlaybackCardLayoutCloseIv) {
    this.rootView = rootView;
    // The root is exposed a second time under its layout id, so both fields refer to the same
    // ConstraintLayout object.
    this.includeTfPlaybackCardTipsLayoutRoot = rootView;
    this.tfPlaybackCardLayoutCloseIv = tfPlaybackCardLayoutCloseIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTfPlaybackCardTipsLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tf_playback_card_layout_close_iv;
    AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
    // A missing child throws a NullPointerException before the root is cast. The message names the
    // resource, in the form package:id/tf_playback_card_layout_close_iv.
    if (closeIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new IncludeTfPlaybackCardTipsLayoutBinding((ConstraintLayout) rootView, closeIv);
  }
}

/*
 * Binds dialog_tf_playback_lack, which has a close image, a tips text and an action text under a
 * LinearLayout root. Both inflate overloads go through bind, which finds those three ids in order
 * and throws a NullPointerException naming the first one that is absent. Unlike
 * DialogTfPlaybackExceptionBinding in this package, it has no desc5 text field.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

/**
 * Views of dialog_tf_playback_lack: the TF-playback sheet for a no TF card.
 */
public final class DialogTfPlaybackLackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView dialogPlaybackTipsTv;

  @NonNull
  public final AppCompatTextView dialogPlaybackActionTv;

  private DialogTfPlaybackLackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeBtn, @NonNull AppCompatTextView dialogPlaybackTipsTv, @NonNull AppCompatTextView dialogPlaybackActionTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dialogPlaybackTipsTv = dialogPlaybackTipsTv;
    this.dialogPlaybackActionTv = dialogPlaybackActionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTfPlaybackLackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTfPlaybackLackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachToParent alone decides whether parent.addView runs;
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tf_playback_lack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTfPlaybackLackBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup under way. If close_btn is found but dialog_playback_tips_tv is not,
    // the block breaks with id equal to the tips id, and dialog_playback_action_tv is never
    // searched.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = R.id.dialog_playback_tips_tv;
      AppCompatTextView dialogPlaybackTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlaybackTipsTv == null) {
        break missingId;
      }
      id = R.id.dialog_playback_action_tv;
      AppCompatTextView dialogPlaybackActionTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPlaybackActionTv == null) {
        break missingId;
      }
      // All three views exist here; the root must be a LinearLayout or the cast throws.
      return new DialogTfPlaybackLackBinding((LinearLayout) rootView, closeBtn, dialogPlaybackTipsTv, dialogPlaybackActionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

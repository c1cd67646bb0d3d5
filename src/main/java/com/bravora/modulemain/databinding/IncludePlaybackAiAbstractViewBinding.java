/*
 * Holds typed references to the views of the include_playback_ai_abstract_view layout: a
 * FrameLayout root, a LinearLayout and a PlaybackAIAbstractMaskView. Callers can inflate the
 * layout through either inflate overload, both of which end in bind, or pass an existing root
 * straight to bind. bind resolves both children and throws if either is absent, so a returned
 * instance has every field set.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.PlaybackAIAbstractMaskView;

/**
 * Views of include_playback_ai_abstract_view: the AI abstract list over a dimming mask.
 */
public final class IncludePlaybackAiAbstractViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout abstractLl;

  @NonNull
  public final PlaybackAIAbstractMaskView maskView;

  private IncludePlaybackAiAbstractViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout abstractLl,
      @NonNull PlaybackAIAbstractMaskView maskView) {
    this.rootView = rootView;
    this.abstractLl = abstractLl;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlaybackAiAbstractViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlaybackAiAbstractViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params here. The attach
    // step is left to the explicit addView below, and a true flag with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.include_playback_ai_abstract_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlaybackAiAbstractViewBinding bind(@NonNull View rootView) {
    int id = R.id.abstract_ll;
    LinearLayout abstractLl = ViewBindings.findChildViewById(rootView, id);
    if (abstractLl != null) {
      id = R.id.mask_view;
      PlaybackAIAbstractMaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView != null) {
        return new IncludePlaybackAiAbstractViewBinding((FrameLayout) rootView, abstractLl, maskView);
      }
    }
    // id still holds the last resource that was looked up, so the message names the first missing
    // child. For example, if abstract_ll was found but mask_view was not, the message reports
    // mask_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main_item_x35_device_teach layout, a CardView root holding a content frame, a setup
 * text, a title text and a video image. inflate creates the layout and passes it to bind. bind
 * looks the four children up by id in that order and either returns a binding or throws an
 * exception naming the first id it could not find.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainItemX35DeviceTeachBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout contentFl;

  /**
   * 开始配对
   */
  @NonNull
  public final AppCompatTextView startSetupTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView videoIv;

  private MainItemX35DeviceTeachBinding(@NonNull CardView rootView,
      @NonNull FrameLayout contentFl, @NonNull AppCompatTextView startSetupTv,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatImageView videoIv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.startSetupTv = startSetupTv;
    this.titleTv = titleTv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater for layout params only. Attaching happens through addView when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static MainItemX35DeviceTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_x35_device_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35DeviceTeachBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.start_setup_tv;
      AppCompatTextView startSetupTv = ViewBindings.findChildViewById(rootView, id);
      if (startSetupTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.video_iv;
      AppCompatImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all four lookups succeed; any other root
      // type throws ClassCastException.
      return new MainItemX35DeviceTeachBinding((CardView) rootView, contentFl, startSetupTv,
          titleTv, videoIv);
    }
    // Uses the resource name, not the raw number, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main_item_x35_device_event_common layout, which is inflated straight into a
 * caller-supplied parent rather than into a root of its own. inflate adds the layout's views to
 * that parent and then binds the parent, so the binding's root is the parent. bind looks up eight
 * required children by id and either returns an instance holding them or throws an exception
 * naming the first id it could not find.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainItemX35DeviceEventCommonBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent was passed to inflate, or whatever view
   * was given to bind; no cast is applied.
   */
  @NonNull
  private final View rootView;

  /**
   * 事件类型文字显示位置下方的描述
   */
  @NonNull
  public final TextView eventBottomTv;

  @NonNull
  public final AppCompatImageView eventOtherImage;

  @NonNull
  public final ConstraintLayout eventOtherLayout;

  @NonNull
  public final AppCompatTextView eventOtherTv;

  @NonNull
  public final AppCompatTextView eventTv;

  /**
   * 通用的事件的布局
   */
  @NonNull
  public final LinearLayout listCommonEventLayout;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final ImageView tipsIv;

  private MainItemX35DeviceEventCommonBinding(@NonNull View rootView,
      @NonNull TextView eventBottomTv, @NonNull AppCompatImageView eventOtherImage,
      @NonNull ConstraintLayout eventOtherLayout, @NonNull AppCompatTextView eventOtherTv,
      @NonNull AppCompatTextView eventTv, @NonNull LinearLayout listCommonEventLayout,
      @NonNull AppCompatTextView messageTv, @NonNull ImageView tipsIv) {
    this.rootView = rootView;
    this.eventBottomTv = eventBottomTv;
    this.eventOtherImage = eventOtherImage;
    this.eventOtherLayout = eventOtherLayout;
    this.eventOtherTv = eventOtherTv;
    this.eventTv = eventTv;
    this.listCommonEventLayout = listCommonEventLayout;
    this.messageTv = messageTv;
    this.tipsIv = tipsIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceEventCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent. The returned view is not kept, because bind works from parent.
    inflater.inflate(R.layout.main_item_x35_device_event_common, parent);
    return bind(parent);
  }

  /**
   * Works on any view that contains these ids below it. The lookups run in the order bottom text,
   * other image, other layout, other text, event text, common layout, message, tips icon.
   */
  @NonNull
  public static MainItemX35DeviceEventCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.event_bottom_tv;
      TextView eventBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (eventBottomTv == null) {
        break missingId;
      }

      id = R.id.event_other_image;
      AppCompatImageView eventOtherImage = ViewBindings.findChildViewById(rootView, id);
      if (eventOtherImage == null) {
        break missingId;
      }

      id = R.id.event_other_layout;
      ConstraintLayout eventOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventOtherLayout == null) {
        break missingId;
      }

      id = R.id.event_other_tv;
      AppCompatTextView eventOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (eventOtherTv == null) {
        break missingId;
      }

      id = R.id.event_tv;
      AppCompatTextView eventTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTv == null) {
        break missingId;
      }

      id = R.id.list_common_event_layout;
      LinearLayout listCommonEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (listCommonEventLayout == null) {
        break missingId;
      }

      id = R.id.message_tv;
      AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.tips_iv;
      ImageView tipsIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsIv == null) {
        break missingId;
      }

      return new MainItemX35DeviceEventCommonBinding(rootView, eventBottomTv, eventOtherImage,
          eventOtherLayout, eventOtherTv, eventTv, listCommonEventLayout, messageTv, tipsIv);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_ai_card_detail layout, a LinearLayout root with an icon, three text views and an
 * image view, into one object. The inflate overloads create the view tree and hand it to bind.
 * bind looks up the five children in a fixed order and either builds the binding or throws, so no
 * field of a returned binding is null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for item_ai_card_detail: one sample AI alarm card (icon, time, title, tag and picture).
 */
public final class ItemAiCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final TextView alertTime;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView alertTv;

  @NonNull
  public final ImageView eventPicIv;

  private ItemAiCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView alertIcon,
      @NonNull TextView alertTime,
      @NonNull TextView alertTitle,
      @NonNull TextView alertTv,
      @NonNull ImageView eventPicIv) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertTime = alertTime;
    this.alertTitle = alertTitle;
    this.alertTv = alertTv;
    this.eventPicIv = eventPicIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens afterwards through
    // addView. Callers that ask to attach must therefore pass a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.alert_icon;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_time;
      TextView alertTime = ViewBindings.findChildViewById(rootView, id);
      if (alertTime == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alert_tv;
      TextView alertTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTv == null) {
        break missingId;
      }

      id = R.id.event_pic_iv;
      ImageView eventPicIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; a root of another
      // type raises ClassCastException here.
      return new ItemAiCardDetailBinding((LinearLayout) rootView, alertIcon, alertTime, alertTitle, alertTv, eventPicIv);
    }
    // For example, if alert_title is absent, the break leaves id equal to R.id.alert_title.
    // getResourceName then yields a name of the form package:id/alert_title, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the AI tips card: a LinearLayout root with a title and four numbered alert
 * groups. The first group binds a title, an event picture and a divider, and the second and third
 * bind a title and a picture. The fourth also binds an icon, a time label, a thumbnail frame and
 * its own divider. The inflate overloads create the tree unattached, attach it on request and pass
 * the root to bind, which resolves all fourteen children in field order and throws a
 * NullPointerException naming the first one missing.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_x35_item_ai_tips: the AI upsell card with up to four sample alarms.
 */
public final class MainX35ItemAiTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipsTitleTv;

  @NonNull
  public final TextView alertTitle1;

  /**
   * Has no number suffix but sits with alertTitle1 and verticalLine in the first group; the later
   * pictures are eventPicIv2 to eventPicIv4.
   */
  @NonNull
  public final ImageView eventPicIv;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final TextView alertTitle2;

  @NonNull
  public final ImageView eventPicIv2;

  @NonNull
  public final TextView alertTitle3;

  @NonNull
  public final ImageView eventPicIv3;

  @NonNull
  public final AppCompatImageView alertIcon4;

  @NonNull
  public final TextView alertTime4;

  @NonNull
  public final TextView alertTitle4;

  /**
   * Only the fourth group binds a thumbnail frame, an icon and a time label; groups one to three
   * expose just a title and a picture.
   */
  @NonNull
  public final FrameLayout thumbnailFl4;

  @NonNull
  public final ImageView eventPicIv4;

  @NonNull
  public final View verticalLine4;

  private MainX35ItemAiTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipsTitleTv,
      @NonNull TextView alertTitle1,
      @NonNull ImageView eventPicIv,
      @NonNull View verticalLine,
      @NonNull TextView alertTitle2,
      @NonNull ImageView eventPicIv2,
      @NonNull TextView alertTitle3,
      @NonNull ImageView eventPicIv3,
      @NonNull AppCompatImageView alertIcon4,
      @NonNull TextView alertTime4,
      @NonNull TextView alertTitle4,
      @NonNull FrameLayout thumbnailFl4,
      @NonNull ImageView eventPicIv4,
      @NonNull View verticalLine4) {
    this.rootView = rootView;
    this.tipsTitleTv = tipsTitleTv;
    this.alertTitle1 = alertTitle1;
    this.eventPicIv = eventPicIv;
    this.verticalLine = verticalLine;
    this.alertTitle2 = alertTitle2;
    this.eventPicIv2 = eventPicIv2;
    this.alertTitle3 = alertTitle3;
    this.eventPicIv3 = eventPicIv3;
    this.alertIcon4 = alertIcon4;
    this.alertTime4 = alertTime4;
    this.alertTitle4 = alertTitle4;
    this.thumbnailFl4 = thumbnailFl4;
    this.eventPicIv4 = eventPicIv4;
    this.verticalLine4 = verticalLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainX35ItemAiTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainX35ItemAiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns this card's root, not the parent. Attaching is left
    // to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_x35_item_ai_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainX35ItemAiTipsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks here with id holding the ID just searched. For
    // example, id is R.id.event_pic_iv_2 when the title, the first group and alert_title_2 exist
    // but the second picture does not.
    missingId: {
      id = R.id.tips_title_tv;
      TextView tipsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleTv == null) {
        break missingId;
      }

      id = R.id.alert_title_1;
      TextView alertTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle1 == null) {
        break missingId;
      }

      // Looked up by event_pic_iv with no suffix, unlike the later event_pic_iv_2 to
      // event_pic_iv_4.
      id = R.id.event_pic_iv;
      ImageView eventPicIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.alert_title_2;
      TextView alertTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle2 == null) {
        break missingId;
      }

      id = R.id.event_pic_iv_2;
      ImageView eventPicIv2 = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv2 == null) {
        break missingId;
      }

      id = R.id.alert_title_3;
      TextView alertTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle3 == null) {
        break missingId;
      }

      id = R.id.event_pic_iv_3;
      ImageView eventPicIv3 = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv3 == null) {
        break missingId;
      }

      // The result is assigned to AppCompatImageView, so a plain ImageView under this ID throws
      // ClassCastException rather than breaking to the missing-ID path.
      id = R.id.alert_icon_4;
      AppCompatImageView alertIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon4 == null) {
        break missingId;
      }

      id = R.id.alert_time_4;
      TextView alertTime4 = ViewBindings.findChildViewById(rootView, id);
      if (alertTime4 == null) {
        break missingId;
      }

      id = R.id.alert_title_4;
      TextView alertTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle4 == null) {
        break missingId;
      }

      id = R.id.thumbnail_fl_4;
      FrameLayout thumbnailFl4 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFl4 == null) {
        break missingId;
      }

      id = R.id.event_pic_iv_4;
      ImageView eventPicIv4 = ViewBindings.findChildViewById(rootView, id);
      if (eventPicIv4 == null) {
        break missingId;
      }

      id = R.id.vertical_line_4;
      View verticalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine4 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout.
      return new MainX35ItemAiTipsBinding((LinearLayout) rootView, tipsTitleTv, alertTitle1, eventPicIv, verticalLine, alertTitle2, eventPicIv2, alertTitle3, eventPicIv3, alertIcon4, alertTime4, alertTitle4, thumbnailFl4, eventPicIv4, verticalLine4);
    }
    // Turns the numeric ID into its resource name, so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

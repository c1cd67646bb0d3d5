/*
 * Binds the inflated message-centre layout to typed fields, so callers reach its views without
 * their own lookups. A caller either inflates through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up each required
 * view by id under the root and wraps the included date layout in its own binding. Only when all
 * thirty-one lookups succeed does it call the private constructor; the first missing view stops it
 * with an exception naming that id. Every reference is final, so none of them changes once bind
 * returns.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.modulemain.R;

/**
 * One instance belongs to one inflated root; binding a second inflation gives a second instance
 * whose fields point at different views.
 */
public final class ActivityX35BinocularMessageCentreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type relies on bind
   * having cast the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addDeviceKitContentLl;

  @NonNull
  public final LinearLayout alertMessageSelectTypeBinocularLl;

  @NonNull
  public final TextView alertMessageSelectTypeBinocularTv;

  @NonNull
  public final BatteryView batteryBv;

  @NonNull
  public final LinearLayout batteryLl;

  @NonNull
  public final TextView batteryTv;

  /**
   * Holds the binding of an included layout rather than a view, so its inner views are reached as
   * commonDate's own fields.
   */
  @NonNull
  public final IncludeDateWeekLayoutBinding commonDate;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final AppCompatTextView gotoBuyTv;

  @NonNull
  public final NestedScrollView listHolderLayout;

  @NonNull
  public final AppCompatImageView liveNextIv;

  @NonNull
  public final ConstraintLayout liveViewCl;

  @NonNull
  public final LinearLayout messageListLl;

  @NonNull
  public final TextView msgDateTv;

  @NonNull
  public final TextView msgNumTv;

  @NonNull
  public final RecyclerView msgRecyclerview;

  @NonNull
  public final SmartRefreshLayout msgSwipeRefresh;

  @NonNull
  public final ImageView msgTimezoneDiffTip;

  @NonNull
  public final AppCompatTextView newsTv;

  @NonNull
  public final ImageView noAlertMessageIv;

  @NonNull
  public final LinearLayout noAlertMessageLl;

  @NonNull
  public final TextView noAlertMessageTv;

  @NonNull
  public final AppCompatImageView playIv;

  @NonNull
  public final TextView playTitleTv;

  @NonNull
  public final ImageView titleBackIv;

  @NonNull
  public final FrameLayout titleBgFl;

  @NonNull
  public final ImageView titleSettingIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ImageView wechatTipsCloseIv;

  @NonNull
  public final LinearLayout wechatTipsLl;

  @NonNull
  public final TextView wechatTipsTv;

  private ActivityX35BinocularMessageCentreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addDeviceKitContentLl,
      @NonNull LinearLayout alertMessageSelectTypeBinocularLl,
      @NonNull TextView alertMessageSelectTypeBinocularTv, @NonNull BatteryView batteryBv,
      @NonNull LinearLayout batteryLl, @NonNull TextView batteryTv,
      @NonNull IncludeDateWeekLayoutBinding commonDate, @NonNull TextView descTv,
      @NonNull AppCompatTextView gotoBuyTv, @NonNull NestedScrollView listHolderLayout,
      @NonNull AppCompatImageView liveNextIv, @NonNull ConstraintLayout liveViewCl,
      @NonNull LinearLayout messageListLl, @NonNull TextView msgDateTv,
      @NonNull TextView msgNumTv, @NonNull RecyclerView msgRecyclerview,
      @NonNull SmartRefreshLayout msgSwipeRefresh, @NonNull ImageView msgTimezoneDiffTip,
      @NonNull AppCompatTextView newsTv, @NonNull ImageView noAlertMessageIv,
      @NonNull LinearLayout noAlertMessageLl, @NonNull TextView noAlertMessageTv,
      @NonNull AppCompatImageView playIv, @NonNull TextView playTitleTv,
      @NonNull ImageView titleBackIv, @NonNull FrameLayout titleBgFl,
      @NonNull ImageView titleSettingIv, @NonNull AppCompatTextView titleTv,
      @NonNull ImageView wechatTipsCloseIv, @NonNull LinearLayout wechatTipsLl,
      @NonNull TextView wechatTipsTv) {
    this.rootView = rootView;
    this.addDeviceKitContentLl = addDeviceKitContentLl;
    this.alertMessageSelectTypeBinocularLl = alertMessageSelectTypeBinocularLl;
    this.alertMessageSelectTypeBinocularTv = alertMessageSelectTypeBinocularTv;
    this.batteryBv = batteryBv;
    this.batteryLl = batteryLl;
    this.batteryTv = batteryTv;
    this.commonDate = commonDate;
    this.descTv = descTv;
    this.gotoBuyTv = gotoBuyTv;
    this.listHolderLayout = listHolderLayout;
    this.liveNextIv = liveNextIv;
    this.liveViewCl = liveViewCl;
    this.messageListLl = messageListLl;
    this.msgDateTv = msgDateTv;
    this.msgNumTv = msgNumTv;
    this.msgRecyclerview = msgRecyclerview;
    this.msgSwipeRefresh = msgSwipeRefresh;
    this.msgTimezoneDiffTip = msgTimezoneDiffTip;
    this.newsTv = newsTv;
    this.noAlertMessageIv = noAlertMessageIv;
    this.noAlertMessageLl = noAlertMessageLl;
    this.noAlertMessageTv = noAlertMessageTv;
    this.playIv = playIv;
    this.playTitleTv = playTitleTv;
    this.titleBackIv = titleBackIv;
    this.titleBgFl = titleBgFl;
    this.titleSettingIv = titleSettingIv;
    this.titleTv = titleTv;
    this.wechatTipsCloseIv = wechatTipsCloseIv;
    this.wechatTipsLl = wechatTipsLl;
    this.wechatTipsTv = wechatTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call; this is the view an activity would pass to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityX35BinocularMessageCentreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to build layout params from, so the
    // root's layout_* attributes are not applied until the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX35BinocularMessageCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which bind needs; a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_x35_binocular_message_centre, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a root added to a parent is still checked, and a failed
    // check leaves that root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityX35BinocularMessageCentreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before its lookup, so a break leaves id holding the view that
    // was not found. Because the lookups run in this fixed order, the first missing view is the
    // one reported, even when several are missing.
    missingId: {
      id = R.id.add_device_kit_content_ll;
      // findChildViewById returns null when no view below the root has this id, which triggers the
      // break; a view with the id but of another class instead fails with ClassCastException when
      // assigned to this typed local.
      LinearLayout addDeviceKitContentLl = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceKitContentLl == null) {
        break missingId;
      }

      id = R.id.alert_message_select_type_binocular_ll;
      LinearLayout alertMessageSelectTypeBinocularLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageSelectTypeBinocularLl == null) {
        break missingId;
      }

      id = R.id.alert_message_select_type_binocular_tv;
      TextView alertMessageSelectTypeBinocularTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageSelectTypeBinocularTv == null) {
        break missingId;
      }

      id = R.id.battery_bv;
      BatteryView batteryBv = ViewBindings.findChildViewById(rootView, id);
      if (batteryBv == null) {
        break missingId;
      }

      id = R.id.battery_ll;
      LinearLayout batteryLl = ViewBindings.findChildViewById(rootView, id);
      if (batteryLl == null) {
        break missingId;
      }

      id = R.id.battery_tv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.common_date;
      // The include's root is found as a plain View, since only its id matters here; its own
      // binding class then takes over its inner views.
      View commonDate = ViewBindings.findChildViewById(rootView, id);
      if (commonDate == null) {
        break missingId;
      }
      // Any checks on views inside the include happen in that class's bind, not in this block.
      IncludeDateWeekLayoutBinding binding_commonDate = IncludeDateWeekLayoutBinding.bind(commonDate);

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.goto_buy_tv;
      AppCompatTextView gotoBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (gotoBuyTv == null) {
        break missingId;
      }

      id = R.id.list_holder_layout;
      NestedScrollView listHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (listHolderLayout == null) {
        break missingId;
      }

      id = R.id.live_next_iv;
      AppCompatImageView liveNextIv = ViewBindings.findChildViewById(rootView, id);
      if (liveNextIv == null) {
        break missingId;
      }

      id = R.id.live_view_Cl;
      ConstraintLayout liveViewCl = ViewBindings.findChildViewById(rootView, id);
      if (liveViewCl == null) {
        break missingId;
      }

      id = R.id.message_list_ll;
      LinearLayout messageListLl = ViewBindings.findChildViewById(rootView, id);
      if (messageListLl == null) {
        break missingId;
      }

      id = R.id.msg_date_tv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTv == null) {
        break missingId;
      }

      id = R.id.msg_num_tv;
      TextView msgNumTv = ViewBindings.findChildViewById(rootView, id);
      if (msgNumTv == null) {
        break missingId;
      }

      id = R.id.msg_recyclerview;
      RecyclerView msgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerview == null) {
        break missingId;
      }

      id = R.id.msg_swipe_refresh;
      SmartRefreshLayout msgSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (msgSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.msg_timezone_diff_tip;
      ImageView msgTimezoneDiffTip = ViewBindings.findChildViewById(rootView, id);
      if (msgTimezoneDiffTip == null) {
        break missingId;
      }

      id = R.id.news_tv;
      AppCompatTextView newsTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTv == null) {
        break missingId;
      }

      id = R.id.no_alert_message_iv;
      ImageView noAlertMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (noAlertMessageIv == null) {
        break missingId;
      }

      id = R.id.no_alert_message_ll;
      LinearLayout noAlertMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (noAlertMessageLl == null) {
        break missingId;
      }

      id = R.id.no_alert_message_tv;
      TextView noAlertMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noAlertMessageTv == null) {
        break missingId;
      }

      id = R.id.play_iv;
      AppCompatImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.play_title_tv;
      TextView playTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (playTitleTv == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      ImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.title_bg_fl;
      FrameLayout titleBgFl = ViewBindings.findChildViewById(rootView, id);
      if (titleBgFl == null) {
        break missingId;
      }

      id = R.id.title_setting_iv;
      ImageView titleSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wechat_tips_close_iv;
      ImageView wechatTipsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTipsCloseIv == null) {
        break missingId;
      }

      id = R.id.wechat_tips_ll;
      LinearLayout wechatTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (wechatTipsLl == null) {
        break missingId;
      }

      id = R.id.wechat_tips_tv;
      TextView wechatTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTipsTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; passing bind a view of another class
      // fails here with ClassCastException, after every lookup has already passed.
      return new ActivityX35BinocularMessageCentreBinding((LinearLayout) rootView,
          addDeviceKitContentLl, alertMessageSelectTypeBinocularLl, alertMessageSelectTypeBinocularTv,
          batteryBv, batteryLl, batteryTv, binding_commonDate, descTv, gotoBuyTv, listHolderLayout,
          liveNextIv, liveViewCl, messageListLl, msgDateTv, msgNumTv, msgRecyclerview, msgSwipeRefresh,
          msgTimezoneDiffTip, newsTv, noAlertMessageIv, noAlertMessageLl, noAlertMessageTv, playIv,
          playTitleTv, titleBackIv, titleBgFl, titleSettingIv, titleTv, wechatTipsCloseIv,
          wechatTipsLl, wechatTipsTv);
    }
    // Reached only through a break, so id is always a real id from this layout. For example, if
    // desc_tv is absent, getResourceName yields the package name followed by :id/desc_tv, which
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers need no try block; the message
    // carries the resource name instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

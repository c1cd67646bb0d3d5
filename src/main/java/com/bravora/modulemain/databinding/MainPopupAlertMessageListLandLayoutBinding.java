/*
 * Gives typed access to the landscape alert message panel: a LinearLayout root with a back icon, a
 * filter row, previous and next icons, a date label, a filter icon, a second filter row with its
 * icon, the message RecyclerView and a no-message placeholder. The inflate overloads build the
 * view tree without attaching, add it to the parent on request and pass the root to bind. bind
 * looks up all ten children in a fixed order, keeping each ID in id so that the thrown
 * NullPointerException names the first missing view. A returned binding therefore has every field
 * non-null.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_popup_alert_message_list_land_layout: the landscape side panel with day switch, filter and message list.
 */
public final class MainPopupAlertMessageListLandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleBackIv;

  /**
   * Looked up on its own, apart from the icons and date label, which are bound as separate fields,
   * so callers never need to search inside it.
   */
  @NonNull
  public final RelativeLayout messageFilterLandRl;

  @NonNull
  public final ImageView previousIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final LinearLayout titleBinocularLandLl;

  @NonNull
  public final ImageView binocularFilterIv;

  /**
   * Paired with noAlertMessageLand; both are always bound, so showing one and hiding the other
   * needs no null check.
   */
  @NonNull
  public final RecyclerView msgRecyclerviewLand;

  @NonNull
  public final LinearLayout noAlertMessageLand;

  private MainPopupAlertMessageListLandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titleBackIv,
      @NonNull RelativeLayout messageFilterLandRl,
      @NonNull ImageView previousIv,
      @NonNull TextView dateTv,
      @NonNull ImageView nextIv,
      @NonNull ImageView filterIv,
      @NonNull LinearLayout titleBinocularLandLl,
      @NonNull ImageView binocularFilterIv,
      @NonNull RecyclerView msgRecyclerviewLand,
      @NonNull LinearLayout noAlertMessageLand) {
    this.rootView = rootView;
    this.titleBackIv = titleBackIv;
    this.messageFilterLandRl = messageFilterLandRl;
    this.previousIv = previousIv;
    this.dateTv = dateTv;
    this.nextIv = nextIv;
    this.filterIv = filterIv;
    this.titleBinocularLandLl = titleBinocularLandLl;
    this.binocularFilterIv = binocularFilterIv;
    this.msgRecyclerviewLand = msgRecyclerviewLand;
    this.noAlertMessageLand = noAlertMessageLand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopupAlertMessageListLandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupAlertMessageListLandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; with attach false the inflater returns this layout's
    // root, which is what bind and getRoot expect.
    View root = inflater.inflate(R.layout.main_popup_alert_message_list_land_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupAlertMessageListLandLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id set to that lookup's
    // ID. For example, id is R.id.date_tv when the back icon, filter row and previous icon exist
    // but the date label does not.
    missingId: {
      id = R.id.title_back_iv;
      ImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.message_filter_land_rl;
      RelativeLayout messageFilterLandRl = ViewBindings.findChildViewById(rootView, id);
      if (messageFilterLandRl == null) {
        break missingId;
      }

      id = R.id.previous_iv;
      ImageView previousIv = ViewBindings.findChildViewById(rootView, id);
      if (previousIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.title_binocular_land_ll;
      LinearLayout titleBinocularLandLl = ViewBindings.findChildViewById(rootView, id);
      if (titleBinocularLandLl == null) {
        break missingId;
      }

      id = R.id.binocular_filter_iv;
      ImageView binocularFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (binocularFilterIv == null) {
        break missingId;
      }

      id = R.id.msg_recyclerview_land;
      RecyclerView msgRecyclerviewLand = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerviewLand == null) {
        break missingId;
      }

      id = R.id.no_alert_message_land;
      LinearLayout noAlertMessageLand = ViewBindings.findChildViewById(rootView, id);
      if (noAlertMessageLand == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new MainPopupAlertMessageListLandLayoutBinding((LinearLayout) rootView, titleBackIv, messageFilterLandRl, previousIv, dateTv, nextIv, filterIv, titleBinocularLandLl, binocularFilterIv, msgRecyclerviewLand, noAlertMessageLand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Finds and holds the six required views of a system message row under a LinearLayout root.
 * inflate always inflates without attaching, adds the view to the parent itself if asked, and then
 * passes the result to bind. bind looks up each child by id in turn and builds the binding only
 * when all six are found. Otherwise it throws, naming the first id that was missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.view.ExpandableTextView;

/**
 * Binding for x35_main_system_message_item: one system message row.
 */
public final class X35MainSystemMessageItemBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout systemMessageItemLl;

  @NonNull
  public final ImageView systemMessageItemIv;

  @NonNull
  public final ImageView systemMessageUnreadIcon;

  @NonNull
  public final TextView systemMessageItemTitleTv;

  @NonNull
  public final TextView systemMessageItemTimeTv;

  @NonNull
  public final ExpandableTextView systemMessageItemContentTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private X35MainSystemMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout systemMessageItemLl,
      @NonNull ImageView systemMessageItemIv,
      @NonNull ImageView systemMessageUnreadIcon,
      @NonNull TextView systemMessageItemTitleTv,
      @NonNull TextView systemMessageItemTimeTv,
      @NonNull ExpandableTextView systemMessageItemContentTv) {
    this.rootView = rootView;
    this.systemMessageItemLl = systemMessageItemLl;
    this.systemMessageItemIv = systemMessageItemIv;
    this.systemMessageUnreadIcon = systemMessageUnreadIcon;
    this.systemMessageItemTitleTv = systemMessageItemTitleTv;
    this.systemMessageItemTimeTv = systemMessageItemTimeTv;
    this.systemMessageItemContentTv = systemMessageItemContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X35MainSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X35MainSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent; bind relies on that.
    View root = inflater.inflate(R.layout.x35_main_system_message_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X35MainSystemMessageItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Leaving this labelled block by break is the only path to the exception; full success returns
    // from inside it.
    missingId: {
      id = R.id.system_message_item_ll;
      // Searches the root's descendants, not the root itself, and returns null when nothing
      // matches.
      ConstraintLayout systemMessageItemLl = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageItemLl == null) {
        break missingId;
      }

      id = R.id.system_message_item_iv;
      ImageView systemMessageItemIv = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageItemIv == null) {
        break missingId;
      }

      id = R.id.system_message_unread_icon;
      ImageView systemMessageUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageUnreadIcon == null) {
        break missingId;
      }

      id = R.id.system_message_item_title_tv;
      TextView systemMessageItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageItemTitleTv == null) {
        break missingId;
      }

      id = R.id.system_message_item_time_tv;
      TextView systemMessageItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageItemTimeTv == null) {
        break missingId;
      }

      id = R.id.system_message_item_content_tv;
      ExpandableTextView systemMessageItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageItemContentTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new X35MainSystemMessageItemBinding((LinearLayout) rootView, systemMessageItemLl, systemMessageItemIv, systemMessageUnreadIcon, systemMessageItemTitleTv, systemMessageItemTimeTv, systemMessageItemContentTv);
    }
    // Turns the missing id into its resource name so the message identifies the view, for example
    // a missing time text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

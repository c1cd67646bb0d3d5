/*
 * Binds main_item_lte_upcoming_expire, whose LinearLayout root holds a TextView, an ImageView and
 * a plain View found by id. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves the three children in order and throws on the first absent one. The root
 * appears twice in the instance, as rootView and as listUpcoming, both pointing to the same
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_item_lte_upcoming_expire: the banner of a 4G package about to expire.
 */
public final class MainItemLteUpcomingExpireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, cast to LinearLayout in bind; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout listUpcoming;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View eventView;

  private MainItemLteUpcomingExpireBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listUpcoming, @NonNull TextView messageTv, @NonNull ImageView ivClose, @NonNull View eventView) {
    this.rootView = rootView;
    this.listUpcoming = listUpcoming;
    this.messageTv = messageTv;
    this.ivClose = ivClose;
    this.eventView = eventView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLteUpcomingExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent afterwards only when attachToParent is
   * true, and then parent must not be null.
   */
  @NonNull
  public static MainItemLteUpcomingExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_lte_upcoming_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLteUpcomingExpireBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order message_tv, iv_close, event_view; each failure breaks out with id
    // set to that view, so the throw below names it.
    missingId: {
      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.event_view;
      View eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }

      // Cast rather than lookup, so listUpcoming always exists; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout listUpcoming = (LinearLayout) rootView;
      return new MainItemLteUpcomingExpireBinding((LinearLayout) rootView, listUpcoming, messageTv, ivClose, eventView);
    }
    // Example: with message_tv and iv_close present but event_view absent, the break leaves id as
    // event_view and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four text views of the SIM insertion layout to final fields. inflate builds the tree
 * from R.layout.activity_insert_sim_card and passes the root to bind. bind checks each child in
 * turn and builds the binding only when all four exist; otherwise it throws, naming the first one
 * that is missing.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

/**
 * A view binding for the layout activity_insert_sim_card.
 */
public final class ActivityInsertSimCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView consumerTv;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView nextTv;

  @NonNull
  public final AppCompatTextView wifiConfigTv;

  /**
   * Private, so the only way in is bind, which passes only non-null views.
   */
  private ActivityInsertSimCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView consumerTv, @NonNull AppCompatTextView contentTv,
      @NonNull AppCompatTextView nextTv, @NonNull AppCompatTextView wifiConfigTv) {
    this.rootView = rootView;
    this.consumerTv = consumerTv;
    this.contentTv = contentTv;
    this.nextTv = nextTv;
    this.wifiConfigTv = wifiConfigTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsertSimCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsertSimCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root, not the parent, reaches bind;
    // attaching is done separately when asked.
    View root = inflater.inflate(R.layout.activity_insert_sim_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsertSimCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id set to the missing view. For example, if next_tv
    // is absent, the lookups for consumer_tv and content_tv have already succeeded, and id holds
    // R.id.next_tv at the throw.
    missingId: {
      id = R.id.consumer_tv;
      AppCompatTextView consumerTv = ViewBindings.findChildViewById(rootView, id);
      if (consumerTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      AppCompatTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.wifi_config_tv;
      AppCompatTextView wifiConfigTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiConfigTv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // some other type.
      return new ActivityInsertSimCardBinding((ConstraintLayout) rootView, consumerTv, contentTv,
          nextTv, wifiConfigTv);
    }
    // Only reached after a break, so id is always the id that failed; its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

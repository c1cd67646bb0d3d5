/*
 * Binds main_item_x35_include_device_id_state: a LinearLayout root holding a TextView and a
 * ScrollTextView found by id. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves both children in order, throws naming the first missing one, and only then builds
 * the instance.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

/**
 * Binding for main_item_x35_include_device_id_state: the id and the connection state of a device card.
 */
public final class MainItemX35IncludeDeviceIdStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTv;

  /**
   * Typed as ScrollTextView, so the view with id state_tv must be of that class.
   */
  @NonNull
  public final ScrollTextView stateTv;

  private MainItemX35IncludeDeviceIdStateBinding(@NonNull LinearLayout rootView, @NonNull TextView idTv, @NonNull ScrollTextView stateTv) {
    this.rootView = rootView;
    this.idTv = idTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35IncludeDeviceIdStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true;
   * parent must then be non-null.
   */
  @NonNull
  public static MainItemX35IncludeDeviceIdStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_x35_include_device_id_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35IncludeDeviceIdStateBinding bind(@NonNull View rootView) {
    int id;
    // id_tv is tried before state_tv; a failed lookup breaks out with id still naming it.
    missingId: {
      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      ScrollTextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, and throws ClassCastException if it is not a
      // LinearLayout.
      return new MainItemX35IncludeDeviceIdStateBinding((LinearLayout) rootView, idTv, stateTv);
    }
    // For example, if only state_tv is missing, the message ends with the resource name of
    // state_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

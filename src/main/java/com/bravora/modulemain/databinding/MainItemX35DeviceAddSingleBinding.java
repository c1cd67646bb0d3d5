/*
 * Binds main_item_x35_device_add_single, whose root is a LinearLayout that contains a LinearLayout
 * and a TextView found by id. The inflate overloads inflate the layout and hand the root to bind,
 * which looks up both children and throws naming the first that is absent. The root is kept both
 * as rootView and as contentLl.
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
import com.bravora.modulemain.R;

/**
 * Binding for main_item_x35_device_add_single: the add-device row of the device list.
 */
public final class MainItemX35DeviceAddSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final TextView addFamilyDeviceTv;

  private MainItemX35DeviceAddSingleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLl, @NonNull LinearLayout addLl, @NonNull TextView addFamilyDeviceTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.addLl = addLl;
    this.addFamilyDeviceTv = addFamilyDeviceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceAddSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; the root is added to parent here only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static MainItemX35DeviceAddSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_x35_device_add_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35DeviceAddSingleBinding bind(@NonNull View rootView) {
    int id;
    // add_ll is checked before add_family_device_tv; a failed lookup breaks out with id naming
    // that view, so both missing reports add_ll.
    missingId: {
      id = R.id.add_ll;
      LinearLayout addLl = ViewBindings.findChildViewById(rootView, id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.add_family_device_tv;
      TextView addFamilyDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyDeviceTv == null) {
        break missingId;
      }

      // No lookup is needed for the root, so contentLl cannot be missing; the cast throws
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout contentLl = (LinearLayout) rootView;
      return new MainItemX35DeviceAddSingleBinding((LinearLayout) rootView, contentLl, addLl, addFamilyDeviceTv);
    }
    // Reached only through a break; getResourceName turns the failed id into the text of the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

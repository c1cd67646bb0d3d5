/*
 * Binds the main_item_x35_device_tfcard layout by inflating it into a caller-given parent and then
 * looking up its single required text view, tfcard_tv, beneath that parent. The parent becomes the
 * binding's root, so inflate checks it for null first.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainItemX35DeviceTfcardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tfcardTv;

  private MainItemX35DeviceTfcardBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tfcardTv) {
    this.rootView = rootView;
    this.tfcardTv = tfcardTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceTfcardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the layout's views to it, so parent, not the
    // returned view, is what gets bound.
    inflater.inflate(R.layout.main_item_x35_device_tfcard, parent);
    return bind(parent);
  }

  @NonNull
  public static MainItemX35DeviceTfcardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tfcard_tv;
      AppCompatTextView tfcardTv = ViewBindings.findChildViewById(rootView, id);
      if (tfcardTv == null) {
        break missingId;
      }

      return new MainItemX35DeviceTfcardBinding(rootView, tfcardTv);
    }
    // Only tfcard_tv can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

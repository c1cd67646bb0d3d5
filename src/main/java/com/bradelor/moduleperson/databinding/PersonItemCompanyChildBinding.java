/*
 * Wraps the person_item_company_child layout: it inflates the layout or takes an existing view,
 * looks up four required child views by ID, and keeps them with the root in final fields. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance holds non-null references. A missing child makes bind throw rather than return a partly
 * filled binding.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradelor.moduleperson.R;

public final class PersonItemCompanyChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceIdTv;

  /**
   * Same object as the root. bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout deviceListLl;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final AppCompatTextView deviceSelectTv;

  @NonNull
  public final AppCompatImageView settingItemArrowIv;

  private PersonItemCompanyChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceIdTv, @NonNull ConstraintLayout deviceListLl,
      @NonNull AppCompatTextView deviceNameTv, @NonNull AppCompatTextView deviceSelectTv,
      @NonNull AppCompatImageView settingItemArrowIv) {
    this.rootView = rootView;
    this.deviceIdTv = deviceIdTv;
    this.deviceListLl = deviceListLl;
    this.deviceNameTv = deviceNameTv;
    this.deviceSelectTv = deviceSelectTv;
    this.settingItemArrowIv = settingItemArrowIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemCompanyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToParent false, so the parent only supplies layout
   * parameters; the view is then added by hand when asked. Passing true with a null parent fails
   * at addView with a NullPointerException.
   */
  @NonNull
  public static PersonItemCompanyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_item_company_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemCompanyChildBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out of this block leaves id naming
    // the first child that was not found. For example, a layout with device_id_tv but no
    // device_name_tv reports device_name_tv.
    missingId: {
      id = R.id.device_id_tv;
      AppCompatTextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a ConstraintLayout, and only after
      // device_id_tv was found.
      ConstraintLayout deviceListLl = (ConstraintLayout) rootView;

      id = R.id.device_name_tv;
      AppCompatTextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_select_tv;
      AppCompatTextView deviceSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectTv == null) {
        break missingId;
      }

      id = R.id.setting_item_arrow_iv;
      AppCompatImageView settingItemArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (settingItemArrowIv == null) {
        break missingId;
      }

      return new PersonItemCompanyChildBinding((ConstraintLayout) rootView, deviceIdTv,
          deviceListLl, deviceNameTv, deviceSelectTv, settingItemArrowIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

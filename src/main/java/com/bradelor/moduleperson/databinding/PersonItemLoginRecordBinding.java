/*
 * Binds the person_item_login_record layout: a LinearLayout root with a date header (a layout plus
 * its text) and a RecyclerView for records. inflate builds the hierarchy and calls bind, which
 * resolves all three children by ID before the private constructor stores them.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradelor.moduleperson.R;

public final class PersonItemLoginRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDate;

  /**
   * Only the view is held here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recordView;

  @NonNull
  public final TextView tvDate;

  private PersonItemLoginRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDate, @NonNull RecyclerView recordView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.recordView = recordView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_item_login_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the item's own root, not the parent, because inflate was told not to attach.
    return bind(root);
  }

  @NonNull
  public static PersonItemLoginRecordBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: layout_date, record_view, tv_date. The first absent one ends the block
    // with id set to it, so with only layout_date present the message names record_view.
    missingId: {
      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecyclerView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new PersonItemLoginRecordBinding((LinearLayout) rootView, layoutDate, recordView,
          tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

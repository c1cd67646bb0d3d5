/*
 * Binds main_dialog_alert_message_display_filter, a LinearLayout root with four TextViews and a
 * RecyclerView, into one holder. Both inflate overloads end in bind, which resolves tv_title,
 * tv_check_all, rv_filter_list, tv_cancel and tv_confirm in that order. The first one not found
 * stops the search and is named in the thrown NullPointerException, so a returned binding has all
 * five fields non-null.
 */
package com.bravora.modulemain.databinding;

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
import com.bravora.modulemain.R;

/**
 * Binding for main_dialog_alert_message_display_filter: the type/channel filter sheet of the playback page.
 */
public final class MainDialogAlertMessageDisplayFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private MainDialogAlertMessageDisplayFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvCheckAll,
      @NonNull RecyclerView rvFilterList,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvCheckAll = tvCheckAll;
    this.rvFilterList = rvFilterList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogAlertMessageDisplayFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogAlertMessageDisplayFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it only uses the parent for layout params. Attachment, if asked
    // for, happens through addView and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.main_dialog_alert_message_display_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogAlertMessageDisplayFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for error reporting: when several views are absent, the earliest
    // in this sequence is the one reported.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.rv_filter_list;
      RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all five children are found; any other root type
      // throws ClassCastException.
      return new MainDialogAlertMessageDisplayFilterBinding((LinearLayout) rootView, tvTitle, tvCheckAll, rvFilterList, tvCancel, tvConfirm);
    }
    // Example: with tv_cancel missing, the first three lookups pass and the break leaves id at
    // R.id.tv_cancel. The message then ends with package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

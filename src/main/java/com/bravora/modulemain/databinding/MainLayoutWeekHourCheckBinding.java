/*
 * Holds typed references to the views of the main_layout_week_hour_check layout: a LinearLayout
 * root with two Buttons, a DragRecyclerView and a TabLayout. Both inflate overloads end in bind.
 * bind looks up each child by id and builds an instance only when all four are found, so every
 * public field is non-null once an instance exists.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.DragRecyclerView;

public final class MainLayoutWeekHourCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckAll;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final DragRecyclerView rvHour;

  @NonNull
  public final TabLayout tlDayTab;

  private MainLayoutWeekHourCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckAll, @NonNull Button btnCopy, @NonNull DragRecyclerView rvHour,
      @NonNull TabLayout tlDayTab) {
    this.rootView = rootView;
    this.btnCheckAll = btnCheckAll;
    this.btnCopy = btnCopy;
    this.rvHour = rvHour;
    this.tlDayTab = tlDayTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutWeekHourCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutWeekHourCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The addView below does the attaching, which keeps root as the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.main_layout_week_hour_check, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutWeekHourCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. If a view is absent, the break leaves id naming
    // that first missing view for the message below; lookups run btn_check_all, btn_copy, rv_hour,
    // tl_day_tab.
    missingId: {
      id = R.id.btn_check_all;
      Button btnCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAll == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.rv_hour;
      DragRecyclerView rvHour = ViewBindings.findChildViewById(rootView, id);
      if (rvHour == null) {
        break missingId;
      }

      id = R.id.tl_day_tab;
      TabLayout tlDayTab = ViewBindings.findChildViewById(rootView, id);
      if (tlDayTab == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MainLayoutWeekHourCheckBinding((LinearLayout) rootView, btnCheckAll, btnCopy,
          rvHour, tlDayTab);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main_message_data_tab_x35 layout: a ConstraintLayout root holding two
 * AppCompatImageViews (aiVip, tabDot) and two AppCompatTextViews (tabDay, tabWeek). inflate builds
 * the tree and hands it to bind. bind resolves the four children by id and either returns a fully
 * populated instance or throws, naming the first child it could not find.
 */
package com.bravora.modulemain.databinding;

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

import com.bravora.modulemain.R;

public final class MainMessageDataTabX35Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aiVip;

  @NonNull
  public final AppCompatTextView tabDay;

  @NonNull
  public final AppCompatImageView tabDot;

  @NonNull
  public final AppCompatTextView tabWeek;

  /**
   * Private so the only way in is bind, which has null-checked all four views; the constructor
   * just stores them.
   */
  private MainMessageDataTabX35Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aiVip, @NonNull AppCompatTextView tabDay,
      @NonNull AppCompatImageView tabDot, @NonNull AppCompatTextView tabWeek) {
    this.rootView = rootView;
    this.aiVip = aiVip;
    this.tabDay = tabDay;
    this.tabDot = tabDot;
    this.tabWeek = tabWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMessageDataTabX35Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller places getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMessageDataTabX35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned root is this layout's
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.main_message_data_tab_x35, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMessageDataTabX35Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run ai_vip, tab_day, tab_dot, tab_week, and each sets id first. If tab_dot is
      // missing but ai_vip and tab_day exist, id ends as tab_dot and tab_week is never searched.
      id = R.id.ai_vip;
      AppCompatImageView aiVip = ViewBindings.findChildViewById(rootView, id);
      if (aiVip == null) {
        break missingId;
      }

      id = R.id.tab_day;
      AppCompatTextView tabDay = ViewBindings.findChildViewById(rootView, id);
      if (tabDay == null) {
        break missingId;
      }

      id = R.id.tab_dot;
      AppCompatImageView tabDot = ViewBindings.findChildViewById(rootView, id);
      if (tabDot == null) {
        break missingId;
      }

      id = R.id.tab_week;
      AppCompatTextView tabWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabWeek == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new MainMessageDataTabX35Binding((ConstraintLayout) rootView, aiVip, tabDay, tabDot,
          tabWeek);
    }
    // Reached only after a break; the message carries the full resource name of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

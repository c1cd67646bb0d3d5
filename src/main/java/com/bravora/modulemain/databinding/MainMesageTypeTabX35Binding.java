/*
 * Binds the main_mesage_type_tab_x35 layout, a LinearLayout root with two AppCompatTextViews,
 * tabNum and tabText. inflate creates the tree and passes it to bind. bind finds both children by
 * id before building the object, so both fields are set whenever an instance exists.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainMesageTypeTabX35Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tabNum;

  @NonNull
  public final AppCompatTextView tabText;

  private MainMesageTypeTabX35Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tabNum, @NonNull AppCompatTextView tabText) {
    this.rootView = rootView;
    this.tabNum = tabNum;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMesageTypeTabX35Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMesageTypeTabX35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the tab's own LinearLayout; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.main_mesage_type_tab_x35, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMesageTypeTabX35Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // tab_num is searched before tab_text; if both are absent, the error names tab_num because
      // the break happens before id changes.
      id = R.id.tab_num;
      AppCompatTextView tabNum = ViewBindings.findChildViewById(rootView, id);
      if (tabNum == null) {
        break missingId;
      }

      id = R.id.tab_text;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MainMesageTypeTabX35Binding((LinearLayout) rootView, tabNum, tabText);
    }
    // Only reached via a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

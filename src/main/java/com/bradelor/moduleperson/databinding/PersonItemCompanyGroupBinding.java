/*
 * Binds the person_item_company_group layout, whose root is a LinearLayout holding an arrow image
 * and a company-name text view. inflate creates the view hierarchy and passes it to bind, which
 * finds both children by ID and builds the instance. The no-parent inflate overload delegates with
 * a null parent and false.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradelor.moduleperson.R;

public final class PersonItemCompanyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView companyNameExpandTv;

  private PersonItemCompanyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView companyNameExpandTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.companyNameExpandTv = companyNameExpandTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemCompanyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemCompanyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is done by addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.person_item_company_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemCompanyGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, arrow_iv then company_name_expand_tv. The first null breaks out with
    // id still set to that ID, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.company_name_expand_tv;
      TextView companyNameExpandTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameExpandTv == null) {
        break missingId;
      }

      return new PersonItemCompanyGroupBinding((LinearLayout) rootView, arrowIv,
          companyNameExpandTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds include_date_week_layout, keeping its root and the dateLl LinearLayout found inside it.
 * Both inflate overloads pass the inflated view to bind, which builds the binding only if date_ll
 * is present. Otherwise bind throws a NullPointerException carrying that id's resource name.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for include_date_week_layout: the row of seven day tabs (main_message_data_tab_x35).
 */
public final class IncludeDateWeekLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLl;

  private IncludeDateWeekLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateLl) {
    this.rootView = rootView;
    this.dateLl = dateLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDateWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDateWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below runs only for attachToParent true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_date_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDateWeekLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means date_ll was not found, and id still
    // holds date_ll for the message.
    missingId: {
      id = R.id.date_ll;
      LinearLayout dateLl = ViewBindings.findChildViewById(rootView, id);
      if (dateLl == null) {
        break missingId;
      }

      // Both the root and dateLl must be LinearLayouts; the root is cast here, and a root of
      // another type throws ClassCastException.
      return new IncludeDateWeekLayoutBinding((LinearLayout) rootView, dateLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the account text view and the RecyclerView of the personal centre layout;
 * inflate creates the layout and passes its root to bind, which finds both children by id and
 * throws an exception naming the first one that is absent.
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
 * Binding for main_fragment_x35_personal_centre: the personal centre tab.
 */
public final class MainFragmentX35PersonalCentreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final RecyclerView personRv;

  /**
   * Private, and bind is its only caller, so both views are non-null whenever an instance exists.
   */
  private MainFragmentX35PersonalCentreBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTv, @NonNull RecyclerView personRv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.personRv = personRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentX35PersonalCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentX35PersonalCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the layout's own
    // LinearLayout root even when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_x35_personal_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentX35PersonalCentreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_tv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.person_rv;
      RecyclerView personRv = ViewBindings.findChildViewById(rootView, id);
      if (personRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new MainFragmentX35PersonalCentreBinding((LinearLayout) rootView, accountTv, personRv);
    }
    // id still holds the lookup that failed; for example, it is R.id.person_rv when only the
    // account text view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

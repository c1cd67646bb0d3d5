/*
 * Binds the person_item_login_log layout, a LinearLayout row with four text views for account, IP
 * account, IP address and login time. bind checks those four IDs in order and also keeps the root
 * as logLayout. Any missing ID ends bind with a NullPointerException naming it, so a returned
 * binding never holds null fields.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradelor.moduleperson.R;

public final class PersonItemLoginLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountShow;

  @NonNull
  public final TextView ipAccount;

  @NonNull
  public final TextView ipAddress;

  /**
   * Refers to the root itself; it has no ID lookup and can't be missing.
   */
  @NonNull
  public final LinearLayout logLayout;

  @NonNull
  public final TextView loginTime;

  private PersonItemLoginLogBinding(@NonNull LinearLayout rootView, @NonNull TextView accountShow,
      @NonNull TextView ipAccount, @NonNull TextView ipAddress, @NonNull LinearLayout logLayout,
      @NonNull TextView loginTime) {
    this.rootView = rootView;
    this.accountShow = accountShow;
    this.ipAccount = ipAccount;
    this.ipAddress = ipAddress;
    this.logLayout = logLayout;
    this.loginTime = loginTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemLoginLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached and its layout
    // attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemLoginLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_item_login_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemLoginLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup because the code after this block reads it to name the
      // missing view, e.g. ip_address if account_show and ip_account were found.
      id = R.id.account_show;
      TextView accountShow = ViewBindings.findChildViewById(rootView, id);
      if (accountShow == null) {
        break missingId;
      }

      id = R.id.ip_account;
      TextView ipAccount = ViewBindings.findChildViewById(rootView, id);
      if (ipAccount == null) {
        break missingId;
      }

      id = R.id.ip_address;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      // Placed after the ip_address check, so a root of the wrong type throws ClassCastException
      // only once the first three text views exist.
      LinearLayout logLayout = (LinearLayout) rootView;

      id = R.id.login_time;
      TextView loginTime = ViewBindings.findChildViewById(rootView, id);
      if (loginTime == null) {
        break missingId;
      }

      return new PersonItemLoginLogBinding((LinearLayout) rootView, accountShow, ipAccount,
          ipAddress, logLayout, loginTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

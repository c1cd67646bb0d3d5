/*
 * Binds the views of the device_activity_set_wifi layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up seven required descendants by id and returns a
 * binding that holds all of them, or throws an exception naming the first one it could not find.
 * The root view must be a LinearLayout.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;
import com.bravora.commonutils.weight.JARecyclerView;

public final class DeviceActivitySetWifiBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; it is not one of the
   * looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eyeIv;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final EditText ssidEdt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout wifiListLl;

  /**
   * Declared with the custom recycler view type, so the view under wifi_list_rv must be that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JARecyclerView wifiListRv;

  @NonNull
  public final TextView wifiNoticeTv;

  /**
   * Private: instances come only from bind, which has already checked that every view argument is
   * non-null.
   */
  private DeviceActivitySetWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView eyeIv,
      @NonNull EditText passwordEdt, @NonNull EditText ssidEdt, @NonNull TextView titleTv,
      @NonNull LinearLayout wifiListLl, @NonNull JARecyclerView wifiListRv,
      @NonNull TextView wifiNoticeTv) {
    this.rootView = rootView;
    this.eyeIv = eyeIv;
    this.passwordEdt = passwordEdt;
    this.ssidEdt = ssidEdt;
    this.titleTv = titleTv;
    this.wifiListLl = wifiListLl;
    this.wifiListRv = wifiListRv;
    this.wifiNoticeTv = wifiNoticeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static DeviceActivitySetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivitySetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as a source of layout params, and the inflater then returns
    // the layout's own root rather than parent; attaching, if asked for, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.device_activity_set_wifi, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a LinearLayout; otherwise
   * the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static DeviceActivitySetWifiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if eye_iv and password_edt are found but ssid_edt is not, id still holds
    // R.id.ssid_edt when control leaves the block, so the error names ssid_edt and the four later
    // lookups are skipped.
    missingId: {
      id = R.id.eye_iv;
      ImageView eyeIv = ViewBindings.findChildViewById(rootView, id);
      if (eyeIv == null) {
        break missingId;
      }

      id = R.id.password_edt;
      EditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.ssid_edt;
      EditText ssidEdt = ViewBindings.findChildViewById(rootView, id);
      if (ssidEdt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wifi_list_ll;
      LinearLayout wifiListLl = ViewBindings.findChildViewById(rootView, id);
      if (wifiListLl == null) {
        break missingId;
      }

      id = R.id.wifi_list_rv;
      JARecyclerView wifiListRv = ViewBindings.findChildViewById(rootView, id);
      if (wifiListRv == null) {
        break missingId;
      }

      id = R.id.wifi_notice_tv;
      TextView wifiNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiNoticeTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new DeviceActivitySetWifiBinding((LinearLayout) rootView, eyeIv, passwordEdt, ssidEdt,
          titleTv, wifiListLl, wifiListRv, wifiNoticeTv);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the device_activity_x35_config_wifi layout, including the two
 * AppCompatEditText inputs and the image and text views around them. The inflate overloads inflate
 * the layout and pass the root to bind, and bind can also be called on a root inflated elsewhere.
 * bind looks up each required child by id in a fixed order and builds an instance through the
 * private constructor only if every lookup returns a view. Otherwise it throws with the resource
 * name of the first absent id.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

/**
 * Each field is final and assigned once from bind's checked results, so a returned binding never
 * holds a null view reference.
 */
public final class DeviceActivityX35ConfigWifiBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot; it is filled by casting bind's argument to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cancelFl;

  @NonNull
  public final AppCompatImageView clearPswIv;

  @NonNull
  public final AppCompatImageView clearSsidIv;

  @NonNull
  public final AppCompatTextView consumerTv;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final AppCompatImageView eyeIv;

  @NonNull
  public final AppCompatTextView nextTv;

  @NonNull
  public final AppCompatTextView noNeedInputPasswordTip;

  @NonNull
  public final ConstraintLayout operatePicCl;

  /**
   * Typed as a plain ImageView, not AppCompatImageView like the clear and eye icons, so the layout
   * view for this id only needs to be an ImageView.
   */
  @NonNull
  public final ImageView operatePicIv;

  @NonNull
  public final AppCompatEditText pwdEdt;

  @NonNull
  public final AppCompatTextView remindLocalTv;

  @NonNull
  public final AppCompatTextView remindWifiTv;

  @NonNull
  public final AppCompatTextView searchWifiInfoTv;

  @NonNull
  public final AppCompatTextView selectTv;

  @NonNull
  public final AppCompatEditText ssidEdt;

  @NonNull
  public final AppCompatTextView suggestionTv;

  @NonNull
  public final AppCompatTextView switchModeTv;

  @NonNull
  public final LinearLayout titleLayoutLl;

  @NonNull
  public final LinearLayout wifiInfoTipLl;

  @NonNull
  public final AppCompatTextView wifiPrefixTv;

  /**
   * Only bind calls this private constructor; it copies each reference with no checks of its own.
   */
  private DeviceActivityX35ConfigWifiBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cancelFl, @NonNull AppCompatImageView clearPswIv,
      @NonNull AppCompatImageView clearSsidIv, @NonNull AppCompatTextView consumerTv,
      @NonNull AppCompatTextView descriptionTv, @NonNull AppCompatImageView eyeIv,
      @NonNull AppCompatTextView nextTv, @NonNull AppCompatTextView noNeedInputPasswordTip,
      @NonNull ConstraintLayout operatePicCl, @NonNull ImageView operatePicIv,
      @NonNull AppCompatEditText pwdEdt, @NonNull AppCompatTextView remindLocalTv,
      @NonNull AppCompatTextView remindWifiTv, @NonNull AppCompatTextView searchWifiInfoTv,
      @NonNull AppCompatTextView selectTv, @NonNull AppCompatEditText ssidEdt,
      @NonNull AppCompatTextView suggestionTv, @NonNull AppCompatTextView switchModeTv,
      @NonNull LinearLayout titleLayoutLl, @NonNull LinearLayout wifiInfoTipLl,
      @NonNull AppCompatTextView wifiPrefixTv) {
    this.rootView = rootView;
    this.cancelFl = cancelFl;
    this.clearPswIv = clearPswIv;
    this.clearSsidIv = clearSsidIv;
    this.consumerTv = consumerTv;
    this.descriptionTv = descriptionTv;
    this.eyeIv = eyeIv;
    this.nextTv = nextTv;
    this.noNeedInputPasswordTip = noNeedInputPasswordTip;
    this.operatePicCl = operatePicCl;
    this.operatePicIv = operatePicIv;
    this.pwdEdt = pwdEdt;
    this.remindLocalTv = remindLocalTv;
    this.remindWifiTv = remindWifiTv;
    this.searchWifiInfoTv = searchWifiInfoTv;
    this.selectTv = selectTv;
    this.ssidEdt = ssidEdt;
    this.suggestionTv = suggestionTv;
    this.switchModeTv = switchModeTv;
    this.titleLayoutLl = titleLayoutLl;
    this.wifiInfoTipLl = wifiInfoTipLl;
    this.wifiPrefixTv = wifiPrefixTv;
  }

  /**
   * Returns the view bind received, the one to show, for example through setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller is responsible for adding the root to a
   * hierarchy.
   */
  @NonNull
  public static DeviceActivityX35ConfigWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityX35ConfigWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent only supplies layout params, and
    // addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_activity_x35_config_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw only after the root has been added to parent when
    // attachToParent is true.
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, because the constructor call
   * casts it after all lookups succeed.
   */
  @NonNull
  public static DeviceActivityX35ConfigWifiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Writing id before each lookup is what lets the shared error path below report the right
    // name; a view found later in the order is never looked up once an earlier one is missing.
    missingId: {
      id = R.id.cancel_fl;
      // findChildViewById looks through the children of rootView and their subtrees but never
      // matches rootView itself; a found view of the wrong class fails at this typed assignment
      // with ClassCastException.
      FrameLayout cancelFl = ViewBindings.findChildViewById(rootView, id);
      if (cancelFl == null) {
        break missingId;
      }

      id = R.id.clear_psw_iv;
      AppCompatImageView clearPswIv = ViewBindings.findChildViewById(rootView, id);
      if (clearPswIv == null) {
        break missingId;
      }

      id = R.id.clear_ssid_iv;
      AppCompatImageView clearSsidIv = ViewBindings.findChildViewById(rootView, id);
      if (clearSsidIv == null) {
        break missingId;
      }

      id = R.id.consumer_tv;
      AppCompatTextView consumerTv = ViewBindings.findChildViewById(rootView, id);
      if (consumerTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.eye_iv;
      AppCompatImageView eyeIv = ViewBindings.findChildViewById(rootView, id);
      if (eyeIv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      AppCompatTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.no_need_input_password_tip;
      AppCompatTextView noNeedInputPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (noNeedInputPasswordTip == null) {
        break missingId;
      }

      id = R.id.operate_pic_cl;
      ConstraintLayout operatePicCl = ViewBindings.findChildViewById(rootView, id);
      if (operatePicCl == null) {
        break missingId;
      }

      id = R.id.operate_pic_iv;
      ImageView operatePicIv = ViewBindings.findChildViewById(rootView, id);
      if (operatePicIv == null) {
        break missingId;
      }

      id = R.id.pwd_edt;
      AppCompatEditText pwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdt == null) {
        break missingId;
      }

      id = R.id.remind_local_tv;
      AppCompatTextView remindLocalTv = ViewBindings.findChildViewById(rootView, id);
      if (remindLocalTv == null) {
        break missingId;
      }

      id = R.id.remind_wifi_tv;
      AppCompatTextView remindWifiTv = ViewBindings.findChildViewById(rootView, id);
      if (remindWifiTv == null) {
        break missingId;
      }

      id = R.id.search_wifi_info_tv;
      AppCompatTextView searchWifiInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiInfoTv == null) {
        break missingId;
      }

      id = R.id.select_tv;
      AppCompatTextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.ssid_edt;
      AppCompatEditText ssidEdt = ViewBindings.findChildViewById(rootView, id);
      if (ssidEdt == null) {
        break missingId;
      }

      id = R.id.suggestion_tv;
      AppCompatTextView suggestionTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTv == null) {
        break missingId;
      }

      id = R.id.switch_mode_tv;
      AppCompatTextView switchModeTv = ViewBindings.findChildViewById(rootView, id);
      if (switchModeTv == null) {
        break missingId;
      }

      id = R.id.title_layout_ll;
      LinearLayout titleLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutLl == null) {
        break missingId;
      }

      id = R.id.wifi_info_tip_ll;
      LinearLayout wifiInfoTipLl = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfoTipLl == null) {
        break missingId;
      }

      id = R.id.wifi_prefix_tv;
      AppCompatTextView wifiPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiPrefixTv == null) {
        break missingId;
      }

      // Every required view was found, so this is the one exit from the block that skips the
      // throw.
      return new DeviceActivityX35ConfigWifiBinding((LinearLayout) rootView, cancelFl, clearPswIv,
          clearSsidIv, consumerTv, descriptionTv, eyeIv, nextTv, noNeedInputPasswordTip,
          operatePicCl, operatePicIv, pwdEdt, remindLocalTv, remindWifiTv, searchWifiInfoTv,
          selectTv, ssidEdt, suggestionTv, switchModeTv, titleLayoutLl, wifiInfoTipLl,
          wifiPrefixTv);
    }
    // Example: with clear_ssid_iv and ssid_edt both missing, the search stops at clear_ssid_iv, so
    // only that id's resource name is reported; getResourceName throws Resources.NotFoundException
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or either inflate overload see an absent view as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

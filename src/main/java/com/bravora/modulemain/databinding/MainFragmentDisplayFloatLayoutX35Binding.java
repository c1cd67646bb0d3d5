/*
 * Binds main_fragment_display_float_layout_x35, a FrameLayout root with many required child views
 * plus a nested binding for the common_zoom include. Unlike the other bindings here, the lookups
 * run inside the constructor. bind only casts the root and constructs, and each field is filled by
 * the private find helper, which throws a NullPointerException naming the first missing id. The
 * inflate overloads also end in bind, so every route performs the same checks and a returned
 * instance has all fields non-null.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.modulemain.R;

/**
 * Views of main_fragment_display_float_layout_x35: the float layer over the live view (play button, indicators, tips).
 */
public final class MainFragmentDisplayFloatLayoutX35Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout displayFloatFl;

  @NonNull
  public final ImageView displayFloatPlayIv;

  @NonNull
  public final LinearLayout displayFloatChnLl;

  @NonNull
  public final TextView displayFloatChnTv;

  @NonNull
  public final LinearLayout displayFloatPageLl;

  @NonNull
  public final TextView displayFloatPageTv;

  @NonNull
  public final LinearLayout displayFloatBatteryLl;

  @NonNull
  public final BatteryView displayFloatBatteryBv;

  @NonNull
  public final TextView displayFloatBatteryTv;

  @NonNull
  public final LinearLayout displayFloatSignalNumberLl;

  @NonNull
  public final ImageView displayFloatSignalNumberIv;

  @NonNull
  public final TextView displayFloatSignalNumberTv;

  @NonNull
  public final LinearLayout displayFloatRecordStatusLl;

  @NonNull
  public final View displayFloatRecordStatusV;

  @NonNull
  public final TextView displayFloatRecordStatusTv;

  @NonNull
  public final LinearLayout displayFloatFastLl;

  @NonNull
  public final ImageView displayFloatFastIv;

  @NonNull
  public final LinearLayout displayRecordTotalTimeLl;

  @NonNull
  public final TextView displayRecordTotalTimeTv;

  @NonNull
  public final LinearLayout displayTimebarMoveTimeLl;

  @NonNull
  public final TextView displayTimebarMoveTimeTv;

  @NonNull
  public final ImageView displayFloatLocationMapIv;

  @NonNull
  public final FrameLayout floatTipContainerFl;

  @NonNull
  public final LinearLayout mobileDataTipsLl;

  @NonNull
  public final ImageView cancelMobileDataTipsIv;

  @NonNull
  public final LinearLayout display4gUseTooFastTisLl;

  @NonNull
  public final LinearLayout transferCloudLl;

  @NonNull
  public final LinearLayout transferCloudSl;

  @NonNull
  public final ImageView transferCloudIv;

  @NonNull
  public final MainIncludeDigitalZoomBinding commonZoom;

  /**
   * Fields are resolved in declaration order. The first failing find aborts construction, so no
   * partially filled binding is returned.
   */
  private MainFragmentDisplayFloatLayoutX35Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // displayFloatFl is the root view itself rather than a separate child, so both fields refer to
    // the same FrameLayout.
    this.displayFloatFl = rootView;
    this.displayFloatPlayIv = find(rootView, R.id.display_float_play_iv);
    this.displayFloatChnLl = find(rootView, R.id.display_float_chn_ll);
    this.displayFloatChnTv = find(rootView, R.id.display_float_chn_tv);
    this.displayFloatPageLl = find(rootView, R.id.display_float_page_ll);
    this.displayFloatPageTv = find(rootView, R.id.display_float_page_tv);
    this.displayFloatBatteryLl = find(rootView, R.id.display_float_battery_ll);
    this.displayFloatBatteryBv = find(rootView, R.id.display_float_battery_bv);
    this.displayFloatBatteryTv = find(rootView, R.id.display_float_battery_tv);
    this.displayFloatSignalNumberLl = find(rootView, R.id.display_float_signal_number_ll);
    this.displayFloatSignalNumberIv = find(rootView, R.id.display_float_signal_number_iv);
    this.displayFloatSignalNumberTv = find(rootView, R.id.display_float_signal_number_tv);
    this.displayFloatRecordStatusLl = find(rootView, R.id.display_float_record_status_ll);
    // displayFloatRecordStatusV is typed as plain View, so a view of any class with that id
    // satisfies the lookup.
    this.displayFloatRecordStatusV = find(rootView, R.id.display_float_record_status_v);
    this.displayFloatRecordStatusTv = find(rootView, R.id.display_float_record_status_tv);
    this.displayFloatFastLl = find(rootView, R.id.display_float_fast_ll);
    this.displayFloatFastIv = find(rootView, R.id.display_float_fast_iv);
    this.displayRecordTotalTimeLl = find(rootView, R.id.display_record_total_time_ll);
    this.displayRecordTotalTimeTv = find(rootView, R.id.display_record_total_time_tv);
    this.displayTimebarMoveTimeLl = find(rootView, R.id.display_timebar_move_time_ll);
    this.displayTimebarMoveTimeTv = find(rootView, R.id.display_timebar_move_time_tv);
    this.displayFloatLocationMapIv = find(rootView, R.id.display_float_location_map_iv);
    this.floatTipContainerFl = find(rootView, R.id.float_tip_container_fl);
    this.mobileDataTipsLl = find(rootView, R.id.mobile_data_tips_ll);
    this.cancelMobileDataTipsIv = find(rootView, R.id.cancel_mobile_data_tips_iv);
    this.display4gUseTooFastTisLl = find(rootView, R.id.display_4g_use_too_fast_tis_ll);
    this.transferCloudLl = find(rootView, R.id.transfer_cloud_ll);
    this.transferCloudSl = find(rootView, R.id.transfer_cloud_sl);
    this.transferCloudIv = find(rootView, R.id.transfer_cloud_iv);
    // The view found for common_zoom becomes the root passed to
    // MainIncludeDigitalZoomBinding.bind. find guarantees it is non-null before that call.
    this.commonZoom = MainIncludeDigitalZoomBinding.bind(find(rootView, R.id.common_zoom));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentDisplayFloatLayoutX35Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentDisplayFloatLayoutX35Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does it when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_fragment_display_float_layout_x35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentDisplayFloatLayoutX35Binding bind(@NonNull View rootView) {
    // All lookups happen in the constructor, so this cast is the first check. A root that is not a
    // FrameLayout throws ClassCastException before any child is searched.
    return new MainFragmentDisplayFloatLayoutX35Binding((FrameLayout) rootView);
  }

  /**
   * findViewById on the root also matches the root itself. T is inferred from the field being
   * assigned, so a view of the wrong class fails with ClassCastException at that assignment, while
   * an absent id fails here.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Example: if mobile_data_tips_ll is missing, every earlier field has already been assigned
      // and this lookup returns null. The message then ends with package:id/mobile_data_tips_ll,
      // and later fields are never searched.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}

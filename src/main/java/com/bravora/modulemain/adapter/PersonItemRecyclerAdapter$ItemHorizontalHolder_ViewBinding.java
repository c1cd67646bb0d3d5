/*
 * Connects an ItemHorizontalHolder to the views of its row and later disconnects it. The
 * constructor looks up each required view in source by id. Where a typed field is needed it casts
 * the view. For the four clickable layouts it attaches a DebouncingOnClickListener that forwards
 * to the matching holder method. Those four views are kept in fields so that unbind can detach
 * their listeners after it clears the holder's fields. unbind works only once, because it nulls
 * target first.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class PersonItemRecyclerAdapter$ItemHorizontalHolder_ViewBinding implements Unbinder {
  private PersonItemRecyclerAdapter.ItemHorizontalHolder target;

  /**
   * Kept only so unbind can remove the listener set on the cloud-store layout.
   */
  private View view2131493354;

  private View view2131493427;

  private View view2131493393;

  private View view2131493341;

  @UiThread
  public PersonItemRecyclerAdapter$ItemHorizontalHolder_ViewBinding(
      final PersonItemRecyclerAdapter.ItemHorizontalHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that names the quoted field or method when the id
    // is not in source, so a layout that drops one of these ids fails at bind time.
    target.mResourceTv = Utils.findRequiredViewAsType(source, R.id.item_local_source_tv, "field 'mResourceTv'", TextView.class);
    target.mCloudTv = Utils.findRequiredViewAsType(source, R.id.item_cloud_store_tv, "field 'mCloudTv'", TextView.class);
    target.mAlertTv = Utils.findRequiredViewAsType(source, R.id.item_alert_tv, "field 'mAlertTv'", TextView.class);
    target.mCloudLineView = Utils.findRequiredView(source, R.id.item_cloud_store_line, "field 'mCloudLineView'");
    // The cloud-store layout is both a field and a click target. It is found once as a plain View,
    // cast for the field, then given its listener.
    view = Utils.findRequiredView(source, R.id.item_cloud_store_ll, "field 'mCloudLl' and method 'onClickCloudStore'");
    target.mCloudLl = Utils.castView(view, R.id.item_cloud_store_ll, "field 'mCloudLl'", LinearLayout.class);
    view2131493354 = view;
    // The debouncing listener drops quick repeat taps before it calls the holder's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloudStore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_record_ll, "field 'mRecordLl' and method 'onClickRecord'");
    target.mRecordLl = Utils.castView(view, R.id.item_record_ll, "field 'mRecordLl'", LinearLayout.class);
    view2131493427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord(p0);
      }
    });
    target.mRecordTv = Utils.findRequiredViewAsType(source, R.id.item_record_tv, "field 'mRecordTv'", TextView.class);
    // The local-source and alert layouts have no field on the holder. They are looked up only to
    // receive click listeners.
    view = Utils.findRequiredView(source, R.id.item_local_source_ll, "method 'onClickLocalSource'");
    view2131493393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocalSource(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_alert_ll, "method 'onClickAlertMessage'");
    view2131493341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlertMessage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonItemRecyclerAdapter.ItemHorizontalHolder target = this.target;
    // Target is nulled before the views are released, so a second unbind call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResourceTv = null;
    target.mCloudTv = null;
    target.mAlertTv = null;
    target.mCloudLineView = null;
    target.mCloudLl = null;
    target.mRecordLl = null;
    target.mRecordTv = null;

    // Removing the listeners means the views no longer reach the holder through the anonymous
    // listener classes.
    view2131493354.setOnClickListener(null);
    view2131493354 = null;
    view2131493427.setOnClickListener(null);
    view2131493427 = null;
    view2131493393.setOnClickListener(null);
    view2131493393 = null;
    view2131493341.setOnClickListener(null);
    view2131493341 = null;
  }
}

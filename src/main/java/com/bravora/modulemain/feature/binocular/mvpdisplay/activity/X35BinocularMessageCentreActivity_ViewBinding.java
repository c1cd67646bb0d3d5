/*
 * Binds the message-centre activity's layout views into its fields and wires six clickable views
 * to its handler methods; unbind then undoes all of it. The constructor looks up each required
 * view by id and casts it to the field's declared type. For each clickable view it also keeps a
 * private reference, so unbind can later detach that view's listener. unbind must run at most once
 * per binding: it clears every injected field on the activity, then removes each listener, which
 * releases the listeners' hold on the activity.
 */
package com.bravora.modulemain.feature.binocular.mvpdisplay.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.modulemain.R;

public class X35BinocularMessageCentreActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value marks the binding as
   * already cleared.
   */
  private X35BinocularMessageCentreActivity target;

  /**
   * Each ...ClickView field holds a view that received a listener, so unbind can detach it even
   * where the activity has no field for that view, as with the back icon.
   */
  private View titleSettingsClickView;

  private View liveViewClClickView;

  private View gotoBuyTvClickView;

  private View newsTvClickView;

  private View alertMessageSelectTypeBinocularLlClickView;

  private View titleBackIvClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the required lookups below fail.
   */
  public X35BinocularMessageCentreActivity_ViewBinding(X35BinocularMessageCentreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public X35BinocularMessageCentreActivity_ViewBinding(final X35BinocularMessageCentreActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type; the quoted
    // string names the field or method in that error message.
    target.mTitleFl = Utils.findRequiredViewAsType(source, R.id.title_bg_fl, "field 'mTitleFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // Clickable views are fetched once as a plain View and then cast for the field, so the same
    // object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.title_setting_iv, "field 'mTitleSettingsIv' and method 'onSettingClicked'");
    target.mTitleSettingsIv = Utils.castView(view, R.id.title_setting_iv, "field 'mTitleSettingsIv'", ImageView.class);
    titleSettingsClickView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a quick double tap invokes the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onSettingClicked takes no arguments, so the clicked view is
        // not passed on.
        target.onSettingClicked();
      }
    });
    target.mDateLl = Utils.findRequiredViewAsType(source, R.id.date_ll, "field 'mDateLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.live_view_Cl, "field 'mLiveViewCl' and method 'onLiveClicked'");
    target.mLiveViewCl = Utils.castView(view, R.id.live_view_Cl, "field 'mLiveViewCl'", ConstraintLayout.class);
    liveViewClClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveClicked(p0);
      }
    });
    target.mBatteryLl = Utils.findRequiredViewAsType(source, R.id.battery_ll, "field 'mBatteryLl'", LinearLayout.class);
    target.mBatteryBv = Utils.findRequiredViewAsType(source, R.id.battery_bv, "field 'mBatteryBv'", BatteryView.class);
    target.mBatteryTv = Utils.findRequiredViewAsType(source, R.id.battery_tv, "field 'mBatteryTv'", TextView.class);
    target.mMessageListLl = Utils.findRequiredViewAsType(source, R.id.message_list_ll, "field 'mMessageListLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.msg_swipe_refresh, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.msg_date_tv, "field 'mDateTv'", TextView.class);
    target.mNoAlertMessageLl = Utils.findRequiredViewAsType(source, R.id.no_alert_message_ll, "field 'mNoAlertMessageLl'", LinearLayout.class);
    target.mNoAlertMessageIv = Utils.findRequiredViewAsType(source, R.id.no_alert_message_iv, "field 'mNoAlertMessageIv'", ImageView.class);
    target.mNoAlertMessageTv = Utils.findRequiredViewAsType(source, R.id.no_alert_message_tv, "field 'mNoAlertMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_buy_tv, "field 'mGotoBuyTv' and method 'clickGotoBuy'");
    target.mGotoBuyTv = Utils.castView(view, R.id.goto_buy_tv, "field 'mGotoBuyTv'", TextView.class);
    gotoBuyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGotoBuy(p0);
      }
    });
    target.mMsgNumTv = Utils.findRequiredViewAsType(source, R.id.msg_num_tv, "field 'mMsgNumTv'", TextView.class);
    target.mTimezoneDiffIv = Utils.findRequiredViewAsType(source, R.id.msg_timezone_diff_tip, "field 'mTimezoneDiffIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.news_tv, "field 'mNewsTv' and method 'clickNews'");
    target.mNewsTv = Utils.castView(view, R.id.news_tv, "field 'mNewsTv'", TextView.class);
    newsTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNews(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mListHolderLayout = Utils.findRequiredView(source, R.id.list_holder_layout, "field 'mListHolderLayout'");
    view = Utils.findRequiredView(source, R.id.alert_message_select_type_binocular_ll, "field 'mMessageSelectTypeBinocularFilterLl' and method 'onClickAlertMessageFilter'");
    target.mMessageSelectTypeBinocularFilterLl = Utils.castView(view, R.id.alert_message_select_type_binocular_ll, "field 'mMessageSelectTypeBinocularFilterLl'", LinearLayout.class);
    alertMessageSelectTypeBinocularLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlertMessageFilter(p0);
      }
    });
    target.mMessageSelectTypeBinocularTv = Utils.findRequiredViewAsType(source, R.id.alert_message_select_type_binocular_tv, "field 'mMessageSelectTypeBinocularTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mDescIv = Utils.findRequiredViewAsType(source, R.id.desc_iv, "field 'mDescIv'", ImageView.class);
    // The back icon gets only a listener and no field; the stored click view is the only reference
    // unbind has to it.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onBackClicked'");
    titleBackIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    X35BinocularMessageCentreActivity target = this.target;
    // A second unbind reaches here with a null target and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from here on any further unbind call fails the null check above.
    this.target = null;

    target.mTitleFl = null;
    target.mTitleTv = null;
    target.mTitleSettingsIv = null;
    target.mDateLl = null;
    target.mLiveViewCl = null;
    target.mBatteryLl = null;
    target.mBatteryBv = null;
    target.mBatteryTv = null;
    target.mMessageListLl = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mDateTv = null;
    target.mNoAlertMessageLl = null;
    target.mNoAlertMessageIv = null;
    target.mNoAlertMessageTv = null;
    target.mGotoBuyTv = null;
    target.mMsgNumTv = null;
    target.mTimezoneDiffIv = null;
    target.mNewsTv = null;
    target.mListHolderLayout = null;
    target.mMessageSelectTypeBinocularFilterLl = null;
    target.mMessageSelectTypeBinocularTv = null;
    target.mDescTv = null;
    target.mDescIv = null;

    // Removing each listener drops the anonymous listener, which captured the activity through the
    // final target parameter; nulling the field then lets the binding release the view itself.
    titleSettingsClickView.setOnClickListener(null);
    titleSettingsClickView = null;
    liveViewClClickView.setOnClickListener(null);
    liveViewClClickView = null;
    gotoBuyTvClickView.setOnClickListener(null);
    gotoBuyTvClickView = null;
    newsTvClickView.setOnClickListener(null);
    newsTvClickView = null;
    alertMessageSelectTypeBinocularLlClickView.setOnClickListener(null);
    alertMessageSelectTypeBinocularLlClickView = null;
    titleBackIvClickView.setOnClickListener(null);
    titleBackIvClickView = null;
  }
}

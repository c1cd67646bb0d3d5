/*
 * Binds the alert-message screen's views onto an AlertMessageDisplayActivity and wires their
 * clicks and checkbox changes to its handler methods. The base class
 * BaseAlertMessageDisplayActivity_ViewBinding binds its own views first, through the super
 * constructor. Each lookup goes through ButterKnife's Utils, which throws an exception naming the
 * field or method when an id is missing, so every id here must exist in the layout the activity
 * uses. Every view that gets a listener is also kept in a private field, so unbind can detach the
 * listener later, even when the activity has no field for that view. unbind clears the activity's
 * fields, removes the listeners, then lets the base binding clean up.
 */
package com.bravora.modulemain.alertmessage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravora.modulemain.R;

public class AlertMessageDisplayActivity_ViewBinding extends BaseAlertMessageDisplayActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private AlertMessageDisplayActivity target;

  /**
   * This and each View field below holds a view whose listener this binding installed. Each is set
   * in the constructor and cleared only in unbind.
   */
  private View listLandIvView;

  private View screenShotIvView;

  private View screenShotLandIvView;

  private View recordCbView;

  private View recordLandCbView;

  private View dayLlView;

  private View deviceLlView;

  private View gotoBuyTvView;

  private View selectChannelLlView;

  private View newsTvView;

  private View selectTypeBinocularLlView;

  private View completeVideoTvView;

  private View displayPlaybackTvView;

  private View saveIvView;

  private View voiceIvView;

  private View voiceLandIvView;

  private View gotoBuyV2View;

  private View typeLlView;

  private View displayAreaDownFlView;

  /**
   * Searches from the window's decor view, so the views are only found once the activity has set
   * its content view; calling this earlier makes the required-view lookups throw.
   */
  public AlertMessageDisplayActivity_ViewBinding(AlertMessageDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertMessageDisplayActivity_ViewBinding(final AlertMessageDisplayActivity target,
      View source) {
    // The base binding runs first on the same target and source, so its fields are already bound
    // when this constructor continues.
    super(target, source);

    this.target = target;

    target.mPlayLl = Utils.findRequiredViewAsType(source, R.id.alert_message_play_ll, "field 'mPlayLl'", LinearLayout.class);
    View view;
    // The descriptive string is only used in the error message for a missing id. The view is
    // looked up once and then cast, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.alert_message_list_land_iv, "field 'mListLandIv' and method 'onMessageListLandClicked'");
    target.mListLandIv = Utils.castView(view, R.id.alert_message_list_land_iv, "field 'mListLandIv'", ImageView.class);
    listLandIvView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageListLandClicked();
      }
    });
    target.mFunctionMenuLoadPictureFl = Utils.findRequiredViewAsType(source, R.id.alert_message_function_menu_load_picture_fl, "field 'mFunctionMenuLoadPictureFl'", FrameLayout.class);
    target.mFunctionMenuLl = Utils.findRequiredViewAsType(source, R.id.alert_message_function_menu_ll, "field 'mFunctionMenuLl'", LinearLayout.class);
    target.mFunctionMenuLlLand = Utils.findRequiredViewAsType(source, R.id.alert_message_function_menu_ll_land, "field 'mFunctionMenuLlLand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alert_message_screen_shot_iv, "field 'mScreenShotIv' and method 'onClickCapture'");
    target.mScreenShotIv = Utils.castView(view, R.id.alert_message_screen_shot_iv, "field 'mScreenShotIv'", ImageView.class);
    screenShotIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCapture();
      }
    });
    // The landscape screenshot button calls the same onClickCapture as the portrait one, so a
    // change to capture behaviour affects both orientations.
    view = Utils.findRequiredView(source, R.id.alert_message_screen_shot_land_iv, "field 'mScreenShotLandIv' and method 'onClickCapture'");
    target.mScreenShotLandIv = Utils.castView(view, R.id.alert_message_screen_shot_land_iv, "field 'mScreenShotLandIv'", ImageView.class);
    screenShotLandIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCapture();
      }
    });
    // This checked-change listener is not debounced and passes only the new checked state.
    // Changing the box from code also fires it, so setChecked on either record box reaches
    // onRecordCheckedChanged too.
    view = Utils.findRequiredView(source, R.id.alert_message_record_cb, "field 'mRecordCb' and method 'onRecordCheckedChanged'");
    target.mRecordCb = Utils.castView(view, R.id.alert_message_record_cb, "field 'mRecordCb'", CheckBox.class);
    recordCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onRecordCheckedChanged(p1);
        }
      });
    // The landscape record box goes to the same handler as the portrait box, and the handler
    // cannot tell which box changed.
    view = Utils.findRequiredView(source, R.id.alert_message_record_land_cb, "field 'mRecordLandCb' and method 'onRecordCheckedChanged'");
    target.mRecordLandCb = Utils.castView(view, R.id.alert_message_record_land_cb, "field 'mRecordLandCb'", CheckBox.class);
    recordLandCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onRecordCheckedChanged(p1);
        }
      });
    target.mMessageListLl = Utils.findRequiredViewAsType(source, R.id.message_list_ll, "field 'mMessageListLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.msg_swipe_refresh, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    // The clicked view is passed through, so onClickAlertMessageTimeFilter receives the day row
    // itself.
    view = Utils.findRequiredView(source, R.id.alert_message_day_ll, "field 'mMessageDaySelectLl' and method 'onClickAlertMessageTimeFilter'");
    target.mMessageDaySelectLl = Utils.castView(view, R.id.alert_message_day_ll, "field 'mMessageDaySelectLl'", LinearLayout.class);
    dayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlertMessageTimeFilter(p0);
      }
    });
    // onClickAlertMessageFilter is shared by the device, channel, binocular-type and type rows. It
    // gets the clicked view and must tell the rows apart by it.
    view = Utils.findRequiredView(source, R.id.alert_message_device_ll, "field 'mMessageDeviceSelectLl' and method 'onClickAlertMessageFilter'");
    target.mMessageDeviceSelectLl = Utils.castView(view, R.id.alert_message_device_ll, "field 'mMessageDeviceSelectLl'", LinearLayout.class);
    deviceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlertMessageFilter(p0);
      }
    });
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.msg_date_tv, "field 'mDateTv'", TextView.class);
    target.mAlertMessageDayTv = Utils.findRequiredViewAsType(source, R.id.alert_message_day_tv, "field 'mAlertMessageDayTv'", TextView.class);
    target.mAlertMessageTypeTv = Utils.findRequiredViewAsType(source, R.id.alert_message_type_tv, "field 'mAlertMessageTypeTv'", TextView.class);
    target.mAlertMessageDeviceTv = Utils.findRequiredViewAsType(source, R.id.alert_message_device_tv, "field 'mAlertMessageDeviceTv'", TextView.class);
    target.mNoAlertMessageLl = Utils.findRequiredViewAsType(source, R.id.no_alert_message_ll, "field 'mNoAlertMessageLl'", LinearLayout.class);
    target.mNoAlertMessageIv = Utils.findRequiredViewAsType(source, R.id.no_alert_message_iv, "field 'mNoAlertMessageIv'", ImageView.class);
    target.mNoAlertMessageTv = Utils.findRequiredViewAsType(source, R.id.no_alert_message_tv, "field 'mNoAlertMessageTv'", TextView.class);
    // This view calls clickGotoBuy, while display_goto_buy_tv further down calls the separate
    // clickGotoBuyV2.
    view = Utils.findRequiredView(source, R.id.goto_buy_tv, "field 'mGotoBuyTv' and method 'clickGotoBuy'");
    target.mGotoBuyTv = Utils.castView(view, R.id.goto_buy_tv, "field 'mGotoBuyTv'", TextView.class);
    gotoBuyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGotoBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_message_select_channel_ll, "field 'mSelectChannelLl' and method 'onClickAlertMessageFilter'");
    target.mSelectChannelLl = Utils.castView(view, R.id.alert_message_select_channel_ll, "field 'mSelectChannelLl'", LinearLayout.class);
    selectChannelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlertMessageFilter(p0);
      }
    });
    target.mSelectChannelTv = Utils.findRequiredViewAsType(source, R.id.alert_message_select_channel_tv, "field 'mSelectChannelTv'", TextView.class);
    target.mMsgNumTv = Utils.findRequiredViewAsType(source, R.id.msg_num_tv, "field 'mMsgNumTv'", TextView.class);
    target.mTimezoneDiffIv = Utils.findRequiredViewAsType(source, R.id.msg_timezone_diff_tip, "field 'mTimezoneDiffIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.news_tv, "field 'mNewsTv' and method 'clickNews'");
    target.mNewsTv = Utils.castView(view, R.id.news_tv, "field 'mNewsTv'", TextView.class);
    newsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNews(p0);
      }
    });
    // Bound as a plain View with no type check, so any view class under this id is accepted.
    target.mListHolderLayout = Utils.findRequiredView(source, R.id.list_holder_layout, "field 'mListHolderLayout'");
    target.mMessageFilterLl = Utils.findRequiredViewAsType(source, R.id.message_filter_ll, "field 'mMessageFilterLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alert_message_select_type_binocular_ll, "field 'mMessageSelectTypeBinocularFilterLl' and method 'onClickAlertMessageFilter'");
    target.mMessageSelectTypeBinocularFilterLl = Utils.castView(view, R.id.alert_message_select_type_binocular_ll, "field 'mMessageSelectTypeBinocularFilterLl'", LinearLayout.class);
    selectTypeBinocularLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlertMessageFilter(p0);
      }
    });
    target.mMessageSelectTypeBinocularTv = Utils.findRequiredViewAsType(source, R.id.alert_message_select_type_binocular_tv, "field 'mMessageSelectTypeBinocularTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alert_message_complete_video_tv, "field 'mAlertMessageCompleteVideoTv' and method 'onCompleteVideoClicked'");
    target.mAlertMessageCompleteVideoTv = Utils.castView(view, R.id.alert_message_complete_video_tv, "field 'mAlertMessageCompleteVideoTv'", TextView.class);
    completeVideoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_playback_tv, "field 'mDisplayPlaybackTv' and method 'onClickedPlayback'");
    target.mDisplayPlaybackTv = Utils.castView(view, R.id.display_playback_tv, "field 'mDisplayPlaybackTv'", TextView.class);
    displayPlaybackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPlayback();
      }
    });
    // From here on the views have no activity field, only a handler. The private field is the only
    // reference kept, and unbind uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.alert_message_save_iv, "method 'onClickedSavePhoto'");
    saveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSavePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_message_voice_iv, "method 'onSoundClicked'");
    voiceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClicked();
      }
    });
    // The landscape voice button shares onSoundClicked with the portrait one.
    view = Utils.findRequiredView(source, R.id.alert_message_voice_land_iv, "method 'onSoundClicked'");
    voiceLandIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_goto_buy_tv, "method 'clickGotoBuyV2'");
    gotoBuyV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGotoBuyV2(p0);
      }
    });
    // The type row reaches the same filter handler as the device, channel and binocular rows. Only
    // the view passed in distinguishes it.
    view = Utils.findRequiredView(source, R.id.alert_message_type_ll, "method 'onClickAlertMessageFilter'");
    typeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlertMessageFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_area_down_fl, "method 'onDisplayAreaFloatClicked'");
    displayAreaDownFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisplayAreaFloatClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlertMessageDisplayActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null, so handlers must not touch
    // views once unbind has run.
    target.mPlayLl = null;
    target.mListLandIv = null;
    target.mFunctionMenuLoadPictureFl = null;
    target.mFunctionMenuLl = null;
    target.mFunctionMenuLlLand = null;
    target.mScreenShotIv = null;
    target.mScreenShotLandIv = null;
    target.mRecordCb = null;
    target.mRecordLandCb = null;
    target.mMessageListLl = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mMessageDaySelectLl = null;
    target.mMessageDeviceSelectLl = null;
    target.mDateTv = null;
    target.mAlertMessageDayTv = null;
    target.mAlertMessageTypeTv = null;
    target.mAlertMessageDeviceTv = null;
    target.mNoAlertMessageLl = null;
    target.mNoAlertMessageIv = null;
    target.mNoAlertMessageTv = null;
    target.mGotoBuyTv = null;
    target.mSelectChannelLl = null;
    target.mSelectChannelTv = null;
    target.mMsgNumTv = null;
    target.mTimezoneDiffIv = null;
    target.mNewsTv = null;
    target.mListHolderLayout = null;
    target.mMessageFilterLl = null;
    target.mMessageSelectTypeBinocularFilterLl = null;
    target.mMessageSelectTypeBinocularTv = null;
    target.mAlertMessageCompleteVideoTv = null;
    target.mDisplayPlaybackTv = null;

    // Each listener is removed before its field is cleared, because that field is this binding's
    // only handle on views such as the save and voice buttons.
    listLandIvView.setOnClickListener(null);
    listLandIvView = null;
    screenShotIvView.setOnClickListener(null);
    screenShotIvView = null;
    screenShotLandIvView.setOnClickListener(null);
    screenShotLandIvView = null;
    ((CompoundButton) recordCbView).setOnCheckedChangeListener(null);
    recordCbView = null;
    ((CompoundButton) recordLandCbView).setOnCheckedChangeListener(null);
    recordLandCbView = null;
    dayLlView.setOnClickListener(null);
    dayLlView = null;
    deviceLlView.setOnClickListener(null);
    deviceLlView = null;
    gotoBuyTvView.setOnClickListener(null);
    gotoBuyTvView = null;
    selectChannelLlView.setOnClickListener(null);
    selectChannelLlView = null;
    newsTvView.setOnClickListener(null);
    newsTvView = null;
    selectTypeBinocularLlView.setOnClickListener(null);
    selectTypeBinocularLlView = null;
    completeVideoTvView.setOnClickListener(null);
    completeVideoTvView = null;
    displayPlaybackTvView.setOnClickListener(null);
    displayPlaybackTvView = null;
    saveIvView.setOnClickListener(null);
    saveIvView = null;
    voiceIvView.setOnClickListener(null);
    voiceIvView = null;
    voiceLandIvView.setOnClickListener(null);
    voiceLandIvView = null;
    gotoBuyV2View.setOnClickListener(null);
    gotoBuyV2View = null;
    typeLlView.setOnClickListener(null);
    typeLlView = null;
    displayAreaDownFlView.setOnClickListener(null);
    displayAreaDownFlView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}

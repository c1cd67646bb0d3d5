/*
 * Shows a drop-down popup where the user picks one day from a row of date tabs and either a single
 * hour or the whole day, then reports that range to a listener as epoch seconds. The constructor
 * builds the window, then the formats and handler, then the views, marking the tab whose date
 * matches the start time passed in. Choosing a tab calls updateSelected, which on the first four
 * tabs may swap the time row for a purchase tip and disable confirm, depending on the presenter's
 * service state. Confirm joins the chosen date string with the start and end time strings and
 * parses both.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvafen.http.log.ans.MessageBenefitLogger;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainPopupAlertMessageFilterTimeBinding;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.bravora.modulemain.mvpdisplay.repo.AlertCustomizationFeatureDataRepo;
import com.bravora.modulesrc.SrcStringManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlertMessageFilterTimePopupWindow {

    private Context mContext;
    private PopupWindow mWindow;

    private MainPopupAlertMessageFilterTimeBinding mBinding;

    private SimpleDateFormat mDateFormat;
    protected SimpleDateFormat mTimeFormat;
    protected SimpleDateFormat mDateTimeFormat;

    /**
     * Date of the chosen tab as yyyy-MM-dd, taken from the tab's tag; it stays null if no tab
     * matches the start time and none is tapped.
     */
    private String mSelectDateStr;
    /**
     * Start and end times as HH:mm:ss strings; onConfirmClicked appends them to mSelectDateStr, so
     * they must parse with mDateTimeFormat.
     */
    private String mStartTimeStr;
    private String mEndTimeStr;

    private Handler mMainHandler;

    /**
     * Initial range in epoch seconds; used to pick the initial tab, the initial time text and the
     * wheel position in showTimePicker.
     */
    private int mStartTime;
    private int mEndTime;

    private View mRelativeView;
    private OnAlertMessageTimeListener mListener;

    private View.OnClickListener mDateClickListener;
    private AlertMessageTimePickerPopupWindow mTimePickerPopupWindow;
    private AlertMessageDisplayConfigContact.Presenter mConfigPresenter;
    private DeviceWrapper mDeviceWrapper;
    private MessageBenefitLogger mLogger;//曝光日志，窗口未显示时在show中上传

    /**
     * The order matters: initWindow reads mBinding.emptyView, and initView needs mDateFormat and
     * mWindow. The presenter must be non-null because its selected device is read here.
     */
    public AlertMessageFilterTimePopupWindow(Context context, AlertMessageDisplayConfigContact.Presenter configPresenter, int startTime, int endTime) {
        this.mContext = context;
        this.mConfigPresenter = configPresenter;
        this.mDeviceWrapper = configPresenter.getSelectDevice();

        this.mStartTime = startTime;
        this.mEndTime = endTime;

        mBinding = MainPopupAlertMessageFilterTimeBinding.inflate(LayoutInflater.from(context));
        initWindow(mBinding.getRoot());

        initData();
        initView();
    }

    //region 初始化

    private void initWindow(View view) {
        mWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);

        mBinding.emptyView.setOnClickListener(v -> mWindow.dismiss());
    }

    private void initData() {
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        mTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        mDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Main-thread handler used by checkDateDotMark to move callback results onto the UI
        // thread.
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    private void initView() {
        // Taps on the already-selected tab are ignored. Otherwise each child is restyled as
        // selected or not, and updateSelected runs only for the tapped index.
        mDateClickListener = v -> {
            if (v.isSelected()) {
                return;
            }
            mSelectDateStr = (String) v.getTag();
            for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
                View child = mBinding.commonDate.dateLl.getChildAt(i);
                child.setSelected(v.equals(child));
                TextView tabDay = (TextView) child.findViewById(R.id.tab_day);
                if (!child.isSelected()) {
                    tabDay.setBackground(null);
                    tabDay.setTextColor(mContext.getResources().getColor(R.color.src_text_c1));
                } else {
                    tabDay.setBackgroundResource(R.drawable.main_shape_message_date);
                    tabDay.setTextColor(mContext.getResources().getColor(R.color.src_white));
                    updateSelected(i);
                }
            }
        };

        initDateIndicator();
        initSelectTime();

        mBinding.tvCancel.setOnClickListener(this::onCancelClicked);
        mBinding.tvConfirm.setOnClickListener(this::onConfirmClicked);
        mBinding.timeFl.setOnClickListener(this::onTimeLayoutClicked);
        mBinding.buyTipsTv.setOnClickListener(this::onBuyTipsClicked);
    }

    /**
     * Indices 0 to 3 are the tabs dated six to three days before now in initDateIndicator. For
     * these, an AI prompt takes precedence over a cloud prompt, and either one hides the time row
     * and disables confirm. Any other index, or no applicable prompt, restores the normal state.
     */
    private void updateSelected(int selectedIndex) {
        //最近三天的tab，能够正常选时间查询
        if (!(selectedIndex > 3)) {
            //是否已有云存或AI服务
            boolean boughtCloud = mConfigPresenter.hasBoughtCloudService() || mConfigPresenter.isAIPackageIsService();

            //窗口未显示时，曝光日志留到show时上传
            //AI 弹框优先级 > 云存弹框优先级
            if (!boughtCloud && mConfigPresenter.shouldPromptBuyAIService()) {
                //AI购买条件
                mBinding.timeFl.setVisibility(View.GONE);
                mBinding.buyTipsTv.setVisibility(View.VISIBLE);
                mBinding.buyTipsTv.setText(R.string.message_select_date_time_AI);
                mBinding.tvConfirm.setEnabled(false);
                mBinding.tvConfirm.setAlpha(0.3f);
                //曝光日志
                mLogger = new MessageBenefitLogger();
                mLogger.recordDeviceParams(mDeviceWrapper.getDeviceTypeName(), mDeviceWrapper.getModel(), mDeviceWrapper.getUID());
                mLogger.recordLogger("save_more_message_benefit_show", "筛选框曝光", "AI");
                // If the popup is already visible, the exposure log is sent at once and cleared.
                // Otherwise it is kept, and show sends it.
                if (mWindow.isShowing()) {
                    mLogger.upload();
                    mLogger = null;
                }
            } else if (!boughtCloud && mConfigPresenter.shouldPromptBuyCloud()) {
                //cloud购买条件
                mBinding.timeFl.setVisibility(View.GONE);
                mBinding.buyTipsTv.setVisibility(View.VISIBLE);
                mBinding.buyTipsTv.setText(R.string.message_select_date_time_cloud_storage);
                mBinding.tvConfirm.setEnabled(false);
                mBinding.tvConfirm.setAlpha(0.3f);
                //曝光日志
                mLogger = new MessageBenefitLogger();
                mLogger.recordDeviceParams(mDeviceWrapper.getDeviceTypeName(), mDeviceWrapper.getModel(), mDeviceWrapper.getUID());
                mLogger.recordLogger("save_more_message_benefit_show", "筛选框曝光", "云存");
                if (mWindow.isShowing()) {
                    mLogger.upload();
                    mLogger = null;
                }
            } else {
                //啥弹框都不符合，确保展开的状态都是正确的
                mBinding.timeFl.setVisibility(View.VISIBLE);
                mBinding.buyTipsTv.setVisibility(View.GONE);
                mBinding.tvConfirm.setEnabled(true);
                mBinding.tvConfirm.setAlpha(1f);
            }
        } else {
            // Tabs past index 3 always allow free time selection.
            mBinding.timeFl.setVisibility(View.VISIBLE);
            mBinding.buyTipsTv.setVisibility(View.GONE);
            mBinding.tvConfirm.setEnabled(true);
            mBinding.tvConfirm.setAlpha(1f);
        }
    }

    private void initDateIndicator() {
        int[] dayRes = new int[]{SrcStringManager.SRC_Sunday, SrcStringManager.SRC_Monday, SrcStringManager.SRC_Tuesday, SrcStringManager.SRC_Wednesday, SrcStringManager.SRC_Thursday, SrcStringManager.SRC_Friday, SrcStringManager.SRC_Saturday, SrcStringManager.SRC_person_alarm_selct_time_today};
        Calendar calendar = Calendar.getInstance();
        long now = new Date().getTime();
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View child = mBinding.commonDate.dateLl.getChildAt(i);
            // Tab i is dated (6 - i) days before now. For example, i = 0 gives now minus 6 × 86400
            // × 1000 ms, and i = 6 gives now itself.
            calendar.setTimeInMillis(now - (6 - i) * 86400 * 1000L);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            //set data
            String dateStr = mDateFormat.format(calendar.getTimeInMillis());
            child.setTag(dateStr);
            child.setOnClickListener(mDateClickListener);
            //set week
            TextView week_view = (TextView) child.findViewById(R.id.tab_week);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so week - 1 indexes the first
            // seven entries of dayRes.
            week_view.setText(dayRes[week - 1]);
            // Only true for the tab with zero offset (index 6), which then shows the "today"
            // label, the eighth entry of dayRes, instead of its weekday.
            if (calendar.getTimeInMillis() == now) {
                week_view.setText(dayRes[7]);
            }
            //set day
            TextView day_view = (TextView) child.findViewById(R.id.tab_day);
            // Pads to two digits; for example, day 5 becomes "05".
            day_view.setText(day < 10 ? "0" + day : "" + day);
            //check select
            if (mDateFormat.format(mStartTime * 1000L).equals(dateStr)) {
                day_view.setBackgroundResource(R.drawable.main_shape_message_date);
                day_view.setTextColor(mContext.getResources().getColor(R.color.src_white));
                mSelectDateStr = dateStr;
                updateSelected(i);
            }
        }
    }

    private void initSelectTime() {
        //00:00:00 - 23:59:59
        mStartTimeStr = DateUtil.getTimeWithSecond(mStartTime);
        mEndTimeStr = DateUtil.getTimeWithSecond(mEndTime);
        //init time
        if (mEndTime - mStartTime == 86399) {
            mBinding.tvTime.setText(SrcStringManager.SRC_Devicesetting_All_day);
        } else {
            mBinding.tvTime.setText(DateUtil.getTime(mStartTime));
        }
    }

    private void setDefaultText() {
        // Whole-day range, matching the 86399-second span checked in initSelectTime.
        mStartTimeStr = "00:00:00";
        mEndTimeStr = "23:59:59";
        mBinding.tvTime.setText(SrcStringManager.SRC_Devicesetting_All_day);
    }

    //endregion

    //region 对外接口

    public void show(View dropDownView) {
        // Kept so the time picker can drop down from the same anchor.
        mRelativeView = dropDownView;
        mWindow.showAsDropDown(dropDownView, 0, 0);
        // Sends the exposure log deferred by updateSelected now that the popup is visible, and
        // clears it so it is not sent twice.
        if (mLogger != null) {
            mLogger.upload();
            mLogger = null;
        }
    }

    //endregion

    //region 事件

    void onCancelClicked(View view) {
        mWindow.dismiss();
    }

    void onConfirmClicked(View view) {
        // Dismisses even when no listener is set or parsing fails.
        mWindow.dismiss();

        if (mListener != null) {
            // For example, date D with "08:00:00" and "08:59:59" yields two instants 3599 seconds
            // apart. If either parse fails, for instance because mSelectDateStr is null, parse
            // returns null and nothing is reported.
            Date start = mDateTimeFormat.parse(mSelectDateStr + " " + mStartTimeStr, new ParsePosition(0));
            Date end = mDateTimeFormat.parse(mSelectDateStr + " " + mEndTimeStr, new ParsePosition(0));
            if (null == start || null == end) {
                return;
            }
            // Milliseconds are converted to whole epoch seconds and narrowed to int.
            int startTimeSecond = (int) (start.getTime() / 1000);
            int endTimeSecond = (int) (end.getTime() / 1000);

            mListener.onTimeSelect(startTimeSecond, endTimeSecond);
        }
    }

    void onTimeLayoutClicked(View view) {
        showTimePicker();
    }

    /**
     * 点击购买提示：跳转云存或AI购买页，并上报点击日志
     */
    void onBuyTipsClicked(View view) {
        //打开商城云存页
        if (mContext.getString(R.string.message_select_date_time_cloud_storage).equals(mBinding.buyTipsTv.getText().toString())) {
            // The branch is chosen by comparing the current tip text with the two prompt strings,
            // so the text set by updateSelected decides the target. Both routes open the same page
            // and differ only in the "from" value and the log tag.
            Bundle bundle = new Bundle();
            bundle.putString("uid_key", mDeviceWrapper.getUID());
            bundle.putInt("channel", 0);
            bundle.putInt("from", 10);
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(mContext);
            //点击日志
            MessageBenefitLogger mLogger = new MessageBenefitLogger();
            mLogger.recordDeviceParams(mDeviceWrapper.getDeviceTypeName(), mDeviceWrapper.getModel(), mDeviceWrapper.getUID());
            mLogger.recordLogger("save_more_message_benefit_click", "筛选框曝光", "云存");
            mLogger.upload();
            //AI跳转这里
        } else if (mContext.getString(R.string.message_select_date_time_AI).equals(mBinding.buyTipsTv.getText().toString())) {
            // AI branch; same route and bundle keys as the cloud branch, with a different "from"
            // value.
            Bundle bundle = new Bundle();
            bundle.putString("uid_key", mDeviceWrapper.getUID());
            bundle.putInt("channel", 0);
            bundle.putInt("from", 61);
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(mContext);
            //点击日志
            MessageBenefitLogger mLogger = new MessageBenefitLogger();
            mLogger.recordDeviceParams(mDeviceWrapper.getDeviceTypeName(), mDeviceWrapper.getModel(), mDeviceWrapper.getUID());
            mLogger.recordLogger("save_more_message_benefit_click", "筛选框曝光", "AI");
            mLogger.upload();
        }
        // The popup closes after a tip tap whether or not either text matched.
        if (null != mWindow) {
            mWindow.dismiss();
        }
    }

    //endregion

    //region 弹出时间选择

    private void showTimePicker() {
        // The picker and its listeners are created once and reused on later taps.
        if (mTimePickerPopupWindow == null) {
            mTimePickerPopupWindow = new AlertMessageTimePickerPopupWindow(mContext);
            mTimePickerPopupWindow.getTvTitle().setText(SrcStringManager.SRC_AlarmMessage_select_time);
            mTimePickerPopupWindow.getBtnCancel().setOnClickListener(v -> mTimePickerPopupWindow.dismiss());
            mTimePickerPopupWindow.getBtnConfirm().setOnClickListener(v -> {
                int hour = mTimePickerPopupWindow.getStartWheel().getCurrentItem();
                // The wheel index is used directly as the hour. For example, index 7 gives
                // "07:00:00" to "07:59:59" and displays "07:00".
                mStartTimeStr = (hour >= 10 ? hour : "0" + hour) + ":00:00";
                mEndTimeStr = (hour >= 10 ? hour : "0" + hour) + ":59:59";
                String timeText = (hour >= 10 ? hour : "0" + hour) + ":00";
                mBinding.tvTime.setText(timeText);
                mTimePickerPopupWindow.dismiss();
            });
            mTimePickerPopupWindow.getAllDayView().setVisibility(View.VISIBLE);
            // The all-day option resets both strings to the full-day range and the text to "all
            // day".
            mTimePickerPopupWindow.getAllDayView().setOnClickListener(v -> {
                setDefaultText();
                mTimePickerPopupWindow.dismiss();
            });
        }

        mTimePickerPopupWindow.show(mRelativeView);

        // Pre-selects the wheel from the initial mStartTime, not from the last pick. indexOf
        // returns -1 when the formatted time is not one of the hour entries.
        mTimePickerPopupWindow.getStartWheel().setCurrentItem(Arrays.asList(mTimePickerPopupWindow.getHourArray()).indexOf(DateUtil.getTime(mStartTime)));

    }


    //endregion

//region 凸点


    public void checkDateDotMark() {
        // Does nothing without a device. The UID is wrapped as a one-element JSON array.
        if (mDeviceWrapper == null) {
            return;
        }
        String contents = "[\"" + mDeviceWrapper.getUID() + "\"]";
        int channel = mDeviceWrapper.getCloud().findFirstBoughtChannel();
        String filterDateStr = null;
        // The filter argument is the same array only when a cloud channel is bought (index ≥ 0) or
        // the AI package is in service; otherwise it stays null.
        if (channel >= 0) {
            filterDateStr = contents;
        } else if (mDeviceWrapper.getAIHelper().isAIPackageIsService(0)) {
            filterDateStr = contents;
        }
        mDeviceWrapper.getAlarm().checkExistMessage(contents, filterDateStr, (msg, dayMarkArray) -> {
            if (dayMarkArray != null) {
                if (mMainHandler != null) {
                    // The result is posted to the main thread before touching views; null mark
                    // arrays are dropped.
                    mMainHandler.post(()->{
                        updateDayTabDot(dayMarkArray);
                    });
                }
            }
        });
    }

    private void updateDayTabDot(int[] dayMarkArray) {
        if (mBinding != null) {
            int childCount = mBinding.commonDate.dateLl.getChildCount();
            if (childCount > 0) {
                // Marks apply only when the array has exactly one entry per tab. Each entry above
                // zero shows that tab's dot, and any other value hides it.
                if (dayMarkArray != null && childCount == dayMarkArray.length) {
                    for (int i = 0; i < childCount; i++) {
                        View childAt = mBinding.commonDate.dateLl.getChildAt(i);
                        if (childAt != null) {
                            ImageView dotView = childAt.findViewById(R.id.tab_dot);
                            if (dotView != null) {
                                dotView.setVisibility(dayMarkArray[i] > 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }
//endregion

    //region 控制灰锁显示

    /**
     * 只针对前4个日期tab（-6～-3天）处理
     */
    public void updateDateLockView() {
        // The lock icon state is set only on indices 0 to 3; later tabs are left unchanged.
        boolean showDateLock = isSupportShowDateLock();
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View childAt = mBinding.commonDate.dateLl.getChildAt(i);
            if (i <= 3) {
                ImageView dotView = childAt.findViewById(R.id.ai_vip);
                if (showDateLock) {
                    dotView.setVisibility(View.VISIBLE);
                } else {
                    dotView.setVisibility(View.GONE);
                }
            }
        }
    }


    private boolean isSupportShowDateLock() {
        // Boolean.TRUE.equals treats a null result from the repository as unsupported.
        boolean supportDateLock = Boolean.TRUE.equals(AlertCustomizationFeatureDataRepo.getInstance().getIsSupportDateLockByCompanyId(mDeviceWrapper.getUID()));
        if (!supportDateLock) {
            return false;
        } else {
            boolean boughtCloud = mConfigPresenter.hasBoughtCloudService();

            boolean serviceIsAI = mConfigPresenter.isAIPackageIsService();

            boolean promptBuyAIService = mConfigPresenter.shouldPromptBuyAIService();

            boolean promptBuyCloud = mConfigPresenter.shouldPromptBuyCloud();

            // The lock shows only when the feature is supported, neither cloud nor AI service is
            // active, and at least one purchase prompt applies.
            if (boughtCloud || serviceIsAI || (!promptBuyAIService && !promptBuyCloud)) {
                return false;
            } else {
                return true;
            }
        }
    }




    //endregion

    public void setOnAlertMessageTimeSelectListener(OnAlertMessageTimeListener listener) {
        this.mListener = listener;
    }

    /**
     * Both values are epoch seconds for the chosen day and time range, called only after both
     * parses succeed.
     */
    public interface OnAlertMessageTimeListener {
        void onTimeSelect(int startTimeSecond, int endTimeSecond);
    }

}

/*
 * Builds a drop-down popup that shows a strip of recent days, lets the user toggle several of
 * them, and reports the chosen days as yyyy-MM-dd strings. The constructor inflates the layout,
 * sets up the PopupWindow, creates the formatters and then fills the day strip, which needs the
 * date formatter. Two sets hold the state: mSelectedDates has the live toggles and
 * mLastConfirmedDates has the set saved by the confirm button. Closing without confirming copies
 * the saved set back, and show() repaints the strip from it. A dot marks each day that has a
 * matching entry in the message list.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.bravora.modulemain.R;
import com.bravora.modulemain.alertmessage.AISearchActivity;
import com.bravora.modulemain.databinding.MainPopupAlertMessageFilterTimeMultiBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AlertMessageFilterTimeMultiPopupWindow {

    private Context mContext;
    private PopupWindow mWindow;
    private MainPopupAlertMessageFilterTimeMultiBinding mBinding;
    private SimpleDateFormat mDateFormat;
    protected SimpleDateFormat mDateTimeFormat;

    // 多选日期列表
    private Set<String> mSelectedDates = new HashSet<>();
    // 上次确认的选择状态
    private Set<String> mLastConfirmedDates = new HashSet<>();
    // 标记是否通过确定按钮关闭窗口
    private boolean mIsConfirmedClose = false;
    // 存储所有日期
    private List<String> mAllDates = new ArrayList<>();
    /**
     * Shared by every day view; it is built in initView before initDateIndicator attaches it, so
     * it must exist before that call.
     */
    private View.OnClickListener mDateClickListener;
    private View mRelativeView;
    /**
     * May be null or empty, in which case no day shows a dot.
     */
    private List<AlertSimpleInfo> messageInfoList;

    public interface OnAlertMessageTimeListener {
        /**
         * 日期选择回调
         * @param dateList 选中的日期列表，如果未选择任何日期则包含所有日期
         */
        void onDateSelect(List<String> dateList);
    }

    /**
     * Order matters: initWindow needs mBinding, and initView calls initDateIndicator, which
     * formats dates with the formatter created in initData.
     */
    public AlertMessageFilterTimeMultiPopupWindow(Context context, List<AlertSimpleInfo> messageInfoList) {
        mContext = context;
        mBinding = MainPopupAlertMessageFilterTimeMultiBinding.inflate(LayoutInflater.from(context));
        this.messageInfoList = messageInfoList;

        initWindow(mBinding.getRoot());
        initData();
        initView();
    }

    private void initWindow(View contentView) {
        mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background together with outside-touchable and focusable lets outside taps close the
        // popup; every close then runs the dismiss listener below.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);

        // Closes without confirming, so the dismiss listener rolls the selection back.
        mBinding.emptyView.setOnClickListener(v -> mWindow.dismiss());

        // 监听窗口关闭事件
        mWindow.setOnDismissListener(() -> {
            // 如果不是通过确认按钮关闭的，则恢复到上次确认的状态
            if (!mIsConfirmedClose) {
                // Drops unconfirmed toggles; the day views keep their look until show() repaints
                // them.
                restoreToLastConfirmedState();
            }
            // 重置关闭标记
            mIsConfirmedClose = false;

            // 调用外部设置的回调
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });

        // Only the AI search screen gets the gradient background; other hosts keep the layout
        // default.
        if (mContext instanceof AISearchActivity) {
            mBinding.containerLl.setBackgroundResource(R.drawable.alert_popup_gradient_background);
        }
    }

    private void initData() {
        // A fixed pattern and Locale.US keep the day keys the same strings whatever the device
        // locale.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        mDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    private void initView() {
        // 初始化日期点击监听器
        mDateClickListener = view -> {
            // The tag is the yyyy-MM-dd key set in initDateIndicator.
            String date = (String) view.getTag();
            TextView dayTextView = view.findViewById(R.id.tab_day);

            // 多选逻辑：切换选中状态
            boolean isSelected = !view.isSelected();
            view.setSelected(isSelected);

            if (isSelected) {
                // 选中日期
                mSelectedDates.add(date);
                dayTextView.setBackgroundResource(R.drawable.main_shape_message_date);
                dayTextView.setTextColor(mContext.getResources().getColor(R.color.src_white));
            } else {
                // 取消选中日期
                mSelectedDates.remove(date);
                dayTextView.setBackground(null);
                dayTextView.setTextColor(mContext.getResources().getColor(R.color.src_text_c1));
            }
            // 更新确定按钮的状态
            mBinding.tvConfirm.setEnabled(true);
            // Confirm is enabled after any tap, even one that empties the set, because confirming
            // with nothing selected returns every shown day.
            mBinding.tvConfirm.setAlpha(1.0f);
        };

        // The cancel button acts as reset: it clears the toggles but leaves the window open.
        mBinding.tvCancel.setText(mContext.getString(R.string.cloud_purchase_reset));

        // 初始化日期指示器（不设置默认选中项）
        initDateIndicator();

        mBinding.tvCancel.setOnClickListener(this::onResetClicked);
        mBinding.tvConfirm.setOnClickListener(this::onConfirmClicked);
    }

    private void updateConfirmButtonState() {
        boolean shouldEnable = !mSelectedDates.isEmpty();
        mBinding.tvConfirm.setEnabled(shouldEnable);
        mBinding.tvConfirm.setAlpha(shouldEnable ? 1.0f : 0.3f);
    }

    private void initDateIndicator() {
        // Indexed by Calendar.DAY_OF_WEEK minus one (Sunday=1 gives 0, Saturday=7 gives 6); index
        // 7 holds the today label.
        int[] weeks = new int[]{SrcStringManager.SRC_Sunday, SrcStringManager.SRC_Monday,
                SrcStringManager.SRC_Tuesday, SrcStringManager.SRC_Wednesday,
                SrcStringManager.SRC_Thursday, SrcStringManager.SRC_Friday,
                SrcStringManager.SRC_Saturday, SrcStringManager.SRC_person_alarm_selct_time_today};

        Calendar calendar = Calendar.getInstance();
        // One timestamp is used for all children, so the equality test below can pick out today
        // exactly.
        long now = new Date().getTime();

        // 清空所有日期列表
        mAllDates.clear();

        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View dateView = mBinding.commonDate.dateLl.getChildAt(i);
            // Child i is (6 - i) whole days before now: i=0 is six days back and i=6 is now
            // itself, so the days run oldest to newest from left to right.
            calendar.setTimeInMillis(now - 86400 * 1000L * (6 - i));

            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int week = calendar.get(Calendar.DAY_OF_WEEK);

            String dateString = mDateFormat.format(calendar.getTimeInMillis());
            // mAllDates keeps the same left-to-right order and is what confirm returns when
            // nothing is selected.
            mAllDates.add(dateString);

            dateView.setTag(dateString);
            dateView.setOnClickListener(mDateClickListener);
            dateView.setSelected(false); // 不设置默认选中项

            TextView weekTextView = dateView.findViewById(R.id.tab_week);
            weekTextView.setText(weeks[week - 1]);

            // 如果是今天，显示"今天"
            if (calendar.getTimeInMillis() == now) {
                // Exact equality holds only for the child whose offset is zero (i=6), so only that
                // one gets the today label.
                weekTextView.setText(weeks[7]);
            }

            TextView dayTextView = dateView.findViewById(R.id.tab_day);
            // Pads single-digit days: 5 becomes "05", while 12 stays "12".
            dayTextView.setText(day < 10 ? "0" + day : "" + day);

            // 重置样式
            dayTextView.setBackground(null);
            dayTextView.setTextColor(mContext.getResources().getColor(R.color.src_text_c1));

            // 检查该日期是否有告警消息，控制红点显示
            boolean hasMessage = hasMessageForDate(dateString);
            ImageView dotView = dateView.findViewById(R.id.tab_dot);
            // The item layout may lack a dot view, hence the null check.
            if (dotView != null) {
                dotView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Repaints the toggles from the last confirmed set, dropping leftover UI from a cancelled
     * session, and refreshes the dots in case the message list changed, before anchoring the popup
     * under view.
     */
    public void show(View view) {
        mRelativeView = view;
        restoreUIToLastConfirmedState();
        // 每次显示时更新红点
        updateDotViews();
        mWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 重置按钮点击事件 - 清除所有选择
     */
    void onResetClicked(View view) {
        // 清除所有选择（不关闭页面，等待确定按钮处理）
        clearAllUISelections();
        // The confirm button keeps its current state; confirming after a reset saves an empty set
        // and returns every day.
        mSelectedDates.clear();
    }

    /**
     * 清除所有选择状态
     */
    public void clearAllSelections() {
        // Unlike reset, this also forgets the confirmed set, so the next show() starts empty with
        // confirm disabled.
        mSelectedDates.clear();
        mLastConfirmedDates.clear();
        
        // 更新UI
        clearAllUISelections();

        // 更新确定按钮的状态
        updateConfirmButtonState();
    }

    /**
     * 确定按钮点击事件
     */
    void onConfirmClicked(View view) {
        // Without a listener the window just closes unconfirmed, so the dismiss handler rolls the
        // toggles back and nothing is saved.
        if (mListener != null) {
            List<String> resultDates = new ArrayList<>();
            
            // An empty selection means no filter: with seven days shown and none ticked, all seven
            // keys come back in mAllDates order; otherwise the order comes from the HashSet and is
            // unspecified.
            if (mSelectedDates.isEmpty()) {
                // 如果未选择任何日期，返回所有日期
                resultDates = new ArrayList<>(mAllDates);
            } else {
                // 返回选中的日期
                resultDates = new ArrayList<>(mSelectedDates);
            }

            // 更新上次确认的选择
            mLastConfirmedDates.clear();
            // The set is saved and the flag raised before dismiss, so the dismiss listener skips
            // the rollback.
            mLastConfirmedDates.addAll(mSelectedDates);

            // 标记为确认关闭
            mIsConfirmedClose = true;

            // The callback runs after dismiss, so the popup is already closed when the listener
            // receives the dates.
            mWindow.dismiss();

            // 回调结果
            mListener.onDateSelect(resultDates);
        } else {
            mWindow.dismiss();
        }
    }

    /**
     * 恢复到上次确认的状态
     */
    private void restoreToLastConfirmedState() {
        // 恢复选择状态
        mSelectedDates.clear();
        // Only the data is rolled back here.
        mSelectedDates.addAll(mLastConfirmedDates);

        // 不在这里更新UI，下次显示时再更新
    }

    /**
     * 将UI恢复到上次确认的状态
     */
    private void restoreUIToLastConfirmedState() {
        // 首先清除所有UI选择状态，但不清空mSelectedDates
        clearAllUISelections();

        // 重置mSelectedDates为上次确认的状态
        mSelectedDates.clear();
        mSelectedDates.addAll(mLastConfirmedDates);

        // 遍历所有日期视图，根据mSelectedDates设置UI状态
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View dateView = mBinding.commonDate.dateLl.getChildAt(i);
            String date = (String) dateView.getTag();
            TextView dayTextView = dateView.findViewById(R.id.tab_day);

            if (mSelectedDates.contains(date)) {
                // 如果该日期在选中列表中，选中它
                dateView.setSelected(true);
                dayTextView.setBackgroundResource(R.drawable.main_shape_message_date);
                dayTextView.setTextColor(mContext.getResources().getColor(R.color.src_white));
            } else {
                // 否则取消选中
                dateView.setSelected(false);
                dayTextView.setBackground(null);
                dayTextView.setTextColor(mContext.getResources().getColor(R.color.src_text_c1));
            }
        }

        // 更新确定按钮的状态
        updateConfirmButtonState();
    }

    // 辅助方法：清除所有UI选择状态，但不清空mSelectedDates集合
    private void clearAllUISelections() {
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View dateView = mBinding.commonDate.dateLl.getChildAt(i);
            dateView.setSelected(false);
            TextView dayTextView = dateView.findViewById(R.id.tab_day);
            dayTextView.setBackground(null);
            dayTextView.setTextColor(mContext.getResources().getColor(R.color.src_text_c1));
        }
    }

    /**
     * Set through setOnAlertMessageTimeSelectListener; while null, confirm closes without saving.
     */
    private OnAlertMessageTimeListener mListener;
    private PopupWindow.OnDismissListener onDismissListener;

    /**
     * 设置窗口关闭监听器
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        // 如果窗口已经创建，立即设置监听器
        if (mWindow != null) {
            // Replaces the handler installed in initWindow, so after this call a dismiss only
            // forwards to the given listener and no longer runs the rollback or resets
            // mIsConfirmedClose.
            mWindow.setOnDismissListener(() -> {
                // 调用自定义处理
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            });
        }
    }

    private boolean hasMessageForDate(String date) {
        if (messageInfoList == null || messageInfoList.isEmpty()) {
            return false;
        }
        for (AlertSimpleInfo info : messageInfoList) {
            // A linear scan per day; a match is string equality between the entry's getYMDTime()
            // and the yyyy-MM-dd key.
            if (info.getYMDTime().equals(date)) {
                return true;
            }
        }
        return false;
    }

    public void setMessageInfoList(List<AlertSimpleInfo> messageInfoList) {
        this.messageInfoList = messageInfoList;
        // 如果PopupWindow已经创建，更新红点
        if (mWindow != null && mBinding != null) {
            // The constructor sets both mWindow and mBinding, so after construction the dots
            // refresh at once.
            updateDotViews();
        }
    }

    private void updateDotViews() {
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View dateView = mBinding.commonDate.dateLl.getChildAt(i);
            // Reuses the keys tagged at construction rather than computing the dates again.
            String dateString = (String) dateView.getTag();
            
            // 检查该日期是否有告警消息，控制红点显示
            boolean hasMessage = hasMessageForDate(dateString);
            ImageView dotView = dateView.findViewById(R.id.tab_dot);
            if (dotView != null) {
                dotView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 设置日期选择监听器
     * @param listener 监听器，如果没选择任何日期，返回所有日期列表
     */
    public void setOnAlertMessageTimeSelectListener(OnAlertMessageTimeListener listener) {
        // Can be set or replaced at any time; it is read only when confirm is tapped.
        this.mListener = listener;
    }
}

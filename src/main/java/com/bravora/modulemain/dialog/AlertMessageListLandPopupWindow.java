/*
 * Shows alert messages as a right-anchored side panel, either for one day or for an AI search
 * result. It lets the user step the day back or forward and open a type filter. The caller must
 * set the date, config presenter, adapters and listener through the setters before calling show,
 * because show and the click handlers read these fields directly. Day steps and filter choices do
 * not load data here. They go out through OnAlertMessageFilterListener as a range in seconds or as
 * a type list, and the caller answers with showListViewOrEmpty once results are known.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.MainPopupAlertMessageListLandLayoutBinding;
import com.bravora.modulemain.decoration.AlertMessageStickHeaderDecoration;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlertMessageListLandPopupWindow extends PopupWindow {

    private Context mContext;
    private View mView;
    private Date mDate;
    private AlertMessageDisplayConfigContact.Presenter mConfigPresenter;
    private X35MessageItemAdapter mAdapter;
    private AISearchMessageAdapter mSearchMessageAdapter;
    private View mShowView;
    private OnAlertMessageFilterListener mListener;
    private EventControlContact.Presenter mEventControlPresenter;
    private AlertMessageFilterLandPopupWindow alertMessageFilterLandPopupWindow;

    private List<FilterTypeInfo> mSelectTypeList;
    private LinearLayoutManager mLayoutManager;
    private MainPopupAlertMessageListLandLayoutBinding mBinding;

    private AlertMessageStickHeaderDecoration alertMessageDecoration;

    public AlertMessageListLandPopupWindow(Context context) {
        this.mContext = context;
        init();
    }

    public void init() {
        // A background drawable is needed for setOutsideTouchable to dismiss the window on outside
        // taps on older Android versions.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        initView();
    }

    private void initView() {
        mBinding = MainPopupAlertMessageListLandLayoutBinding.inflate(LayoutInflater.from(mContext));
        mView = mBinding.getRoot();
        setContentView(mView);
        // A fixed 300dp width with full height, combined with Gravity.END in show, makes the
        // window a side panel on the right edge.
        setWidth((int) DisplayUtil.dp2px(mContext, 300));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutManager = new LinearLayoutManager(mContext);
        mBinding.msgRecyclerviewLand.setLayoutManager(mLayoutManager);
        // Sticky day headers suit only the dated list, so the search-mode show removes this
        // decoration.
        alertMessageDecoration = new AlertMessageStickHeaderDecoration(mContext, R.color.src_c115);
        mBinding.msgRecyclerviewLand.addItemDecoration(alertMessageDecoration);
        mBinding.filterIv.setOnClickListener(this::onFilterClicked);
        mBinding.binocularFilterIv.setOnClickListener(this::onFilterClicked);
        mBinding.previousIv.setOnClickListener(this::onPreviousClicked);
        mBinding.nextIv.setOnClickListener(this::onNextClicked);
        mBinding.titleBackIv.setOnClickListener(this::onBackClicked);
    }

    /**
     * Dated mode: mDate and mAdapter must already be set. The list scrolls to the adapter's
     * selected index so the chosen message is visible on open.
     */
    public AlertMessageListLandPopupWindow show(View view) {
        mShowView = view;
        updateDateText();
        mBinding.msgRecyclerviewLand.setAdapter(mAdapter);
        mLayoutManager.scrollToPosition(mAdapter.getSelectedIndex());
        mAdapter.setDark(true);
        showAtLocation(view, Gravity.END, 0, 0);
        return this;
    }

    /**
     * Search mode: the title becomes the quoted term plus the result label, so "cat" becomes
     * "\"cat\"" followed by that label. An empty or null name leaves the title text unchanged.
     */
    public AlertMessageListLandPopupWindow show(View view, String searchName) {
        mShowView = view;
        if (!TextUtils.isEmpty(searchName)) {
            String name = "\"" + searchName + "\"";
            mBinding.dateTv.setText(name + mContext.getString(R.string.message_AI_search_result));
        }
        mBinding.msgRecyclerviewLand.setAdapter(mSearchMessageAdapter);
        mBinding.msgRecyclerviewLand.removeItemDecoration(alertMessageDecoration);
        mLayoutManager.scrollToPosition(mSearchMessageAdapter.getSelectedIndex());
        mSearchMessageAdapter.setDark(true);
        showAtLocation(view, Gravity.END, 0, 0);
        return this;
    }

    private void updateDateText() {
        // An offset of 0 is treated as today. The next arrow is dimmed because onNextClicked
        // ignores clicks at that offset.
        int value = DateUtil.getDateBetweenToDay(mDate);
        if (value == 0) {
            mBinding.dateTv.setText(SrcStringManager.SRC_MJRefreshHeaderDateTodayText);
            mBinding.nextIv.setAlpha(0.5f);
        } else {
            // Dividing by 1000 turns the millisecond time into the seconds value that longToMdDate
            // takes.
            mBinding.dateTv.setText(DateUtil.longToMdDate(mDate.getTime() / 1000));
            mBinding.nextIv.setAlpha(1f);
        }
    }

    /**
     * Only a true value changes the header. False leaves both header views as they are.
     */
    public void showComeFromBinocularMessageCentreView(boolean isShow) {
        if (isShow) {
            mBinding.titleBinocularLandLl.setVisibility(View.VISIBLE);
            mBinding.messageFilterLandRl.setVisibility(View.GONE);
        }

    }

    /**
     * The filter popup is created once and reused, so its callback is fixed at first click. The
     * current selection is passed back in, so the filter reopens with the previous choice.
     */
    void onFilterClicked(View v) {
        if (alertMessageFilterLandPopupWindow == null) {
            alertMessageFilterLandPopupWindow = new AlertMessageFilterLandPopupWindow(mContext);
            alertMessageFilterLandPopupWindow.setOnAlertMessageItemClickListener(typeList -> {
                // A false result from checkRecording aborts the filter change with a toast, and
                // the listener is not called.
                if (mEventControlPresenter != null && !mEventControlPresenter.checkRecording(null)) {
                    JAToast2.makeText(mContext, mContext.getResources().getString(SrcStringManager.SRC_preview_close_recording_operate)).show();
                    return;
                }
                if (null != mListener) {
                    mListener.onTypeSelectItemClick(typeList);
                    // The selection is stored only when a listener exists, so without one the
                    // filter reopens with the old list.
                    mSelectTypeList = typeList;
                }
            });
        }

        if (!alertMessageFilterLandPopupWindow.isShowing()) {
            // mConfigPresenter must be set before any filter click, since its type list is read
            // here.
            alertMessageFilterLandPopupWindow.show(mShowView, mConfigPresenter.getFilterTypeList(), mSelectTypeList);
        }
    }

    void onPreviousClicked(View v) {
        int value = DateUtil.getDateBetweenToDay(mDate);
        // Stops stepping back once the offset reaches getMaxCheckDay() - 1. With a max of 7,
        // offsets 0 through 6 are reachable, and a click at 6 only shows a toast.
        if (value == mConfigPresenter.getMaxCheckDay() - 1) {
            JAToast2.makeText(mContext, mContext.getString(SrcStringManager.SRC_message_earlier_message_not)).show();
            return;
        }
        handleDateClick(false);
    }

    void onNextClicked(View v) {
        if (DateUtil.getDateBetweenToDay(mDate) == 0) return;
        handleDateClick(true);
    }

    void onBackClicked(View view) {
        dismiss();
    }

    /**
     * Shared by both arrows. It checks recording first, moves mDate one day, reports the new
     * range, then refreshes the title.
     */
    private void handleDateClick(boolean isAdd) {
        if (mEventControlPresenter != null && !mEventControlPresenter.checkRecording(null)) {
            JAToast2.makeText(mContext, mContext.getResources().getString(SrcStringManager.SRC_preview_close_recording_operate)).show();
            return;
        }

        Calendar now = Calendar.getInstance();
        now.setTime(mDate);
        int changeDay = isAdd ? 1 : -1;
        // Calendar handles month and year boundaries, so stepping back from March 1 lands on the
        // last day of February.
        now.add(Calendar.DAY_OF_MONTH, changeDay);
        mDate = now.getTime();
        // Milliseconds are truncated to seconds. For a start S, the range reported is S to S +
        // 86399.
        int start = (int) (mDate.getTime() / 1000);
        // Last second of the selected day
        int end = start + 24 * 60 * 60 - 1;
        if (mListener != null) {
            mListener.onTimeSelect(start, end);
        }
        // Runs after the listener so the title and next-arrow alpha match the new mDate.
        updateDateText();
    }

    public void showListViewOrEmpty(boolean isShow) {
        // The list and the empty-state view are kept mutually exclusive.
        mBinding.msgRecyclerviewLand.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.noAlertMessageLand.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    public void setAdapter(X35MessageItemAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    public void setConfigPresenter(AlertMessageDisplayConfigContact.Presenter configPresenter) {
        this.mConfigPresenter = configPresenter;
    }

    public void setDate(Date date) {
        this.mDate = date;
    }

    public void setEventControlPresenter(EventControlContact.Presenter eventControlPresenter) {
        this.mEventControlPresenter = eventControlPresenter;
    }

    public void setOnAlertMessageFilterListener(OnAlertMessageFilterListener listener) {
        this.mListener = listener;
    }

    public void setSearchMessageAdapter(AISearchMessageAdapter searchMessageAdapter) {
        this.mSearchMessageAdapter = searchMessageAdapter;
    }

    public void setTypeList(List<FilterTypeInfo> typeList) {
        this.mSelectTypeList = typeList;
    }

    /**
     * Both times are in seconds. The type list is the one the filter popup returned.
     */
    public interface OnAlertMessageFilterListener {
        void onTimeSelect(int startTime, int endTime);

        void onTypeSelectItemClick(List<FilterTypeInfo> typeList);
    }
}

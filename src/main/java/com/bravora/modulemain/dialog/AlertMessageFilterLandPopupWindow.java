/*
 * Shows a full-height, focusable popup at the top-end of the window, with a checklist of alert
 * types and a confirm button. show builds a new adapter each time from the full list and the
 * current selection. Its click handler keeps the all entry exclusive of the others. Confirm
 * dismisses the popup and passes the selected types to the listener, but only when at least one is
 * selected.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.adapter.CommonSelectCheckAdapter;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏消息侧栏的类型筛选：勾选告警类型后确认；“全部类型”与其它类型互斥
 */
public class AlertMessageFilterLandPopupWindow {

    private final Context mContext;
    private final PopupWindow mWindow;
    private final RecyclerView mRecyclerView;
    /**
     * Recreated by every show call, so choices not confirmed are lost; it stays null until the
     * first show.
     */
    private CommonSelectCheckAdapter<FilterTypeInfo> mAdapter;
    private OnAlertMessageItemClickListener mListener;

    public AlertMessageFilterLandPopupWindow(Context context) {
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A zero height with weight 1 lets the list take all space left above the confirm button.
        root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView confirmTv = new TextView(context);
        confirmTv.setGravity(Gravity.CENTER);
        confirmTv.setPadding(0, 24, 0, 24);
        confirmTv.setText(SrcStringManager.SRC_confirm);
        confirmTv.setOnClickListener(this::onConfirmClicked);
        root.addView(confirmTv);
        // The final true makes the popup focusable so it can receive key events such as back.
        mWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so the focusable popup can be dismissed by touches outside
        // it; transparent leaves the white root as the visible colour.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnAlertMessageItemClickListener(OnAlertMessageItemClickListener listener) {
        mListener = listener;
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    /**
     * @param all      全部可选类型，第一项为“全部类型”
     * @param selected 当前已选类型（按 key 比较）
     */
    public void show(View anchor, List<FilterTypeInfo> all, List<FilterTypeInfo> selected) {
        mAdapter = new CommonSelectCheckAdapter<>(mContext);
        if (all != null) {
            for (FilterTypeInfo info : all) {
                // An entry starts checked if its key matches one in selected; when selected is
                // null or empty, only the entry keyed all is checked.
                mAdapter.addItem(info, info.getDesc(), contains(selected, info) || ((selected == null || selected.isEmpty()) && "all".equals(info.getKey())));
            }
        }
        mAdapter.setItemClickListener((position, dataItemInfo) -> {
            boolean isAll = "all".equals(((FilterTypeInfo) dataItemInfo.getData()).getKey());
            // Tapping all always checks it, while tapping any other entry toggles it.
            dataItemInfo.setSelected(isAll || !dataItemInfo.isSelected());
            for (int i = 0; i < mAdapter.getItemList().size(); i++) {
                CommonSelectCheckAdapter.DataItemInfo<FilterTypeInfo> item = mAdapter.getItemList().get(i);
                boolean itemIsAll = "all".equals(item.getData().getKey());
                // Tapping all clears every other checked entry, and tapping any other entry clears
                // all. For example, with all checked, tapping a type checks that type and unchecks
                // all; tapping the same type again leaves nothing checked.
                if (item != dataItemInfo && item.isSelected() && (isAll || itemIsAll)) {
                    item.setSelected(false);
                }
            }
            // Every row is refreshed with the Select payload, because one tap can change other
            // rows as well.
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "Select");
            return true;
        });
        mRecyclerView.setAdapter(mAdapter);
        // The anchor only supplies the window token; the popup is placed at offset zero from the
        // top-end corner.
        mWindow.showAtLocation(anchor, Gravity.END | Gravity.TOP, 0, 0);
    }

    /**
     * Matches by key alone; a null list, or an item with a null key, never matches.
     */
    private static boolean contains(List<FilterTypeInfo> list, FilterTypeInfo info) {
        if (list == null) {
            return false;
        }
        for (FilterTypeInfo item : list) {
            if (item.getKey() != null && item.getKey().equals(info.getKey())) {
                return true;
            }
        }
        return false;
    }

    private void onConfirmClicked(View v) {
        // Falls back to an empty list when show was never called.
        List<FilterTypeInfo> selected = mAdapter == null ? new ArrayList<>() : mAdapter.getSelectItemInfoList();
        mWindow.dismiss();
        // The popup always closes, but the listener is told only when at least one type is
        // selected, so confirming with nothing checked changes nothing.
        if (mListener != null && !selected.isEmpty()) {
            mListener.onItemClick(selected);
        }
    }

    public interface OnAlertMessageItemClickListener {
        void onItemClick(List<FilterTypeInfo> typeList);
    }
}

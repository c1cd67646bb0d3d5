/*
 * Keeps one state object per function-button key and a set of adapters that show those buttons. It
 * redraws every registered adapter whenever a button's enabled or pressed state changes.
 * getFunctionView creates buttons lazily, and bindView and unbindView place them into or remove
 * them from lists the caller owns. Adapters join the set through bindAdapter2View or
 * updateAdapterData.
 */
package com.bravora.modulemain.helper.display;

import android.util.SparseArray;

import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.pojo.FunctionViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * description：预览页功能按钮(声音、清晰度、录像等)的状态管理, 按钮以 key 区分, 状态变化时刷新绑定的列表
 */
public class DisplayFunctionViewHelper {

    /**
     * One instance per key, so list membership checks and state changes always act on the same
     * object.
     */
    private final SparseArray<FunctionViewInfo> mFunctionViews = new SparseArray<>();
    private final List<DisplayFunctionRecyclerAdapter> mAdapters = new ArrayList<>();
    /**
     * 按钮整体是否可用
     */
    private boolean mSetEnable = true;

    public FunctionViewInfo getFunctionView(int key) {
        FunctionViewInfo info = mFunctionViews.get(key);
        if (info == null) {
            info = new FunctionViewInfo(key);
            // New buttons take the current global enabled flag, so a key first used after
            // disabling everything starts disabled.
            info.setEnabled(mSetEnable);
            mFunctionViews.put(key, info);
        }
        return info;
    }

    public void bindAdapter2View(DisplayFunctionRecyclerAdapter adapter) {
        if (adapter != null && !mAdapters.contains(adapter)) {
            mAdapters.add(adapter);
        }
    }

    /**
     * 把按钮加入列表的 position 位置(超出时加到末尾)
     */
    public void bindView(int key, List<FunctionViewInfo> list, int position, boolean notifyAll, DisplayFunctionRecyclerAdapter adapter) {
        FunctionViewInfo info = getFunctionView(key);
        if (!list.contains(info)) {
            // Position is clamped into 0..size: with 3 items, position 10 inserts at 3 and
            // position -2 inserts at 0. A button already in the list stays where it is.
            list.add(Math.max(0, Math.min(position, list.size())), info);
        }
        if (notifyAll) {
            notifyAdapters();
        } else {
            // Only the given adapter is refreshed, and it is also registered for later
            // notifications.
            updateAdapterData(adapter, list, true);
        }
    }

    public void unbindView(int key, List<FunctionViewInfo> list) {
        // Notifies only when the button was actually in the list.
        if (list.remove(getFunctionView(key))) {
            notifyAdapters();
        }
    }

    public void updateAdapterData(DisplayFunctionRecyclerAdapter adapter, List<FunctionViewInfo> list, boolean force) {
        if (adapter == null) {
            return;
        }
        bindAdapter2View(adapter);
        // Redraws when setData returns true or when force is set.
        if (adapter.setData(list) || force) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isSetEnable() {
        return mSetEnable;
    }

    /**
     * 全部按钮可用/不可用
     */
    public void setEnableStatus(boolean enable) {
        mSetEnable = enable;
        // Updates only buttons created so far; buttons created later pick up the flag in
        // getFunctionView.
        for (int i = 0; i < mFunctionViews.size(); i++) {
            mFunctionViews.valueAt(i).setEnabled(enable);
        }
        notifyAdapters();
    }

    /**
     * 全部按钮设为 enable, 但 exceptKeys 中的按钮保持相反状态
     */
    public void setEnableStatus(boolean enable, int... exceptKeys) {
        // Example: enable false with exceptKeys 5 disables every button and then enables key 5.
        // Calling setEnableStatus(true) with no keys selects the single-argument overload instead.
        setEnableStatus(enable);
        for (int key : exceptKeys) {
            getFunctionView(key).setEnabled(!enable);
        }
        notifyAdapters();
    }

    /**
     * 单个按钮可用
     */
    public void setEnableStatus(FunctionViewInfo info) {
        // Only ever enables, and leaves the global flag untouched.
        if (info != null) {
            info.setEnabled(true);
            notifyAdapters();
        }
    }

    public void setPressStatus(int key, boolean pressed, boolean special) {
        setPressStatus(getFunctionView(key), pressed, special);
    }

    public void setPressStatus(FunctionViewInfo info, boolean pressed, boolean special) {
        if (info == null) {
            return;
        }
        info.setPressed(pressed).setSpecialStatus(special);
        notifyAdapters();
    }

    private void notifyAdapters() {
        for (DisplayFunctionRecyclerAdapter adapter : mAdapters) {
            adapter.notifyDataSetChanged();
        }
    }
}

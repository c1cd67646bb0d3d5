/*
 * Tracks the visible item range of a RecyclerView that uses a LinearLayoutManager. On each scroll
 * it reports which positions entered the view and which left it, compared with the last range
 * seen. The scroll listener feeds dispatch, which keeps the last range in two fields and splits
 * the difference into at most two enter callbacks and two exit callbacks.
 */
package com.bravora.modulemain.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 监听列表滚动：有条目进入或离开可见区域时回调新旧可见范围
 */
public class OnItemEnterOrExitVisibleHelper {

    /**
     * -1 means no range has been seen yet. reset returns to this value, so the next scroll reports
     * the whole visible range as entered.
     */
    private int mFirstVisible = -1;
    private int mLastVisible = -1;
    private boolean mEnableListener = true;
    private OnScrollStatusListener mListener;

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        mListener = listener;
    }

    public void setEnableListener(boolean enable) {
        mEnableListener = enable;
    }

    public void reset() {
        mFirstVisible = -1;
        mLastVisible = -1;
    }

    public void setRecyclerScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Other layout managers are ignored, so no callbacks fire for them.
                if (!(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                dispatch(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition(),
                        lm.findFirstCompletelyVisibleItemPosition());
            }
        });
    }

    void dispatch(int first, int last, int firstComplete) {
        // Negative positions mean nothing is laid out, and the stored range is kept as it is.
        if (first < 0 || last < 0) {
            return;
        }
        int oldFirst = mFirstVisible;
        int oldLast = mLastVisible;
        // The range is stored even when callbacks are disabled, so re-enabling compares against
        // the current view rather than an old one.
        mFirstVisible = first;
        mLastVisible = last;
        if (!mEnableListener || mListener == null || (first == oldFirst && last == oldLast)) {
            return;
        }
        if (oldFirst < 0) {
            mListener.onSelectEnterPosition(first, last, first, last, firstComplete);
            return;
        }
        // 进入：新范围中不在旧范围内的部分
        if (first < oldFirst) {
            // Clamping keeps each reported span inside its own range even when the two ranges do
            // not overlap. Example: old 3..7 and new 5..9 report enter 8..9 and exit 3..4; old
            // 0..4 and new 10..14 report enter 10..14 and exit 0..4.
            mListener.onSelectEnterPosition(first, last, first, Math.min(oldFirst - 1, last), firstComplete);
        }
        if (last > oldLast) {
            mListener.onSelectEnterPosition(first, last, Math.max(oldLast + 1, first), last, firstComplete);
        }
        // 离开：旧范围中不在新范围内的部分
        if (oldFirst < first) {
            mListener.onSelectExitPosition(first, last, oldFirst, Math.min(first - 1, oldLast), firstComplete);
        }
        if (oldLast > last) {
            mListener.onSelectExitPosition(first, last, Math.max(last + 1, oldFirst), oldLast, firstComplete);
        }
    }

    public interface OnScrollStatusListener {
        void onSelectEnterPosition(int firstVisibleItemPosition, int lastVisibleItemPosition, int selectEnterStartPosition, int selectEnterEndPosition, int firstCompleteVisibleItemPosition);

        void onSelectExitPosition(int firstVisibleItemPosition, int lastVisibleItemPosition, int selectExitStartPosition, int selectExitEndPosition, int firstCompleteVisibleItemPosition);
    }
}

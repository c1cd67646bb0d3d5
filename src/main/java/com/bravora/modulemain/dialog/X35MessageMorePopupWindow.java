/*
 * Shows a two-item "more" menu (clear and filter) as a popup placed beside a given anchor view.
 * The constructor inflates the menu, wires each item to report to the optional listener and then
 * dismiss, and measures the content once to fix both the screen position and the touch area used
 * by the interceptor. Because this happens in the constructor, the anchor should already be laid
 * out, or its height and on-screen location read as zero. `show` reuses the stored position and
 * has no effect while the popup is already visible.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.bravora.modulemain.R;

public class X35MessageMorePopupWindow {

    private final Context mContext;
    private final View mAnchor;
    private PopupWindow mWindow;
    private Point mDisplayLocation;
    private ClickItemListener mListener;

    public X35MessageMorePopupWindow(Context context, View anchor) {
        mContext = context;
        mAnchor = anchor;
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.main_popup_window_x35_message_more, null, false);
        root.setFocusable(true);

        View ll = root.findViewById(R.id.clear_tv);
        // Each item notifies the listener before dismissing, so the listener runs while the popup
        // is still showing.
        ll.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.clickClear(v);
            }
            dismiss();
        });
        ll = root.findViewById(R.id.filter_tv);
        ll.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.clickFilter(v);
            }
            dismiss();
        });

        int[] ranges = calcLocation(root);
        initWindow(root, ranges);
    }

    private void initWindow(View root, int[] ranges) {
        mWindow = new PopupWindow(root, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // An empty background drawable is set together with outside-touchable and focusable so the
        // window reacts to touches outside its bounds.
        mWindow.setBackgroundDrawable(new BitmapDrawable());

        mWindow.setOutsideTouchable(true);
        mWindow.setTouchable(true);
        mWindow.setFocusable(true);

        // Consume outside touches that land on the anchor area
        mWindow.setTouchInterceptor((view, event) -> {
            // ACTION_OUTSIDE coordinates are relative to the popup's top-left corner, which is why
            // ranges is expressed in popup-local space.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                float x = event.getX();
                float y = event.getY();
                // Returning true consumes the event so the popup does not handle it itself;
                // touches outside this box fall through to default handling.
                if (x >= ranges[0] && x <= ranges[1] && y >= ranges[2] && y <= ranges[3]) {
                    return true;
                }
            }
            return false;
        });
    }

    private int[] calcLocation(View root) {
        int[] ranges = new int[4];

        int size = mAnchor.getHeight();
        int[] anchorLoc = new int[2];
        mAnchor.getLocationOnScreen(anchorLoc);
        // The same UNSPECIFIED spec is used for both width and height, so the content reports its
        // natural size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        root.measure(widthSpec, widthSpec);
        // The popup's right edge is shifted to sit one anchor height right of the anchor's left
        // edge, e.g. width 300 and anchor height 48 give xOff -252.
        int xOff = -(root.getMeasuredWidth() - size);
        mDisplayLocation = new Point(anchorLoc[0] + xOff, anchorLoc[1] + size);

        // With the example numbers, x runs 252..300 and y runs -48..0, a square just above the
        // popup's right end where the anchor sits.
        ranges[0] = -xOff;
        ranges[1] = ranges[0] + size;
        ranges[2] = -size;
        // ranges[2] + size is always 0, so this bound is 0 for any height.
        ranges[3] = Math.min(ranges[2] + size, 0);

        return ranges;
    }

    public boolean isShowing() {
        return mWindow != null && mWindow.isShowing();
    }

    public void show() {
        if (mWindow != null && !mWindow.isShowing()) {
            mWindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY, mDisplayLocation.x, mDisplayLocation.y);
        }
    }

    public void dismiss() {
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    public void setClickItemListener(ClickItemListener listener) {
        mListener = listener;
    }

    public interface ClickItemListener {
        void clickClear(View v);
        void clickFilter(View v);
    }
}

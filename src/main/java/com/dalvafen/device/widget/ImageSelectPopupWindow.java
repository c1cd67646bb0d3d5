/*
 * Shows a full-screen popup window anchored to the bottom of a given view, with cancel, album and
 * camera entries. The constructor inflates the layout and wires all three entries right away, so a
 * listener set later is still used. Each click passes one of the CLICK_TYPE constants to the
 * single listener. Clicking never closes the popup by itself, so the listener must call dismiss.
 */
package com.dalvafen.device.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dalvafen.device.databinding.PopupWindowImageSelectBinding;

public class ImageSelectPopupWindow {
    public static final int CLICK_TYPE_CANCEL = 0;
    public static final int CLICK_TYPE_CAMERA = 1;
    public static final int CLICK_TYPE_ALBUM = 2;
    private PopupWindowImageSelectBinding mBinding;
    private PopupWindow pop;
    private Context context;
    private onItemClickListener clickListener;

    public ImageSelectPopupWindow(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        mBinding = PopupWindowImageSelectBinding.inflate(LayoutInflater.from(context));
        // Both dimensions are MATCH_PARENT, so the popup's root layout covers the whole window,
        // not just the button area.
        pop = new PopupWindow(mBinding.getRoot(),
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The no-argument ColorDrawable starts with color 0, which is fully transparent.
        pop.setBackgroundDrawable(new ColorDrawable());
        mBinding.cancelTv.setOnClickListener(v -> {
            if (null != clickListener)
                clickListener.onItemClick(CLICK_TYPE_CANCEL);
        });
        // The entry named photoTv reports CLICK_TYPE_ALBUM, not a separate photo type.
        mBinding.photoTv.setOnClickListener(v -> {
            if (null != clickListener)
                clickListener.onItemClick(CLICK_TYPE_ALBUM);
        });
        mBinding.cameraTv.setOnClickListener(v -> {
            if (null != clickListener)
                clickListener.onItemClick(CLICK_TYPE_CAMERA);
        });
    }

    /**
     * The anchor view only supplies the window to attach to. The offsets are zero, and
     * Gravity.BOTTOM pins the popup to the bottom edge. Returning this lets a call such as new
     * ImageSelectPopupWindow(ctx).show(root) be chained.
     */
    public ImageSelectPopupWindow show(View rlMain) {
        if (null != pop && !pop.isShowing()) {
            pop.showAtLocation(rlMain, Gravity.BOTTOM, 0, 0);
        }
        return this;
    }

    public void dismiss() {
        if (null != pop && pop.isShowing()) {
            pop.dismiss();
        }
    }

    public boolean isShowing() {
        return null != pop && pop.isShowing();
    }

    /**
     * Passing null is allowed: the click handlers check for null and then ignore clicks.
     */
    public void setItemClickListener(onItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int clickType);
    }

}

/*
 * Shows a full-screen popup anchored at the bottom with camera, photo, file and cancel entries,
 * and forwards every entry click to one listener. Callers must call init with a layout holding
 * those four ids before setUDeskStyle, because that method touches the inflated views. show,
 * dissmiss and isShowing each check for a missing popup before using it.
 */
package com.bradelor.moduleperson.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradelor.moduleperson.R;

public class CameraSelectPopupWindow implements View.OnClickListener {

    private View view;

    /**
     * Bound in init from the layout ids camera, photo, cancle and file, and all four use this
     * class as their click listener.
     */
    private TextView cameraTx, phtotTx, cancleTx, fileTx;
    //判断是否是 Udesk的popwindow
    private boolean mUDeskStyle = false;
    private Context context;
    private PopupWindow pop;

    private onPopItemClickLinner clickLinner;

    public CameraSelectPopupWindow(Context context) {
        this.context = context;
    }

    public void init(int res) {

        view = LayoutInflater.from(context).inflate(res, null);

        // The popup fills the parent in both directions. A background drawable is set so the
        // window can react to touches outside it and to the back key.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new ColorDrawable());

        cameraTx = (TextView) view.findViewById(R.id.camera);
        phtotTx = (TextView) view.findViewById(R.id.photo);
        cancleTx = (TextView) view.findViewById(R.id.cancle);
        fileTx = (TextView) view.findViewById(R.id.file);

        cancleTx.setOnClickListener(this);
        phtotTx.setOnClickListener(this);
        cameraTx.setOnClickListener(this);
        fileTx.setOnClickListener(this);

    }

    /**
     * True hides the camera entry and shows the file entry, and false does the reverse. It must
     * follow init, since both views come from there.
     */
    public void setUDeskStyle(boolean style) {
        cameraTx.setVisibility(style ? View.GONE : View.VISIBLE);
        fileTx.setVisibility(style ? View.VISIBLE : View.GONE);
        mUDeskStyle = style;
    }

    /**
     * Anchors at the bottom of the window holding v with no offset, and a second call while shown
     * does nothing. It returns this so a call can chain.
     */
    public CameraSelectPopupWindow show(View v) {
        if (pop != null && !pop.isShowing()) {
            pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
        return this;
    }

    public void dissmiss() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    public boolean isShowing() {
        if (pop != null && pop.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {

        clickLinner.onPopItemClick(v);
    }

    public View getView() {
        return view;
    }

    public boolean isUDeskStyle() {
        return mUDeskStyle;
    }

    public void setOnPopItemClickLinner(onPopItemClickLinner linner) {
        this.clickLinner = linner;
    }

    public interface onPopItemClickLinner {
        void onPopItemClick(View v);
    }

}

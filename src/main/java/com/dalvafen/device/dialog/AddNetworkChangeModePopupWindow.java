/*
 * Drop-down popup for choosing between a Wi-Fi mode and a local mode while adding a device. The
 * constructor inflates the layout and wires three rows (Wi-Fi, local and a help question) to one
 * shared onClick, which forwards the tapped view to an optional listener. show anchors the popup
 * under a view, right-aligned to it, dims the host window to 0.6 alpha and highlights the current
 * mode. Every dismissal restores full alpha. The context must be an Activity, because dimming
 * casts it.
 */
package com.dalvafen.device.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvafen.device.R;
import com.bravora.commonutils.utils.ViewUtil;

/**
 * 添加设备切换模式框
 */
public class AddNetworkChangeModePopupWindow implements View.OnClickListener {

    private PopupWindow pop;
    private View rootView;
    private Context context;
    private LinearLayout wifiModeLl;
    private LinearLayout localModeLl;
    private LinearLayout modeQuestionLl;
    private ImageView wifiModeIv;
    private TextView wifiModeTv;
    private ImageView localModeIv;
    private TextView localModeTv;

    /**
     * Optional; when it is null, taps on the rows do nothing.
     */
    private onPopItemClickListener onPopItemClickListener;

    public void setOnPopItemClickListener(AddNetworkChangeModePopupWindow.onPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
    }

    public AddNetworkChangeModePopupWindow(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.add_network_change_mode_pop, null);
        pop = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with outside-touchable and focusable, a non-null background lets taps outside
        // the popup or the back key close it.
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        pop.setFocusable(true);
        wifiModeLl = rootView.findViewById(R.id.wifi_mode_ll);
        localModeLl = rootView.findViewById(R.id.local_mode_ll);
        modeQuestionLl = rootView.findViewById(R.id.mode_question_ll);

        wifiModeIv = rootView.findViewById(R.id.wifi_mode_iv);
        wifiModeTv = rootView.findViewById(R.id.wifi_mode_tv);
        localModeIv = rootView.findViewById(R.id.local_mode_iv);
        localModeTv = rootView.findViewById(R.id.local_mode_tv);
        wifiModeLl.setOnClickListener(this);
        localModeLl.setOnClickListener(this);
        modeQuestionLl.setOnClickListener(this);
        // Runs on every dismissal, whether from dissmiss or an outside tap, undoing the 0.6 dim
        // applied in show.
        pop.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    public void show(View v, boolean localMode) {
        // Does nothing while already showing, so repeated taps don't re-anchor the popup or dim
        // the window again.
        if (pop != null && !pop.isShowing()) {
            // measure(0, 0) passes UNSPECIFIED specs, which gives the wrap-content width before
            // the popup has been laid out.
            pop.getContentView().measure(0, 0);
            int width = pop.getContentView().getMeasuredWidth();
            // An x offset of anchor width minus popup width lines up the right edges. For example,
            // a 300px popup under a 100px anchor shifts 200px left.
            pop.showAsDropDown(v, -width + v.getWidth(), 0);
            backgroundAlpha(0.6f);
            // The selected mode gets the _sel icon and colour src_c1; the other mode gets the
            // plain icon and src_text_c1.
            if (!localMode) {
                wifiModeIv.setImageResource(R.mipmap.add_wifi_ic_router_sel);
                wifiModeTv.setTextColor(context.getResources().getColor(R.color.src_c1));
                localModeIv.setImageResource(R.mipmap.add_wifi_ic_phone);
                localModeTv.setTextColor(context.getResources().getColor(R.color.src_text_c1));
            } else {
                wifiModeIv.setImageResource(R.mipmap.add_wifi_ic_router);
                wifiModeTv.setTextColor(context.getResources().getColor(R.color.src_text_c1));
                localModeIv.setImageResource(R.mipmap.add_wifi_ic_phone_sel);
                localModeTv.setTextColor(context.getResources().getColor(R.color.src_c1));
            }
            //处理RTL布局
            if(ViewUtil.isRtlLayout()){
                ViewUtil.horizontalRotateBackGround(rootView, R.mipmap.add_wifi_mode_bg);
            }
        }
    }


    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Casts context to Activity. A non-Activity context throws ClassCastException here, on
        // show and on every dismissal.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Does nothing when the popup isn't showing.
     */
    public void dissmiss() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }

    }

    public boolean isShowing() {
        return pop != null && pop.isShowing();
    }

    /**
     * All three rows share this handler. The listener receives the tapped row and must tell the
     * rows apart itself, for example by id. The popup is not dismissed here.
     */
    @Override
    public void onClick(View view) {
        if (onPopItemClickListener != null) {
            onPopItemClickListener.onPopItemClick(view);
        }
    }

    public interface onPopItemClickListener {
        void onPopItemClick(View view);
    }

    public View getView() {
        return rootView;
    }
}

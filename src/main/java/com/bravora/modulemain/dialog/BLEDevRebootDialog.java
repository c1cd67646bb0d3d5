package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 4G设备充值后需重启: 说明重启方法, 并可联系在线客服
 */
public class BLEDevRebootDialog extends CommonDialog {
    private OnClickListener mListener;

    public interface OnClickListener {
        void onClick();
    }

    public BLEDevRebootDialog(Activity activity) {
        super(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundResource(R.color.src_white);
        for (int text : new int[]{SrcStringManager.SRC_devicelist_4G_recharge_successful_how_reboot,
                SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_1, SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_2}) {
            TextView tv = new TextView(activity);
            tv.setText(text);
            layout.addView(tv);
        }
        TextView service = new TextView(activity);
        service.setText(SrcStringManager.SRC_person_online_service);
        service.setTextColor(activity.getResources().getColor(R.color.src_c1));
        service.setGravity(Gravity.CENTER);
        service.setPadding(0, padding, 0, 0);
        service.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClick();
            }
        });
        layout.addView(service);
        setContentView(layout);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }
}

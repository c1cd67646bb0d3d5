package com.bravora.modulemain.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * <pre>
 *     desc   : 离线帮助中 "检查电量和信号": 向设备查询电量与信号并显示, 查询不到时显示 --
 * </pre>
 */
public class X35BatterySignalDialog extends CommonDialog {
    private final DeviceWrapper mWrapper;
    private final TextView mInfoTv;

    public X35BatterySignalDialog(@NonNull Context context, DeviceWrapper wrapper) {
        super(context);
        mWrapper = wrapper;
        mInfoTv = new TextView(context);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        mInfoTv.setPadding(padding, padding, padding, padding);
        mInfoTv.setBackgroundColor(0xffffffff);
        mInfoTv.setOnClickListener(v -> dismiss());
        setContentView(mInfoTv);
        showInfo(null, null);
    }

    public void query() {
        Options options = mWrapper.getDevice().getOptions();
        options.newGetSession().usePassword().closeAfterFinish().appendChannelStatus().appendWirelessManager()
                .addListener((device, resultCode, errorCode, requestCode) -> mInfoTv.post(() -> {
                    if (resultCode == 0) {
                        showInfo(options.getChannelBattery(0), options.getWirelessSignal());
                    } else {
                        showInfo(null, null);
                    }
                })).commit();
    }

    private void showInfo(Integer battery, Integer signal) {
        mInfoTv.setText(mContext.getString(SrcStringManager.SRC_Battery) + ": " + (battery == null ? "--" : battery + "%")
                + "\n" + mContext.getString(SrcStringManager.SRC_Signal_1) + ": " + (signal == null ? "--" : signal + "dBm"));
    }
}

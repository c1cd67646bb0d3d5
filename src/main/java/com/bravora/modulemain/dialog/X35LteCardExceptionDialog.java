package com.bravora.modulemain.dialog;

import android.content.Context;
import android.widget.TextView;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 4G卡被锁定的详情: 创建即显示, 点击关闭
 */
public class X35LteCardExceptionDialog extends CommonDialog {

    public X35LteCardExceptionDialog(Context context, DeviceWrapper wrapper) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView tv = new TextView(context);
        tv.setPadding(padding, padding, padding, padding);
        tv.setBackgroundResource(R.color.src_white);
        tv.setText(context.getString(SrcStringManager.SRC_devicesetting_lock_card) + "\nICCID: " + wrapper.getLTE().getICCID());
        tv.setOnClickListener(v -> dismiss());
        setContentView(tv);
        show();
    }
}

package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 云存回放无录像的帮助: 说明原因, 链接到云存管理页和更多帮助
 */
public class CloudEventEmptyHelpDialog extends CommonDialog {
    private ILinkTextListener mLinkTextListener;

    public interface ILinkTextListener {
        void goCloudManagePage();

        void goCloudEventMoreHelpPage();
    }

    public CloudEventEmptyHelpDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(40, 40, 40, 40);
        TextView tipsTv = new TextView(getContext());
        tipsTv.setText(getContext().getString(SrcStringManager.SRC_cloud_no_video_upload_cloud));
        root.addView(tipsTv);
        root.addView(link(SrcStringManager.SRC_cloud_storage, true));
        root.addView(link(SrcStringManager.SRC_help, false));
        setContentView(root);
    }

    private TextView link(int text, boolean manage) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setPadding(0, 30, 0, 0);
        tv.setTextColor(0xFF4D7CFE);
        tv.setOnClickListener(v -> {
            dismiss();
            if (mLinkTextListener == null) {
                return;
            }
            if (manage) {
                mLinkTextListener.goCloudManagePage();
            } else {
                mLinkTextListener.goCloudEventMoreHelpPage();
            }
        });
        return tv;
    }

    public void setLinkTextListener(ILinkTextListener listener) {
        mLinkTextListener = listener;
    }
}

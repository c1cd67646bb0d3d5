/*
 * Tip dialog built on CommonTipDialog that asks a confirmation question and, on confirm, opens a
 * WeChat mini program at the path given to the constructor. Only confirm does anything, because
 * the cancel and dismiss handlers are empty.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.modulelogin.util.WeChatMiniProgramUtil;

/**
 * 微信通话一键授权：确认后打开微信小程序的授权页
 */
public class WeChatBindingDialog extends CommonTipDialog {

    /**
     * Mini program page path, passed unchanged to openMini.
     */
    private final String mPath;

    public WeChatBindingDialog(@NonNull Context context, String path) {
        super(context);
        mPath = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentTv.setText(SrcStringManager.SRC_cloud_confirm_wechat_pay_question);
        mCancelBtn.setText(SrcStringManager.SRC_cancel);
        mConfirmBtn.setText(SrcStringManager.SRC_confirm);
        setClickListener(new ClickListener() {
            @Override
            public void confirm(View view) {
                // Registers the callback that shows the install WeChat toast before openMini runs,
                // so the callback is in place when it is needed.
                WeChatMiniProgramUtil.getInstance().setCallback(() ->
                        JAToast.show(getContext(), getContext().getString(SrcStringManager.SRC_install_Wechat)));
                WeChatMiniProgramUtil.getInstance().openMini(getContext(), "", mPath);
            }

            @Override
            public void cancel(View view) {
            }

            @Override
            public void dismiss(boolean isCancel) {
            }
        });
    }
}

/*
 * Shows a tip that a device's SIM card has run out of data and, on confirm, sends the user to a
 * recharge page picked from the device's LTE module. The device wrapper is held through a soft
 * reference and read again on each confirm. onConfirm picks one of three routes. If an
 * official-account recharge URL is set, it opens that activity. If only a plain recharge URL is
 * set, it shows a second confirmation dialog built around a view intent. Otherwise it opens the
 * cloud store, except in local mode. The second dialog is built once and reused, so it keeps the
 * intent captured when it was first built.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chenenyu.router.Router;
import com.dalvafen.device.R;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.utils.IntentUtils;
import com.bravora.modulesrc.SrcStringManager;

import java.lang.ref.SoftReference;

public class X35DeviceNoFlowTipsDialog extends CommonTipDialog {

    /**
     * Held softly so this dialog alone does not keep the wrapper alive; the garbage collector may
     * clear it under memory pressure.
     */
    private SoftReference<DeviceWrapper> mWrapper;
    /**
     * Null until the first confirm that takes the recharge-URL route, then kept and shown again on
     * later confirms.
     */
    private CommonTipDialog m4GRechargeTipDialog;
    /**
     * Extra keys for the in-app web page route: the URL, an empty title and a progress flag set to
     * true.
     */
    public final String PARMA_URL = "param_url";
    public final String PARMA_TITLE = "param_title";
    public final String PARMA_PROGRESS = "param_progress";

    public X35DeviceNoFlowTipsDialog(Context context, final DeviceWrapper wrapper) {
        super(context);
        mWrapper = new SoftReference<>(wrapper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void showLoginAlertDialog() {
    }

    private void initEvent() {
        // Only confirm has behaviour here; the cancel and dismiss callbacks do nothing in this
        // class.
        setClickListener(new ClickListener() {
            @Override
            public void confirm(View view) {
                onConfirm(view);
            }

            @Override
            public void cancel(View view) {

            }

            @Override
            public void dismiss(boolean isUserDismiss) {

            }
        });
    }

    /**
     * The checks run in order: an LTE module must exist, then canRecharge must be true; if either
     * fails, the click does nothing.
     */
    private void onConfirm(View view) {
        LTEAPI lteInterface = mWrapper.get().getLTE();
        if (lteInterface == null) {
            return;
        }

        if (lteInterface.canRecharge()) {
            // 根据LTEInterface.getRechargeUrl可以拿到充值卡url，如果为空，则设备不携带充值卡url，如果不为空：则根据这个链接跳转充值界面
            String rechargeUrl = lteInterface.getRechargeUrl();

            // A non-empty official-account URL takes precedence, so the branch at the bottom runs
            // whatever getRechargeUrl returns.
            if (TextUtils.isEmpty(lteInterface.getOfficialAccountRechargeUrl())) {
                if (!TextUtils.isEmpty(rechargeUrl)) {
                    Uri uri = Uri.parse(rechargeUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    showRechargeAlertDialog(intent);
                } else {
                    //若URL为空，则显示sim卡商城充值界面
                    if (OpenAPIManager.getInstance().isLocalMode()) {
                        showLoginAlertDialog();
                        return;
                    }

                    // The store activity receives the device UID under "uid_key" and the value 22
                    // under "from".
                    Router.build("com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03")
                            .with("uid_key", mWrapper.get().getUID())
                            .with("from", 22)
                            .go(mContext);
                }
            } else {
                // Same UID and "from" values as the store route, passed here as one Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("uid_key", mWrapper.get().getUID());
                bundle.putInt("from", 22);
                Router.build("com.bravora.modulemain.mvpdisplay.activity.OfficialAccountRechargeActivity")
                        .with(bundle)
                        .go(mContext);
            }
        }

    }

    /**
     * Builds the dialog on the first call; after that it only re-shows the existing one when it is
     * hidden.
     */
    private void showRechargeAlertDialog(Intent intent) {
        if (m4GRechargeTipDialog == null) {
            show4GRechargeTipsDialog(intent);
        } else {
            if (!m4GRechargeTipDialog.isShowing()) {
                m4GRechargeTipDialog.show();
            }
        }
    }

    /**
     * If the LTE module is missing, the method returns before assigning the field, so the next
     * confirm tries to build the dialog again.
     */
    private void show4GRechargeTipsDialog(final Intent intent) {
        final LTEAPI mLte = mWrapper.get().getLTE();
        if (mLte == null) {
            return;
        }
        m4GRechargeTipDialog = new CommonTipDialog(mContext);
        m4GRechargeTipDialog.show();
        m4GRechargeTipDialog.showCancelBtn();
        m4GRechargeTipDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
        m4GRechargeTipDialog.mConfirmBtn.setText(SrcStringManager.SRC_4g_recharge_tips_comfirm);
        m4GRechargeTipDialog.mContentTv.setText(SrcStringManager.SRC_4g_recharge_tips);

        m4GRechargeTipDialog.setClickListener(new ClickListener() {
            @Override
            public void confirm(View view) {
                // Dismissed before routing, so the tip is not left open behind the page that
                // follows.
                if (m4GRechargeTipDialog != null) {
                    m4GRechargeTipDialog.dismiss();
                }

                // The embedded browser gets the intent's data URI as a string. Otherwise the view
                // intent itself is passed to IntentUtils.
                if (mLte.useEmbeddedBrowser2Recharge()) {
                    String url = intent.getData().toString();
                    Router.build("com.bravora.modulemain.activity.BaseCommonH5Activity")
                            .with(PARMA_URL, url)
                            .with(PARMA_TITLE, "")
                            .with(PARMA_PROGRESS, true)
                            .go(mContext);
                } else {
                    IntentUtils.startActivity(mContext, intent);
                }
            }

            @Override
            public void cancel(View view) {
                if (m4GRechargeTipDialog != null) {
                    m4GRechargeTipDialog.dismiss();
                }
            }

            @Override
            public void dismiss(boolean isUserDismiss) {

            }
        });
    }

    private void initView() {
        mContentTv.setText(SrcStringManager.SRC_devicesetting_4G_card_sim_card_no_flow);
        mContentTv.setTextSize(15);
        mContentTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c13));
        mCancelBtn.setText(SrcStringManager.SRC_cancel);
        mConfirmBtn.setText(SrcStringManager.SRC_devicesetting_4G_card_sim_card_recharge_now);
        mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.src_c1));
        setContentMargins(16, 40, 16, 27);
    }
}

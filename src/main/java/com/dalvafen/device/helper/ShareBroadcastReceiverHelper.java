/*
 * Listens on the app-local LocalBroadcastManager for ACTION_SHARE_TO_FAMILY_FINISH. Any such
 * broadcast marks sharing as finished on the given view model. register and unregister act on the
 * same receiver, held in a final field, so the two calls must be paired.
 */
package com.dalvafen.device.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvafen.device.activity.ShareToFamilyViewModel;

/**
 * 收到分享完成的广播后结束“邀请家人”引导
 */
public class ShareBroadcastReceiverHelper {

    public static final String ACTION_SHARE_TO_FAMILY_FINISH = "action_share_to_family_finish";

    private final ShareToFamilyViewModel mViewModel;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras are not read; receiving the action alone sets the flag to true.
            mViewModel.setShareToFamilyFinish(true);
        }
    };

    public ShareBroadcastReceiverHelper(ShareToFamilyViewModel viewModel) {
        mViewModel = viewModel;
    }

    public void register(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, new IntentFilter(ACTION_SHARE_TO_FAMILY_FINISH));
    }

    public void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
    }
}

/*
 * Shows a settings screen with a single password row and sends a new AP password to a device.
 * onCreate binds the views, reads the DeviceInfo from the launching intent and registers a
 * receiver for remote replies, device connection state and connectivity changes, then builds the
 * list. Tapping the bottom button validates the typed text and sends it Base64-encoded through
 * RemoteHelper. The receiver passes replies for this device to handleRemote, which closes the
 * loading dialog and finishes on success. isModifying is shared by these paths and decides whether
 * Back asks for confirmation before leaving.
 */
package com.bravora.modulemain.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.pojo.DeviceInfo;
import com.chenenyu.router.annotation.Route;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.AlertToast;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.nordatra.base.utils.util.RegularUtil;
import com.nordatra.base.encryption.EncryptionUtil;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.SettingItemRecyclerAdapter;
import com.bravora.modulemain.base.BaseSettingActivity;
import com.bravora.modulemain.pojo.SettingItemInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

@Route("com.bravora.modulemain.activity.setting.DeviceAPInfoActivity")
public class DeviceAPInfoActivity extends BaseSettingActivity {

    private static final String TAG = "DeviceAPInfoActivity";

    /**
     * Intent extra that must hold a serializable DeviceInfo; without it initView leaves the
     * refresh indicator spinning and builds no list.
     */
    public static final String BUNDLE_DEVICE_INFO = "bundle_device_info";

    @BindView(R2.id.recycler_view)
    JARecyclerView mRecyclerView;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R2.id.alert_ll)
    LinearLayout mAlertLl;
    @BindView(R2.id.bottom_tv)
    TextView mModifyTv;

    private DeviceInfo mDeviceInfo;
    private DeviceAPPwdReceiver mReceiver;
    /**
     * The only row in the list; its hint content holds the password the user typed, which
     * onClickModify reads.
     */
    private SettingItemInfo mPwdInfo;

    private AlertDialog mSettingsDialog;
    private LoadingDialog mLoadingDialog;

    private String mPwdStr;
    /**
     * Set when a change is sent or Back is tapped, and cleared when any non-empty remote reply
     * arrives; onKeyDown reads it to intercept the hardware Back key.
     */
    private boolean isModifying;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.main_activity_setting_device_ap_info);

        // Must follow setContentView, because the views are looked up in that layout, and must
        // precede initView, which uses them.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private void initData () {
        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra(BUNDLE_DEVICE_INFO);
        mReceiver = new DeviceAPPwdReceiver();
        // Three actions are received: remote data replies, device connection state and the system
        // connectivity broadcast; all of them are routed in DeviceAPPwdReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ja_result_remote_data");
        filter.addAction("ja_result_connect");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    private void initView() {
        setBaseTitle(getSourceString(SrcStringManager.SRC_deviceSetting_AP_password));
        mModifyTv.setBackgroundColor(getResources().getColor(R.color.src_c1));
        mModifyTv.setText(getSourceString(SrcStringManager.SRC_userInfo_change_password));
        // The user cannot pull to refresh; the layout serves only as a loading indicator until the
        // list is filled.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setRefreshing(true);
        if (mDeviceInfo == null) {
            return;
        }

        SettingItemRecyclerAdapter adapter = new SettingItemRecyclerAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        List<SettingItemInfo> list = new ArrayList<>();

        // The row starts with an empty value, so the user must type the whole new password before
        // validation in onClickModify can pass.
        mPwdInfo = SettingItemRecyclerAdapter.addItem(1,
                getSourceString(SrcStringManager.SRC_password), "");
        mPwdInfo.setNextIcon(false);
        list.add(mPwdInfo);

        adapter.setItemData(list);
        mRefreshLayout.setRefreshing(false);
        // Created only after the list is built, so with no DeviceInfo it stays null; onClickModify
        // returns early in that case before using it.
        mLoadingDialog = new LoadingDialog(this);
    }

    @OnClick(R2.id.bottom_tv)
    void onClickModify(View view) {
        if (mDeviceInfo == null) {
            return;
        }

        // Reads the password the user typed into the row; nothing is sent unless errorFormatPwd
        // accepts it.
        mPwdStr = mPwdInfo.getHintContent().toString();
        if (errorFormatPwd(mPwdStr)) {
            return;
        }

        // Marks the change as pending before the request goes out, so a Back press while waiting
        // asks for confirmation instead of leaving silently.
        isModifying = true;
        mLoadingDialog.show();
        RemoteHelper.setDeviceAPPwd(mDeviceInfo.getDeviceConnectKey(), 0, EncryptionUtil.encodeBase64(mPwdStr),
                mDeviceInfo.getVerify(), "", "");
    }

    @OnClick(R2.id.common_title_back_fl)
    void onClickBack(View view) {
        if (mPwdInfo != null && mDeviceInfo != null && !TextUtils.isEmpty(mPwdInfo.getHintContent())) {
            isModifying = true;
        }
        isModifying = true;
        showTipDialog();
    }

    /**
     * Handles a reply for this device. Any non-empty message ends the pending state. A message
     * containing the quoted word success, such as {"result":"success"}, shows a success toast,
     * closes the loading dialog and finishes the screen; any other message, such as
     * {"result":"fail"}, closes the dialog and keeps the screen open.
     */
    private void handleRemote(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.i(TAG, "modifyDevicePwd: --------->" + message);

        isModifying = false;
        if (message.contains("\"success\"")) {
            Toast.makeText(this, getSourceString(SrcStringManager.SRC_deviceSetting_modify_AP_password_success), Toast.LENGTH_SHORT).show();
            mLoadingDialog.dismiss();
            finish();
        } else {
            mLoadingDialog.dismiss();
            Toast.makeText(this, SrcStringManager.SRC_password_change_failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the Back key is intercepted, and only while isModifying is set;
        // returning true consumes it, so the activity is not closed directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isModifying) {
                showTipDialog();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the dialog on first use and reuses it afterwards. Only the confirm button finishes
     * the activity; any other click just closes the dialog and keeps the screen.
     */
    private void showTipDialog() {
        if (mSettingsDialog == null) {
            mSettingsDialog = new AlertDialog(this);
            mSettingsDialog.show();
            mSettingsDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_setting_tips));
            mSettingsDialog.confirmBtn.setText(getSourceString(SrcStringManager.SRC_confirm));
            mSettingsDialog.cancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
            mSettingsDialog.setOnAlertDialogClickListener(new AlertDialog.OnAlertDialogClickListener() {
                @Override
                public void onAlertDialogClick(View view) {
                    if (view.getId() == R.id.dialog_confirm_btn) {
                        finish();
                    }
                }
            });
        } else {
            mSettingsDialog.show();
        }
    }

    /**
     * Returns true and shows a toast for the first rule the password breaks, checked in order:
     * fewer than 8 characters, more than 20, any Chinese character, any special character. For
     * example, "abc123" has length 6 and is rejected by the first check, while lengths 8 to 20
     * pass both length checks.
     */
    private boolean errorFormatPwd(String pwd) {
        if (pwd.length() < 8) {
            AlertToast.makeText(this, getSourceString(SrcStringManager.SRC_password_length_less_than_8_bits),
                    Toast.LENGTH_SHORT).show();
            return true;
        } else if (pwd.length() > 20) {
            AlertToast.makeText(this,
                    getSourceString(SrcStringManager.SRC_password_tips_length), Toast.LENGTH_SHORT).show();
            return true;
        } else if (RegularUtil.isContainChinese(pwd)) {
            AlertToast.makeText(this,
                    getSourceString(SrcStringManager.SRC_cannot_contain_chinese), Toast.LENGTH_SHORT).show();
            return true;
        } else if (RegularUtil.isContainSpecialChar(pwd)) {
            AlertToast.makeText(this,
                    getSourceString(SrcStringManager.SRC_password_cannot_special_characters), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Runs on the main thread for each registered action and dispatches on the action string; each
     * branch first checks that the broadcast concerns the current device.
     */
    private class DeviceAPPwdReceiver extends BroadcastReceiver {

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();

            if (intent.getAction().equals("ja_result_remote_data")) {
                String messageDeviceKey = bundle.getString("ja_key_remote_device");
                // A reply is accepted when its device key equals the stored connect key or is
                // contained in it, so the stored key "ABC123-1" also matches a reported "ABC123".
                if (mDeviceInfo != null && !TextUtils.isEmpty(messageDeviceKey) && (mDeviceInfo.getDeviceConnectKey().contains(messageDeviceKey) ||
                        mDeviceInfo.getDeviceConnectKey().equals(messageDeviceKey))) {
                    handleRemote(bundle.getString("ja_key_remote_message"));
                }
            } else if (intent.getAction().equals("ja_result_connect")) {
                String deviceKey = bundle.getString("ja_key_connect_message");
                if (mDeviceInfo != null && !TextUtils.isEmpty(deviceKey) && mDeviceInfo.getDeviceConnectKey().equals(deviceKey)) {
                    // State 0 shows the alert bar and scrolls to the top unless the device needs a
                    // pre-connect; state 6 hides the bar; any other state leaves the screen
                    // unchanged.
                    int status = bundle.getInt("ja_key_connect_state");
                    if (status == 0) {
                        if (!mDeviceInfo.isNeedPreConnect()) {
                            mAlertLl.setVisibility(View.VISIBLE);
                            mRecyclerView.scrollToPosition(0);
                        }
                    } else if (status == 6) {
                        mAlertLl.setVisibility(View.GONE);
                        mDeviceInfo.isNeedPreConnect();
                    }
                }
            } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Connectivity changes are passed to the base class handler together with this
                // activity.
                handleNetworkReceiver(DeviceAPInfoActivity.this);
            }
        }
    }
}

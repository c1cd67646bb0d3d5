/*
 * Reads a device's current Wi-Fi name, signal and scanned access points through a get session,
 * lists the access points, and sends a new SSID and password through a set session. onCreate looks
 * the device up by the uid_key extra and closes at once if none is found; otherwise it binds views
 * and starts the first refresh, and pulling the list repeats it. refresh only sends the request;
 * its listener calls showWifi, which reads the values back from the device's Options. Tapping a
 * listed access point copies its name into the SSID field, and the title's right button submits
 * the change.
 */
package com.bravora.modulemain.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备 Wi-Fi 信息: 当前连接的 Wi-Fi 与信号, 设备附近的 Wi-Fi 列表 (下拉刷新), 修改设备要连接的 Wi-Fi
 */
public class DeviceWifiInfoActivity extends CommonActivity {

    @BindView(R2.id.recycler_view)
    JARecyclerView mRecyclerView;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R2.id.common_title_right_fl)
    FrameLayout mTitleRightFl;
    @BindView(R2.id.common_title_right_tv)
    TextView mTitleRightTv;
    @BindView(R2.id.wifi_info_ssid_edit)
    EditText mSSidEdt;
    @BindView(R2.id.wifi_info_ssid_tip_tv)
    TextView mSSidTipTv;
    @BindView(R2.id.wifi_info_ssid_select_tv)
    TextView mSSidSelectTipTv;

    /**
     * Set once in onCreate; every other method runs only after the null check there has passed.
     */
    private DeviceWrapper mWrapper;
    private EditText mPwdEdt;
    private X35LoadingDialog mLoadingDialog;
    /**
     * Names shown by ApAdapter; showWifi clears and refills it on each refresh.
     */
    private final List<String> mAps = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        if (mWrapper == null) {
            // Returns before setContentView and binding, so no view field is touched for a missing
            // device.
            finish();
            return;
        }
        setContentView(R.layout.main_activity_device_wifi_info);
        ButterKnife.bind(this);
        mPwdEdt = findViewById(R.id.wifi_info_pwd_edit);
        mLoadingDialog = new X35LoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new ApAdapter());
        mRefreshLayout.setOnRefreshListener(this::refresh);
        refresh();
    }

    private void refresh() {
        mRefreshLayout.setRefreshing(true);
        // The get session asks for the wireless info and closes after finishing. Its listener
        // ignores resultCode, so the spinner stops and showWifi shows whatever Options now hold,
        // using -- for missing values.
        mWrapper.getDevice().getOptions().newGetSession().usePassword().closeAfterFinish().appendWirelessManager()
                .addListener((device, resultCode, errorCode, requestCode) -> {
                    mRefreshLayout.setRefreshing(false);
                    showWifi();
                }).commit();
    }

    private void showWifi() {
        Options options = mWrapper.getDevice().getOptions();
        String ssid = options.getWirelessSSID();
        mSSidSelectTipTv.setText(getString(R.string.setting_wifi_current, TextUtils.isEmpty(ssid) ? "--" : ssid));
        Integer signal = options.getWirelessSignal();
        ((TextView) findViewById(R.id.wifi_info_signal_tv)).setText(getString(R.string.setting_wifi_signal,
                signal == null ? "--" : SettingUtil.getDeviceSignal(this, signal)));
        // The SSID field is filled only while it is empty, so a refresh never overwrites a name
        // the user typed or picked.
        if (mSSidEdt.getText().length() == 0 && ssid != null) {
            mSSidEdt.setText(ssid);
        }
        // 设备扫描到的附近热点, 以逗号分隔
        mAps.clear();
        String aps = options.getWirelessAPs();
        if (!TextUtils.isEmpty(aps)) {
            // Example: "home, ,office" yields home and office; each entry is trimmed and blank
            // entries are dropped.
            for (String ap : aps.split(",")) {
                if (!ap.trim().isEmpty()) mAps.add(ap.trim());
            }
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R2.id.common_title_right_fl)
    void onClickNext(View view) {
        // Only the SSID is trimmed and required; the password is sent exactly as typed and may be
        // empty.
        String ssid = mSSidEdt.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            Toast.makeText(this, R.string.setting_wifi_ssid_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        mLoadingDialog.show();
        mWrapper.getDevice().getOptions().newSetSession().usePassword().closeAfterFinish()
                .modifyWifi(ssid, mPwdEdt.getText().toString(), null)
                .addListener((device, resultCode, errorCode, requestCode) -> {
                    mLoadingDialog.dismiss();
                    // Result code 0 counts as success and closes the screen; any other code keeps
                    // the form open for another try.
                    if (resultCode == 0) {
                        finish();
                    } else {
                        Toast.makeText(this, SrcStringManager.SRC_devicesetting_setup_fail, Toast.LENGTH_SHORT).show();
                    }
                }).commit();
    }

    @Override
    protected void onDestroy() {
        // The dialog is still null when onCreate returned early for a missing device.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        super.onDestroy();
    }

    private class ApAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // Padding values are raw pixels, not dp.
            tv.setPadding(32, 28, 32, 28);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String ssid = mAps.get(position);
            ((TextView) holder.itemView).setText(ssid);
            // 选中的热点填入 Wi-Fi 名称
            holder.itemView.setOnClickListener(v -> mSSidEdt.setText(ssid));
        }

        @Override
        public int getItemCount() {
            return mAps.size();
        }
    }
}

/*
 * Headless fragment that shows a set-password dialog as soon as its view is created and reports
 * one boolean outcome to its host. Confirm stores the password on the setup info from the
 * arguments, finds the account's own entry for the device in the device list, and updates that
 * device's password on the server. Cancel, a missing entry or any failure reports false. The
 * report reaches X35DeviceNameActivity.setDevicePasswordResult on the UI thread, and only when
 * that activity hosts the fragment.
 */
package com.dalvafen.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.dialog.SetDevicePwdDialog;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.io.IOException;

/**
 * 添加 G4S-3、G4H 模组的设备后设置设备密码：弹出设置密码框，确认后把密码保存到账户中的该设备，
 * 结果交给 X35DeviceNameActivity.setDevicePasswordResult
 */
public class X35SetDevicePasswordFragment extends Fragment {

    private static final String ARG_SETUP_INFO = "INTENT_SETUP_INFO";

    /**
     * Read from the arguments in onCreateView; null if the fragment was built without getInstance.
     */
    private DeviceSetupInfo mSetupInfo;
    private SetDevicePwdDialog mDialog;

    /**
     * Puts the setup info in the arguments so it survives fragment re-creation.
     */
    public static Fragment getInstance(DeviceSetupInfo setupInfo) {
        X35SetDevicePasswordFragment fragment = new X35SetDevicePasswordFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SETUP_INFO, setupInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSetupInfo = getArguments() == null ? null : (DeviceSetupInfo) getArguments().getSerializable(ARG_SETUP_INFO);
        // An empty container: the dialog is the only visible UI.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is created once per view, so a re-created view shows it again.
        mDialog = new SetDevicePwdDialog(requireContext());
        mDialog.setOnClickBtnListener(new SetDevicePwdDialog.OnClickBtnListener() {
            @Override
            public void OnClickCancel() {
                // Cancel reports failure, the same outcome as a failed save.
                report(false);
            }

            @Override
            public void OnClickConfirm(String pwd) {
                savePassword(pwd);
            }
        });
        mDialog.show();
    }

    private void savePassword(String pwd) {
        // Without setup info there is no device ID to match, so the save fails at once.
        if (mSetupInfo == null) {
            report(false);
            return;
        }
        mSetupInfo.setDevicePassword(pwd);
        String token = UserCache.getInstance().getAccessToken();
        // The device's server ID is not held in the setup info, so it is looked up from the full
        // account list by device ID.
        EseeDeviceApi.getDeviceList(token, new IHttpObserver<DeviceListInfo>() {
            @Override
            public void onHttpSuccess(String taskId, DeviceListInfo data) {
                DeviceInfo device = null;
                if (data != null && data.getList() != null) {
                    for (DeviceInfo info : data.getList()) {
                        // There is no break: if several own entries match, the last one is used.
                        if (TextUtils.equals(info.getEseeid(), mSetupInfo.getEseeId()) && !info.isFromShare()) {
                            device = info;
                        }
                    }
                }
                if (device == null) {
                    report(false);
                    return;
                }
                // Sends the server ID, device ID, user and new password; the remaining arguments
                // are fixed values passed as they are.
                OpenAPIManager.getInstance().getDeviceController().modifyDevice(token, device.getDevice_id(),
                        mSetupInfo.getEseeId(), mSetupInfo.getDeviceUser(), pwd, null, -1, 0, null, false,
                        BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
                            @Override
                            public void onResultBack(Integer flag, BaseInfo info, IOException error) {
                                // Only a flag of exactly 1 counts as success; a null or any other
                                // flag reports false.
                                report(flag != null && flag == 1);
                            }
                        });
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                report(false);
            }
        });
    }

    private void report(boolean success) {
        if (getActivity() instanceof X35DeviceNameActivity) {
            // Results are dropped when the host is another activity or the fragment is detached;
            // runOnUiThread makes sure the host is called on the UI thread whatever thread the
            // callback ran on.
            getActivity().runOnUiThread(() -> ((X35DeviceNameActivity) getActivity()).setDevicePasswordResult(success));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a dialog that is still showing so it does not outlive the view that opened it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}

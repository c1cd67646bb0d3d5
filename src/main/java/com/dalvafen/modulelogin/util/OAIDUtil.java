/*
 * Obtains the device's OAID and VAID through the MSA identifier SDK and keeps them in a lazily
 * created singleton. init runs once: it loads a PEM certificate from assets, initialises the SDK
 * with it and a five-second timeout, and then starts the query with this object as the listener.
 * The SDK later calls onSupport, which stores the ids and notifies the optional AppIdsUpdater.
 * Failures reach the updater through onFailed, with the SDK's error code or -1. The native library
 * is loaded when the class is first loaded.
 */
package com.dalvafen.modulelogin.util;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OAIDUtil implements IIdentifierListener {

    public static final String TAG = "DemoHelper";
    private static OAIDUtil mInstance;

    public static final int HELPER_VERSION_CODE = 20220815;
    private boolean mIsInit = false;
    private String mOAID;
    private String mVAID;
    private AppIdsUpdater mAppIdsUpdater;
    public static final String ASSET_FILE_NAME_CERT = "cert.pem";

    private OAIDUtil() {
        if (HELPER_VERSION_CODE != MdidSdkHelper.SDK_VERSION_CODE) {
            //check MdidSdkHelper version code
        }
    }

    public static OAIDUtil getInstance() {
        // The instance is created once, with the class lock taken only while it is still null.
        if (mInstance == null) {
            synchronized (OAIDUtil.class) {
                if (mInstance == null) {
                    mInstance = new OAIDUtil();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        init(context, null);
    }

    public void init(Context context, AppIdsUpdater appIdsUpdater) {
        if (mIsInit) {
            return;
        }
        // Set before any SDK call, so an init that fails is never retried; later calls return at
        // once even after onFailed.
        mIsInit = true;
        mAppIdsUpdater = appIdsUpdater;
        try {
            //获取证书字符串
            String cert = loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT);
            //模块初始化及证书初始化
            MdidSdkHelper.InitCert(context, cert);
            //设置全局超时
            MdidSdkHelper.setGlobalTimeout(5 * 1000);
            //SDK初始化并调用SDK接口
            int errCode = MdidSdkHelper.InitSdk(context, false, true, false, false, this);
            // 1008610: 结果将通过回调返回
            if (errCode != 1008610) {
                // Any code other than 1008610 means no callback will follow, so the failure is
                // reported here instead.
                if (mAppIdsUpdater != null) {
                    mAppIdsUpdater.onFailed(errCode);
                }
            }
        } catch (Exception e) {
            if (mAppIdsUpdater != null) {
                mAppIdsUpdater.onFailed(-1);
            }
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        // getOAID and getVAID return null until this runs with a supported supplier; an
        // unsupported one reports -1.
        if (idSupplier.isSupported()) {
            mOAID = idSupplier.getOAID();
            mVAID = idSupplier.getVAID();
            if (mAppIdsUpdater != null) {
                mAppIdsUpdater.onIdsValid();
            }
        } else {
            if (mAppIdsUpdater != null) {
                mAppIdsUpdater.onFailed(-1);
            }
        }
    }

    /**
     * 获取 Android ID
     *
     * @param context 上下文对象 context
     */
    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Reads the asset line by line and ends every line, the last one included, with '\n'. A
     * missing asset or a read error returns "", and that value is still passed to InitCert.
     */
    public static String loadPemFromAssetFile(Context ctx, String assetName) {
        try (InputStream is = ctx.getAssets().open(assetName);
             BufferedReader bf = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append('\n');
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            return "";
        }
    }

    public String getOAID() {
        return mOAID;
    }

    public String getVAID() {
        return mVAID;
    }

    public boolean isInit() {
        return mIsInit;
    }

    static {
        try {
            System.loadLibrary("msaoaidsec");
        } catch (UnsatisfiedLinkError e) {
            // No native MSA library (JVM, unsupported ABI): InitSdk reports the ids unavailable.
        }
    }


    /**
     * Receives the outcome of init: onIdsValid after the ids are stored, or onFailed with the SDK
     * error code or -1.
     */
    public interface AppIdsUpdater {
        void onIdsValid();

        void onFailed(int code);
    }
}

/*
 * Tells whether a device has cached hotspot (AP) connection info by reading a JSON file whose
 * cache path hashes "AP", the current user name and the device id. The file is read once on first
 * use and again only when refresh() is called.
 */
package com.dalvafen.modulelist.helper.wrapper;

import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.FileUtil;
import com.dalvafen.modulelist.pojo.list.ApInfo;
import com.google.gson.Gson;
import com.nordatra.base.encryption.MD5Utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 设备热点直连信息: 添加设备时缓存的热点文件(MD5("AP" + 用户名 + 设备ID))
 */
public class ApHelper {
    private final String mUid;
    private ApInfo mInfo;
    private boolean mLoaded;

    public ApHelper(String uid) {
        mUid = uid;
    }

    private File file() {
        // The path depends on the user name at the time of each call, so after a user switch the
        // same helper reads that user's file.
        return new File(FileUtil.getCacheDir("tmp/" + MD5Utils.encode(("AP" + UserCache.getInstance().getUserName() + mUid).getBytes())));
    }

    /**
     * 重新读取缓存文件
     */
    public synchronized void refresh() {
        // Cleared first so that a missing, empty or unreadable file leaves no stale info behind.
        mInfo = null;
        File file = file();
        if (file.exists()) {
            try {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                mInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ApInfo.class);
            } catch (Exception ignored) {
            }
        }
        // Set even when reading failed, so isEnable will not retry until refresh() is called
        // again.
        mLoaded = true;
    }

    public synchronized boolean isEnable() {
        if (!mLoaded) refresh();
        // Enabled only when info was parsed and its SSID is non-empty.
        return mInfo != null && !TextUtils.isEmpty(mInfo.getSsid());
    }
}

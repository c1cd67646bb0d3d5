/*
 * Keeps one process-wide set of blocked device ids, read from the asset DevBlackList.txt, where
 * the ids are separated by '*'. parse loads the file on a background single thread, and
 * inDeviceBlackList then checks ids against the set. Until a parse has filled the set, every check
 * returns false.
 */
package com.bravora.commonutils.odm;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.bravora.commonutils.utils.FileUtil;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class JABlackListInfo {


    private final static JABlackListInfo mJABlackListInfo = new JABlackListInfo();
    /**
     * Backed by a ConcurrentHashMap, so lookups on other threads can run while parse clears and
     * refills it.
     */
    private final Set<String> list = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * 判断b机是否在黑名单里面
     *
     * @param eseeids 设备列表
     * @return 是否在里面
     */
    public boolean inDeviceBlackList(List<String> eseeids) {
        // Returns false on null or empty input, and also while the set is still empty, for example
        // before the first parse finishes.
        if (eseeids == null || eseeids.isEmpty() || list.isEmpty()) {
            return false;
        }

        for (String eseeid : eseeids) {
            // Returns on the first match: for ["a", "b"] against a set {b}, it returns true on
            // "b".
            if (list.contains(eseeid)) {
                return true;
            }
        }
        return false;
    }

    public void parse(Context context) {
        if (context == null) {
            return;
        }

        // The read runs asynchronously, so parse returns before the set is filled.
        ThreadUtils.runOnSingleThread(() -> {

            JALog.d(getClass().getSimpleName(), () -> "开始读取");
            final String content = FileUtil.getAssetFileToString(context, "DevBlackList.txt");
            JALog.d(getClass().getSimpleName(), () -> "读取完毕");
            JALog.d(getClass().getSimpleName(), () -> content);

            // A null or empty file leaves the set from any earlier parse in place.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // 切割
            String[] split = content.split("\\*");
            // The set is cleared before the adds, so a concurrent reader can briefly see it empty
            // or partly filled.
            list.clear();
            for (String entry : split) {
                if (!TextUtils.isEmpty(entry)) {
                    list.add(entry);
                }
            }
        });
    }

    public static JABlackListInfo getInstance() {
        return mJABlackListInfo;
    }
}

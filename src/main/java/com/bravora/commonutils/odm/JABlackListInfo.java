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
     * A concurrent set, because parse fills it on a background thread while inDeviceBlackList
     * reads it from the caller's thread.
     */
    private final Set<String> list = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * 判断b机是否在黑名单里面
     *
     * @param s 设备列表
     * @return 是否在里面
     */
    public boolean inDeviceBlackList(List<String> s) {
        // Until parse has finished, the set is empty, so every device reports false.
        if (s == null || s.isEmpty() || list.isEmpty()) {
            return false;
        }

        for (String string : s) {
            if (list.contains(string)) {
                return true;
            }
        }
        return false;
    }

    public void parse(Context context) {
        if (context == null) {
            return;
        }

        // Runs asynchronously, so parse returns before the file is read.
        ThreadUtils.runOnSingleThread(() -> {

            JALog.d(getClass().getSimpleName(), () -> "开始读取");
            final String s = FileUtil.getAssetFileToString(context, "DevBlackList.txt");
            JALog.d(getClass().getSimpleName(), () -> "读取完毕");
            JALog.d(getClass().getSimpleName(), () -> s);

            // An empty or unreadable file keeps the entries already loaded.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // 切割
            String[] split = s.split("\\*");
            // Between clear and the adds, a reader may see an empty or partial set. Entries are
            // '*'-separated: "a*b**c" gives {a, b, c}, with empty pieces dropped.
            list.clear();
            for (String o : split) {
                if (!TextUtils.isEmpty(o)) {
                    list.add(o);
                }
            }
        });
    }

    public static JABlackListInfo getInstance() {
        return mJABlackListInfo;
    }
}

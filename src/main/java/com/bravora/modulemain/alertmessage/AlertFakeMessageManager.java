/*
 * A process-wide singleton that holds sample alert messages per type and a rotating index per
 * type, kept in private shared preferences. getCurrentMessage picks the entry at the stored index
 * modulo the list size. updateAllTypesToNextMessage moves every type's index one step and saves
 * it, so the next display shows the following sample. With one sample per type, every index
 * returns to 0 after each step.
 */
package com.bravora.modulemain.alertmessage;

import android.content.Context;

import com.nordatra.base.utils.app.AppContext;
import com.bravora.modulemain.R;
import com.bravora.modulemain.alertmessage.model.AlertFakeMessageInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未购买AI服务时展示的示例(假)消息，每种类型轮换展示
 */
public class AlertFakeMessageManager {

    private static final String SP_NAME = "alert_fake_message";

    private static volatile AlertFakeMessageManager sInstance;

    /**
     * Keyed by the type of the first sample passed to put.
     */
    private final Map<String, List<AlertFakeMessageInfo>> mMessages = new HashMap<>();
    private final Map<String, Integer> mIndex = new HashMap<>();

    private AlertFakeMessageManager() {
        put(new AlertFakeMessageInfo("假消息-人", R.string.message_Alarm_AI_accurate_human_shape, R.mipmap.events_ic_push_humanl));
        put(new AlertFakeMessageInfo("假消息-车", R.string.message_AI_car_detected, R.mipmap.events_ic_push_car));
        put(new AlertFakeMessageInfo("假消息-包", R.string.message_AI_package_detected, R.mipmap.events_ic_push_package));
        put(new AlertFakeMessageInfo("假消息-宠", R.string.message_AI_pet_detected, R.mipmap.events_ic_push_pet));
        loadIndex();
    }

    private void put(AlertFakeMessageInfo... infos) {
        // The key is the first argument's type, so all infos in one call are taken to share it;
        // putting the same type again replaces its list.
        mMessages.put(infos[0].getType(), Arrays.asList(infos));
    }

    public static AlertFakeMessageManager getInstance() {
        // Double-checked locking; because sInstance is volatile, other threads see the fully built
        // instance.
        if (sInstance == null) {
            synchronized (AlertFakeMessageManager.class) {
                if (sInstance == null) {
                    sInstance = new AlertFakeMessageManager();
                }
            }
        }
        return sInstance;
    }

    public AlertFakeMessageInfo getCurrentMessage(String type) {
        List<AlertFakeMessageInfo> list = mMessages.get(type);
        if (list == null || list.isEmpty()) {
            return null;
        }
        // A missing index counts as 0, and the modulo keeps a saved index in range if the list got
        // shorter.
        Integer index = mIndex.get(type);
        return list.get((index == null ? 0 : index) % list.size());
    }

    /**
     * Reads each known type's saved index, defaulting to 0. The constructor calls it after every
     * type is put, so each type gets an entry.
     */
    public void loadIndex() {
        for (String type : mMessages.keySet()) {
            mIndex.put(type, AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(type, 0));
        }
    }

    /**
     * 离开页面后，下次每种类型展示下一条
     */
    public void updateAllTypesToNextMessage() {
        for (Map.Entry<String, List<AlertFakeMessageInfo>> entry : mMessages.entrySet()) {
            Integer index = mIndex.get(entry.getKey());
            // With a list of size 3 and index 2, the next index is (2+1) % 3 = 0.
            int next = ((index == null ? 0 : index) + 1) % entry.getValue().size();
            mIndex.put(entry.getKey(), next);
            // apply() writes in the background, but the in-memory index is already updated, so
            // reads in this process see it at once.
            AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(entry.getKey(), next).apply();
        }
    }
}

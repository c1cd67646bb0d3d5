/*
 * Reports a TrackerData object as one AppUseEvent built from its event name, description and
 * operation. Reflection reads the fields of every class in its chain, so a new field in a
 * TrackerData subclass becomes part of the event.
 */
package com.dalvafen.http.log.ad;

import com.dalvafen.http.log.ad.data.SkipTracker;
import com.dalvafen.http.log.ad.data.TrackerData;
import com.nordatra.base.log.JALog;
import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AppUseEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 广告埋点上报：TrackerData及子类中未标记SkipTracker的非空字段作为事件内容
 */
public class Tracker {
    private static final String TAG = "Tracker";

    public static void upload(TrackerData data) {
        if (data == null) {
            return;
        }
        AppUseEvent event = new AppUseEvent(data.getEvent(), data.getEventDesc());
        event.setOperation(data.getOperation());
        // Walks from the runtime class up to, but not including, Object. Subclass fields are added
        // before superclass fields, and two fields with the same name are both added under that
        // one key.
        for (Class<?> cls = data.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // Skips fields marked with @SkipTracker, static constants, and synthetic fields
                // such as an inner class's reference to its outer instance.
                if (field.isAnnotationPresent(SkipTracker.class) || Modifier.isStatic(field.getModifiers())
                        || field.isSynthetic()) {
                    continue;
                }
                try {
                    // Lets private fields be read.
                    field.setAccessible(true);
                    Object value = field.get(data);
                    // Fields whose value is null are left out of the event.
                    if (value != null) {
                        event.add(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is logged, and the loop goes on to the next
                    // field.
                    JALog.e(TAG, "read field failed: " + field.getName());
                }
            }
        }
        JAReporter.report(event);
    }
}

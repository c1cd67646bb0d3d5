package com.bravora.commonutils.helper;

import android.app.Application;

import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulesrc.SrcStringManager;
import com.nordatra.base.utils.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Detection period of a device: all day, or a custom range of whole hours (it may run over
 * midnight). Its type is the caller's enum with the constants ALL_DAY and CUSTOM.
 */
public class SchTypeHelper {

    public enum ScheduleType {
        ALL_DAY,
        CUSTOM
    }

    private static final String ALL_DAY = "ALL_DAY";
    private static final String CUSTOM = "CUSTOM";
    private static final String DAY_BEGIN = "00:00:00";
    private static final String DAY_END = "23:59:59";

    private final Application mApp;
    private Enum<?> mType;
    private int mStart;
    private int mEnd = 23;
    private String mBeginTime = DAY_BEGIN;
    private String mEndTime = DAY_END;

    public SchTypeHelper(Application app, Enum<?> type) {
        mApp = app;
        mType = type;
    }

    @SuppressWarnings("unchecked")
    public <T extends Enum<T>> T getType() {
        return (T) mType;
    }

    public void updateType(Enum<?> type) {
        mType = type;
        if (!isCustom()) {
            mStart = 0;
            mEnd = 23;
            mBeginTime = DAY_BEGIN;
            mEndTime = DAY_END;
        }
    }

    private boolean isCustom() {
        return CUSTOM.equals(mType.name());
    }

    /**
     * Whole hours from startHour:00:00 to endHour:59:59; does nothing unless the type is CUSTOM. The
     * range 0 to 23 makes the type ALL_DAY.
     */
    public void custom(int startHour, int endHour, boolean wholeHours) {
        custom(startHour, endHour, String.format(Locale.ENGLISH, "%02d:00:00", startHour),
                String.format(Locale.ENGLISH, "%02d:59:59", endHour));
    }

    /**
     * The range with the device's begin and end times.
     */
    public void custom(int startHour, int endHour, String beginTime, String endTime) {
        if (!isCustom()) {
            return;
        }
        if (startHour == 0 && endHour == 23) {
            updateType(constant(ALL_DAY));
            return;
        }
        mStart = startHour;
        mEnd = endHour;
        mBeginTime = beginTime;
        mEndTime = endTime;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Enum<?> constant(String name) {
        return Enum.valueOf((Class) mType.getDeclaringClass(), name);
    }

    public int start() {
        return mStart;
    }

    public int end() {
        return mEnd;
    }

    public String title() {
        return mApp.getString(isCustom() ? SrcStringManager.SRC_deviceSetting_Timing_detection
                : SrcStringManager.SRC_devicesetting_All_day_detection);
    }

    /**
     * The choices of the period dialog, keyed by the type names.
     */
    public List<X35BottomCheckDialogModel.Item> getShowList() {
        List<X35BottomCheckDialogModel.Item> list = new ArrayList<>();
        list.add(new X35BottomCheckDialogModel.Item(0,
                mApp.getString(SrcStringManager.SRC_devicesetting_All_day_detection), "", ALL_DAY));
        list.add(new X35BottomCheckDialogModel.Item(0,
                mApp.getString(SrcStringManager.SRC_deviceSetting_Timing_detection), "", CUSTOM));
        return list;
    }

    /**
     * "08:00-18:00" ("+1" marks an end on the next day).
     */
    public String simpleDes() {
        String des = String.format(Locale.ENGLISH, "%02d:00-%02d:00", mStart, (mEnd + 1) % 24);
        return mEnd < mStart ? des + "(+1)" : des;
    }

    /**
     * The periods as the device takes them; a range over midnight is sent as two periods.
     */
    public String getSchSettingJson() {
        List<RemoteInfo.V2AlarmSchClass> list = new ArrayList<>();
        if (!isCustom()) {
            list.add(period(DAY_BEGIN, DAY_END));
        } else if (mEnd >= mStart) {
            list.add(period(mBeginTime, mEndTime));
        } else {
            list.add(period(mBeginTime, DAY_END));
            list.add(period(DAY_BEGIN, mEndTime));
        }
        return JsonUtils.toJson(list);
    }

    private static RemoteInfo.V2AlarmSchClass period(String begin, String end) {
        RemoteInfo.V2AlarmSchClass sch = new RemoteInfo.V2AlarmSchClass();
        sch.setBeginTime(begin);
        sch.setEndTime(end);
        return sch;
    }
}

/*
 * Decides whether a buy-cloud-storage tip should be shown for a given item, and records when it
 * was shown, so an item whose stored time falls on today's GMT date is not shown again. Timestamps
 * are kept per tag in HabitCache as one string of key-timestamp pairs, such as "a-100,b-200".
 * checkDeviceShouldShow parses that string into the mBuyCloudTipsTimestamp map, and
 * appendBuyCloudTipStampData writes back from that map. A check for the same tag should therefore
 * come before the append.
 */
package com.bravora.modulemain.utils;

import android.text.TextUtils;

import com.bravora.commonutils.cache.HabitCache;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * 购买云存储弹框消失时间间隔工具类
 */
public class BuyCloudTipsTool {
    private static final String TAG = "BuyCloudTipsUtil";
    /**
     * Last parsed form of the stored string, mapping key to timestamp text. It is shared between a
     * check and the append that follows it, and is null when the store is empty.
     */
    private HashMap<String, String> mBuyCloudTipsTimestamp;

    /**
     * Tag 1 reads the push slot, tag 2 the alert slot, and any other value the general slot.
     * setTimestampDataByTag uses the same mapping, so reads and writes for one tag hit one slot.
     */
    private String getTimestampDataByTag(int tag){
        switch (tag){
            case 1:
                return HabitCache.getShowPushBuyCloudTipsTime();
            case 2:
                return HabitCache.getShowAlertBuyCloudTipsTime();
            default:
                return HabitCache.getShowBuyCloudTipsTime();
        }
    }

    private void setTimestampDataByTag(int tag, String buyCloudTipsTimestamp){
        switch (tag){
            case 1:
                HabitCache.setShowPushBuyCloudTipsTime(buyCloudTipsTimestamp);
                break;
            case 2:
                HabitCache.setShowAlertBuyCloudTipsTime(buyCloudTipsTimestamp);
                break;
            default:
                HabitCache.setShowBuyCloudTipsTime(buyCloudTipsTimestamp);
                break;
        }
    }

    /**
     * Returns true when nothing is stored for tag, when info has no entry, or when its timestamp
     * is on a GMT date other than today. Returns false when that date is today, or when the stored
     * value does not parse to a nonzero number.
     */
    public boolean checkDeviceShouldShow(int tag, String info){
        boolean result = false;
        String buyCloudTipsTimestamp = this.getTimestampDataByTag(tag);
        if (!TextUtils.isEmpty(buyCloudTipsTimestamp)) {
            if (buyCloudTipsTimestamp.contains(",")) {
                HashMap<String, String> _data = new HashMap<>();
                // Each comma-separated entry must split on "-" into exactly two parts, so an entry
                // whose key or value contains "-" is skipped. For "a-100,b-200" and info "b", the
                // lookup gives "200".
                String[] temp = buyCloudTipsTimestamp.split(",");
                for (String _temp : temp) {
                    String[] t = _temp.split("-");
                    if (t.length == 2) {
                        _data.put(t[0], t[1]);
                    }
                }
                mBuyCloudTipsTimestamp = _data;
                buyCloudTipsTimestamp = mBuyCloudTipsTimestamp.get(info);
            } else if (buyCloudTipsTimestamp.contains("-")) {
                HashMap<String, String> _data = new HashMap<>();
                String[] temp = buyCloudTipsTimestamp.split("-");
                if (temp.length == 2) {
                    _data.put(temp[0], temp[1]);
                }
                mBuyCloudTipsTimestamp = _data;
                buyCloudTipsTimestamp = mBuyCloudTipsTimestamp.get(info);
            }
            if (!TextUtils.isEmpty(buyCloudTipsTimestamp)) {
                long timestamp = 0;
                try {
                    timestamp = Long.parseLong(buyCloudTipsTimestamp);
                } catch (Exception e){
                    e.printStackTrace();
                }
                if (timestamp != 0 && !isOnToday(timestamp)) {
                    result = true;
                }
            } else {
                result = true;
            }
        } else {
            mBuyCloudTipsTimestamp = null;
            result = true;
        }
        return result;
    }

    /**
     * Stamps info with the current time for tag. When the map from the last check has entries, the
     * whole string is rebuilt from it, updating info in place or appending it. Otherwise the new
     * pair is appended to whatever is stored.
     */
    public void appendBuyCloudTipStampData(int tag, String info){
        boolean has = false;
        if (mBuyCloudTipsTimestamp != null && mBuyCloudTipsTimestamp.size() > 0) {
            if (mBuyCloudTipsTimestamp.containsKey(info)) {
                mBuyCloudTipsTimestamp.put(info, System.currentTimeMillis() + "");
                has = true;
            }
            // Each entry is written followed by a comma. When info was updated, the trailing comma
            // is dropped; otherwise it separates the new pair added at the end, so {a=100} plus
            // info b gives "a-100,b-<now>".
            StringBuilder buffer = new StringBuilder();
            for (Map.Entry<String, String> entry : mBuyCloudTipsTimestamp.entrySet()) {
                buffer.append(entry.getKey()).append("-").append(entry.getValue()).append(",");
            }
            if (has) {
                buffer.deleteCharAt(buffer.lastIndexOf(","));
            } else {
                buffer.append(info).append("-").append(System.currentTimeMillis());
            }
            this.setTimestampDataByTag(tag, buffer.toString());
        } else {
            String data = this.getTimestampDataByTag(tag);
            if (TextUtils.isEmpty(data)) {
                this.setTimestampDataByTag(tag, info +"-"+ System.currentTimeMillis());
            } else {
                this.setTimestampDataByTag(tag, data +","+ info + "-" + System.currentTimeMillis());
            }
        }
    }

    /**
     * Compares the year, month and day of now with those of timestamp, both read in GMT rather
     * than the device zone, so near midnight the answer can differ from the local date.
     */
    public boolean isOnToday(long timestamp){
        Calendar calendar = Calendar.getInstance();
        String tag = "GMT";
        calendar.setTimeZone(TimeZone.getTimeZone(tag));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The same calendar, still set to GMT, is reused to read the date of timestamp after the
        // current date was saved.
        calendar.setTimeInMillis(timestamp);
        return year == calendar.get(Calendar.YEAR) &&
                month == calendar.get(Calendar.MONTH) &&
                day == calendar.get(Calendar.DAY_OF_MONTH);
    }
}

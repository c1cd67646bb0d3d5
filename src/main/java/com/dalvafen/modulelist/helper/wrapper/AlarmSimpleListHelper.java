/*
 * Rewrites alarm list entries in place. handleOSSUrl appends read-token query parameters to image
 * URLs, and handleDeviceTime fills each entry's yyyy-MM-dd date from the device's own time zone
 * and daylight-saving offset.
 */
package com.dalvafen.modulelist.helper.wrapper;

import android.net.Uri;
import android.text.TextUtils;

import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.http.pojo.message.PushAlertMessageListV6;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 报警简要列表的处理: 图片地址加读令牌, 按设备时区生成日期
 */
public class AlarmSimpleListHelper {

    /**
     * OSS 图片需带读令牌访问
     */
    public void handleOSSUrl(PushAlertMessageListV6.ReadTokenBean readToken, List<AlertSimpleInfo> list) {
        // Without a non-empty token nothing is changed, so the URLs stay unsigned.
        if (readToken == null || list == null || TextUtils.isEmpty(readToken.getAppReadToken())) return;
        for (AlertSimpleInfo info : list) {
            String url = info.getImgUrl();
            // URLs that already carry security-token are skipped, so running this twice does not
            // append the parameters again.
            if (TextUtils.isEmpty(url) || url.contains("security-token")) continue;
            info.setImgUrl(Uri.parse(url).buildUpon()
                    .appendQueryParameter("OSSAccessKeyId", readToken.getAppReadId())
                    .appendQueryParameter("security-token", readToken.getAppReadToken()).build().toString());
        }
    }

    /**
     * 以设备上报的时间与时区(如 +08:00, 夏令时加偏移分钟)生成 yyyy-MM-dd
     */
    public void handleDeviceTime(List<AlertSimpleInfo> list) {
        if (list == null) return;
        // One formatter is reused for the whole list, and its zone is reset for each entry before
        // formatting.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (AlertSimpleInfo info : list) {
            long time = info.getDevTime() > 0 ? info.getDevTime() : info.getTime();
            // Values below 1e11 are taken as seconds and scaled to milliseconds; for example
            // 1700000000 becomes 1700000000000.
            if (time < 100000000000L) time *= 1000;
            // A timezone of "+08:00" becomes "GMT+08:00"; an id that TimeZone cannot parse falls
            // back to GMT rather than failing.
            TimeZone zone = TextUtils.isEmpty(info.getTimezone()) ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT" + info.getTimezone());
            // The offset is in minutes, so with isDST 1 and an offset of 60, 3600000 ms are added
            // before formatting.
            if (info.getIsDST() == 1) time += info.getDSTOffset() * 60000L;
            format.setTimeZone(zone);
            info.setYMDTime(format.format(new Date(time)));
        }
    }
}

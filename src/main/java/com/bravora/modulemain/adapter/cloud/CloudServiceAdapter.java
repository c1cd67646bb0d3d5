/*
 * Lists the cloud recordings of one device channel and signs storage object URLs; subclasses
 * supply the URL shape and the signing parameters. getRecords and getSchedule both go through
 * requestRecords, which asks the record-list API, with the user's access token, for a time window.
 * It hands each returned record to a callback that forwards it to the RecordEventDispatchEntry,
 * then reports 0 or an error code with the token's channel to the CommandResultListener. signUrl
 * and getThumbnail run synchronously and only build and sign the object URL.
 */
package com.bravora.modulemain.adapter.cloud;

import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.pojo.CloudSignResult;
import com.dalvafen.bussiness.device.dispatcher.RecordEventDispatchEntry;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.CloudRecordInfoList;
import com.dalvafen.http.pojo.cloud.StsChannelInfo;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 云存储服务适配: 用 STS 凭证列出某天的云录像/录像日历, 给播放和缩略图链接签名.
 * 录像列表由云服务器按设备和通道回答
 */
public abstract class CloudServiceAdapter {
    private static final int SCHEDULE_DAYS = 30;
    /**
     * Seconds in one day, 86,400.
     */
    private static final int DAY_IN_SECOND = 24 * 60 * 60;

    /**
     * 存储服务的对象地址
     */
    protected abstract String getObjectUrl(StsChannelInfo token, String key);

    /**
     * 给对象地址加上签名参数
     */
    protected abstract String sign(StsChannelInfo token, String url, int expireSeconds);

    /**
     * @param date yyyyMMdd (GMT)
     */
    public void getRecords(StsChannelInfo token, String connectKey, String date, RecordEventDispatchEntry entry, CommandResultListener listener) {
        // dayStart is the GMT midnight of date in epoch seconds, and the window ends one second
        // before the next midnight, so it covers exactly 86,400 seconds.
        int dayStart = parseDay(date);
        requestRecords(token, connectKey, dayStart, dayStart + DAY_IN_SECOND - 1, listener, record -> {
            // Each segment's object key is the prefix, a slash, the start time and ".ts": prefix
            // "a" with start 1000 gives "a/1000.ts".
            String name = token.getPrefix() + "/" + record.getStart_time() + ".ts";
            entry.onRecordAvailable((int) record.getStart_time(), (int) record.getEnd_time(), null, null, parseType(record.getType()),
                    name, token.getType(), token.getPrefix(), token.getBucket(), false);
        });
    }

    public void getM3U8ObjectList(StsChannelInfo token, String connectKey, String date, String startKey, String endKey,
                                  RecordEventDispatchEntry entry, CommandResultListener listener) {
        getRecords(token, connectKey, date, entry, listener);
    }

    /**
     * 录像日历: 最近 30 天内有录像的时间段
     */
    public void getSchedule(StsChannelInfo token, String connectKey, RecordEventDispatchEntry entry, CommandResultListener listener) {
        long now = System.currentTimeMillis() / 1000;
        // The window is the last 30 days up to now, 30 × 86,400 = 2,592,000 seconds, a product
        // that fits in int.
        requestRecords(token, connectKey, now - SCHEDULE_DAYS * DAY_IN_SECOND, now, listener, record ->
                entry.onRecordAvailable((int) record.getStart_time(), (int) record.getEnd_time(), parseType(record.getType()), token.getChannel(), 0, false));
    }

    public void signUrl(boolean multiChannel, StsChannelInfo token, String content, int expireSeconds, JAResultListener<Integer, CloudSignResult> listener) {
        // The result code is always 0, and the second value is null for single-channel devices.
        String signed = sign(token, getObjectUrl(token, content), expireSeconds);
        // 多路设备的链接带上通道, 播放器按通道拼接
        listener.onResultBack(0, new CloudSignResult(signed, multiChannel ? signed + "&channel=" + token.getChannel() : null), null);
    }

    public String getThumbnail(StsChannelInfo token, String picKey) {
        // Thumbnail links are signed to expire 300 seconds from now.
        return sign(token, getObjectUrl(token, picKey), 300);
    }

    private interface RecordConsumer {
        void accept(CloudRecordInfoList.Record record);
    }

    private void requestRecords(StsChannelInfo token, String connectKey, long from, long to, CommandResultListener listener, RecordConsumer consumer) {
        EseeCloudApi.getCloudRecordList(UserCache.getInstance().getAccessToken(), connectKey, token.getChannel(), from, to,
                new IHttpObserver<CloudRecordInfoList>() {
                    @Override
                    public void onHttpSuccess(String taskId, CloudRecordInfoList result) {
                        // A null result or list counts as success with no records.
                        if (result != null && result.getList() != null) {
                            for (CloudRecordInfoList.Record record : result.getList()) {
                                consumer.accept(record);
                            }
                        }
                        // Completion is reported only after every record has been handed to the
                        // entry.
                        listener.onCommandResult(connectKey, 0, token.getChannel());
                    }

                    @Override
                    public void onHttpError(String taskId, int code, HttpError error) {
                        // An error code of 0 is turned into -1 so it cannot be read as success.
                        listener.onCommandResult(connectKey, code == 0 ? -1 : code, token.getChannel());
                    }
                });
    }

    /**
     * A missing or non-numeric type defaults to 1: "3" gives 3 and "x" gives 1.
     */
    private static int parseType(String type) {
        try {
            return TextUtils.isEmpty(type) ? 1 : Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Returns the GMT midnight of a yyyyMMdd date as epoch seconds. Input that cannot be parsed
     * falls back to today's GMT midnight, found by truncating the current second down to a
     * multiple of 86,400.
     */
    private static int parseDay(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return (int) (format.parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return (int) (System.currentTimeMillis() / 1000 / DAY_IN_SECOND * DAY_IN_SECOND);
        }
    }
}

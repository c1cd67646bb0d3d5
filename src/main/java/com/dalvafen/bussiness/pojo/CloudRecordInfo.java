/*
 * A recording segment kept in cloud storage, extending the base record with a bucket, a token
 * prefix and a relative playlist path. A bound CloudOperator turns these into a signed playback
 * URL and a thumbnail. bindOperator must run first, since getUrl and thumbnail loading send
 * nothing without an operator. The signed URL is cached with its signing time and reused for five
 * minutes, and a fetched thumbnail is kept for later calls. Start and end times come from local
 * time strings when present, otherwise from the base interval.
 */
package com.dalvafen.bussiness.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.bus.BusCallback;
import com.dalvafen.bussiness.bus.BusCallback1;
import com.dalvafen.bussiness.device.cloud.CloudEventProperty;
import com.dalvafen.bussiness.device.cloud.CloudOperator;
import com.bravora.commonutils.utils.Interval;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 功能说明:
 * 1. 云录像信息体
 */
public class CloudRecordInfo extends RecordInfo implements CloudEventProperty {
    /**
     * 60 * 5 = 300 seconds; getUrl compares it in milliseconds (300000).
     */
    public static final int SIGNED_EXPIRED_TIME_IN_SEC = 60 * 5;    // 签名有效期：5分钟

    private final SimpleDateFormat mDateFormat;

    private String mSignedContent;      // 签名路径
    private long mSignedTime;           // 签名时间 用来判断签名是否过期

    /**
     * Set before a request and cleared in its callback, so overlapping calls don't start a second
     * request.
     */
    private boolean mIsSigning;         // 为避免重复请求签名地址 所以增加正在请求标记
    private boolean mIsGettingThumb;

    @Expose
    private int mCloudType;

    @Expose
    private String mM3U8Path;           // 云录像记录的 相对视频路径
    @Expose
    private String mBucket;
    @Expose
    private String mDate;
    @Expose
    private String mTokenPrefix;        // 视频路径前缀

    private CloudOperator mCloudOperator;
    /**
     * Only the latest getUrl callback is kept, so a call made while signing is pending receives
     * that pending result.
     */
    private BusCallback1 mBusCallback1;
    private String mThumbnail;          // 本地缓存的截图

    public CloudRecordInfo(String m3u8Path, Interval interval, int seq, int cloudType) {
        super(interval, seq);
        mM3U8Path = m3u8Path;
        mCloudType = cloudType;
        mDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    }

    public void bindOperator(CloudOperator cloudOperator) {
        mCloudOperator = cloudOperator;
    }

    /**
     * Answers at once with code 0 when a thumbnail is cached; otherwise loadSignThumb fetches it
     * and the callback is answered later.
     */
    @Override
    public void getThumbnailSync(BusCallback1 busCallback) {
        if(TextUtils.isEmpty(mThumbnail)) {
            loadSignThumb(busCallback);
        } else if(busCallback != null) {
            busCallback.onDataAvailable(0, mThumbnail, null, null);
        }
    }

    @Override
    public void getUrl(BusCallback1 busCallback1) {
        mBusCallback1 = busCallback1;
        if(mSignedContent != null) {
            // A signed URL younger than five minutes is returned straight away; an older one is
            // dropped so a new one is requested below.
            if((System.currentTimeMillis() - mSignedTime) < (SIGNED_EXPIRED_TIME_IN_SEC * 1000L)) {
                if(mBusCallback1 != null) {
                    mBusCallback1.onDataAvailable(0, mSignedContent, null, null);
                }
                return;
            } else {
                mSignedContent = null;
            }
        }

        // Nothing is sent without an operator or while a request is pending; in the pending case
        // the stored callback still gets that result.
        if(mCloudOperator != null && !mIsSigning) {
            mIsSigning = true;
            JALog.i("TAG_CLOUD_EVENT","getUrl start signContent");
            mCloudOperator.signContent(mCloudType, mTokenPrefix, mBucket, mM3U8Path, new BusCallback1(){
                @Override
                public void onDataAvailable(int code, String path, String extra, IOException e) {
                    // The window counts from when the answer arrives, and the result is cached
                    // even if it is null or carries an error.
                    mSignedTime = System.currentTimeMillis();
                    mSignedContent = path;
                    mIsSigning = false;

                    JALog.i("TAG_CLOUD_EVENT","signContent callback: "+mSignedContent);

                    if(mBusCallback1 != null) {
                        mBusCallback1.onDataAvailable(code, path, extra, e);
                    }
                }
            });
        }else{
            JALog.e("TAG_CLOUD_EVENT", "getUrl: mCloudOperator is null or mIsSigning");
        }
    }

    @Override
    public String getDate() {
        if(mDate == null) {

            // Caches the fifth '/'-separated segment (index 4) of the playlist path; a leading '/'
            // yields an empty first segment that counts as index 0.
            mDate = mM3U8Path.split("/")[4];
        }
        return mDate;
    }

    @Override
    public CloudRecordInfo cloneSelf() {
        // The clone gets path, interval, type, cloud type and time points; bucket, token prefix,
        // operator and thumbnail start unset.
        RecordInfo parentClone = super.cloneSelf();
        List<Integer> timePoints = parentClone.getTimePoints();

        CloudRecordInfo cloneSelf = new CloudRecordInfo(mM3U8Path, getTimeInterval(), parentClone.getType(), mCloudType);
        if(timePoints != null && !timePoints.isEmpty()) {
            for (int i = 0; i < timePoints.size(); i++) {
                cloneSelf.addTimePoint(i, timePoints.get(i));
            }
        }
        return cloneSelf;
    }

    @Override
    public int getStartTime() {
        String startTimeLocal = getLocalStartTime();
        int startTime = -1;
        // Only an all-digit local string is parsed; otherwise, or on a parse failure, the base
        // interval start is used.
        if(!TextUtils.isEmpty(startTimeLocal) && TextUtils.isDigitsOnly(startTimeLocal)) {
            try{
                // 解析结果加上 时区原始偏移量 + 夏令时偏移量
                Date startDate = mDateFormat.parse(startTimeLocal);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                int dstOffset = calendar.get(Calendar.DST_OFFSET);
                // Parsing in the default zone and adding its raw and daylight offsets gives the
                // wall-clock digits read as UTC, in seconds: in a zone 8 hours ahead the parsed
                // instant is 8 hours early, and adding 28800000 ms restores it.
                startTime = (int) ((startDate.getTime() + TimeZone.getDefault().getRawOffset() + dstOffset) / 1000);
                return startTime;
            }catch (ParseException e){
                e.printStackTrace();
            }
        }
        return super.getStartTime();
    }

    @Override
    public int getEndTime() {
        String endTimeLocal = getLocalEndTime();
        int endTime = -1;
        // Any non-empty string is tried here; a parse failure falls back to the base interval end.
        if(!TextUtils.isEmpty(endTimeLocal)) {
            try{
                // 解析结果加上 时区原始偏移量 + 夏令时偏移量
                Date endDate = mDateFormat.parse(endTimeLocal);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                int dstOffset = calendar.get(Calendar.DST_OFFSET);
                endTime = (int) ((endDate.getTime() + TimeZone.getDefault().getRawOffset() + dstOffset) / 1000);
                return endTime;
            }catch (ParseException e){
                e.printStackTrace();
            }
        }
        return super.getEndTime();
    }

    private void loadSignThumb(BusCallback1 callback) {
        // While a fetch is pending, a further call with no cached thumbnail gets no callback.
        if(mThumbnail == null && mCloudOperator != null && !mIsGettingThumb) {
            mIsGettingThumb = true;
            String path = mM3U8Path;
            // Cuts at the first '_' anywhere in the path and restores the extension, then swaps
            // folder and extension: 'x/m3u8/abc_1.m3u8' becomes 'x/m3u8/abc.m3u8', then
            // 'x/pic/abc.jpg'.
            if(path.contains("_")) {
                int end = path.indexOf("_");
                path = path.substring(0, end) + ".m3u8";
            }
            String m3u8Path = path.replace("/m3u8/","/pic/").replace(".m3u8",".jpg");

            mCloudOperator.getThumbnail(mCloudType, mTokenPrefix, mBucket, m3u8Path, new BusCallback() {
                @Override
                public void onDataAvailable(int code, String path, IOException e) {
                    // The returned path is cached even if null, and the callback always gets code
                    // 0.
                    mIsGettingThumb = false;
                    setThumbnail(path);
                    if(callback != null) {
                        callback.onDataAvailable(0, getThumbnail(), null, null);
                    }

                    JALog.d("cloud", ()-> "loadSignThumb: "+path);
                }
            });
        } else {
            if(mThumbnail != null && callback != null) {
                callback.onDataAvailable(0, getThumbnail(), null, null);
            }
        }
    }

    @Override
    public String getBucket() {
        return mBucket;
    }

    @Override
    public int getCloudType() {
        return mCloudType;
    }

    @Override
    public String getPath() {
        return mM3U8Path;
    }

    @Override
    public String getThumbnail() {
        return mThumbnail;
    }

    @Override
    public String getTokenPrefix() {
        return mTokenPrefix;
    }

    public void setBucket(String bucket) {
        mBucket = bucket;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    public void setTokenPrefix(String tokenPrefix) {
        mTokenPrefix = tokenPrefix;
    }
}

/*
 * Provides cloud-stored recordings for one camera channel. It gets STS channel tokens from the
 * cloud API, picks a per-provider adapter by each token's type, and uses that adapter to load the
 * record schedule, list a day's records, sign playback URLs and build thumbnail links. Token
 * fetches are shared: mCacheTokens, mTokenCacheTimestamp and mIsGettingToken hold one cached
 * result and one in-flight request, and callers that arrive during a fetch are queued in
 * mPendingTokenCallbacks and answered together. A search starts with newSession(), whose
 * EventSearchSession walks the tokens one after another, filters and collects CloudRecordInfo
 * items, and for past days reads or writes a per-day JSON file cache. Each session ends by closing
 * itself, clearing the outer session and reporting 1 when nothing was found or 0 otherwise.
 */
package com.bravora.modulemain.cloud;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.nordatra.base.encryption.MD5Utils;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.bus.BusCallback;
import com.dalvafen.bussiness.bus.BusCallback1;
import com.dalvafen.bussiness.device.cloud.CloudOperator;
import com.dalvafen.bussiness.device.dispatcher.RecordEventDispatchEntry;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.device.event.SearchSession;
import com.dalvafen.bussiness.device.event.SearchSessionCallback;
import com.dalvafen.bussiness.device.event.base.BaseSearchSession;
import com.dalvafen.bussiness.device.event.base.CommonEvent;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.bussiness.pojo.CloudRecordInfo;
import com.dalvafen.bussiness.pojo.RecordInfo;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.StsChannelInfo;
import com.dalvafen.http.pojo.cloud.StsTokenInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.LocalCacheManager;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.cache.impl.StringCache;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.Interval;
import com.bravora.modulemain.adapter.cloud.AWSCloudAdapter;
import com.bravora.modulemain.adapter.cloud.AliYunCloudAdapter;
import com.bravora.modulemain.adapter.cloud.CloudServiceAdapter;
import com.bravora.modulemain.adapter.cloud.HuaweiYunCloudAdapter;
import com.bravora.modulemain.pojo.CloudSignResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Token state is kept per instance, while the adapters and the today-midnight value are static and
 * shared by every instance.
 */
public class JACloudEvent extends CommonEvent implements CloudOperator {

    private static final String TAG = "JACloudProc";
    private static final String TAG_CLOUD_EVENT = "TAG_CLOUD_EVENT";
    /**
     * GMT midnight of the day the first instance was built, in seconds; searches compare against
     * it to tell past days from today.
     */
    private static int sTodayZeroTimeInSec;
    /**
     * Formats a search day as yyyyMMdd in GMT; the result names the cache file and is passed to
     * the adapters as the day to list.
     */
    private static SimpleDateFormat sSdfUTCFormat;
    /**
     * Adapters keyed by cloud type, created on first use and reused by all instances.
     */
    private static SparseArray<CloudServiceAdapter> sAdapterArray;
    /**
     * Channel tokens from the last successful parse; null when none were fetched yet or the server
     * returned none. Only getStsToken assigns it.
     */
    private List<StsChannelInfo> mCacheTokens;
    /**
     * Wall-clock milliseconds of the last successful parse, used by isTokenExpired to throttle
     * refetches.
     */
    private long mTokenCacheTimestamp;
    //云视频列表缓存文件名
    private final String CLOUD_VIDEO_LIST = "cloud_video_list";
    /**
     * True while a token request is in flight; set in getStsToken and cleared only by
     * takePendingTokenCallbacks.
     */
    private boolean mIsGettingToken = false;
    /**
     * Callbacks from requests made while a token fetch was running. They are answered when that
     * fetch ends.
     */
    private final List<JAResultListener<Integer, List<StsChannelInfo>>> mPendingTokenCallbacks = new ArrayList<>();

    /**
     * 云事件构造函数
     *
     * @param isRetrieveM3U8List 是否检索m3u8列表
     */
    public JACloudEvent(boolean isRetrieveM3U8List) {
        // Must run before any search, since searchRecord formats dates with sSdfUTCFormat, which
        // is created here.
        initTodayTime();
        mRetrieveM3u8List = isRetrieveM3U8List;
    }


    /**
     * 创建一个搜索会话
     *
     * @return 搜索记录会话实例
     */
    @Override
    public SearchSession newSession() {
        // Resets the inherited record map before the new session starts filling records.
        initRecordMap();
        // The session sets the outer mSession back to null when it closes, so each later search
        // needs a fresh newSession().
        mSession = new EventSearchSession(this);
        return mSession;
    }


    /**
     * 根据日期查询返回录像列表；
     * 若当日列表的第一条记录属于其他日期：只有一天数据时直接去掉该记录，
     * 否则将其移到所属日期的列表末尾（所属日期无数据时直接去掉）
     *
     * @param date 指定日期
     * @return 录像列表
     */
    @Override
    public List<EventProperty> getRecordList(String... date) {
        // With no date, the base behaviour applies unchanged.
        if (date.length == 0) return super.getRecordList(date);
        Map<String, List<EventProperty>> mRecordMap = getRecordMap();
        //保护
        if (mRecordMap == null || mRecordMap.isEmpty()) return super.getRecordList(date);
        List<EventProperty> eventList = mRecordMap.get(date[0]);
        if (eventList == null || eventList.isEmpty()) return super.getRecordList(date);
        EventProperty event = eventList.get(0);
        // The first record's start time is converted to the same key format, which decides the day
        // it really belongs to.
        String mapKey = DateUtil.longToYMdDate(event.getStartTime());
        // Example: asking for day D whose list starts with a record that began late on day D-1
        // gives mapKey D-1, so one of the branches below moves or drops that record.
        if (!mapKey.equals(date[0])) {
            // 第一条记录不属于当日
            if (mRecordMap.size() == 1) {
                // Only a copy without the first record is returned; the list stored in the map
                // keeps it.
                eventList = new ArrayList<>(eventList.subList(1, eventList.size()));
                JALog.i(TAG, "[getRecordList]: " + date[0] + ", first record is " + mapKey + ", remove");
            } else {
                // 对比所属日期的数据的尾部是否正好是第一条记录。
                List<EventProperty> preRecordList = mRecordMap.get(mapKey);
                // 所属日期找不到对应数据，直接去掉第一条记录
                if (preRecordList == null || preRecordList.isEmpty()) {
                    eventList = new ArrayList<>(eventList.subList(1, eventList.size()));
                    JALog.i(TAG, "[getRecordList]: " + date[0] + ", first record is " + mapKey + ", remove2");
                } else if (eventList.remove(event)) {
                    // If the earlier day already ends with a record of the same start time, the
                    // record is only removed from this day, so it is not listed twice.
                    if (preRecordList.get(preRecordList.size() - 1).getStartTime() != event.getStartTime()) {
                        // 所属日期的列表中还没有该记录
                        preRecordList.add(event);
                        JALog.i(TAG, "[getRecordList]: " + date[0] + ", first record is " + mapKey + ", fix and merge");
                    }
                }
            }
        }
        // Returns a copy, so changes by the caller don't reach the stored list.
        return new ArrayList<>(eventList);
    }

    /**
     * 获取时间排程表
     *
     * @param callback 搜索回调
     */
    @Override
    public void loadRecordSchedule(SearchSessionCallback callback) {
        // The schedule is loaded once per instance; later calls report success at once without a
        // request.
        if (mIsRecordScheduleLoaded) {
            if (callback != null) {
                callback.onSearchResult(mCamera, 0);
            }
            return;
        }
        // The ten-argument form ignores its data. The six-argument form turns each non-final reply
        // into a RecordInfo of type 0x00 in the inherited mRecordScheduleList.
        final RecordEventDispatchEntry entry = new RecordEventDispatchEntry() {
            @Override
            public boolean onRecordAvailable(int startTimeInSec, int endTimeInSec, String localStartTime, String localEndTime, int recType, String fileName, int cloudType, String prefix, String bucket, boolean isLastReply) {
                return false;
            }

            @Override
            public boolean onRecordAvailable(int startTimeInSec, int endTimeInSec, int recType, int channel, int requestCode, boolean isLastReply) {
                if (isLastReply) return false;
                if (mRecordScheduleList == null) {
                    mRecordScheduleList = new ArrayList<>();
                }
                Interval timeInterval = new Interval(startTimeInSec, endTimeInSec);
                RecordInfo recordInfo = new RecordInfo(timeInterval, 0x00);
                mRecordScheduleList.add(recordInfo);
                return false;
            }
        };
        // Expired tokens trigger a fetch first. A null token list ends the load with code 2 and
        // leaves mIsRecordScheduleLoaded false, so a later call retries.
        if (isTokenExpired()) {
            JALog.i(TAG_CLOUD_EVENT, "loadRecordSchedule --> getStsToken");
            getStsToken(new JAResultListener<Integer, List<StsChannelInfo>>() {
                @Override
                public void onResultBack(Integer commandId, List<StsChannelInfo> stsChannelInfoList, IOException exception) {
                    if (stsChannelInfoList != null) {
                        JALog.i(TAG_CLOUD_EVENT, "loadRecordSchedule --> requestRecordScheduleViaTokens: " + stsChannelInfoList.size());
                        requestRecordScheduleViaTokens(stsChannelInfoList, 0, entry, callback);
                    } else {
                        JALog.d(TAG_CLOUD_EVENT, () -> "getStsToken 2 loadRecordSchedule: token is null");
                        if (callback != null) {
                            callback.onSearchResult(mCamera, 2);
                        }
                    }
                }
            });
        } else {
            JALog.i(TAG_CLOUD_EVENT, "loadRecordSchedule --> requestRecordScheduleViaTokens");
            // The cached path also moves to the cache thread, so on both paths the adapter request
            // and the callback run off the caller's thread.
            ThreadUtils.runOnCacheThread(new Runnable() {
                @Override
                public void run() {
                    requestRecordScheduleViaTokens(mCacheTokens, 0, entry, callback);
                }
            });
        }
    }

    /**
     * Queries the schedule through one token at a time: each adapter's completion starts the next
     * index. Only the completion for the last index marks the schedule loaded and reports 0,
     * whatever result code the adapters gave. Index 0 is read first, so the list must not be
     * empty; getStsToken never stores an empty list.
     */
    private void requestRecordScheduleViaTokens(final List<StsChannelInfo> stsTokenList, final int searchOrderIndex, final RecordEventDispatchEntry entry, final SearchSessionCallback callback) {
        StsChannelInfo infor = stsTokenList.get(searchOrderIndex);
        getCloudAdapter(infor.getType())
                .getSchedule(infor, mCamera.getConnectKey(), entry, new CommandResultListener() {
                    @Override
                    public void onCommandResult(String connectKey, int code, int requestCode) {
                        if (searchOrderIndex == stsTokenList.size() - 1) {
                            mIsRecordScheduleLoaded = true;
                            if (callback != null) {
                                callback.onSearchResult(mCamera, 0);
                            }
                        } else {
                            requestRecordScheduleViaTokens(stsTokenList, searchOrderIndex + 1, entry, callback);
                        }
                    }
                });
    }

    /**
     * 云视频视频签名后播放
     *
     * @param cloudType     云类型
     * @param tokenPrefix   文件前缀
     * @param content       等待签名文件的key
     * @param busCallback   处理结果的回调实例
     */
    @Override
    public void signContent(final int cloudType, final String tokenPrefix, final String bucket, final String content, final BusCallback1 busCallback) {
        // Looks for the token that issued the file and signs the key with that token's adapter.
        JAResultListener<Integer, List<StsChannelInfo>> resultListener = new JAResultListener<Integer, List<StsChannelInfo>>() {
            @Override
            public void onResultBack(Integer commandId, List<StsChannelInfo> stsChannelInfoList, IOException exception) {
                if (stsChannelInfoList == null) {
                    JALog.d(TAG_CLOUD_EVENT, () -> "getStsToken 2 signContent: token is null 1");
                } else {
                    signViaNextToken(bucket, stsChannelInfoList);
                }
            }

            private void signViaNextToken(String bucket, final List<StsChannelInfo> stsChannelInfoList) {
                for (StsChannelInfo infor : stsChannelInfoList) {
                    // A token matches only when prefix, cloud type and bucket (ignoring case) all
                    // agree. A null bucket matches nothing, and with no match busCallback is not
                    // called.
                    if (TextUtils.equals(tokenPrefix, infor.getPrefix()) && cloudType == infor.getType() && bucket != null && bucket.equalsIgnoreCase(infor.getBucket())) {
                        // The first argument is true for a device with more than one channel; 300
                        // is passed to the adapter unchanged.
                        getCloudAdapter(cloudType).signUrl(mCamera.getParentDevice().getChannelCount() > 1  // 多路设备
                                , infor, content, 300, new JAResultListener<Integer, CloudSignResult>() {
                                    @Override
                                    public void onResultBack(Integer state, CloudSignResult signResult, IOException e) {
                                        // Forwards both the signed URL and the spliced result from
                                        // the adapter, together with its state and exception.
                                        busCallback.onDataAvailable(state, signResult.getSignedResult(), signResult.getSplicingResult(), e);
                                    }
                                });

                        // Stops at the first matching token.
                        break;
                    }
                }
            }
        };
        // Expired tokens go through getStsToken. If a fetch is already running, resultListener is
        // answered when that fetch ends.
        if (isTokenExpired()) {
            JALog.i(TAG_CLOUD_EVENT, "signContent --> getStsToken");
            getStsToken(resultListener);
        } else {
            // Valid tokens are delivered on the cache thread, as on the fetch path.
            ThreadUtils.runOnCacheThread(new Runnable() {
                @Override
                public void run() {
                    resultListener.onResultBack(0, mCacheTokens, null);
                }
            });
        }
    }

    @Override
    public void getThumbnail(int cloudType, String tokenPrefix, String bucket, final String picKey, final BusCallback callback) {
        // When tokens are expired, a fetch starts with no listener and the caller gets a null link
        // at once; a later call can use the refreshed tokens.
        if (isTokenExpired()) {
            JALog.i(TAG_CLOUD_EVENT, "getThumbnail --> getStsToken");
            getStsToken(null);
            callback.onDataAvailable(0, null, null);
        } else {
            // Uses the cached tokens directly. The adapter returns the signed image link as a
            // value, and if no token matches, callback is not called.
            for (StsChannelInfo infor : mCacheTokens) {
                if (TextUtils.equals(tokenPrefix, infor.getPrefix()) && cloudType == infor.getType() && bucket != null && bucket.equalsIgnoreCase(infor.getBucket())) {
                    //获取到签名完成的图片链接，返回给应用
                    callback.onDataAvailable(0, getCloudAdapter(cloudType).getThumbnail(infor, picKey), null);
                    break;
                }
            }
        }
    }

    /**
     * Tokens count as expired when none are cached, or when any cached token has passed its
     * expiration (seconds) and the last fetch was more than 5 minutes ago. An empty list is never
     * cached (getStsToken keeps it as none).
     */
    private boolean isTokenExpired() {
        boolean expired = true;
        if (mCacheTokens != null) {
            expired = false;
            for (StsChannelInfo stsToken : mCacheTokens) {
                // Expiration is in seconds, so it is scaled to milliseconds. Example: a token
                // expiring at second 1000 is past once the clock exceeds 1000000 ms, but it is
                // still treated as valid until the last fetch is more than 300000 ms old.
                if (stsToken.getExpiration() * 1000L < System.currentTimeMillis()) {
                    //token 获取后5分钟内不重复获取
                    expired = System.currentTimeMillis() - mTokenCacheTimestamp > 5 * 60 * 1000;
                    break;
                }
            }
        }
        return expired;
    }


    /**
     * Returns the parent device's extra data as DeviceInfo. Any exception, such as a null along
     * the chain or an extra of another type, yields an empty DeviceInfo instead.
     */
    public DeviceInfo getInfo() {
        DeviceInfo result;
        try {
            result = (DeviceInfo) mCamera.getParentDevice().getProperty().getExtra();
        } catch (Exception e) {
            result = new DeviceInfo();
        }
        return result;
    }

    /**
     * True only when the share id parses as a non-zero long; a missing or non-numeric id gives
     * false.
     */
    public boolean isFromShare() {
        boolean result = false;
        try {
            result = Long.parseLong(getInfo().getShare_id()) != 0L;
        }catch (Exception e){}
        return result;
    }

    /**
     * Parses the share id as an int, giving 0 when it is missing, not numeric, or beyond int
     * range.
     */
    private int getShareId() {
        int result;
        try {
             result = Integer.parseInt(getInfo().getShare_id());
        }catch (Exception e){
            result = 0;
        }

        return result;
    }


    /**
     * 获取云服务Token
     *
     * @param callback Token处理结果回调
     */
    private void getStsToken(JAResultListener<Integer, List<StsChannelInfo>> callback) {
        // The in-flight check and the queueing share one lock with takePendingTokenCallbacks, so a
        // callback queued here is drained by the fetch that is running. A null callback is dropped
        // rather than queued.
        synchronized (mPendingTokenCallbacks) {
            if (mIsGettingToken) {
                JALog.i(TAG_CLOUD_EVENT, "getStsToken: is getting token");
                if (callback != null) {
                    mPendingTokenCallbacks.add(callback);
                }
                return;
            }
        }
        // Without a camera the call returns, and no callback is answered.
        if (mCamera == null) return;
        final String connectKey = mCamera.getConnectKey();
        // An empty connect key answers -2 with no tokens and leaves the in-flight flag untouched.
        if (TextUtils.isEmpty(connectKey)) {
            if (callback != null) {
                callback.onResultBack(-2, null, null);
            }
            return;
        }
        // From here until takePendingTokenCallbacks runs, other calls are queued instead of
        // starting a second request.
        mIsGettingToken = true;
        // The channel number is sent in brackets; for example, channel 2 becomes "[2]".
        String channelTag = "[" + mCamera.getChannel() + "]";
        JALog.i(TAG_CLOUD_EVENT, "start getStsToken: " + connectKey);
        // Shared devices send their share id; other devices send 0.
        EseeCloudApi.getStsToken(UserCache.getInstance().getAccessToken(), connectKey, channelTag, isFromShare()? getShareId():0, new IHttpObserver<StsTokenInfo>() {
            @Override
            public void onHttpSuccess(String taskId, StsTokenInfo response) {
                JALog.i(TAG_CLOUD_EVENT, "getStsToken success: " + connectKey);
                ThreadUtils.runOnCacheThread(() -> {
                    // Pending callbacks are taken first, which also clears the in-flight flag, so
                    // calls made after this point start a new fetch.
                    List<JAResultListener<Integer, List<StsChannelInfo>>> pending = takePendingTokenCallbacks();
                    try {
                        //只取第一组通道信息
                        List<StsChannelInfo> channelList = response.getList().get(0).getChannel();
                        if (channelList != null) {
                            JALog.i(TAG_CLOUD_EVENT, "getStsToken: size=" + channelList.size());
                        }
                        // An empty channel list holds no token, so it is kept as none, like a missing one.
                        mCacheTokens = channelList == null || channelList.isEmpty() ? null : channelList;
                        //更新token获取的时间戳
                        mTokenCacheTimestamp = System.currentTimeMillis();

                    } catch (Exception e) {
                        JALog.e(TAG_CLOUD_EVENT, e);
                    }
                    // Every listener gets code 1 and whatever mCacheTokens now holds, so after a
                    // failed parse they receive the previous tokens or null.
                    if (callback != null) {
                        callback.onResultBack(1, mCacheTokens, null);
                    }
                    for (JAResultListener<Integer, List<StsChannelInfo>> listener : pending) {
                        listener.onResultBack(1, mCacheTokens, null);
                    }
                });
            }

            @Override
            public void onHttpError(String taskId, int status, HttpError error) {
                JALog.e(TAG_CLOUD_EVENT, connectKey + "---getStsToken error: " + error);
                // On HTTP failure the cache is untouched. Queued and direct callers get code 1
                // with the previous tokens, which may be null, and each caller treats null as a
                // failure.
                ThreadUtils.runOnCacheThread(() -> {
                    List<JAResultListener<Integer, List<StsChannelInfo>>> pending = takePendingTokenCallbacks();
                    if (callback != null) {
                        callback.onResultBack(1, mCacheTokens, null);
                    }
                    for (JAResultListener<Integer, List<StsChannelInfo>> listener : pending) {
                        listener.onResultBack(1, mCacheTokens, null);
                    }
                });
            }
        });
    }

    /**
     * Clears the in-flight flag, copies the queued callbacks and empties the queue in one locked
     * step, so a callback added by getStsToken is either in this copy or waits for the next fetch.
     */
    private List<JAResultListener<Integer, List<StsChannelInfo>>> takePendingTokenCallbacks() {
        synchronized (mPendingTokenCallbacks) {
            mIsGettingToken = false;
            List<JAResultListener<Integer, List<StsChannelInfo>>> pending = new ArrayList<>(mPendingTokenCallbacks);
            mPendingTokenCallbacks.clear();
            return pending;
        }
    }

    /**
     * 获取零点时间
     */
    private static void initTodayTime() {
        // Runs only while the value is still 0, so it is computed once per process and not moved
        // forward when the day changes.
        if (sTodayZeroTimeInSec == 0) {
            // Calendar.getInstance() starts in the device zone. Switching to GMT before setting
            // the fields gives midnight of the current GMT day. Milliseconds are left as they are
            // and dropped by the division by 1000.
            Calendar todayZero = Calendar.getInstance();
            todayZero.setTimeZone(TimeZone.getTimeZone("GMT"));
            todayZero.set(Calendar.HOUR_OF_DAY, 0);
            todayZero.set(Calendar.MINUTE, 0);
            todayZero.set(Calendar.SECOND, 0);
            sTodayZeroTimeInSec = (int) (todayZero.getTimeInMillis() / 1000);
            sSdfUTCFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            sSdfUTCFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
    }


    /**
     * Returns the shared adapter for a cloud type: 0 gives AliYun, 2 Huawei, and 1 or 3 AWS. Any
     * other type maps to null, which is stored as well, so callers get null for it.
     */
    private CloudServiceAdapter getCloudAdapter(int cloudType) {
        JALog.d(TAG, () -> "getCloudAdapter: " + cloudType);
        if (sAdapterArray == null) {
            sAdapterArray = new SparseArray<>();
        }
        CloudServiceAdapter adapter = sAdapterArray.get(cloudType);
        if (adapter == null) {
            if (cloudType == 0) {
                adapter = new AliYunCloudAdapter();
            } else if (cloudType == 2) {
                adapter = new HuaweiYunCloudAdapter();
            } else if (cloudType == 1 || cloudType == 3) {
                adapter = new AWSCloudAdapter();
            }
            sAdapterArray.put(cloudType, adapter);
        }
        return adapter;
    }

    /**
     * 根据从服务器返回的录像内部类型判断该段录像是否是连续录像
     *
     * @param type 从服务器返回的内部类型
     * @return <pre>
     *   <li><strong>true:</strong> 该段录像是连续录像</li>
     *   <li><strong>false:</strong> 该段录像不是连续录像</li>
     * </pre>
     */
    private boolean isContinuousType(int type) {
        // Bit 0 marks continuous recording; for example, 5 (binary 101) is continuous.
        return ((type & 0x00000001) == 0x00000001);
    }

    /**
     * 根据从服务器返回的录像内部类型判断该段录像是否是人形录像
     *
     * @param type 从服务器返回的内部类型
     * @return <pre>
     *   <li><strong>true:</strong> 该段录像是人形录像</li>
     *   <li><strong>false:</strong> 该段录像不是人形录像</li>
     * </pre>
     */
    private boolean isHumanoidType(int type) {
        // Bit 2 or bit 3 marks humanoid recording: 8 (binary 1000) and 6 (binary 110) return true,
        // while 3 (binary 11) returns false.
        return ((type >> 2 & 0x00000001) == 0x00000001) || (type >> 3 & 0x00000001) == 0x00000001;
    }

    /**
     * 根据从服务器返回的录像内部类型判断该段录像是否是移动录像
     *
     * @param type 从服务器返回的内部类型
     * @return <pre>
     *   <li><strong>true:</strong> 该段录像是移动录像</li>
     *   <li><strong>false:</strong> 该段录像不是移动录像</li>
     * </pre>
     */
    private boolean isMotionType(int type) {
        // Bit 1 marks motion recording; for example, 6 (binary 110) is motion and also humanoid.
        return ((type >> 1 & 0x00000001) == 0x00000001);
    }

    /**
     * Searches one day of cloud records, with searchRecord as its entry point. It is also the
     * RecordEventDispatchEntry that the adapters feed with each record and with the final reply.
     */
    public class EventSearchSession extends BaseSearchSession implements RecordEventDispatchEntry {
        /**
         * 默认云服务有效期为零
         */
        private int cloudDay = 0;
        /**
         * Start of the searched day in seconds, set by from(). It picks the date string and
         * decides whether the day is before today.
         */
        private int searchDayTimeInSec;

        private EventSearchSession(CommonEvent event) {
            super(event);
        }

        @Override
        public SearchSession from(int startTimeInSec) {
            super.from(startTimeInSec);
            searchDayTimeInSec = startTimeInSec;
            return this;
        }

        /**
         * The end is ignored; a search always covers the whole day picked by from().
         */
        @Override
        public SearchSession to(int endTimeInSec) {
            return this;
        }

        @Override
        protected boolean isValidRecord(int startTimeInSec, int endTimeInSec) {
            // Accepts only segments with positive length under one hour: 100 to 3699 passes, while
            // 100 to 3700 (3600 seconds) and 100 to 100 fail.
            return startTimeInSec < endTimeInSec && endTimeInSec - startTimeInSec < 3600;
        }

        @Override
        protected int searchRecord(final int startTime, final int endTime, final int requestCode, final CommandResultListener listener) {
            // The day is formatted in GMT, matching sTodayZeroTimeInSec, so the same instant
            // always maps to the same date string and cache file.
            final String date = sSdfUTCFormat.format(searchDayTimeInSec * 1000L);
            JALog.i(TAG_CLOUD_EVENT, "searchRecord: " + date);
            //今天之前的日期优先读取缓存
            if (searchDayTimeInSec < sTodayZeroTimeInSec && getRecordListFromCache(date)) {
                return 0;
            }
            // Calls the session's own getRecordList(String), not the outer
            // getRecordList(String...).
            getRecordList(date);
            return 0;
        }


        private boolean getRecordListFromCache(String date) {
            //过了云服务期就停止，不走缓存
            if (isInCloudDay(searchDayTimeInSec, cloudDay)) {
                // The file is keyed by connect key, channel and date under the name
                // cloud_video_list, the same path cacheRecordList writes.
                File cacheFile = LocalCacheManager.getCacheFile("", 10, mCamera.getConnectKey(), mCamera.getChannel() + "", date, CLOUD_VIDEO_LIST);
                if (cacheFile.exists()) {
                    try {
                        //判断是否在特殊缓存列表里面
                        String host = MD5Utils.encode((mCamera.getConnectKey() + mCamera.getChannel() + date).getBytes(StandardCharsets.UTF_8));
                        // For plans of 10 or more days, HabitCache can require a fresh download
                        // for this date. The key is the MD5 of connect key, channel and date,
                        // matching what cacheRecordList records.
                        if (cloudDay >= 10 && HabitCache.shouldReCacheSpecialCloudEvent(host)) {
                            //返回重新缓存
                            return false;
                        }
                        List<CloudRecordInfo> list;
                        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(cacheFile))) {
                            // try-with-resources closes the reader even when reading ends in an
                            // exception.
                            list = JsonUtils.getGson().fromJson(reader,
                                    new TypeToken<List<CloudRecordInfo>>() {
                                    }.getType());
                        }
                        if (list != null && !list.isEmpty()) {
                            for (CloudRecordInfo info : list) {
                                // Items built from JSON are bound to this event, as addRecordSeg
                                // does for records that arrive from the network.
                                info.bindOperator(JACloudEvent.this);
                                int startTimeInSec = info.getStartTime();
                                int endTimeInSec = info.getEndTime();
                                int cycleDay = getCycleDay(info.getTokenPrefix());
                                // Records are filtered again on read, so cached entries that have
                                // since passed their cycle days are dropped.
                                boolean isOutOfDate = isOutOfDate(startTimeInSec, cycleDay);
                                if (isValidRecord(startTimeInSec, endTimeInSec) && !isOutOfDate) {
                                    Interval interval = new Interval(startTimeInSec, endTimeInSec);
                                    markIntervalTime(interval);
                                    mRecordList.add(info);
                                }
                            }
                            //结束搜索会话
                            mIsClosed = true;
                            JACloudEvent.this.mSession = null;
                            putEvent();
                            if (mCallback != null) {
                                int code = mRecordList.isEmpty() ? 1 : 0;
                                mCallback.onSearchResult(mCamera, code);
                            }

                            // An empty or null list falls through to false, so the day is fetched
                            // from the network instead.
                            return true;
                        }
                    } catch (FileNotFoundException e) {
                    } catch (IOException e) {
                    }
                }
            }
            return false;
        }

        private boolean isInCloudDay(int searchDayTimeInSec, int cloudDay) {
            // True when the day count from the searched day to today, as computed by DateUtil, is
            // no more than cloudDay.
            return DateUtil.getDateBetweenToDay(new Date(searchDayTimeInSec * 1000L)) <= cloudDay;
        }

        /**
         * 判断是否超期
         *
         * @param startTimeInSec 录像开始时间
         * @param cloudType      云服务周期天数
         * @return 是否超期
         */
        private boolean isOutOfDate(int startTimeInSec, int cloudType) {
            // Example with cycle 7 in a zone whose raw offset is +8 hours: the cutoff is now minus
            // 604800 seconds, and a record is expired when its start minus 28800 seconds is before
            // that cutoff. A cycle of 0 never expires records.
            if (cloudType > 0) {
                int defaultOffset = TimeZone.getDefault().getRawOffset();
                long currentTimeInSec = System.currentTimeMillis() / 1000 - cloudType * 24 * 60 * 60L;
                return (startTimeInSec - defaultOffset / 1000) < currentTimeInSec;
            }
            return false;
        }

        /**
         * Returns the first run of digits in the prefix; for example, "ab30cd" gives 30. No digits
         * or an empty prefix give 0, and a run too large for int is caught and also gives 0.
         */
        private int getCycleDay(String cloudField) {
            if (TextUtils.isEmpty(cloudField)) {
                return 0;
            }
            try {
                Pattern p = Pattern.compile("\\d+");
                Matcher m = p.matcher(cloudField);
                if (m.find()) {
                    return Integer.parseInt(m.group());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        private void getRecordList(final String date) {
            JALog.i(TAG_CLOUD_EVENT, "getRecordList --> getStsToken");
            // Each search asks getStsToken for tokens instead of reading mCacheTokens, so a
            // network request is made unless a fetch is already running.
            getStsToken(new JAResultListener<Integer, List<StsChannelInfo>>() {
                @Override
                public void onResultBack(Integer commandId, List<StsChannelInfo> stsRecordTokenList, IOException exception) {
                    JALog.d(TAG_CLOUD_EVENT, () -> "getStsToken: closed = " + mIsClosed + ", date = " + date);
                    // A session that closed in the meantime, through the cache path or an earlier
                    // final reply, ignores late results.
                    if (mIsClosed) {
                        return;
                    }
                    if (stsRecordTokenList == null) {
                        JALog.i(TAG_CLOUD_EVENT, "getStsToken 2 getRecordList: token is null");
                        // With no tokens, a final reply ends the session at once and reports 1 if
                        // nothing was collected.
                        onRecordAvailable(0, 0, null, null, 0, null, 0, null, null, true);
                        return;
                    }
                    getRecordViaTokens(stsRecordTokenList, 0, date);
                }
            });
        }

        /**
         * Lists the day through one token at a time: each adapter completion starts the next
         * index, and the last one caches the list and closes the session. The adapters' result
         * codes are not checked.
         */
        private void getRecordViaTokens(final List<StsChannelInfo> stsTokenList, final int index, final String date) {
            JALog.d(TAG_CLOUD_EVENT, () -> "getRecordViaTokens: size = " + stsTokenList.size() + ", index = " + index + ", date = " + date);
            CommandResultListener listener = new CommandResultListener() {
                @Override
                public void onCommandResult(String connectKey, int code, int requestCode) {
                    JALog.d(TAG_CLOUD_EVENT, () -> "getRecordViaTokens: size = " + stsTokenList.size() + ", index = " + index + ", closed = " + mIsClosed);
                    if (mIsClosed) {
                        return;
                    }
                    if (index == stsTokenList.size() - 1) {
                        // Caching runs before the final reply, which sorts the list. The cached
                        // copy is sorted by start time on its own.
                        cacheRecordList(date);
                        onRecordAvailable(0, 0, null, null, 0, null, 0, null, null, true);
                    } else {
                        getRecordViaTokens(stsTokenList, index + 1, date);
                    }
                }
            };
            StsChannelInfo infor = stsTokenList.get(index);
            CloudServiceAdapter adapter = getCloudAdapter(infor.getType());
            // mRetrieveM3u8List, set in the constructor, selects the m3u8 object listing instead
            // of the plain record listing; both report records to this session.
            if (mRetrieveM3u8List) {
                adapter.getM3U8ObjectList(infor, mCamera.getConnectKey(), date, null, null,this, listener);
            } else {
                adapter.getRecords(infor, mCamera.getConnectKey(), date, this, listener);
            }
        }

        /**
         * 缓存搜索的录像列表
         *
         * @param date 查询的日期
         */
        private void cacheRecordList(String date) {
            // Writes only for past days with at least one record and within cloudDay, the same
            // conditions the read path checks, so today's list is never written.
            if (searchDayTimeInSec < sTodayZeroTimeInSec && !mRecordList.isEmpty() && isInCloudDay(searchDayTimeInSec, cloudDay)) {
                // Copies into a typed list for sorting and Gson, leaving the order of mRecordList
                // to the final reply.
                List<CloudRecordInfo> list = new ArrayList<>(mRecordList.size());
                for (EventProperty event : mRecordList) {
                    list.add((CloudRecordInfo) event);
                }
                Collections.sort(list, (o1, o2) -> Integer.compare(o1.getStartTime(), o2.getStartTime()));
                // Only fields annotated @Expose are written.
                String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(list);
                File cacheFile = LocalCacheManager.getCacheFile("", 10, mCamera.getConnectKey(), mCamera.getChannel() + "", date, CLOUD_VIDEO_LIST);
                // The cache manager is built with a maximum duration of 5 days, 432000000 ms.
                LocalCacheManager manager = new LocalCacheManager.Builder()
                        .setMaxDuration(5L * 24 * 60 * 60 * 1000)
                        .setCache(new StringCache()).build();
                manager.put(new StringCache.StringSource(cacheFile, json), cacheFile.getAbsolutePath(), 10);

                //云服务天数不少于10天时，记录该日期已缓存
                if (cloudDay >= 10) {
                    // Uses the same MD5 key as the read path, so getRecordListFromCache can later
                    // ask HabitCache whether to download this date again.
                    String host = MD5Utils.encode((mCamera.getConnectKey() + mCamera.getChannel() + date).getBytes(StandardCharsets.UTF_8));
                    HabitCache.cacheSpecialCloudEvent(host);
                }
            }
        }

        @Override
        public boolean onRecordAvailable(int startTimeInSec, int endTimeInSec, String localStartTime, String localEndTime, int recType, String fileName, int cloudType, String prefix, String bucket, boolean isLastReply) {
            if (mIsClosed) {
                return false;
            }
            // The final reply sorts the records gathered from all tokens by start time, and stamps
            // the finish time only when something was found.
            if (isLastReply) {
                if (!mRecordList.isEmpty()) {
                    JACloudEvent.this.mPreviousSearchFinishTimeInMillis = System.currentTimeMillis();
                    Collections.sort(mRecordList, (o1, o2) -> Integer.compare(o1.getStartTime(), o2.getStartTime()));
                }
                //结束搜索会话
                mIsClosed = true;
                JACloudEvent.this.mSession = null;
                putEvent();
                if (mCallback != null) {
                    int code = mRecordList.isEmpty() ? 1 : 0;
                    mCallback.onSearchResult(mCamera, code);
                }
                return true;
            }
            // Non-final replies are kept only if they are valid and within the prefix's cycle
            // days; rejected ones are only logged.
            int cycleDay = getCycleDay(prefix);
            boolean isOutDate = isOutOfDate(startTimeInSec, cycleDay);
            if (isValidRecord(startTimeInSec, endTimeInSec) && !isOutDate) {
                Interval newRecordInterval = new Interval(startTimeInSec, endTimeInSec);
                addRecordSeg(fileName, newRecordInterval, recType, cloudType, prefix, bucket, localStartTime, localEndTime);
                markIntervalTime(newRecordInterval);
            } else {
                JALog.i(TAG_CLOUD_EVENT, " 录像失效, localStartTime:" + localStartTime + ", outOfDate=" + isOutDate + ", prefix=" + prefix);
            }
            // Returns true for accepted and rejected records alike.
            return true;
        }

        private void addRecordSeg(String fileName, Interval newRecordInterval, int type, int cloudType, String prefix, String bucket, String localStartTime, String localEndTime) {
            int recType = type;
            // Continuous maps to 1 and motion to 2. Motion is checked second, so it wins: type 3
            // becomes 2. Types with neither bit keep their server value.
            if (JACloudEvent.this.isContinuousType(type)) {
                //连续录像类型
                recType = 1;
            }
            if (JACloudEvent.this.isMotionType(type)) {
                //移动录像类型
                recType = 2;
            }
            CloudRecordInfo recordItem = new CloudRecordInfo(fileName, newRecordInterval, recType, cloudType);
            recordItem.bindOperator(JACloudEvent.this);
            recordItem.setTokenPrefix(prefix);
            recordItem.setLocalStartTime(localStartTime);
            recordItem.setLocalEndTime(localEndTime);
            recordItem.setBucket(bucket);
            // This checks the server type. For example, 4 stays 4 and is humanoid, and 5 becomes
            // 1 but is still humanoid.
            recordItem.setHumanoidType(JACloudEvent.this.isHumanoidType(type));
            // Appends without merging or sorting; the final reply sets the order.
            mRecordList.add(recordItem);
            JALog.d(TAG, () -> "addRecordSeg: isNext " + recordItem.getStartTime() + " " + recordItem.getEndTime());
        }

        /**
         * 处理录像时间片段插入逻辑
         *
         * @param fileName          文件名
         * @param newRecordInterval 新录像时间段
         * @param type              录像时间段类型
         * @param cloudType         录像时间段所属的云存储类型
         * @param prefix            Token前缀
         */
        private void handleInsertRepeatRecord(String fileName, Interval newRecordInterval, int type, int cloudType, int prefix) {
            //构造新元素，尝试合并
            CloudRecordInfo recordItem = new CloudRecordInfo(fileName, newRecordInterval, type, cloudType);

            /*
                从后往前遍历已有录像，按与新片段的关系处理:
                1. 相离: 记录插入位置及前后连续的元素
                2. 相含: 同类型(或移动录像)合并, 不同类型则拆分新片段
                3. 相交: 同类型(或移动录像)调整边界后合并, 不同类型则拆分新片段
            */
            CloudRecordInfo recordLeft = null;
            CloudRecordInfo recordRight = null;
            CloudRecordInfo currentItem = null;
            CloudRecordInfo nextItem = null;
            List<Integer> removeArray = null;

            int insertIndex = 0;
            int currIndex = mRecordList.size() - 1;
            //判断当前元素的状态，然后进行插队
            while (currIndex >= 0) {
                currentItem = (CloudRecordInfo) mRecordList.get(currIndex);
                if (newRecordInterval.right <= currentItem.getStartTime()) {
                    //新元素在当前元素之前，查看是否连续
                    if (newRecordInterval.isConsequent(currentItem.getStartTime(), currentItem.getEndTime())) {
                        nextItem = currentItem;
                    }
                } else if (currentItem.getEndTime() <= newRecordInterval.left) {
                    //新元素在当前元素之后
                    if (!newRecordInterval.isConsequent(currentItem.getStartTime(), currentItem.getEndTime())) {
                        currentItem = null;
                    }
                    insertIndex = (insertIndex == 0 ? (currIndex + 1) : insertIndex);
                    break;
                } else if (newRecordInterval.contain(currentItem.getStartTime(), currentItem.getEndTime())) {
                    //被新元素包含
                    //同类型或新元素为移动录像时，当前元素可以被删除
                    if (type == currentItem.getType() || (type >> 1 & 0x01) == 1) {
                        mRecordList.remove(currIndex);
                    } else {
                        //不同类型时记录当前元素，并按当前元素拆分新元素
                        if (removeArray == null) {
                            removeArray = new ArrayList<>();
                        }
                        removeArray.add(currentItem.getStartTime());
                        recordItem.addTimePoint(0, currentItem.getEndTime());
                        recordItem.addTimePoint(0, currentItem.getStartTime());
                    }
                } else {
                    //这里主要分 时间片段包含和相交
                    int relationType = currentItem.getTimeInterval().getContainPosition(newRecordInterval);
                    if (relationType != 0) {
                        //不同类型且新元素不是移动录像时放弃插入
                        if (type != currentItem.getType() && (type >> 1 & 0x01) != 1) {
                            return;
                        }
                        switch (relationType) {
                            case 3:
                                //新元素位于当前元素中间，拆成左右两段
                                insertIndex = currIndex + 1;
                                recordRight = currentItem.cloneSelf();
                                mRecordList.add(insertIndex, recordRight);
                                recordLeft = currentItem;
                                break;
                            case 1:
                                recordRight = currentItem;
                                break;
                            case 2:
                                insertIndex = currIndex + 1;
                                recordLeft = currentItem;
                                break;
                            default:
                                break;
                        }

                    } else if (newRecordInterval.isCross(currentItem.getStartTime(), currentItem.getEndTime())) {
                        boolean isRight = newRecordInterval.left < currentItem.getEndTime() && newRecordInterval.right >= currentItem.getEndTime();
                        if (type != currentItem.getType() && (type >> 1 & 0x01) != 1) {
                            if (removeArray == null) {
                                removeArray = new ArrayList<>();
                            }
                            removeArray.add(isRight ? recordItem.getStartTime() : currentItem.getStartTime());
                            recordItem.addTimePoint(0, currentItem.getEndTime());
                            recordItem.addTimePoint(0, currentItem.getStartTime());
                        } else if (isRight) {
                            insertIndex = currIndex + 1;
                            recordLeft = currentItem;
                        } else {
                            recordRight = currentItem;
                        }
                    }
                }
                currIndex--;
            }
            if (currIndex < 0) {
                //遍历完仍没有位于新元素之前的元素
                currentItem = null;
            }
            List<EventProperty> recordList = recordItem.splitSelf();
            if (recordList != null) {
                //处理需要被删除的元素
                for (int i = 0; i < recordList.size(); i++) {
                    EventProperty recordInterval = recordList.get(i);
                    if (!removeArray.contains(recordInterval.getStartTime())) {
                        mRecordList.add(insertIndex + i, recordInterval);
                    }
                }
                return;
            } else {
                if (recordLeft != null) {
                    recordLeft.resizeRightInterval(newRecordInterval.left);
                }
                if (recordRight != null) {
                    recordRight.resizeLeftInterval(newRecordInterval.right);
                }
            }
            if ((recordLeft != null && recordLeft.addSubSeg(newRecordInterval, type)) ||
                    (recordRight != null && recordRight.addSubSeg(newRecordInterval, type)) ||
                    (currentItem != null && currentItem.addSubSeg(newRecordInterval, type)) ||
                    (nextItem != null && nextItem.addSubSeg(newRecordInterval, type))) {
                if (recordLeft != null) {
                    if (recordRight != null) {
                        if (recordLeft.addSeg(recordRight)) {
                            mRecordList.remove(recordRight);
                        }
                    } else if (nextItem != null) {
                        if (recordLeft.addSeg(nextItem)) {
                            mRecordList.remove(nextItem);
                        }
                    }
                } else if (currentItem != null) {
                    if (recordRight != null) {
                        if (currentItem.addSeg(recordRight)) {
                            mRecordList.remove(recordRight);
                        }
                    } else if (nextItem != null) {
                        if (currentItem.addSeg(nextItem)) {
                            mRecordList.remove(nextItem);
                        }
                    }
                }
            } else {
                //生成新的录像对象
                recordItem = new CloudRecordInfo(fileName, newRecordInterval, type, cloudType);
                mRecordList.add(insertIndex, recordItem);

            }
        }

        /**
         * 云服务返回的有效天数
         *
         * @param day 多少天
         * @return this
         */
        @Override
        public SearchSession cloudDay(int day) {
            // Sets the day window that isInCloudDay uses, and the 10-day threshold for HabitCache
            // on both cache paths.
            cloudDay = day;
            return this;
        }

        @Override
        public boolean onRecordAvailable(int startTimeInSec, int endTimeInSec, int recType, int channel, int requestCode, boolean isLastReply) {
            // This session does not use schedule-style replies.
            return false;
        }

        @Override
        protected void addRecordSeg(Interval timeInterval, String localStartTime, String localEndTime, int type) {
            /*Ignore*/
        }

        @Override
        protected void onSessionCanceled() {
            /*Ignore*/
        }


    }


}

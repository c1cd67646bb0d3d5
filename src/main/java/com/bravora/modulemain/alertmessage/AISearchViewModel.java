/*
 * Drives an AI search screen over alert messages: it keeps a most-recent-first search history,
 * runs searches, and publishes results, loading state and error kinds through LiveData. A search
 * first asks the daily-usage endpoint whether searches remain, and only then calls the abstract
 * search. On success the returned items are edited in place: image URLs become signed storage
 * links, and a date string is filled in from each device's time zone before the list is posted.
 * Successful queries go to the top of the history, which loadHistoryData reads from UserCache and
 * which is written back only in onCleared.
 */
package com.bravora.modulemain.alertmessage;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.nordatra.base.encryption.Base64Utils;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.dalvafen.http.api.extraService.FromSourceType;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeExtraServiceApi;
import com.dalvafen.http.pojo.message.AISearchRemainTimeInfo;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.http.pojo.message.PushAlertMessageListV6;
import com.dalvafen.http.pojo.message.PushAlertSimpleMessageListV6;
import com.dalvafen.modulelist.ModuleList;
import com.dalvafen.modulelist.helper.wrapper.AIServiceHelper;
import com.bravora.commonutils.cache.UserCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AISearchViewModel extends ViewModel {


    /**
     * Holds the query of the latest search that returned items; getSearchText hands out this same
     * object.
     */
    public final MutableLiveData<String> searchTextSuccess;
    private final MutableLiveData<ErrorState> errorMessage;
    private final MutableLiveData<List<AlertSimpleInfo>> messageList;
    /**
     * Failure kinds posted to errorMessage; HTTP errors from either the usage check or the search
     * both map to UNKNOWN.
     */
    public enum ErrorState {
        TIME_LIMIT,
        NETWORK_ERROR,
        NO_RESULT,
        UNKNOWN,
        NONE
    }

    public void setEditMode(boolean b) {
        isEditMode.setValue(b);
    }

    public void setMessageList(List<AlertSimpleInfo> list) {
        messageList.setValue(list);
    }

    /**
     * Caps the history, so adding a sixth distinct query drops the oldest one.
     */
    private static final int MAX_HISTORY_COUNT = 5;
    /**
     * Passed as the lifetime of each signed image URL, 30 × 60 = 1800 seconds.
     */
    private static final int IMAGE_EXPIRED_TIME_IN_SECONDS = 30 * 60; // 链接过期时间为30分钟
    /**
     * One formatter is shared by all items, and handleDeviceTime resets its time zone before each
     * format call, so the two calls must stay paired.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Starts as an empty list rather than null; ordered newest first.
     */
    private final MutableLiveData<List<String>> historyList = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> hasHistory;
    private final MutableLiveData<Boolean> isEditMode;
    private final MutableLiveData<Boolean> isLoading;

    public AISearchViewModel() {
        isEditMode = new MutableLiveData<>(false);
        hasHistory = new MutableLiveData<>(false);
        isLoading = new MutableLiveData<>(false);
        errorMessage = new MutableLiveData<>();
        messageList = new MutableLiveData<>();
        searchTextSuccess = new MutableLiveData<>();
    }

    /**
     * Only a non-empty saved list replaces the current one, so an empty or null cache leaves the
     * empty list and hasHistory false.
     */
    public void loadHistoryData() {
        List<String> savedHistory = UserCache.getInstance().getAISearchHistoryList();
        if (savedHistory != null && !savedHistory.isEmpty()) {
            historyList.setValue(savedHistory);
            hasHistory.setValue(true);
        }
    }

    /**
     * Edits the current list in place, then re-sets it so observers fire. Example: with
     * [a,b,c,d,e] and query "c", removal gives [a,b,d,e] and insertion gives [c,a,b,d,e]. With
     * query "f", the list becomes [f,a,b,c,d,e], which is trimmed to [f,a,b,c,d].
     */
    public void addSearchHistory(String query) {
        if(TextUtils.isEmpty(query)){
            return;
        }

        List<String> currentList = historyList.getValue();
        if (currentList == null) {
            currentList = new ArrayList<>();
        }

        // 去重
        currentList.remove(query);

        // 添加到顶部
        currentList.add(0, query);

        // 限制最大数量
        if (currentList.size() > MAX_HISTORY_COUNT) {
            // subList is only a view backed by the longer list, so it is copied into a list of its
            // own before being stored.
            currentList = new ArrayList<>(currentList.subList(0, MAX_HISTORY_COUNT));
        }

        historyList.setValue(currentList);
        hasHistory.setValue(!currentList.isEmpty());
    }

    /**
     * Removes the first equal entry, if any, and re-sets the same list object so observers are
     * notified and hasHistory follows.
     */
    public void removeHistoryItem(String item) {
        List<String> currentList = historyList.getValue();
        if (currentList != null) {
            currentList.remove(item);
            historyList.setValue(currentList);
            hasHistory.setValue(!currentList.isEmpty());
        }
    }

    /**
     * Only memory is cleared here; the cache is updated when onCleared calls saveHistoryData.
     */
    public void clearAllHistory() {
        historyList.setValue(new ArrayList<>());
        hasHistory.setValue(false);
    }

    /**
     * Saves even an empty list, so a cleared history stays cleared the next time loadHistoryData
     * runs.
     */
    private void saveHistoryData() {
        List<String> currentList = historyList.getValue();
        if (currentList != null) {
            //保存历史记录
            UserCache.getInstance().saveSearchHistoryList(currentList);
        }
    }

    public LiveData<Boolean> getIsEditMode() {
        return isEditMode;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getHasHistory() {
        return hasHistory;
    }

    public LiveData<List<String>> getHistoryList() {
        return historyList;
    }

    public LiveData<List<AlertSimpleInfo>> getMessageList() {
        return messageList;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // History reaches UserCache only at this point, covering every add, remove and clear made
        // while the ViewModel lived.
        saveHistoryData();
    }

    // 获取搜索结果
    public void getSearchResult(String key, int timeStart, int timeEnd) {
        // Every branch below, including both HTTP error paths, sets loading back to false.
        isLoading.setValue(true);
        EseeExtraServiceApi.getIncruserDailyUsage(FromSourceType.AI_PUSH, new IHttpObserver<AISearchRemainTimeInfo>() {
            @Override
            public void onHttpSuccess(String requestId, AISearchRemainTimeInfo userInfo) {
                // Only success == 1 with remain > 0 runs a search. Only success == 0 with remain
                // == 0 reports TIME_LIMIT. Any other combination stops loading and reports
                // UNKNOWN.
                if (userInfo.getSuccess() == 1 && userInfo.getRemain() > 0) {
                    // Searches across the AI Pro device ids and passes the caller's time range and
                    // key through unchanged.
                    EseeDeviceApi.getAbstractSearch(AIServiceHelper.getInstance().getDeviceIdsAIPro(), timeStart, timeEnd, key, new IHttpObserver<PushAlertSimpleMessageListV6>() {
                        @Override
                        public void onHttpSuccess(String s, PushAlertSimpleMessageListV6 pushAlertSimpleMessageListV6) {
                            JALog.i("getAbstractSearch", pushAlertSimpleMessageListV6.toString());
                            // Loading ends before the list is checked, so an empty result shows
                            // NO_RESULT without a spinner.
                            isLoading.setValue(false);
                            if (pushAlertSimpleMessageListV6.getList() != null && !pushAlertSimpleMessageListV6.getList().isEmpty()) {
                                // URLs and dates are filled into the same list objects before
                                // posting, so observers never see raw Base64 image URLs or empty
                                // dates.
                                handleOSSUrl(pushAlertSimpleMessageListV6.getReadToken(), pushAlertSimpleMessageListV6.getList());
                                handleDeviceTime(pushAlertSimpleMessageListV6.getList());
                                messageList.postValue(pushAlertSimpleMessageListV6.getList());
                                // The key is published and added to history only when at least one
                                // item came back.
                                searchTextSuccess.postValue(key); // 搜索成功事件
                                // 添加到搜索历史
                                addSearchHistory(key);
                            } else {
                                errorMessage.postValue(ErrorState.NO_RESULT); // 没有结果
                            }
                        }

                        @Override
                        public void onHttpError(String s, int i, HttpError httpError) {
                            isLoading.setValue(false);
                            errorMessage.postValue(ErrorState.UNKNOWN); // 其他错误
                        }
                    });
                } else if (userInfo.getSuccess() == 0 && userInfo.getRemain() == 0) {
                    isLoading.postValue(false);
                    errorMessage.postValue(ErrorState.TIME_LIMIT); // 剩余搜索次数不足
                } else {
                    isLoading.postValue(false);
                    errorMessage.postValue(ErrorState.UNKNOWN);
                }
            }

            @Override
            public void onHttpError(String s, int i, HttpError httpError) {
                isLoading.setValue(false);
                errorMessage.postValue(ErrorState.UNKNOWN); // 使用次数查询失败
            }
        });
    }

    /**
     * Needs all three read-token fields; if any is empty, every image URL is left as received.
     * Each URL is Base64-decoded and split into bucket, endpoint and object key, then replaced by
     * a signed URL. Items that cannot be decoded, parsed or signed keep their original encoded
     * value.
     */
    private void handleOSSUrl(PushAlertMessageListV6.ReadTokenBean readToken, List<AlertSimpleInfo> alertMessageList) {
        String appReadId = readToken.getAppReadId();
        String appReadSecret = readToken.getAppReadSecret();
        String appReadToken = readToken.getAppReadToken();
        if (!TextUtils.isEmpty(appReadId) && !TextUtils.isEmpty(appReadSecret) && !TextUtils.isEmpty(appReadToken)) {
            for (AlertSimpleInfo alertMessage : alertMessageList) {
                if (alertMessage != null && alertMessage.getImgUrl() != null) {
                    String originUrl = Base64Utils.decodeBase64(alertMessage.getImgUrl());
                    if (originUrl == null) {
                        // An undecodable URL leaves only this item unconverted.
                        continue;
                    }
                    Pattern pattern = Pattern.compile("^https?://([a-zA-Z0-9-]+)\\.([a-zA-Z0-9\\.-]+)/([^?]*)$");
                    Matcher matcher = pattern.matcher(originUrl);
                    if (matcher.find() && matcher.groupCount() == 3) {
                        String bucketName = matcher.group(1);
                        String endpoint = matcher.group(2);
                        String objectKey = matcher.group(3);
                        if (TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(objectKey)) {
                            continue;
                        }
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                                appReadId,
                                appReadSecret,
                                appReadToken
                        );
                        // A client is built for each item because the endpoint comes from that
                        // item's own URL.
                        OSS oss = new OSSClient(ModuleList.getContext(), endpoint, credentialProvider);
                        String cacheUrl;
                        try {
                            // A ClientException leaves cacheUrl null, so the item keeps its old
                            // URL.
                            cacheUrl = oss.presignConstrainedObjectURL(bucketName, objectKey, IMAGE_EXPIRED_TIME_IN_SECONDS);
                        } catch (ClientException e) {
                            e.printStackTrace();
                            cacheUrl = null;
                        }
                        if (!TextUtils.isEmpty(cacheUrl)) {
                            alertMessage.setImgUrl(cacheUrl);
                        }
                    }
                }
            }
        }
    }


    /**
     * Formats each item's handled time as yyyy-MM-dd in that item's own device time zone, so one
     * instant can show different dates for devices in different zones. Every item must have a
     * non-null handled time.
     */
    private void handleDeviceTime(List<AlertSimpleInfo> alertMessageList) {
        if (alertMessageList == null || alertMessageList.isEmpty()) {
            return;
        }
        for (int i = 0; i < alertMessageList.size(); i++) {
            // 按设备时区格式化日期
            AlertSimpleInfo alertMessage = alertMessageList.get(i);
            sdf.setTimeZone(alertMessage.getHandledTime().getFormatTimezone());
            alertMessage.setYMDTime(sdf.format(alertMessage.getHandledTime().time()));
        }
    }

    public LiveData<String> getSearchText() {
        return searchTextSuccess;
    }

    public LiveData<ErrorState> getErrorMessage() {
        return errorMessage;
    }

}

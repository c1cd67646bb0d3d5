/*
 * Replays cloud recordings through the TF-card playback controls it inherits, replacing only how
 * one day's segments are found. Before searching, it makes sure the device's cloud service list is
 * loaded and that this channel has a purchased plan. It then fetches the day's records from the
 * cloud API, converts them to RecordInfo segments in the shared mEvents list, and posts the result
 * to the page on the main-thread handler. There is no neighbour-day pre-search and no separate
 * schedule call: both reuse the current mEvents. A play error ends with "no record" instead of a
 * TF-card error.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.Interval;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.pojo.RecordInfo;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.pojo.cloud.CloudRecordInfoList;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 云录像回放: 录像片段从云服务器按天检索, 播放控制同 TF 卡回放
 */
public class CloudEventControlPresenter extends CommonEventControlPresenter {

    @Override
    public void searchSameDayRecord(long timeInMills, boolean taskHandle) {
        // Without a view or a device wrapper there is nothing to search for or report to.
        if (getView() == null || mWrapper == null) {
            return;
        }
        // If the services were not loaded, this loads them and calls the method again on the main
        // thread. The recursion stops because the second call only happens once isServicesLoaded
        // is true; otherwise the buy prompt is shown.
        if (!mWrapper.getCloud().isServicesLoaded()) {
            // 云服务状态未知时先向服务器查询
            mWrapper.getCloud().loadServices((code, list, e) -> mHandler.post(() -> {
                if (mWrapper != null && mWrapper.getCloud().isServicesLoaded()) {
                    searchSameDayRecord(timeInMills, taskHandle);
                } else if (getView() != null) {
                    getView().showNoCloudAndBuy();
                }
            }));
            return;
        }
        // A loaded service list without a purchase for this channel shows the buy prompt and does
        // no search.
        if (!mWrapper.getCloud().hasBought(mChannel)) {
            getView().showNoCloudAndBuy();
            return;
        }
        // The day start in seconds comes from the inherited dayStart and serves as the cache key
        // and the request start.
        final int from = dayStart(timeInMills);
        getView().onSearchStart(from);
        // The same day with cached segments is answered from memory with a copy of the list.
        if (mSearchCacheTime == from && !mEvents.isEmpty()) {
            getView().showSearchResult(true, new ArrayList<>(mEvents), from);
            return;
        }
        // The end is from + 86399, so the query covers that day's seconds inclusive, with 86400
        // seconds in a day.
        EseeCloudApi.getCloudRecordList(UserCache.getInstance().getAccessToken(), mWrapper.getInfo().getEseeid(), mChannel,
                from, from + 86399, new IHttpObserver<CloudRecordInfoList>() {
                    @Override
                    public void onHttpSuccess(String taskId, CloudRecordInfoList result) {
                        List<EventProperty> events = new ArrayList<>();
                        if (result != null && result.getList() != null) {
                            for (CloudRecordInfoList.Record record : result.getList()) {
                                // Start and end times are cast to int seconds to build the segment
                                // interval.
                                events.add(new RecordInfo(new Interval((int) record.getStart_time(), (int) record.getEnd_time()), 1));
                            }
                        }
                        // The HTTP callback thread is left; mEvents and the view are only touched
                        // on the main thread.
                        mHandler.post(() -> {
                            if (getView() == null) {
                                return;
                            }
                            // setEvents also records this day as cached and numbers each segment's
                            // index.
                            setEvents(events, from);
                            getView().showSearchResult(!mEvents.isEmpty(), new ArrayList<>(mEvents), from);
                        });
                    }

                    @Override
                    public void onHttpError(String taskId, int code, HttpError error) {
                        // Any HTTP error is shown as no record, and the cache is left as it was.
                        mHandler.post(() -> {
                            if (getView() != null) {
                                getView().showNoRecord();
                            }
                        });
                    }
                });
    }

    /**
     * 云录像按天检索, 相邻日不预先检索: 直接让页面按当前日的录像继续刷新时间轴
     */
    @Override
    public void preSearchSameDayRecord(long timeInMills) {
        // Reports the current mEvents against the requested day's start, whichever day was
        // actually loaded.
        if (getView() != null) {
            getView().showSearchResult(!mEvents.isEmpty(), getRecords(), dayStart(timeInMills));
        }
    }

    @Override
    public List<EventProperty> getRecords(String... day) {
        // The day arguments are ignored; the result is a copy of the current day's segments.
        return new ArrayList<>(mEvents);
    }

    @Override
    public void loadRecordSchedule() {
        if (getView() != null) {
            // Loading the schedule is just a re-send of the current segments, with 0 as the second
            // argument.
            getView().showRecordSchedule(getRecords(), 0);
        }
    }

    /**
     * 在检索到的云录像中找与该事件最相近的一段(下标与检索结果一致)
     */
    public EventProperty getModifyIndexEvent(EventProperty event) {
        // Segments are compared by the distance between their start times and the event's start
        // time. On a tie the earlier one in the list is kept. An empty list returns null.
        EventProperty nearest = null;
        for (EventProperty e : mEvents) {
            if (nearest == null || Math.abs(e.getStartTime() - event.getStartTime()) < Math.abs(nearest.getStartTime() - event.getStartTime())) {
                nearest = e;
            }
        }
        return nearest;
    }

    @Override
    public void onPlayError(int channel, int errorCode) {
        mPlaying = false;
        // Removes every pending handler task, not only the ticker. That also drops posted search
        // results that have not run yet.
        mHandler.removeCallbacksAndMessages(null);
        if (getView() != null) {
            getView().showNoRecord();
        }
    }
}

/*
 * Runs one device record search over a time range in seconds, split into getSearchTimes()
 * sub-ranges that are requested one after another. The caller sets from/to and the callbacks, then
 * calls commit once; commit sends the first sub-range through the subclass's searchRecord, and
 * device replies come back through dispatchRecord, which must carry the same request code. Each
 * end-of-range reply sends the next queued sub-range or, when none remain, finishes: the records
 * go into the shared CommonEvent's day map and the callback gets 0 (records found), 1 (none) or 2
 * (command failed). The started and closed flags are never reset, so a session runs once.
 */
package com.dalvafen.bussiness.device.event.base;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.device.event.SearchRecordTimeListener;
import com.dalvafen.bussiness.device.event.SearchSession;
import com.dalvafen.bussiness.device.event.SearchSessionCallback;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.bussiness.pojo.RecordInfo;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.Interval;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseSearchSession implements SearchSession {

    private static final String TAG = "BaseSearchV21";

    /**
     * Filled through handleInsertRepeatRecord or by subclasses; putEvent stores this list object
     * itself in the event's day map.
     */
    protected List<EventProperty> mRecordList;

    /**
     * 搜索结束的时间点(inSeconds)
     */
    protected int mSearchEndTime;
    /**
     * 搜索的起始时间点(inSeconds)
     */
    protected int mSearchStartTime;
    /**
     * 搜索结果的回调接口
     */
    protected SearchSessionCallback mCallback;
    /**
     * mIsStarted is set only by commit; mIsClosed is set on command failure, cancel or finish.
     */
    protected boolean mIsClosed;
    protected boolean mIsStarted;
    /**
     * Identifies this session's replies: dispatchRecord ignores any reply carrying a different
     * code.
     */
    protected int mRequestCode;
    protected SearchRecordTimeListener searchRecordTimeListener;

    /**
     * 请求的监听器
     */
    private CommandResultListener mListener;
    /**
     * Incremented by subclasses via recordSuccess; onSearchFinished only stamps the finish time
     * when this equals getSearchTimes().
     */
    private int mSuccessCount;
    private CommonEvent mEvent;
    /**
     * Sub-ranges still to request, consumed from index 0; built by calcSearchIntervals during
     * commit.
     */
    private List<Interval> mSearchIntervals;

    protected BaseSearchSession(CommonEvent event) {
        this.mEvent = event;
        this.mRecordList = new ArrayList<>();
    }

    @Override
    public SearchSession from(int startTime) {
        // Seconds; no check against the end time is made here or in commit.
        this.mSearchStartTime = startTime;
        return this;
    }

    @Override
    public SearchSession to(int endTime) {
        this.mSearchEndTime = endTime;
        return this;
    }

    @Override
    public int getFrom() {
        return mSearchStartTime;
    }

    @Override
    public int commit() {
        // Returns -5006 if already committed and -5007 if already closed, checked in that order.
        if (mIsStarted) {
            return -5006;
        }
        if (mIsClosed) {
            return -5007;
        }
        mIsStarted = true;

        // 清空前次搜索的结果
        mEvent.reset();
        // Only failures are handled here: a non-zero errCode closes the session and reports result
        // 2 to the callback.
        mListener = (cmdID, errCode, arg0) -> {
            if (errCode != 0) {
                mIsClosed = true;
                if (mCallback != null) {
                    mCallback.onSearchResult(mEvent.mCamera, 2);
                }
            }
        };
        mRequestCode = mListener.hashCode();
        JALog.d(TAG, () -> "commit: requestCode = " + mRequestCode);
        // The start time is in seconds, so it is scaled to milliseconds before comparing with the
        // current clock in GMT.
        if (DateUtil.isTheSameDay(mSearchStartTime * 1000L, System.currentTimeMillis(), "GMT")) {
            // start time只在同一天记录
            mEvent.mLastSearchStartTimeInSec = mSearchStartTime;
        }

        // getSearchTimes() must be at least 1: the split divides by it and the first sub-range is
        // removed unconditionally below.
        calcSearchIntervals();

        // Only the first sub-range is sent now; each later one is sent when an end-of-range reply
        // reaches dispatchRecord.
        Interval interval = mSearchIntervals.remove(0);
        return searchRecord(interval.left, interval.right, mRequestCode, mListener);
    }

    @Override
    public boolean isClosed() {
        return mIsClosed;
    }

    @Override
    public int cancel() {
        // -5005 means the session was never committed.
        if (!mIsStarted) {
            return -5005;
        }
        if (mIsClosed) {
            return -5007;
        }

        // The subclass hook runs before the session is marked closed and detached from the event.
        onSessionCanceled();
        mIsClosed = true;
        mEvent.mSession = null;
        return 0;
    }

    /**
     * Fills mSearchIntervals with getSearchTimes() consecutive sub-ranges covering
     * mSearchStartTime..mSearchEndTime.
     */
    private void calcSearchIntervals() {
        final int searchTimes = getSearchTimes();
        int step;
        final int requestSpan = mSearchEndTime - mSearchStartTime;

        int i;
        mSearchIntervals = new ArrayList<>(searchTimes);
        // A span of 86399 is a whole day, e.g. 0..86399; with 2 searches the step is 43200, giving
        // [s, s+43199] and [s+43200, s+86399] with no overlap.
        if (requestSpan == 86399 && (searchTimes % 2 == 0)) {
            // 整天搜索时按整天等分
            step = 86400 / searchTimes;
            int startTime = mSearchStartTime;
            for (i = 0; i < searchTimes; i++) {
                mSearchIntervals.add(new Interval(startTime, startTime + step - 1));
                startTime += step;
            }
            return;
        }

        // General case: adjacent ranges share a boundary, e.g. 1000..1999 with 2 searches gives
        // step 499, so [1000,1499] and [1499,1999].
        step = requestSpan / searchTimes;
        int searchStartTime;
        int searchEndTime;
        for (i = 0; i < searchTimes; i++) {
            searchStartTime = mSearchStartTime;
            searchStartTime += step * i;
            searchEndTime = searchStartTime + step;
            // 最后一次搜索不能有误差
            if (i == searchTimes - 1) {
                searchEndTime = mSearchEndTime;
            }
            mSearchIntervals.add(new Interval(searchStartTime, searchEndTime));
        }
    }

    /**
     * 获得历史搜索请求有几个 {@link BaseSearchSession#searchRecord(int, int, int, CommandResultListener)}
     */
    protected int getSearchTimes() {
        // The default splits every search into two requests; subclasses may override but must keep
        // the value at least 1.
        return 2;
    }

    /**
     * 搜索取消时的回调
     */
    protected void onSessionCanceled() {

    }

    /**
     * 收到设备上传的录像记录文件片段时回调, 子类需要将录像片段信息存到自己的record bean map中
     */
    protected abstract void addRecordSeg(Interval interval, String type, String name, int recType);

    /**
     * 加入一个录像的范围信息, 分发一个录像记录
     *
     * @param requestCode 请求码用于标识本次请求
     * @param isEnd       是否结束
     */
    protected final boolean dispatchRecord(int startTime, int endTime, String type, String name, int recType, int channel, int requestCode, boolean isEnd) {
        int start = startTime;
        int end = endTime;
        // Returns false for a foreign request code, true when the session is closed or has just
        // finished, and false while more replies are expected.
        if (this.mRequestCode != requestCode) {
            return false;
        }
        if (mIsClosed) {
            JALog.d(TAG, () -> "dispatchRecordEvent: closed mRequestCode:[" + requestCode + "]");
            return true;
        }

        JALog.d(TAG, () -> "dispatchRecordEvent() called with: startTime = [" + startTime + "], endTime = [" + endTime + "], recType = ["
                + recType + "], end = [" + isEnd + "]" + ", channel = [" + channel + "]" + ", mRequestCode = [" + requestCode + "]");

        // The listener receives the raw, unclamped times before any filtering.
        if (searchRecordTimeListener != null)
            searchRecordTimeListener.onSearchRecordTimeCallBack(startTime, endTime, recType, channel, isEnd ? 1 : 0);

        // isEnd marks the end of one sub-range and carries no record to store: the next queued
        // range is requested with the same request code and listener.
        if (isEnd) {
            if (mSearchIntervals.isEmpty()) {
                onSearchFinished();
                return true;
            } else {
                Interval interval = mSearchIntervals.remove(0);
                searchRecord(interval.left, interval.right, requestCode, mListener);
                return false;
            }
        }
        // 规整 防止录像事件超过预期范围
        if (start < mSearchStartTime && end > mSearchStartTime) {
            start = mSearchStartTime;
        } else if (start < mSearchEndTime && end > mSearchEndTime) {
            end = mSearchEndTime;
        }
        // Records with zero length or outside the range are dropped; accepted ones are stored by
        // the subclass and widen the event's overall span.
        if (isValidRecord(start, end)) {
            Interval interval = genRecordInterval(start, end);
            addRecordSeg(interval, type, name, recType);
            markIntervalTime(interval);
        }
        return false;
    }

    /**
     * 判定分段录像是否有效, 防止某些设备响应错误的时间段
     *
     * @return true为有效
     */
    protected boolean isValidRecord(int start, int end) {
        // 录像必定是有效时长的片段
        return start < end
                // 录像必定是在查询的时间区间内
                && start >= mSearchStartTime && end <= mSearchEndTime;
    }

    /**
     * 通知设备开始指定时间区间内的 录像列表
     *
     * @param requestCode 请求码用于标识本次请求
     * @return 指令的执行情况
     */
    protected abstract int searchRecord(int mSearchStartTime, int mSearchEndTime, int requestCode, CommandResultListener mListener);

    /**
     * 收完所有的录像后的通知
     */
    protected void onSearchFinished() {
        // The finish time is stamped only when the day has records and every sub-request reported
        // success through recordSuccess.
        if (!mEvent.isEmpty(DateUtil.longToYMdDate(mSearchStartTime))) {
            if (mSuccessCount == getSearchTimes()) {
                mEvent.mPreviousSearchFinishTimeInMillis = System.currentTimeMillis();
            }
        }
        // Closing here makes later dispatchRecord calls for this request code return early.
        mIsClosed = true;
        mEvent.mSession = null;
        callbackSearchResult();
    }

    /**
     * When more than one search is configured and sub-ranges remain, sends the next one and
     * returns false so the result callback is deferred; if the day still has no events,
     * mLastSearchStartTimeInSec is cleared to 0 first.
     */
    private boolean checkWhetherSearchOver() {
        boolean searchOver = true;
        final int searchTimes = getSearchTimes();
        if (searchTimes > 1) {
            // 判断是否所有时段录像搜索结束，未结束时继续搜索下一个时段
            if (!mSearchIntervals.isEmpty()) {
                if (mEvent.isEmpty(DateUtil.longToYMdDate(mSearchStartTime))) {
                    mEvent.mLastSearchStartTimeInSec = 0;
                }
                Interval interval = mSearchIntervals.remove(0);
                searchRecord(interval.left, interval.right, mRequestCode, mListener);
                // 继续等待搜索
                searchOver = false;
            }
        }
        return searchOver;
    }

    private final void callbackSearchResult() {
        if (!checkWhetherSearchOver()) {
            return;
        }

        // Records are stored on the event before the callback fires.
        putEvent();

        if (mCallback != null) {
            // 0 when records were collected and 1 when none were; commit's listener uses 2 for a
            // failed command.
            mCallback.onSearchResult(mEvent.mCamera, mRecordList.isEmpty() ? 1 : 0);
        }
    }

    protected void putEvent() {
        // The map is keyed by the date of the search start.
        String searchStartTimeKey = DateUtil.longToYMdDate(mSearchStartTime);
        Map<String, List<EventProperty>> event = mEvent.getRecordMap();
        // A missing or empty day entry is always replaced with this session's list.
        if (!event.containsKey(searchStartTimeKey) || event.get(searchStartTimeKey).isEmpty()) {
            event.put(searchStartTimeKey, mRecordList);
        } else if (!DateUtil.isTheSameDay(mSearchStartTime, System.currentTimeMillis(), "GMT")) {
            // 已有记录时只替换非当天的
            event.put(searchStartTimeKey, mRecordList);
        }
    }

    /**
     * Subclasses may override to adjust the interval stored for each record; the default keeps the
     * clamped times.
     */
    protected Interval genRecordInterval(int startTime, int endTime) {
        return new Interval(startTime, endTime);
    }

    /**
     * 记录录像成功, 调用此方法记录设备录像回调成功
     */
    protected final void recordSuccess() {
        mSuccessCount++;
    }

    protected final void markIntervalTime(Interval interval) {
        // Widens the event's overall span, with 0 meaning unset: mMaxStartTime keeps the largest
        // start seen, mRecInterval the smallest left and largest right, e.g. span [100,200] with
        // interval [50,150] gives [50,200].
        if (mEvent.mMaxStartTime == 0 || interval.left > mEvent.mMaxStartTime) {
            mEvent.mMaxStartTime = interval.left;
        }
        if (mEvent.mRecInterval.left == 0 || mEvent.mRecInterval.left > interval.left) {
            mEvent.mRecInterval.left = interval.left;
        }
        if (mEvent.mRecInterval.right == 0 || mEvent.mRecInterval.right < interval.right) {
            mEvent.mRecInterval.right = interval.right;
        }
    }

    /**
     * 自分割添加存在分割数据处理
     */
    protected final void handleInsertRepeatRecord(Interval interval, int type) {
        // 待插入的事件对象
        RecordInfo injectRec = new RecordInfo(interval, type);
        // previous and following are adjacent records before and after the new interval;
        // previousTop and next are same-type records whose right or left end is later trimmed to
        // its edges; injectIndex is where new entries go; removeRec holds start times of split
        // pieces to skip.
        RecordInfo previous = null, next = null, following = null;
        int injectIndex = 0;
        List<Integer> removeRec = null;
        RecordInfo previousTop = null;
        // Scans from the end of the list, which is taken to be time-ordered: records starting at
        // or after interval.right are passed over, and the first record ending at or before
        // interval.left stops the scan.
        for (int i = mRecordList.size() - 1; i >= 0; i--) {
            // The cast requires every element of mRecordList to be a RecordInfo.
            RecordInfo target = (RecordInfo) mRecordList.get(i);
            // 不在相交区域,可能相邻
            if (target.getStartTime() >= interval.right) {
                // 相邻
                if (interval.isConsequent(target.getStartTime(), target.getEndTime())) {
                    following = target;
                }
                continue;
            }
            if (target.getEndTime() <= interval.left) {
                // 相邻
                if (interval.isConsequent(target.getStartTime(), target.getEndTime())) {
                    previous = target;
                }
                // 前一个相交区域
                if (injectIndex == 0) {
                    // 0 serves as "not set", so an index already chosen by an overlap branch is
                    // kept.
                    injectIndex = i + 1;
                }
                break;
            }
            // 在相交区域,包含
            if (interval.contain(target.getStartTime(), target.getEndTime())) {
                //  相同事件 || 已经自分割
                if (type == target.getType() || ((type >> 1) & 1) == 1) {
                    // 抹掉被覆盖的旧事件
                    mRecordList.remove(i);
                } else {// 将旧事件自分割
                    // For a differing type, the covered record's start goes into removeRec so that
                    // piece is not reinserted, and its bounds become split points on the new
                    // record.
                    if (removeRec == null) {
                        removeRec = new ArrayList<>();
                    }
                    removeRec.add(target.getStartTime());
                    injectRec.addTimePoint(0, target.getEndTime());
                    injectRec.addTimePoint(0, target.getStartTime());
                }
            } else {// 在相交区域,有重叠
                // For code 3 the old record is duplicated with cloneSelf, so the copy becomes the
                // right part (next) and the original becomes previousTop; a type mismatch abandons
                // the insertion entirely.
                int compare = target.getTimeInterval().getContainPosition(interval);
                if (compare != 0) {
                    // 相同事件 || 已经自分割
                    if (type == target.getType() || ((type >> 1) & 1) == 1) {
                        // 旧事件被拆为前后两段
                        if (compare == 3) {
                            injectIndex = i + 1;
                            next = target.cloneSelf();
                            mRecordList.add(injectIndex, next);
                            previousTop = target;
                        } else if (compare == 1) {// 旧事件的头部
                            next = target;
                        } else if (compare == 2) {// 旧事件覆盖
                            injectIndex = i + 1;
                            previousTop = target;
                        }
                        continue;
                    } else {// 类型不同时不插入
                        return;
                    }
                } else {// 部分交叉
                    if (interval.isCross(target.getStartTime(), target.getEndTime())) {
                        // crossEnd is true when the new interval runs over the old record's end,
                        // e.g. old [100,200] and new [150,250], making the old record the left
                        // neighbour.
                        boolean crossEnd = (interval.left < target.getEndTime() && interval.right >= target.getEndTime());
                        // 相同事件 || 已经自分割
                        if (type == target.getType() || ((type >> 1) & 1) == 1) {
                            if (crossEnd) {// 旧事件的尾部
                                injectIndex = i + 1;
                                previousTop = target;
                            } else {// 旧事件的头部
                                next = target;
                            }
                            continue;
                        } else {
                            if (removeRec == null) {
                                removeRec = new ArrayList<>();
                            }
                            // The piece to drop starts at the new record's start when it crosses
                            // the old end, otherwise at the old record's start.
                            removeRec.add(crossEnd ? injectRec.getStartTime() : target.getStartTime());
                            injectRec.addTimePoint(0, target.getEndTime());
                            injectRec.addTimePoint(0, target.getStartTime());
                            continue;
                        }
                    }
                }
            }
        }
        // A non-null result from splitSelf is inserted piece by piece from injectIndex, skipping
        // starts listed in removeRec, and the merge steps below are bypassed.
        List<EventProperty> properties = injectRec.splitSelf();
        if (properties != null) {
            for (int i = 0; i < properties.size(); i++) {
                EventProperty property = properties.get(i);
                if (!removeRec.contains(property.getStartTime())) {
                    int position = injectIndex + i;
                    if (position >= mRecordList.size()) {
                        mRecordList.add(property);
                    } else {
                        mRecordList.add(position, property);
                    }
                }
            }
            return;
        }
        // Trims same-type neighbours so they no longer overlap the new interval before trying to
        // absorb it.
        if (next != null) {
            next.resizeLeftInterval(interval.right);
        }
        if (previousTop != null) {
            previousTop.resizeRightInterval(interval.left);
        }
        // 尝试增加到最匹配的事件上(联接起来的事件为事件组,而非最小事件单位)
        if (!((previousTop != null && previousTop.addSubSeg(interval, type))
                || (next != null && next.addSubSeg(interval, type))
                || (previous != null && previous.addSubSeg(interval, type))
                // 最后考虑后面相邻的事件
                || (following != null && following.addSubSeg(interval, type)))) {
            // 插入新的事件点
            mRecordList.add(injectIndex, new RecordInfo(interval, type));
            return;
        }
        // 与后面的事件进行拼接
        if (previousTop != null) {
            if (next != null) {
                if (previousTop.addSeg(next)) {
                    mRecordList.remove(next);
                }
            } else if (following != null) {
                if (previousTop.addSeg(following)) {
                    mRecordList.remove(following);
                }
            }
        } else if (previous != null) {
            if (next != null) {
                if (previous.addSeg(next)) {
                    mRecordList.remove(next);
                }
            } else if (following != null) {
                if (previous.addSeg(following)) {
                    mRecordList.remove(following);
                }
            }
        }
    }

    @Override
    public SearchSession addListener(SearchSessionCallback callback) {
        // Only one result callback is kept; a later call replaces it.
        this.mCallback = callback;
        return this;
    }

    @Override
    public SearchSession addListener(SearchRecordTimeListener callback) {
        // Only one time listener is kept; a later call replaces it.
        this.searchRecordTimeListener = callback;
        return this;
    }
}

/*
 * A recording segment on a timeline, held as an interval of seconds plus a type, that can absorb
 * adjacent or enclosing segments of the same type. Merging extends the interval and records each
 * join boundary as a time point strictly inside it. addSubSeg also keeps the pieces in
 * mSubRecordInfoList so that splitSelf can hand them back. The resize methods trim the interval
 * and drop points that fall outside it, and AI type and abstract data ride along for event
 * display.
 */
package com.dalvafen.bussiness.pojo;

import com.google.gson.annotations.Expose;
import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.AIType;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.bravora.commonutils.utils.Interval;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecordInfo implements EventProperty {
    private @Expose Interval mTimeInterval;
    /**
     * Ascending join points strictly inside the interval; null, not empty, when there are none,
     * which getFinalStartTimePoint and splitSelf rely on.
     */
    private List<Integer> mTimePoints;
    private @Expose int mType;
    private int mIndex;

    private String localStartTime;
    private String localEndTime;

    private List<EventProperty> mSubRecordInfoList;
    private List<EventProperty> mContainRecordInfoList;


    /* 扩展字段 */
    private Set<AIType> mAITypes;       // AI 智能类型
    private @Expose boolean mIsHumanoidType;       // 是否为人形类型，默认为false

    private List<AIAbstractInfo> mAiAbstractinfos;  // AI 摘要信息

    public RecordInfo(Interval interval, int type) {
        this.mTimeInterval = interval;
        this.mType = type;

    }

    @Override
    public int getStartTime() {
        return mTimeInterval.left;
    }

    @Override
    public int getEndTime() {
        return mTimeInterval.right;
    }

    @Override
    public int getDuration() {
        return mTimeInterval.getLength();
    }

    @Override
    public List<Integer> getTimePoints() {
        // Returns a fresh list so callers can't change the stored points.
        return mTimePoints == null ? null : new ArrayList<>(mTimePoints);
    }

    @Override
    public int getFinalStartTimePoint() {  // 获取合并前录像最后一段时间（时间点的起始时间）
        // The last join point starts the final merged piece, e.g. interval [0,100] with points
        // [30,60] gives 60; with no points the whole record is one piece.
        return mTimePoints != null ? mTimePoints.get(mTimePoints.size()-1) : getStartTime();
    }

    public Interval getTimeInterval() {
        return new Interval(mTimeInterval);
    }

    public boolean resizeLeftInterval(int newLeft) {
        // Accepts a new left in (left, right]; moving leftwards or keeping the same left returns
        // false.
        if(newLeft > mTimeInterval.right || newLeft <= mTimeInterval.left) {
            return false;
        }

        mTimeInterval.left = newLeft;
        if(mTimePoints != null) {
            // Points are ascending, so trimming from the front stops at the first one past the new
            // left: [0,100] with [30,60] resized to 40 keeps [60].
            while(mTimePoints.size() > 0 && mTimePoints.get(0) <= newLeft) {
                mTimePoints.remove(0);
            }

            if(mTimePoints.isEmpty()) {
                mTimePoints = null;
            }
        }
        return true;
    }

    public boolean resizeRightInterval(int newRight) {
        // Accepts a new right in [left, right); points at or after it are trimmed from the back.
        if(newRight < mTimeInterval.left || newRight >= mTimeInterval.right) {
            return false;
        }

        mTimeInterval.right = newRight;
        if(mTimePoints != null) {
            for(int i = mTimePoints.size() - 1; i >= 0; i--) {
                if(mTimePoints.get(i) >= newRight) {
                    mTimePoints.remove(i);
                } else {
                    break;
                }
            }

            if(mTimePoints.isEmpty()) {
                mTimePoints = null;
            }
        }
        return true;
    }

    /**
     * Only same-type segments merge. A segment touching the right end (starting at right or right
     * + 1) or the left end is appended or prepended, and the boundary becomes a time point. One
     * enclosing this record on both sides adds two pieces but no points.
     */
    public final boolean addSubSeg(Interval seg, int segType) {
        if(segType != mType) return false;

        if(isNext(seg.left)) { // 构成下段
            // The new piece starts at the old right, not at seg.left, so the pieces tile without
            // gaps: [10,20] plus [21,30] gives pieces [10,20] and [20,30], interval [10,30] and
            // point 21.
            Interval newSubSeg = new Interval(mTimeInterval.right, seg.right);
            // Must run before the interval is extended, since the first call copies the current
            // interval as the first piece.
            addSubRecordInfo(new RecordInfo(newSubSeg, segType), false);
            mTimeInterval.right = seg.right;
            addTimePoint(-1, seg.left);
            return true;
        }
        if(isFirst(seg.right)) { // 构成上段
            Interval newSubSeg = new Interval(seg.left, mTimeInterval.left);
            addSubRecordInfo(new RecordInfo(newSubSeg, segType), true);
            mTimeInterval.left = seg.left;
            addTimePoint(0, seg.right);
            return true;
        }
        if(isContains(seg)) { // 刚好包含
            Interval newSubSeg1 = new Interval(seg.left, mTimeInterval.left);
            addSubRecordInfo(new RecordInfo(newSubSeg1, segType), true);

            Interval newSubSeg2 = new Interval(mTimeInterval.right, seg.right);
            addSubRecordInfo(new RecordInfo(newSubSeg2, segType), false);

            mTimeInterval.left = seg.left;
            mTimeInterval.right = seg.right;
            return true;
        }

        return false;
    }

    private void addSubRecordInfo(RecordInfo recordInfo, boolean isFirst) {
        if(recordInfo == null) return;

        if(mSubRecordInfoList == null || mSubRecordInfoList.isEmpty()) {
            mSubRecordInfoList = new ArrayList<>();

            // 将自身也作为 初始 splitList 内容
            mSubRecordInfoList.add(
                    new RecordInfo(new Interval(mTimeInterval.left, mTimeInterval.right), mType));
        }

        // Prepended pieces go in front so the list stays in time order.
        if(isFirst) {
            mSubRecordInfoList.add(0, recordInfo);
        } else {
            mSubRecordInfoList.add(recordInfo);
        }
    }

    @Override
    public void addContainRecordList(List<EventProperty> linkedList){
        if(linkedList == null) return;

        if(mContainRecordInfoList == null || mContainRecordInfoList.isEmpty()) {
            mContainRecordInfoList = new ArrayList<>();

        }

        mContainRecordInfoList.addAll(linkedList);
    }

    public final boolean addSeg(RecordInfo recordInfo) {
        // Tries appending first, then prepending, with the same right + 1 / left - 1 tolerance as
        // addSubSeg; unlike addSubSeg it keeps no pieces.
        return recordInfo.getType() == mType
                && (isNext(recordInfo.getStartTime()) && addNextSeg(recordInfo)
                || isFirst(recordInfo.getEndTime()) && addFirstSeg(recordInfo));
    }

    private boolean addNextSeg(RecordInfo newSeg) {
        mTimeInterval.right = newSeg.getEndTime();
        // The join point goes in before the other record's points, so the list stays ascending.
        addTimePoint(-1, newSeg.getStartTime());

        List<Integer> anotherPoints = newSeg.getTimePoints();
        if(anotherPoints != null) {
            mTimePoints.addAll(anotherPoints);
        }

        return true;
    }

    private boolean addFirstSeg(RecordInfo newSeg) {
        mTimeInterval.left = newSeg.getStartTime();
        // Mirrors addNextSeg: the join point goes first, then the other record's earlier points
        // are put in front of it.
        addTimePoint(0, newSeg.getEndTime());

        List<Integer> anotherPoints = newSeg.getTimePoints();
        if(anotherPoints != null) {
            mTimePoints.addAll(0, anotherPoints);
        }

        return true;
    }

    public void addTimePoint(int pos, int time) {
        // Points on or outside the interval edges are ignored, which keeps every stored point
        // strictly inside; a negative pos appends.
        if(time <= mTimeInterval.left || time >= mTimeInterval.right) return;

        if(mTimePoints == null) {
            mTimePoints = new ArrayList<>();
        }

        if(pos >= 0) {
            mTimePoints.add(pos, time);
        } else {
            mTimePoints.add(time);
        }
    }

    private boolean isNext(int time) {
        return time == mTimeInterval.right || time == mTimeInterval.right + 1;
    }

    private boolean isFirst(int time) {
        return time == mTimeInterval.left || time == mTimeInterval.left - 1;
    }

    private boolean isContains(Interval interval) {
        return interval.left < mTimeInterval.left && interval.right > mTimeInterval.right;
    }

    @Override
    public AIType getHighPriorityAIType() {
        return AIType.getHighPriorityAIType(mAITypes);
    }

    @Override
    public void addAITypes(List<AIType> aiTypes) {
        if(aiTypes == null || aiTypes.isEmpty()) return;

        if(mAITypes == null) {
            mAITypes = new HashSet<>();
        }

        mAITypes.addAll(aiTypes);
    }

    @Override
    public void addAIAbstractInfo(AIAbstractInfo info) {
        if(mAiAbstractinfos == null) {
            mAiAbstractinfos = new ArrayList<>();
        }

        mAiAbstractinfos.add(info);
    }

    public RecordInfo cloneSelf() {
        // Copies only interval, type and time points; pieces, contained records, index, local
        // times and AI data are not carried over.
        RecordInfo cloneSelf = new RecordInfo(getTimeInterval(), mType);
        if(mTimePoints != null) {
            cloneSelf.mTimePoints = new ArrayList<>(mTimePoints);
        }
        return cloneSelf;
    }

    @Override
    public List<AIAbstractInfo> getAIAbstractInfos() {
        return mAiAbstractinfos;
    }

    @Override
    public Set<AIType> getAITypes() {
        return mAITypes;
    }

    @Override
    public List<EventProperty> getContainRecordList() {
        return mContainRecordInfoList;
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    @Override
    public String getLocalEndTime() {
        return localEndTime;
    }

    @Override
    public String getLocalStartTime() {
        return localStartTime;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public boolean isHumanoidType() {
        return mIsHumanoidType;
    }

    public void setHumanoidType(boolean humanoidType) {
        mIsHumanoidType = humanoidType;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setLocalEndTime(String localEndTime) {
        this.localEndTime = localEndTime;
    }

    public void setLocalStartTime(String localStartTime) {
        this.localStartTime = localStartTime;
    }

    @Override
    public List<EventProperty> splitSelf() {
        // Pieces are handed back only when join points exist, so a record merged only through the
        // enclosing case returns null.
        return mTimePoints == null ? null : mSubRecordInfoList;
    }
}

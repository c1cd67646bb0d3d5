/*
 * Accumulates state for the alarm-message playback page and reports it as an AppDeviceEvent
 * through JAReporter. The caller increments the playback-start count, sets the end count and the
 * tool-use counts, and sets the cloud, TF-card and AI flags. Alert types are merged into a
 * deduplicated list of display names. When content is generated, the counters become fields, and
 * the choose-time, screenshot and recording counts are reduced to booleans.
 */
package com.dalvafen.http.log.ans;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AppDeviceEvent;
import com.dalvafen.http.log.sls.SLSEventHelper;
import com.bravora.commonutils.utils.ANSConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * control to deliver message center playback log
 */
public class MessageCenterPlayBackLogger extends CommonANSLogger implements MessageCenterPlayBackCollector {

    /**
     * 回看播放开始数量
     * */
    private int mPlayBackNum=0;
    /**
     * 回看播放结束数量
     * */
    private int mPlayBackEndCnt=0;
    /**
     * 是否为云存服务
     * */
    private boolean mHasCloud=false;
    /**
     * 是否为TF卡服务
     * */
    private boolean mHasTFCard=false;

    /**
     * 是否为AI服务
     * */
    private boolean mHasAI=false;
    /**
     * 选择时间点数量
     * */
    private int mChooseTimeCnt=0;
    /**
     * 截屏数量
     * */
    private int mScreenShotCnt=0;
    /**
     * 录屏数量
     * */
    private int mRecordingCnt=0;

    /**
     * 告警类型
     * */
    private List<String> mListType;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        put("PlaybackNum",mPlayBackNum);
        // The alert-type field is left out entirely when no types were merged, rather than being
        // sent as an empty list.
        if(mListType!=null && !mListType.isEmpty()){
            put("UnImgMsgType",mListType);
        }
        put("PlaybackendCnt",mPlayBackEndCnt);
        // Only whether the count is positive is reported; for example, a choose-time count of 3 is
        // sent as true and 0 as false.
        put("is_choose_time",mChooseTimeCnt>0);
        put("CloudStatus",mHasCloud);
        put("TFStatus",mHasTFCard);
        put("AIStatus",mHasAI);
        put("is_screenshot",mScreenShotCnt>0);
        put("is_recording",mRecordingCnt>0);
    }

    @Override
    protected boolean verifySelf() {
        // Playback starts only ever increment from 0, so this passes unless the count overflows.
        return mPlayBackNum>=0;
    }

    @Override
    public void UnImgMsgType(List<String> sourceList) {
        // Raw alert types are converted to names first, then appended only if not already present.
        // This keeps first-seen order across calls; for example, merging [A,B] then [B,C] gives
        // [A,B,C].
        if(sourceList!=null&&!sourceList.isEmpty()){
            List<String> typeList = ANSConstant.covertNameByAlertType(sourceList);
            if(typeList!=null&&!typeList.isEmpty()){
                if(mListType==null){
                    mListType=new ArrayList<>();
                }
                for(String type:typeList){
                    if(!mListType.contains(type)){
                        mListType.add(type);
                    }
                }
            }
        }
    }

    @Override
    public void DeviceNetType(int netType) {
        //此处不做上报
    }

    @Override
    public void reportSLSLog() {
        AppDeviceEvent event = new AppDeviceEvent("AlarmPlaybackView", "浏览警报消息回放");
        event.setOperation("DeviceUse");
        // A deep copy keeps the queued event separate from the logger's own parameter map.
        event.addAll(SLSEventHelper.deepCopy(genSLSLogParams()));
        JAReporter.report(event);
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public void PlaybackNum() {
        // Counts every call, so it must be invoked once per playback start.
        mPlayBackNum++;
    }

    @Override
    public void PlaybackendCnt(int count) {
        mPlayBackEndCnt=count;
    }

    @Override
    public String getSource() {
        return "AlarmPlaybackView";
    }

    @Override
    public boolean isUploaded() {
        // Always false, so this logger never reports itself as already uploaded.
        return false;
    }

    @Override
    public void recordAIStatus(boolean status) {
        mHasAI=status;
    }

    @Override
    public void recordChooseTime(int count) {
        mChooseTimeCnt=count;
    }

    @Override
    public void recordCloudStatus(boolean hasCloud) {
        mHasCloud=hasCloud;
    }

    @Override
    public void recordRecording(int count) {
        mRecordingCnt = count;
    }

    @Override
    public void recordScreenShot(int count) {
        mScreenShotCnt=count;
    }

    @Override
    public void recordTFStatus(boolean hasTFCard) {
        mHasTFCard=hasTFCard;
    }
}

/*
 * Builds the message-center list counts log, which goes only to the ANS platform, with the four
 * image and device counts set by the caller. Generating content also marks the logger as uploaded,
 * which isUploaded then reports. This class extends CommonStsLog directly rather than
 * CommonANSLogger.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.http.log.CommonStsLog;

/**
 * control to deliver message center list log
 */
public class MessageCenterListCntLogger extends CommonStsLog implements MessageCenterListCntCollector {

    /**
     * All four counts default to 0 and are always written, even if never set.
     */
    private int mImgMsgCnt,mNotImgMsgCnt,mMsgDeviceCnt,mNotMsgDeviceCnt;
    private boolean hasUpLoad=false;

    /**
     * Does not call super.beforeGenContent, so only these four counts, plus whatever the base
     * class adds elsewhere, make up the content.
     */
    @Override
    protected void beforeGenContent() {
        put("ImgMsgCnt",mImgMsgCnt);
        put("UnImgMsgCnt",mNotImgMsgCnt);
        put("MsgDevicesCnt",mMsgDeviceCnt);
        put("UnMsgDevicesCnt",mNotMsgDeviceCnt);
        // Set on every generation and never reset, so isUploaded stays true after the first
        // content build.
        hasUpLoad=true;
    }

    @Override
    public void ImgMsgCnt(int count) {
        mImgMsgCnt=count;
    }

    @Override
    public void MsgDeviceCnt(int count) {
        mMsgDeviceCnt=count;
    }

    @Override
    public void NotImgMsgCnt(int count) {
        mNotImgMsgCnt=count;
    }

    @Override
    public void NotMsgDeviceCnt(int count) {
        mNotMsgDeviceCnt=count;
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ANS";
    }

    @Override
    public String getSource() {
        return "AlarmListView";
    }

    @Override
    public boolean isUploaded() {
        return hasUpLoad;
    }

    @Override
    protected boolean verifySelf() {
        // Passes with the default of 0 and fails only when a negative image count has been set.
        return mImgMsgCnt>=0;
    }
}

/*
 * Counts help and feedback screen actions through one shared instance: each of the seven methods
 * adds one to its counter and beforeGenContent writes the counters above zero, using keys that
 * match the method names except for HelpCat.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.http.log.CommonStsLog;

public class HelpAndFeedBackLogger extends CommonStsLog implements HelpAndFeedBackCollector {

    private static final String HELPANDBACK = "Feedback";
    /**
     * Created on the first getInstance call with double-checked locking on the class, so
     * concurrent first callers still get one instance.
     */
    private static HelpAndFeedBackLogger mInstance;
    /**
     * Incremented by HelpCat() but reported under the key HelpCnt.
     */
    private int mHelpCat;
    private int mFeedbackCnt;
    private int mDoFeedbackCnt;
    private int mSuggestCnt;
    private int mDoSuggestCnt;
    private int mFBRecordCnt;
    /**
     * No method here resets the counters, so totals accumulate for the life of the shared
     * instance.
     */
    private int mViewRecordsCnt;

    public static HelpAndFeedBackLogger getInstance() {
        if (mInstance == null) {
            synchronized (HelpAndFeedBackLogger.class) {
                if (mInstance == null) {
                    mInstance = new HelpAndFeedBackLogger();
                }
            }
        }
        return mInstance;
    }

    @Override
    protected void beforeGenContent() {
        // If HelpCat was called three times and FeedbackCnt once, the record holds HelpCnt=3 and
        // FeedbackCnt=1 and no other counter fields.
        if (mHelpCat > 0) {
            put("HelpCnt", mHelpCat);
        }
        if (mFeedbackCnt > 0) {
            put("FeedbackCnt", mFeedbackCnt);
        }
        if (mDoFeedbackCnt > 0) {
            put("DoFeedbackCnt", mDoFeedbackCnt);
        }
        if (mSuggestCnt > 0) {
            put("SuggestCnt", mSuggestCnt);
        }
        if (mDoSuggestCnt > 0) {
            put("DoSuggestCnt", mDoSuggestCnt);
        }
        if (mFBRecordCnt > 0) {
            put("FBRecordCnt", mFBRecordCnt);
        }
        if (mViewRecordsCnt > 0) {
            put("ViewRecordsCnt", mViewRecordsCnt);
        }
    }

    @Override
    public void DoFeedbackCnt() {
        mDoFeedbackCnt++;
    }

    @Override
    public void DoSuggestCnt() {
        mDoSuggestCnt++;
    }

    @Override
    public void FBRecordCnt() {
        mFBRecordCnt++;
    }

    @Override
    public void FeedbackCnt() {
        mFeedbackCnt++;
    }

    @Override
    public void HelpCat() {
        mHelpCat++;
    }

    @Override
    public void SuggestCnt() {
        mSuggestCnt++;
    }

    @Override
    public void ViewRecordsCnt() {
        mViewRecordsCnt++;
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return HELPANDBACK;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }
}

/*
 * Log collector whose seven no-argument methods each name one help, feedback, suggestion or record
 * count.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface HelpAndFeedBackCollector extends IStsLogCollector {
    void DoFeedbackCnt();

    void DoSuggestCnt();

    void FBRecordCnt();

    void FeedbackCnt();

    void HelpCat();

    void SuggestCnt();

    void ViewRecordsCnt();
}

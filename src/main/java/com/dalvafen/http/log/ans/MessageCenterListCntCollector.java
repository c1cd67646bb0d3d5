/*
 * A collector contract for four counts: messages with and without images, and devices with and
 * without messages.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface MessageCenterListCntCollector extends IStsLogCollector {
    void ImgMsgCnt(int count);

    void MsgDeviceCnt(int count);

    void NotImgMsgCnt(int count);

    void NotMsgDeviceCnt(int count);
}

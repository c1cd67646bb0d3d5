/*
 * Pairs a count of unread system messages with the latest message entry; the two are set
 * separately, and neither setter updates the other.
 */
package com.bravora.modulemain.pojo;

import com.dalvafen.http.pojo.message.SystemMessageInfo;

public class UnReadSystemMessageInfo {

    private SystemMessageInfo.ListBean lastMessageInfo;

    private int unReadCount;

    public SystemMessageInfo.ListBean getLastMessageInfo() {
        return lastMessageInfo;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setLastMessageInfo(SystemMessageInfo.ListBean lastMessageInfo) {
        this.lastMessageInfo = lastMessageInfo;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

}

/*
 * Mutable holder for a long timestamp and two strings (an abstract text and an image URL), with
 * only getters and setters and no validation or other logic.
 */
package com.dalvafen.bussiness.device.event;

public class AIAbstractInfo {
    /**
     * Fields are package-private, so classes in this package can read or write them directly,
     * bypassing the setters.
     */
    long messageTime;
    String aiAbstract;
    String imgUrl;

    public AIAbstractInfo(long messageTime, String aiAbstract, String imgUrl) {
        this.messageTime = messageTime;
        this.aiAbstract = aiAbstract;
        this.imgUrl = imgUrl;
    }

    public String getAIAbstract() {
        return aiAbstract;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setAIAbstract(String aiAbstract) {
        this.aiAbstract = aiAbstract;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }
}

/*
 * Immutable holder for one alert message entry: a type string plus two int values, content and
 * image id, set once by the constructor and exposed only through getters; toString prints all
 * three for logging.
 */
package com.bravora.modulemain.alertmessage.model;

public class AlertFakeMessageInfo {

    public AlertFakeMessageInfo(String type, int content, int imageId) {
        this.type = type;
        this.content = content;
        ImageId = imageId;
    }

    @Override
    public String toString() {
        return "AlertFakeMessageInfo{" +
                "type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", ImageId=" + ImageId +
                '}';
    }

    private String type;

    public int getContent() {
        return content;
    }

    public int getImageId() {
        return ImageId;
    }

    public String getType() {
        return type;
    }

    private int content;

    private int ImageId;
}

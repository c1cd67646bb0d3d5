/*
 * Describes one locally stored image or video in a grouped list: its path, group key and title,
 * time, video length, a broken flag, and selection state. All fields start at Java defaults, and
 * only the implicit no-argument constructor exists, so every value comes from a setter.
 */
package com.bravora.modulemain.pojo;

import java.io.Serializable;

public class LocalResourceInfo implements Serializable {

    private String groupTitle;
    private String groupKey;
    private String filePath;
    private boolean isImage;
    private long timeMillis;
    private long videoDuration;
    private boolean isBroken;
    /**
     * Read and written through isSelectMode and setSelectMode, not through accessors named after
     * the field.
     */
    private boolean isEditMode;

    /**
     * The checked state is separate from the select-mode flag, and each has its own setter.
     */
    private boolean isChecked;

    public String getFilePath() {
        return filePath;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Kept apart from isImage; nothing here ties a duration to the item being a video.
     */
    public long getVideoDuration() {
        return videoDuration;
    }

    public boolean isBroken() {
        return isBroken;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isImage() {
        return isImage;
    }

    public boolean isSelectMode() {
        return isEditMode;
    }

    public void setBroken(boolean broken) {
        isBroken = broken;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public void setSelectMode(boolean selectMode) {
        isEditMode = selectMode;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }
}

/*
 * Tracks one image to upload: its path, whether it holds an image, and a warning flag.
 */
package com.bravora.modulemain.pojo;

/**
 * 功能描述:上传图片
 *
 */
public class UploadItem {

    private boolean hasImage;
    private boolean warning;
    private String imagePath = null;
    {
        hasImage = false;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public boolean isWarning() {
        return warning;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // Keeps hasImage in step with the path, true for any non-null path and false for null; a
        // later setHasImage can still override it.
        hasImage = imagePath == null ? false : true;
    }

    public void setWarning(boolean warning) {
        this.warning = warning;
    }

}

// Stand-in for Matisse (com.zhihu.android:matisse, not served by the registry): the image types the app chooses.
package com.zhihu.matisse;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    MP4("video/mp4");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}

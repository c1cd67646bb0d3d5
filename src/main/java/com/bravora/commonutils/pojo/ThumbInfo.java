/*
 * Describes one generated thumbnail: the key it shares with its video, its file path, its MIME
 * type and, for GIF thumbnails, a list of paths. The MIME constants give the expected values for
 * mMimeType, though setMimeType accepts any string.
 */
package com.bravora.commonutils.pojo;

import java.util.List;

public class ThumbInfo {

    /**主键（与生成缩略图文件以及与视频文件的主键）*/
    private String mUnionId;

    /**缩略图文件路径*/
    private String mFilePath;

    /**Mime类型*/
    private String mMimeType;

    /**固定图像 mime type*/
    public final static String MIME_TYPE_IMAGE = "image/jpeg";

    /**动态图像 mime type*/
    public final static String MIME_TYPE_GIF = "image/gif";

    /**h264视频 mime type*/
    public final static String MIME_TYPE_VIDEO_H264 = "video/avc";

    /**h265视频 mime type*/
    public final static String MIME_TYPE_VIDEO_H265 = "video/hevc";

    /**GIF缩略图文件路径列表*/
    private List<String> mGIFIncludePathList;

    public String getFilePath() {
        return mFilePath;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller alter this
     * object; it is null until set.
     */
    public List<String> getGIFIncludePathList() {
        return mGIFIncludePathList;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public String getUnionId() {
        return mUnionId;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void setGIFIncludePathList(List<String> GIFIncludePathList) {
        mGIFIncludePathList = GIFIncludePathList;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public void setUnionId(String unionId) {
        mUnionId = unionId;
    }

    @Override
    public String toString() {
        return "ThumbInfo{" +
                "mUnionId='" + mUnionId + '\'' +
                ", mFilePath='" + mFilePath + '\'' +
                ", mMimeType='" + mMimeType + '\'' +
                ", mGIFIncludePageList='" + mGIFIncludePathList + '\'' +
                '}';
    }
}

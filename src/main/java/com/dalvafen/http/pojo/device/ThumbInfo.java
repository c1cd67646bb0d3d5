package com.dalvafen.http.pojo.device;

import java.io.Serializable;

/**
 * 设备某通道的缩略图
 */
public class ThumbInfo implements Serializable {
    private String eseeid;
    private int channel;
    private String url;
    private long time;
    private boolean panoramaPreload;

    public String getEseeid() { return eseeid; }
    public void setEseeid(String eseeid) { this.eseeid = eseeid; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public boolean isPanoramaPreload() { return panoramaPreload; }
    public void setPanoramaPreload(boolean panoramaPreload) { this.panoramaPreload = panoramaPreload; }

    /** 缩略图本地文件路径 */
    private String path;
    private String key;
    private int sourceWidth;
    private int sourceHeight;
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getFilePath() { return path; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getSourceWidth() { return sourceWidth; }
    public void setSourceWidth(int sourceWidth) { this.sourceWidth = sourceWidth; }
    public int getSourceHeight() { return sourceHeight; }
    public void setSourceHeight(int sourceHeight) { this.sourceHeight = sourceHeight; }
}

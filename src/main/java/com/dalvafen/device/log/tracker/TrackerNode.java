/*
 * Holds one page in the tracking chain: its ID and name, a parameter map created on demand, and a
 * link to the node of the page it was reached from. Following getFromNode back walks the
 * navigation history. appendParams and appendDeviceID2Params return the node itself, so calls can
 * be chained.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

/**
 * 此类是埋点框架的基础实现之一，主要功能如下:
 * 1. 保存相关的信息，保存页面ID({@link #pageID})
 * 2. 保存页面名称({@link #pageName})
 * 3. 保存页面相关信息({@link #params})
 * 4. 保存前一个页面的节点属性，也是保存上一个页面ID({@link #fromNode})
 */
public class TrackerNode {
    private Integer pageID; //保存页面ID
    private String pageName; //保存页面名称
    private TrackerNode fromNode; //保存上一个页面的节点信息

    private TrackerParams params; //保存每个页面的相关信息，例如登录状况，页面相关状态等

    public TrackerNode() {
    }

    public TrackerNode appendParams(String key, Object value) {
        // The map is created on the first append, so getParams returns null for a node that never
        // had a value appended or set.
        if (this.params == null)
            this.params = new TrackerParams();

        this.params.put(key, value);
        return this;
    }

    public TrackerNode appendDeviceID2Params(String deviceID) {
        // Null or empty IDs are skipped, so they leave any device_id stored earlier unchanged.
        if (!TextUtils.isEmpty(deviceID)) {
            return appendParams("device_id", deviceID);
        }

        return this;
    }

    public String getDeviceIDFromParams() {
        if (params != null) {
            // Casts to String, matching what appendDeviceID2Params stores under device_id.
            return (String) params.get("device_id");
        }

        return null;
    }

    public TrackerNode getFromNode() {
        return fromNode;
    }

    public Integer getPageID() {
        return pageID;
    }

    public String getPageName() {
        return pageName;
    }

    public TrackerParams getParams() {
        return params;
    }

    public void setFromNode(TrackerNode fromNode) {
        this.fromNode = fromNode;
    }

    public void setPageID(Integer pageID) {
        this.pageID = pageID;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setParams(TrackerParams params) {
        this.params = params;
    }
}

/*
 * Wraps a list of CloudInfo entries under the key cloud_list; the getter returns the stored list
 * itself, so changes made through it show up in this object.
 */
package com.dalvafen.http.pojo.cloud;

import java.util.List;

public class FreeCloudResultInfo {
    private List<CloudInfo> cloud_list;

    public List<CloudInfo> getCloud_list() {
        return cloud_list;
    }

    public void setCloud_list(List<CloudInfo> cloud_list) {
        this.cloud_list = cloud_list;
    }

    @Override
    public String toString() {
        return "FreeCloudResultInfo{" +
                "cloud_list=" + cloud_list +
                '}';
    }
}

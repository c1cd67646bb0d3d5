/*
 * Wraps a UserDeviceInfo together with image paths, a map from link to local path, and an optional
 * coordinate pair. isValid reports whether both coordinates have been set.
 */
package com.dalvafen.modulelist.pojo;

import com.dalvafen.http.pojo.device.UserDeviceInfo;

import java.util.List;
import java.util.Map;

public class DeviceLocationInfo {

    private UserDeviceInfo innerInfo;

    private List<String> imgPaths;
    private Map<String, String> link2LocalPathMap;

    /**
     * Boxed Double so that null can mean "not set". The setters take a primitive double, so once
     * set, a coordinate cannot be cleared back to null.
     */
    private Double longitude;
    private Double latitude;

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public List<String> getImgPaths() {
        return imgPaths;
    }

    public UserDeviceInfo getInnerInfo() {
        return innerInfo;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Map<String, String> getLink2LocalPathMap() {
        return link2LocalPathMap;
    }

    public Double getLongitude() {
        return longitude;
    }

    public boolean isValid() {
        // True only after both setLongitude and setLatitude have run. A value of 0.0 counts as
        // set.
        return longitude != null && latitude != null;
    }

    public void setImgPaths(List<String> imgPaths) {
        this.imgPaths = imgPaths;
    }

    public void setInnerInfo(UserDeviceInfo innerInfo) {
        this.innerInfo = innerInfo;
    }

    public void setLink2LocalPathMap(Map<String, String> link2LocalPathMap) {
        this.link2LocalPathMap = link2LocalPathMap;
    }
}

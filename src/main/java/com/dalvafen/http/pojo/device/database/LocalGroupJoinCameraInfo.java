/*
 * Links one group to one camera, holding each side both as a nullable Long key and as a primitive
 * long id, plus its own nullable _id.
 */
package com.dalvafen.http.pojo.device.database;

public class LocalGroupJoinCameraInfo {
    private Long _id;
    private Long group_key;
    private long group_id;
    private Long camera_key;
    private long camera_id;
    /**
     * Group and camera arguments each come as key then id; nothing here keeps a key and its id in
     * step, so each pair must be set together.
     */
    public LocalGroupJoinCameraInfo(Long _id, Long group_key, long group_id, Long camera_key, long camera_id) {
        this._id = _id;
        this.group_key = group_key;
        this.group_id = group_id;
        this.camera_key = camera_key;
        this.camera_id = camera_id;
    }

    public LocalGroupJoinCameraInfo(){
    }

    public long getCamera_id() {
        return camera_id;
    }

    public Long getCamera_key() {
        return camera_key;
    }

    public long getGroup_id() {
        return group_id;
    }

    public Long getGroup_key() {
        return group_key;
    }

    public Long get_id() {
        return _id;
    }

    public void setCamera_id(long camera_id) {
        this.camera_id = camera_id;
    }

    public void setCamera_key(Long camera_key) {
        this.camera_key = camera_key;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setGroup_key(Long group_key) {
        this.group_key = group_key;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}

/*
 * Describes one camera group being set up: its id, its name and the currently selected camera ids.
 * The selection can be turned into a JSON payload, tested for membership, compared with another id
 * list, and diffed against the group's original ids to fill removeIdList with the ids that were
 * dropped. isLocalAPI is static, so one value is shared by every instance and by all code that
 * reads it.
 */
package com.dalvafen.device.pojo;

import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.device.pojo.task.GroupTempListInfo;
import com.dalvafen.http.pojo.device.SimpleCameraIdsInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupSetupInfo implements Serializable {

    /**
     * Defaults to true, so a freshly built instance reports a change until setChanged(false) is
     * called.
     */
    private boolean isChanged = true;
    private long groupId;
    private String groupName;
    private List<Long> idList;

    private List<Long> removeIdList;

    private GroupTempListInfo groupListInfo;

    private static boolean isLocalAPI;

    /**
     * Wraps idList and its size in a SimpleCameraIdsInfo and serializes it with JsonUtils. Returns
     * null when idList is null, while an empty list still produces JSON with a count of 0.
     */
    public String getCameraIdJson() {
        String json = null;
        if (idList != null) {
            SimpleCameraIdsInfo simpleCameraIdsInfo = new SimpleCameraIdsInfo();
            simpleCameraIdsInfo.setList(idList);
            simpleCameraIdsInfo.setCount(idList.size());
            json = JsonUtils.toJson(simpleCameraIdsInfo);
        }
        return json;
    }

    public boolean isContainCameraId(long cameraId) {
        if (idList != null) {
            for (Long id : idList) {
                if (id == cameraId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Order matters: [1, 2] and [2, 1] compare unequal. If exactly one list is null, this returns
     * false.
     */
    public boolean isEqualCameraIds(List<Long> ids) {
        // Two null lists count as equal. Otherwise values are compared element by element as
        // primitive longs, not by Long identity.
        if (idList == null && ids == null) {
            return true;
        }
        if (idList != null && ids != null) {
            if (idList.size() != ids.size()) {
                return false;
            }
            for (int i = 0; i < ids.size(); i++) {
                if (idList.get(i).longValue() != ids.get(i).longValue()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 生成设备原有ID和当前选中的差异列表
     * 差异列表为原有ID中有的，但当前选中中没有的ID
     */
    public void genCameraIdDiff(List<Long> originIdList) {
        // When either list is null, the method returns early and leaves any earlier removeIdList
        // untouched.
        if (idList == null && originIdList == null) {
            return;
        }
        if (idList == null || originIdList == null) {
            return;
        }
        // An existing list is cleared and reused, and if nothing is removed and no list existed
        // yet, removeIdList stays null. Example: origin [1, 2, 3] with idList [2] yields [1, 3],
        // and an origin id that appears twice is added once per occurrence.
        if (removeIdList != null) {
            removeIdList.clear();
        }
        for (int i = 0; i < originIdList.size(); i++) {
            boolean isContain = false;
            Long originCameraId = originIdList.get(i);
            for (int j = 0; j < idList.size(); j++) {
                if (idList.get(j).longValue() == originCameraId.longValue()) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                if (removeIdList == null) {
                    removeIdList = new ArrayList<>();
                }
                removeIdList.add(originCameraId);
            }
        }
    }

    public GroupSetupInfo() {
    }

    public static void setLocalAPI(boolean localAPI) {
        isLocalAPI = localAPI;
    }

    public static boolean isLocalAPI() {
        return isLocalAPI;
    }

    public long getGroupId() {
        return groupId;
    }

    public GroupTempListInfo getGroupListInfo() {
        return groupListInfo;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public List<Long> getRemoveIdList() {
        return removeIdList;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupListInfo(GroupTempListInfo groupListInfo) {
        this.groupListInfo = groupListInfo;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

}

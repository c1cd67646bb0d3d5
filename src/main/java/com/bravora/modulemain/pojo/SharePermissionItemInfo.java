/*
 * Holds one entry of a sharing-permission list: a name, description, integer type and icon value,
 * plus two selection flags, all set and read through plain accessors.
 */
package com.bravora.modulemain.pojo;

import java.io.Serializable;

public class SharePermissionItemInfo implements Serializable {

    private String permissionName;
    private String permissionDesc;
    /**
     * Both ints start at 0 on a new object.
     */
    private int permissionType;
    private int permissionIcon;
    /**
     * isSelected and canSelect are independent; setSelected does not consult canSelect, so a
     * caller must check isCanSelect before selecting.
     */
    private boolean isSelected;
    private boolean canSelect;

    public String getPermissionDesc() {
        return permissionDesc;
    }

    public int getPermissionIcon() {
        return permissionIcon;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public int getPermissionType() {
        return permissionType;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setPermissionDesc(String permissionDesc) {
        this.permissionDesc = permissionDesc;
    }

    public void setPermissionIcon(int permissionIcon) {
        this.permissionIcon = permissionIcon;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public void setPermissionType(int permissionType) {
        this.permissionType = permissionType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}

/*
 * Describes one entry in a list of device types. It holds resource ids for the entry's image,
 * text, guide pages and reset screens, the wired-network screens, image size strings, an optional
 * target class and optional button sub-entries. The constructor fills the core display, guide and
 * reset fields, and setters add the rest afterward. The isSupport and hasGuidePage queries depend
 * only on which fields have been filled, so the order in which setters run decides what those
 * queries report.
 */
package com.dalvafen.device.pojo;

import com.dalvafen.device.dev.DeviceType;

import java.io.Serializable;
import java.util.List;

public class DeviceTypeInfo implements Serializable {

    /**
     * The constructor leaves this at 0, so every new instance is a device item until setItemType
     * changes it.
     */
    private int itemType;//0设备显示，1-3提示项

    private int imgId;
    private int resetId;
    private List<Integer> networkTextIds;
    private List<Integer> resetTextIds;

    private DeviceType type;
    private int textId;
    private int descriptionId;
    private List<Integer> guideIds;
    private List<Integer> guideTextIds;// 向导页界面，按钮下面的文字
    private List<Integer> guideBtns;

    private int networkId;// 有线接入的方式
    private int networkInterfaceId;// 有线接入的入口
    private List<Integer> networkInterfaceTextIds; //  接入的入口的文字图示的数组

    private String networkedImageSize;// 选择有线接入的方式界面的图片显示尺寸
    private String lightFlashImageSize;// 指示灯点阵灯，灯的闪烁界面的图片显示尺寸
    private String resetImageSize;// 重置、恢复出厂的界面的图片显示尺寸

    private List<MultipleButton> multipleButtons;

    /**
     * Null unless setTargetClass is called. The constructor never sets it.
     */
    private Class<?> targetClass;

    /**
     * Stores the given references as they are. networkId, itemType, multipleButtons and the image
     * size strings keep their 0 or null defaults until their setters run.
     */
    public DeviceTypeInfo(DeviceType type, int textId, int descriptionId, int imgId, List<Integer> guideIds, List<Integer> guideTextIds,
                       int resetId, List<Integer> resetTextIds) {
        this.type = type;
        this.textId = textId;
        this.descriptionId = descriptionId;
        this.imgId = imgId;
        this.guideIds = guideIds;
        this.guideTextIds = guideTextIds;
        this.resetId = resetId;
        this.resetTextIds = resetTextIds;
    }

    /**
     * Any non-null list counts as supported, even an empty one.
     */
    public boolean isSupportButtonODM() {
        return multipleButtons != null;
    }


    /**
     * 0 is the unset value. Any non-zero id, whether from setNetworkId or elsewhere, turns on
     * wired adding.
     */
    public boolean isSupportAddViaWireline() {
        return networkId != 0;
    }

    /**
     * Needs at least two guide images. An entry with exactly one image has a guide page but no
     * light-flash step.
     */
    public boolean isSupportLightFlash() {
        return guideIds != null && guideIds.size() > 1;//显示点阵灯的界面图片资源列表
    }

    /**
     * True for any non-null list, including an empty one, so a guide page can be reported even
     * when there are no images.
     */
    public boolean hasGuidePage() {
        return !(guideIds == null);
    }

    public int getDescriptionId() {
        return descriptionId;
    }

    public List<Integer> getGuideBtns() {
        return guideBtns;
    }

    public List<Integer> getGuideIds() {
        return guideIds;
    }


    public List<Integer> getGuideTextIds() {
        return guideTextIds;
    }

    public int getImgId() {
        return imgId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLightFlashImageSize() {
        return lightFlashImageSize;
    }

    public List<MultipleButton> getMultipleButtons() {
        return multipleButtons;
    }

    public int getNetworkId() {
        return networkId;
    }

    public int getNetworkInterfaceId() {
        return networkInterfaceId;
    }

    public List<Integer> getNetworkInterfaceTextIds() {
        return networkInterfaceTextIds;
    }

    public List<Integer> getNetworkTextIds() {
        return networkTextIds;
    }

    public String getNetworkedImageSize() {
        return networkedImageSize;
    }

    public int getResetId() {
        return resetId;
    }

    public String getResetImageSize() {
        return resetImageSize;
    }

    public List<Integer> getResetTextIds() {
        return resetTextIds;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public int getTextId() {
        return textId;
    }

    public DeviceType getType() {
        return type;
    }

    public void setGuideBtns(List<Integer> guideBtns) {
        this.guideBtns = guideBtns;
    }

    public void setGuideIds(List<Integer> guideIds) {
        this.guideIds = guideIds;
    }

    public void setGuideTextIds(List<Integer> guideTextIds) {
        this.guideTextIds = guideTextIds;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLightFlashImageSize(String lightFlashImageSize) {
        this.lightFlashImageSize = lightFlashImageSize;
    }

    public void setMultipleButtons(List<MultipleButton> multipleButtons) {
        this.multipleButtons = multipleButtons;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public void setNetworkInterfaceId(int networkInterfaceId) {
        this.networkInterfaceId = networkInterfaceId;
    }

    public void setNetworkInterfaceTextIds(List<Integer> networkInterfaceTextIds) {
        this.networkInterfaceTextIds = networkInterfaceTextIds;
    }

    public void setNetworkTextIds(List<Integer> networkTextIds) {
        this.networkTextIds = networkTextIds;
    }

    public void setNetworkedImageSize(String networkedImageSize) {
        this.networkedImageSize = networkedImageSize;
    }

    public void setResetId(int resetId) {
        this.resetId = resetId;
    }

    public void setResetImageSize(String resetImageSize) {
        this.resetImageSize = resetImageSize;
    }

    public void setResetTextIds(List<Integer> resetTextIds) {
        this.resetTextIds = resetTextIds;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public void setType(DeviceType type) {
        this.type = type;
    }

    /**
     * Pairs a device type with the id of its label text. Being static, it holds no reference to
     * the enclosing entry, and being Serializable, it can be written along with the
     * multipleButtons list.
     */
    public static class MultipleButton implements Serializable {
        private DeviceType type;

        private int textId;

        public int getTextId() {
            return textId;
        }

        public DeviceType getType() {
            return type;
        }

        public void setTextId(int textId) {
            this.textId = textId;
        }

        public void setType(DeviceType type) {
            this.type = type;
        }
    }
}

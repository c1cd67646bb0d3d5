/*
 * Holds one page of a device listing: the paging counters total, pageId and pageSize, plus a list
 * of DataBean records. Each record describes one device by its identifiers, product and category
 * details, network and node types, status and ownership flags. The class has no logic beyond
 * accessors and toString, so each field is set on its own and nothing checks that the size of data
 * agrees with pageSize or total. DataBean is a static nested class, so its instances can be built
 * and passed around without an outer LvDeviceListInfo.
 */
package com.dalvafen.modulelist.pojo;

import java.util.List;

public class LvDeviceListInfo {


    /**
     * Builds a one-line dump for logging. The data list is appended through List.toString, which
     * calls DataBean.toString on each element, so a page of 20 devices yields 20 nested
     * DataBean{...} blocks. A null list prints as data=null rather than throwing.
     */
    @Override
    public String toString() {
        return "LvDeviceListInfo{" +
                "total=" + total +
                ", pageId=" + pageId +
                ", pageSize=" + pageSize +
                ", data=" + data +
                '}';
    }

    /**
     * Boxed Integers stay null when no value was set, so a caller that unboxes total, pageId or
     * pageSize into an int must check for null first or get a NullPointerException.
     */
    private Integer total;
    private Integer pageId;
    private Integer pageSize;
    /**
     * Held by reference: setData stores the caller's list itself and getData hands that same list
     * back, so a change made through either side shows up in the other.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public Integer getPageId() {
        return pageId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotal() {
        return total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class DataBean {

        /**
         * String fields are wrapped in single quotes and the Integer and Boolean fields are not. A
         * record with no iotId and no status therefore prints iotId='null' and status=null, and
         * the quotes tell an empty string ('') apart from an unset one.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "identityId='" + identityId + '\'' +
                    ", iotId='" + iotId + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", productKey='" + productKey + '\'' +
                    ", productName='" + productName + '\'' +
                    ", productImage='" + productImage + '\'' +
                    ", productModel='" + productModel + '\'' +
                    ", categoryKey='" + categoryKey + '\'' +
                    ", categoryImage='" + categoryImage + '\'' +
                    ", panelPageRouterUrl='" + panelPageRouterUrl + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", netType='" + netType + '\'' +
                    ", thingType='" + thingType + '\'' +
                    ", status=" + status +
                    ", owned=" + owned +
                    ", nodeType='" + nodeType + '\'' +
                    ", identityAlias='" + identityAlias + '\'' +
                    ", isSubDevice=" + isSubDevice +
                    ", gmtModified='" + gmtModified + '\'' +
                    '}';
        }

        private String identityId;
        private String iotId;
        private String deviceName;
        private String productKey;
        private String productName;
        private String productImage;
        private String productModel;
        private String categoryKey;
        private String categoryImage;
        private String panelPageRouterUrl;
        private String nickName;
        private String netType;
        private String thingType;
        /**
         * status and owned are boxed Integers, so an unset value is null rather than 0, and
         * unboxing either without a null check throws.
         */
        private Integer status;
        private Integer owned;
        private String nodeType;
        private String identityAlias;
        /**
         * The accessors for this Boolean are named getSubDevice and setSubDevice, so
         * JavaBeans-style tools see a property called subDevice even though the field is
         * isSubDevice. The getter returns the Boolean object itself, which can be null.
         */
        private Boolean isSubDevice;
        private String gmtModified;

        public String getCategoryImage() {
            return categoryImage;
        }

        public String getCategoryKey() {
            return categoryKey;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public String getIdentityAlias() {
            return identityAlias;
        }

        public String getIdentityId() {
            return identityId;
        }

        public String getIotId() {
            return iotId;
        }

        public String getNetType() {
            return netType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNodeType() {
            return nodeType;
        }

        public Integer getOwned() {
            return owned;
        }

        public String getPanelPageRouterUrl() {
            return panelPageRouterUrl;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductKey() {
            return productKey;
        }

        public String getProductModel() {
            return productModel;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getStatus() {
            return status;
        }

        public Boolean getSubDevice() {
            return isSubDevice;
        }

        public String getThingType() {
            return thingType;
        }

        public void setCategoryImage(String categoryImage) {
            this.categoryImage = categoryImage;
        }

        public void setCategoryKey(String categoryKey) {
            this.categoryKey = categoryKey;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setIdentityAlias(String identityAlias) {
            this.identityAlias = identityAlias;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public void setIotId(String iotId) {
            this.iotId = iotId;
        }

        public void setNetType(String netType) {
            this.netType = netType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNodeType(String nodeType) {
            this.nodeType = nodeType;
        }

        public void setOwned(Integer owned) {
            this.owned = owned;
        }

        public void setPanelPageRouterUrl(String panelPageRouterUrl) {
            this.panelPageRouterUrl = panelPageRouterUrl;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * Assigns the field without this because the parameter name subDevice differs from the
         * field name isSubDevice.
         */
        public void setSubDevice(Boolean subDevice) {
            isSubDevice = subDevice;
        }

        public void setThingType(String thingType) {
            this.thingType = thingType;
        }
    }
}

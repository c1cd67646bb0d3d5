/*
 * Holds a product response: a list of entries, each keyed by eseeid and bundling four optional
 * sections for product details, a networking guide, an installation guide and a product manual.
 * All five nested classes are static value holders with getters, setters and toString, so entries
 * can be built or parsed without any outer instance. Nothing here indexes the list or checks
 * eseeid values for duplicates. No field gets a default, so every reference starts null.
 */
package com.dalvafen.http.pojo.device;

import java.util.List;

/**
 * Inside this file, DeviceInfo means the nested class below, which shadows
 * com.dalvafen.http.pojo.device.DeviceInfo. The list therefore never holds the top-level type.
 */
public class DeviceProductInfoList {

    /**
     * Stays null until set or parsed; getList hands back this same list, so edits by the caller
     * change this object.
     */
    private List<DeviceInfo> list;

    /**
     * Prints the label DeviceInfoResponse rather than the class name, and prints each entry
     * through the nested DeviceInfo.toString, so one call writes the whole tree on a single line.
     */
    @Override
    public String toString() {
        return "DeviceInfoResponse{" +
                "list=" + list +
                '}';
    }

    /**
     * No empty list is substituted, so check for null before iterating.
     */
    public List<DeviceInfo> getList() {
        return list;
    }

    public void setList(List<DeviceInfo> list) {
        this.list = list;
    }

    /**
     * Static, so it is created without an outer object, as in new
     * DeviceProductInfoList.DeviceInfo(). Outside this file a bare DeviceInfo means the top-level
     * class, so DeviceProductCacheInfo uses the qualified name.
     */
    public static class DeviceInfo {
        /**
         * Shares its name with eseeid in the top-level DeviceInfo and in DemosInfo, but no code
         * here matches entries against those objects.
         */
        private String eseeid;
        /**
         * Each of the four section fields may be null on its own; toString concatenates them, so a
         * missing section prints as null instead of throwing.
         */
        private ProductInfo product_info;
        private NetworkingGuideInfo networking_guide_info;
        private InstallationGuideInfo installation_guide_info;
        private ProductManualInfo product_manual_info;

        @Override
        public String toString() {
            return "DeviceInfo{" +
                    "eseeid='" + eseeid + '\'' +
                    ", product_info=" + product_info +
                    ", networking_guide_info=" + networking_guide_info +
                    ", installation_guide_info=" + installation_guide_info +
                    ", product_manual_info=" + product_manual_info +
                    '}';
        }

        public String getEseeid() {
            return eseeid;
        }

        public InstallationGuideInfo getInstallation_guide_info() {
            return installation_guide_info;
        }

        public NetworkingGuideInfo getNetworking_guide_info() {
            return networking_guide_info;
        }

        public ProductInfo getProduct_info() {
            return product_info;
        }

        public ProductManualInfo getProduct_manual_info() {
            return product_manual_info;
        }

        public void setEseeid(String eseeid) {
            this.eseeid = eseeid;
        }

        public void setInstallation_guide_info(InstallationGuideInfo installation_guide_info) {
            this.installation_guide_info = installation_guide_info;
        }

        public void setNetworking_guide_info(NetworkingGuideInfo networking_guide_info) {
            this.networking_guide_info = networking_guide_info;
        }

        public void setProduct_info(ProductInfo product_info) {
            this.product_info = product_info;
        }

        public void setProduct_manual_info(ProductManualInfo product_manual_info) {
            this.product_manual_info = product_manual_info;
        }
    }

    // 产品说明书
    public static class ProductManualInfo {
        private String title;
        /**
         * Kept as the given text; nothing here checks its format or fetches the file.
         */
        private String file_url;

        @Override
        public String toString() {
            return "ProductManualInfo{" +
                    "title='" + title + '\'' +
                    ", file_url='" + file_url + '\'' +
                    '}';
        }

        public String getFile_url() {
            return file_url;
        }

        public String getTitle() {
            return title;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    // 安装指引
    public static class InstallationGuideInfo {
        private String title;
        private String img;
        private String content;

        @Override
        public String toString() {
            return "InstallationGuideInfo{" +
                    "title='" + title + '\'' +
                    ", img='" + img + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    // 网络连接指引
    public static class NetworkingGuideInfo {
        private String networking_guide_img_method;
        private String networking_guide_power_on_img;
        private String networking_guide_reset_img;

        @Override
        public String toString() {
            return "NetworkingGuideInfo{" +
                    "networking_guide_img_method='" + networking_guide_img_method + '\'' +
                    ", networking_guide_power_on_img='" + networking_guide_power_on_img + '\'' +
                    ", networking_guide_reset_img='" + networking_guide_reset_img + '\'' +
                    '}';
        }

        public String getNetworking_guide_img_method() {
            return networking_guide_img_method;
        }

        public String getNetworking_guide_power_on_img() {
            return networking_guide_power_on_img;
        }

        public String getNetworking_guide_reset_img() {
            return networking_guide_reset_img;
        }

        public void setNetworking_guide_img_method(String networking_guide_img_method) {
            this.networking_guide_img_method = networking_guide_img_method;
        }

        public void setNetworking_guide_power_on_img(String networking_guide_power_on_img) {
            this.networking_guide_power_on_img = networking_guide_power_on_img;
        }

        public void setNetworking_guide_reset_img(String networking_guide_reset_img) {
            this.networking_guide_reset_img = networking_guide_reset_img;
        }
    }

    // 产品信息
    public static class ProductInfo {
        private String product_name;
        private String app_product_img_method;
        private String app_product_img;
        /**
         * Category ids are Strings, so compare them with equals; == tests identity and can fail
         * for equal text.
         */
        private String large_category_id;
        private String large_category_name;
        private String small_category_id;
        private String small_category_name;

        /**
         * Prints all seven fields, each quoted, with a null field shown as the text null.
         */
        @Override
        public String toString() {
            return "ProductInfo{" +
                    "product_name='" + product_name + '\'' +
                    ", app_product_img_method='" + app_product_img_method + '\'' +
                    ", app_product_img='" + app_product_img + '\'' +
                    ", large_category_id='" + large_category_id + '\'' +
                    ", large_category_name='" + large_category_name + '\'' +
                    ", small_category_id='" + small_category_id + '\'' +
                    ", small_category_name='" + small_category_name + '\'' +
                    '}';
        }

        public String getApp_product_img() {
            return app_product_img;
        }

        public String getApp_product_img_method() {
            return app_product_img_method;
        }

        public String getLarge_category_id() {
            return large_category_id;
        }

        public String getLarge_category_name() {
            return large_category_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSmall_category_id() {
            return small_category_id;
        }

        public String getSmall_category_name() {
            return small_category_name;
        }

        /**
         * These setters only store; none of them checks for null or empty text.
         */
        public void setApp_product_img(String app_product_img) {
            this.app_product_img = app_product_img;
        }

        public void setApp_product_img_method(String app_product_img_method) {
            this.app_product_img_method = app_product_img_method;
        }

        public void setLarge_category_id(String large_category_id) {
            this.large_category_id = large_category_id;
        }

        public void setLarge_category_name(String large_category_name) {
            this.large_category_name = large_category_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setSmall_category_id(String small_category_id) {
            this.small_category_id = small_category_id;
        }

        public void setSmall_category_name(String small_category_name) {
            this.small_category_name = small_category_name;
        }
    }
}

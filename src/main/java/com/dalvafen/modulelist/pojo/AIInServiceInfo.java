/*
 * Holds two parts of a result: a Limit with two integer search counters, and a list of
 * AIServiceItem records. Each class here is a plain holder: getters return the stored value and
 * setters store the argument, with no checks, copies or derived fields. The snake_case field names
 * in AIServiceItem match, one for one, the @SerializedName keys that AIPackageInfo declares. The
 * two types therefore describe the same twenty-two values under different Java names.
 */
package com.dalvafen.modulelist.pojo;

import java.util.List;

public class AIInServiceInfo {

    /**
     * Null until setLimit runs, so callers must check it before reading the counters.
     */
    private Limit limit;
    /**
     * Null until setList runs, which a caller must tell apart from an empty list.
     */
    private List<AIServiceItem> list;

    public Limit getLimit() {
        return limit;
    }

    public List<AIServiceItem> getList() {
        return list;
    }

    public void setLimit(Limit limit) {
        this.limit = limit;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getList, and
     * changes made through getList show in the caller's list.
     */
    public void setList(List<AIServiceItem> list) {
        this.list = list;
    }

    /**
     * Static nested, so instances can exist without an enclosing AIInServiceInfo.
     */
    public static class Limit {
        /**
         * Both counters default to 0, and nothing relates them to each other, so search_remain is
         * not kept at or below search_length.
         */
        private int search_length;
        private int search_remain;

        public int getSearch_length() {
            return search_length;
        }

        public int getSearch_remain() {
            return search_remain;
        }

        public void setSearch_length(int search_length) {
            this.search_length = search_length;
        }

        public void setSearch_remain(int search_remain) {
            this.search_remain = search_remain;
        }
    }

    /**
     * Has no equals or hashCode, so list operations such as contains or remove match items by
     * identity, not by field values.
     */
    public static class AIServiceItem {

        private int bind_status;
        private int channel;
        private int channel_count;
        /**
         * The six String fields (detail, device_id, goods_describe, goods_name, icon_url and
         * order_num) read null when unset, while the int and long fields read 0.
         */
        private String detail;
        private String device_id;
        private int device_type;
        /**
         * endtime and starttime are the only long fields, and no ordering between them is
         * enforced.
         */
        private long endtime;
        private String goods_describe;
        private String goods_name;
        private String icon_url;
        private int open_status;
        private String order_num;
        private int product_area;
        private int product_ceil;
        private int product_id;
        private int product_length;
        private int recognition_limit;
        private int recognition_method;
        private int service_id;
        private int service_status;
        private int service_tier;
        private long starttime;

        /**
         * The getters from here through getStarttime return their fields unchanged, each named
         * after its snake_case field.
         */
        public int getBind_status() {
            return bind_status;
        }

        public int getChannel() {
            return channel;
        }

        public int getChannel_count() {
            return channel_count;
        }

        public String getDetail() {
            return detail;
        }

        public String getDevice_id() {
            return device_id;
        }

        public int getDevice_type() {
            return device_type;
        }

        public long getEndtime() {
            return endtime;
        }

        public String getGoods_describe() {
            return goods_describe;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public int getOpen_status() {
            return open_status;
        }

        public String getOrder_num() {
            return order_num;
        }

        public int getProduct_area() {
            return product_area;
        }

        public int getProduct_ceil() {
            return product_ceil;
        }

        public int getProduct_id() {
            return product_id;
        }

        public int getProduct_length() {
            return product_length;
        }

        public int getRecognition_limit() {
            return recognition_limit;
        }

        public int getRecognition_method() {
            return recognition_method;
        }

        public int getService_id() {
            return service_id;
        }

        public int getService_status() {
            return service_status;
        }

        public int getService_tier() {
            return service_tier;
        }

        public long getStarttime() {
            return starttime;
        }

        /**
         * The setters from here through setStarttime each overwrite one field and accept any
         * value, including negatives.
         */
        public void setBind_status(int bind_status) {
            this.bind_status = bind_status;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setChannel_count(int channel_count) {
            this.channel_count = channel_count;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public void setGoods_describe(String goods_describe) {
            this.goods_describe = goods_describe;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setOpen_status(int open_status) {
            this.open_status = open_status;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public void setProduct_area(int product_area) {
            this.product_area = product_area;
        }

        public void setProduct_ceil(int product_ceil) {
            this.product_ceil = product_ceil;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setProduct_length(int product_length) {
            this.product_length = product_length;
        }

        public void setRecognition_limit(int recognition_limit) {
            this.recognition_limit = recognition_limit;
        }

        public void setRecognition_method(int recognition_method) {
            this.recognition_method = recognition_method;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public void setService_status(int service_status) {
            this.service_status = service_status;
        }

        public void setService_tier(int service_tier) {
            this.service_tier = service_tier;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }
    }
}

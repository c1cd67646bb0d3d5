/*
 * Carries a count and a list of Goods records, each a flat set of mutable fields with a getter and
 * a setter per field. Goods is an inner, non-static class, so every instance is tied to an
 * enclosing DeviceEligibleGoodsResponse. Nothing here computes, validates or keeps count and list
 * in step.
 */
package com.dalvafen.http.pojo.cloud;

import java.util.List;

/**
 * count is a separate int and is not derived from list, so it may differ from list.size(); a null
 * list with a count of 0 is also possible.
 */
public class DeviceEligibleGoodsResponse {
    /**
     * Reads 0 when never set.
     */
    private int count;
    /**
     * Null until setList runs; getList returns the stored reference, not a copy.
     */
    private List<Goods> list;

    public int getCount() {
        return count;
    }

    public List<Goods> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Replaces the list reference; passing null clears it.
     */
    public void setList(List<Goods> list) {
        this.list = list;
    }

    /**
     * Non-static inner class: creating one needs an enclosing instance, as in response.new
     * Goods(), and each Goods keeps a hidden reference to that response. Its constructor
     * implicitly takes the enclosing instance, so code that looks for a no-argument constructor by
     * reflection finds none.
     */
    public class Goods {
        /**
         * int flags read 0 when absent, so a missing value and an explicit 0 look the same.
         */
        private int allow_buy;
        /**
         * List of ids; may be null, and getAllow_integrator_id returns it by reference.
         */
        private List<Integer> allow_integrator_id;
        private int allow_trial;
        private int channel_count;
        private String currency_type;
        private int device_integrator_id;
        /**
         * An int, while price and origin_price are strings, so comparing them needs the strings
         * parsed first. Example: a price of "9.90" has to be turned into a number before it can be
         * set against first_purchase_price.
         */
        private int first_purchase_price;
        private int goods_count;
        private String goods_describe;
        private int goods_id;
        private String goods_imgurl;
        private String goods_name;
        /**
         * long, so values beyond the int range fit; no unit is fixed here.
         */
        private long goods_outtime;
        private long goods_puttime;
        private int goods_type;
        private int is_bundle_goods;
        private int is_factory_promote;
        private int is_promo;
        private int is_sales;
        private int is_show_origin;
        private String origin_price;
        private int os;
        /**
         * Kept as text; any string is stored as given, including null.
         */
        private String price;
        private int renewal_goods_id;
        private String renewal_template;
        /**
         * List of ints; may be null or empty.
         */
        private List<Integer> renewal_type;
        private int service_ceil;
        private int service_cycle;
        private int service_length;
        /**
         * May be null or empty; returned by reference.
         */
        private List<String> show_label_list;
        private int sort_num;
        private List<String> spe_type;
        private int support_google_play_pay;
        private int type_kind;
        private int type_video;

        /**
         * Every getter returns its field as stored, and list fields by reference.
         */
        public int getAllow_buy() {
            return allow_buy;
        }

        public List<Integer> getAllow_integrator_id() {
            return allow_integrator_id;
        }

        public int getAllow_trial() {
            return allow_trial;
        }

        public int getChannel_count() {
            return channel_count;
        }

        public String getCurrency_type() {
            return currency_type;
        }

        public int getDevice_integrator_id() {
            return device_integrator_id;
        }

        public int getFirst_purchase_price() {
            return first_purchase_price;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public String getGoods_describe() {
            return goods_describe;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_imgurl() {
            return goods_imgurl;
        }

        public String getGoods_name() {
            return goods_name;
        }

        /**
         * Returns 0 when never set.
         */
        public long getGoods_outtime() {
            return goods_outtime;
        }

        public long getGoods_puttime() {
            return goods_puttime;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getIs_bundle_goods() {
            return is_bundle_goods;
        }

        public int getIs_factory_promote() {
            return is_factory_promote;
        }

        public int getIs_promo() {
            return is_promo;
        }

        public int getIs_sales() {
            return is_sales;
        }

        public int getIs_show_origin() {
            return is_show_origin;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public int getOs() {
            return os;
        }

        /**
         * Returns the stored string unparsed.
         */
        public String getPrice() {
            return price;
        }

        public int getRenewal_goods_id() {
            return renewal_goods_id;
        }

        public String getRenewal_template() {
            return renewal_template;
        }

        public List<Integer> getRenewal_type() {
            return renewal_type;
        }

        public int getService_ceil() {
            return service_ceil;
        }

        public int getService_cycle() {
            return service_cycle;
        }

        public int getService_length() {
            return service_length;
        }

        public List<String> getShow_label_list() {
            return show_label_list;
        }

        public int getSort_num() {
            return sort_num;
        }

        public List<String> getSpe_type() {
            return spe_type;
        }

        public int getSupport_google_play_pay() {
            return support_google_play_pay;
        }

        public int getType_kind() {
            return type_kind;
        }

        public int getType_video() {
            return type_video;
        }

        /**
         * Every setter assigns its argument without any check.
         */
        public void setAllow_buy(int allow_buy) {
            this.allow_buy = allow_buy;
        }

        public void setAllow_integrator_id(List<Integer> allow_integrator_id) {
            this.allow_integrator_id = allow_integrator_id;
        }

        public void setAllow_trial(int allow_trial) {
            this.allow_trial = allow_trial;
        }

        public void setChannel_count(int channel_count) {
            this.channel_count = channel_count;
        }

        public void setCurrency_type(String currency_type) {
            this.currency_type = currency_type;
        }

        public void setDevice_integrator_id(int device_integrator_id) {
            this.device_integrator_id = device_integrator_id;
        }

        public void setFirst_purchase_price(int first_purchase_price) {
            this.first_purchase_price = first_purchase_price;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        public void setGoods_describe(String goods_describe) {
            this.goods_describe = goods_describe;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_imgurl(String goods_imgurl) {
            this.goods_imgurl = goods_imgurl;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_outtime(long goods_outtime) {
            this.goods_outtime = goods_outtime;
        }

        public void setGoods_puttime(long goods_puttime) {
            this.goods_puttime = goods_puttime;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setIs_bundle_goods(int is_bundle_goods) {
            this.is_bundle_goods = is_bundle_goods;
        }

        public void setIs_factory_promote(int is_factory_promote) {
            this.is_factory_promote = is_factory_promote;
        }

        public void setIs_promo(int is_promo) {
            this.is_promo = is_promo;
        }

        public void setIs_sales(int is_sales) {
            this.is_sales = is_sales;
        }

        public void setIs_show_origin(int is_show_origin) {
            this.is_show_origin = is_show_origin;
        }

        /**
         * Stored unparsed; the string may hold any text.
         */
        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRenewal_goods_id(int renewal_goods_id) {
            this.renewal_goods_id = renewal_goods_id;
        }

        public void setRenewal_template(String renewal_template) {
            this.renewal_template = renewal_template;
        }

        public void setRenewal_type(List<Integer> renewal_type) {
            this.renewal_type = renewal_type;
        }

        public void setService_ceil(int service_ceil) {
            this.service_ceil = service_ceil;
        }

        public void setService_cycle(int service_cycle) {
            this.service_cycle = service_cycle;
        }

        public void setService_length(int service_length) {
            this.service_length = service_length;
        }

        public void setShow_label_list(List<String> show_label_list) {
            this.show_label_list = show_label_list;
        }

        public void setSort_num(int sort_num) {
            this.sort_num = sort_num;
        }

        public void setSpe_type(List<String> spe_type) {
            this.spe_type = spe_type;
        }

        public void setSupport_google_play_pay(int support_google_play_pay) {
            this.support_google_play_pay = support_google_play_pay;
        }

        public void setType_kind(int type_kind) {
            this.type_kind = type_kind;
        }

        /**
         * Stores any int as given; no range is enforced.
         */
        public void setType_video(int type_video) {
            this.type_video = type_video;
        }
    }
}

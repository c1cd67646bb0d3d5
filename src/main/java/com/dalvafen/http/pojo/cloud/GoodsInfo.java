/*
 * Describes one purchasable or claimable store item as a Gson-mapped record: names, two prices,
 * service capacity, length and cycle, sale and promotion flags, claim rules, spec lists, an
 * optional activity and two extra booleans. Several fields accept either their own key or a
 * product_*, totalCount, put_time or out_time alternate when read, but are written back only under
 * their first name. Named int constants match the codes described for receive_method,
 * receive_condition, receive_limit and allow_buy. Nothing in the class checks that stored values
 * fall among those codes.
 */
package com.dalvafen.http.pojo.cloud;

import com.google.gson.annotations.SerializedName;
import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-static, non-transient field declared here, so each field
 * type, including the nested ActivityInfo, must itself be serializable.
 */
public class GoodsInfo extends BaseInfo implements Serializable {

    /** 前端行为枚举定义 */
    public static final int DIALOG_CONFIRM = 1; // 二次弹窗显示
    /**
     * DIALOG_CONFIRM, LOOK_AD and EXTENSION_CLOUD all equal 1, and SILENCE_RECEIVE, AD_CLOUD and
     * NOT_LIMIT all equal 2, so a constant only means something when compared with the field it
     * belongs to.
     */
    public static final int SILENCE_RECEIVE = 2; // 直接领取
    /**
     * NOT_LOOK_AD and LOOK_AD are the two receive_condition codes; any other stored number matches
     * neither.
     */
    public static final int NOT_LOOK_AD = 0; // 不观看视频
    public static final int LOOK_AD = 1; // 观看视频
    /**
     * Like the other final constants above, these are compile-time constants that calling code
     * inlines, so a changed value takes effect elsewhere only after those callers are recompiled.
     */
    public static final int EXTENSION_CLOUD = 1; // 关联云存
    public static final int AD_CLOUD = 2; // 关联广告
    /**
     * ALLOW_BUY, NOT_ALLOW_BUY and NOT_LIMIT are declared without final, so they are not
     * compile-time constants and each comparison reads their current value.
     */
    public static int ALLOW_BUY = 1;
    public static int NOT_ALLOW_BUY = 0;
    /**
     * NOT_LIMIT is the only named receive_limit code; other receive_limit values have no constant
     * here.
     */
    public static int NOT_LIMIT = 2;

    /**
     * 商品名称
     */
    private String goods_name;

    /**
     * 市场售价
     */
    private float price;

    /**
     * 商城售价
     */
    private float sale_price;

    /**
     * 货币类型
     */
    private int currency_type;

    /**
     * 商品介绍
     */
    private String goods_describe;

    /**
     * 商品图片地址
     */
    private String goods_imgurl;

    /**
     * 服务容量
     */
    @SerializedName(value = "service_ceil", alternate = "product_ceil")
    private int service_ceil;

    /**
     * 服务时长
     */
    @SerializedName(value = "service_length", alternate = "product_length")
    private int service_length;

    /**
     * 服务周期
     */
    @SerializedName(value = "service_cycle", alternate = "product_cycle")
    private int service_cycle;

    /**
     * 商品数量
     */
    @SerializedName(value = "goods_count", alternate = "totalCount")
    private int goods_count;

    /**
     * 商品上架时间
     */
    @SerializedName(value = "goods_puttime", alternate = "put_time")
    private int goods_puttime;

    /**
     * 商品下架时间
     */
    @SerializedName(value = "goods_outtime", alternate = "out_time")
    private int goods_outtime;

    /**
     * 通道数
     */
    @SerializedName("channel_count")
    private int channel_count;

    /**
     * 商品id
     */
    private int goods_id;

    /**
     * 影片类型
     */
    private int type_video;

    /**
     * 商品详情界面地址
     */
    private String goods_detail;

    /**
     * 服务名称
     */
    @SerializedName(value = "service_name", alternate = "product_name")
    private String service_name;

    /**
     * 服务介绍
     */
    @SerializedName(value = "service_describe", alternate = "product_describe")
    private String service_describe;

    /**
     * 类型类别
     */
    @SerializedName(value = "type_kind", alternate = "product_kind")
    private int type_kind;

    /**
     * 是否促销
     */
    private int is_sales;

    /**
     * 是否是主推品
     */
    private int is_promo;

    /**
     * 是否是厂家促销
     */
    private int is_factory_promote;

    /**
     * 促销类型
     */
    private int promo_type;

    /**
     * 限制领取条件：关联广告时候，0：未看广告，1：已看广告
     */
    private int receive_condition;

    /**
     * 领取方式：1代表需要二次领取确认框，2代表无需领取确认框，直接领取
     */
    private int receive_method;

    /**
     * 领取限制：2不限制
     */
    private int receive_limit;

    /**
     * 默认领取排序号
     */
    private int receive_sort;

    /**
     * 规格类型名称
     */
    private List<String> spe_type_name;

    /**
     * 规格
     */
    private List<String> spe_type;

    /**
     * 是否允许购买
     */
    private int allow_buy;


    /**
     * isEnable and isChecked carry no annotation, so under Gson's default naming they map to keys
     * spelled isEnable and isChecked; they default to false and are still printed by toString and
     * written by Java serialization.
     */
    private boolean isEnable;
    private boolean isChecked;

    /**
     * 活动信息
     */
    private ActivityInfo activity_info;

    /**
     * May return null when no activity data was set or supplied, so check it before reading its
     * code or type.
     */
    public ActivityInfo getActivity_info() {
        return activity_info;
    }

    public void setActivity_info(ActivityInfo activity_info) {
        this.activity_info = activity_info;
    }

    /**
     * Compare with ALLOW_BUY or NOT_ALLOW_BUY; an absent key leaves 0, which equals NOT_ALLOW_BUY
     * and so reads as not allowed.
     */
    public int getAllow_buy() {
        return allow_buy;
    }

    public void setAllow_buy(int allow_buy) {
        this.allow_buy = allow_buy;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * The setter is named setEnable, not setIsEnable, so bean-style introspection sees a boolean
     * property named enable, while the backing field keeps the is prefix.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns the stored list itself, so edits through it change this object; spe_type_name and
     * spe_type are separate lists, and nothing checks that their lengths agree.
     */
    public List<String> getSpe_type_name() {
        return spe_type_name;
    }

    public void setSpe_type_name(List<String> spe_type_name) {
        this.spe_type_name = spe_type_name;
    }

    public List<String> getSpe_type() {
        return spe_type;
    }

    public void setSpe_type(List<String> spe_type) {
        this.spe_type = spe_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * price and sale_price are floats with about seven significant digits, so an amount like
     * 1234567.89 is stored as 1234567.875; no relation between the two prices is enforced.
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getSale_price() {
        return sale_price;
    }

    public void setSale_price(float sale_price) {
        this.sale_price = sale_price;
    }

    public int getCurrency_type() {
        return currency_type;
    }

    public void setCurrency_type(int currency_type) {
        this.currency_type = currency_type;
    }

    public String getGoods_describe() {
        return goods_describe;
    }

    public void setGoods_describe(String goods_describe) {
        this.goods_describe = goods_describe;
    }

    public String getGoods_imgurl() {
        return goods_imgurl;
    }

    public void setGoods_imgurl(String goods_imgurl) {
        this.goods_imgurl = goods_imgurl;
    }

    /**
     * service_ceil, service_length and service_cycle are filled from either their service_* key or
     * their product_* alternate: for input {"product_ceil": 30} this returns 30, and writing the
     * object back emits "service_ceil":30.
     */
    public int getService_ceil() {
        return service_ceil;
    }

    public void setService_ceil(int service_ceil) {
        this.service_ceil = service_ceil;
    }

    public int getService_length() {
        return service_length;
    }

    public void setService_length(int service_length) {
        this.service_length = service_length;
    }

    public int getService_cycle() {
        return service_cycle;
    }

    public void setService_cycle(int service_cycle) {
        this.service_cycle = service_cycle;
    }

    /**
     * goods_count can also be read from a totalCount key, and the put and out times from put_time
     * and out_time; absent keys leave 0.
     */
    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    /**
     * Stored as an int with no unit conversion here; the value is whatever number the input
     * carried.
     */
    public int getGoods_puttime() {
        return goods_puttime;
    }

    public void setGoods_puttime(int goods_puttime) {
        this.goods_puttime = goods_puttime;
    }

    public int getGoods_outtime() {
        return goods_outtime;
    }

    public void setGoods_outtime(int goods_outtime) {
        this.goods_outtime = goods_outtime;
    }

    public int getChannel_count() {
        return channel_count;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getType_video() {
        return type_video;
    }

    public void setType_video(int type_video) {
        this.type_video = type_video;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_describe() {
        return service_describe;
    }

    public void setService_describe(String service_describe) {
        this.service_describe = service_describe;
    }

    /**
     * type_kind accepts product_kind as an alternate key, the same name LvGoodInfo uses for its
     * own field.
     */
    public int getType_kind() {
        return type_kind;
    }

    public void setType_kind(int type_kind) {
        this.type_kind = type_kind;
    }

    public int getIs_sales() {
        return is_sales;
    }

    public void setIs_sales(int is_sales) {
        this.is_sales = is_sales;
    }

    public int getIs_promo() {
        return is_promo;
    }

    public void setIs_promo(int is_promo) {
        this.is_promo = is_promo;
    }

    public int getIs_factory_promote() {
        return is_factory_promote;
    }

    public void setIs_factory_promote(int is_factory_promote) {
        this.is_factory_promote = is_factory_promote;
    }

    public int getPromo_type() {
        return promo_type;
    }

    public void setPromo_type(int promo_type) {
        this.promo_type = promo_type;
    }

    /**
     * Returned as stored; compare it with NOT_LOOK_AD or LOOK_AD, since the value 1 means
     * something else in other fields.
     */
    public int getReceive_condition() {
        return receive_condition;
    }

    public void setReceive_condition(int receive_condition) {
        this.receive_condition = receive_condition;
    }

    /**
     * Compare with DIALOG_CONFIRM or SILENCE_RECEIVE; an absent key leaves 0, which matches
     * neither constant.
     */
    public int getReceive_method() {
        return receive_method;
    }

    public void setReceive_method(int receive_method) {
        this.receive_method = receive_method;
    }

    /**
     * Only NOT_LIMIT, value 2, is named; an absent key yields 0, which is not NOT_LIMIT.
     */
    public int getReceive_limit() {
        return receive_limit;
    }

    public void setReceive_limit(int receive_limit) {
        this.receive_limit = receive_limit;
    }

    public int getReceive_sort() {
        return receive_sort;
    }

    public void setReceive_sort(int receive_sort) {
        this.receive_sort = receive_sort;
    }

    @Override
    public String toString() {
        // Lists the fields declared here in declaration order, with the lists and activity_info
        // printed through their own toString; nothing from BaseInfo is included.
        return "GoodsInfo{" +
                "goods_name='" + goods_name + '\'' +
                ", price=" + price +
                ", sale_price=" + sale_price +
                ", currency_type=" + currency_type +
                ", goods_describe='" + goods_describe + '\'' +
                ", goods_imgurl='" + goods_imgurl + '\'' +
                ", service_ceil=" + service_ceil +
                ", service_length=" + service_length +
                ", service_cycle=" + service_cycle +
                ", goods_count=" + goods_count +
                ", goods_puttime=" + goods_puttime +
                ", goods_outtime=" + goods_outtime +
                ", channel_count=" + channel_count +
                ", goods_id=" + goods_id +
                ", type_video=" + type_video +
                ", goods_detail='" + goods_detail + '\'' +
                ", service_name='" + service_name + '\'' +
                ", service_describe='" + service_describe + '\'' +
                ", type_kind=" + type_kind +
                ", is_sales=" + is_sales +
                ", is_promo=" + is_promo +
                ", is_factory_promote=" + is_factory_promote +
                ", promo_type=" + promo_type +
                ", receive_condition=" + receive_condition +
                ", receive_method=" + receive_method +
                ", receive_limit=" + receive_limit +
                ", receive_sort=" + receive_sort +
                ", spe_type_name=" + spe_type_name +
                ", spe_type=" + spe_type +
                ", allow_buy=" + allow_buy +
                ", isEnable=" + isEnable +
                ", isChecked=" + isChecked +
                ", activity_info=" + activity_info +
                '}';
    }

    /**
     * Serializable like GoodsInfo, so Java serialization of a GoodsInfo also works when
     * activity_info is non-null.
     */
    public static class ActivityInfo implements Serializable {
        /**
         * activity_code and activity_type have no annotation, so under Gson's default naming they
         * map to JSON keys of the same spelling.
         */
        private String activity_code;
        private int activity_type;

        public String getActivity_code() {
            return activity_code;
        }

        public void setActivity_code(String activity_code) {
            this.activity_code = activity_code;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        @Override
        public String toString() {
            // Uses the outer toString style, so it nests inline inside GoodsInfo's output.
            return "ActivityInfo{" +
                    "activity_code='" + activity_code + '\'' +
                    ", activity_type=" + activity_type +
                    '}';
        }
    }
}

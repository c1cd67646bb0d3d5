/*
 * Maps one order-detail JSON object onto Java fields with Gson, each @SerializedName giving the
 * snake_case key for a camelCase field. Nested objects and arrays decode into ContractInfo,
 * ProductInfo and a list of ThirdGoodsInfo, and numeric arrays decode into List<Integer>. Every
 * field is a boxed type, so any key absent from the JSON leaves its field null rather than zero.
 * Only contractInfo has a getter; the other values are reached through reflection such as Gson's
 * own.
 */
package com.dalvafen.modulelist.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailInfo {
    @SerializedName("app_id")
    private Integer appId;
    @SerializedName("buy_limit")
    private Integer buyLimit;
    @SerializedName("channel")
    private List<Integer> channel;
    @SerializedName("company_id")
    private Integer companyId;
    @SerializedName("contract_info")
    private ContractInfo contractInfo;
    private Integer copies;
    @SerializedName("create_time")
    private Long createTime;
    @SerializedName("currency_type")
    private Integer currencyType;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("device_owner_id")
    private Long deviceOwnerId;
    @SerializedName("from_source")
    private Integer fromSource;
    @SerializedName("goods_id")
    private Integer goodsId;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("goods_type")
    private Integer goodsType;
    @SerializedName("group_type")
    private Integer groupType;
    private Long id;
    @SerializedName("is_delete")
    private Integer isDelete;
    @SerializedName("is_factory_promote")
    private Integer isFactoryPromote;
    @SerializedName("is_promo")
    private Integer isPromo;
    @SerializedName("is_sales")
    private Integer isSales;
    @SerializedName("is_test")
    private Integer isTest;
    @SerializedName("order_expire")
    private Long orderExpire;
    @SerializedName("order_num")
    private String orderNum;
    @SerializedName("order_price")
    private Integer orderPrice;
    @SerializedName("order_status")
    private Integer orderStatus;
    @SerializedName("origin_price")
    private Integer originPrice;
    @SerializedName("origin_price_show")
    private Integer originPriceShow;
    @SerializedName("out_time")
    private Long outTime;
    @SerializedName("pay_price")
    private Integer payPrice;
    @SerializedName("pay_time")
    private Long payTime;
    @SerializedName("pay_trade")
    private String payTrade;
    @SerializedName("pay_trade_ext")
    private String payTradeExt;
    @SerializedName("pay_type")
    private Integer payType;
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("product_info")
    private ProductInfo productInfo;
    @SerializedName("put_time")
    private Long putTime;
    @SerializedName("refund_apply_status")
    private Integer refundApplyStatus;
    @SerializedName("renewal_type")
    private List<Integer> renewalType;
    @SerializedName("sale_price")
    private Integer salePrice;
    @SerializedName("service_length")
    private Integer serviceLength;
    @SerializedName("table_rela")
    private Integer tableRela;
    @SerializedName("third_goods_info")
    private List<ThirdGoodsInfo> thirdGoodsInfo;
    /**
     * user_id and usr_id are two separate keys with their own fields. A payload may fill either,
     * both or neither, and nothing here merges them.
     */
    @SerializedName("user_id")
    private Long userId;
    @SerializedName("usr_id")
    private Long usrId;

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    /**
     * A ContractInfo decoded by Gson has all three fields set from the JSON, while one built with
     * the two-argument constructor leaves contractBelong null.
     */
    public static class ContractInfo{

        @SerializedName("contract_belong")
        private Integer contractBelong;
        @SerializedName("contract_status")
        private Integer contractStatus;
        @SerializedName("next_apply_time")
        private Long nextApplyTime;

        /**
         * contractBelong is left out of this string, so two objects that differ only in that field
         * print the same.
         */
        @Override
        public String toString() {
            return "ContractInfo{" +
                    "contractStatus=" + contractStatus +
                    ", nextApplyTime=" + nextApplyTime +
                    '}';
        }

        /**
         * As the only constructor, and one that takes arguments, it is not called by Gson when
         * decoding. Gson allocates the instance without a no-arg constructor, so the field values
         * come purely from the JSON.
         */
        public ContractInfo(Integer contractStatus, Long nextApplyTime) {
            this.contractStatus = contractStatus;
            this.nextApplyTime = nextApplyTime;
        }

        public Integer getContractBelong() {
            return contractBelong;
        }

        public Integer getContractStatus() {
            return contractStatus;
        }

        public Long getNextApplyTime() {
            return nextApplyTime;
        }
    }
    /**
     * ProductInfo and ThirdGoodsInfo have no accessors or constructors. Their fields are set only
     * by Gson while it decodes product_info and each third_goods_info element.
     */
    public  static class ProductInfo{
        @SerializedName("channel_count")
        private Integer channelCount;
        @SerializedName("product_ceil")
        private Integer productCeil;
        @SerializedName("product_length")
        private Integer productLength;
        @SerializedName("recognition_limit")
        private Integer recognitionLimit;
    }

    public static class ThirdGoodsInfo{

        @SerializedName("pay_type")
        private Integer payType;
        @SerializedName("third_goods_code")
        private String thirdGoodsCode;
    }

}

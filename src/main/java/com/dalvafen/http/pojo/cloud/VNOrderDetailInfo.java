/*
 * Holds one flat record parsed from JSON by Gson, with fields for an order, its payment, a goods
 * item and a product. Each field's @SerializedName string is the snake_case JSON key it binds to.
 * Gson builds the object through the implicit no-arg constructor and writes the fields by
 * reflection, so the getters and setters take no part in parsing. Callers then read values through
 * the getters, and toString dumps every field for logging. The class has no validation or derived
 * values; each value is exactly what was parsed or last set.
 */
package com.dalvafen.http.pojo.cloud;

import com.google.gson.annotations.SerializedName;

public class VNOrderDetailInfo {
    
    /**
     * Renaming the Java field is harmless, but editing the string breaks the binding without an
     * error; the field then just stays at its default. A JSON number outside int range makes Gson
     * throw JsonSyntaxException.
     */
    @SerializedName("id")
    private int id;
    
    /**
     * Left null when the key is missing or its JSON value is null.
     */
    @SerializedName("order_num")
    private String orderNum;
    
    /**
     * The three time fields are long, so large epoch-style numbers that would overflow an int
     * still fit; the unit is not fixed by this class.
     */
    @SerializedName("create_time")
    private long createTime;
    
    @SerializedName("order_price")
    private double orderPrice;
    
    /**
     * Gson's int reading accepts a whole-valued number and, leniently, a numeric string: 3, 3.0
     * and "3" all give 3, but 3.5 throws because it is not a whole number.
     */
    @SerializedName("copies")
    private int copies;
    
    /**
     * The int code fields (currency, source, status, pay type) have no enum or constant set here.
     * Callers compare raw numbers, and an unknown code passes through unchanged.
     */
    @SerializedName("currency_type")
    private int currencyType;
    
    @SerializedName("from_source")
    private int fromSource;
    
    @SerializedName("user_id")
    private int userId;
    
    @SerializedName("app_id")
    private int appId;
    
    @SerializedName("company_id")
    private int companyId;
    
    @SerializedName("order_status")
    private int orderStatus;
    
    /**
     * As with the other primitives, a missing pay_type leaves 0, so an absent key cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("pay_type")
    private int payType;
    
    /**
     * Read with Gson's double parsing, so 9.9 and "9.9" both yield 9.9; the value is not rounded
     * to any currency precision here.
     */
    @SerializedName("pay_price")
    private double payPrice;
    
    @SerializedName("pay_trade")
    private String payTrade;
    
    /**
     * pay_trade and pay_trade_ext are separate keys and are kept in two independent fields.
     */
    @SerializedName("pay_trade_ext")
    private String payTradeExt;
    
    @SerializedName("pay_time")
    private long payTime;
    
    @SerializedName("device_id")
    private String deviceId;
    
    @SerializedName("device_name")
    private String deviceName;
    
    @SerializedName("channel")
    private String channel;
    
    @SerializedName("goods_id")
    private int goodsId;
    
    @SerializedName("sale_price")
    private double salePrice;
    
    @SerializedName("origin_price")
    private double originPrice;
    
    @SerializedName("origin_price_show")
    private double originPriceShow;
    
    @SerializedName("put_time")
    private long putTime;
    
    @SerializedName("out_time")
    private long outTime;
    
    @SerializedName("table_rela")
    private int tableRela;
    
    @SerializedName("product_id")
    private int productId;
    
    @SerializedName("buy_limit")
    private int buyLimit;
    
    /**
     * The is_ flags are int, not boolean. A JSON true or false under these keys fails parsing with
     * JsonSyntaxException, while 0, 1 or any other whole number is stored as is.
     */
    @SerializedName("is_delete")
    private int isDelete;
    
    @SerializedName("is_sales")
    private int isSales;
    
    @SerializedName("is_promo")
    private int isPromo;
    
    @SerializedName("is_test")
    private int isTest;
    
    @SerializedName("is_factory_promote")
    private int isFactoryPromote;
    
    @SerializedName("product_kind")
    private int productKind;
    
    @SerializedName("product_cycle")
    private int productCycle;
    
    @SerializedName("product_ceil")
    private int productCeil;
    
    @SerializedName("product_length")
    private int productLength;
    
    @SerializedName("product_area")
    private int productArea;
    
    @SerializedName("video_type")
    private int videoType;
    
    @SerializedName("channel_count")
    private int channelCount;
    
    /**
     * Bound to the bare key "limit", which is separate from "buy_limit" above; the two can hold
     * different values.
     */
    @SerializedName("limit")
    private int limit;
    
    /**
     * Free-text product fields may be null and are never trimmed or checked for length.
     */
    @SerializedName("product_name")
    private String productName;
    
    @SerializedName("product_describe")
    private String productDescribe;
    
    @SerializedName("product_detail")
    private String productDetail;
    
    @Override
    public String toString() {
        // Builds the string by plain concatenation in field declaration order. String fields are
        // wrapped in single quotes and numbers are not, so a null orderNum prints as
        // orderNum='null' and a double 0 prints as 0.0. A field added to the class must also be
        // added here to appear in the output.
        return "VNOrderDetailInfo{" + "id=" + id + ", orderNum='" + orderNum + '\'' + ", createTime=" + createTime + ", orderPrice=" + orderPrice + ", copies=" + copies + ", currencyType=" + currencyType + ", fromSource=" + fromSource + ", userId=" + userId + ", appId=" + appId + ", companyId=" + companyId + ", orderStatus=" + orderStatus + ", payType=" + payType + ", payPrice=" + payPrice + ", payTrade='" + payTrade + '\'' + ", payTradeExt='" + payTradeExt + '\'' + ", payTime=" + payTime + ", deviceId='" + deviceId + '\'' + ", deviceName='" + deviceName + '\'' + ", channel='" + channel + '\'' + ", goodsId=" + goodsId + ", salePrice=" + salePrice + ", originPrice=" + originPrice + ", originPriceShow=" + originPriceShow + ", putTime=" + putTime + ", outTime=" + outTime + ", tableRela=" + tableRela + ", productId=" + productId + ", buyLimit=" + buyLimit + ", isDelete=" + isDelete + ", isSales=" + isSales + ", isPromo=" + isPromo + ", isTest=" + isTest + ", isFactoryPromote=" + isFactoryPromote + ", productKind=" + productKind + ", productCycle=" + productCycle + ", productCeil=" + productCeil + ", productLength=" + productLength + ", productArea=" + productArea + ", videoType=" + videoType + ", channelCount=" + channelCount + ", limit=" + limit + ", productName='" + productName + '\'' + ", productDescribe='" + productDescribe + '\'' + ", productDetail='" + productDetail + '\'' + '}';
    }
    
    /**
     * Getters return the stored value directly, with no defaulting or conversion.
     */
    public int getAppId() {
        return appId;
    }
    
    public int getBuyLimit() {
        return buyLimit;
    }
    
    public String getChannel() {
        return channel;
    }
    
    public int getChannelCount() {
        return channelCount;
    }
    
    public int getCompanyId() {
        return companyId;
    }
    
    public int getCopies() {
        return copies;
    }
    
    public long getCreateTime() {
        return createTime;
    }
    
    public int getCurrencyType() {
        return currencyType;
    }
    
    public String getDeviceId() {
        return deviceId;
    }
    
    public String getDeviceName() {
        return deviceName;
    }
    
    public int getFromSource() {
        return fromSource;
    }
    
    public int getGoodsId() {
        return goodsId;
    }
    
    /**
     * Returns 0 both when the JSON had id 0 and when the key was missing.
     */
    public int getId() {
        return id;
    }
    
    public int getIsDelete() {
        return isDelete;
    }
    
    public int getIsFactoryPromote() {
        return isFactoryPromote;
    }
    
    public int getIsPromo() {
        return isPromo;
    }
    
    public int getIsSales() {
        return isSales;
    }
    
    public int getIsTest() {
        return isTest;
    }
    
    public int getLimit() {
        return limit;
    }
    
    /**
     * May return null, so callers need to check it before using the string.
     */
    public String getOrderNum() {
        return orderNum;
    }
    
    /**
     * Gives the parsed double unchanged; any formatting for display happens outside this class.
     */
    public double getOrderPrice() {
        return orderPrice;
    }
    
    public int getOrderStatus() {
        return orderStatus;
    }
    
    public double getOriginPrice() {
        return originPrice;
    }
    
    public double getOriginPriceShow() {
        return originPriceShow;
    }
    
    public long getOutTime() {
        return outTime;
    }
    
    public double getPayPrice() {
        return payPrice;
    }
    
    public long getPayTime() {
        return payTime;
    }
    
    public String getPayTrade() {
        return payTrade;
    }
    
    public String getPayTradeExt() {
        return payTradeExt;
    }
    
    public int getPayType() {
        return payType;
    }
    
    public int getProductArea() {
        return productArea;
    }
    
    public int getProductCeil() {
        return productCeil;
    }
    
    public int getProductCycle() {
        return productCycle;
    }
    
    public String getProductDescribe() {
        return productDescribe;
    }
    
    public String getProductDetail() {
        return productDetail;
    }
    
    public int getProductId() {
        return productId;
    }
    
    public int getProductKind() {
        return productKind;
    }
    
    public int getProductLength() {
        return productLength;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public long getPutTime() {
        return putTime;
    }
    
    public double getSalePrice() {
        return salePrice;
    }
    
    public int getTableRela() {
        return tableRela;
    }
    
    public int getUserId() {
        return userId;
    }
    
    public int getVideoType() {
        return videoType;
    }
    
    /**
     * Setters assign without checks. Gson does not call them, so logic added to a setter would not
     * run during parsing.
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }
    
    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }
    
    public void setChannel(String channel) {
        this.channel = channel;
    }
    
    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }
    
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
    
    public void setCopies(int copies) {
        this.copies = copies;
    }
    
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    
    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }
    
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    
    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }
    
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
    
    /**
     * Overwrites the parsed id; nothing here stops two records from sharing one id.
     */
    public void setId(int id) {
        this.id = id;
    }
    
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
    
    public void setIsFactoryPromote(int isFactoryPromote) {
        this.isFactoryPromote = isFactoryPromote;
    }
    
    public void setIsPromo(int isPromo) {
        this.isPromo = isPromo;
    }
    
    public void setIsSales(int isSales) {
        this.isSales = isSales;
    }
    
    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }
    
    public void setLimit(int limit) {
        this.limit = limit;
    }
    
    /**
     * Accepts null, which toString then shows as 'null'.
     */
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
    
    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }
    
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
    
    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }
    
    public void setOriginPriceShow(double originPriceShow) {
        this.originPriceShow = originPriceShow;
    }
    
    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }
    
    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }
    
    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }
    
    public void setPayTrade(String payTrade) {
        this.payTrade = payTrade;
    }
    
    public void setPayTradeExt(String payTradeExt) {
        this.payTradeExt = payTradeExt;
    }
    
    public void setPayType(int payType) {
        this.payType = payType;
    }
    
    public void setProductArea(int productArea) {
        this.productArea = productArea;
    }
    
    public void setProductCeil(int productCeil) {
        this.productCeil = productCeil;
    }
    
    public void setProductCycle(int productCycle) {
        this.productCycle = productCycle;
    }
    
    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }
    
    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }
    
    public void setProductId(int productId) {
        this.productId = productId;
    }
    
    public void setProductKind(int productKind) {
        this.productKind = productKind;
    }
    
    public void setProductLength(int productLength) {
        this.productLength = productLength;
    }
    
    public void setProductName(String productName) {
        this.productName = productName;
    }
    
    public void setPutTime(long putTime) {
        this.putTime = putTime;
    }
    
    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }
    
    public void setTableRela(int tableRela) {
        this.tableRela = tableRela;
    }
    
    public void setUserId(int userId) {
        this.userId = userId;
    }
    
    /**
     * Setting a code here does not check it against any known list of video types.
     */
    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}

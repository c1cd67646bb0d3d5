/*
 * Carries a list of orders together with a row count, each order being a flat record of order
 * number, timing, price and currency, payment channel, device and card identifiers, package terms
 * and status codes. Both classes are plain holders with a getter and setter per field and a
 * toString that prints every field. No method validates, converts or cross-checks values, so the
 * meaning of each integer code rests on the comment beside its field. Both implement Serializable,
 * so a whole list can go through Java serialization as long as the List implementation used is
 * itself serializable.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;
import java.util.List;

public class OrderListInfo implements Serializable {
    /**
     * May be null until setList is called, and toString then prints "null". getList hands back the
     * same list reference, so changes made by callers show up here.
     */
    private List<Order> list;
    /**
     * Kept apart from list: nothing here ties it to list.size(), so it can hold a count larger
     * than the entries actually present, and it reads 0 when never set.
     */
    private int totalRows;

    @Override
    public String toString() {
        return "OrderListInfo{" +
                "list=" + list +
                ", totalRows=" + totalRows +
                '}';
    }

    public List<Order> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    /**
     * Must stay Serializable, because serializing the outer object writes each list element, and a
     * non-serializable element would make that fail with NotSerializableException.
     */
    public static class Order implements Serializable {
        private String orderSn;//订单号
        private int synStatus;//1是同步过来的
        /**
         * Needs a long because millisecond timestamps pass the int limit of 2,147,483,647 about
         * 24.8 days after the epoch.
         */
        private long createTime;//精确到毫秒
        /**
         * Held as text, so no rounding or parsing happens here; callers that compute with it must
         * parse it themselves.
         */
        private String packagePrice;
        private int packageCurrency;//货币；1 人民币,2美元，3英镑
        private int channelType;//0 Apple, 1 Google, 2 支付宝
        private String iccid;
        private String deviceId;
        private String packageId;
        private String packageName;
        private int packageLength;
        private int packageShowLength;
        private int packageTotalFlow;//以MB为单位
        //订单状态 1待支付,2待上传(已支付未上传);3 已创建(支付和上传都已完成),4无效订单,5异常订单,6退款处理中(退款申请中) 7 已退款
        // 8 已取消 9 APP供应商审核中 10 APP供应商退款成功
        private int orderStatus;
        /**
         * Like the other int codes here, an order never given a value reads 0, which this field's
         * own comment treats as not unlimited.
         */
        private int isUnlimited;//是否是不限流量，1是，0否
        //系统级是否为无限期套餐 0：否，1：是
        private int lifeTimePackage;
        private int orderType;// 订单类型： 0:正常下单；1:申请退款；2:申请退货；3:申请退货退款；4:服务器主动退款(订单作废退款) ;5:IMEI不匹配
        /**
         * The getter and setter pass the list reference through unchanged, so the same caveats
         * about null and shared changes as for the outer list apply.
         */
        private List<Integer> renewalPayChannel;// 1,支付宝 2, Google支付 6，获取中(请稍后重新点击)
        //如果是支付宝或者谷歌，此字段为空
        private String packageCountry;// 只做ACP支付使用，其他暂时不返回
        private String payType;// 只做微信支付使用，其他暂时不返回

        /**
         * Wraps string fields in single quotes and leaves numbers and the list bare, so a null
         * string prints as 'null', the same as the literal text "null" would.
         */
        @Override
        public String toString() {
            return "Order{" +
                    "orderSn='" + orderSn + '\'' +
                    ", synStatus=" + synStatus +
                    ", createTime=" + createTime +
                    ", packagePrice='" + packagePrice + '\'' +
                    ", packageCurrency=" + packageCurrency +
                    ", channelType=" + channelType +
                    ", iccid='" + iccid + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", packageId='" + packageId + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", packageLength=" + packageLength +
                    ", packageShowLength=" + packageShowLength +
                    ", packageTotalFlow=" + packageTotalFlow +
                    ", orderStatus=" + orderStatus +
                    ", isUnlimited=" + isUnlimited +
                    ", lifeTimePackage=" + lifeTimePackage +
                    ", orderType=" + orderType +
                    ", renewalPayChannel=" + renewalPayChannel +
                    ", packageCountry='" + packageCountry + '\'' +
                    ", payType='" + payType + '\'' +
                    '}';
        }

        public int getChannelType() {
            return channelType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getIccid() {
            return iccid;
        }

        public int getIsUnlimited() {
            return isUnlimited;
        }

        public int getLifeTimePackage() {
            return lifeTimePackage;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getPackageCountry() {
            return packageCountry;
        }

        public int getPackageCurrency() {
            return packageCurrency;
        }

        public String getPackageId() {
            return packageId;
        }

        public int getPackageLength() {
            return packageLength;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public int getPackageShowLength() {
            return packageShowLength;
        }

        public int getPackageTotalFlow() {
            return packageTotalFlow;
        }

        public String getPayType() {
            return payType;
        }

        public List<Integer> getRenewalPayChannel() {
            return renewalPayChannel;
        }

        public int getSynStatus() {
            return synStatus;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public void setIsUnlimited(int isUnlimited) {
            this.isUnlimited = isUnlimited;
        }

        public void setLifeTimePackage(int lifeTimePackage) {
            this.lifeTimePackage = lifeTimePackage;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        /**
         * Stores any int, so a code outside the listed 1 to 10, such as 11, is kept without
         * complaint and shows up only where callers interpret it.
         */
        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPackageCountry(String packageCountry) {
            this.packageCountry = packageCountry;
        }

        public void setPackageCurrency(int packageCurrency) {
            this.packageCurrency = packageCurrency;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setPackageLength(int packageLength) {
            this.packageLength = packageLength;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public void setPackageShowLength(int packageShowLength) {
            this.packageShowLength = packageShowLength;
        }

        public void setPackageTotalFlow(int packageTotalFlow) {
            this.packageTotalFlow = packageTotalFlow;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setRenewalPayChannel(List<Integer> renewalPayChannel) {
            this.renewalPayChannel = renewalPayChannel;
        }

        public void setSynStatus(int synStatus) {
            this.synStatus = synStatus;
        }
    }

}

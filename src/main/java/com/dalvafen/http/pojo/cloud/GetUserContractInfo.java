/*
 * Models a contract listing read from JSON: a list of contract entries plus a separate total
 * count, where each entry holds contract, order, payment and device fields. @SerializedName
 * annotations on the nested class map snake_case JSON keys to camelCase Java fields, while the two
 * outer fields rely on their own names. Nothing ties total to the list size; both are stored as
 * given.
 */
package com.dalvafen.http.pojo.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserContractInfo {
    /**
     * Null until it is set or filled from input that carries the key, so check it before
     * iterating.
     */
    private List<UserContractItem> list;
    /**
     * Primitive, so it reads 0 both when the count really is zero and when the key is absent.
     */
    private int total;

    public List<UserContractItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<UserContractItem> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "RenewContractInfo{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }

    /**
     * Static, so entries can be created on their own, without an enclosing GetUserContractInfo
     * instance.
     */
    public static class UserContractItem{

        /**
         * Each annotation fixes the exact JSON key, so a Java field can be renamed without
         * affecting parsing, but changing an annotation value changes which key is read and
         * written.
         */
        @SerializedName(value = "contract_num")
        private String contractNum; // 合同编号
        @SerializedName(value = "contract_id")
        private String contractId; // 合同ID
        @SerializedName(value = "order_num")
        private String orderNum; // 订单号
        /**
         * Time, status, pay type, order type and app id are plain ints: a missing key leaves 0,
         * which cannot be told apart from a real 0 code.
         */
        @SerializedName(value = "contract_time")
        private int contractTime; // 合同时间
        @SerializedName(value = "contract_status")
        private int contractStatus;  // 合同状态
        @SerializedName(value = "pay_type")
        private int payType; // 支付类型
        @SerializedName(value = "order_type")
        private int orderType; // 订单类型
        @SerializedName(value = "app_id")
        private int appId; // 来自应用
        /**
         * The key is all lowercase while the field is eseeId; name-based mapping matches
         * case-sensitively, so without this annotation the key would be missed.
         */
        @SerializedName(value = "eseeid")
        private String eseeId; // 设备Eseeid
        /**
         * channel and iccid stay Strings, so the text in the input is kept unchanged, with no
         * numeric parsing.
         */
        @SerializedName(value = "channel")
        private String channel; // 通道
        @SerializedName(value = "iccid")
        private String iccid; // iccid

        public String getContractNum() {
            return contractNum;
        }

        public String getContractId() {
            return contractId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getContractTime() {
            return contractTime;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public int getPayType() {
            return payType;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getAppId() {
            return appId;
        }

        public String getEseeId() {
            return eseeId;
        }

        public String getChannel() {
            return channel;
        }

        public String getIccid() {
            return iccid;
        }

        public void setContractNum(String contractNum) {
            this.contractNum = contractNum;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setContractTime(int contractTime) {
            this.contractTime = contractTime;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setEseeId(String eseeId) {
            this.eseeId = eseeId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and ints are printed bare; a null string shows
            // as 'null' in quotes.
            return "UserContractItem{" +
                    "contractNum='" + contractNum + '\'' +
                    ", contractId='" + contractId + '\'' +
                    ", orderNum='" + orderNum + '\'' +
                    ", contractTime=" + contractTime +
                    ", contractStatus=" + contractStatus +
                    ", payType=" + payType +
                    ", orderType=" + orderType +
                    ", appId=" + appId +
                    ", eseeId='" + eseeId + '\'' +
                    ", channel='" + channel + '\'' +
                    ", iccid='" + iccid + '\'' +
                    '}';
        }
    }
}

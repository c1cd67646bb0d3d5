/*
 * Carries three strings (package name, transaction number and a store goods id) with plain
 * accessors and a toString that prints them in declaration order.
 */
package com.dalvafen.http.pojo.cloud;

public class GooglePayResultEntity {

    /**
     * No annotations, so under Gson's default naming the JSON keys are exactly package_name,
     * transaction_num and google_play_goods_id, and renaming a field changes its key.
     */
    private String package_name; // 包名
    private String transaction_num; // 订单号
    private String google_play_goods_id; // 商品id

    public String getGoogle_play_goods_id() {
        return google_play_goods_id;
    }

    public void setGoogle_play_goods_id(String google_play_goods_id) {
        this.google_play_goods_id = google_play_goods_id;
    }

    public String getTransaction_num() {
        return transaction_num;
    }

    public void setTransaction_num(String transaction_num) {
        this.transaction_num = transaction_num;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    @Override
    public String toString() {
        return "GooglePayResultEntity{" +
                "package_name='" + package_name + '\'' +
                ", transaction_num='" + transaction_num + '\'' +
                ", google_play_goods_id='" + google_play_goods_id + '\'' +
                '}';
    }
}

/*
 * Holds the payment flag; getSuccess returns the raw int, so callers compare it against 1 instead
 * of treating it as a boolean.
 */
package com.dalvafen.http.pojo.cloud;

public class PayResultInfo {
    private int success; // 支付结果, 1:成功支付，0:支付失败或者未支付

    @Override
    public String toString() {
        return "PayResultInfo{" +
                "success=" + success +
                '}';
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}

/*
 * Keeps one string flag and turns it into a boolean.
 */
package com.dalvafen.http.pojo.cloud;

/**
 * 解除合约接口返回信息实体类
 */
public class ApplyStopContractInfo {

    /**
     * success : 1
     */

    private String success;

    /**
     * Only the exact string "1" gives true; "0", " 1", "true" and null all give false. Calling
     * equals on the literal means an unset success gives false instead of throwing.
     */
    public boolean isSuccess() {
        return "1".equals(success);
    }

    @Override
    public String toString() {
        return "ApplyStopContractInfo{" +
                "success='" + success + '\'' +
                '}';
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}

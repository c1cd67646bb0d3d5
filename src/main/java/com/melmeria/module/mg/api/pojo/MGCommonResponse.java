/*
 * Generic envelope MGCallAdapter parses each reply into: an error code, a reason text and a result
 * of type D.
 */
package com.melmeria.module.mg.api.pojo;

public class MGCommonResponse<D> {

    /**
     * MGCallAdapter treats only a value above 0 as failure; an absent key leaves 0.
     */
    private int error;
    private String reason;
    private D result;

    public int getError() {
        return error;
    }

    public String getReason() {
        return reason;
    }

    public D getResult() {
        return result;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(D result) {
        this.result = result;
    }
}

/*
 * Carries the result of one request as mutable state: loading, success with data, or failure with
 * an error code plus two messages, one for display and one for statistics. Each setter switches
 * the state but leaves the other state's fields as they were. A reader should check getState or
 * isSuccess before trusting the data or error fields.
 */
package com.bravora.commonutils.base;

public class CommonState<D> {


    public enum STATE {
        STATE_LOADING,
        STATE_SUCCESS,
        STATE_FAIL;
    }

    /**
     * A new instance reports loading until a setter is called.
     */
    private STATE state = STATE.STATE_LOADING;

    private int errorCode;

    private String errorMsg;
    private String statErrorMessage;//返回给统计工具的错误信息，和errorMsg区分开

    private D data;

    public void setStateSuccess(D data) {
        state = STATE.STATE_SUCCESS;
        this.data = data;
    }

    /**
     * This form leaves any earlier statErrorMessage in place.
     */
    public void setStateFailed(int errorCode, String errorMsg) {
        state = STATE.STATE_FAIL;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public void setStateFailed(int errorCode, String errorMsg, String statErrorMessage) {
        state = STATE.STATE_FAIL;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.statErrorMessage = statErrorMessage;
    }

    public boolean isSuccess() {
        return state == STATE.STATE_SUCCESS;
    }

    /**
     * Going back to loading keeps the old data and errors.
     */
    public void setStateLoading() {
        state = STATE.STATE_LOADING;
    }

    public D getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getStatErrorMessage() {
        return statErrorMessage;
    }

    public STATE getState() {
        return state;
    }

    public void setStatErrorMessage(String statErrorMessage) {
        this.statErrorMessage = statErrorMessage;
    }
}

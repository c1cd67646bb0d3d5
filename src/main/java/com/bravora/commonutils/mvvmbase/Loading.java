/*
 * Mutable description of a loading indicator: whether to show it, its message, dim and cancelable
 * flags, and an optional operation name with a code. The constructors chain toward the
 * six-argument one, each supplying one default: msg "", dim false, cancelable true, operation null
 * and operationCode LOADING_NO_OPERATION.
 */
package com.bravora.commonutils.mvvmbase;

public class Loading {

    /**
     * Default operation code; it holds the same number as DialogMessage.DIALOG_MESSAGE_NO_ACTION.
     */
    public static final int LOADING_NO_OPERATION = 1051033;

    private boolean isShow;
    private String msg;
    private boolean dim;
    private boolean cancelable;
    private int operationCode;
    private String operation;

    public Loading(boolean isShow) {
        // new Loading(true) ends with msg "", dim false, cancelable true, operation null and
        // operationCode LOADING_NO_OPERATION.
        this(isShow, "");
    }

    public Loading(boolean isShow, String msg) {
        this(isShow, msg, false);
    }

    public Loading(boolean isShow, String msg, boolean dim) {
        this(isShow, msg, dim, true);
    }

    public Loading(boolean isShow, String msg, boolean dim,
                   boolean cancelable) {
        // With no operation given, the name is null and the code is the no-operation default.
        this(isShow, msg, dim, cancelable, null, LOADING_NO_OPERATION);
    }

    /**
     * Stores every argument as given, with no check that operation and operationCode agree.
     */
    public Loading(boolean isShow, String msg, boolean dim, boolean cancelable,
                   String operation, int operationCode) {
        this.isShow = isShow;
        this.msg = msg;
        this.dim = dim;
        this.cancelable = cancelable;
        this.operation = operation;
        this.operationCode = operationCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getOperation() {
        return operation;
    }

    public int getOperationCode() {
        return operationCode;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isDim() {
        return dim;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDim(boolean dim) {
        this.dim = dim;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOperationCode(int operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * Writes the isShow field that isShow() reads.
     */
    public void setShow(boolean show) {
        isShow = show;
    }
}

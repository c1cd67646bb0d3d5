/*
 * Mutable holder for one dialog's code, title, message, cancel text and cancelable flag. Every
 * constructor except the no-argument one chains down to the five-argument constructor. Those that
 * take no code fill in DIALOG_MESSAGE_NO_ACTION, and those that take no flag fill in true.
 */
package com.bravora.commonutils.mvvmbase;

/**
 * <p>
 * <b>
 * desc: 该类如何排版和使用，自行定义，只提供最粗略的框架
 * </b>
 */

public class DialogMessage {


    /**
     * Default code meaning no action.
     */
    public static final int DIALOG_MESSAGE_NO_ACTION = 1051033;

    private int code;
    private String title;
    private String msg;
    private String cancel;
    private boolean cancelable;

    public DialogMessage() {
        // msg and cancel start as "" here, but the other constructors may leave cancel null.
        code = DIALOG_MESSAGE_NO_ACTION;
        // The default constructor leaves title null, so getTitle can return null even on a fresh
        // instance.
        title = null;
        msg = "";
        cancel = "";
        cancelable = true;
    }

    public DialogMessage(String title, String msg) {
        // For example, new DialogMessage("T", "M") ends with code DIALOG_MESSAGE_NO_ACTION, cancel
        // null and cancelable true.
        this(title, msg, null, true);
    }

    public DialogMessage(String msg) {
        // Goes through the two-argument constructor, so a message-only dialog has a null title and
        // a null cancel.
        this(null, msg);
    }

    public DialogMessage(String title, String msg, String cancel) {
        this(DIALOG_MESSAGE_NO_ACTION, title, msg, cancel, true);
    }

    public DialogMessage(String title, String msg, String cancel, boolean cancelable) {
        this(DIALOG_MESSAGE_NO_ACTION, title, msg, cancel, cancelable);
    }

    /**
     * Stores every argument as given, null strings included, with no range check on code.
     */
    public DialogMessage(int code, String title, String msg, String cancel,
                         boolean cancelable) {
        this.code = code;
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.cancelable = cancelable;
    }

    public String getCancel() {
        return cancel;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * None of the setters validate their input, so any field can be set to null or to any code
     * after construction.
     */
    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

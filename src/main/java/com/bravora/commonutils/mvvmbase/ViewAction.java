package com.bravora.commonutils.mvvmbase;

/**
 * A view model's request to its view: what to do (the view model's ACTION_ constants) and its data.
 */
public class ViewAction<T> {
    private final int action;
    private final T data;

    public ViewAction(int action, T data) {
        this.action = action;
        this.data = data;
    }

    public int getAction() {
        return action;
    }

    public T getData() {
        return data;
    }
}

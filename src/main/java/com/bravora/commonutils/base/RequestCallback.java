package com.bravora.commonutils.base;

/**
 * Result of a request: whether it succeeded and its data (null on failure).
 */
public interface RequestCallback<T> {
    void result(boolean success, T data);
}

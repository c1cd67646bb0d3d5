package com.ja.yr.module.collection.base;

import com.ja.yr.module.common.http.base.HttpAdvancedRequest;

/**
 * Result of one collection request.
 */
public interface SingleCallback<T> extends HttpAdvancedRequest.AdvancedResponseHandler<T> {
}

/*
 * Carries one success flag when a push request completes.
 */
package com.dalvafen.bussiness.push;

public interface PushHttpCallback {

    void onComplete(boolean success);
}

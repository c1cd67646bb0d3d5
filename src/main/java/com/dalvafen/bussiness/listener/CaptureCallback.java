/*
 * Reports whether a capture succeeded, with its index and the caller's request code.
 */
package com.dalvafen.bussiness.listener;

public interface CaptureCallback {
    void onCapture(boolean result, int index, int requestCode);
}

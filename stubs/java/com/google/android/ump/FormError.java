// Stand-in for Google User Messaging Platform (com.google.android.ump, not served by the registry): a consent form error.
package com.google.android.ump;

public class FormError {

    private final int mErrorCode;
    private final String mMessage;

    public FormError(int errorCode, String message) {
        mErrorCode = errorCode;
        mMessage = message;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getMessage() {
        return mMessage;
    }
}

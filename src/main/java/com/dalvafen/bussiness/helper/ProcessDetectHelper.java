package com.dalvafen.bussiness.helper;

/**
 * Tells the app's return-from-background handling that the next switch to another app and back
 * was started by the app itself (camera, picker, payment), so it is not a real return to the app.
 */
public class ProcessDetectHelper {

    private static final DetectInterceptor sInterceptor = new DetectInterceptor();

    public static DetectInterceptor getInterceptor() {
        return sInterceptor;
    }

    public static class DetectInterceptor {
        private volatile boolean mIntercept;
        private volatile int mType;

        /**
         * type says who set the flag (0 = picking a file or taking a photo for a page).
         */
        public void setInterceptFlag(boolean intercept, int type) {
            mIntercept = intercept;
            mType = type;
        }

        public boolean shouldIntercept() {
            return mIntercept;
        }

        public int getType() {
            return mType;
        }
    }
}

/*
 * Lazily created shared holder for one WeChat login listener, which reports success or failure to
 * whoever registered last; a new listener replaces the previous one, and null clears it.
 */
package com.dalvafen.modulelogin.event;

public class WXLoginEvent {

    private static WXLoginEvent mEvent;
    private WXLoginListener mListener;

    public static WXLoginEvent getInstance() {
        if(mEvent == null) {
            mEvent = new WXLoginEvent();
        }
        return mEvent;
    }

    public WXLoginListener getWXLoginListener(){
        return mListener;
    }

    public void setWXLoginListener(WXLoginListener listener){
        mListener = listener;
    }

    public interface WXLoginListener {

        void wxLoginSuccessCallback(int type, boolean isSharePlatform);

        void wxLoginFailCallback(int type, Object... data);
    }

}

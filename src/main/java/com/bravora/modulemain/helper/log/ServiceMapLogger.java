/*
 * Counts service-map actions (search, view, navigate, reserve, city switch) and accumulates time
 * spent on the map. beforeGenContent writes these into key-value content and skips counts still at
 * zero. A static slot lets one instance be stored with setServiceMapLogger and fetched again with
 * restoreFromMemory.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.http.log.CommonStsLog;

public class ServiceMapLogger extends CommonStsLog implements ServiceMapLogCollector {

    public static final String LOG_MODULE_SERVICE_MAP = "ServiceMap";
    public static final String LOG_KEY_SEARCH_CNT = "SearchCnt";
    public static final String LOG_KEY_VIEW_CNT = "ViewCnt";
    public static final String LOG_KEY_NAVIGATE_CNT = "NavigateCnt";
    public static final String LOG_KEY_RESERVE_CNT = "ReserveCnt";
    public static final String LOG_KEY_SWITCH_CITY_CNT = "SwitchCityCnt";
    public static final String LOG_KEY_STAY_DUR = "StayDur";

    /**
     * This field is static, so every instance shares it, and restoreFromMemory returns null until
     * setServiceMapLogger has been called.
     */
    private static ServiceMapLogger mServiceMapLogger;

    private int mNavigateCnt;
    private int mReserveCnt;
    private long mStartStayMapTime;
    private int mSearchCnt;
    private int mViewCnt;
    private int mSwitchCityCnt;
    private long mStayDur;

    @Override
    public void startStayMapTime() {
        mStartStayMapTime = System.currentTimeMillis();
    }

    @Override
    public void stopStayMapTime() {
        // Adds the time since the last start or stop, then moves the start to now, so repeated
        // stops keep extending the stay. For example, a start at 10_000 and stops at 25_000 and
        // 30_000 add 15_000, then 5_000. It does nothing if never started.
        if (mStartStayMapTime > 0){
            long now = System.currentTimeMillis();
            mStayDur += (now - mStartStayMapTime );
            mStartStayMapTime = now;
        }
    }

    @Override
    protected void beforeGenContent() {
        if (mSearchCnt > 0){
            put(LOG_KEY_SEARCH_CNT, mSearchCnt);
        }
        if (mViewCnt > 0){
            put(LOG_KEY_VIEW_CNT, mViewCnt);
        }
        if (mNavigateCnt > 0){
            put(LOG_KEY_NAVIGATE_CNT, mNavigateCnt);
        }
        if (mReserveCnt > 0){
            put(LOG_KEY_RESERVE_CNT, mReserveCnt);
        }
        if (mSwitchCityCnt > 0){
            put(LOG_KEY_SWITCH_CITY_CNT, mSwitchCityCnt);
        }
        // Always written, converted to whole seconds with integer division, so 20_999 ms gives 20.
        put(LOG_KEY_STAY_DUR, mStayDur / 1000 );
    }

    public static ServiceMapLogger restoreFromMemory() {
        return mServiceMapLogger;
    }

    @Override
    public String getSource() {
        return LOG_MODULE_SERVICE_MAP;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    public void navigate() {
        mNavigateCnt++;
    }

    @Override
    public void reserve() {
        mReserveCnt++;
    }

    @Override
    public void searchMapData() {
        mSearchCnt++;
    }

    public void setServiceMapLogger(ServiceMapLogger mapLogger) {
        mServiceMapLogger = mapLogger;
    }

    @Override
    public void switchCity() {
        mSwitchCityCnt++;
    }

    @Override
    protected boolean verifySelf() {
        // Accepts the record unconditionally, whether or not any count or stay time was recorded.
        return true;
    }

    @Override
    public void viewMapData() {
        mViewCnt++;
    }
}

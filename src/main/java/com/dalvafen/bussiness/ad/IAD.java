package com.dalvafen.bussiness.ad;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.Map;

/**
 * One ad placement with the lifecycle of its host screen.
 */
public interface IAD {

    void load();

    void show();

    void destroy();

    void onCreate(Context context, Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onApplicationCreate(Application application);

    void attachBaseContext(Context base);

    void setAdListener(AdListener listener);

    void updateContext(Context newContext);

    void onRefresh();

    void syncAdConfiguration();

    void setUnitId(String unitId);

    int getType();

    boolean isAdReady();

    boolean isInterShowing();

    boolean isRewardShowing();

    void extraParam(Map<String, Object> params);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    boolean onKeyDown(int keyCode, KeyEvent event);

    default boolean allowLoad() {
        return true;
    }

    default boolean allowShow() {
        return true;
    }

    default boolean isLoading() {
        return false;
    }
}

/*
 * Contract for one ad placement that follows its host screen's lifecycle. Only load, show,
 * setAdListener and getType must be written. Every other step defaults to doing nothing. The state
 * queries default to not ready, not showing and not loading, while allowLoad and allowShow default
 * to true. A placement overrides only the lifecycle steps and queries it uses.
 */
package com.dalvafen.bussiness.ad;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.Map;

/**
 * One ad placement with the lifecycle of its host screen. Placements override only the steps
 * they take part in.
 */
public interface IAD {

    void load();

    void show();

    default void destroy() {
    }

    default void onCreate(Context context, Bundle savedInstanceState) {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onApplicationCreate(Application application) {
    }

    default void attachBaseContext(Context base) {
    }

    void setAdListener(AdListener listener);

    default void updateContext(Context newContext) {
    }

    default void onRefresh() {
    }

    default void syncAdConfiguration() {
    }

    default void setUnitId(String unitId) {
    }

    int getType();

    /**
     * False by default, so a placement that does not override this is never reported ready.
     */
    default boolean isAdReady() {
        return false;
    }

    default boolean isInterShowing() {
        return false;
    }

    default boolean isRewardShowing() {
        return false;
    }

    default void extraParam(Map<String, Object> params) {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    default boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Defaults to true: unless a placement overrides it, nothing here holds it back from loading
     * or showing.
     */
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

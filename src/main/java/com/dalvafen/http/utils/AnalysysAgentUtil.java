package com.dalvafen.http.utils;

/**
 * Analytics: how this run of the app was started (1 icon, 2 push), reported with the start event.
 */
public class AnalysysAgentUtil {

    private static int sLaunchSource = 1;

    public static void launchSource(int source) {
        sLaunchSource = source;
    }

    public static int getLaunchSource() {
        return sLaunchSource;
    }
}

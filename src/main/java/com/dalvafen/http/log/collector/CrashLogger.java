/*
 * Records native and JNI crash counts under module "Crash", and the record is valid only if at
 * least one positive count was given.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.http.log.CommonStsLog;

/**
 * apk退出原因的统计日志
 */
public class CrashLogger extends CommonStsLog implements CrashLogCollector {

    /**
     * 日志打标的模块名
     */
    private static final String LOG_MODULE_CRASH = "Crash";

    /**
     * 原生崩溃
     */
    private static final String CRASH_NATIVE = "NativeCrash";

    /**
     * JNI崩溃
     */
    private static final String CRASH_JNI = "JNICrash";

    @Override
    public String getSource() {
        return LOG_MODULE_CRASH;
    }

    /**
     * Set by either counter setter when its count is positive. For example, nativeCrash(0) and
     * jniCrash(2) write only JNICrash and the record is valid, while two zero counts leave it
     * invalid.
     */
    private boolean init = false;

    @Override
    protected void beforeGenContent() {

    }

    @Override
    public void nativeCrash(int cnt) {
        if (cnt > 0) {
            init = true;
            put(CRASH_NATIVE, cnt);
        }
    }

    @Override
    public void jniCrash(int cnt) {
        if (cnt > 0) {
            init = true;
            put(CRASH_JNI, cnt);
        }
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    protected boolean verifySelf() {
        return init;
    }
}

/*
 * Declares setters for native and JNI crash counts in a crash log.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CrashLogCollector extends IStsLogCollector {
    void nativeCrash(int cnt);

    void jniCrash(int cnt);
}

/*
 * Lazily creates one process-wide holder and, on first request, one UserBehaviorDbOperation, both
 * under synchronization so that concurrent callers share the same storage instance.
 */
package com.ja.yr.module.collection.db;

import com.ja.yr.module.collection.db.sp.UserBehaviorDbOperation;

public class DbScheduling {

    private static DbScheduling sInstance;

    private DbOperation mOperation;

    public static synchronized DbScheduling getInstance() {
        if (sInstance == null) {
            sInstance = new DbScheduling();
        }
        return sInstance;
    }

    public synchronized DbOperation getOperation() {
        if (mOperation == null) {
            mOperation = new UserBehaviorDbOperation();
        }
        return mOperation;
    }
}

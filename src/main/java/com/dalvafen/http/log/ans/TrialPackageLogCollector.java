/*
 * A collector contract for an integer click type and a package type string.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface TrialPackageLogCollector extends IStsLogCollector {
    void click(int type);

    void PackageType(String type);
}

/*
 * Logs an H5 store error with no fields of its own and always passes verifySelf.
 */
package com.dalvafen.http.log.ans;

public class H5StoreErrorLogger extends CommonANSLogger {

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "H5StoreError";
    }
}

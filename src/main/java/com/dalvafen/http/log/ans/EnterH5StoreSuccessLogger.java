/*
 * Logs a successful H5 store entry with no fields of its own and always passes verifySelf.
 */
package com.dalvafen.http.log.ans;

public class EnterH5StoreSuccessLogger extends CommonANSLogger {

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "EnterH5StoreSuccess";
    }
}

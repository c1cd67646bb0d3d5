/*
 * Logs a submit action with no fields of its own and always passes verifySelf.
 */
package com.dalvafen.http.log.ans;

public class SubmitLogger extends CommonANSLogger {

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "Submit";
    }
}

/*
 * Logs entry to the H5 store with a creation time and an FgID, both stored as given, and always
 * passes verifySelf.
 */
package com.dalvafen.http.log.ans;

public class EnterH5StoreLogger extends CommonANSLogger {

    public void recordCreateTime(String createTime) {
        put("CreateTime", createTime);
    }

    public void recordFgId(String fgId) {
        put("FgID", fgId);
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "EnterH5Store";
    }
}

/*
 * Gathers a renewal reminder event. The four setters only store values, and beforeGenContent adds
 * each one to the payload after the base class fields, skipping any that are unset.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

public class RenewalRemindLogger extends CommonANSLogger implements RenewalRemindCollector {

    private int mLeftDay;
    private String mOrderTypeName;
    private String mPackageName;
    private String mClickName;

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        // mLeftDay starts at 0, so Time is sent by default; only a negative value passed to time()
        // leaves it out.
        if (mLeftDay >= 0) {
            put("Time", mLeftDay);
        }
        // Null or empty strings are skipped, so a field set to "" is never written.
        if (!TextUtils.isEmpty(mOrderTypeName)) {
            put("Ordertype", mOrderTypeName);
        }
        if (!TextUtils.isEmpty(mPackageName)) {
            put("packagename", mPackageName);
        }

        if (!TextUtils.isEmpty(mClickName)) {
            put("Click", mClickName);
        }
    }

    @Override
    public void time(int timeInt) {
        this.mLeftDay = timeInt;
    }

    @Override
    public void orderType(String orderTypeString) {
        mOrderTypeName = orderTypeString;
    }

    @Override
    public void packageName(String packageString) {
        mPackageName = packageString;
    }

    @Override
    public void click(String clickName) {
        mClickName = clickName;
    }

    @Override
    public String getSource() {
        return "RenewalRemind";
    }

}

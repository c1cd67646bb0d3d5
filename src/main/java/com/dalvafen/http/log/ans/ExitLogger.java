/*
 * Builds the exit-page log for the registration or forgot-password flow. The caller supplies the
 * page titles through PageTitleArray and the flow through exitType. The titles are attached when
 * content is generated, and they must be present before verifySelf passes. The tag set by exitType
 * picks both the source name and the AccountReporter call used for the SLS report.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.http.log.sls.AccountReporter;

import java.util.List;

/**
 * control to deliver exit page log
 */
public class ExitLogger extends CommonANSLogger implements ExitCollector {
    /**
     * Page titles in the order the caller gave them; the list reference is kept as is, not copied.
     */
    private List<String> mTitleList;
    /**
     * Starts as "UserReg", which matches neither branch of reportSLSLog, so no SLS report is made
     * until exitType is called with 0 or 1.
     */
    private String SOURCE_TAG = "UserReg";

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        if(mTitleList!=null && !mTitleList.isEmpty()){
            put("PageTitle_Array",mTitleList);
        }
    }

    @Override
    protected boolean verifySelf() {
        return mTitleList!=null&&!mTitleList.isEmpty();
    }

    @Override
    public void reportSLSLog() {
        if("ExitUserReg".equals(SOURCE_TAG)){
            AccountReporter.reportExitUserReg(genSLSLogParams());
        } else if("ExitForgetPsWord".equals(SOURCE_TAG)){
            AccountReporter.reportExitForgetPsWord(genSLSLogParams());
        }
    }

    @Override
    public void PageTitleArray(List<String> list) {
        mTitleList = list;
    }

    @Override
    public void exitType(int type) {
        // Maps 0 to the registration tag and 1 to the forgot-password tag; any other value leaves
        // the previous tag in place.
        switch (type){
            case 0:
                SOURCE_TAG = "ExitUserReg";
                break;
            case 1:
                SOURCE_TAG = "ExitForgetPsWord";
                break;
            default:
        }
    }

    @Override
    public String getSource() {
        return SOURCE_TAG;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }
}

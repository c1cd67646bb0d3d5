/*
 * Records the clicked button's text under Click for the new-version prompt and always passes
 * verifySelf.
 */
package com.dalvafen.http.log.ans;

public class DiscoverNewVersionLogger extends CommonANSLogger implements DiscoverNewVersionCollector {

    @Override
    public void click(String button) {
        put("Click", button);
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "DiscoverNewVersion";
    }
}

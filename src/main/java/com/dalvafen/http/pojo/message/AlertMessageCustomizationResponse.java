/*
 * Wraps a list of per-company entries, each pairing an integer company id with an integer alert
 * date lock switch, and prints that list through each entry's own toString.
 */
package com.dalvafen.http.pojo.message;

import java.util.List;

public class AlertMessageCustomizationResponse {
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<AlertMessagePageItem> alertMessagePage;

    @Override
    public String toString() {
        return "AlertMessagePageResponse{" +
                "alertMessagePage=" + alertMessagePage +
                '}';
    }

    public List<AlertMessagePageItem> getAlertMessagePage() {
        return alertMessagePage;
    }

    public void setAlertMessagePage(List<AlertMessagePageItem> alertMessagePage) {
        this.alertMessagePage = alertMessagePage;
    }

    /**
     * Static nested, so an entry can be built and held without an enclosing response object.
     */
    public static class AlertMessagePageItem {
        private int alertDateLockSwitch;
        private int companyId;

        @Override
        public String toString() {
            return "AlertMessagePageItem{companyId=" + companyId + ", alertDateLockSwitch=" + alertDateLockSwitch + "}";
        }

        public int getAlertDateLockSwitch() {
            return alertDateLockSwitch;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setAlertDateLockSwitch(int alertDateLockSwitch) {
            this.alertDateLockSwitch = alertDateLockSwitch;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }
    }
}

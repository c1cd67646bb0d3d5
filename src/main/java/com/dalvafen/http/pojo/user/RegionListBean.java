/*
 * Wraps a serializable list of region entries. Each entry holds an API domain, a continent,
 * country codes, Chinese and English names, a showStatus and sortNum, and a check flag. Most
 * accessors return fields directly, but two compute their results: the display name comes from
 * LanguageUtil using the application context, and the country code is mirrored for right-to-left
 * layouts.
 */
package com.dalvafen.http.pojo.user;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.commonutils.utils.ViewUtil;

import java.io.Serializable;
import java.util.List;

public class RegionListBean implements Serializable {

    private List<RegionBean> regionList;

    public List<RegionBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionBean> regionList) {
        this.regionList = regionList;
    }

    public static class RegionBean implements Serializable {

        private String appApiDomain;
        private int continent;
        private String countryCode;
        private String countryNameCn;
        private String countryNameEn;
        private String isoCountryCode;
        private int showStatus;
        private int sortNum;
        /**
         * The flag is changed only through setChecked and read through isChecked, unlike the other
         * fields, whose accessors follow their field names.
         */
        private boolean isChecked;

        /**
         * Uses neither countryNameCn nor countryNameEn; it passes isoCountryCode and the context
         * held by ApplicationHelper to LanguageUtil, so the result depends on that helper already
         * holding a context.
         */
        public String getDisplayCountry(){
            return LanguageUtil.getDisplayCountry(ApplicationHelper.getInstance().getContext(), isoCountryCode);
        }

        /**
         * In right-to-left layouts the characters are reversed, so a stored "+852" is returned as
         * "258+". In that case countryCode must be non-null, since new StringBuffer(null) throws
         * NullPointerException.
         */
        public String getCountryCode() {
            if (ViewUtil.isRtlLayout()) {
                return new StringBuffer(countryCode).reverse().toString();
            }
            return countryCode;
        }

        public String getAppApiDomain() {
            return appApiDomain;
        }

        public int getContinent() {
            return continent;
        }

        public String getCountryNameCn() {
            return countryNameCn;
        }

        public String getCountryNameEn() {
            return countryNameEn;
        }

        public String getIsoCountryCode() {
            return isoCountryCode;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public int getSortNum() {
            return sortNum;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setAppApiDomain(String appApiDomain) {
            this.appApiDomain = appApiDomain;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setContinent(int continent) {
            this.continent = continent;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCountryNameCn(String countryNameCn) {
            this.countryNameCn = countryNameCn;
        }

        public void setCountryNameEn(String countryNameEn) {
            this.countryNameEn = countryNameEn;
        }

        public void setIsoCountryCode(String isoCountryCode) {
            this.isoCountryCode = isoCountryCode;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }
    }
}

/*
 * Holds one country or area entry as a value plus a region code. It builds a localized name for
 * the entry from platform locale data, and adds the name of region CN to entries that CountryUtil
 * places in the China area.
 */
package com.dalvafen.modulelogin.business.country;

import com.bravora.commonutils.utils.CountryUtil;

import java.util.Locale;

public class CountryAreaBean {

    private String value;
    private String code;

    public CountryAreaBean(String value, String code) {
        this.value = value;
        this.code = code;
    }

    public String getDisplayCountry(boolean isChinese) {
        Locale locale = new Locale("", code);
        String displayCountry = locale.getDisplayCountry();
        // Example: if the code's display name is X and CN's is Y, Chinese mode gives YX and other
        // modes give X,Y. A name that already contains Y is returned unchanged.
        if (CountryUtil.isChinaArea(code)) {
            String appendDisplayCountry = new Locale("", "CN").getDisplayCountry();
            if (displayCountry.contains(appendDisplayCountry)) {
                return displayCountry;
            } else if (isChinese) {
                return appendDisplayCountry + displayCountry;
            } else {
                return displayCountry + "," + appendDisplayCountry;
            }
        }
        return displayCountry;
    }

    @Override
    public String toString() {
        return "CountryAreaBean{" +
                ", value='" + value + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

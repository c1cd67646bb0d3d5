/*
 * Holds a customer-service phone number and its working hours as two plain strings, each null
 * until set.
 */
package com.dalvafen.http.pojo.helpcenter;

import com.dalvafen.http.pojo.base.BaseInfo;

public class TelephoneCustomerInfo extends BaseInfo {
    /*telphone	String		联系电话*/
    private String telphone;
    /*working_hours	String		工作时段*/
    private String working_hours;

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getWorking_hours() {
        return working_hours;
    }

    public void setWorking_hours(String working_hours) {
        this.working_hours = working_hours;
    }

    @Override
    public String toString() {
        // Labels the output TelPhone and quotes both values, so an unset number prints as
        // telphone='null'.
        return "TelPhone{" +
                "telphone='" + telphone + '\'' +
                ", working_hours='" + working_hours + '\'' +
                '}';
    }
}

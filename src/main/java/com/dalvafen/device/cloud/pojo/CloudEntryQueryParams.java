/*
 * Plain holder for the parameters of a cloud entry lookup, filled through setters and read back
 * through getters, with toString printing all four values for logs. The accessors use camel case,
 * but the fields themselves keep the underscores in company_id and spe_type.
 */
package com.dalvafen.device.cloud.pojo;

public class CloudEntryQueryParams {
    private String eseeid;
    private String iccid;
    /**
     * Primitive int, so a company id that was never set reads as 0 rather than null.
     */
    private int company_id;
    private String spe_type;

    @Override
    public String toString() {
        return "CloudEntryQueryParams{" +
                "eseeid='" + eseeid + '\'' +
                ", iccid='" + iccid + '\'' +
                ", company_id=" + company_id +
                ", spe_type='" + spe_type + '\'' +
                '}';
    }

    public int getCompanyId() {
        return company_id;
    }

    public String getEseeid() {
        return eseeid;
    }

    public String getIccid() {
        return iccid;
    }

    public String getSpeType() {
        return spe_type;
    }

    public void setCompanyId(int company_id) {
        this.company_id = company_id;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setSpeType(String spe_type) {
        this.spe_type = spe_type;
    }
}

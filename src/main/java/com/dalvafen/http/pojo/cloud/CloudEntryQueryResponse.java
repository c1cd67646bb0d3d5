/*
 * Pairs a device identifier string with a show flag.
 */
package com.dalvafen.http.pojo.cloud;

/**
 * 云服务入口查询接口返回信息实体类
 */
public class CloudEntryQueryResponse {
    /**
     * eseeid : 111122340001
     * isShow : true
     */

    private String eseeid;
    /**
     * The accessors drop the is prefix: isShow() reads the field and setShow() writes it. Under
     * JavaBeans naming, the property is therefore called show, not isShow.
     */
    private boolean isShow;

    @Override
    public String toString() {
        return "Data{" +
                "eseeid='" + eseeid + '\'' +
                ", isShow=" + isShow +
                '}';
    }

    public String getEseeid() {
        return eseeid;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}

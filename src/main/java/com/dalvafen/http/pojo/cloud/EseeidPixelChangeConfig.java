/*
 * Holds an eseeid string and a value string with plain accessors; toString wraps both in single
 * quotes, so a null field prints as 'null' inside the quotes.
 */
package com.dalvafen.http.pojo.cloud;

public class EseeidPixelChangeConfig {

    // 注册ID
    private String eseeid;
    // 配置值
    private String value;

    public String getEseeid() {
        return eseeid;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "EseeidPixelChangeConfig{" +
                "eseeid='" + eseeid + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

}

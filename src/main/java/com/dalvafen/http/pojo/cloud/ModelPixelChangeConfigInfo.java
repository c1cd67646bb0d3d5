/*
 * Pairs a device model string with a value string and, unlike EseeidPixelChangeConfig, implements
 * Serializable, so Java serialization writes both strings.
 */
package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

public class ModelPixelChangeConfigInfo implements Serializable {

    private String model; // 设备型号
    /**
     * The value string is kept as given; no parsing or format check happens here.
     */
    private String value;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ModelPixelChangeConfigInfo{" +
                "model='" + model + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}

/*
 * Value type pairing a device id string with a module string. equals and hashCode both use exactly
 * these two fields, so two instances with the same pair count as one key in hash-based sets and
 * maps.
 */
package com.dalvafen.device.cloud.pojo;

import java.util.Objects;

public class DeviceModel {
    private String eseeid;
    private String module;

    public DeviceModel(String eseeid, String module) {
        this.eseeid = eseeid;
        this.module = module;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain DeviceModel, even with the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        DeviceModel that = (DeviceModel) o;
        // Objects.equals treats two nulls as equal, so two instances with both fields null are
        // equal.
        return Objects.equals(eseeid, that.eseeid) &&
                Objects.equals(module, that.module);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eseeid, module);
    }

    @Override
    public String toString() {
        return "DeviceModel{" +
                "eseeid='" + eseeid + '\'' +
                ", module='" + module + '\'' +
                '}';
    }

    public String getEseeid() {
        return eseeid;
    }

    public String getModule() {
        return module;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    /**
     * Both setters change the hash, so an instance changed while it sits in a HashSet or HashMap
     * key can no longer be found there.
     */
    public void setModule(String module) {
        this.module = module;
    }
}

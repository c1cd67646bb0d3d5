package com.dalvafen.http.pojo.helpcenter;

import java.util.List;

/**
 * 经销商商城开启的服务类型
 */
public class CompanyMallInfo {
    private List<Integer> enableServiceType;

    public List<Integer> getEnableServiceType() {
        return enableServiceType;
    }

    public void setEnableServiceType(List<Integer> enableServiceType) {
        this.enableServiceType = enableServiceType;
    }
}

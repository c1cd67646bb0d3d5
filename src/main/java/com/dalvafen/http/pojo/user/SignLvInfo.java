package com.dalvafen.http.pojo.user;

import java.util.List;

/**
 * 第三方（LV）设备的签约缓存
 */
public class SignLvInfo {
    private List<SignInfoDetail> signInfoDetailList;

    public static class SignInfoDetail {
        private String deviceId;
        private String sign;

        public String getDeviceId() { return deviceId; }
        public String getSign() { return sign; }
    }

    public List<SignInfoDetail> getSignInfoDetailList() { return signInfoDetailList; }
    public void setSignInfoDetailList(List<SignInfoDetail> signInfoDetailList) { this.signInfoDetailList = signInfoDetailList; }
}

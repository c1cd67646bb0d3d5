package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * 登录结果与账号绑定信息；expire_in 为令牌有效秒数
 */
public class LoginUserInfo extends BaseInfo {
    private String access_token;
    private long expire_in;
    private long user_id;
    private String username;
    private String email;
    private String mobile;
    private String regionCode;
    private long userRegisterTime;
    private List<AdvUrlClass> list;
    // 版本更新信息
    private int force;
    private String version;
    private String title;
    private String des;

    /**
     * 广告位内容（getAdvertisementUrl）
     */
    public static class AdvUrlClass {
        private String position;
        private int adv_type;
        private int display_type;
        private String img_loadurl;
        private String img_skipurl;
        private List<String> device_ids;
        private String title;

        public String getPosition() { return position; }
        public int getAdv_type() { return adv_type; }
        public int getDisplay_type() { return display_type; }
        public String getImg_loadurl() { return img_loadurl; }
        public String getImg_skipurl() { return img_skipurl; }
        public List<String> getDevice_ids() { return device_ids; }
        public String getTitle() { return title; }
    }

    public String getAccess_token() { return access_token; }
    public void setAccess_token(String access_token) { this.access_token = access_token; }
    public long getExpire_in() { return expire_in; }
    public void setExpire_in(long expire_in) { this.expire_in = expire_in; }
    public long getUser_id() { return user_id; }
    public String getUsername() { return username; }
    public String getEmail() { return email; }
    public String getMobile() { return mobile; }
    public String getRegionCode() { return regionCode; }
    public long getUserRegisterTime() { return userRegisterTime; }
    public List<AdvUrlClass> getList() { return list; }
    public int getForce() { return force; }
    public String getVersion() { return version; }
    public String getTitle() { return title; }
    public String getDes() { return des; }

    /**
     * 设备绑定时间（getBindInformation）
     */
    private List<DeviceBindTime> deviceBindTime;

    public List<DeviceBindTime> getDeviceBindTime() { return deviceBindTime; }

    public static class DeviceBindTime {
        private String eseeid;
        private String bindTime;
        private String deviceLastBindTime;

        public String getEseeid() { return eseeid; }
        public String getBindTime() { return bindTime; }
        public String getDeviceLastBindTime() { return deviceLastBindTime; }
    }
}

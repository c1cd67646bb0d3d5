/*
 * Models the support-centre data for one device: a count of sub-company records and a list of the
 * companies the device belongs to, each with its id, names, device name and an image flag. The
 * field names match the keys given in the comments beside them, mixing snake_case and camelCase.
 * Each nested type is Serializable, so the whole result can travel with Java serialization
 * alongside its parent.
 */
package com.dalvafen.http.pojo.helpcenter;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.Serializable;
import java.util.List;

public class SupportCenterInfo extends BaseInfo implements Serializable {
    //int	该设备总共有多少份子公司资料
    private int companyNum;
    //Array	设备所属公司列表
    private List<DeviceBelongListBean> deviceBelongList;

    /**
     * companyNum is a separate count; nothing here ties it to the size of deviceBelongList, so use
     * the list length when iterating.
     */
    public int getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(int companyNum) {
        this.companyNum = companyNum;
    }

    /**
     * Returns the stored list itself, not a copy, and null if it was never set.
     */
    public List<DeviceBelongListBean> getDeviceBelongList() {
        return deviceBelongList;
    }

    public void setDeviceBelongList(List<DeviceBelongListBean> deviceBelongList) {
        this.deviceBelongList = deviceBelongList;
    }

    @Override
    public String toString() {
        return "DataBean{" +
                "companyNum=" + companyNum +
                ", deviceBelongList=" + deviceBelongList +
                '}';
    }


    /**
     * One company entry; each carries the device eseeid alongside the company data.
     */
    public static class DeviceBelongListBean implements Serializable {
        // 设备 eseeid
        private String eseeid;
        //所属子公司id
        private int company_id;
        // 公司名称
        private String company_name;
        // 公司名称（多语言）
        private DeviceBelongListBean.CompanyNickName company_nickname;
        // 设备名称
        private String deviceName;
        // 是否开启了自定义图片。0:否,1:是
        private int disable_self_card;

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        /**
         * Localized company names live in CompanyNickName; company_name holds the single plain
         * name beside them.
         */
        public CompanyNickName getCompany_nickname() {
            return company_nickname;
        }

        public void setCompany_nickname(CompanyNickName company_nickname) {
            this.company_nickname = company_nickname;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        /**
         * Kept as an int rather than a boolean; per the field comment 0 means no and 1 yes, and
         * any other value passes through unchanged.
         */
        public int getDisable_self_card() {
            return disable_self_card;
        }

        public void setDisable_self_card(int disable_self_card) {
            this.disable_self_card = disable_self_card;
        }

        public String getEseeid() {
            return eseeid;
        }

        public void setEseeid(String eseeid) {
            this.eseeid = eseeid;
        }

        @Override
        public String toString() {
            // Prints company_id first and nests CompanyNickName.toString, or null when no nickname
            // was set.
            return "DeviceBelongListBean{" +
                    "company_id=" + company_id +
                    ", eseeid='" + eseeid + '\'' +
                    ", company_name='" + company_name + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", disable_self_card=" + disable_self_card +
                    ", company_nickname=" + company_nickname +
                    '}';
        }

        /**
         * Holds the company name in three language variants; no fallback is chosen here, so a
         * missing variant stays null and callers must pick another.
         */
        public static class CompanyNickName implements Serializable {
            private String name_cn;
            private String name_en;
            private String name_tw;

            public String getName_cn() {
                return name_cn;
            }

            public void setName_cn(String name_cn) {
                this.name_cn = name_cn;
            }

            public String getName_en() {
                return name_en;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public String getName_tw() {
                return name_tw;
            }

            public void setName_tw(String name_tw) {
                this.name_tw = name_tw;
            }

            @Override
            public String toString() {
                return "CompanyNickName{" +
                        "name_cn='" + name_cn + '\'' +
                        ", name_en='" + name_en + '\'' +
                        ", name_tw='" + name_tw + '\'' +
                        '}';
            }
        }
    }
}

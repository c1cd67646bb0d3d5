/*
 * Holds one section of video entries: an icon, a name and a list of SectionDataBean items. Each
 * item may carry an AdvertizementBean, which holds a count and a list of ListBean image and link
 * pairs. All four classes are mutable holders with plain getters and setters and no validation, so
 * any field may be null or zero until set. Each implements Serializable, so a whole section tree
 * can go through Java serialization only if every nested object in its lists is serializable too.
 * Each toString calls the next level's toString, so printing a section prints the whole tree.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;
import java.util.List;

public class VideoDemoListInfo implements Serializable {
    /**
     * Fixed so that forms serialized earlier still match this class; changing it makes reading
     * those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3218490056194752733L;

    //视频集合列表
    private List<SectionDataBean> section_data;
    private String section_icon;
    private String section_name;

    @Override
    public String toString() {
        // Output is labelled DataBean and prints icon, name, then the nested list through each
        // SectionDataBean's toString; null fields print as null.
        return "DataBean{" +
                "section_icon='" + section_icon + '\'' +
                ", section_name='" + section_name + '\'' +
                ", section_data=" + section_data +
                '}';
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this section.
     */
    public List<SectionDataBean> getSection_data() {
        return section_data;
    }

    public String getSection_icon() {
        return section_icon;
    }

    public String getSection_name() {
        return section_name;
    }

    /**
     * Keeps the given reference as is; null is accepted, and the caller can still change the list
     * afterwards.
     */
    public void setSection_data(List<SectionDataBean> section_data) {
        this.section_data = section_data;
    }

    public void setSection_icon(String section_icon) {
        this.section_icon = section_icon;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }
    /**
     * One video entry in a section. Numeric fields start at 0 and strings at null until set, so a
     * 0 from a getter may mean unset rather than a real value.
     */
    public static class SectionDataBean implements Serializable{
        /**
         * Separate from the outer class's value, because each serializable class is matched
         * against its own.
         */
        private static final long serialVersionUID = -338153561201313517L;

        //分享的视频ID
        private int shareid;
        //分享视频的描述
        private String desc;
        private int ddns_mode;
        private int devicetype;
        //视频的校验码
        private String verify;
        private String url;
        private String preview_url;
        //0表示不是测试视频，1表示测试视频
        private int demo_mode;
        //分享视频的设备id
        private String eseeid;
        private int channelid;
        //协议类型
        private int protocol_type;
        //播放次数
        private int playcount;
        //点赞次数
        private int praisecount;
        //状态预留字段
        private int status;
        //广告条
        private AdvertizementBean advertizement;
        private int ch_count;

        @Override
        public String toString() {
            // Prints every field in declaration order, including advertizement through
            // AdvertizementBean.toString, so a long ad list makes this string long.
            return "SectionDataBean{" +
                    "shareid=" + shareid +
                    ", desc='" + desc + '\'' +
                    ", ddns_mode=" + ddns_mode +
                    ", devicetype=" + devicetype +
                    ", verify='" + verify + '\'' +
                    ", url='" + url + '\'' +
                    ", preview_url='" + preview_url + '\'' +
                    ", demo_mode=" + demo_mode +
                    ", eseeid='" + eseeid + '\'' +
                    ", channelid=" + channelid +
                    ", protocol_type=" + protocol_type +
                    ", playcount=" + playcount +
                    ", praisecount=" + praisecount +
                    ", status=" + status +
                    ", advertizement=" + advertizement +
                    ", ch_count=" + ch_count +
                    '}';
        }

        /**
         * Returns null when no advertizement was set; code reading the ads must check both this
         * and its list.
         */
        public AdvertizementBean getAdvertizement() {
            return advertizement;
        }

        public int getCh_count() {
            return ch_count;
        }

        public int getChannelid() {
            return channelid;
        }

        public int getDdns_mode() {
            return ddns_mode;
        }

        public int getDemo_mode() {
            return demo_mode;
        }

        public String getDesc() {
            return desc;
        }

        public int getDevicetype() {
            return devicetype;
        }

        public String getEseeid() {
            return eseeid;
        }

        public int getPlaycount() {
            return playcount;
        }

        public int getPraisecount() {
            return praisecount;
        }

        public String getPreview_url() {
            return preview_url;
        }

        public int getProtocol_type() {
            return protocol_type;
        }

        public int getShareid() {
            return shareid;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public String getVerify() {
            return verify;
        }

        public void setAdvertizement(AdvertizementBean advertizement) {
            this.advertizement = advertizement;
        }

        public void setCh_count(int ch_count) {
            this.ch_count = ch_count;
        }

        public void setChannelid(int channelid) {
            this.channelid = channelid;
        }

        public void setDdns_mode(int ddns_mode) {
            this.ddns_mode = ddns_mode;
        }

        public void setDemo_mode(int demo_mode) {
            this.demo_mode = demo_mode;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDevicetype(int devicetype) {
            this.devicetype = devicetype;
        }

        public void setEseeid(String eseeid) {
            this.eseeid = eseeid;
        }

        public void setPlaycount(int playcount) {
            this.playcount = playcount;
        }

        public void setPraisecount(int praisecount) {
            this.praisecount = praisecount;
        }

        public void setPreview_url(String preview_url) {
            this.preview_url = preview_url;
        }

        public void setProtocol_type(int protocol_type) {
            this.protocol_type = protocol_type;
        }

        public void setShareid(int shareid) {
            this.shareid = shareid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVerify(String verify) {
            this.verify = verify;
        }

        /**
         * Declares no serialVersionUID, so Java derives one from the class's shape; adding,
         * removing or renaming members changes that value and stops earlier serialized forms from
         * reading back.
         */
        public static class AdvertizementBean implements Serializable {
            @Override
            public String toString() {
                return "AdvertizementBean{" +
                        "count=" + count +
                        ", list=" + list +
                        '}';
            }

            /**
             * count is stored apart from list and nothing here keeps them equal, so count may
             * differ from list.size().
             */
            private int count;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            /**
             * Returns the live list, not a copy.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Like its parent, relies on a derived serialVersionUID, so its member layout is part
             * of the serialized form.
             */
            public static class ListBean implements Serializable {
                @Override
                public String toString() {
                    return "ListBean{" +
                            "adv_img='" + adv_img + '\'' +
                            ", adv_url='" + adv_url + '\'' +
                            '}';
                }

                //广告图片链接
                private String adv_img;
                //跳转广告页面链接
                private String adv_url;

                public String getAdv_img() {
                    return adv_img;
                }

                public String getAdv_url() {
                    return adv_url;
                }

                public void setAdv_img(String adv_img) {
                    this.adv_img = adv_img;
                }

                public void setAdv_url(String adv_url) {
                    this.adv_url = adv_url;
                }
            }
        }
    }
}

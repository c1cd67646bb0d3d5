/*
 * Models a page of system messages as a tree of beans. Each ListBean carries a title, content,
 * image URL, an eseeid and two type strings. It may also hold a GoInterfaceBean with a goType, a
 * goUri and a GoParamBean holding channel, eseeid, title, companyId and shareConfirmId. Each level
 * only stores and prints its values, and toString at each level calls the next one down, so
 * printing a page prints the whole tree.
 */
package com.dalvafen.http.pojo.message;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Page of system messages. count is taken as sent and is not derived from list.size(). This
 * class and its nested beans implement Serializable.
 */
public class SystemMessageInfo extends BaseInfo implements Serializable {

    private int count;
    /**
     * Null until set; nothing here creates an empty list, so callers check it before iterating.
     */
    private List<ListBean> list;

    @Override
    public String toString() {
        return "DataBean{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    public int getCount() {
        return count;
    }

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
     * Static nested, so an item can be built, stored or serialized without an enclosing page.
     */
    public static class ListBean implements Serializable {

        /**
         * An int, unlike the long time fields in the alert classes; no unit or zone is applied to
         * it here.
         */
        private int createTime;
        /**
         * Separate from the eseeid in GoParamBean; nothing keeps the two equal.
         */
        private String eseeid;
        /**
         * Stored as the raw string and checked against no set of values here.
         */
        private String personTemplateType;
        private String pushType;
        /**
         * Null until set, and toString then prints goInterface=null.
         */
        private GoInterfaceBean goInterface;
        private String messageContent;
        private String messageTitle;
        private String imageUrl;

        @Override
        public String toString() {
            // String fields are wrapped in quotes, so a null one prints as 'null', while
            // goInterface prints unquoted through its own toString.
            return "ListBean{" +
                    "createTime=" + createTime +
                    ", eseeid='" + eseeid + '\'' +
                    ", personTemplateType='" + personTemplateType + '\'' +
                    ", pushType='" + pushType + '\'' +
                    ", goInterface=" + goInterface +
                    ", messageContent='" + messageContent + '\'' +
                    ", messageTitle='" + messageTitle + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    '}';
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getEseeid() {
            return eseeid;
        }

        public GoInterfaceBean getGoInterface() {
            return goInterface;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getPersonTemplateType() {
            return personTemplateType;
        }

        public String getPushType() {
            return pushType;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setEseeid(String eseeid) {
            this.eseeid = eseeid;
        }

        public void setGoInterface(GoInterfaceBean goInterface) {
            this.goInterface = goInterface;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public void setPersonTemplateType(String personTemplateType) {
            this.personTemplateType = personTemplateType;
        }

        public void setPushType(String pushType) {
            this.pushType = pushType;
        }

        /**
         * Groups an item's goType and goUri as given with a nested GoParamBean; static, so it
         * needs no ListBean to exist.
         */
        public static class GoInterfaceBean implements Serializable {

            private GoParamBean goParam;
            /**
             * Stored as sent; this class gives no value of goType a meaning.
             */
            private int goType;
            private String goUri;

            @Override
            public String toString() {
                return "GoInterfaceBean{" +
                        "goParam=" + goParam +
                        ", goType=" + goType +
                        ", goUri='" + goUri + '\'' +
                        '}';
            }

            public GoParamBean getGoParam() {
                return goParam;
            }

            public int getGoType() {
                return goType;
            }

            public String getGoUri() {
                return goUri;
            }

            public void setGoParam(GoParamBean goParam) {
                this.goParam = goParam;
            }

            public void setGoType(int goType) {
                this.goType = goType;
            }

            public void setGoUri(String goUri) {
                this.goUri = goUri;
            }

            /**
             * Implements Serializable, so it can be passed on by itself where a Serializable is
             * required.
             */
            public static class GoParamBean implements Serializable {

                private int channel;
                private String eseeid;
                private String title;
                /**
                 * Held as a String, unlike the int companyId in AlertMessageCustomizationResponse,
                 * so matching the two needs a conversion.
                 */
                private String companyId;
                private String shareConfirmId;

                @Override
                public String toString() {
                    return "GoParamBean{" +
                            "channel=" + channel +
                            ", eseeid='" + eseeid + '\'' +
                            ", title='" + title + '\'' +
                            ", companyId='" + companyId + '\'' +
                            ", shareConfirmId='" + shareConfirmId + '\'' +
                            '}';
                }

                public int getChannel() {
                    return channel;
                }

                public String getCompanyId() {
                    return companyId;
                }

                public String getEseeid() {
                    return eseeid;
                }

                public String getShareConfirmId() {
                    return shareConfirmId;
                }

                public String getTitle() {
                    return title;
                }

                public void setChannel(int channel) {
                    this.channel = channel;
                }

                public void setCompanyId(String companyId) {
                    this.companyId = companyId;
                }

                public void setEseeid(String eseeid) {
                    this.eseeid = eseeid;
                }

                public void setShareConfirmId(String shareConfirmId) {
                    this.shareConfirmId = shareConfirmId;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}

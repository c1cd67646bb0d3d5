/*
 * Holds a pushed page of alert messages: a count, a list of AlertMessageInfo entries and a
 * ReadTokenBean with the string fields appReadId, appReadSecret and appReadToken. Unlike the V6
 * variant, neither this class nor its nested bean implements Serializable.
 */
package com.dalvafen.http.pojo.message;

import java.util.List;

public class PushAlertMessageList {

    /**
     * Kept as sent; nothing here checks it against list.size().
     */
    private int count;

    /**
     * Null until set, and toString then prints "null" for it.
     */
    private ReadTokenBean readToken;

    private List<AlertMessageInfo> list;

    @Override
    public String toString() {
        return "PushAlertMessageList{" +
                "count=" + count +
                ", readToken=" + readToken +
                ", list=" + list +
                '}';
    }

    public int getCount() {
        return count;
    }

    public List<AlertMessageInfo> getList() {
        return list;
    }

    public ReadTokenBean getReadToken() {
        return readToken;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<AlertMessageInfo> list) {
        this.list = list;
    }

    public void setReadToken(ReadTokenBean readToken) {
        this.readToken = readToken;
    }

    /**
     * A separate type from PushAlertMessageListV6.ReadTokenBean despite having the same fields, so
     * a value of one cannot be assigned to the other without copying.
     */
    public static class ReadTokenBean {

        private String appReadId;
        private String appReadSecret;
        private String appReadToken;

        @Override
        public String toString() {
            return "ReadTokenBean{" +
                    "appReadId='" + appReadId + '\'' +
                    ", appReadSecret='" + appReadSecret + '\'' +
                    ", appReadToken='" + appReadToken + '\'' +
                    '}';
        }

        public String getAppReadId() {
            return appReadId;
        }

        public String getAppReadSecret() {
            return appReadSecret;
        }

        public String getAppReadToken() {
            return appReadToken;
        }

        public void setAppReadId(String appReadId) {
            this.appReadId = appReadId;
        }

        public void setAppReadSecret(String appReadSecret) {
            this.appReadSecret = appReadSecret;
        }

        public void setAppReadToken(String appReadToken) {
            this.appReadToken = appReadToken;
        }
    }

}

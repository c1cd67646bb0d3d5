/*
 * Serializable form of the pushed alert page, holding a count, a list of AlertMessageInfo entries
 * and a read token, with toString printing all three.
 */
package com.dalvafen.http.pojo.message;

import java.io.Serializable;
import java.util.List;

public class PushAlertMessageListV6 implements Serializable {

    /**
     * Kept as sent and not derived from list.size().
     */
    private int count;

    private List<AlertMessageInfo> list;

    /**
     * Java serialization throws NotSerializableException for a non-null field value that is not
     * Serializable, so the ReadTokenBean below implements Serializable.
     */
    private ReadTokenBean readToken;

    @Override
    public String toString() {
        return "PushAlertMessageListV6{" +
                "count=" + count +
                ", list=" + list +
                ", readToken=" + readToken +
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
     * Static nested, so serializing it does not pull in an outer instance;
     * PushAlertSimpleMessageListV6 reuses this type for its own token.
     */
    public static class ReadTokenBean implements Serializable {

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

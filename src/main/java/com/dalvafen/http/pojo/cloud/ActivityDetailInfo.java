/*
 * Models the data for an activity's detail view as a tree of plain objects. The outer class holds
 * a status code, a text block, a time window and a list of per-device entries, and five static
 * nested classes describe those parts and their sub-parts. ActivityText holds an ActivityPage and
 * an IndexPage, so reading a button label goes getActivity_text(), then getActivity_page(), then
 * getButton(). Every class only stores values through getters and setters and shows them in
 * toString. No field is checked or derived, and object fields stay null until set.
 */
package com.dalvafen.http.pojo.cloud;

import java.util.List;

/**
 * 活动执行详情页面信息实体类
 */
public class ActivityDetailInfo {


    /**
     * activity_text : {"activity_page":{"title":"","button":"","description_url":""},"index_page":{"title":""}}
     * activity_status : 1
     * activity_time : {"start_time":1520843534,"end_time":1520861163}
     * device_list : [{"eseeid":"112233123456","allow_receive":true,"receive_limit":1,"receive_times":0}]
     */

    private ActivityText activity_text;
    /**
     * Kept as a raw int with no constants or checks giving its values meaning. A fresh object
     * holds 0, which cannot be told apart from a reported 0.
     */
    private int activity_status;
    /**
     * Start and end of the activity window. Nothing here checks that start_time comes before
     * end_time.
     */
    private ActivityTime activity_time;
    /**
     * One entry per device with its receive allowance. The list is null until set, so guard before
     * iterating.
     */
    private List<DeviceList> device_list;

    @Override
    public String toString() {
        return "ActivityDetailInfo{" +
                "activity_text=" + activity_text +
                ", activity_status=" + activity_status +
                ", activity_time=" + activity_time +
                ", device_list=" + device_list +
                '}';
    }

    public int getActivity_status() {
        return activity_status;
    }

    public ActivityText getActivity_text() {
        return activity_text;
    }

    public ActivityTime getActivity_time() {
        return activity_time;
    }

    public List<DeviceList> getDevice_list() {
        return device_list;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public void setActivity_text(ActivityText activity_text) {
        this.activity_text = activity_text;
    }

    public void setActivity_time(ActivityTime activity_time) {
        this.activity_time = activity_time;
    }

    public void setDevice_list(List<DeviceList> device_list) {
        this.device_list = device_list;
    }


    /**
     * Static, so it can be built without an outer ActivityDetailInfo instance. It groups the text
     * for the two pages.
     */
    public static class ActivityText {
        /**
         * activity_page : {"title":"","button":"","description_url":""}
         * index_page : {"title":""}
         */

        private ActivityPage activity_page;
        private IndexPage index_page;

        /**
         * Prints index_page before activity_page, the reverse of field order, and uses each part's
         * own toString.
         */
        @Override
        public String toString() {
            return "ActivityText{" +
                    "index_page=" + index_page +
                    ", activity_page=" + activity_page +
                    '}';
        }

        public ActivityPage getActivity_page() {
            return activity_page;
        }

        public IndexPage getIndex_page() {
            return index_page;
        }

        public void setActivity_page(ActivityPage activity_page) {
            this.activity_page = activity_page;
        }

        public void setIndex_page(IndexPage index_page) {
            this.index_page = index_page;
        }

    }

    /**
     * Holds the window bounds as long values kept exactly as given, for example start_time
     * 1520843534 and end_time 1520861163 in the sample. The class converts neither.
     */
    public static class ActivityTime {
        /**
         * start_time : 1520843534
         * end_time : 1520861163
         */

        private long end_time;
        private long start_time;

        @Override
        public String toString() {
            return "ActivityTime{" +
                    "start_time=" + start_time +
                    ", end_time=" + end_time +
                    '}';
        }

        public long getEnd_time() {
            return end_time;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }
    }

    /**
     * Text for the activity page. All three strings may be empty, as in the sample, or null if
     * never set.
     */
    public static class ActivityPage {
        /**
         * title :
         * button :
         * description_url :
         */

        private String button;
        private String description_url;
        private String title;

        @Override
        public String toString() {
            // Wraps each string in single quotes so that empty and null values can be told apart
            // in logs. An empty title prints as title='' and a null one as title='null'.
            return "ActivityPage{" +
                    "title='" + title + '\'' +
                    ", button='" + button + '\'' +
                    ", description_url='" + description_url + '\'' +
                    '}';
        }

        public String getButton() {
            return button;
        }

        public String getDescription_url() {
            return description_url;
        }

        public String getTitle() {
            return title;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setDescription_url(String description_url) {
            this.description_url = description_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds only the index page title, null until set.
     */
    public static class IndexPage {
        /**
         * title :
         */

        private String title;

        @Override
        public String toString() {
            return "IndexPage{" +
                    "title='" + title + '\'' +
                    '}';
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * eseeid is a String, so an id such as 112233123456 keeps all its digits. That value would not
     * fit in an int, whose maximum is 2147483647.
     */
    public static class DeviceList {
        /**
         * eseeid : 112233123456
         * allow_receive : true
         * receive_limit : 1
         * receive_times : 0
         */


        private String eseeid;
        /**
         * A boolean here, whereas CloudFreeGoodsDeviceInfo carries allow_receive as an int, so
         * values from the two classes are not directly interchangeable.
         */
        private boolean allow_receive;
        /**
         * receive_limit and receive_times are stored side by side, but nothing in this class
         * compares them. A fresh entry holds 0 for both, while the sample shows limit 1 and times
         * 0.
         */
        private int receive_limit;
        private int receive_times;

        @Override
        public String toString() {
            return "DeviceList{" +
                    "eseeid='" + eseeid + '\'' +
                    ", allow_receive=" + allow_receive +
                    ", receive_limit=" + receive_limit +
                    ", receive_times=" + receive_times +
                    '}';
        }

        public String getEseeid() {
            return eseeid;
        }

        public int getReceive_limit() {
            return receive_limit;
        }

        public int getReceive_times() {
            return receive_times;
        }

        /**
         * The boolean getter uses the is prefix, so the property is read through isAllow_receive
         * rather than a get method.
         */
        public boolean isAllow_receive() {
            return allow_receive;
        }

        public void setAllow_receive(boolean allow_receive) {
            this.allow_receive = allow_receive;
        }

        public void setEseeid(String eseeid) {
            this.eseeid = eseeid;
        }

        public void setReceive_limit(int receive_limit) {
            this.receive_limit = receive_limit;
        }

        public void setReceive_times(int receive_times) {
            this.receive_times = receive_times;
        }

    }


}

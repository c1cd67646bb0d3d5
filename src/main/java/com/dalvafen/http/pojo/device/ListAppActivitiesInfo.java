/*
 * Models a list of activities as a tree: ListAppActivitiesInfo holds ActivityInfo entries, each of
 * which may carry a Reward holding a list of Platform entries. Each toString prints its children
 * through their own toString, so logging the top object dumps the whole tree.
 * GoodReviewEditingInfo refers to ActivityInfo and Platform by type.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;
import java.util.List;

public class ListAppActivitiesInfo implements Serializable {
    /**
     * Null until set, so a missing list and an empty list are different states.
     */
    private List<ActivityInfo> list;

    @Override
    public String toString() {
        // Printing list calls toString on every element in turn, so the output grows with the
        // number of activities and their platforms.
        return "ListAppActivitiesInfo{" +
                "list=" + list +
                '}';
    }

    public List<ActivityInfo> getList() {
        return list;
    }

    public void setList(List<ActivityInfo> list) {
        this.list = list;
    }

    public static class Platform implements Serializable {
        private String name;   //平台名称
        /**
         * Kept as a raw int; no value is mapped to a meaning or range-checked here.
         */
        private int participation_method; //参与方式

        @Override
        public String toString() {
            // Prints participation_method before name, which is the reverse of field order; name
            // is quoted, so null prints as 'null'.
            return "Platform{" +
                    "participation_method=" + participation_method +
                    ", name='" + name + '\'' +
                    '}';
        }

        public String getName() {
            return name;
        }

        public int getParticipation_method() {
            return participation_method;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParticipation_method(int participation_method) {
            this.participation_method = participation_method;
        }
    }

    public static class Reward implements Serializable {
        /**
         * May be null. ActivityInfo.has_reward is a separate int, and nothing in this class keeps
         * the two consistent.
         */
        private List<Platform> platform;

        @Override
        public String toString() {
            return "Reward{" +
                    "platform=" + platform +
                    '}';
        }

        public List<Platform> getPlatform() {
            return platform;
        }

        public void setPlatform(List<Platform> platform) {
            this.platform = platform;
        }
    }

    public static class ActivityInfo implements Serializable {
        private String activity_code;   //活动唯一编码
        /**
         * id and ops_type have no access modifier, so other classes in this package can read and
         * write them directly without going through the setters.
         */
        int id;
        int ops_type;
        private int activity_type;      //活动类型
        private String title;           //活动标题
        private String email;           //获得评论号的邮箱
        /**
         * rating is a plain int with no range check, so any value is accepted.
         */
        private int rating;
        private int has_reward;         //是否有返现
        private Reward reward;          //返点平台信息
        /**
         * Null when absent; getDevice_ids returns this list itself, not a copy, so edits through
         * it change this ActivityInfo.
         */
        private List<String> device_ids;//设备群组id
        public String getActivity_code() {
            return activity_code;
        }
        @Override
        public String toString() {
            // ops_type is printed last even though it is declared near the top, and reward expands
            // through Reward.toString into its platforms.
            return "ActivityInfo{" +
                    "activity_code='" + activity_code + '\'' +
                    ", id=" + id +
                    ", activity_type=" + activity_type +
                    ", title='" + title + '\'' +
                    ", email='" + email + '\'' +
                    ", rating=" + rating +
                    ", has_reward=" + has_reward +
                    ", reward=" + reward +
                    ", device_ids=" + device_ids +
                    ", ops_type=" + ops_type +
                    '}';
        }


        public int getActivity_type() {
            return activity_type;
        }

        public List<String> getDevice_ids() {
            return device_ids;
        }

        public String getEmail() {
            return email;
        }

        public int getHas_reward() {
            return has_reward;
        }

        public int getId() {
            return id;
        }

        public int getOps_type() {
            return ops_type;
        }

        public int getRating() {
            return rating;
        }

        public Reward getReward() {
            return reward;
        }

        public String getTitle() {
            return title;
        }

        public void setActivity_code(String activity_code) {
            this.activity_code = activity_code;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        public void setDevice_ids(List<String> device_ids) {
            this.device_ids = device_ids;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHas_reward(int has_reward) {
            this.has_reward = has_reward;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOps_type(int ops_type) {
            this.ops_type = ops_type;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public void setReward(Reward reward) {
            this.reward = reward;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}

/*
 * Models a list of slots, each a SlotInfo that describes one slot and the content placed in it. A
 * SlotInfo can hold its content in three separate fields: a typed ContentValue, an untyped
 * content_value Object and a SecurityLevelContentValue. Nothing here decides which one is filled.
 * A ContentValue carries a title, an image, a background colour and a GotoTarget, and a GotoTarget
 * holds three strings: params, target and type.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;
import java.util.List;

public class ListOperationSlotInfo implements Serializable {
    /**
     * Null until set; no empty list is created by default.
     */
    private List<SlotInfo> list;

    public List<SlotInfo> getList() {
        return list;
    }

    public void setList(List<SlotInfo> list) {
        this.list = list;
    }

    public static class GotoTarget implements Serializable{
        /**
         * params is kept as one String, and this class does not parse whatever structure it may
         * contain.
         */
        private String params;
        private String target;
        private String type;

        public String getParams() {
            return params;
        }

        public String getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class ContentValue implements Serializable{
        /**
         * bg_color is kept as text; no colour format is checked here.
         */
        private String bg_color;
        /**
         * Null when absent, so reaching target or type through getGoto_target needs a null check
         * first.
         */
        private GotoTarget goto_target;
        private String img_url;
        private String title;

        public String getBg_color() {
            return bg_color;
        }

        public GotoTarget getGoto_target() {
            return goto_target;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public void setGoto_target(GotoTarget goto_target) {
            this.goto_target = goto_target;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class SlotInfo implements Serializable{
        /**
         * content_Value and content_value are separate fields that differ only in the case of one
         * letter, and so do their getters. A case-sensitive mapper treats them as two different
         * keys.
         */
        private ContentValue content_Value;
        private String content_code;
        private int content_id;
        private String content_name;
        private int content_type;
        /**
         * Declared as Object, so a reader must check the runtime type and cast. With Gson a JSON
         * object here becomes a map, not a ContentValue.
         */
        private Object content_value;
        /**
         * end_time is a long, unlike the int times in ExtraServiceInfo, so it can hold values past
         * 2147483647.
         */
        private long end_time;
        /**
         * A third holder for slot content, kept apart from both content fields above.
         */
        private SecurityLevelContentValue securityContent_Value;
        private String slot_code;
        /**
         * slot_id and content_id are ints that read 0 when never set, so 0 cannot be told apart
         * from a missing id.
         */
        private int slot_id;
        private String slot_name;

        public ContentValue getContent_Value() {
            return content_Value;
        }

        public String getContent_code() {
            return content_code;
        }

        public int getContent_id() {
            return content_id;
        }

        public String getContent_name() {
            return content_name;
        }

        public int getContent_type() {
            return content_type;
        }

        public Object getContent_value() {
            return content_value;
        }

        public long getEnd_time() {
            return end_time;
        }

        public SecurityLevelContentValue getSecurityContent_Value() {
            return securityContent_Value;
        }

        public String getSlot_code() {
            return slot_code;
        }

        public int getSlot_id() {
            return slot_id;
        }

        public String getSlot_name() {
            return slot_name;
        }

        public void setContent_Value(ContentValue content_Value) {
            this.content_Value = content_Value;
        }

        public void setContent_code(String content_code) {
            this.content_code = content_code;
        }

        public void setContent_id(int content_id) {
            this.content_id = content_id;
        }

        public void setContent_name(String content_name) {
            this.content_name = content_name;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public void setContent_value(Object content_value) {
            this.content_value = content_value;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setSecurityContent_Value(SecurityLevelContentValue securityContent_Value) {
            this.securityContent_Value = securityContent_Value;
        }

        public void setSlot_code(String slot_code) {
            this.slot_code = slot_code;
        }

        public void setSlot_id(int slot_id) {
            this.slot_id = slot_id;
        }

        public void setSlot_name(String slot_name) {
            this.slot_name = slot_name;
        }
    }
}

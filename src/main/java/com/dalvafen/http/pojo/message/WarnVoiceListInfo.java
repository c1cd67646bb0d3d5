/*
 * Holds a list of voice entries and a count kept as given. Each entry carries an int id and the
 * name_cn, name_en and voice_url strings, and both the page and its entries implement
 * Serializable.
 */
package com.dalvafen.http.pojo.message;

import java.io.Serializable;
import java.util.List;

public class WarnVoiceListInfo implements Serializable {
    /**
     * Not derived from list.size().
     */
    private int count;
    private List<VoiceListData> list;

    @Override
    public String toString() {
        return "WarnVoiceListInfo{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    public int getCount() {
        return count;
    }

    public List<VoiceListData> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<VoiceListData> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so each VoiceListData keeps a hidden reference to a
     * WarnVoiceListInfo and must be created as outer.new VoiceListData(). Java serialization of
     * one entry also writes that enclosing object.
     */
    public class VoiceListData implements Serializable {
        private int id;
        private String name_cn;
        private String name_en;
        private String voice_url;


        @Override
        public String toString() {
            return "VoiceListData{" +
                    "id=" + id +
                    ", name_cn='" + name_cn + '\'' +
                    ", name_en='" + name_en + '\'' +
                    ", voice_url='" + voice_url + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public String getName_cn() {
            return name_cn;
        }

        public String getName_en() {
            return name_en;
        }

        public String getVoice_url() {
            return voice_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public void setVoice_url(String voice_url) {
            this.voice_url = voice_url;
        }
    }
}

/*
 * Holds an icon URL and three maps of prompt text, one per security level, each keyed by a
 * language key. The level getters pick one map and look the key up in it.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;
import java.util.Map;

public class SecurityLevelContentValue implements Serializable {

    private String icon_url;
    /**
     * high : 设备密码需修改
     * middle : 设备密码可修改复杂性更高
     * low : 设备密码可修改复杂性更高
     */

    private Map<String, String> text_high;
    private Map<String, String> text_middle;
    private Map<String, String> text_low;

    /**
     * 获取高级别提示语
     */
    public String getHighLevelText(String languageKey) {
        // Returns null both when the map was never set and when it has no entry for the key, so
        // callers cannot tell the two apart and need their own fallback.
        return text_high == null ? null : text_high.get(languageKey);
    }

    /**
     * 获取中级别提示语
     */
    public String getMiddleLevelText(String languageKey) {
        // Handles null the same way as the high level; with a null languageKey the result depends
        // on the Map implementation, since HashMap accepts a null key while others may throw.
        return text_middle == null ? null : text_middle.get(languageKey);
    }

    /**
     * 获取低级别提示语
     */
    public String getLowLevelText(String languageKey) {
        return text_low == null ? null : text_low.get(languageKey);
    }


    @Override
    public String toString() {
        return "SecurityLevelContentValue{" +
                "icon_url='" + icon_url + '\'' +
                ", text_high=" + text_high +
                ", text_middle=" + text_middle +
                ", text_low=" + text_low +
                '}';
    }

    public String getIcon_url() {
        return icon_url;
    }

    public Map<String, String> getText_high() {
        return text_high;
    }

    public Map<String, String> getText_low() {
        return text_low;
    }

    public Map<String, String> getText_middle() {
        return text_middle;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setText_high(Map<String, String> text_high) {
        this.text_high = text_high;
    }

    public void setText_low(Map<String, String> text_low) {
        this.text_low = text_low;
    }

    public void setText_middle(Map<String, String> text_middle) {
        this.text_middle = text_middle;
    }
}

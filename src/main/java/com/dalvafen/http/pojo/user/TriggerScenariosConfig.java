/*
 * Describes one trigger scenario by name, with a daily display limit, a string whitelist and two
 * int switches. Callers can read the two switches only through boolean checks.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;
import java.util.List;

public class TriggerScenariosConfig implements Serializable {

    private int dailyDisplayLimit;
    private List<String> displayAdWhitleList;
    int displayAdWhitleStatus;
    private String name;
    private int show;

    public int getDailyDisplayLimit() {
        return dailyDisplayLimit;
    }

    public List<String> getDisplayAdWhitleList() {
        return displayAdWhitleList;
    }

    public String getName() {
        return name;
    }

    /**
     * True only when displayAdWhitleStatus is exactly 1; the unset default 0 and any other value,
     * such as 2, all give false.
     */
    public boolean enableDisplayAdWhitleStatus() {
        return 1 == displayAdWhitleStatus;
    }

    /**
     * Follows the same rule as enableDisplayAdWhitleStatus: show counts as on only when it equals
     * 1, and no getter returns the raw int.
     */
    public boolean enableShow() {
        return 1 == show;
    }

    public void setDailyDisplayLimit(int dailyDisplayLimit) {
        this.dailyDisplayLimit = dailyDisplayLimit;
    }

    public void setDisplayAdWhitleList(List<String> displayAdWhitleList) {
        this.displayAdWhitleList = displayAdWhitleList;
    }

    public void setDisplayAdWhitleStatus(int displayAdWhitleStatus) {
        this.displayAdWhitleStatus = displayAdWhitleStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow(int show) {
        this.show = show;
    }

    /**
     * Scenario names for comparison with getName. COLD_START is the only value that is not an
     * English camelCase key, so matching must use these exact strings.
     */
    public interface ScenariosTag {
        String COLD_START = "启动页";
        String LIVE_PREVIEW_PAGE = "livePreviewPage";
        String VIDEO_PLAYBACK_PAGE = "videoPlaybackPage";
        String ALARM_PLAYBACK_PAGE = "alarmPlaybackPage";
        String GALLERY_PAGE = "galleryPage";
        String DEVICE_LIST_PAGE = "deviceListPage";
        String MY_PAGE = "myPage";
        String WARNING_NOTICE = "warningNotice";
    }
}

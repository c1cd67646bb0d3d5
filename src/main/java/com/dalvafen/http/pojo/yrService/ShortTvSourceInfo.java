/*
 * Data holder for a short-video entry point: a placement and type string, an entry title and logo,
 * a discover-more link, and a list of Media items, each with an action link, cover URL, playback
 * URL and title. Every field is a plain property with a getter and setter and no validation, so
 * any of them can be null, including mediaList.
 */
package com.dalvafen.http.pojo.yrService;

import java.util.List;

public class ShortTvSourceInfo {

    private String adPlacement;
    private String discoverMoreLink;
    private String inletLogo;
    private String inletTitle;
    private List<Media> mediaList;
    /**
     * Free-form string; no allowed values are defined or checked here.
     */
    private String type;

    public String getAdPlacement() {
        return adPlacement;
    }

    public String getDiscoverMoreLink() {
        return discoverMoreLink;
    }

    public String getInletLogo() {
        return inletLogo;
    }

    public String getInletTitle() {
        return inletTitle;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    public String getType() {
        return type;
    }

    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
    }

    public void setDiscoverMoreLink(String discoverMoreLink) {
        this.discoverMoreLink = discoverMoreLink;
    }

    public void setInletLogo(String inletLogo) {
        this.inletLogo = inletLogo;
    }

    public void setInletTitle(String inletTitle) {
        this.inletTitle = inletTitle;
    }

    public void setMediaList(List<Media> mediaList) {
        // Stores the given list reference without copying, so the getter returns that same
        // instance.
        this.mediaList = mediaList;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One playable item in the list; its four fields are independent and unvalidated.
     */
    public static class Media {

        private String actionLink;
        private String coverUrl;
        private String playbackUrl;
        private String title;

        public String getActionLink() {
            return actionLink;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setActionLink(String actionLink) {
            this.actionLink = actionLink;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setPlaybackUrl(String playbackUrl) {
            this.playbackUrl = playbackUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

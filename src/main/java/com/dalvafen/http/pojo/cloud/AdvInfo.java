/*
 * Ad entry holding an image URL, a link to open and a position string; there are no setters, so
 * only deserialization or reflection fills it.
 */
package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

public class AdvInfo implements Serializable {
    private String img_url;
    private String skip_url;
    private String position;

    public String getImg_url() { return img_url; }
    public String getSkip_url() { return skip_url; }
    public String getPosition() { return position; }
}

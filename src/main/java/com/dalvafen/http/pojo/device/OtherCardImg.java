/*
 * Holds one image URL string on top of what BaseInfo provides, with plain get and set access.
 */
package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.Serializable;

public class OtherCardImg extends BaseInfo implements Serializable {
    private String img_url;

    /**
     * Prints only img_url and does not include super.toString().
     */
    @Override
    public String toString() {
        return "OtherCardImg{" +
                "img_url='" + img_url + '\'' +
                '}';
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}

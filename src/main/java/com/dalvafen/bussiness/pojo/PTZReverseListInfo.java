/*
 * A data holder that lists, per device id, whether the pan-tilt vertical, horizontal and
 * focus/zoom controls are reversed; toString renders the nested list for logging.
 */
package com.dalvafen.bussiness.pojo;

import java.util.List;

/**
 * 功能说明: 云台反向列表 数据结构
 */

public class PTZReverseListInfo {
    /**
     * One entry per device; null until setList is called, and getList hands back the stored list
     * itself.
     */
    private List<PTZReverseInfo> list;

    /**
     * Each flag stays false unless set, meaning that axis is not reversed.
     */
    public static class PTZReverseInfo {
        private String eseeid;          // 设备id
        private boolean vertical;       // 是否反向 上下
        private boolean horizontal;     // 是否反向 左右
        private boolean focusZoom;      // 是否反向 焦距

        @Override
        public String toString() {
            // Prints the id and all three flags, so the outer toString, which prints the list
            // through each entry's toString, stays readable.
            return "PTZReverseInfo{" +
                    "eseeid='" + eseeid + '\'' +
                    ", vertical=" + vertical +
                    ", horizontal=" + horizontal +
                    ", focusZoom=" + focusZoom +
                    '}';
        }

        public String getEseeid() {
            return eseeid;
        }

        public boolean isFocusZoom() {
            return focusZoom;
        }

        public boolean isHorizontal() {
            return horizontal;
        }

        public boolean isVertical() {
            return vertical;
        }

        public void setEseeid(String eseeid) {
            this.eseeid = eseeid;
        }

        public void setFocusZoom(boolean focusZoom) {
            this.focusZoom = focusZoom;
        }

        public void setHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
        }

        public void setVertical(boolean vertical) {
            this.vertical = vertical;
        }
    }

    @Override
    public String toString() {
        return "PTZReverseListInfo{" +
                "list=" + list +
                '}';
    }

    public List<PTZReverseInfo> getList() {
        return list;
    }

    public void setList(List<PTZReverseInfo> list) {
        this.list = list;
    }
}

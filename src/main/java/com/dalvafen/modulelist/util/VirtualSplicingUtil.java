/*
 * Returns fixed split-screen rectangles given as percentages of the view: x, y, width, height. The
 * split layout's left pane is (0, 0, 50, 100), the left half at full height, and the full layout
 * is (0, 0, 100, 100), the whole view.
 */
package com.dalvafen.modulelist.util;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 虚拟拼接(单画面模拟三目)设备的画面分割参数, 数值为百分比
 */
public class VirtualSplicingUtil {

    public static VirtualSplicingParams getVirtualSplicingParams(DeviceWrapper wrapper) {
        VirtualSplicingParams params = new VirtualSplicingParams();
        // 左侧为枪机全景, 右侧上下两块为球机画面
        params.splitLeftParams = new Params(0, 0, 50, 100);
        params.fullLeftParams = new Params(0, 0, 100, 100);
        return params;
    }

    public static class VirtualSplicingParams {
        public Params splitLeftParams;
        public Params fullLeftParams;
    }

    public static class Params {
        public int x;
        public int y;
        public int w;
        public int h;

        public Params(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }
    }
}

package com.bravora.commonutils.weight;

/**
 * Picture layouts of an alarm message thumbnail, by the kind of device that took it.
 */
public final class InsideMessageWindow {

    /**
     * Two lenses in one picture, one above the other.
     */
    public static final int PICTURE_STYLE_DUAL_CAMERA = 1;
    /**
     * Two linked lenses (fixed and moving) in one picture.
     */
    public static final int PICTURE_STYLE_SUPPORT_LINKAGE = 2;
    /**
     * Three lenses in one picture.
     */
    public static final int PICTURE_STYLE_REAL_TRIPLE_CAMERA = 3;
    /**
     * One picture per channel (0 is a plain single picture).
     */
    public static final int PICTURE_STYLE_MULTICHANNEL = 4;

    private InsideMessageWindow() {
    }
}

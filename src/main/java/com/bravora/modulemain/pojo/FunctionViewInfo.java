/*
 * Holds the display state of one function button: a key, text, image and color resources for a
 * normal and a pressed look, size, switch, enabled and touch flags, and an optional animation. The
 * getCurrent methods choose the pressed or the normal resource from the pressed flag. They fall
 * back to the normal resource whenever no pressed one is set. Most setters return this so an item
 * can be built in one chained expression, but a few return void.
 */
package com.bravora.modulemain.pojo;

import android.view.animation.Animation;

public class FunctionViewInfo {

    /**
     * These are the values for size; new items start at SIZE_NORMAL.
     */
    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_SMALL = 1;

    private int key;
    private String desc;
    private int imageResId;
    private int contentColorResId;
    private String contentStr;
    private int contentResId;
    private int size = SIZE_NORMAL;
    private boolean sswitch = false;
    private boolean pressed = false;
    private int pressedImageResId;
    private int otherStyleImageResId;
    private int otherStylePressedImageResId;
    private int pressedContentColorResId;
    private String pressedContentStr;
    private int pressedContentResId;
    private boolean enabled = true;
    private boolean touchEnable = true;
    private int position;
    /**
     * Public field with no accessor, so callers read and write it directly.
     */
    public boolean showRedDot = false;
    private boolean hideContent = false;

    private Animation mAnimation;
    private boolean mListenTouch;
    private boolean mSpecialStatus;
    /**
     * Starts at -1 until setMaxLines stores another value.
     */
    private int mMaxLines = -1;

    public FunctionViewInfo(int key) {
        this.key = key;
    }

    /**
     * Matches on key alone. Two items with different text, images or state are equal when their
     * keys match, so list lookups such as indexOf find an item by key.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof FunctionViewInfo) && (key == ((FunctionViewInfo) obj).getKey());
    }

    @Override
    public String toString() {
        return "FunctionViewInfo{" +
                "key=" + key +
                ", size=" + size +
                ", sswitch=" + sswitch +
                ", enabled=" + enabled +
                ", touchEnable=" + touchEnable +
                ", mSpecialStatus=" + mSpecialStatus +
                ", desc='" + desc + '\'' +
                '}';
    }

    public Animation getAnimation() {
        return mAnimation;
    }

    /**
     * A zero pressed color means there is no pressed variant, so the normal color is returned
     * whatever the pressed flag says. For example, pressedContentColorResId 0 with pressed true
     * still gives contentColorResId.
     */
    public int getCurrentContentColorResId() {
        if (0 != pressedContentColorResId) {
            return pressed ? pressedContentColorResId : contentColorResId;
        } else {
            return contentColorResId;
        }
    }

    /**
     * Applies the same rule, with zero meaning unset, to the content resource.
     */
    public int getCurrentContentResId() {
        if (0 != pressedContentResId) {
            return pressed ? pressedContentResId : contentResId;
        } else {
            return contentResId;
        }
    }

    /**
     * Here null, not zero, marks the pressed text as unset. An empty string counts as set and is
     * returned while pressed.
     */
    public String getCurrentContentStr() {
        if (null != pressedContentStr) {
            return pressed ? pressedContentStr : contentStr;
        } else {
            return contentStr;
        }
    }

    /**
     * Example: with imageResId A and pressedImageResId B, pressed false gives A and pressed true
     * gives B. If B is 0, both states give A.
     */
    public int getCurrentImageResId() {
        if (0 != pressedImageResId) {
            return pressed ? pressedImageResId : imageResId;
        } else {
            return imageResId;
        }
    }

    /**
     * Makes the same choice for the alternate image style, based on whether
     * otherStylePressedImageResId is non-zero.
     */
    public int getCurrentOtherStyleImageResId() {
        if (0 != otherStylePressedImageResId) {
            return pressed ? otherStylePressedImageResId : otherStyleImageResId;
        } else {
            return otherStyleImageResId;
        }
    }

    public String getDesc() {
        return desc;
    }

    public int getKey() {
        return key;
    }

    public int getMaxLines() {
        return mMaxLines;
    }

    public int getPosition() {
        return position;
    }

    public int getSize() {
        return size;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHideContent() {
        return hideContent;
    }

    public boolean isListenTouch() {
        return mListenTouch;
    }

    public boolean isPressed() {
        return pressed;
    }

    public boolean isSpecialStatus() {
        return mSpecialStatus;
    }

    public boolean isSswitch() {
        return sswitch;
    }

    /**
     * Only a pressed image or a pressed content color counts here. Setting just a pressed content
     * resource or a pressed string leaves this false.
     */
    public boolean isSupportPressed() {
        return (0 != pressedImageResId) || (0 != pressedContentColorResId);
    }

    public boolean isTouchEnable() {
        return touchEnable;
    }

    public void setAnimation(Animation animation) {
        mAnimation = animation;
    }

    public FunctionViewInfo setContentColorResId(int colorId) {
        this.contentColorResId = colorId;
        return this;
    }

    public FunctionViewInfo setContentResId(int resId) {
        this.contentResId = resId;
        return this;
    }

    /**
     * Returns void unlike most setters here, so it cannot sit in the middle of a chain.
     */
    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public FunctionViewInfo setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public FunctionViewInfo setHideContent(boolean hideContent) {
        this.hideContent = hideContent;
        return this;
    }

    public FunctionViewInfo setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public FunctionViewInfo setListenTouch(boolean listenTouch) {
        this.mListenTouch = listenTouch;
        return this;
    }

    public FunctionViewInfo setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        return this;
    }

    public FunctionViewInfo setOtherStyleImageResId(int otherStyleImageResId) {
        this.otherStyleImageResId = otherStyleImageResId;
        return this;
    }

    public FunctionViewInfo setOtherStylePressedImageResId(int otherStylePressedImageResId) {
        this.otherStylePressedImageResId = otherStylePressedImageResId;
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public FunctionViewInfo setPressed(boolean pressed) {
        this.pressed = pressed;
        return this;
    }

    /**
     * A non-zero value makes isSupportPressed true and turns on the pressed branch of
     * getCurrentContentColorResId.
     */
    public FunctionViewInfo setPressedContentColorResId(int colorId) {
        this.pressedContentColorResId = colorId;
        return this;
    }

    public FunctionViewInfo setPressedContentResId(int resId) {
        this.pressedContentResId = resId;
        return this;
    }

    public void setPressedContentStr(String contentStr) {
        this.pressedContentStr = contentStr;
    }

    public FunctionViewInfo setPressedImageResId(int pressedImageResId) {
        this.pressedImageResId = pressedImageResId;
        return this;
    }

    public FunctionViewInfo setSize(int size) {
        this.size = size;
        return this;
    }

    public FunctionViewInfo setSpecialStatus(boolean special) {
        mSpecialStatus = special;
        return this;
    }

    public FunctionViewInfo setSswitch(boolean sswitch) {
        this.sswitch = sswitch;
        return this;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    /**
     * Flips the flag that every getCurrent method reads. The next read returns the other variant
     * wherever a pressed resource is set.
     */
    public void togglePressed() {
        pressed = !pressed;
    }
}

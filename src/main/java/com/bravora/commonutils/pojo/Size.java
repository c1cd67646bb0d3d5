/*
 * Mutable pixel width and height with value equality, so two sizes with the same numbers match in
 * lists and as map keys; toString gives, for example, "1920x1080".
 */
package com.bravora.commonutils.pojo;

/**
 * Width and height in pixels (video frame, view).
 */
public class Size {
    private int width;
    private int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        // For example, 2x3 hashes to 2*31+3 = 65 and 3x2 to 95; changing a size while it is a hash
        // key moves its bucket.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

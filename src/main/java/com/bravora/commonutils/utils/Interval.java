package com.bravora.commonutils.utils;

/**
 * A time range in seconds [left, right] of recordings and events.
 */
public class Interval {
    public int left;
    public int right;

    public Interval(int left, int right) {
        this.left = left;
        this.right = right;
    }

    public Interval(Interval interval) {
        this(interval.left, interval.right);
    }

    public int getLength() {
        return right - left;
    }

    /**
     * The ranges follow each other without a gap (at most one second apart) and do not overlap.
     */
    public static boolean isConsequent(int start1, int end1, int start2, int end2) {
        return (start2 >= end1 && start2 - end1 <= 1) || (start1 >= end2 && start1 - end2 <= 1);
    }

    public boolean isConsequent(int start, int end) {
        return isConsequent(left, right, start, end);
    }

    /**
     * [start, end] lies inside this range.
     */
    public boolean contain(int start, int end) {
        return left <= start && end <= right;
    }

    /**
     * Where this range holds the other: 1 at its head (same start), 2 at its tail (same end), 3 inside
     * with room on both sides, 0 when it does not hold it.
     */
    public int getContainPosition(Interval other) {
        if (!contain(other.left, other.right) || (left == other.left && right == other.right)) {
            return 0;
        }
        if (left == other.left) {
            return 1;
        }
        if (right == other.right) {
            return 2;
        }
        return 3;
    }

    /**
     * [start, end] overlaps this range.
     */
    public boolean isCross(int start, int end) {
        return start < right && end > left;
    }

    @Override
    public String toString() {
        return "[" + left + ", " + right + "]";
    }
}

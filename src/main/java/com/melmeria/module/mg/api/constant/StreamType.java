/*
 * Maps stream codes 0 and 1 to the main and sub stream, each with a Chinese display label.
 */
package com.melmeria.module.mg.api.constant;

public enum StreamType {

    MAIN_STREAM(0, "主码流"),
    SUB_STREAM(1, "子码流");

    private final int value;
    private final String description;

    StreamType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Same lookup as PlayType.fromValue: 1 gives SUB_STREAM, and anything other than 0 or 1 throws
     * IllegalArgumentException.
     */
    public static StreamType fromValue(int value) {
        for (StreamType type : StreamType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown StreamType value: " + value);
    }
}

/*
 * Maps the integer play-type codes 0, 1 and 2 to RTMP, HTTP-FLV and HTTPS-FLV, each with a display
 * label.
 */
package com.melmeria.module.mg.api.constant;

public enum PlayType {

    RTMP(0, "RTMP"),
    HTTP_FLV(1, "HTTP-FLV"),
    HTTPS_FLV(2, "HTTPS-FLV");

    private final int value;
    private final String description;

    PlayType(int value, String description) {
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
     * Linear search over values(); an unknown code such as 5 throws IllegalArgumentException
     * rather than returning null.
     */
    public static PlayType fromValue(int value) {
        for (PlayType type : PlayType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown PlayType value: " + value);
    }
}

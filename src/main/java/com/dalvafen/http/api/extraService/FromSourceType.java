/*
 * Enum of usage sources, each holding the wire string sent as the request's source value.
 */
package com.dalvafen.http.api.extraService;

/**
 * 增值服务用量的来源
 */
public enum FromSourceType {
    AI_PUSH("ai_push");

    private final String value;

    FromSourceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

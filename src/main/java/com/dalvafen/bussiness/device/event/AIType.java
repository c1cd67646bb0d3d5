/*
 * Maps type names to constants that carry a description, a numeric code and a priority, where a
 * smaller priority number means higher precedence. getAIType parses a name into a constant, and
 * getHighPriorityAIType picks the winner from a collection of them.
 */
package com.dalvafen.bussiness.device.event;

import java.util.Collection;

/**
 * AI类型
 */
public enum AIType {
    HUMAN("Human", 1, 3),
    PET("Pet", 2, 5),
    VEHICLE("Vehicle", 3, 4),
    PACKAGE("Package", 4, 7),
    UNKNOWN("Unknown", -99, -99),
    ;

    private final String description;
    private final int priority;
    private final int code;

    AIType(String description, int priority, int code) {
        this.description = description;
        this.priority = priority;
        this.code = code;
    }

    public int getAICode() {
        return this.code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The input is lowercased first, so "PET" and "Pet" both give PET; any other string gives
     * UNKNOWN, and a null argument throws NullPointerException.
     */
    public static AIType getAIType(String aiTypeStr) {
        AIType aiType;
        switch (aiTypeStr.toLowerCase()) {
            case "human":
                aiType = HUMAN;
                break;
            case "pet":
                aiType = PET;
                break;
            case "vehicle":
                aiType = VEHICLE;
                break;
            case "package":
                aiType = PACKAGE;
                break;
            default:
                aiType = UNKNOWN;
                break;
        }

        return aiType;
    }

    /**
     * Returns null for a null or empty collection; otherwise keeps the type with the lowest
     * priority number, e.g. {PET(2), VEHICLE(3)} gives PET, and UNKNOWN (-99) is chosen whenever
     * it is present.
     */
    public static AIType getHighPriorityAIType(Collection<AIType> aiTypes) {
        AIType selected = null;
        if (aiTypes != null && !aiTypes.isEmpty()) {
            for (AIType type : aiTypes) {
                if (selected == null || type.priority <= selected.priority) {
                    selected = type;
                }
            }
        }

        return selected;
    }
}

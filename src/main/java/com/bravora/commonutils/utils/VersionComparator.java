package com.bravora.commonutils.utils;

/**
 * Compares dotted version names ("2.0.0" < "2.0.10"); missing or non-numeric parts count as 0.
 */
public class VersionComparator {

    /**
     * @return negative, 0 or positive as v1 is lower than, equal to or higher than v2
     */
    public static int compareVersions(String v1, String v2) {
        String[] p1 = v1 == null ? new String[0] : v1.trim().split("\\.");
        String[] p2 = v2 == null ? new String[0] : v2.trim().split("\\.");
        for (int i = 0; i < Math.max(p1.length, p2.length); i++) {
            int n1 = i < p1.length ? parse(p1[i]) : 0;
            int n2 = i < p2.length ? parse(p2[i]) : 0;
            if (n1 != n2) {
                return Integer.compare(n1, n2);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

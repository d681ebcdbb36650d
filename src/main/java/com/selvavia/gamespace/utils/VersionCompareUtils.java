/*
 * Compares dotted numeric versions part by part, treating missing parts as 0, so "1.2" equals
 * "1.2.0" and "1.10" beats "1.9".
 */
package com.selvavia.gamespace.utils;

public class VersionCompareUtils {

    public static int compareVersions(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");

        // A non-numeric or empty part throws NumberFormatException.
        for (int i = 0; i < parts1.length || i < parts2.length; i++) {
            int part1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int part2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;

            if (part1 > part2) {
                return 1;
            } else if (part1 < part2) {
                return -1;
            }
        }

        return 0;
    }
}

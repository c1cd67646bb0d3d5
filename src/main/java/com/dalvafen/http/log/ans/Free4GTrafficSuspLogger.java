/*
 * Behaves as Free4GTrafficCardLogger but reports under the source Free4GTraffic_susp.
 */
package com.dalvafen.http.log.ans;

public class Free4GTrafficSuspLogger extends Free4GTrafficCardLogger {

    @Override
    public String getSource() {
        return "Free4GTraffic_susp";
    }
}

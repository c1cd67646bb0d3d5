// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk, not served): login parameters.
package com.linecorp.linesdk.auth;

public class LineAuthenticationParams {

    public static class Builder {
        public LineAuthenticationParams build() {
            return new LineAuthenticationParams();
        }
    }
}

/*
 * Immutable holder for SLS credentials, endpoint, project, an expiry time in epoch seconds and a
 * JSON map from event logStore names to the logStores actually written. AliReporter checks its
 * fields for null and calls isExpired before reporting, and resolves each event's target logStore
 * through obtainReportLogStore.
 */
package com.nordatra.base.report.ali;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AliReportConfig {
    private final String endpoint;
    private final String project;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String stsToken;
    private final int expire;
    private final JsonObject logstoreMap;

    public AliReportConfig(String endpoint, String project, String accessKeyId, String accessKeySecret,
                           String stsToken, int expire, JsonObject logStoreMap) {
        this.endpoint = endpoint;
        this.project = project;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.stsToken = stsToken;
        this.expire = expire;
        this.logstoreMap = logStoreMap;
    }

    public boolean isExpired() {
        // A zero or negative expiry counts as already expired, so doReport in AliReporter rejects
        // such a config.
        if (expire <= 0) {
            return true;
        }

        // Compares in whole seconds: with expire = 1000, now = 1000 is still valid and now = 1001
        // is expired.
        int now = (int) (System.currentTimeMillis() / 1000);
        return now > expire;
    }

    public String getEndpoint() {
        if (endpoint == null) {
            return null;
        }

        if (endpoint.startsWith("http://")) {
            return endpoint.replace("http://", "https://");
        } else if (!endpoint.isEmpty() && !endpoint.startsWith("https://")) {
            return "https://" + endpoint;
        }

        return endpoint;
    }

    public String getProject() {
        return project;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getStsToken() {
        return stsToken;
    }

    public String obtainReportLogStore(String logStore) {
        if (logstoreMap == null) {
            return null;
        }

        // getAsString throws for objects and arrays, so a non-string mapping is treated like a
        // missing key and yields null.
        try {
            JsonElement value = logstoreMap.get(logStore);
            return value == null ? null : value.getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    public JsonObject getLogStoreMap() {
        return logstoreMap;
    }

    @Override
    public String toString() {
        // The secret and the token appear only as *** or null, so printing this object does not
        // show their values.
        return "AliReportConfig{" +
                "endpoint='" + endpoint + '\'' +
                ", project='" + project + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret=" + (accessKeySecret == null ? "null" : "'***'") +
                ", stsToken=" + (stsToken == null ? "null" : "'***'") +
                ", expire=" + expire +
                '}';
    }
}

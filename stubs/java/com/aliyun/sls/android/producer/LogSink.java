// Stand-in for the Aliyun SLS Android producer SDK (com.aliyun.openservices:aliyun-log-android-sdk, not served by the registry).
// Not part of the SDK: the local sink that the stand-in client delivers to; tests read it.
package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogSink {
    private static final List<Entry> entries = new ArrayList<>();

    public static class Entry {
        public final String endpoint, project, logStore, topic, source, accessKeyId;
        public final Map<String, String> content;

        Entry(String endpoint, String project, String logStore, String topic, String source,
              String accessKeyId, Log log) {
            this.endpoint = endpoint;
            this.project = project;
            this.logStore = logStore;
            this.topic = topic;
            this.source = source;
            this.accessKeyId = accessKeyId;
            this.content = log.getContent();
        }
    }

    static synchronized void add(Entry entry) {
        entries.add(entry);
    }

    public static synchronized List<Entry> getEntries() {
        return new ArrayList<>(entries);
    }

    public static synchronized void clear() {
        entries.clear();
    }
}

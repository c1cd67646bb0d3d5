/*
 * Converts events to and from the LocalEventEntity rows kept in LocalEventDB. Content is stored as
 * one JSON object string, and reading it back yields a LogStoreEvent whose values are all strings.
 */
package com.nordatra.base.report.ali;

import com.nordatra.base.report.database.LocalEventEntity;
import com.nordatra.base.report.event.Event;
import com.nordatra.base.report.event.LogStoreEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Event与本地存储实体的互转
 */
public class EventTransformer {

    public static LocalEventEntity toLocalEvent(Event event) {
        LocalEventEntity entity = new LocalEventEntity();
        entity.eventId = event.getEventId();
        entity.eventName = event.getEventName();
        entity.logStore = event.getLogStore();
        entity.operation = event.getOperation();
        entity.platform = event.getPlatform();
        // A zero or negative event time is replaced by the time of conversion.
        entity.eventTime = event.getEventTime() > 0 ? event.getEventTime() : System.currentTimeMillis();
        entity.content = new JSONObject((Map) event.getContent()).toString();
        return entity;
    }

    public static Event toEvent(LocalEventEntity entity) {
        // Restored events are always LogStoreEvents carrying the stored logStore, even when the
        // original was a subclass with a fixed one.
        Event event = new LogStoreEvent(entity.logStore, entity.eventId, entity.eventName);
        event.setOperation(entity.operation);
        event.setPlatform(entity.platform);
        event.setEventTime(entity.eventTime);
        try {
            JSONObject json = new JSONObject(entity.content == null ? "{}" : entity.content);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString returns every value as text, so {"n":3} comes back with n = "3".
                event.add(key, json.getString(key));
            }
        } catch (JSONException e) {
            // Malformed stored content discards the whole event: null is returned instead of a
            // partly filled event.
            return null;
        }
        return event;
    }
}

/*
 * Sends every stored event of the registered user in one POST to the report address. After the
 * server confirms, it deletes only those events whose stored labels still equal the ones sent. The
 * event list is taken as a snapshot before the request, and the success handler re-reads storage
 * when the reply arrives and compares the entries by event name. A failure does nothing, so the
 * events remain for the next call.
 */
package com.ja.yr.module.collection.http;

import android.text.TextUtils;

import com.ja.yr.module.collection.base.Constant;
import com.ja.yr.module.collection.base.SchedulingUnit;
import com.ja.yr.module.collection.db.DbOperation;
import com.ja.yr.module.collection.db.DbScheduling;
import com.ja.yr.module.collection.db.entity.ReportInfo;
import com.ja.yr.module.common.http.BaseResponse;
import com.ja.yr.module.common.http.HttpRequestHelper;
import com.ja.yr.module.common.http.base.HttpAdvancedRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Uploads the stored events of a registered user; uploaded events are removed unless updated meanwhile.
 */
public class DataReportWrapper {

    public static void reportUserBehaviors() {
        DbOperation operation = DbScheduling.getInstance().getOperation();
        String userId = operation.getUserId(SchedulingUnit.instance().getAppBundle());
        // The snapshot is used both for the request body and for the later comparison, so entries
        // added or changed while the reply is pending aren't treated as sent.
        List<ReportInfo> events = new ArrayList<>(operation.queryAllReportInfo().values());
        // Without a registered id, or with nothing stored, no request is made at all.
        if (TextUtils.isEmpty(userId) || events.isEmpty()) {
            return;
        }
        // Serialized by Gson in post as {"userId": ..., "events": [...]}, with each event carrying
        // its name and labels.
        Map<String, Object> body = new HashMap<>(2);
        body.put("userId", userId);
        body.put("events", events);
        HttpRequestHelper.request(UserInfoRequired.post(Constant.serverReport(), body), BaseResponse.class,
                new HttpAdvancedRequest.AdvancedResponseHandler<BaseResponse>() {
                    @Override
                    public void onRequestSuccess(BaseResponse data) {
                        Map<String, ReportInfo> stored = operation.queryAllReportInfo();
                        for (ReportInfo event : events) {
                            // an event updated while the upload was on its way waits for the next upload
                            ReportInfo current = stored.get(event.getEventName());
                            // For example, with {a=1} sent: if the store still holds {a=1}, the
                            // event is deleted; if it now holds {a=2}, the event is kept. An event
                            // already removed, which makes current null, is skipped.
                            if (current != null && Objects.equals(current.getLabels(), event.getLabels())) {
                                operation.deleteEvent(event.getEventName());
                            }
                        }
                    }

                    // Failures are ignored on purpose: every event stays stored and is sent again
                    // on the next call.
                    @Override
                    public void onRequestFailure(int statusCode, String content) {
                    }
                });
    }
}

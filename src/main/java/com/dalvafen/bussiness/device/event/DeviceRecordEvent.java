/*
 * Searches recordings stored on the camera itself through CameraSim, running each search on the
 * supplied worker handler and delivering results on the main thread. loadRecordSchedule marks each
 * day in the last 30 that has recordings with an empty per-day list in the shared map. Each
 * session's searchRecord passes the segments it finds to the base session's dispatch and ends with
 * one closing reply. addRecordSeg builds the session's record list and folds a segment into the
 * previous RecordInfo when that one accepts it.
 */
package com.dalvafen.bussiness.device.event;

import android.os.Handler;
import android.os.Looper;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.Interval;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.event.base.BaseSearchSession;
import com.dalvafen.bussiness.device.event.base.CommonEvent;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.bussiness.pojo.RecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备(TF 卡)录像: 向设备检索指定时间段的录像, 相邻同类型片段合并为一条
 */
public class DeviceRecordEvent extends CommonEvent {
    private static final int SCHEDULE_DAYS = 30;
    private static final Handler sMain = new Handler(Looper.getMainLooper());
    private final Handler mWorker;

    public DeviceRecordEvent(MonitorCamera camera, Handler worker) {
        bindCamera(camera);
        mWorker = worker;
    }

    @Override
    public SearchSession newSession() {
        // Also stored in mSession, so the event keeps a reference to the newest session only.
        mSession = new DeviceSearchSession(this);
        return mSession;
    }

    /**
     * 检索最近 30 天中有录像的日期, 有录像时回调 0, 无录像 1, 设备未连接 2
     */
    @Override
    public void loadRecordSchedule(SearchSessionCallback callback) {
        if (!mCamera.isConnected()) {
            // Answered at once on the calling thread; every other result of this class is posted
            // through the main handler.
            callback.onSearchResult(mCamera, 2);
            return;
        }
        // Read before posting, so the worker uses the camera's key and channel as they were when
        // this was called.
        final String key = mCamera.getConnectKey();
        final int channel = mCamera.getChannel();
        mWorker.post(() -> {
            int now = (int) (System.currentTimeMillis() / 1000);
            // The window is the last 30 days in seconds: 30 × 86400 = 2,592,000 seconds back from
            // now.
            List<int[]> list = CameraSim.searchRecord(key, channel, now - SCHEDULE_DAYS * 86400, now);
            for (int[] seg : list) {
                String day = DateUtil.longToYMdDate(seg[0]);
                // Adds an empty list only when the day has no records yet, so days already filled
                // by a session keep their records; several segments on one day give a single
                // entry.
                if (isEmpty(day)) getRecordMap().put(day, new ArrayList<>());
            }
            // 1 when the device found no segment, otherwise 0; the map is not cleared first, so
            // days added by an earlier load stay.
            sMain.post(() -> callback.onSearchResult(mCamera, list.isEmpty() ? 1 : 0));
        });
    }

    private class DeviceSearchSession extends BaseSearchSession {
        DeviceSearchSession(CommonEvent event) {
            super(event);
        }

        @Override
        protected int searchRecord(int from, int to, int requestCode, CommandResultListener listener) {
            final String key = mCamera.getConnectKey();
            final int channel = mCamera.getChannel();
            // When disconnected, the listener gets 1 on the main thread and 1 is also returned
            // right away.
            if (!mCamera.isConnected()) {
                sMain.post(() -> listener.onCommandResult(key, 1, channel));
                return 1;
            }
            mWorker.post(() -> {
                List<int[]> segments = CameraSim.searchRecord(key, channel, from, to);
                sMain.post(() -> {
                    recordSuccess();
                    for (int[] seg : segments) {
                        // Each segment is read as start, end and type from its first three slots;
                        // every reply except the closing one has isLastReply false.
                        dispatchRecord(seg[0], seg[1], "", "", seg[2], channel, requestCode, false);
                    }
                    // The closing reply has zero times and isLastReply true, and it is sent even
                    // when no segment was found, so the search always ends.
                    dispatchRecord(0, 0, "", "", 0, channel, requestCode, true);
                });
            });
            return 0;
        }

        @Override
        protected void addRecordSeg(Interval interval, String type, String name, int recType) {
            RecordInfo record = new RecordInfo(interval, recType);
            EventProperty last = mRecordList.isEmpty() ? null : mRecordList.get(mRecordList.size() - 1);
            // A new entry is appended when the list is empty, when the last entry is not a
            // RecordInfo, or when addSeg refuses the segment; otherwise the segment extends the
            // last record.
            if (!(last instanceof RecordInfo) || !((RecordInfo) last).addSeg(record)) {
                mRecordList.add(record);
            }
        }
    }
}

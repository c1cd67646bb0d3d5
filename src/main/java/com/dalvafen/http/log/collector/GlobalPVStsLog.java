/*
 * Tracks page views and time spent on each page under source "PVStatistics" through one shared
 * instance, ins. A single "PV" JSON value maps each page key to an entry with Cnt, TotalD, MinD,
 * MaxD and AvD, and its "PPath" lists page keys in the order they were entered. The save overloads
 * take an enter or leave event: entering counts a visit and extends PPath, while leaving adds the
 * elapsed seconds to the entry and saves the log at once. commit() flattens PV into top-level
 * fields and uploads, after which afterUpload swaps in a fresh instance. preloadPVAndUpload reads
 * stored PVStatistics logs back and commits each one.
 */
package com.dalvafen.http.log.collector;

import android.app.Activity;

import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.log.CommonStsLog;
import com.dalvafen.http.pojo.message.OSSLogInfo;
import com.dalvafen.http.pojo.message.OSSLogListInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalPVStsLog extends CommonStsLog {

    private final String TAG = "GlobalPVStsLog";

    private final String KEY_PV_GLOBAL = "PV";

    /**
     * Every PV method reads and writes through this instance, even when it is called on another
     * object; afterUpload replaces it.
     */
    private static GlobalPVStsLog ins = new GlobalPVStsLog();

    /**
     * Enter times, keyed by full local class name for save(Activity, ...) and by the caller's name
     * for save(String, ...). Both maps belong to the object they are called on, so a fresh
     * instance starts with none.
     */
    private HashMap<String, Long> mActiveTime = new HashMap<>();
    private HashMap<String, Long> nickNameActiveTime = new HashMap<>();

    @Override
    public String getSource() {
        return "PVStatistics";
    }

    /**
     * Appends key to the PPath list inside PV, creating PV with only that list when PV is absent.
     * Each call rebuilds the JSONObject from PV's string form and stores it back. On a
     * JSONException the trace is printed and PV keeps its old value.
     */
    private void initPPart(String key) {
        Object jsonObject = ins.get(KEY_PV_GLOBAL);
        try {
            if (jsonObject != null) {
                JSONObject obj = new JSONObject(jsonObject.toString());
                ArrayList<String> pPaths;
                if (obj.has("PPath")) {
                    pPaths = JsonUtils.fromJson(obj.getString("PPath"), ArrayList.class);
                } else {
                    pPaths = new ArrayList<>();
                }
                pPaths.add(key);
                obj.put("PPath", pPaths);
                GlobalPVStsLog.ins.put(KEY_PV_GLOBAL, obj);
            } else {
                JSONObject obj = new JSONObject();
                ArrayList<String> pPaths = new ArrayList<>();
                pPaths.add(key);
                obj.put("PPath", pPaths);
                GlobalPVStsLog.ins.put(KEY_PV_GLOBAL, obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes PV and copies each of its top-level keys, page entries and PPath alike, into the
     * record as separate fields. For example, a PV of Home plus PPath becomes the fields Home and
     * PPath. Nothing happens when PV is absent. A parse failure is ignored and the upload still
     * runs with PV already removed.
     */
    public void commit() {
        Object jsonObject = ins.get(KEY_PV_GLOBAL);
        if (ins.get(KEY_PV_GLOBAL) != null) {

            //把PV项打平
            ins.remove(KEY_PV_GLOBAL);
            try {
                JSONObject obj = new JSONObject(jsonObject.toString());
                Iterator iterator = obj.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    GlobalPVStsLog.ins.put(key, obj.get(key));
                }
            } catch (JSONException e) {
            }

            ins.upload();
        }
    }

    public void preloadPVAndUpload() {
        OpenAPIManager.getInstance().getDeviceController().readLog(
                OSSLogListInfo.class,
                new JAResultListener<Integer, OSSLogListInfo>() {
                    @Override
                    public void onResultBack(Integer integer, OSSLogListInfo ossLogListInfo, IOException exception) {
                        // Acts only when the result code is 1 and at least one stored log came
                        // back. Each entry with module PVStatistics and non-empty content is
                        // loaded into ins and committed on its own.
                        if (integer == 1 && ossLogListInfo.getCount() > 0) {
                            for (OSSLogInfo info : ossLogListInfo.getList()) {
                                if ("PVStatistics".equals(info.getModule())) {
                                    String content = info.getContent();
                                    if (content.length() > 0) {
                                        try {
                                            JSONObject obj = new JSONObject(content);
                                            if (obj.has("user")) {
                                                String user = obj.getString("user");
                                                ins.put("user",user);
                                            }

                                            // Stored content may hold the page map under PV or may
                                            // be the page map itself; either way it replaces the
                                            // current PV.
                                            if (obj.has("PV")){
                                                obj = obj.getJSONObject("PV");
                                            }

                                            ins.put("PV", obj);
                                           //预加载上传
                                            commit();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public void afterUpload() {
        super.afterUpload();
        // Later getInstance() calls see an empty record and empty enter-time maps. A leave event
        // whose enter was recorded on the old instance therefore finds no start time through
        // getInstance() and is dropped.
        ins = new GlobalPVStsLog();
    }

    @Override
    protected void beforeGenContent() {

    }

    public void save(Activity activity, boolean isEnter) {

        // Stores the enter time by full local class name, then forwards the elapsed milliseconds
        // to getInstance() under the last dot-separated segment, so main.HomeActivity is keyed
        // HomeActivity. On enter the elapsed time is about zero.
        String className = activity.getLocalClassName();
        if (isEnter) {
            mActiveTime.put(className, System.currentTimeMillis());
        }
        // Such activities still get an enter time stored, but they never get a PV entry.
        if (className.endsWith("X35MainActivity")) {
            return;
        }

        if (mActiveTime.containsKey(className)) {
            long startTime = mActiveTime.get(className);
            long waitTH = System.currentTimeMillis() - startTime;

            String[] params = className.split("\\.");
            String key = params[params.length - 1];
            getInstance().save(key, (int) waitTH, isEnter);
        }

    }

    public void save(String className, boolean isEnter) {

        // Works like the Activity overload, but keys by the given name as is, with no exclusion or
        // trimming.
        if (isEnter) {
            nickNameActiveTime.put(className, System.currentTimeMillis());
        }
        if (nickNameActiveTime.containsKey(className)) {
            long startTime = nickNameActiveTime.get(className);
            long waitTH = System.currentTimeMillis() - startTime;

            save(className, (int) waitTH, isEnter);
        }

    }

    public void save(String key, int waitTH, boolean isEnter) {

        Object object = ins.get(KEY_PV_GLOBAL);

        // Turns milliseconds into whole seconds with a floor of 1: 2500 becomes 2, while 800 and
        // 1000 both become 1.
        if (waitTH > 1000) {
            waitTH /= 1000;
        } else {
            waitTH = 1;
        }

        try {

            if (object != null) {
                JSONObject obj = new JSONObject(object.toString());
                JSONObject data = null;
                // For a known page, entering adds 1 to Cnt and appends the key to PPath, and
                // leaving updates the durations using the current Cnt.
                if (obj.has(key)) {
                    data = obj.getJSONObject(key);
                    int cnt = data.getInt("Cnt");
                    if (isEnter) {
                        data.put("Cnt", cnt + 1);
                        ArrayList<String> pPaths = JsonUtils.fromJson(obj.getString("PPath"), ArrayList.class);
                        pPaths.add(key);
                        obj.put("PPath", pPaths);

                    } else {
                        data = updatePageWaitingTime(data, waitTH, cnt);
                    }
                    obj.put(key, data);

                    ins.put(KEY_PV_GLOBAL, obj);
                    //离开页面时直接上传
                    if (!isEnter) {
                        // Each leave event on a known page saves the whole current record with a
                        // timestamp in seconds, without waiting for commit().
                        OpenAPIManager.getInstance().getDeviceController().saveLog(getTag(), getTopic(), getSource(), getJson(), (int) (System.currentTimeMillis() / 1000), null, null);
                    }
                } else {
                    // The first event for a page, whether enter or leave, creates an entry with
                    // Cnt 1 and zero durations; this event's elapsed time is not added.
                    object = initJsonFormat();
                    obj.put(key, object);
                    ins.put(KEY_PV_GLOBAL, obj);
                    // This must run after ins.put, because initPPart reads PV back from ins in
                    // order to append to its PPath.
                    initPPart(key);
                }

            } else {
                JSONObject data = initJsonFormat();
                JSONObject param = new JSONObject();
                param.put(key, data);
                ins.put(KEY_PV_GLOBAL, param);
                initPPart(key);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds waitTH to TotalD, keeps the shortest and longest single stays, and sets AvD to TotalD /
     * cnt using integer division. A stored MinD of 0, as in a new entry, is replaced by the first
     * stay. For example, Cnt 2, TotalD 3, MinD 3 and MaxD 3 with a 5-second stay give TotalD 8,
     * MinD 3, MaxD 5 and AvD 4.
     */
    private JSONObject updatePageWaitingTime(JSONObject data, int waitTH, int cnt) {
        try {
            int totalD = data.getInt("TotalD");
            totalD += waitTH;
            int minD = data.getInt("MinD");

            //min比接口小，选最小的
            if (minD <= 0) {
                minD = waitTH;
            }
            minD = waitTH < minD ? waitTH : minD;

            //max比接口大，选最大的
            int maxD = data.getInt("MaxD");
            maxD = waitTH <= maxD ? maxD : waitTH;

            int avD = data.getInt("AvD");
            avD = totalD / cnt;

            data.put("TotalD", totalD);
            data.put("MinD", minD);
            data.put("MaxD", maxD);
            data.put("AvD", avD);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    private JSONObject initJsonFormat() {
        // Template for a new page entry: one visit and all durations zero.
        JSONObject object = new JSONObject();
        try {
            object.put("Cnt", 1);
            object.put("TotalD", 0);
            object.put("MinD", 0);
            object.put("MaxD", 0);
            object.put("AvD", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static GlobalPVStsLog getInstance() {
        return ins;
    }
}

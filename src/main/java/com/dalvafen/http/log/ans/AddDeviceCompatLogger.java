/*
 * Builds and uploads the add-device report from a loosely typed map. handleCompatDataAndUpload
 * creates a fresh logger and always records the Ability list. For a non-null map it then runs one
 * handler per key, which casts the value, converts it where needed and puts it into the report; a
 * value of the wrong type is caught and that field is left out. handleStatus alone writes instance
 * state, which verifySelf and beforeGenContent read later. The report goes out through upload, and
 * the SLS copy through AppDeviceReporter.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;
import com.bravora.commonutils.utils.ANSConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddDeviceCompatLogger extends CommonANSLogger {

    /**
     * Holds the Result read from the map, or -100 when none was read; -100 marks the report as not
     * valid.
     */
    private int mAddResult;

    public AddDeviceCompatLogger() {
        mAddResult = -100;
    }

    @Override
    protected boolean verifySelf() {
        return mAddResult != -100;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        // Only a result of exactly 1 counts as success; 0, -1 or any other code gives the failure
        // text.
        put("Status", mAddResult == 1 ? "成功" : "失败");
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportAddDevice(genSLSLogParams());
    }

    private void handleDeviceType(Map<String, Object> extra) {
        if (extra != null && extra.containsKey("DeviceType")) {
            Object deviceType = extra.get("DeviceType");
            try {
                // The value must be an Integer. A Long or a String fails the cast, the exception
                // is swallowed and DeviceType is omitted.
                String typeCovert = ANSConstant.covertDeviceTypeByCode((Integer) deviceType);
                put("DeviceType", typeCovert);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Records which abilities are present by key only, ignoring their values, in the fixed order
     * below; for example, keys WiFi and QR give [WiFi, QR]. A null map still puts an empty list,
     * so Ability is always set.
     */
    private void extraCode(Map<String, Object> extra) {
        List<String> iotCodes = new ArrayList<>();
        if (extra == null) {
            put("Ability", iotCodes);
            return;
        }
        if(containsAbility(extra, "4G")) iotCodes.add("4G");
        if(containsAbility(extra, "WiFi")) iotCodes.add("WiFi");
        if(containsAbility(extra, "SW")) iotCodes.add("SW");
        if(containsAbility(extra, "QR")) iotCodes.add("QR");
        if(containsAbility(extra, "FE")) iotCodes.add("FE");
        if(containsAbility(extra, "NVR")) iotCodes.add("NVR");
        if(containsAbility(extra, "SIPC")) iotCodes.add("SIPC");
        if(containsAbility(extra, "BlueTooth")) iotCodes.add("BlueTooth");
        if(containsAbility(extra, "Multi")) iotCodes.add("Multi");
        if(containsAbility(extra, "5GWiFi")) iotCodes.add("5GWiFi");
        if(containsAbility(extra, "CloudCard")) iotCodes.add("CloudCard");
        if(containsAbility(extra, "APN")) iotCodes.add("APN");
        put("Ability", iotCodes);
    }

    private boolean containsAbility(Map<String, Object> extra, String key){
        if (extra == null) return false;
        return extra.containsKey(key);
    }

    private void handleModel(Map<String, Object> extra) {
        // There is no null check here, so callers must pass a non-null map, as
        // handleCompatDataAndUpload does.
        if (extra.containsKey("Model")) {
            Object model = extra.get("Model");
            try {
                Model((String) model);
            } catch (Exception ignore) {
            }
        }
    }

    private void handleDeviceID(Map<String, Object> extra) {
        if (extra.containsKey("DeviceID")) {
            Object deviceID = extra.get("DeviceID");
            try {
                DeviceID((String) deviceID);
            } catch (Exception ignore) {
            }
        }
    }

    private void handleDeviceChannelCnt(Map<String, Object> extra) {
        if (extra.containsKey("ChannelCnt")) {
            Object deviceCount = extra.get("ChannelCnt");
            try {
                // A count that is not an Integer fails the cast, and the field is skipped.
                ChannelCnt((Integer) deviceCount);
            } catch (Exception ignore) {
            }
        }
    }

    private void handleWord(Map<String, Object> extra) {
        if (extra != null && extra.containsKey("Word")) {
            try {
                String word = (String) extra.get("Word");
                put("Word", word);
            } catch (Exception ignore) {
            }
        }
    }

    private void handleAddType(Map<String, Object> extra) {
        if (extra != null && extra.containsKey("AddType")) {
            try {
                // Casting Object to int unboxes through Integer, so a null or Long value throws
                // and AddType is left out.
                int addTypeCode = (int) extra.get("AddType");
                put("AddType", convertAddType(addTypeCode));
            } catch (Exception ignore) {
            }
        }
    }

    private void handleStatus(Map<String, Object> extra) {
        if (extra != null && extra.containsKey("Result")) {
            try {
                // A missing Result, or one that is not an Integer, leaves mAddResult at -100, and
                // verifySelf then fails.
                mAddResult = (int) extra.get("Result");
            } catch (Exception ignore) {
            }
        }
    }

    private void handleErrorMessage(Map<String, Object> extra) {
        if (extra != null && extra.containsKey("Msg")) {
            Object msgObj = extra.get("Msg");
            List<String> msgList = new ArrayList<>();
            String[] msgCodes = null;
            try {
                // Codes are joined by hyphens, so "12-34" is converted as two entries. A null
                // value makes toString throw, which leaves msgCodes null and Msg unset.
                msgCodes = msgObj.toString().split("-");
            } catch (Exception ignore) {
            }
            if (msgCodes != null) {
                for (String msgCode : msgCodes) {
                    msgList.add(ANSConstant.addDeviceMsg2Content(msgCode));
                }
            }
            // An empty list is never put, so Msg is absent rather than empty.
            if (!msgList.isEmpty()) {
                put("Msg", msgList);
            }
        }
    }

    private void handleEvent(Map<String, Object> extra) {
        if (extra != null && extra.containsKey("Event")) {
            List<String> messageEventList = new ArrayList<>();
            try {
                // The value must be a JSONArray of objects. Only entries with a non-null S
                // contribute, and the first four characters of C select the title.
                JSONArray eventArray = (JSONArray) extra.get("Event");
                for (int position = 0; position < eventArray.length(); ++position) {
                    JSONObject jsonObject = eventArray.getJSONObject(position);
                    if (jsonObject != null && jsonObject.opt("S") != null) {
                        // A missing C, or one shorter than four characters, throws and ends the
                        // loop. Titles collected before that are still reported, because the list
                        // lives outside the try.
                        String tagSub = jsonObject.getString("C").substring(0, 4);
                        String message = ANSConstant.tagConvertTitle(tagSub);
                        if (!TextUtils.isEmpty(message)) {
                            messageEventList.add(message);
                        }
                    }
                }
            } catch (Exception ignore) {
            }
            if (!messageEventList.isEmpty()) {
                put("AddPath", messageEventList);
            }
        }
    }

    private void handleTime(Map<String, Object> extra) {
        if (extra.containsKey("Time")) {
            Object time = extra.get("Time");
            try {
                // The (long) cast needs a Long; an Integer value such as 5 throws
                // ClassCastException, and Time is omitted.
                put("Time", (long) time);
            } catch (Exception ignore) {
            }
        }
    }

    public static void handleCompatDataAndUpload(Map<String, Object> extra) {
        AddDeviceCompatLogger logger = new AddDeviceCompatLogger();
        // Runs before the null check, so Ability is present even when extra is null.
        logger.extraCode(extra);
        if (extra != null) {
            logger.handleAddType(extra);
            logger.handleDeviceType(extra);
            logger.handleModel(extra);
            logger.handleDeviceID(extra);
            logger.handleDeviceChannelCnt(extra);
            logger.handleWord(extra);
            logger.handleStatus(extra);
            logger.handleErrorMessage(extra);
            logger.handleEvent(extra);
            logger.handleTime(extra);
        }
        // Uploads even for a null map; the report then has no Result, and verifySelf returns
        // false.
        logger.upload();
    }

    /**
     * Maps add type codes 1 to 10 to display titles; any other code, such as 0 or 11, keeps the
     * default title.
     */
    private String convertAddType(int addType) {
        String title = "普通";
        switch (addType) {
            case 1:
                title = "蓝牙远程使用";
                break;
            case 4:
                title = "局域网";
                break;
            case 2:
                title = "录像机/已联网";
                break;
            case 3:
                title = "mini NVR";
                break;
            case 8:
                title = "普通(AP)远程使用";
                break;
            case 9:
                title = "普通(AP)本地使用";
                break;
            case 5:
                title = "分享";
                break;
            case 6:
                title = "设备扫码远程使用";
                break;
            case 7:
                title = "设备扫码本地使用";
                break;
            case 10:
                title = "蓝牙本地使用";
                break;
        }
        return title;
    }

    @Override
    public String getSource() {
        return "AddDevice";
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }
}

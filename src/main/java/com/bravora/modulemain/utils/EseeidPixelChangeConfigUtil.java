/*
 * Keeps a cached list of per-device resolution replacement rules fetched from the cloud, and uses
 * it to choose a substitute stream or picture size for a device. refreshPixelConfig filters the
 * device list, works out which IDs are missing from the HabitCache copy, throttles repeats through
 * the two static fields, requests the rules with EseeCloudApi.customApp and merges the answer back
 * into the cache. getOutputSize and getPixelChangeCfgSize read that cache and parse a rule value
 * of the form "ow,oh;dw,dh". They check that both sizes have nearly the same aspect ratio, then
 * for local decoding step the target down through getSupportMaxSize until it fits the H.264
 * decoder limit. Both getters return 0x0 until a refresh has stored a usable rule for the device.
 */
package com.bravora.modulemain.utils;

import android.text.TextUtils;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.pojo.cloud.CustomInfo;
import com.dalvafen.http.pojo.cloud.EseeidPixelChangeConfig;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.MediaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 伊斯号码分辨率更改配置工具类
 */
public class EseeidPixelChangeConfigUtil {

    /**
     * Log tag shared by every method here.
     */
    private static final String     TAG                         = "EseeidPixelChangeConfig";
    /**
     * Window in which a request for exactly the same ID set is suppressed: 30,000 ms.
     */
    private static final long       REFRESH_TIME_INTERVAL       = 30 * 1000L;
    /**
     * One hour; once every listed device already has a cached rule, all of them are requested
     * again only when the last cache write is at least this old.
     */
    private static final long       REFRESH_PIXEL_CONFIG_INTERVAL = 60 * 60 * 1000L;

    /**
     * Throttle state, written on the IO thread just before each request and compared by later
     * refreshes.
     */
    private static long             sLastRequestTime;
    private static String           sLastRequestEseeids;

    /**
     * Static-only helper, so it is never instantiated.
     */
    private EseeidPixelChangeConfigUtil() {

    }

    /**
     * 刷新数据
     * @param deviceList    数据源
     */
    public static void refreshPixelConfig(List<DeviceWrapper> deviceList) {
        // A null or empty list returns at once, without touching the throttle state.
        if (deviceList == null || deviceList.isEmpty()) {
            JALog.i(TAG, "[refreshPixelConfig] refresh list is empty");
            return;
        }

        // Read on the calling thread; a parse failure leaves cacheList null, which counts as no
        // cache, so every eligible device is requested.
        List<EseeidPixelChangeConfig> cacheList = null;
        try {
            cacheList = JsonUtils.fromJsonToList(HabitCache.getEseeidPixelChangeConfig(), EseeidPixelChangeConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Effectively final copy so the IO-thread lambda can capture it.
        List<EseeidPixelChangeConfig> finalCacheList = cacheList;
        // Filtering, diffing and the request all run off the calling thread.
        ThreadUtils.runOnIoThread(() -> {
            // Keyed by UID, so duplicate UIDs collapse into one entry; only the keys are used
            // later.
            Map<String, DeviceWrapper> requestMap = new HashMap<>();
            for (DeviceWrapper wrapper : deviceList) {
                // Groups, IP/DDNS devices, Tutk devices and blank UIDs are skipped, the same
                // filter the getters apply, so only these devices ever get cached rules.
                if (wrapper == null || wrapper.isGroup()
                        || wrapper.isIPDDNSDev() || wrapper.isTutkDev() || TextUtils.isEmpty(wrapper.getUID())) {
                    continue;
                }
                requestMap.put(wrapper.getUID(), wrapper);
            }

            if (requestMap.isEmpty()) {
                JALog.i(TAG, "[refreshPixelConfig] request list is empty");
                return;
            }

            boolean isFullRefresh = false;
            // A copy, so removing cached IDs leaves requestMap intact for the full-refresh
            // fallback.
            Map<String, DeviceWrapper> refreshMap = new HashMap<>(requestMap);
            if (finalCacheList != null && !finalCacheList.isEmpty()) {
                for (EseeidPixelChangeConfig config : finalCacheList) {
                    // Any cached entry, even one with an empty value, counts as known; devices A,
                    // B, C with A and B cached leave only C to request.
                    refreshMap.remove(config.getEseeid());
                }
            }
            // Nothing new to ask for, so the whole set is requested again only if the last cache
            // write is an hour old; Math.abs also treats a cache time in the future as elapsed
            // distance.
            if (refreshMap.isEmpty()) {
                long refreshTime = HabitCache.getEseeidPixelChangeConfigCacheTime();
                if (Math.abs(System.currentTimeMillis() - refreshTime) >= REFRESH_PIXEL_CONFIG_INTERVAL) {
                    isFullRefresh = true;
                    refreshMap = requestMap;
                } else {
                    JALog.i(TAG, "[refreshPixelConfig] refresh in time interval: " + REFRESH_PIXEL_CONFIG_INTERVAL);
                }
            }
            JALog.i(TAG, "[refreshPixelConfig] full refresh: " + isFullRefresh);
            if (refreshMap.isEmpty()) {
                JALog.i(TAG, "[refreshPixelConfig] request map is empty");
                return;
            }

            // JSON array of UIDs, used both as the request argument and as the throttle key.
            String requestEseeids = JsonUtils.toJson(refreshMap.keySet());
            // Same ID string within 30 s of the previous request is dropped, e.g. two calls 10 s
            // apart for the same devices send only one request.
            if (!TextUtils.isEmpty(sLastRequestEseeids)
                    && sLastRequestEseeids.equals(requestEseeids)
                    && Math.abs(System.currentTimeMillis() - sLastRequestTime) <= REFRESH_TIME_INTERVAL) {
                JALog.i(TAG, "[refreshPixelConfig] refresh too frequently");
                return;
            }

            JALog.i(TAG, "[refreshPixelConfig] request eseeids is " + requestEseeids);
            // Recorded before the response arrives, so a failed request also blocks an identical
            // retry for 30 s.
            sLastRequestTime = System.currentTimeMillis();
            sLastRequestEseeids = requestEseeids;

            EseeCloudApi.customApp(null, null, requestEseeids, new IHttpObserver<CustomInfo>() {
                @Override
                public void onHttpSuccess(String taskId, CustomInfo info) {
                    // Rules returned by the server for the requested IDs.
                    List<EseeidPixelChangeConfig> list = info.getEseeidPixelChangeConfig();
                    JALog.i(TAG, "[refreshPixelConfig] request success: has eseeidPixelChangeConfig - "
                            + (list != null && !list.isEmpty()) + ", info - " + info);
                    // No rules back, so each requested ID gets a placeholder with an empty value;
                    // that marks it as cached, so it is skipped until the next full refresh, and
                    // the getters read an empty value as no change.
                    if (list == null || list.isEmpty()) {
                        list = new ArrayList<>();
                        List<String> requestEseeidsList = JsonUtils.fromJsonToList(requestEseeids, String.class);
                        for (String eseeid : requestEseeidsList) {
                            EseeidPixelChangeConfig config = new EseeidPixelChangeConfig();
                            config.setEseeid(eseeid);
                            config.setValue("");
                            list.add(config);
                        }
                        JALog.i(TAG, "[refreshPixelConfig] request success: fill empty data");
                    }
                    List<EseeidPixelChangeConfig> finalList = list;
                    // The merge rereads the cache on the UI thread, so writes made since the IO
                    // step are kept.
                    ThreadUtils.runOnUiThread(() -> {
                        String cacheString = HabitCache.getEseeidPixelChangeConfig();
                        List<EseeidPixelChangeConfig> cacheList = JsonUtils.fromJsonToList(cacheString, EseeidPixelChangeConfig.class);
                        List<EseeidPixelChangeConfig> resultList = new ArrayList<>();
                        // Empty cache means the new list is stored as is; otherwise entries are
                        // keyed by eseeid with the new ones put last so they overwrite old rules,
                        // and the stored order follows the HashMap.
                        if (TextUtils.isEmpty(cacheString)) {
                            resultList.addAll(finalList);
                        } else {
                            Map<String, EseeidPixelChangeConfig> map = new HashMap<>();
                            for (EseeidPixelChangeConfig config : cacheList) {
                                map.put(config.getEseeid(), config);
                            }
                            for (EseeidPixelChangeConfig config : finalList) {
                                map.put(config.getEseeid(), config);
                            }
                            resultList.addAll(map.values());
                        }
                        String resultCacheString = JsonUtils.toJson(resultList);
                        JALog.i(TAG, "[refreshPixelConfig] cache result: " + resultCacheString);
                        HabitCache.setEseeidPixelChangeConfig(resultCacheString);
                    });
                    // Runs before the posted merge, and also after a partial refresh, so any
                    // successful request restarts the one-hour full-refresh clock.
                    HabitCache.setEseeidPixelChangeConfigCacheTime(System.currentTimeMillis());
                }

                @Override
                public void onHttpError(String taskId, int statusCode, HttpError httpError) {
                    // Failures are only logged; the throttle fields were already set.
                    JALog.e(TAG, "[refreshPixelConfig] request failed: " + statusCode + " / " + httpError);
                }
            });
        });
    }

    /**
     * 更换取流的分辨率大小
     * @param wrapper       设备实体数据
     * @param originSize    原始的取流分辨率
     * @param isLocal       是否是本地取流
     * @return              替换后的分辨率。注意：分辨率为0，表示传输大小不需要改变。
     */
    public static Size getOutputSize(DeviceWrapper wrapper, Size originSize, boolean isLocal) {
        // A null origin becomes 0x0, which only a rule whose origin is "0,0" can match.
        if (originSize == null) {
            originSize = new Size(0, 0);
        }
        JALog.i(TAG, "[getOutputSize] origin size: " + originSize
                + " / " + (wrapper == null ? "" : wrapper.getUID()) + " / " + isLocal);

        // 0x0 is the "keep the current size" result.
        Size resultSize = new Size(0, 0);
        if (wrapper == null || wrapper.isGroup()
                || wrapper.isIPDDNSDev() || wrapper.isTutkDev() || TextUtils.isEmpty(wrapper.getUID())) {
            JALog.i(TAG, "[getOutputSize] unsupported device types");
            return resultSize;
        }

        // Number parse errors, and a null list from the cache, are caught here and leave whatever
        // resultSize holds.
        try {
            List<EseeidPixelChangeConfig> cacheList = JsonUtils.fromJsonToList(HabitCache.getEseeidPixelChangeConfig(), EseeidPixelChangeConfig.class);
            // Scans for this device's entry; any malformed or non-matching part breaks out and
            // leaves the 0x0 result.
            for (EseeidPixelChangeConfig config : cacheList) {
                if (!wrapper.getUID().equals(config.getEseeid())) {
                    continue;
                }
                if (TextUtils.isEmpty(config.getValue())) {
                    break;
                }

                // Expects "ow,oh;dw,dh", e.g. "1920,1080;1280,720": first pair is the stream size
                // the rule applies to, second is the replacement.
                String[] valueArray = config.getValue().split(";");
                if (2 != valueArray.length) {
                    break;
                }

                String[] originArray = valueArray[0].split(",");
                if (2 != originArray.length) {
                    break;
                }

                int originValueWidth = Integer.parseInt(originArray[0]);
                int originValueHeight = Integer.parseInt(originArray[1]);
                // The rule applies only when its origin equals the current stream size exactly.
                if (originSize.getWidth() != originValueWidth || originSize.getHeight() != originValueHeight) {
                    break;
                }

                String[] desireArray = valueArray[1].split(",");
                if (2 != desireArray.length) {
                    break;
                }

                int desireValueWidth = Integer.parseInt(desireArray[0]);
                int desireValueHeight = Integer.parseInt(desireArray[1]);
                // A zero or negative replacement is rejected before the ratio division.
                if (desireValueWidth <= 0 || desireValueHeight <= 0) {
                    break;
                }

                // Origin and replacement must keep nearly the same aspect ratio (difference below
                // 0.01).
                float originRatio = originValueWidth * 1.0f / originValueHeight;
                float desireRatio = desireValueWidth * 1.0f / desireValueHeight;
                if (!calculateRatioInValidRange(desireRatio, originRatio)) {
                    break;
                }

                Size desireSize = new Size(desireValueWidth, desireValueHeight);
                if (isLocal) {
                    //本地采流需要计算最大支持的分辨率
                    Size maxSupportSize = getSupportMaxSize(desireSize);
                    // The stepped-down size must cover the origin in both dimensions, so locally a
                    // rule can only raise or keep the size; otherwise later entries for the same
                    // ID are still scanned. Origin 1920x1080, rule 3840x2160, decoder max
                    // 2560x1440 gives 3200x1800, 2880x1620, then 2560x1440, which is returned.
                    if (maxSupportSize.getWidth() < originSize.getWidth() || maxSupportSize.getHeight() < originSize.getHeight()) {
                        continue;
                    }
                    resultSize = maxSupportSize;
                } else {
                    //远程采流直接返回替换分辨率
                    resultSize = desireSize;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JALog.i(TAG, "[getOutputSize] result size: " + resultSize);
        return resultSize;
    }

    /**
     * 计算画面配置的宽高（用于设置画面）
     * @param wrapper           设备实体数据
     * @param originConfigSize  原始的配置参数大小
     * @return                  如果该设备需要替换分辨率则返回替换的分辨率，否则返回0。
     */
    public static Size getPixelChangeCfgSize(DeviceWrapper wrapper, Size originConfigSize) {
        // When a rule passes the ratio check, the caller's object is overwritten with the rule's
        // origin size, so the caller sees the change.
        if (originConfigSize == null) {
            originConfigSize = new Size(0, 0);
        }
        JALog.i(TAG, "[getPixelChangeCfgSize] eseeid: " + (wrapper == null ? "" : wrapper.getUID()));
        Size resultSize = new Size(0, 0);
        if (wrapper == null || wrapper.isGroup()
                || wrapper.isIPDDNSDev() || wrapper.isTutkDev() || TextUtils.isEmpty(wrapper.getUID())) {
            JALog.i(TAG, "[getPixelChangeCfgSize] unsupported device types");
            return resultSize;
        }
        try {
            List<EseeidPixelChangeConfig> cacheList = JsonUtils.fromJsonToList(HabitCache.getEseeidPixelChangeConfig(), EseeidPixelChangeConfig.class);
            // Same parsing as getOutputSize, but without the origin match or the positive-size
            // check.
            for (EseeidPixelChangeConfig config : cacheList) {
                if (!wrapper.getUID().equals(config.getEseeid())) {
                    continue;
                }
                if (TextUtils.isEmpty(config.getValue())) {
                    break;
                }

                String[] valueArray = config.getValue().split(";");
                if (2 != valueArray.length) {
                    break;
                }

                String[] originArray = valueArray[0].split(",");
                if (2 != originArray.length) {
                    break;
                }

                int originValueWidth = Integer.parseInt(originArray[0]);
                int originValueHeight = Integer.parseInt(originArray[1]);

                String[] desireArray = valueArray[1].split(",");
                if (2 != desireArray.length) {
                    break;
                }

                int desireValueWidth = Integer.parseInt(desireArray[0]);
                int desireValueHeight = Integer.parseInt(desireArray[1]);

                float originRatio = originValueWidth * 1.0f / originValueHeight;
                float desireRatio = desireValueWidth * 1.0f / desireValueHeight;
                if (!calculateRatioInValidRange(desireRatio, originRatio)) {
                    break;
                }

                // 本地画面传递的配置是直接拿动态配置的宽高数据,如果直接用动态配置数据
                // 那就不用做比例处理了
                originConfigSize.setWidth(originValueWidth);
                originConfigSize.setHeight(originValueHeight);
                // 替换成本地后需要检测本地是否可以接受如此大的画面
                // 如果不能则不能替换(直接返回 0 分辨率)
                Size maxSupportSize = getSupportMaxSize(new Size(desireValueWidth, desireValueHeight));
                // The rule's origin must fit inside the decodable size; otherwise resultSize stays
                // 0x0 and later entries for this ID are still scanned. Rule "1280,720;1920,1080"
                // with a 1920x1088 decoder limit returns 1920x1080.
                if (maxSupportSize.getWidth() >= originConfigSize.getWidth()
                    && maxSupportSize.getHeight() >= originConfigSize.getHeight()) {
                    resultSize = maxSupportSize;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JALog.i(TAG, "[getPixelChangeCfgSize] origin size: " + originConfigSize + ", result size: " + resultSize);
        return resultSize;
    }

    /**
     * 获取设备在期望分辨率下最大可支持的解码分辨率
     * @param desireSize    期望的流大小
     * @return              可支持的分辨率，都不支持时返回宽高为 0 的分辨率；desireSize 为 null 时返回 null
     */
    private static Size getSupportMaxSize(Size desireSize) {
        // Both callers pass a fresh non-null Size, and this method changes that object in place.
        if (desireSize == null) {
            return null;
        }
        // Largest size the H.264 ("video/avc") decoder reports.
        Size supportMaxSize = MediaUtil.getSupportVideoCodecSize("video/avc", false);
        // With no known limit the desired size is returned unchanged, with no step-down.
        if (supportMaxSize == null) {
            return desireSize;
        }

        // Copy of the untouched request, used in the final log and reused as the 0x0 result.
        Size inputSize = new Size(desireSize.getWidth(), desireSize.getHeight());
        JALog.i(TAG, "[input] desire size: " + inputSize + ", max support size: " + supportMaxSize);

        // A size that already fits is returned without change.
        if (isInSupportSize(desireSize, supportMaxSize)) {
            return desireSize;
        }

        // Sizes above 3200x1800 whose float ratio equals 16:9, 8:9 or 16:27 drop to 3200 wide with
        // the matching height; any other ratio reaches none of the ladder steps and ends at 0x0.
        if (desireSize.getWidth() > 3200 && desireSize.getHeight() > 1800) {
            float ratio = desireSize.getWidth() * 1.0f / desireSize.getHeight();
            if (ratio == (16.0f / 9.0f)) { // ratio = 16 / 9
                desireSize.setWidth(3200);
                desireSize.setHeight(1800);
                JALog.i(TAG, "[reset to 600w] desire size: " + desireSize + ", max support size: " + supportMaxSize);
                if (isInSupportSize(desireSize, supportMaxSize)) {
                    return desireSize;
                }
            } else if (ratio == (8.0f / 9.0f)) { // ratio = 8 / 9
                desireSize.setWidth(3200);
                desireSize.setHeight(3600);
                JALog.i(TAG, "[reset to 600w] desire size: " + desireSize + ", max support size: " + supportMaxSize);
                if (isInSupportSize(desireSize, supportMaxSize)) {
                    return desireSize;
                }
            } else if (ratio == (16.0f / 27.0f)) { // ratio = 16 / 27
                desireSize.setWidth(3200);
                desireSize.setHeight(5400);
                JALog.i(TAG, "[reset to 600w] desire size: " + desireSize + ", max support size: " + supportMaxSize);
                if (isInSupportSize(desireSize, supportMaxSize)) {
                    return desireSize;
                }
            }
        }

        // Each tier matches an exact width and height pair, shrinks it to the next tier and
        // retests. The ifs run in order, so a size can enter at any tier, e.g. 2560x1440 starts at
        // the 2304x1296 step.
        if (desireSize.getWidth() == 3200 && (desireSize.getHeight() == 1800 || desireSize.getHeight() == 3600 || desireSize.getHeight() == 5400)) {
            desireSize.setWidth(2880);
            if (desireSize.getHeight() == 1800) {
                desireSize.setHeight(1620);
            } else if (desireSize.getHeight() == 3600) {
                desireSize.setHeight(3240);
            } else {
                desireSize.setHeight(4860);
            }
            JALog.i(TAG, "[reset to 500w] desire size: " + desireSize + ", max support size: " + supportMaxSize);
            if (isInSupportSize(desireSize, supportMaxSize)) {
                return desireSize;
            }
        }

        // Second step of the ladder: the 2880-wide tier drops to 2560 wide with proportional
        // heights.
        if (desireSize.getWidth() == 2880 && (desireSize.getHeight() == 1620 || desireSize.getHeight() == 3240 || desireSize.getHeight() == 4860)) {
            desireSize.setWidth(2560);
            if (desireSize.getHeight() == 1620) {
                desireSize.setHeight(1440);
            } else if (desireSize.getHeight() == 3240) {
                desireSize.setHeight(2880);
            } else {
                desireSize.setHeight(4320);
            }
            JALog.i(TAG, "[reset to 400w] desire size: " + desireSize + ", max support size: " + supportMaxSize);
            if (isInSupportSize(desireSize, supportMaxSize)) {
                return desireSize;
            }
        }

        // The 2560-wide tier drops to 2304 wide.
        if (desireSize.getWidth() == 2560 && (desireSize.getHeight() == 1440 || desireSize.getHeight() == 2880 || desireSize.getHeight() == 4320)) {
            desireSize.setWidth(2304);
            if (desireSize.getHeight() == 1440) {
                desireSize.setHeight(1296);
            } else if (desireSize.getHeight() == 2880) {
                desireSize.setHeight(2592);
            } else {
                desireSize.setHeight(3888);
            }
            JALog.i(TAG, "[reset to 300w] desire size: " + desireSize + ", max support size: " + supportMaxSize);
            if (isInSupportSize(desireSize, supportMaxSize)) {
                return desireSize;
            }
        }

        // The 2304-wide tier drops to 1920 wide.
        if (desireSize.getWidth() == 2304 && (desireSize.getHeight() == 1296 || desireSize.getHeight() == 2592 || desireSize.getHeight() == 3888)) {
            desireSize.setWidth(1920);
            if (desireSize.getHeight() == 1296) {
                desireSize.setHeight(1080);
            } else if (desireSize.getHeight() == 2592) {
                desireSize.setHeight(2160);
            } else {
                desireSize.setHeight(3240);
            }
            JALog.i(TAG, "[reset to 200w] desire size: " + desireSize + ", max support size: " + supportMaxSize);
            if (isInSupportSize(desireSize, supportMaxSize)) {
                return desireSize;
            }
        }

        // Last step: 1920x1080 becomes 1280x720, 1920x2160 becomes 1280x1440 and 1920x3240 becomes
        // 1280x2160.
        if (desireSize.getWidth() == 1920 && (desireSize.getHeight() == 1080 || desireSize.getHeight() == 2160 || desireSize.getHeight() == 3240)) {
            desireSize.setWidth(1280);
            if (desireSize.getHeight() == 1080) {
                desireSize.setHeight(720);
            } else if (desireSize.getHeight() == 2160) {
                desireSize.setHeight(1440);
            } else {
                desireSize.setHeight(2160);
            }
            JALog.i(TAG, "[reset to 100w] desire size: " + desireSize + ", max support size: " + supportMaxSize);
            if (isInSupportSize(desireSize, supportMaxSize)) {
                return desireSize;
            }
        }

        // Nothing fitted; 0x0 is returned, and the caller's desireSize is left at the last tier
        // tried.
        JALog.i(TAG, "[end] not support desire size: " + inputSize + ", return ZERO.");
        inputSize.setWidth(0);
        inputSize.setHeight(0);
        return inputSize;
    }

    /**
     * 判断待校验的分辨率是否在期望支持的分辨率内
     * @param sizeToCheck           待校验的分辨率
     * @param expectedSupportSize   期望支持的分辨率
     * @return  true - 在支持范围内，false - 不在支持范围内
     */
    private static boolean isInSupportSize(Size sizeToCheck, Size expectedSupportSize) {
        // Both dimensions must fit with no rotation, so 1080x1920 does not fit a 1920x1080 limit.
        return sizeToCheck.getWidth() <= expectedSupportSize.getWidth()
                && sizeToCheck.getHeight() <= expectedSupportSize.getHeight();
    }

    /**
     * 判断宽高比的值是否相差在误差范围内
     * @param desireRatio   目标宽高比
     * @param originRatio   原始宽高比
     * @return              true - 相差在允许的范围内，false - 超出了误差范围
     */
    private static boolean calculateRatioInValidRange(float desireRatio, float originRatio) {
        // Absolute difference of the two ratios.
        float diffRatio = originRatio < desireRatio ? (desireRatio - originRatio) : (originRatio - desireRatio);
        // Tolerance: 1280/720 against 1920/1080 differs by 0 and passes, while 1280/960 against
        // 1920/1080 differs by about 0.44 and fails.
        float validDiffRatio = 0.01f;
        JALog.i(TAG, "[calculateRatioInValid] origin ratio: " + originRatio
                + ", target ratio: " + desireRatio + ", diff ratio: " + diffRatio);
        // True only when the difference is strictly below 0.01.
        return !(diffRatio >= validDiffRatio);
    }
}

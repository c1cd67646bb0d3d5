/*
 * Decides at startup whether to show a cloud-boot page for one of the user's devices, reading all
 * state from the per-user CloudBootShare store. shouldIntercept first gates on first install,
 * network and a logged-in store, then returns test data if a test link is cached, then enforces a
 * 5-day gap since the last shown page. It then walks the comma-separated check list of device IDs
 * and returns the first device whose days since its check time fall in a stage window not yet
 * marked shown. The remaining methods write company and device mappings to the store, release it,
 * and build or recognize test intercept data.
 */
package com.dalvafen.bussiness.cloudBoot;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.NetworkUtil;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.DateUtil;

public class CloudBootPageHelper {
    /**
     * 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms.
     */
    private static final long DEFAULT_SHOW_INTERVAL = 5 * 24 * 60 * 60 * 1000L; // 5 day

    /**
     * Loaded lazily from UserCache and then reused; a null read is retried on the next call, and
     * releaseCache does not reset it.
     */
    private static String TEST_CLOUD_BOOT_URL;

    public static InterceptData shouldIntercept(Context context) {
        if (HabitCache.isFirstInstall() || !NetworkUtil.isNetworkConnected(context)) {
            return null;
        }

        // initCache creates the store only for a logged-in user with an ID, so a second hasInit
        // check is needed; without a store there is nothing to read and no page is shown.
        if (!CloudBootShare.hasInit()) {
            CloudBootShare.initCache(context);
            if (!CloudBootShare.hasInit()) {
                return null;
            }
        }

        // The test link is checked before the interval gate, so test pages are never throttled by
        // the 5-day limit.
        InterceptData testInterceptData = checkCloudBootTest(true);
        if (testInterceptData != null) {
            return testInterceptData;
        }

        long lastShowPageTime = CloudBootShare.getLastShowPageTime(0);
        // A value of 0 means no page was ever shown; e.g. a page shown 3 days ago gives
        // 259,200,000 ms, which is within 432,000,000, so nothing is returned.
        if (lastShowPageTime != 0 && System.currentTimeMillis() - lastShowPageTime <= DEFAULT_SHOW_INTERVAL) {
            JALog.d("CloudBoot", () -> "limit by show interval.");

            return null;
        }

        String checkListString = CloudBootShare.getCheckList("");
        if (TextUtils.isEmpty(checkListString)) {
            JALog.d("CloudBoot", () -> "check list is empty.");

            return null;
        }

        String[] devices = null;
        try {
            // A list such as "a,,b" yields an empty middle entry, which the loop below skips.
            devices = checkListString.split(",");
        } catch (Exception e) {
            // do nothing
        }
        if (devices == null || devices.length == 0) {
            JALog.d("CloudBoot", () -> "check list is illegal!");

            return null;
        }

        for (String deviceID : devices) {
            if (TextUtils.isEmpty(deviceID)) {
                continue;
            }

            String deviceCloudBootUrl = CloudBootShare.getDeviceCloudBootPageUrl(deviceID, "");
            if (TextUtils.isEmpty(deviceCloudBootUrl)) {
                JALog.d("CloudBoot", () -> "the page url of " + deviceID + " is empty.");

                continue;
            }

            // The check time is stored in seconds, hence the ×1000; the default -1 or 0 means
            // unknown, and a future time is skipped as well.
            long checkTime = CloudBootShare.getDeviceCheckTime(deviceID, -1);
            if (checkTime <= 0 || System.currentTimeMillis() < checkTime * 1000L) {
                JALog.w("CloudBoot", "checkTime is later than the current time!");

                continue;
            }
            long bindDays = DateUtil.getDayBetweenToDay(checkTime * 1000L);
            // Stages are tried in order S1, S2, S3 for each device, and the first device in list
            // order with any open stage wins.
            if (findDeviceCanShowCloudBootPageSlot(deviceID, bindDays, CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S1)) {
                // The bind time comes from a separate key and is -1 if never stored, which makes
                // checkValid on the result return false.
                return new InterceptData(deviceID, getDeviceBindTime(deviceID), deviceCloudBootUrl, CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S1);
            }
            if (findDeviceCanShowCloudBootPageSlot(deviceID, bindDays, CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S2)) {
                return new InterceptData(deviceID, getDeviceBindTime(deviceID), deviceCloudBootUrl, CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S2);
            }
            if (findDeviceCanShowCloudBootPageSlot(deviceID, bindDays, CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S3)) {
                return new InterceptData(deviceID, getDeviceBindTime(deviceID), deviceCloudBootUrl, CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S3);
            }
        }

        return null;
    }

    /**
     * A stage opens only inside its day window and only if its stored flag still equals -1; e.g.
     * bindDays 30 falls only in the S2 window (29 to 83), while days 0, 24 to 28 and 84 to 88
     * match no stage.
     */
    private static boolean findDeviceCanShowCloudBootPageSlot(String deviceID, long bindDays, String showKey) {
        switch (showKey) {
            case CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S1:
                if (bindDays >= 1 && bindDays < 24) {
                    // Any stored value other than -1 marks the stage as already shown for this
                    // device.
                    return -1 == CloudBootShare.getDeviceShowCloudBootPage(deviceID, CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S1, -1);
                }
                break;
            case CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S2:
                if (bindDays >= 29 && bindDays < 84) {
                    return -1 == CloudBootShare.getDeviceShowCloudBootPage(deviceID, CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S2, -1);
                }
                break;
            case CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S3:
                if (bindDays >= 89) {
                    return -1 == CloudBootShare.getDeviceShowCloudBootPage(deviceID, CloudBootShare.SHOW_CLOUD_BOOT_PAGE_TAG_S3, -1);
                }
                break;
        }
        return false;
    }

    public static void updateCompanyCloudBootUrl(String companyID, String url) {
        // A null URL is stored as an empty string, so later reads return "" rather than the
        // caller's default.
        CloudBootShare.updateCompanyCloudBootPageUrl(companyID, url == null ? "" : url);
    }

    public static void updateDeviceBelongCompany(String deviceID, String companyID) {
        CloudBootShare.updateDeviceCompany(deviceID, companyID);
    }

    private static long getDeviceBindTime(String deviceID) {
        return CloudBootShare.getDeviceBindTime(deviceID, -1);
    }

    public static void releaseCache() {
        CloudBootShare.release();
    }

    public static boolean isTestInterceptData(String deviceID, long bindTime, String url, String showTag) {

        // Builds a throwaway instance only to reuse the private test check.
        return new InterceptData(deviceID, bindTime, url, showTag).isTestInterceptData();
    }

    /**
     * With checkToken true the cached link must contain "access_token"; with false any non-empty
     * link yields test data. A UserCache exception returns null and leaves the cache unset.
     */
    public static InterceptData checkCloudBootTest(boolean checkToken) {
        try {
            if (TEST_CLOUD_BOOT_URL == null) {
                TEST_CLOUD_BOOT_URL = UserCache.getInstance().getCloudBootTestLink();
            }
        }catch (Exception e) {
            return null;
        }
        if (!TextUtils.isEmpty(TEST_CLOUD_BOOT_URL)) {
            if (!checkToken || TEST_CLOUD_BOOT_URL.contains("access_token")) {
                return InterceptData.genTestInterceptData(TEST_CLOUD_BOOT_URL);
            }
        }
        return null;
    }

    /**
     * Uses the same lazy load as checkCloudBootTest; may return null or an empty string.
     */
    public static String getTestCloudBootUrl() {
        try {
            if (TEST_CLOUD_BOOT_URL == null) {
                TEST_CLOUD_BOOT_URL = UserCache.getInstance().getCloudBootTestLink();
            }
        }catch (Exception e) {
            return null;
        }
        return TEST_CLOUD_BOOT_URL;
    }

    /**
     * Result of shouldIntercept: the chosen device, its stored bind time, the page URL and the
     * stage tag that matched.
     */
    public static class InterceptData {
        public String deviceID;
        public long deviceBindTime;
        public String url;
        public String showTag;

        InterceptData(String id, long time, String link, String tag) {
            deviceID = id;
            deviceBindTime = time;
            url = link;
            showTag = tag;
        }

        /**
         * Test data is valid as soon as isTestInterceptData holds; real data needs all three
         * strings non-empty and a bind time other than -1.
         */
        public boolean checkValid() {
            if (isTestInterceptData()) {
                return true;
            }
            return !TextUtils.isEmpty(deviceID) &&
                    !TextUtils.isEmpty(url) &&
                    !TextUtils.isEmpty(showTag) &&
                    deviceBindTime != -1;
        }

        private boolean isTestInterceptData() {
            return -1 == deviceBindTime &&
                    !TextUtils.isEmpty(url) &&
                    "test".equals(showTag);
        }

        /**
         * An empty device ID, bind time -1 and tag "test" are the markers isTestInterceptData
         * looks for.
         */
        public static InterceptData genTestInterceptData(String url) {
            return new InterceptData("", -1, url, "test");
        }
    }
}

/*
 * Looks up the country, region and city of the device's public IP through the ip-api JSON service
 * and caches the result, at most once every seven days. The entry points read the IP from
 * HabitCache, and shouldRequest then applies its gates. It refuses on first install, on an
 * unreadable or recent request time, on a cached record for the IP, or on a local or private
 * address. requestIPLocation sends the GET through JAHttpManager. A zh-CN answer is stored in
 * UserCache and IPLocationHelper with a fresh request time and passed to the SLS event params,
 * while an en-US answer only fills two other UserCache fields.
 */
package com.dalvafen.modulelogin.util;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.log.support.IPLocationHelper;
import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.http.request.JARequestBuild;
import com.dalvafen.http.log.sls.SLSEventHelper;
import com.dalvafen.modulelogin.bean.IPLocationBean;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class IPLocationManager {

    private static final String TAG = "IPLocation";

    public static void updateIPLocationAfterPrivacy(ILocationListener listener) {
        // With no cached IP, no request is made and the listener is never called.
        final String commonIPAddress = HabitCache.getIpaddr();
        if (!TextUtils.isEmpty(commonIPAddress)) {
            updateLocationInNeed(commonIPAddress, listener);
        }
    }

    public static void updateLocationInNeed() {
        // Acts only while no request time has been recorded (0); once a zh-CN lookup succeeds and
        // sets the time, this overload does nothing.
        long requestTime = IPLocationHelper.getRequestTime();
        if (requestTime == 0L) {
            final String commonIPAddress = HabitCache.getIpaddr();
            if (!TextUtils.isEmpty(commonIPAddress)) {
                updateLocationInNeed(commonIPAddress, null);
            }
        }
    }

    public static void updateLocationInNeed(String commonIPAddress, ILocationListener listener) {
        if (shouldRequest(commonIPAddress)) {
            requestIPLocation(commonIPAddress, listener);
        } else {
            notifyListener(listener, false, "no allow request!");
        }
    }

    private static boolean shouldRequest(String commonIPAddress) {
        if (HabitCache.isFirstInstall()) {
            JALog.d(TAG, () -> "can't request ip location: first"); // 首次使用不用请求
            return false;
        }
        long requestTime = IPLocationHelper.getRequestTime();
        // A request time of -1 from the helper is read as an unreadable cache and blocks the
        // request.
        if (requestTime == -1L) {
            JALog.d(TAG, () -> "can't request ip location: cache error");
            return false;
        }
        // 0 means never requested. Otherwise a lookup within DEFAULT_REQUEST_TIME of the last one
        // is refused, so a lookup three days after the previous one is skipped.
        if (requestTime != 0L && (System.currentTimeMillis() - requestTime) < DEFAULT_REQUEST_TIME) {
            JALog.d(TAG, () -> "can't request ip location: time error");
            return false;
        }
        String[] info = IPLocationHelper.getIPLocationInfo(commonIPAddress);
        // A cached record counts only if it has exactly three parts and the first part is
        // non-empty.
        if (info != null && info.length == 3 && !TextUtils.isEmpty(info[0])) {
            JALog.d(TAG, () -> "can't request ip location: history exist");
            return false;
        }
        if (isLocalOrPrivate(commonIPAddress)) {
            JALog.d(TAG, () -> "can't request ip location: ip isLocalOrPrivate"); // 本地或私有地址不用请求
            return false;
        }
        return true;
    }

    public static boolean isLocalOrPrivate(String ip) {
        try {
            InetAddress inetAddress = InetAddress.getByName(ip);
            if (inetAddress.isLoopbackAddress()) {
                return true;
            }
            byte[] bytes = inetAddress.getAddress();
            if (bytes.length == 4) {
                // Masking with 0xFF turns the signed byte into 0–255, so 192 is not read as -64.
                int octet0 = bytes[0] & 0xFF;
                int octet1 = bytes[1] & 0xFF;
                return ((octet0 == 10) || (octet0 == 172 && octet1 >= 16 && octet1 <= 31) || (octet0 == 192 && octet1 == 168));
            } else if (bytes.length == 16) {
                // For IPv6, site-local and link-local addresses count as private.
                return inetAddress.isSiteLocalAddress() || inetAddress.isLinkLocalAddress();
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // An address that can't be resolved falls through to false, so shouldRequest does not
        // block it.
        return false;
    }

    private static final String getRequestUrl(String commonIPAddress, String lang) {
        // The base URL can be overridden with the ipapi.url system property. The fields list sets
        // what the JSON answer carries, and lang sets the language of the place names.
        return System.getProperty("ipapi.url", "https://pro.ip-api.com") + "/json/" + commonIPAddress + "?key=YOUR_API_KEY&fields=lon,query,as,isp,countryCode,lat,timeInterval,city,region,timezone,org,country,status,regionName,continentCode&lang=" + lang;
    }

    public static void requestIPLocation(String commonIPAddress, ILocationListener listener) {
        // zh-CN is the only language whose result feeds the location cache, the request time and
        // SLS.
        requestIPLocation(commonIPAddress, "zh-CN", listener);
    }

    public static void requestIPLocation(String commonIPAddress, final String lang, final ILocationListener listener) {
        JARequestBuild jaRequestBuild = new JARequestBuild();
        jaRequestBuild.setUrl(getRequestUrl(commonIPAddress, lang));
        jaRequestBuild.setTag(System.currentTimeMillis());
        jaRequestBuild.setGet();
        Request request = jaRequestBuild.build();
        JAHttpManager.getInstance().doCall(JAHttpManager.ClientTag.COMMON, request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JALog.w(TAG, "request ip location error!");
                notifyListener(listener, false, "request ip location error!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                IPLocationBean bean = null;
                try {
                    // The body can be read only once. A parse error leaves bean null, and it is
                    // then reported as a parse failure.
                    bean = JsonUtils.fromJson(response.body().string(), IPLocationBean.class);
                } catch (Exception e) {
                }
                if (bean != null) {
                    if (bean.isSuccess()) {
                        JALog.i(TAG, "request ip success: " + bean.toDetailedString());
                        // English results go only to the good-review and operation fields, so they
                        // neither overwrite the Chinese record nor move the request time.
                        if ("en-US".equals(lang)) {
                            UserCache.getInstance().setGoodReviewIPRequestInfo(JsonUtils.toJson(bean));
                            UserCache.getInstance().setOperationIPRequestInfo(JsonUtils.toJson(bean));
                        } else {
                            UserCache.getInstance().setIPRequestInfo(JsonUtils.toJson(bean));
                            cacheIPApiBean(bean);
                            updateSLSCommonParams(bean);
                        }
                        notifyListener(listener, true, null);
                    } else {
                        JALog.w(TAG, "request ip location error: " + bean.getMessage());
                        handleAPIHeader(response);
                        // An unsuccessful answer is reported with a null message, unlike the other
                        // failure paths.
                        notifyListener(listener, false, null);
                    }
                } else {
                    JALog.w(TAG, "request ip location, but parse data error!");
                    notifyListener(listener, false, "request ip location, but parse data error!");
                }
            }
        });
    }

    private static void notifyListener(ILocationListener listener, boolean success, String msg) {
        if (listener != null) {
            try {
                // Exceptions from the listener are swallowed so they can't escape the HTTP
                // callback.
                listener.onDone(success, msg);
            } catch (Exception e) {
            }
        }
    }

    private static void cacheIPApiBean(IPLocationBean bean) {
        IPLocationHelper.insert(bean.getQuery(), bean.getCountry(), bean.getRegionName(), bean.getCity());
        // Recording the time here starts the seven-day wait that shouldRequest checks.
        IPLocationHelper.setRequestTime(System.currentTimeMillis());
    }

    private static void updateSLSCommonParams(IPLocationBean bean) {
        SLSEventHelper.updateSLSIPLocationProperty(bean.getCountry(), bean.getRegionName(), bean.getCity());
    }

    private static void handleAPIHeader(Response response) {
        if (response != null) {
            try {
                // The two headers are only logged for diagnosis; a missing one logs as null.
                String tl = response.header("X-Rl");
                String ttl = response.header("X-Ttl");
                JALog.d(TAG, () -> "tl:" + tl + ",ttl:" + ttl);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which fits in an int, so nothing overflows before
     * the value widens to long.
     */
    private static final long DEFAULT_REQUEST_TIME = 7 * 24 * 60 * 60 * 1000;


    public interface ILocationListener {
        void onDone(boolean success, String msg);
    }

}

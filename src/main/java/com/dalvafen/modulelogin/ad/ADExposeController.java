/*
 * Picks one ad platform from the ODM general config and keeps its number until the next request.
 * requestExposeParam walks the advert entries in order and takes the first enabled one whose type
 * ADFactory.getPlatform resolves. It makes that platform sync its configuration and records the
 * type. getExposePlatform runs the request lazily on first use, and the device-list snapshot taken
 * at each request lets callers use isDevListChanged to decide whether to request again.
 */
package com.dalvafen.modulelogin.ad;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.dalvafen.modulelogin.ad.platform.BaseADPlatform;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAGeneral;

import java.util.List;

/**
 * 分量: which ad platform serves the placements. The platform is the first enabled advert entry
 * of the ODM config that this build has a platform for; none means no ads.
 */
public class ADExposeController {

    public static final String TAG = "ADExpose";

    /**
     * Returned when no advert entry yields a platform, or when the ODM config is absent.
     */
    public static final int PLATFORM_NONE = -1;

    private int mPlatform = PLATFORM_NONE;

    private boolean mRequested;

    private String mDevListSnapshot;

    public boolean isDevListChanged() {
        String devList = HabitCache.getDeviceListCache();
        // A null snapshot means no request has run yet, so it counts as changed.
        return mDevListSnapshot == null || !mDevListSnapshot.equals(devList);
    }

    public void requestExposeParam() {
        mRequested = true;
        mDevListSnapshot = HabitCache.getDeviceListCache();
        // Reset first, so a config with no usable entry leaves PLATFORM_NONE instead of the
        // previous choice.
        mPlatform = PLATFORM_NONE;
        JAGeneral general = JAODMManager.mJAODMManager == null ? null : JAODMManager.mJAODMManager.getJaGeneral();
        List<JAGeneral.AdvertBean> adverts = general == null ? null : general.getAdvert();
        if (adverts != null) {
            for (JAGeneral.AdvertBean bean : adverts) {
                BaseADPlatform platform = bean.isEnable() ? ADFactory.getPlatform(bean.getType()) : null;
                if (platform != null) {
                    platform.syncAdConfiguration();
                    mPlatform = bean.getType();
                    // Only the first match counts: entries [9 disabled, 21 enabled] give 21 if
                    // this build has a platform for 21.
                    break;
                }
            }
        }
        JALog.i(TAG, "expose platform: " + mPlatform);
    }

    public int getExposePlatform(ADTYPE type) {
        // Only the first call requests; later calls return the stored number until
        // requestExposeParam runs again.
        if (!mRequested) {
            requestExposeParam();
        }
        return mPlatform;
    }
}

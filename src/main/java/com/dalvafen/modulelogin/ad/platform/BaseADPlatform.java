/*
 * Base for one ad network's platform object. obtain hands out one placement per ad type: the
 * subclass's obtainInternal creates it on first request, and it is cached in a per-instance map.
 * The placement getters read an AdConfiguration, which syncAdConfiguration builds (or the first
 * read builds lazily) from the server-config flag, the platform name and the ODM config type. The
 * consent hooks default to needing nothing: the check reports success at once, and ad requests are
 * allowed.
 */
package com.dalvafen.modulelogin.ad.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.CheckConsentListener;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.config.AdConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad network: its placement configuration (server config first, else the ODM advert entry of
 * getODMConfigType) and one placement object per ad type.
 */
public abstract class BaseADPlatform implements IADPlatform {

    /**
     * Filled only by obtain and never cleared here, so a placement lives as long as this platform
     * object.
     */
    private final Map<ADTYPE, IAD> mAds = new HashMap<>();

    /**
     * Null until syncAdConfiguration or the first getter; each sync replaces it whole.
     */
    private AdConfiguration mConfiguration;

    protected abstract IAD obtainInternal(Context context, ADTYPE adType, boolean isEnableWhite);

    protected abstract int getODMConfigType();

    /**
     * Passed to AdConfiguration on every sync; false unless a subclass overrides it.
     */
    protected boolean supportGetConfigurationFromServer() {
        return false;
    }

    /**
     * The placement of this type, kept so that its state (loading, showing) is seen by every caller.
     */
    public IAD obtain(Context context, ADTYPE adType, boolean isEnableWhite) {
        // Keyed by type only, so isEnableWhite and context matter only when the placement is first
        // created.
        IAD ad = mAds.get(adType);
        if (ad == null) {
            ad = obtainInternal(context, adType, isEnableWhite);
            // A null result is not cached, so the next call asks obtainInternal again.
            if (ad != null) {
                mAds.put(adType, ad);
            }
        } else if (context != null) {
            // A cached placement takes the caller's context; a null context keeps the one it had.
            ad.updateContext(context);
        }
        return ad;
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public void attachBase(Context context) {
    }

    @Override
    public void syncAdConfiguration() {
        // Builds a new configuration rather than updating the old one, so later config changes
        // show only after another sync; ADExposeController calls this when it picks the platform.
        mConfiguration = new AdConfiguration(supportGetConfigurationFromServer(), getPlatformName(), getODMConfigType());
    }

    private AdConfiguration configuration() {
        // Lazy build, so the getters work even when no sync has run.
        if (mConfiguration == null) {
            syncAdConfiguration();
        }
        return mConfiguration;
    }

    public String getAppId() {
        return configuration().getAppId();
    }

    public String getAppKey() {
        return configuration().getAppKey();
    }

    public void openPersonAdSwitch(boolean isOpen) {
    }

    /**
     * No consent needed unless the platform asks for it.
     */
    public void checkEEAContentInfoUpdate(Activity activity, CheckConsentListener listener) {
        if (listener != null) {
            // A null listener is accepted; nothing is called back then.
            listener.onSuccess();
        }
    }

    public void loadAndShowConsentFormIfRequired(Activity activity) {
    }

    public boolean canRequestAdInEEA() {
        // Ads may be requested by default; subclasses may override this.
        return true;
    }

    @Override
    public String getPlacementByName(String name) {
        // All placement getters delegate to the same configuration, so they see the values of the
        // latest sync.
        return configuration().getPlacementViaName(name);
    }

    @Override
    public String getSplashSource() {
        return configuration().getSplashSource();
    }

    @Override
    public String getPlacementIcon(String name) {
        return configuration().getPlacementIcon(name);
    }

    @Override
    public String getPlacementUrl(String name) {
        return configuration().getPlacementUrl(name);
    }

    @Override
    public int getPlacementTimeInterval(String name) {
        return configuration().getPlacementTimeInterval(name);
    }

    @Override
    public int getPlacementLimitNum(String name) {
        return configuration().getPlacementLimitNum(name);
    }

    @Override
    public int getPlacementEcpm(String name) {
        return configuration().getPlacementEcpm(name);
    }

    @Override
    public int getPlacementNoDeviceGet(String name) {
        return configuration().getPlacementNoDeviceGet(name);
    }

    @Override
    public int getPlacementPayCloudGet(String name) {
        return configuration().getPlacementPayCloudGet(name);
    }

    @Override
    public int getNativeSize() {
        return configuration().getNativeSize();
    }

    @Override
    public int getAlarmNativeSize() {
        return configuration().getAlarmNativeSize();
    }

    @Override
    public List<String> getPlacementBlackList(String name) {
        return configuration().getPlacementBlackList(name);
    }

    @Override
    public Map<String, Integer> getPlacementDevInBlackList(String name) {
        return configuration().getPlacementDevInBlackList(name);
    }
}

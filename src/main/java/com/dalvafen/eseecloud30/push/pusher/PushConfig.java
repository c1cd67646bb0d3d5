/*
 * Base class for each platform config. It holds the Context and a lazily built pusher, and looks
 * up the platform's PushManagerBean in the global ODM config. Subclasses supply the name used for
 * that lookup, the alias and the platform type, and decide in isCompleted whether the platform can
 * be used. Enabled beans are cached in a static map keyed by name and shared by all configs, and
 * getAPPID and getAPPKey read the id and key from that bean.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;
import android.text.TextUtils;

import com.dalvafen.bussiness.push.IPushFactory;
import com.bravora.commonutils.odm.JAODMConfigInfo;
import com.bravora.commonutils.odm.JAODMConfigInfo.PushManagerBean;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.Opt;

import java.util.HashMap;
import java.util.Map;

public abstract class PushConfig {
    
    private CommonPusher mPusher;
    
    private PushManagerBean mPushManagerBean;
    
    private Context mContext;

    /**
     * Only enabled beans are stored, so a type without one triggers a fresh scan of the ODM list
     * on every isODMSupported call.
     */
    private static Map<String, PushManagerBean> sPushManagerBeanMap = new HashMap<>();

    /**
     * 验证该配置是否可用
     */
    public abstract boolean isCompleted(Context context);

    /**
     * 根据当前配置构造推送实例
     */
    public abstract CommonPusher configAndProductInstance();
    
    public abstract String getAlias();
    
    public abstract String getName();
    
    public abstract IPushFactory.PlatformType getPlatformType();

    public String getAPPID() {
        // Returns an empty string when there is no enabled bean or when the bean's id is null.
        return null == getODMConfig() ? "" : Opt.ofNullable(null == getODMConfig() ? "" : getODMConfig().getId()).orElse("");
    }

    public String getAPPKey() {
        return null == getODMConfig() ? "" : Opt.ofNullable(null == getODMConfig() ? "" : getODMConfig().getKey()).orElse("");
    }

    public final CommonPusher config(Context context) {
        // The context must be stored before the pusher is built, because CommonPusher's
        // constructor calls getContext() to register its receiver. Once a non-null context is
        // stored, later ones are ignored.
        if (mContext == null) {
            mContext = context;
        }
        // One pusher per config instance: later calls return the same pusher even when given a
        // different context.
        if (mPusher == null) {
            mPusher = configAndProductInstance();
        }
        return mPusher;
    }
    
    public final Context getContext() {
        return mContext;
    }

    /**
     * Two configs are equal when their getName() values match, whatever their class or context.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PushConfig) {
            return ((PushConfig) obj).getName().equals(getName());
        }
        return false;
    }

    /**
     * A cache hit means the type is enabled. Otherwise the code scans the ODM push list for the
     * first bean whose type equals configName and is enabled, caches it and returns true. An empty
     * name, or a missing manager, config info or list, gives false. Example: for beans [FCM
     * disabled, FCM enabled], the first is skipped and the second is cached under FCM.
     */
    protected static boolean isODMSupported(String configName) {
        boolean result;
        if (sPushManagerBeanMap.get(configName) != null) {
            result = true;
        } else {
            result = !TextUtils.isEmpty(configName) && Opt.ofNullable(JAODMManager.mJAODMManager).map(JAODMManager::getJaodmConfigInfo).map(JAODMConfigInfo::getPushManager).map(
                    pushManagerBeans -> {
                        for (PushManagerBean bean : pushManagerBeans) {
                            if (configName.equals(bean.getType()) && bean.isPushEnable()) {
                                sPushManagerBeanMap.put(configName, bean);
                                return true;
                            }
                        }
                        return false;
                    }).orElse(false);
        }
        return result;
    }

    private static PushManagerBean getODMConfig(String configName) {
        if (sPushManagerBeanMap.get(configName) != null) {
            return sPushManagerBeanMap.get(configName);
        } else {
            return isODMSupported(configName) ? sPushManagerBeanMap.get(configName) : null;
        }

    }

    protected PushManagerBean getODMConfig() {
        // A found bean is kept on this instance; a miss is not remembered, so a later call checks
        // the ODM config again.
        if (null != mPushManagerBean) return mPushManagerBean;
        mPushManagerBean = isODMSupported(getName()) ? sPushManagerBeanMap.get(getName()) : null;
        return mPushManagerBean;
    }

    @Override
    public String toString() {
        // Builds text for logging; it calls getAPPID and getAPPKey, which may trigger the ODM
        // lookup.
        return "{\"name\":" + getName() + ",\"appId\":" + getAPPID() + ",\"appKey\":" + getAPPKey() + ",\"alias\":" + getAlias() + "}";
    }
}

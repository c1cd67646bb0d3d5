/*
 * Process-wide singleton. Once init has registered it for activity lifecycle callbacks, it keeps a
 * list of live activities ordered from oldest to most recently created or resumed. It also counts
 * started activities to tell when the app returns from the background. init starts the cache,
 * file, ODM, black list and router modules in a fixed order. Lookups and removals on the activity
 * list synchronise on the list, while the start counter and flags are unsynchronised fields
 * written by the lifecycle callbacks.
 */
package com.bravora.commonutils.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.LocalCacheManager;
import com.bravora.commonutils.odm.JABlackListInfo;
import com.bravora.commonutils.odm.JAODMLoader;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.nordatra.base.utils.app.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application context and the stack of live activities (fed by the activity lifecycle
 * callbacks registered in init), and whether the app came back from the background.
 */
public class ApplicationHelper implements Application.ActivityLifecycleCallbacks {

    public static final String HANDLE_PUSH_MESSAGE_ACTION = "com.bravora.commonutils.HANDLE_PUSH_MESSAGE";
    public static final String BUNDLE_KEY_CONTENT = "bundle_key_content";

    private static final ApplicationHelper sInstance = new ApplicationHelper();

    private static PushServiceListener sPushServiceListener;

    private Application mApplication;
    private Context mContext;
    private final List<Activity> mActivities = new ArrayList<>();
    private int mStartedCount;
    private boolean mEverStarted;
    private boolean mHotLaunch;
    private boolean mBackgroundToForeground;
    private boolean mPushLimit;

    public static ApplicationHelper getInstance() {
        return sInstance;
    }

    /**
     * Starts the shared bases: activity tracking, the app start count, local cache, file dirs, ODM
     * config, device black list and router. Called by the Application, and by CommonActivity in case it was not.
     */
    public void init(Application application) {
        // Repeated calls with the same application return here, so the callbacks are not
        // registered twice and the modules are not set up again; a different application resets
        // the list and counter and registers again.
        if (mApplication == application) {
            return;
        }
        mApplication = application;
        mContext = application;
        synchronized (mActivities) {
            mActivities.clear();
        }
        mStartedCount = 0;
        application.registerActivityLifecycleCallbacks(this);
        GlobalCache.ADSetting.get(application).recordAppStart();
        LocalCacheManager.init(application);
        FileUtil.initialize(application);
        JAODMLoader.ensureLoaded(application);
        JABlackListInfo.getInstance().parse(application);
        RouterUtil.init(application);
    }

    /**
     * The application context; before init, the one AppContext holds or the running application.
     */
    public Context getContext() {
        // Falls back first to AppContext, then to ActivityThread.currentApplication through
        // reflection. If both fail the result is null, and the lookup is tried again on the next
        // call.
        if (mContext == null) {
            mContext = AppContext.getContext();
        }
        if (mContext == null) {
            try {
                mContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mContext;
    }

    public Activity getCurrentActivity() {
        synchronized (mActivities) {
            // The last entry is the most recently created or resumed activity; null when none is
            // tracked.
            return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }
    }

    public int getCurrentTaskSize() {
        synchronized (mActivities) {
            return mActivities.size();
        }
    }

    public Activity findActivity(Class<?> cls) {
        synchronized (mActivities) {
            for (Activity activity : mActivities) {
                // Needs an exact class match, so subclasses of cls are not found; the search
                // starts at the oldest activity.
                if (activity.getClass() == cls) {
                    return activity;
                }
            }
        }
        return null;
    }

    public Activity findActivityWithClassName(String className) {
        synchronized (mActivities) {
            for (Activity activity : mActivities) {
                // Compares the binary name, which for a nested class has the form Outer$Inner.
                if (activity.getClass().getName().equals(className)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * The first live activity that is an instance of cls or of a subclass.
     */
    public Activity findActivityWithSuper(Class<?> cls) {
        synchronized (mActivities) {
            for (Activity activity : mActivities) {
                if (cls.isInstance(activity)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivities) {
            mActivities.remove(activity);
        }
    }

    public void finishAllActivity() {
        List<Activity> list;
        synchronized (mActivities) {
            // The copy is made and the list emptied under the lock, and finish() then runs outside
            // it; the later destroy callbacks find nothing left to remove.
            list = new ArrayList<>(mActivities);
            mActivities.clear();
        }
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * True once the app has been brought back from the background.
     */
    public boolean isHotLaunch() {
        return mHotLaunch;
    }

    /**
     * True while the last start came from the background.
     */
    public boolean isBackgroundToForeGround() {
        return mBackgroundToForeground;
    }

    public boolean isPushLimit() {
        return mPushLimit;
    }

    public void setPushLimit(boolean pushLimit) {
        mPushLimit = pushLimit;
    }

    public static PushServiceListener getPushServiceListener() {
        return sPushServiceListener;
    }

    public static void setPushServiceListener(PushServiceListener listener) {
        sPushServiceListener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (mActivities) {
            // Removing first keeps each activity in the list only once and moves a re-created
            // entry to the end.
            mActivities.remove(activity);
            mActivities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment means the test sees the count as it was before this start. On first
        // launch the count is 0 and mEverStarted is false, so no flags are set. After every
        // activity has stopped the count is back at 0, so the next start sets both flags.
        if (mStartedCount++ == 0 && mEverStarted) {
            mBackgroundToForeground = true;
            // Nothing in this class clears mHotLaunch, so it stays true for the rest of the
            // process.
            mHotLaunch = true;
        }
        mEverStarted = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (mActivities) {
            // Only activities already tracked move to the end; one created before init is not
            // added here.
            if (mActivities.remove(activity)) {
                mActivities.add(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at 0 so that stops without a matching counted start cannot leave the counter
        // negative.
        if (--mStartedCount <= 0) {
            mStartedCount = 0;
            mBackgroundToForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        removeActivity(activity);
    }

    /**
     * Push binding of the signed-in account, set by the push module.
     */
    public interface PushServiceListener {
        void bindPush();

        void unBindPush(String token);
    }
}

// Stand-in for the chenenyu Router library (com.chenenyu.router:router, not served): a route key is
// the target activity's class name (or an alias of it in the app's route tables); go() starts it with
// the extras. injectParams() sets an activity's fields named like its extras, as the library's
// generated injectors do.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class Router {
    private static final String TAG = "Router";

    /**
     * Keys of the route tables that name another class than the key.
     */
    private static final Map<String, String> ALIASES = new HashMap<>();

    static {
        ALIASES.put("com.dalvafen.modulelogin.activity.MySplashActivity", "com.dalvafen.modulelogin.activity.SplashActivity");
        ALIASES.put("com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03", "com.dalvafen.device.cloud.activity.CloudStoreActivity03");
        ALIASES.put("com.bravora.modulemain.activity.BaseCommonH5Activity", "com.dalvafen.device.cloud.activity.BaseCommonH5Activity");
        ALIASES.put("com.bradelor.moduleperson.activity.information.personInformationActivity", "com.bradelor.moduleperson.activity.information.PersonalInformationActivity");
        ALIASES.put("com.bradelor.moduleperson.activity.resource.nativeResourcesActivity", "com.bradelor.moduleperson.activity.resource.NativeResourcesActivity02");
    }

    public static IRouter build(String key) {
        return new RealRouter(key);
    }

    public static void injectParams(Activity activity) {
        Bundle extras = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        for (Class<?> cls = activity.getClass(); cls != null && cls != Activity.class; cls = cls.getSuperclass()) {
            if (cls.getName().startsWith("android")) {
                break;
            }
            for (Field field : cls.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || !extras.containsKey(field.getName())) {
                    continue;
                }
                Object value = extras.get(field.getName());
                if (value != null && (field.getType().isInstance(value) || field.getType().isPrimitive())) {
                    try {
                        field.setAccessible(true);
                        field.set(activity, value);
                    } catch (Exception e) {
                        Log.w(TAG, "injectParams " + field.getName() + ": " + e);
                    }
                }
            }
        }
    }

    private static class RealRouter implements IRouter {
        private final String mKey;
        private final Bundle mExtras = new Bundle();
        private int mFlags;

        RealRouter(String key) {
            mKey = key;
        }

        @Override
        public IRouter with(String key, Object value) {
            if (value == null) {
                mExtras.putString(key, null);
            } else if (value instanceof Integer) {
                mExtras.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                mExtras.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                mExtras.putBoolean(key, (Boolean) value);
            } else if (value instanceof CharSequence) {
                mExtras.putString(key, value.toString());
            } else if (value instanceof Bundle) {
                mExtras.putBundle(key, (Bundle) value);
            } else if (value instanceof android.os.Parcelable) {
                mExtras.putParcelable(key, (android.os.Parcelable) value);
            } else if (value instanceof Serializable) {
                mExtras.putSerializable(key, (Serializable) value);
            } else {
                mExtras.putString(key, value.toString());
            }
            return this;
        }

        @Override
        public IRouter with(Bundle bundle) {
            if (bundle != null) {
                mExtras.putAll(bundle);
            }
            return this;
        }

        @Override
        public IRouter addFlags(int flags) {
            mFlags |= flags;
            return this;
        }

        @Override
        public void go(Fragment fragment) {
            Intent intent = getIntent(fragment.requireContext());
            if (intent != null) {
                fragment.startActivity(intent);
            }
        }

        @Override
        public void go(Context context) {
            Intent intent = getIntent(context);
            if (intent == null) {
                return;
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        private Intent getIntent(Context context) {
            String className = ALIASES.containsKey(mKey) ? ALIASES.get(mKey) : mKey;
            Class<?> target;
            try {
                target = Class.forName(className);
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "no route for " + mKey);
                return null;
            }
            return new Intent(context, target).putExtras(mExtras).addFlags(mFlags);
        }
    }
}

// Stand-in for the chenenyu Router library (com.chenenyu.router:router, not served).
// Resolves a route key through the generated route tables (com.chenenyu.router.apt.*RouteTable, when built)
// or else as the activity's class name, and starts it with an explicit Intent.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.chenenyu.router.template.RouteTable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Router {
    private static final String[] TABLES = {"ModuleLoginRouteTable", "ModuleMainRouteTable",
            "ModuleDeviceRouteTable", "ModulePersonRouteTable"};
    private static Map<String, Class<?>> sRoutes;

    public static IRouter build(String path) {
        return new RealRouter(path);
    }

    /**
     * Fills nothing: the stand-in has no generated param injectors, callers read their extras themselves.
     */
    public static void injectParams(Object target) {
    }

    static synchronized Class<?> find(String path) {
        if (sRoutes == null) {
            sRoutes = new HashMap<>();
            for (String name : TABLES) {
                try {
                    ((RouteTable) Class.forName("com.chenenyu.router.apt." + name).newInstance()).handle(sRoutes);
                } catch (Throwable ignored) {
                    // table not in the build
                }
            }
        }
        Class<?> clazz = sRoutes.get(path);
        if (clazz == null) {
            try {
                clazz = Class.forName(path);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return clazz;
    }

    private static class RealRouter implements IRouter {
        private final String mPath;
        private final Bundle mExtras = new Bundle();
        private int mFlags;
        private int mRequestCode = -1;

        RealRouter(String path) {
            mPath = path;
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
            } else if (value instanceof String) {
                mExtras.putString(key, (String) value);
            } else if (value instanceof Bundle) {
                mExtras.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                mExtras.putParcelable(key, (Parcelable) value);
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
        public IRouter requestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        private Intent intent(Context context) {
            Class<?> clazz = find(mPath);
            if (clazz == null) {
                return null;
            }
            Intent intent = new Intent(context, clazz);
            intent.putExtras(mExtras);
            intent.addFlags(mFlags);
            return intent;
        }

        @Override
        public void go(Context context) {
            Intent intent = intent(context);
            if (intent == null) {
                return;
            }
            if (context instanceof Activity && mRequestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, mRequestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }

        @Override
        public void go(Fragment fragment) {
            Intent intent = intent(fragment.requireContext());
            if (intent == null) {
                return;
            }
            if (mRequestCode >= 0) {
                fragment.startActivityForResult(intent, mRequestCode);
            } else {
                fragment.startActivity(intent);
            }
        }
    }
}

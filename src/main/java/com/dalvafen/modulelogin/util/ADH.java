/*
 * Watches outgoing URL connections in the app's own process through the whale Xposed-style hook
 * API. It reports to a static AdListener each connection whose URL begins with a fixed ad host
 * prefix. start installs the hook on URL.openConnection, and setListener supplies the listener
 * that the hook reads on each connection. With no listener set, the hook returns at once.
 */
package com.dalvafen.modulelogin.util;

import com.dalvafen.bussiness.ad.AdListener;
import com.lody.whale.xposed.XC_MethodHook;
import com.lody.whale.xposed.XposedBridge;
import com.lody.whale.xposed.XposedHelpers;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ADH {

    private static AdListener sAdListener;

    public static void start(ClassLoader classLoader) {
        try {
            // The hook is found by class name through the given class loader; any failure is
            // swallowed, so startup goes on without it.
            XposedHelpers.findAndHookMethod("java.net.URL", classLoader, "openConnection",
                    new XC_MethodHook() {
                        @Override
                        protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                            if (sAdListener == null) {
                                return;
                            }
                            // thisObject is the URL being opened, so its toString gives the full
                            // address that is tested against the prefix.
                            String urlStr = param.thisObject.toString();
                            if (urlStr.startsWith("http://pgdt.ugdtimg.com")) {
                                sAdListener.onAdLoading(urlStr, null);
                            }
                        }
                    });
        } catch (Throwable tr) {
        }
    }

    /**
     * Hooks every public, non-abstract method that the named class declares under the given name,
     * which covers all of its overloads; inherited methods are not included, and errors go to the
     * hook log.
     */
    private void hookMethods(String className, String methodName, XC_MethodHook libLogAdHook) {
        try {
            Method[] declaredMethods = Class.forName(className).getDeclaredMethods();
            for (Method method : declaredMethods) {
                if (method.getName().equals(methodName) &&
                        !Modifier.isAbstract(method.getModifiers()) && Modifier.isPublic(method.getModifiers())) {
                    XposedBridge.hookMethod(method, libLogAdHook);
                }
            }
        } catch (Exception e) {
            XposedBridge.log(e);
        }
    }

    public static void setListener(AdListener listener) {
        sAdListener = listener;
    }


}

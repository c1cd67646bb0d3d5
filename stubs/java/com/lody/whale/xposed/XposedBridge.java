// Stand-in for the whale hook library (com.lody.whale.xposed): the JVM cannot patch methods, so hooks are
// only recorded; callHooks() runs the "before" callbacks of a method as the patched method would.
package com.lody.whale.xposed;

import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hooks are keyed by class and method name only, so unlike Xposed every overload shares them, and
 * nothing runs until callHooks is called.
 */
public final class XposedBridge {

    private static final Map<String, List<XC_MethodHook>> sHooks = new HashMap<>();

    private XposedBridge() {
    }

    static String key(String className, String methodName) {
        return className + "#" + methodName;
    }

    static synchronized void add(String key, XC_MethodHook hook) {
        List<XC_MethodHook> list = sHooks.get(key);
        if (list == null) {
            list = new ArrayList<>();
            sHooks.put(key, list);
        }
        list.add(hook);
    }

    public static void hookMethod(Member method, XC_MethodHook callback) {
        add(key(method.getDeclaringClass().getName(), method.getName()), callback);
    }

    public static void callHooks(String className, String methodName, Object thisObject, Object... args) throws Throwable {
        List<XC_MethodHook> list;
        synchronized (XposedBridge.class) {
            list = sHooks.get(key(className, methodName));
            if (list == null) {
                return;
            }
            list = new ArrayList<>(list);
        }
        for (XC_MethodHook hook : list) {
            XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
            param.thisObject = thisObject;
            param.args = args;
            hook.callBefore(param);
        }
    }

    public static void log(Throwable t) {
        System.err.println("XposedBridge: " + t);
    }
}

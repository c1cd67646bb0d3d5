// Stand-in for the whale hook library (com.lody.whale.xposed): findAndHookMethod records the hook (see XposedBridge).
package com.lody.whale.xposed;

/**
 * Records hooks without looking up the method; unlike Xposed, parameter types are ignored.
 */
public final class XposedHelpers {

    private XposedHelpers() {
    }

    public static void findAndHookMethod(String className, ClassLoader classLoader, String methodName, Object... parameterTypesAndCallback) {
        Object last = parameterTypesAndCallback[parameterTypesAndCallback.length - 1];
        if (!(last instanceof XC_MethodHook)) {
            throw new IllegalArgumentException("no callback defined");
        }
        try {
            Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        XposedBridge.add(XposedBridge.key(className, methodName), (XC_MethodHook) last);
    }
}

// Stand-in for the whale hook library (com.lody.whale.xposed, Xposed API): a hook callback.
package com.lody.whale.xposed;

import java.lang.reflect.Member;

/**
 * Holds hook callbacks; unlike Xposed, setResult here only stores the value and skips nothing.
 */
public abstract class XC_MethodHook {

    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
    }

    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
    }

    void callBefore(MethodHookParam param) throws Throwable {
        beforeHookedMethod(param);
    }

    public static class MethodHookParam {
        public Member method;
        public Object thisObject;
        public Object[] args;
        private Object result;

        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
        }
    }
}

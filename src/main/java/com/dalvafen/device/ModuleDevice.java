/*
 * Stores one process-wide Context: initialize sets it, getContext returns it, null before
 * initialize.
 */
package com.dalvafen.device;

import android.content.Context;

public class ModuleDevice {
    private static Context sContext;

    public static void initialize(Context context){
        sContext = context;
    }

    public static Context getContext(){
        return sContext;
    }
}

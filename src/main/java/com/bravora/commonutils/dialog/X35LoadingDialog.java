package com.bravora.commonutils.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Loading spinner of the X35 style screens; cancelable by back.
 */
public class X35LoadingDialog extends LoadingDialog {

    public X35LoadingDialog(@NonNull Context context) {
        super(context);
        setCancelable(true);
    }
}

// Stand-in for the chenenyu Router library (com.chenenyu.router:router, not served): one navigation request.
package com.chenenyu.router;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface IRouter {
    IRouter with(String key, Object value);

    IRouter with(Bundle bundle);

    IRouter addFlags(int flags);

    IRouter requestCode(int requestCode);

    void go(Context context);

    void go(Fragment fragment);
}

// Stand-in for the chenenyu Router library's request builder (com.chenenyu.router:router, not served).
package com.chenenyu.router;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface IRouter {
    IRouter with(String key, Object value);

    IRouter with(Bundle bundle);

    IRouter addFlags(int flags);

    void go(Context context);

    void go(Fragment fragment);
}

/*
 * Base for the main tabs: onAttach stores the context and the ODM manager singleton for
 * subclasses, which can use them from onAttach onward.
 */
package com.bravora.modulemain.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bravora.commonutils.odm.JAODMManager;

/**
 * 主页各 tab 的基础 Fragment: 持有上下文、根布局和 ODM 配置
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    protected View mRootView;
    protected JAODMManager mODMManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Initialization runs before the static instance is read.
        JAODMManager.initManager();
        mODMManager = JAODMManager.mJAODMManager;
    }
}

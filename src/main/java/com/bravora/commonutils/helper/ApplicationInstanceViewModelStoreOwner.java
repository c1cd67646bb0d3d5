/*
 * Hands out one ViewModelStore for the whole process through an eager singleton. Nothing here
 * clears the store, so ViewModels kept in it live until the process ends, and every
 * ViewModelProvider built on this owner sees the same instances.
 */
package com.bravora.commonutils.helper;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * 进程级的 ViewModelStoreOwner, 用于在多个页面间共享同一个 ViewModel
 */
public class ApplicationInstanceViewModelStoreOwner implements ViewModelStoreOwner {

    private static final ApplicationInstanceViewModelStoreOwner INSTANCE = new ApplicationInstanceViewModelStoreOwner();

    private final ViewModelStore mStore = new ViewModelStore();

    public static ApplicationInstanceViewModelStoreOwner getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mStore;
    }
}

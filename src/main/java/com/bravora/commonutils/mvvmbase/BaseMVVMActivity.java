package com.bravora.commonutils.mvvmbase;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.bravora.commonutils.base.CommonActivity;

/**
 * Screen of a data-binding layout and its view model: both exist after super.onCreate.
 */
public abstract class BaseMVVMActivity<VM extends ViewModel, B extends ViewDataBinding> extends CommonActivity {

    protected VM viewModel;
    protected B binding;

    protected abstract int getLayoutId();

    protected abstract VM bindViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = bindViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }
}

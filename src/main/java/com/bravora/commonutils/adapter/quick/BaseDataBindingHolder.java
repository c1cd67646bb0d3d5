/*
 * Holds a RecyclerView item view together with the data binding DataBindingUtil attaches to it, so
 * adapters fill the row through the binding's generated fields.
 */
package com.bravora.commonutils.adapter.quick;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of an item view laid out with data binding.
 */
public class BaseDataBindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B dataBinding;

    public BaseDataBindingHolder(@NonNull View view) {
        super(view);
        dataBinding = DataBindingUtil.bind(view);
    }
}

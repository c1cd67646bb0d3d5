/*
 * Wraps each observer so that it fires only while a value is pending. setValue raises the flag,
 * and the first wrapped observer to see the change clears it with compareAndSet. Later observers,
 * and redelivery after a configuration change, find the flag clear and get nothing.
 */
package com.bravora.commonutils.mvvmbase;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that delivers each value once: not again after a configuration change, and to one
 * observer.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, t -> {
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * An event without data.
     */
    @MainThread
    public void call() {
        // Observers receive null here and must not dereference the value.
        setValue(null);
    }
}

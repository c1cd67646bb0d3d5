/*
 * Reads the type argument from the generic superclass of an anonymous subclass. It must therefore
 * be created as an anonymous subclass with a concrete type, as ReportInfoSerialization does.
 */
package com.ja.yr.module.common.utils.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type: new TypeToken&lt;Map&lt;String, X&gt;&gt;() {}.getType().
 */
public abstract class TypeToken<T> {

    private final Type mType;

    protected TypeToken() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return mType;
    }
}

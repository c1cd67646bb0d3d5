/*
 * Wraps a possibly null value so callers can transform and consume it without null checks.
 * ofNullable shares one empty instance for null. map wraps the mapper's result again, so a null
 * result becomes empty. orElse or ifPresent ends a chain.
 */
package com.bravora.commonutils.utils;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A value that may be null, with null-safe chaining (like java.util.Optional, for API 21).
 */
public final class Opt<T> {

    /**
     * The shared empty instance holds no value, so the unchecked cast in ofNullable cannot misuse
     * it.
     */
    private static final Opt<?> EMPTY = new Opt<>(null);

    private final T value;

    private Opt(T value) {
        this.value = value;
    }

    public static <T> Opt<T> of(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new Opt<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Opt<T> ofNullable(T value) {
        return value == null ? (Opt<T>) EMPTY : new Opt<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        // Returns null when empty instead of throwing.
        return value;
    }

    public <R> Opt<R> map(Function<? super T, ? extends R> mapper) {
        // The mapper is not called when the value is empty.
        return value == null ? ofNullable(null) : ofNullable(mapper.apply(value));
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public interface Supplier<T> {
        T get();
    }
}

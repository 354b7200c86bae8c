package com.velrobex.yunocalendar.revamp.data.model;

/**
 * A value that may be missing, for Rx streams, which cannot carry null.
 */
public class Optional<T> {
    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public T get() {
        return value;
    }
}

/*
 * Single-method predicate deciding whether a value passes a filter.
 */
package com.drareza.seller.utils;

public interface ListUtilsHook<T> {
    public boolean filter(T value);
}

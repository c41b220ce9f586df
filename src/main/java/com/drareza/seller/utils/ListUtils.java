package com.drareza.seller.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

    /**
     * Returns a new list with the items for which hook answers true, in their original order. The
     * source list is left unchanged.
     */
    public static <T> List<T> filter(List<T> list, ListUtilsHook<T> hook) {
        List<T> result = new ArrayList<T>();
        for (T item : list) {
            if (hook.filter(item)) {
                result.add(item);
            }
        }
        return result;
    }
}

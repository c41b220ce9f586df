/*
 * Carries two flags about sorting state: sortable is always supplied, and sort is either given or
 * defaulted.
 */
package com.drareza.seller.event;

/**
 * <p/>
 * 判断是否在排序
 */
public class DishSortableEvent {

    public boolean sortable;

    public boolean sort;

    public DishSortableEvent(boolean sortable) {
        this.sortable = sortable;
        // The one-argument form always sets sort to true, so callers only need the two-argument
        // form to send false.
        sort = true;
    }

    public DishSortableEvent(boolean sortable, boolean sort) {
        this.sortable = sortable;
        this.sort = sort;
    }
}

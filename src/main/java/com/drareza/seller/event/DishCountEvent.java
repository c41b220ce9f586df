/*
 * Event that carries dish totals split into two counts, with the sum and a non-empty flag computed
 * once at construction.
 */
package com.drareza.seller.event;

/**
 * <p/>
 * 本次菜品数目.
 *
 */
public class DishCountEvent {

    public boolean hasDish;

    public int count;

    public int upCount;

    public int downCount;

    public DishCountEvent(int upCount, int downCount) {
        // The total is upCount plus downCount: 2 and 3 give count 5 and hasDish true, while two
        // zeros give false.
        this.count = upCount + downCount;
        this.hasDish = count > 0;
        this.upCount = upCount;
        this.downCount = downCount;
    }
}

/*
 * Event that reports whether a category has dishes, built from either a flag or a count.
 */
package com.drareza.seller.event;

public class CateCategoryChanged {

    public boolean hasDish;

    public int count;

    /**
     * count stays 0 here, so a true hasDish can sit beside a zero count.
     */
    public CateCategoryChanged(boolean hasDish) {
        this.hasDish = hasDish;
    }

    /**
     * hasDish is derived from count: 3 gives true, while 0 or a negative count gives false.
     */
    public CateCategoryChanged(int count) {
        this.hasDish = count > 0;
        this.count = count;
    }
}

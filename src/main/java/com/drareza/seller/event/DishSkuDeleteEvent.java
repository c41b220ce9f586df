package com.drareza.seller.event;

/**
 *  删除SKU之后.
 */
public class DishSkuDeleteEvent {
}

package com.drareza.seller.event;

/**
 * <p/>
 * 删除营业时间.
 *
 */
public class ShopTimeDeleteEvent {
}

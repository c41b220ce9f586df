package com.drareza.seller.event;

/**
 * <p/>
 * 转换店铺事件.
 *
 */
public class ShopChangedEvent {
}

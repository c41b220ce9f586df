package com.drareza.seller.event;

/**
 * <p/>
 * 总的订单数量事件.
 *
 */
public class OrderCountEvent {
}

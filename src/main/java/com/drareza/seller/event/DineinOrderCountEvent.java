package com.drareza.seller.event;

/**
 * <p/>
 * 订单数量事件.
 *
 */
public class DineinOrderCountEvent {
}

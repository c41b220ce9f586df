package com.drareza.seller.event;

/**
 * <p/>
 * 自取订单状态变化.
 *
 */
public class PickupOrderStatusEvent {
}

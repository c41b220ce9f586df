package com.drareza.seller.event;

/**
 * <p/>
 * 预订单状态变化.
 *
 */
public class BookingOrderStatusEvent {
}

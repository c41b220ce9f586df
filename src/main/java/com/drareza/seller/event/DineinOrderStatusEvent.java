package com.drareza.seller.event;

/**
 * <p/>
 * 订单变化.
 *
 */
public class DineinOrderStatusEvent {
}

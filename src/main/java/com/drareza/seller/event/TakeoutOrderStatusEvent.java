package com.drareza.seller.event;

/**
 * <p/>
 * 外卖单状态变化.
 *
 */
public class TakeoutOrderStatusEvent {
}

package com.drareza.seller.event;

/**
 * <p/>
 * 清空sku清单
 */
public class ClearSkuListEvent {
}

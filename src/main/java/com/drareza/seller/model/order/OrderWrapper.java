/*
 * Pairs an order of any type with the order type it belongs to.
 */
package com.drareza.seller.model.order;

import com.drareza.seller.model.common.Constant;

import java.io.Serializable;

public class OrderWrapper<T> implements Serializable{
    public Constant.OrderType type;
    public T order;
}

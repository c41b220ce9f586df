/*
 * Holds one goods line of a group-buy order, with getters that turn the prices into "$"-prefixed
 * text via parsePrice and turn the count into a string.
 */
package com.drareza.seller.model.order;

import com.drareza.seller.utils.CommonMethods;

import java.io.Serializable;
import java.util.List;

public class GoodsModel implements Serializable {
    public String itemId;
    public String orderId;
    public int itemVer;
    public String name;
    public double oprice;
    public double price;
    public int count;
    public List<String> goodsImageList;


    public String getOPrice() {
        return "$"+CommonMethods.parsePrice(oprice);
    }

    public String getPrice() {
        return "$"+CommonMethods.parsePrice(price);
    }

    public String getCount() {
        return count + "";
    }
}

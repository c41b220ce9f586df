/*
 * Pairs a tab's label text with its order count.
 */
package com.drareza.seller.model.order;

public class TabOrderItem {

    public String tabText;
    public int orderCount;

    public TabOrderItem(String text,int count){
        tabText = text;
        orderCount = count;
    }

}

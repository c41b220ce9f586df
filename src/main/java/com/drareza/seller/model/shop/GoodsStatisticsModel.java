/*
 * Holds one product's sales figures for display: the price formatted by
 * CommonMethods.parsePriceChar, the sold count as text, and the name picked by the app's language.
 */
package com.drareza.seller.model.shop;

import com.drareza.seller.SellerApplication;
import com.drareza.seller.utils.CommonMethods;

/**
 * 商品统计信息
 */
public class GoodsStatisticsModel {

    public String goodsName;
    public String goodsNameEng;
    public double unitPrice;
    public int goodsCount;//销量

    public String getUnitPrice(){
        return CommonMethods.parsePriceChar(unitPrice);
    }

   public String getGoodsCount(){
        return goodsCount + "";
    }

    public String getGoodsName(){
        return SellerApplication.getInstance().isZH() ? goodsName : goodsNameEng;
    }

}

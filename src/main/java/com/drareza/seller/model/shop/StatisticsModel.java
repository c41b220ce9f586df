/*
 * Holds one income row (order count, amount and a long date) and turns each into display text
 * through CommonMethods. The three-argument constructor reuses the two-argument one, then sets
 * date.
 */
package com.drareza.seller.model.shop;

import com.drareza.seller.utils.CommonMethods;

/**
 * 收入统计模型
 */
public class StatisticsModel{

   public String dateStr;
   public int orderCount;
   public double orderAmount;
   /**
    * Stays 0 unless the three-argument constructor sets it, and getDate formats whatever value is
    * here.
    */
   public long date;

   public StatisticsModel(){

   }

    public StatisticsModel(int orderCount,double orderAmount){
        this.orderCount = orderCount;
        this.orderAmount = orderAmount;
    }

    public StatisticsModel(int orderCount,double orderAmount,long date){
        this(orderCount,orderAmount);
        this.date = date;
    }

   public String getOrderAmount(){
      return CommonMethods.parsePriceChar(orderAmount);
   }

   public String getOrderCount(){
      return orderCount + "";
   }

   public String getDate(){
      return CommonMethods.parseTimeV2(date);
   }

}

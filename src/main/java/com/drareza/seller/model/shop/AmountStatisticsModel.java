/*
 * Groups order statistics into four windows (today, three, seven and thirty days). The
 * two-argument constructor gives each window its own StatisticsModel with the same count and
 * amount, while the empty one leaves all four null.
 */
package com.drareza.seller.model.shop;

public class AmountStatisticsModel  {

    public StatisticsModel today;
    public StatisticsModel threeDays;
    public StatisticsModel sevenDays;
    public StatisticsModel thirtyDays;

    public AmountStatisticsModel(int orderCount,double orderAmount){
        today = new StatisticsModel(orderCount,orderAmount);
        threeDays = new StatisticsModel(orderCount,orderAmount);
        sevenDays = new StatisticsModel(orderCount,orderAmount);
        thirtyDays = new StatisticsModel(orderCount,orderAmount);
    }

    public AmountStatisticsModel(){

    }
}

/*
 * Integer ids for binding variable names, numbered one after another from 0. _all is 0 and the
 * rest follow in alphabetical order of name, from amountStatistics at 1 to week at 21.
 */
package com.drareza.seller;

public class BR {
  public static final int _all = 0;

  public static final int amountStatistics = 1;

  public static final int businessHours = 2;

  public static final int click = 3;

  public static final int dict = 4;

  public static final int dish = 5;

  public static final int goods = 6;

  public static final int hasSku = 7;

  public static final int longClick = 8;

  public static final int model = 9;

  public static final int order = 10;

  public static final int ordertype = 11;

  public static final int person = 12;

  public static final int sales = 13;

  public static final int shop = 14;

  public static final int sku = 15;

  public static final int spec = 16;

  public static final int specValue = 17;

  public static final int store = 18;

  public static final int update = 19;

  public static final int value = 20;

  public static final int week = 21;
}

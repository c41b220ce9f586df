package com.drareza.seller.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic through BigDecimal, so that 0.1 + 0.2 style binary errors do not reach prices.
 */
public class DoubleArith {

    /**
     * v1 - v2, computed on the decimal string forms.
     */
    public static Double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * v1 × v2, each given as a decimal string (for example a price and a count).
     */
    public static double mul(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }
}

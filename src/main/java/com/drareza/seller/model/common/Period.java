/*
 * Holds a time period with start and end strings, an id and a display string, plus availability,
 * end-time and fee fields as strings.
 */
package com.drareza.seller.model.common;

import java.io.Serializable;

public class Period implements Serializable {
    public String start;
    public String end;
    public String id;
    public String periodString;

    public boolean useable;

    public String endTime;

    public String baseFee;
    public String freeAmount;

    public Period() {

    }

    /**
     * Sets only the four identity fields. useable stays false and the rest stay null.
     */
    public Period(String start, String end, String id, String periodString) {
        this.start = start;
        this.end = end;
        this.id = id;
        this.periodString = periodString;
    }

}

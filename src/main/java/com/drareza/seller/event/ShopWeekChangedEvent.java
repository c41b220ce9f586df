/*
 * Carries a list of WeekModel items plus an index for a change to the business week. It can also
 * join the items' weekDay values into one comma-separated string. Only the two-argument
 * constructor sets items, and getWeek reads items.
 */
package com.drareza.seller.event;

import com.base.library.ui.view.L;
import com.drareza.seller.model.shop.WeekModel;

import java.util.List;

/**
 * <p/>
 * 更改营业周.
 *
 */
public class ShopWeekChangedEvent {

    public List<WeekModel> items;

    public int index;

    public ShopWeekChangedEvent(int index) {
        this.index = index;
    }

    public ShopWeekChangedEvent() {
    }

    public ShopWeekChangedEvent(List<WeekModel> items, int index) {
        this.index = index;
        this.items = items;
    }

    /**
     * Requires items to have been set, since the loop calls items.size() directly.
     */
    public String getWeek() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        // Puts a comma before every value except the first: weekDay values 1, 3 and 5 give
        // "1,3,5", and an empty list gives an empty string.
        for (int i = 0; i < items.size();i++){
            if (i == 0){
                stringBuilder.append(items.get(i).weekDay);
            }else {
                stringBuilder.append("," + items.get(i).weekDay);
            }
        }

        L.e("getWeek()" + stringBuilder.toString());

        return stringBuilder.toString();
    }


}

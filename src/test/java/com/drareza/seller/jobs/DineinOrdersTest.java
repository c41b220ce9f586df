/*
 * Runs the dine-in order flow under Robolectric. A test order is placed in the backend before the
 * seller signs in and opens the meal list. Orders are received, cancelled and completed from list
 * rows or the detail screen, and each step is checked by polling both the backend status and the
 * tab counts. A completion already made by the backend shows its refusal as a toast, and a later
 * tab switch reloads the list to pick up a new order.
 */
package com.drareza.seller.jobs;

import android.view.View;

import com.drareza.seller.AppHost;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.order.dinein.OrderDetailActivity;
import com.drareza.seller.ui.activity.order.dinein.OrderListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.drareza.seller.jobs.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Dine-in orders received, completed and cancelled, from the list and the detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DineinOrdersTest {

    @Test
    public void dineinOrdersMoveBetweenTabsAsTheSellerHandlesThem() {
        AppHost.start();
        // Placed before sign-in so the first load counts it: 7201 and 7206 in the first tab, 7202
        // in the second.
        AppHost.backend.state().placeOrder(JsonParser.parseString("{id:'7206',shopId:'101',type:'T_EATIN',customer:'902',payType:11,"
                + "tableNum:'B3',peopleNum:1,dishes:[{id:'2007',count:1}]}").getAsJsonObject());
        OrderListActivity list = open(AppHost.signIn("0211234567", "seller123"), "meal", OrderListActivity.class);
        assertTrue(AppHost.until(() -> "2,1".equals(tabCounts(list))));

        // 7201 at table A3 for 2: Kung Pao Chicken 28.00, Mapo Tofu 18.00 and two rice at 2.00.
        String shown = AppHost.texts(row(list, "7201"));
        // Worked totals: two rice at 2.00 give 4.00, and 28.00 + 18.00 + 4.00 give 50.00.
        assertTrue(shown, shown.contains(list.getString(R.string.order_table_num, "A3")) && shown.contains("$4.00") && shown.contains("$50.00"));

        confirm(row(list, "7201").findViewById(R.id.btn_receive));
        assertTrue(AppHost.until(() -> "S_U_WAITRECEIVE".equals(status("7201")) && "1,2".equals(tabCounts(list))));

        AppHost.click(row(list, "7206").findViewById(R.id.linear_container));
        OrderDetailActivity detail = AppHost.next(OrderDetailActivity.class);
        // Cancelling from the detail screen also updates the list behind it. The detail then hides
        // its button row.
        confirm(detail.findViewById(R.id.btn_cancel));
        assertTrue(AppHost.until(() -> "S_CANCLE".equals(status("7206")) && ",2".equals(tabCounts(list))));
        assertTrue(AppHost.until(() -> detail.findViewById(R.id.linear_btn_container).getVisibility() == View.GONE));

        tab(list, 1);
        confirm(row(list, "7202").findViewById(R.id.btn_complete_order));
        assertTrue(AppHost.until(() -> "S_COMPLETE".equals(status("7202")) && ",1".equals(tabCounts(list))));

        // Completed meanwhile at another till: the backend refuses and its message is shown.
        AppHost.backend.state().orderAction("T_EATIN", "7201", "complete", new JsonObject());
        confirm(row(list, "7201").findViewById(R.id.btn_complete_order));
        // String.valueOf keeps the check from failing on a null toast before any message appears.
        assertTrue(AppHost.until(() -> String.valueOf(AppHost.toast()).contains(order("7201").get("number").getAsString())));

        // A new order reaches the list's tab badges when the tabs are switched (the list reloads).
        AppHost.backend.state().placeOrder(JsonParser.parseString("{id:'7207',shopId:'101',type:'T_EATIN',customer:'901',payType:11,"
                + "tableNum:'C1',peopleNum:2,dishes:[{id:'2001',count:1}]}").getAsJsonObject());
        tab(list, 0);
        // Both 7201 and 7202 are complete, so the second tab has nothing after the comma and only
        // 7207 is listed.
        assertTrue(AppHost.until(() -> "1,".equals(tabCounts(list))));
        assertEquals("7207", ids(list));
    }
}

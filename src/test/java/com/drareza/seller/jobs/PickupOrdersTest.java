/*
 * Adds pickup order 7107 to the backend state, signs in and opens the pickup list. It then walks
 * order 7101 through receiving, starting to make and completing, and cancels 7107. After each
 * action it polls the order's backend status and the status-tab badges from
 * OrderScreens.tabCounts, which joins each tab's badge with "," and uses "" for a hidden one. Each
 * step moves one order's count from one tab to the next.
 */
package com.drareza.seller.jobs;

import android.view.View;

import com.drareza.seller.AppHost;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.order.pickup.OrderDetailActivity;
import com.drareza.seller.ui.activity.order.pickup.OrderListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.drareza.seller.jobs.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pickup orders received, made, completed (ready for pickup) and cancelled, from the list and the detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PickupOrdersTest {

    @Test
    public void pickupOrdersMoveBetweenTabsAsTheSellerHandlesThem() {
        AppHost.start();
        AppHost.backend.state().placeOrder(JsonParser.parseString("{id:'7107',shopId:'101',type:'T_PICKUP',customer:'901',payType:11,"
                + "apptInMin:60,dishes:[{id:'2002',count:1}]}").getAsJsonObject());
        OrderListActivity list = open(AppHost.signIn("0211234567", "seller123"), "pickup", OrderListActivity.class);
        // Badges of the three status tabs before any action, including the added 7107.
        assertTrue(AppHost.until(() -> "2,2,1".equals(tabCounts(list))));

        // 7101: Mapo Tofu 18.00 and a large hot milk tea 7.00, picked up at the time the customer chose.
        String shown = AppHost.texts(row(list, "7101"));
        JsonObject o = order("7101");
        // appointmentStamp is in seconds, so it is multiplied by 1000 for Date; the yyyy-MM-dd
        // date and appointmentAt fill the due-time format.
        assertTrue(shown, shown.contains(list.getString(R.string.pickup_order_duetime_format,
                new SimpleDateFormat("yyyy-MM-dd").format(new Date(o.get("appointmentStamp").getAsLong() * 1000)) + " " + o.get("appointmentAt").getAsString())));
        // Total 25.00 = 18.00 + 7.00.
        assertTrue(shown, shown.contains("$7.00") && shown.contains("$25.00"));

        confirm(row(list, "7101").findViewById(R.id.btn_receive));
        // Receiving moves 7101 from the first tab to the second: 2,2,1 becomes 1,3,1.
        assertTrue(AppHost.until(() -> "S_U_WAITRECEIVE".equals(status("7101")) && "1,3,1".equals(tabCounts(list))));

        // row only searches the shown tab, so switch to the tab that now lists 7101.
        tab(list, 1);
        confirm(row(list, "7101").findViewById(R.id.btn_start_make));
        assertTrue(order("7101").get("isMake").getAsBoolean());
        // Once making has started, the row offers completion instead of start-make.
        assertTrue(AppHost.until(() -> row(list, "7101").findViewById(R.id.btn_complete_order).getVisibility() == View.VISIBLE
                && row(list, "7101").findViewById(R.id.btn_start_make).getVisibility() == View.GONE));

        AppHost.click(row(list, "7101").findViewById(R.id.linear_container));
        OrderDetailActivity detail = AppHost.next(OrderDetailActivity.class);
        confirm(detail.findViewById(R.id.btn_complete_order));
        // Completing from the detail sets S_ING and moves 7101 to the third tab: 1,3,1 becomes
        // 1,2,2.
        assertTrue(AppHost.until(() -> "S_ING".equals(status("7101")) && "1,2,2".equals(tabCounts(list))));
        assertTrue(AppHost.until(() -> detail.findViewById(R.id.btn_complete_order).getVisibility() == View.GONE));

        tab(list, 0);
        confirm(row(list, "7107").findViewById(R.id.btn_cancel));
        // Cancelling 7107 empties the first tab, so its badge is hidden and the joined string
        // starts with ",".
        assertTrue(AppHost.until(() -> "S_CANCLE".equals(status("7107")) && ",2,2".equals(tabCounts(list))));
        // ids gives "" because the shown first tab now lists no orders.
        assertEquals("", ids(list));
    }
}

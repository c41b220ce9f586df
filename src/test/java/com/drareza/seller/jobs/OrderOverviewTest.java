/*
 * Signs the seller in, waits until the Orders grid shows the open-order counts kept by the backend
 * state, then opens each kind's list through OrderScreens.open and cancels one takeout order.
 * Badges are read through OrderScreens.count, which gives "" for a hidden badge. After the cancel,
 * the test polls both the order's backend status and the overview badge, then checks that the
 * backend's own count agrees with the badge.
 */
package com.drareza.seller.jobs;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.order.takeout.OrderListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.drareza.seller.jobs.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Orders tab counts the shop's open orders of each kind, opens each kind's list and follows the actions taken there. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderOverviewTest {

    @Test
    public void overviewCountsOpenOrdersOfEachKindAndFollowsActions() {
        AppHost.start();
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        // Shop 101 holds 5 open takeout orders, 4 pickup, 2 dine-in and 2 bookings.
        assertTrue(AppHost.until(() -> "5".equals(count(main, "takeOut")) && "4".equals(count(main, "pickup"))
                && "2".equals(count(main, "meal")) && "2".equals(count(main, "booking"))));
        // A hidden badge reads as "", so this expects no visible groupon count.
        assertEquals("", count(main, "groupon"));

        // The pickup list's action bar title is expected to carry the shop's name.
        assertEquals("川味小馆", ((android.widget.TextView) open(main, "pickup", com.drareza.seller.ui.activity.order.pickup.OrderListActivity.class)
                .findViewById(R.id.action_bar_text_title)).getText().toString());
        open(main, "meal", com.drareza.seller.ui.activity.order.dinein.OrderListActivity.class);
        open(main, "booking", com.drareza.seller.ui.activity.order.booking.OrderListActivity.class);
        OrderListActivity takeout = open(main, "takeOut", OrderListActivity.class);

        // row waits until 7002 is listed on the shown tab, and confirm taps cancel and then OK in
        // the dialog.
        confirm(row(takeout, "7002").findViewById(R.id.btn_cancel));
        // The check is retried by until, so the status and the badge may settle after the click
        // returns: 5 open takeout orders minus the cancelled one gives "4".
        assertTrue(AppHost.until(() -> "S_CANCLE".equals(status("7002")) && "4".equals(count(main, "takeOut"))));
        // The backend count over all four kinds for shop 101 must match the badge.
        JsonObject counts = AppHost.backend.state().orderCount(ALL, "101");
        assertEquals(4, counts.get("takeoutCount").getAsInt());
    }
}

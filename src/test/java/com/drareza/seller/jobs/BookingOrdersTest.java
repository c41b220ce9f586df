/*
 * Runs the booking-order flow end to end under Robolectric. AppHost starts the app and its
 * backend, a booking is placed straight into the backend state, and the seller signs in and opens
 * the booking list. Each seller action goes through a confirm on a list row or on the detail
 * screen. AppHost.until then polls until the backend status of the order and the list's tab
 * counts, compared as comma-joined strings such as "2,1", both show the change.
 */
package com.drareza.seller.jobs;

import com.drareza.seller.AppHost;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.order.booking.OrderDetailActivity;
import com.drareza.seller.ui.activity.order.booking.OrderListActivity;
import com.drareza.seller.utils.CommonMethods;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.drareza.seller.jobs.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Booking orders received, completed and cancelled, from the list and the detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookingOrdersTest {

    @Test
    public void bookingOrdersMoveBetweenTabsAsTheSellerHandlesThem() {
        AppHost.start();
        // Placed before sign-in so the list's first load already holds 7305. Together with 7301
        // that makes two in the first tab.
        AppHost.backend.state().placeOrder(JsonParser.parseString("{id:'7305',shopId:'101',type:'T_BOOK',customer:'902',payType:11,apptInMin:600,"
                + "bookingName:'Emma',bookingPhone:'0221112222',sex:'S_FEMALE',isRoom:false,peopleNum:3,dishes:[]}").getAsJsonObject());
        OrderListActivity list = open(AppHost.signIn("0211234567", "seller123"), "booking", OrderListActivity.class);
        // The first tab holds 7301 and 7305 and the second holds 7302, so the counts read "2,1".
        assertTrue(AppHost.until(() -> "2,1".equals(tabCounts(list))));

        // 7301 booked by 张三 for 6 in a room: a large boiled fish 58.00 and Kung Pao Chicken 28.00.
        String shown = AppHost.texts(row(list, "7301"));
        assertTrue(shown, shown.contains("张三 （" + list.getString(R.string.print_sex_male) + "） 13700001111")
                && shown.contains(list.getString(R.string.people_num, "6")) && shown.contains("$86.00"));
        // The booked day and time are apart: "12-18 18:00", not "12-1818:00".
        assertTrue(shown, shown.contains(list.getString(R.string.booking_order_duetime_format,
                CommonMethods.parseTimeV3(order("7301").get("appointmentStamp").getAsLong()) + " " + order("7301").get("appointmentAt").getAsString())));

        // Receiving goes through the detail screen, opened from the row's container. The cancel
        // and complete below act from list rows instead.
        AppHost.click(row(list, "7301").findViewById(R.id.linear_container));
        OrderDetailActivity detail = AppHost.next(OrderDetailActivity.class);
        confirm(detail.findViewById(R.id.btn_receive));
        // Receiving moves 7301 into the second tab: "2,1" becomes "1,2". The list activity behind
        // the detail screen is the one read.
        assertTrue(AppHost.until(() -> "S_U_WAITRECEIVE".equals(status("7301")) && "1,2".equals(tabCounts(list))));

        // Cancelling 7305 empties the first tab, so the expected string has nothing before its
        // comma.
        confirm(row(list, "7305").findViewById(R.id.btn_cancel));
        assertTrue(AppHost.until(() -> "S_CANCLE".equals(status("7305")) && ",2".equals(tabCounts(list))));

        // The second tab now shows 7301 and 7302, and completing 7302 leaves one there.
        tab(list, 1);
        confirm(row(list, "7302").findViewById(R.id.btn_complete_order));
        assertTrue(AppHost.until(() -> "S_COMPLETE".equals(status("7302")) && ",1".equals(tabCounts(list))));

        // A new booking reaches the list's tab badges when the tabs are switched (the list reloads).
        AppHost.backend.state().placeOrder(JsonParser.parseString("{id:'7306',shopId:'101',type:'T_BOOK',customer:'901',payType:11,apptInMin:300,"
                + "bookingName:'Li',bookingPhone:'0213334444',dishes:[]}").getAsJsonObject());
        tab(list, 0);
        assertTrue(AppHost.until(() -> "1,1".equals(tabCounts(list))));
        // After the reload the new booking 7306 is the only row in the first tab.
        assertEquals("7306", ids(list));
    }
}

/*
 * Drives the takeout order screens under Robolectric against the backend behind AppHost, walking
 * orders through receive, start making, send and cancel with a refund. Order 7010 is written
 * straight into the backend state, while orders 7001 and 7002 already exist there. The seller
 * signs in and the test acts through the list and detail screens. After each action it polls with
 * AppHost.until until both the backend status and the tab counts agree. The steps depend on each
 * other: 7001 is cancelled only after it has been received, and 7010 is sent only after making has
 * started.
 */
package com.drareza.seller.jobs;

import android.graphics.Color;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.order.takeout.OrderDetailActivity;
import com.drareza.seller.ui.activity.order.takeout.OrderListActivity;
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

/** Takeout orders by status tab, received, made, sent and cancelled with a refund, from the list and the detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TakeoutOrdersTest {

    @Test
    public void takeoutOrdersMoveBetweenTabsAsTheSellerHandlesThem() {
        AppHost.start();
        // A rider has already accepted this order; its dishes are not being made yet.
        AppHost.backend.state().placeOrder(JsonParser.parseString("{id:'7010',shopId:'101',type:'T_TAKEOUT',status:'S_U_RECEIVE',"
                + "customer:'902',goer:'903',payType:11,fee:4.0,isRightNow:true,apptInMin:30,dishes:[{id:'2003',count:2}],"
                + "address:{name:'Amy Smith',phone:'0229876543',address:'3 Karangahape Road',addressLine:'3 Karangahape Road'},distance:0.6}").getAsJsonObject());
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        OrderListActivity list = open(main, "takeOut", OrderListActivity.class);
        // Counts are per tab, left to right; the first tab holds 7001 and 7002, as the next line
        // checks.
        assertTrue(AppHost.until(() -> "2,3,1".equals(tabCounts(list))));
        assertEquals("7001,7002", ids(list));

        // 7001: Kung Pao Chicken 28.00 and two rice at 2.00, delivery as soon as possible.
        View row = row(list, "7001");
        String shown = AppHost.texts(row);
        // appointmentStamp is in seconds, so it is multiplied by 1000 for Date; the expected text
        // is the month-day time followed by the immediate-delivery label.
        long at = order("7001").get("appointmentStamp").getAsLong() * 1000;
        assertTrue(shown, shown.contains(list.getString(R.string.takeout_order_duetime_format,
                new SimpleDateFormat("MM-dd HH:mm").format(new Date(at)) + list.getString(R.string.immediate_delivery))));
        // $32.00 is the dish total, 28 + 2 × 2.
        assertTrue(shown, shown.contains("$4.00") && shown.contains("$32.00"));
        TextView dish = row.findViewById(R.id.text_food_name_top);
        // The dish name must be shown and not fully transparent, so an alpha of 0 fails.
        assertTrue("宫保鸡丁".contentEquals(dish.getText()) && Color.alpha(dish.getCurrentTextColor()) > 0);

        confirm(row.findViewById(R.id.btn_receive));
        // Receiving moves 7001 from the first tab to the second, so the counts go from 2,3,1 to
        // 1,4,1.
        assertTrue(AppHost.until(() -> "S_U_WAITRECEIVE".equals(status("7001")) && "1,4,1".equals(tabCounts(list))));
        assertEquals("7002", ids(list));

        tab(list, 1);
        confirm(row(list, "7010").findViewById(R.id.btn_start_make));
        // This is checked without until, so the backend flag must already be set when confirm
        // returns.
        assertTrue(order("7010").get("isMake").getAsBoolean());
        assertTrue(AppHost.until(() -> {
            // The row is fetched again on every poll rather than held, so a refreshed list is
            // still the one read.
            Button make = row(list, "7010").findViewById(R.id.btn_start_make);
            return !make.isEnabled() && list.getString(R.string.order_cooking).contentEquals(make.getText());
        }));

        AppHost.click(row(list, "7010").findViewById(R.id.linear_container));
        OrderDetailActivity detail = AppHost.next(OrderDetailActivity.class);
        confirm(detail.findViewById(R.id.btn_resend_order));
        // Sending moves 7010 from the second tab to the third: 1,4,1 becomes 1,3,2.
        assertTrue(AppHost.until(() -> "S_U_GETGOODS".equals(status("7010")) && "1,3,2".equals(tabCounts(list))));
        assertTrue(AppHost.until(() -> detail.findViewById(R.id.btn_resend_order).getVisibility() == View.GONE));

        // A received order is cancelled with a refund: the amount must be given first.
        AppHost.click(row(list, "7001").findViewById(R.id.linear_container));
        OrderDetailActivity received = AppHost.next(OrderDetailActivity.class);
        AppHost.click(received.findViewById(R.id.btn_cancel));
        View dialog = AppHost.dialogRoot();
        // The dialog offers the dish total, $32.00, as the amount that can be refunded.
        assertTrue(AppHost.texts(dialog).contains(list.getString(R.string.order_dish_price_format, "$32.00")));
        AppHost.click(dialog.findViewById(R.id.btn_ok));
        // Pressing OK with no amount only shows a toast, and the status stays unchanged.
        assertEquals(list.getString(R.string.input_refund_amount), AppHost.toast());
        assertEquals("S_U_WAITRECEIVE", status("7001"));
        TextView refund = ((TextInputLayout) dialog.findViewById(R.id.textinput_price)).getEditText();
        refund.setText("40");
        // The field refuses any value above the dishes' 32.00 and stays empty.
        assertEquals("", refund.getText().toString()); // more than the dishes' 32.00 is refused
        refund.setText("12");
        AppHost.click(dialog.findViewById(R.id.btn_ok));
        assertTrue(AppHost.until(() -> "S_CANCLE".equals(status("7001"))));
        // 7001 leaves the second tab and joins none of the counted tabs, so 1,3,2 becomes 1,2,2.
        assertTrue(AppHost.until(() -> "1,2,2".equals(tabCounts(list)))); // the list follows
        // The refund moves from the shop's dish income (32 - 12) to the customer (delivery 5 + 12).
        JsonObject cancelled = order("7001");
        assertEquals(20.0, cancelled.get("shopAmount").getAsDouble(), 0.001);
        assertEquals(17.0, cancelled.get("userAmount").getAsDouble(), 0.001);
    }
}

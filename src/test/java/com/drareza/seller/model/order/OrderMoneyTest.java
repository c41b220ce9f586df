/*
 * Checks the money and time getters of the order models, each built by parsing a JSON string with
 * the app's own Gson from APIService. One shared set of amounts (dishes 32, delivery 5, discount
 * 2) is traced through the totals, the store amount, the discount text and the spend-over rules of
 * several order types. Separate tests pin down exact decimal sums and how appointment times are
 * labelled today, tomorrow and a year back.
 */
package com.drareza.seller.model.order;

import android.content.Context;

import com.drareza.seller.AppHost;
import com.drareza.seller.R;
import com.drareza.seller.api.APIService;
import com.drareza.seller.utils.CommonMethods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The money and time rules that the order lists, details and the refund dialog show. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderMoneyTest {
    /**
     * Set by AppHost.start for each test; used to read string resources.
     */
    private Context context;

    @Before
    public void setUp() {
        context = AppHost.start();
    }

    /**
     * Gson's fromJson(String) reads leniently, which is what lets the strings here use unquoted
     * keys and single quotes.
     */
    private static <T> T order(Class<T> type, String json) {
        return APIService.getGson().fromJson(json, type);
    }

    @Test
    public void takeoutAmountsSplitDishesDeliveryAndDiscount() {
        // Dishes 28 + 2 × 2 = 32, delivery 5, discount 2: the customer paid 35.
        String json = "{dishes:[{price:28.0,count:1},{price:2.0,count:2}],dueCharge:37.0,realCharge:35.0,"
                + "dueDistributionCharge:5.0,realDistributionCharge:5.0,discountAmount:2.0";
        TakeoutOrderModel plain = order(TakeoutOrderModel.class, json + "}");
        // getDishPriceV2 sums price × count: 28 × 1 + 2 × 2 = 32.
        assertEquals(32.0, plain.getDishPriceV2(), 0);
        assertEquals("$32.00", plain.getDishPriceSting());
        // getDishPrice and getStoreAmount give 30, which is the 32 of dishes less discountAmount
        // 2.
        assertEquals(30.0, plain.getDishPrice(), 0);
        assertEquals("$30.00", plain.getStoreAmount());
        assertEquals("-$2.00", plain.getDiscountAmount());
        // A spend-over rule takes the discount off the dishes shown.
        assertEquals("$30.00", order(TakeoutOrderModel.class, json + ",overToReduce:{overMoney:30,reduceMoney:2}}").getDishPriceSting());
        // The result is $30.00, equal to 32 − discountAmount 2, not 32 × 0.9 = 28.80.
        assertEquals("$30.00", order(DishOrderModel.class, json + ",overToDiscount:{overMoney:30,discountRate:0.9}}").getDishPriceSting());
        assertEquals("$30.00", order(BookingOrderModel.class, json + ",overToReduce:{overMoney:30,reduceMoney:2}}").getDishPriceSting());
        // With no spend-over rule, the pickup order shows the full 32.
        assertEquals("$32.00", order(PickupOrderModel.class, json + "}").getDishPriceSting());
    }

    @Test
    public void pricesAddUpInDecimalsNotBinaryFractions() {
        // In binary doubles, 1.15 × 3 comes to 3.4499999999999997, so an exact match with delta 0
        // holds only if the sum is done in decimals.
        assertEquals(3.45, order(PickupOrderModel.class, "{dishes:[{price:1.15,count:3}]}").getDishPriceV2(), 0);
    }

    @Test
    public void appointmentsShowTheirDayAndWhetherTheyFallAfterToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        // Noon today in seconds; only hour and minute are reset, so seconds and milliseconds stay
        // as they were.
        long today = c.getTimeInMillis() / 1000;
        String day = new SimpleDateFormat("MM-dd").format(c.getTime());
        TakeoutOrderModel now = order(TakeoutOrderModel.class, "{isRightNow:true,appointmentAt:'12:00~12:30',appointmentStamp:" + today + "}");
        // For an immediate order the label is the day, the start of the '12:00~12:30' range, and
        // the immediate-delivery text.
        assertEquals(day + " 12:00" + context.getString(R.string.immediate_delivery), now.getAppointmentAt());
        assertFalse(now.isFuture());
        // One day, 86400 seconds, after today's noon counts as future.
        TakeoutOrderModel later = order(TakeoutOrderModel.class, "{appointmentAt:'12:00~12:30',appointmentStamp:" + (today + 86400) + "}");
        assertTrue(later.isFuture());
        c.add(Calendar.YEAR, -1);
        // A date in another year is printed with its year.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()), CommonMethods.parseTimeV3(c.getTimeInMillis() / 1000));
    }
}

/*
 * Checks the figures on the shop's statistics screens against values worked out from the backend's
 * own data: completed orders of every type plus completed vouchers, filtered by completion time.
 * place adds completed pickup orders at chosen times. sales collects the completed records in a
 * time window, and figures turns them into the "count | $amount" text the screens show. startOfDay
 * and day work in the default time zone, and startOfDay returns seconds, the unit completeAt is
 * compared in. The tests cover the period summary, daily sales, goods totals, retrying a failed
 * load, date-range rules and the order summary's tabs.
 */
package com.drareza.seller.jobs;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.shop.BusinessAnalysisActivity;
import com.drareza.seller.ui.activity.shop.GoodsStatisticsActivity;
import com.drareza.seller.ui.activity.shop.OrderSummaryActivity;
import com.drareza.seller.ui.activity.shop.SalesStatisticsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each figure of the statistics screens, as the shop's completed orders and used vouchers imply it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
public class StatisticsTest {

    /**
     * The order types passed as one comma-joined filter, so sales sees completed orders of all
     * four types.
     */
    private static final String TYPES = "T_TAKEOUT,T_PICKUP,T_EATIN,T_BOOK";

    @Test
    public void periodsDaysAndGoodsShowWhatTheOrdersImply() throws Exception {
        AppHost.start();
        // Placed 20 days ago: inside the 30-day period and the 21-day sales range below, but
        // outside the last seven days that the goods totals use.
        place(20 * 1440, "{\"id\":\"2003\",\"count\":2}");
        // Placed now, with a mix of dishes given by count and dishes given by spec value ids.
        place(0, "{\"id\":\"2003\",\"count\":1},{\"id\":\"2004\",\"count\":1},{\"id\":\"2005\",\"values\":[\"511\"]},{\"id\":\"2008\",\"count\":3},"
                + "{\"id\":\"2006\",\"values\":[\"512\",\"531\"]},{\"id\":\"2006\",\"values\":[\"512\",\"532\"]}");
        BusinessAnalysisActivity analysis = ShopScreens.open(R.id.linear_shop_analyze, BusinessAnalysisActivity.class);
        assertTrue(AppHost.until(() -> AppHost.texts(analysis).contains("$")));
        int at = 0;
        for (int days : new int[]{1, 3, 7, 30}) {
            // Each period runs from the start of the day days-1 ago to now, so days 3 starts at
            // startOfDay(-2). Searching from at+1 makes the four figures appear in the order 1, 3,
            // 7, 30.
            at = AppHost.texts(analysis).indexOf(figures(startOfDay(1 - days), Long.MAX_VALUE), at + 1);
            assertTrue(days + " days", at > 0);
        }

        AppHost.click(analysis.findViewById(R.id.linear_sales_statistics));
        SalesStatisticsActivity sales = AppHost.next(SalesStatisticsActivity.class);
        // The range runs from 21 days ago to yesterday, so today's order is left out.
        pick(sales, R.id.text_start_date, "start", -21);
        pick(sales, R.id.text_end_date, "end", -1);
        AppHost.click(sales.findViewById(R.id.btn_search));
        RecyclerView days = sales.findViewById(R.id.recycler);
        StringBuilder want = new StringBuilder();
        // Newest day first. Days whose count is 0 are skipped, so the expected text holds one row
        // per day with sales.
        for (int d = -1; d >= -21; d--) {
            String f = figures(startOfDay(d), startOfDay(d + 1));
            if (!f.startsWith("0 |")) {
                want.append(day(d)).append(" | ").append(f).append(" | ");
            }
        }
        assertTrue(AppHost.until(() -> AppHost.texts(days).equals(want.toString())));

        AppHost.click(analysis.findViewById(R.id.linear_commodity_statistics));
        GoodsStatisticsActivity goods = AppHost.next(GoodsStatisticsActivity.class);
        RecyclerView rows = goods.findViewById(R.id.recycler);
        // The adapter holds 11 items at first and is expected to hold 13 after row 10 is clicked.
        assertTrue(AppHost.until(() -> rows.getAdapter().getItemCount() == 11));
        AppHost.click(rows.getChildAt(10));
        Map<String, Integer> sold = new TreeMap<>();
        // Totals per dish name and price over the last seven days, from startOfDay(-6) to now. A
        // record's dishes are read from goodsList where present, else from dishes.
        for (JsonObject o : sales(startOfDay(-6), Long.MAX_VALUE)) {
            for (JsonElement e : o.getAsJsonArray(o.has("goodsList") ? "goodsList" : "dishes")) {
                JsonObject g = e.getAsJsonObject();
                // Lines with the same name and price are merged by adding their counts, so each
                // key matches one screen entry after its rows are summed.
                sold.merge(g.get("name").getAsString() + " | " + money(g.get("price").getAsDouble()), g.get("count").getAsInt(), Integer::sum);
            }
        }
        assertTrue(AppHost.until(() -> rows.getAdapter().getItemCount() == 13));
        Map<String, Integer> seen = new TreeMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row reads "name | count | price", so the key is rebuilt as name | price to
            // match sold.
            String[] t = AppHost.texts(rows.getChildAt(i)).split(" \\| ");
            seen.merge(t[0] + " | " + t[2], Integer.parseInt(t[1]), Integer::sum);
        }
        assertEquals(sold, seen);
    }

    @Test
    public void aFailedLoadIsMadeAgainFromTheErrorState() throws Exception {
        AppHost.start();
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        AppHost.click(main.findViewById(R.id.main_linear_shop));
        // The backend answers 500 while its data is away.
        Field data = BackendServer.class.getDeclaredField("store");
        // The store field is private, so it must be made accessible before it is read or set.
        data.setAccessible(true);
        Object store = data.get(AppHost.backend);
        // Cleared before the analysis screen opens, so its first load fails.
        data.set(AppHost.backend, null);
        AppHost.click(main.findViewById(R.id.linear_shop_analyze));
        BusinessAnalysisActivity analysis = AppHost.next(BusinessAnalysisActivity.class);
        AppHost.pump(500);
        // Restored before the retry, so the reload succeeds.
        data.set(AppHost.backend, store);
        // No "$" means that no figures were shown after the failed load.
        assertFalse(AppHost.texts(analysis).contains("$"));
        // Clicking the error state's retry text makes the load again.
        AppHost.clickText(analysis.findViewById(R.id.state_layout), "加载失败，点击重试");
        assertTrue(AppHost.until(() -> AppHost.texts(analysis).contains("$")));
    }

    @Test
    public void datesOutOfOrderAreRefusedOrMovedAndLongRangesLoadInPages() throws Exception {
        AppHost.start();
        BusinessAnalysisActivity analysis = ShopScreens.open(R.id.linear_shop_analyze, BusinessAnalysisActivity.class);
        AppHost.click(analysis.findViewById(R.id.linear_sales_statistics));
        SalesStatisticsActivity sales = AppHost.next(SalesStatisticsActivity.class);
        TextView end = sales.findViewById(R.id.text_end_date);
        String today = end.getText().toString();
        // Ending ten days ago is refused with the select_date_hint dialog, and the end label keeps
        // today's date.
        pick(sales, R.id.text_end_date, "end", -10);
        assertTrue(AppHost.dialogTexts().contains(sales.getString(R.string.select_date_hint)));
        assertEquals(today, end.getText().toString());

        pick(sales, R.id.text_start_date, "start", -20);
        pick(sales, R.id.text_end_date, "end", -15);
        // Moving the start past the end (−12 after an end of −15) moves the end instead of
        // refusing it; the end becomes day(-6), six days after the new start.
        pick(sales, R.id.text_start_date, "start", -12);
        assertEquals(day(-6), end.getText().toString());

        // A 41-day range, from 40 days ago to today.
        pick(sales, R.id.text_start_date, "start", -40);
        pick(sales, R.id.text_end_date, "end", 0);
        AppHost.click(sales.findViewById(R.id.btn_search));
        RecyclerView days = sales.findViewById(R.id.recycler);
        // Today is the first row, with figures up to now.
        assertTrue(AppHost.until(() -> AppHost.texts(days).startsWith(day(0) + " | " + figures(startOfDay(0), Long.MAX_VALUE))));
        // The last row loaded is six days ago, so only seven days come in the first load.
        assertTrue(AppHost.texts(days).endsWith(day(-6) + " | " + figures(startOfDay(-6), startOfDay(-5)) + " | "));
    }

    @Test
    public void theOrderSummaryCountsAndListsEachTypesCompletedAndCancelledOrders() {
        AppHost.start();
        OrderSummaryActivity summary = ShopScreens.open(R.id.linear_shop_order, OrderSummaryActivity.class);
        TabLayout tabs = summary.findViewById(R.id.tablayout_order_status);
        // The tabs read the completed and cancelled labels, each followed by the backend's count
        // for that type.
        assertTrue(AppHost.until(() -> AppHost.texts(tabs).equals(tabs("T_TAKEOUT", summary))));
        RecyclerView completed = summary.findViewById(R.id.recycler);
        assertTrue(AppHost.until(() -> completed.getChildCount() == count("T_TAKEOUT", "S_COMPLETE")));

        AppHost.click(summary.findViewById(R.id.linear_order_type));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.recycler_order_type);
        // The 自取 row is expected to select T_PICKUP, as the following asserts check.
        AppHost.click(ShopScreens.row(types, "自取").findViewById(R.id.radio_order_type));
        assertTrue(AppHost.until(() -> AppHost.texts(tabs).equals(tabs("T_PICKUP", summary))));
        assertTrue(AppHost.until(() -> completed.getChildCount() == count("T_PICKUP", "S_COMPLETE")));
    }

    private static String tabs(String type, OrderSummaryActivity a) {
        return a.getString(R.string.order_completed) + " | " + count(type, "S_COMPLETE") + " | "
                + a.getString(R.string.order_canceled_v2) + " | " + count(type, "S_CANCLE") + " | ";
    }

    private static int count(String type, String status) {
        // Counts only the first page, at most 100 orders, for shop 101.
        return AppHost.backend.state().orderList(type, "101", status, 0, 100).getAsJsonArray("dataList").size();
    }

    /** A completed order of shop 101, placed minutesAgo. */
    private static void place(int minutesAgo, String dishes) {
        // agoMin sets how many minutes ago the order was placed; the type, status and customer are
        // fixed.
        AppHost.backend.state().placeOrder(JsonParser.parseString("{\"shopId\":\"101\",\"type\":\"T_PICKUP\",\"status\":\"S_COMPLETE\",\"customer\":\"901\","
                + "\"agoMin\":" + minutesAgo + ",\"dishes\":[" + dishes + "]}").getAsJsonObject());
    }

    /** Picks a day (days from today) in the date picker that the date label opens. */
    private static void pick(android.app.Activity a, int label, String tag, int days) {
        AppHost.click(a.findViewById(label));
        // The picker is found by the tag the label is expected to use, "start" or "end".
        DatePickerDialog dialog = (DatePickerDialog) a.getFragmentManager().findFragmentByTag(tag);
        Calendar c = Calendar.getInstance();
        // days is relative to now, so -1 is yesterday.
        c.add(Calendar.DATE, days);
        dialog.onDayOfMonthSelected(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Delivers the selected date to the screen's listener before the dialog is closed.
        dialog.notifyOnDateListener();
        dialog.dismiss();
        AppHost.pump(100);
    }

    /** "count | $amount" of the sales completed in [from, to). */
    private static String figures(long from, long to) {
        double sum = 0;
        List<JsonObject> list = sales(from, to);
        for (JsonObject o : list) {
            // Sums realCharge; for example, two sales of 12.5 and 7 give "2 | $19.50".
            sum += o.get("realCharge").getAsDouble();
        }
        return list.size() + " | " + money(sum);
    }

    private static List<JsonObject> sales(long from, long to) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : AppHost.backend.state().orderList(TYPES, "101", "S_COMPLETE", 0, 100).getAsJsonArray("dataList")) {
            all.add(e.getAsJsonObject());
        }
        for (JsonElement e : AppHost.backend.state().voucherList("101", "S_COMPLETE", 0, 100).getAsJsonArray("dataList")) {
            all.add(e.getAsJsonObject());
        }
        // The window is half-open, so a record completed exactly at to belongs to the next day and
        // is never counted on two consecutive days.
        all.removeIf(o -> o.get("completeAt").getAsLong() < from || o.get("completeAt").getAsLong() >= to);
        return all;
    }

    private static String day(int days) {
        // Converted back to milliseconds for Date and formatted in the default time zone, like
        // startOfDay.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(startOfDay(days) * 1000));
    }

    private static long startOfDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Seconds since the epoch at local midnight, days from today; for example, 0 is today's
        // midnight and 1 is tomorrow's.
        return c.getTimeInMillis() / 1000;
    }

    private static String money(double d) {
        // Locale.US keeps the decimal separator a dot, so 19.5 becomes "$19.50".
        return String.format(Locale.US, "$%.2f", d);
    }
}

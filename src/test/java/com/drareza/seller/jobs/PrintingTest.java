package com.drareza.seller.jobs;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.model.order.BaseOrderModel;
import com.drareza.seller.ui.activity.mine.SettingsActivity;
import com.drareza.seller.ui.activity.order.pickup.OrderDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.posprinter.service.PosprinterService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The printer pattern is kept, a paired printer is chosen, and receipts of orders reach it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrintingTest {

    private static final String PRINTER = "XP-58\n00:11:22:33:44:55";
    private final File out = new File(System.getProperty("posprinter.out"));

    @Test
    public void printerIsChosenOnceAndReceiptsOfTwoKindsReachIt() throws Exception {
        MainActivity main = start(true);
        SettingsActivity settings = pattern(main, R.id.radio_pattern_n160ii);
        assertTrue(AppHost.texts(settings).contains("N160II"));

        // No printer connected: printing leads to the choice of the paired printers.
        Activity takeouts = list(main, "外卖");
        BaseOrderModel takeout = printFromList(takeouts);
        assertTrue(AppHost.dialogTexts().contains(PRINTER));
        choosePrinter();
        checkReceipt(receipt(), "T_TAKEOUT", takeout.id, 64);

        // Now connected: printing from a pickup order's detail goes straight to the printer.
        Activity pickups = list(main, "自取");
        RecyclerView rows = rows(pickups);
        BaseOrderModel pickup = (BaseOrderModel) ((MultiTypeAdapter) rows.getAdapter()).getItems().get(0);
        AppHost.click(rows.getChildAt(0).findViewById(R.id.linear_container));
        OrderDetailActivity detail = AppHost.next(OrderDetailActivity.class);
        AppHost.pump(300);
        AppHost.click(detail.findViewById(R.id.btn_print));
        AppHost.clickText(AppHost.dialogRoot(), detail.getString(R.string.btn_ok));
        assertFalse(AppHost.dialogTexts().contains(PRINTER));
        checkReceipt(receipt(), "T_PICKUP", pickup.id, 64);
    }

    /** Without a pattern the pattern is asked first; Bluetooth off is asked to be turned on; a new pattern drops the printer. */
    @Test
    public void patternAskedFirstBluetoothTurnedOnAndNewPatternDropsPrinter() throws Exception {
        MainActivity main = start(false);
        Activity takeouts = list(main, "外卖");
        // The list asks on opening (SellerApplication.startBluetooth), printing asks again.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(takeouts).getNextStartedActivityForResult().intent.getAction());
        printFromList(takeouts);
        assertTrue(AppHost.dialogTexts().contains("IIQ58"));
        AppHost.click(AppHost.dialogRoot().findViewById(R.id.btn_ok));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(takeouts).getNextStartedActivityForResult().intent.getAction());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BaseOrderModel order = printFromList(takeouts);
        choosePrinter();
        checkReceipt(receipt(), "T_TAKEOUT", order.id, 31);

        pattern(main, R.id.radio_pattern_n160ii);
        assertFalse(SellerApplication.getInstance().isConnect());
        printFromList(takeouts);
        assertTrue(AppHost.dialogTexts().contains(PRINTER));
    }

    /** A paired printer, the printer service that PrinterHelper binds, and the seller signed in. */
    private MainActivity start(boolean bluetoothOn) {
        Application app = AppHost.start();
        out.delete();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(bluetoothOn);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("XP-58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PosprinterService.class),
                Robolectric.buildService(PosprinterService.class).create().get().onBind(null));
        return AppHost.signIn("0211234567", "seller123");
    }

    private static SettingsActivity pattern(MainActivity main, int radio) {
        AppHost.click(main.findViewById(R.id.main_linear_mine));
        AppHost.click(main.findViewById(R.id.mine_home_linear_setting));
        SettingsActivity settings = AppHost.next(SettingsActivity.class);
        AppHost.click(settings.findViewById(R.id.linear_printer_setting));
        AppHost.click(AppHost.dialogRoot().findViewById(radio));
        AppHost.click(AppHost.dialogRoot().findViewById(R.id.btn_ok));
        return settings;
    }

    /** The order list of a business type from the Orders tab, on its second tab (orders being handled). */
    private static Activity list(MainActivity main, String type) {
        AppHost.click(main.findViewById(R.id.main_linear_order));
        RecyclerView grid = main.findViewById(R.id.recycler);
        assertTrue(AppHost.until(() -> grid.getChildCount() > 0));
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppHost.texts(grid.getChildAt(i)).contains(type)) {
                AppHost.click(grid.getChildAt(i).findViewById(R.id.item_linear_container));
            }
        }
        Activity list = AppHost.next();
        ((TabLayout) list.findViewById(R.id.tablayout_order_status)).getTabAt(1).select();
        assertTrue(AppHost.until(() -> rows(list) != null && rows(list).getChildCount() > 0));
        return list;
    }

    private static RecyclerView rows(Activity list) {
        ViewPager pager = list.findViewById(R.id.viewpager_order_content);
        android.view.View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page == null ? null : GrouponVouchersTest.recycler(page);
    }

    private static BaseOrderModel printFromList(Activity list) {
        RecyclerView rows = rows(list);
        AppHost.click(rows.getChildAt(0).findViewById(R.id.btn_print));
        AppHost.clickText(AppHost.dialogRoot(), list.getString(R.string.btn_ok));
        return (BaseOrderModel) ((MultiTypeAdapter) rows.getAdapter()).getItems().get(0);
    }

    private static void choosePrinter() {
        ListView printers = AppHost.dialogRoot().findViewById(R.id.listView1);
        printers.performItemClick(printers.getChildAt(0), 0, 0);
    }

    /** What reached the printer stand-in: one whole receipt, ending with the paper cut (GS V 1). */
    private String receipt() throws Exception {
        assertTrue(AppHost.until(() -> out.length() > 2 && read().endsWith("\u001dV\u0001")));
        String text = read();
        out.delete();
        return text;
    }

    private String read() {
        try {
            return new String(Files.readAllBytes(out.toPath()), Charset.forName("GBK"));
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** The receipt holds the shop, the order's dishes and amounts from the stand-in, and dividers as wide as the pattern. */
    private static void checkReceipt(String receipt, String type, String id, int width) {
        JsonObject o = AppHost.backend.state().orderDetails(type, id, "101");
        android.content.Context c = SellerApplication.getAppContext();
        assertTrue(receipt, receipt.contains(o.getAsJsonObject("store").get("name").getAsString()));
        if (type.equals("T_TAKEOUT")) {
            assertTrue(receipt, receipt.contains(c.getString(R.string.order_foodCode_format, o.get("number").getAsString())));
            assertTrue(receipt, receipt.contains(o.getAsJsonObject("address").get("addressLine").getAsString()) && !receipt.contains("null"));
        }
        for (JsonElement e : o.getAsJsonArray("dishes")) {
            JsonObject d = e.getAsJsonObject();
            int count = d.get("count").getAsInt();
            assertTrue(receipt, receipt.contains(d.get("name").getAsString()));
            assertTrue(receipt, receipt.contains(" x" + count + "  " + c.getString(R.string.print_amount) + "$"
                    + String.format(Locale.US, "%.2f", count * d.get("price").getAsDouble())));
        }
        assertTrue(receipt, receipt.contains(c.getString(R.string.print_total_amount) + "$"
                + String.format(Locale.US, "%.2f", o.get("realCharge").getAsDouble())));
        String divider = new String(new char[width]).replace('\0', '.');
        assertTrue(receipt, receipt.contains(divider + "\n") && !receipt.contains(divider + ".\n"));
    }
}

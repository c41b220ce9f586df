/*
 * Tests groupon vouchers from the Orders tab's scanner. A code is typed on the manual screen, or a
 * QR picture is generated, saved and handed back as the image picker's result. Either way a
 * search-result screen opens, where an unused voucher can be completed. The completed vouchers are
 * then listed from the shop's order summary and opened in detail. The second test covers an empty
 * code, an unknown code, a used voucher and a picture with no code.
 */
package com.drareza.seller.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.order.ManualInputActivity;
import com.drareza.seller.ui.activity.order.OrderScannerActivity;
import com.drareza.seller.ui.activity.order.groupon.OrderDetailActivity;
import com.drareza.seller.ui.activity.order.groupon.SearchResultActivity;
import com.drareza.seller.ui.activity.shop.OrderSummaryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Groupon vouchers, looked up by a typed code or a QR picture, completed, listed and shown. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GrouponVouchersTest {

    @Test
    public void voucherTypedOrReadFromQrPictureIsCompletedAndListed() throws Exception {
        AppHost.start();
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        // openScanner relies on the groupon entry being the last cell of the Orders grid.
        OrderScannerActivity scanner = openScanner(main);

        AppHost.click(scanner.findViewById(R.id.text_manual_input));
        ManualInputActivity manual = AppHost.next(ManualInputActivity.class);
        AppHost.type(manual, R.id.edit_search, "100000000001");
        AppHost.click(manual.findViewById(R.id.button_search));
        SearchResultActivity result = AppHost.next(SearchResultActivity.class);
        shows(result, result.getString(R.string.groupon_order_serialnum, "100000000001"));
        AppHost.click(result.findViewById(R.id.btn_complete_order));
        // Completing asks first; OK in the dialog sends the request.
        AppHost.clickText(AppHost.dialogRoot(), result.getString(R.string.btn_ok));
        // The stored status of voucher 8001, the one behind the typed code, becomes S_COMPLETE.
        // The complete button is then hidden.
        assertTrue(AppHost.until(() -> "S_COMPLETE".equals(AppHost.backend.state().voucherDetails("8001").get("status").getAsString())));
        assertEquals(View.GONE, result.findViewById(R.id.btn_complete_order).getVisibility());
        assertEquals(result.getString(R.string.redeem_successfully), AppHost.toast());

        // The QR picture goes through the same lookup as typing, opening a new result for
        // 100000000002, still unused.
        pick(scanner, qr("100000000002"));
        SearchResultActivity read = AppHost.next(SearchResultActivity.class);
        shows(read, read.getString(R.string.groupon_order_serialnum, "100000000002"));
        assertEquals(View.VISIBLE, read.findViewById(R.id.btn_complete_order).getVisibility());

        // The groupon list: Shop tab → order summary → order type groupon; completed vouchers, newest first.
        AppHost.click(main.findViewById(R.id.main_linear_shop));
        AppHost.click(main.findViewById(R.id.linear_shop_order));
        OrderSummaryActivity summary = AppHost.next(OrderSummaryActivity.class);
        // The order-type popup lists types by label; 团购 switches the summary to groupon vouchers.
        AppHost.click(summary.findViewById(R.id.linear_order_type));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.clickText(popup.getContentView(), "团购");
        // The summary's list is found as the first shown RecyclerView in its window.
        RecyclerView list = recycler(summary.getWindow().getDecorView());
        assertTrue(AppHost.until(() -> list.getChildCount() == 2));
        // The list is newest first, so row 0 is the voucher completed above.
        AppHost.click(list.getChildAt(0).findViewById(R.id.linear_container));
        OrderDetailActivity detail = AppHost.next(OrderDetailActivity.class);
        // The pause lets the detail load before its texts are read.
        AppHost.pump(300);
        shows(detail, detail.getString(R.string.groupon_order_serialnum, "100000000001"), detail.getString(R.string.groupon_order_complete, ""));
    }

    /** Empty and unknown codes get their messages; a used voucher can't be completed; a picture without a code is told. */
    @Test
    public void emptyUnknownAndUsedCodesAndPictureWithoutCode() throws Exception {
        AppHost.start();
        OrderScannerActivity scanner = openScanner(AppHost.signIn("0211234567", "seller123"));
        AppHost.click(scanner.findViewById(R.id.text_manual_input));
        ManualInputActivity manual = AppHost.next(ManualInputActivity.class);

        // An empty code gets a toast and no search.
        AppHost.click(manual.findViewById(R.id.button_search));
        assertEquals("请输入序列码", AppHost.toast());
        AppHost.type(manual, R.id.edit_search, "999999999999");
        // An unknown code leaves the manual screen open.
        AppHost.click(manual.findViewById(R.id.button_search));
        // The stand-in's message names the code it doesn't know.
        assertTrue(AppHost.until(() -> AppHost.toast().contains("999999999999")));
        assertFalse(manual.isFinishing());

        // A voucher already used opens its result with no complete button and with its completion
        // time shown.
        AppHost.type(manual, R.id.edit_search, "100000000003");
        AppHost.click(manual.findViewById(R.id.button_search));
        SearchResultActivity used = AppHost.next(SearchResultActivity.class);
        assertEquals(View.GONE, used.findViewById(R.id.btn_complete_order).getVisibility());
        assertEquals(View.VISIBLE, used.findViewById(R.id.complete_time_view).getVisibility());

        Bitmap white = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(0xffffffff);
        // An all-white picture holds no code, so the scanner toasts not_find_barcode and stays
        // open.
        pick(scanner, save(white, "blank"));
        assertTrue(AppHost.until(() -> scanner.getString(R.string.not_find_barcode).equals(AppHost.toast())));
        assertFalse(scanner.isFinishing());
    }

    /** The groupon entry, appended last to the Orders tab's grid, opens the scanner. */
    private static OrderScannerActivity openScanner(MainActivity main) {
        // Polls until the grid has cells, since it fills after the main screen appears.
        RecyclerView grid = main.findViewById(R.id.recycler);
        assertTrue(AppHost.until(() -> grid.getChildCount() > 0));
        AppHost.click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.item_linear_container));
        return AppHost.next(OrderScannerActivity.class);
    }

    /** The album button starts the image picker; the picker answers with the picture's path. */
    private static void pick(OrderScannerActivity scanner, File picture) {
        AppHost.click(scanner.findViewById(R.id.select_zxing_image));
        // The album click starts the picker; that intent is taken and answered with RESULT_OK.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // The result carries the path in a string list under select_result.
        shadowOf(scanner).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    private static File qr(String text) throws Exception {
        // The code is drawn as a 240×240 module matrix, one pixel per cell.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int i = 0; i < pixels.length; i++) {
            // Row-major fill: pixel i is column i % 240 and row i / 240, so i = 241 is (1, 1). Set
            // cells are black and the rest white.
            pixels[i] = m.get(i % 240, i / 240) ? 0xff000000 : 0xffffffff;
        }
        return save(Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888), text);
    }

    private static File save(Bitmap b, String name) throws Exception {
        // Written to the app's cache dir as name.png, replacing any earlier file of that name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument 100 changes nothing.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The screen shows each of the texts. */
    static void shows(Activity a, String... texts) {
        // All visible texts of the screen as one string, which doubles as the failure message.
        String shown = AppHost.texts(a);
        for (String t : texts) {
            assertTrue(shown, shown.contains(t));
        }
    }

    static RecyclerView recycler(View v) {
        // Only a shown RecyclerView counts, so hidden lists are passed over. The search is
        // depth-first, and the first match wins.
        if (v instanceof RecyclerView && v.isShown()) {
            return (RecyclerView) v;
        }
        // The loop runs only while v is a ViewGroup, so a leaf that isn't a match yields null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }
}

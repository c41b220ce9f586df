/*
 * Drives the shop management screen opened through ShopScreens.open, which lists four shops. The
 * tests switch a stopped shop open and edit shop 101's name, logo and business hours on
 * ShopDetailActivity, then check the saved record in the backend state. Rows are located by their
 * text with ShopScreens.row. The shop helper reads the "info" object of a shop's details. Other
 * tests check that a blank name or a time slot with no days is refused with a toast and nothing is
 * saved, and that an end time before the beginning becomes one minute after it.
 */
package com.drareza.seller.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drareza.seller.AppHost;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.shop.ShopDetailActivity;
import com.drareza.seller.ui.activity.shop.ShopManagementActivity;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shops listed with their status, opened; a shop's details, logo and business hours edited, saved and shown again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShopManagementTest {

    @Test
    public void shopsAreListedOpenedAndTheirDetailsLogoAndHoursSaved() throws Exception {
        AppHost.start();
        ShopManagementActivity screen = ShopScreens.open(R.id.linear_shop_management, ShopManagementActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Waits for all four shops to load before rows are searched.
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == 4));
        assertTrue(AppHost.texts(ShopScreens.row(list, "川味小馆")).contains(screen.getString(R.string.shop_status_open)));
        View bakery = ShopScreens.row(list, "晨光面包");
        assertTrue(AppHost.texts(bakery).contains(screen.getString(R.string.shop_status_stop)));

        // The status button asks for confirmation; answering yes should set the bakery row's shop,
        // 102, to TYPE_OPEN in the backend.
        AppHost.click(bakery.findViewById(R.id.btn_status));
        ShopScreens.clickInDialog(screen.getString(R.string.btn_yes));
        assertTrue(AppHost.until(() -> "TYPE_OPEN".equals(shop("102").get("status").getAsString())));
        assertTrue(AppHost.until(() -> AppHost.texts(ShopScreens.row(list, "晨光面包")).contains(screen.getString(R.string.shop_status_open))));

        ShopDetailActivity detail = openDetail(list);
        RecyclerView hours = detail.findViewById(R.id.recycler);
        // Shop 101 starts with two business-hours rows.
        assertEquals(2, hours.getChildCount());
        AppHost.type(detail, R.id.edit_shop_name, "川味小馆二号");
        File png = new File(detail.getCacheDir(), "logo.png");
        // A 40x30 PNG in the cache directory serves as the image the picker returns.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        AppHost.click(detail.findViewById(R.id.image_shop_logo));
        ShadowActivity picker = shadowOf(detail);
        // Tapping the logo starts an activity for a result; the test answers it with the file's
        // path under "select_result", as the picker would.
        Intent asked = picker.getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getAbsolutePath());
        picker.receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        assertEquals(View.GONE, detail.findViewById(R.id.text_shop_logo_hint).getVisibility());

        // Adding a slot hides the add button, so the new slot is the third row, index 2.
        AppHost.click(detail.findViewById(R.id.linear_add_time));
        assertEquals(View.GONE, detail.findViewById(R.id.linear_add_time).getVisibility());
        AppHost.click(hours.getChildAt(2).findViewById(R.id.linear_unselected_week));
        // Tapping the new slot's day field opens a dialog listing the weekdays.
        RecyclerView days = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recycler_week);
        // Two days are picked; the saved hours and the reopened row show them as Saturday and
        // Sunday.
        AppHost.click(days.getChildAt(6).findViewById(R.id.linear_container));
        AppHost.click(days.getChildAt(0).findViewById(R.id.linear_container));
        AppHost.click(detail.findViewById(R.id.button_edit));
        // The detail screen finishing marks a successful save.
        assertTrue(AppHost.until(detail::isFinishing));

        JsonObject saved = shop("101");
        assertEquals("川味小馆二号", saved.get("name").getAsString());
        assertNotNull(AppHost.backend.state().image(saved.get("logo").getAsString()));
        // The new slot is saved with times 00:00 to 00:01.
        assertTrue(saved.get("businessHours").toString().contains("\"week\":\"SAT\",\"beginTime\":\"00:00\",\"endTime\":\"00:01\""));

        ShopDetailActivity again = openDetail(list);
        assertEquals("川味小馆二号", ((TextView) again.findViewById(R.id.edit_shop_name)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.text_shop_logo_hint).getVisibility());
        RecyclerView shown = again.findViewById(R.id.recycler);
        // Two original rows plus the added one.
        assertEquals(3, shown.getChildCount());
        // The added slot's row is found by its end time, 00:01.
        assertTrue(AppHost.texts(ShopScreens.row(shown, "00:01")).contains(again.getString(R.string.weekday_sun) + " | " + again.getString(R.string.weekday_sat) + " | "));
    }

    @Test
    public void anEmptyNameOrAnHoursSlotWithoutDaysIsRefused() {
        AppHost.start();
        ShopManagementActivity screen = ShopScreens.open(R.id.linear_shop_management, ShopManagementActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == 4));
        ShopDetailActivity detail = openDetail(list);
        // A single space is refused like an empty name.
        AppHost.type(detail, R.id.edit_shop_name, " ");
        AppHost.click(detail.findViewById(R.id.button_edit));
        assertEquals(detail.getString(R.string.shop_name_hint), AppHost.toast());

        AppHost.type(detail, R.id.edit_shop_name, "川味小馆二号");
        // The added slot has no days chosen, which blocks the save with a different toast.
        AppHost.click(detail.findViewById(R.id.linear_add_time));
        AppHost.click(detail.findViewById(R.id.button_edit));
        assertEquals(detail.getString(R.string.shop_business_hours_hint_v2), AppHost.toast());
        // After the queue runs, the screen is still open and the backend name is unchanged, so
        // neither refused save reached the backend.
        AppHost.pump(500);
        assertFalse(detail.isFinishing());
        assertEquals("川味小馆", shop("101").get("name").getAsString());
    }

    @Test
    public void businessHoursKeepTheirEndAfterTheirBeginning() {
        AppHost.start();
        ShopManagementActivity screen = ShopScreens.open(R.id.linear_shop_management, ShopManagementActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == 4));
        ShopDetailActivity detail = openDetail(list);
        RecyclerView hours = detail.findViewById(R.id.recycler);
        // Moves the 10:00 beginning to 14:30; the row is then found by its new beginning.
        setTime(detail, ShopScreens.row(hours, "10:00").findViewById(R.id.linear_start_time), 14, 30);
        // An end of 9:00 is before 14:30: the picker warns with select_time_hint and the end
        // becomes 14:31, one minute after the beginning.
        setTime(detail, ShopScreens.row(hours, "14:30").findViewById(R.id.linear_end_time), 9, 0);
        assertTrue(AppHost.dialogTexts().contains(detail.getString(R.string.select_time_hint)));
        assertTrue(AppHost.texts(ShopScreens.row(hours, "14:30")).contains("14:31"));

        AppHost.click(detail.findViewById(R.id.button_edit));
        assertTrue(AppHost.until(detail::isFinishing));
        // The corrected Monday slot is what gets saved.
        assertTrue(shop("101").get("businessHours").toString().contains("\"week\":\"MON\",\"beginTime\":\"14:30\",\"endTime\":\"14:31\""));
    }

    /** Sets a time in the time picker that the view opens, as its OK button would. */
    private static void setTime(Activity a, View opener, int hour, int minute) {
        AppHost.click(opener);
        // The picker is found by its "Timepickerdialog" tag in the activity's fragment manager;
        // the listener is then called directly with seconds 0 instead of tapping OK.
        TimePickerDialog picker = (TimePickerDialog) a.getFragmentManager().findFragmentByTag("Timepickerdialog");
        picker.getOnTimeSetListener().onTimeSet(picker, hour, minute, 0);
        // Dismiss and pump so the dialog closes and the row shows the new time.
        picker.dismiss();
        AppHost.pump(100);
    }

    private static ShopDetailActivity openDetail(RecyclerView list) {
        // Both helpers and all tests edit the 川味小馆 row; the wait ensures its hours list is
        // populated.
        AppHost.click(ShopScreens.row(list, "川味小馆"));
        ShopDetailActivity detail = AppHost.next(ShopDetailActivity.class);
        assertTrue(AppHost.until(() -> ((RecyclerView) detail.findViewById(R.id.recycler)).getChildCount() > 0));
        return detail;
    }

    private static JsonObject shop(String id) {
        // The backend's shop details wrap the shop record in "info".
        return AppHost.backend.state().shopDetails(null, id).getAsJsonObject("info");
    }
}

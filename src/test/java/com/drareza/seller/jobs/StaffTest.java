/*
 * Exercises the staff screen of shop 101: the list, adding someone by phone number with a role,
 * deleting by long press, and refusing an empty number or one already listed. addDialog opens the
 * add dialog from the action bar and fills its phone field. Each result is checked both on screen
 * and in the backend's person list.
 */
package com.drareza.seller.jobs;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drareza.seller.AppHost;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.person.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shop's staff listed, one added by phone number, one deleted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StaffTest {

    @Test
    public void staffAreListedAddedByPhoneAndDeleted() {
        AppHost.start();
        PersonActivity screen = ShopScreens.open(R.id.linear_shop_person, PersonActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        // The shop starts with two staff, one of them Chen, a clerk at 0217654321.
        assertTrue(AppHost.until(() -> list.getChildCount() == 2));
        assertTrue(AppHost.texts(ShopScreens.row(list, "Chen")).contains("0217654321 | " + screen.getString(R.string.mine_role_clerk)));

        Dialog add = addDialog(screen, "0215550000");
        // Choosing the admin radio makes the new person show the shop-owner role.
        AppHost.click(add.findViewById(R.id.radio_admin));
        AppHost.click(add.findViewById(R.id.btn_ok));
        assertTrue(AppHost.until(() -> list.getChildCount() == 3));
        assertTrue(AppHost.texts(ShopScreens.row(list, "0215550000")).contains(screen.getString(R.string.mine_role_shopowner)));
        assertTrue(AppHost.backend.state().persons("101").toString().contains("0215550000"));

        // Deleting starts with a long press on the row, followed by the confirm dialog.
        ShopScreens.row(list, "Chen").findViewById(R.id.person_container).performLongClick();
        ShopScreens.clickInDialog(screen.getString(R.string.btn_ok));
        assertTrue(AppHost.until(() -> list.getChildCount() == 2 && ShopScreens.row(list, "Chen") == null));
        // Chen's number is gone from the backend too.
        assertFalse(AppHost.backend.state().persons("101").toString().contains("0217654321"));
    }

    @Test
    public void anEmptyPhoneNumberOrOneAlreadyOnTheStaffIsRefused() {
        AppHost.start();
        PersonActivity screen = ShopScreens.open(R.id.linear_shop_person, PersonActivity.class);
        Dialog add = addDialog(screen, "");
        AppHost.click(add.findViewById(R.id.btn_ok));
        assertEquals(screen.getString(R.string.input_phone_hint), AppHost.toast());

        ((TextView) add.findViewById(R.id.editText_phone)).setText("0217654321");
        AppHost.click(add.findViewById(R.id.btn_ok));
        // The refusal of a number already on the staff names that number. The dialog stays open
        // and the backend still has two people.
        assertTrue(AppHost.until(() -> AppHost.toast().contains("0217654321")));
        assertTrue(add.isShowing());
        assertEquals(2, AppHost.backend.state().persons("101").size());
    }

    private static Dialog addDialog(PersonActivity screen, String phone) {
        AppHost.click(screen.findViewById(R.id.action_bar_image_right));
        // Taken straight after the click, so the latest dialog is the add dialog.
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.editText_phone)).setText(phone);
        return add;
    }
}

/*
 * Robolectric tests of adding a dish. The dishes list opens a NewDishActivity form. fill enters
 * the name, the English name, both prices, the first category and a picture returned as if from an
 * image picker. Saving is checked against the dish record kept by the backend for shop 101. The
 * first test checks the price, the types field and that the uploaded image differs in size from
 * the local file, then finds the dish on the off-sale tab, reopens it, renames it and checks that
 * its id and attachments stay. The others check that missing fields are refused with toasts while
 * the shop keeps its 8 dishes, and that a save cancelled during its upload and then repeated
 * stores a single attachment.
 */
package com.drareza.seller.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drareza.seller.AppHost;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.goods.cate.DishesActivity;
import com.drareza.seller.ui.activity.goods.cate.NewDishActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static com.drareza.seller.AppHost.click;
import static com.drareza.seller.AppHost.type;
import static com.drareza.seller.AppHost.until;
import static com.drareza.seller.jobs.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new dish with name, price, category and a picked, compressed, uploaded image; listed; opened and edited again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewDishTest {

    @Test
    public void aNewDishIsSavedWithItsImageListedAndEditedAgain() throws Exception {
        AppHost.start();
        // GoodsScreens.open reaches the dishes list from the goods tab's linear_goods entry.
        DishesActivity dishes = open(R.id.linear_goods, DishesActivity.class);
        click(dishes.findViewById(R.id.image_add));
        NewDishActivity form = AppHost.next(NewDishActivity.class);
        File picture = fill(form);
        // After fill, the form shows the chosen category and two image cells.
        assertEquals("热菜", ((TextView) form.findViewById(R.id.text_category)).getText().toString());
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recycler)).getChildCount());

        click(form.findViewById(R.id.button_add));
        assertTrue(until(form::isFinishing));
        JsonObject saved = dish("回锅肉");
        assertEquals(32.5, saved.get("price").getAsDouble(), 0);
        // The category chosen in fill reaches the backend as the types value "301|".
        assertEquals("301|", saved.get("types").getAsString());
        // The first attachment's serverName finds the bytes the backend received for the image.
        byte[] uploaded = AppHost.backend.state().image(saved.getAsJsonArray("attachList").get(0).getAsJsonObject().get("serverName").getAsString());
        assertNotNull(uploaded);
        // A size different from the 48 by 32 PNG on disk is taken as proof that the app re-encoded
        // the picture before upload.
        assertTrue("compressed", uploaded.length > 0 && uploaded.length != picture.length());

        // A new dish starts off sale.
        ((TabLayout) dishes.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView offSale = dishes.findViewById(R.id.recycler);
        // The row shows the price with two decimals: 32.5 becomes "$32.50".
        assertTrue(until(() -> AppHost.texts(offSale).contains("回锅肉 | $32.50")));
        click(row(offSale, "回锅肉").findViewById(R.id.linear_container));
        NewDishActivity again = AppHost.next(NewDishActivity.class);
        // Reopened for editing, the form fills the price back in as "32.50".
        assertEquals("32.50", ((TextView) again.findViewById(R.id.edit_price)).getText().toString());
        assertTrue(until(() -> "热菜".contentEquals(((TextView) again.findViewById(R.id.text_category)).getText())));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recycler)).getChildCount());
        type(again, R.id.edit_name, "回锅肉片");
        click(again.findViewById(R.id.button_add));
        assertTrue(until(again::isFinishing));
        JsonObject edited = dish("回锅肉片");
        // The same id and attachment list show that the save updated the dish, with no new dish
        // and no new upload.
        assertEquals(saved.get("id"), edited.get("id"));
        assertEquals(saved.get("attachList"), edited.get("attachList"));
    }

    @Test
    public void aMissingNameOrCategoryIsRefused() {
        AppHost.start();
        click(open(R.id.linear_goods, DishesActivity.class).findViewById(R.id.image_add));
        NewDishActivity form = AppHost.next(NewDishActivity.class);
        type(form, R.id.edit_price, "8");
        click(form.findViewById(R.id.button_add));
        // With no name, the save is refused with the name hint as a toast; the price alone is not
        // enough.
        assertEquals(form.getString(R.string.goods_add_name_hint), ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_name, "豆浆");
        type(form, R.id.edit_name_eng, "Soy milk");
        click(form.findViewById(R.id.button_add));
        // With names but no category, the category hint is shown.
        assertEquals(form.getString(R.string.goods_add_category_hint), ShadowToast.getTextOfLatestToast());
        // Pumping 300 ms gives any request time to run; the shop must still hold its 8 dishes.
        AppHost.pump(300);
        assertEquals(8, AppHost.backend.state().dishesByStatus("101", null, null).size());

        // Back asks before the form is dropped; cancelling keeps it.
        backIsAskedAndCancelled(form);
    }

    @Test
    public void aSaveCancelledDuringItsUploadIsMadeAgainWithOneImage() throws Exception {
        AppHost.start();
        click(open(R.id.linear_goods, DishesActivity.class).findViewById(R.id.image_add));
        NewDishActivity form = AppHost.next(NewDishActivity.class);
        fill(form);
        // performClick starts the save, and the latest dialog is cancelled right away, before the
        // upload can finish.
        form.findViewById(R.id.button_add).performClick();
        ShadowDialog.getLatestDialog().cancel();
        // After 3000 ms of pumping, the cancelled save still has not added a dish.
        AppHost.pump(3000);
        assertEquals(8, AppHost.backend.state().dishesByStatus("101", null, null).size());

        click(form.findViewById(R.id.button_add));
        assertTrue(until(form::isFinishing));
        // The repeated save ends with one attachment, not one for each attempt.
        assertEquals(1, dish("回锅肉").getAsJsonArray("attachList").size());
    }

    /** Fills in a dish of the first category, with a picture that the picker answers from the device. */
    private static File fill(NewDishActivity form) throws Exception {
        type(form, R.id.edit_name, "回锅肉");
        type(form, R.id.edit_name_eng, "Twice-cooked Pork");
        type(form, R.id.edit_oprice, "36");
        type(form, R.id.edit_price, "32.5");
        click(form.findViewById(R.id.linear_category));
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        // Four category rows must be bound before the "热菜" row can be found and its checkbox set.
        assertTrue(until(() -> categories.getChildCount() == 4));
        ((CheckBox) row(categories, "热菜").findViewById(R.id.checkbox)).setChecked(true);
        clickInDialog(R.string.btn_ok);

        RecyclerView images = form.findViewById(R.id.recycler);
        // The first image cell opens the picker for a result; the assertion checks that the picker
        // activity is MultiImageSelectorActivity.
        click(images.getChildAt(0).findViewById(R.id.image_content));
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", asked.intent.getComponent().getClassName());
        // The application's queue of started activities is also advanced once, so later reads of
        // it begin after this launch.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = picture();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        // The picker's result carries the file path under select_result, as a list with one entry.
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        AppHost.pump(200);
        return picture;
    }

    /** A small PNG in the app's pictures folder. */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "pork.png");
        file.getParentFile().mkdirs();
        // Each pixel gets red x*5 (up to 235), green y*7 (up to 217) and blue 90, so every channel
        // fits in a byte and no two pixels share the same colour.
        BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, (x * 5) << 16 | (y * 7) << 8 | 90);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    private static JsonObject dish(String name) {
        // The search runs over the shop's dishes returned with null filters. The first dish whose
        // name matches exactly is returned; if none matches, an AssertionError names the dish.
        for (JsonElement d : AppHost.backend.state().dishesByStatus("101", null, null)) {
            if (name.equals(d.getAsJsonObject().get("name").getAsString())) {
                return d.getAsJsonObject();
            }
        }
        throw new AssertionError("no dish " + name);
    }
}

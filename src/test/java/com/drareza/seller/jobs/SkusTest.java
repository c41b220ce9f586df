/*
 * Checks that a dish's SKUs are built from every combination of the chosen and priced spec values,
 * saved to the backend, listed on the dish's SKU screen and deleted there. It also checks that a
 * spec without values, or a value without a price, is refused. Each test signs in and opens the
 * spec chooser of one dish through the GoodsScreens helpers, whose shared screens (dishes, form)
 * the first test reads. choose picks and prices values on one spec card. skus reads dish 2001 back
 * from the backend as sorted "price name" strings.
 */
package com.drareza.seller.jobs;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drareza.seller.AppHost;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.goods.cate.EditSkuActivity;
import com.drareza.seller.ui.activity.goods.cate.NewSkuActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.drareza.seller.AppHost.click;
import static com.drareza.seller.AppHost.until;
import static com.drareza.seller.jobs.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** SKUs built from the spec values chosen for a dish, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SkusTest {

    @Test
    public void skusAreBuiltFromChosenSpecValuesListedAndDeleted() throws Exception {
        AppHost.start();
        signIn();
        NewSkuActivity specs = specsOf("宫保鸡丁");
        RecyclerView onSale = dishes.findViewById(R.id.recycler_goods);
        RecyclerView cards = chooseSpecs(specs, "份量", "辣度");

        // Each spec's values are picked and priced.
        choose(cards, "份量", new String[]{"小份", "大份"}, new String[]{"20", "30"});
        choose(cards, "辣度", new String[]{"微辣", "特辣"}, new String[]{"0", "2"});
        click(specs.findViewById(R.id.button_add));
        assertTrue(until(specs::isFinishing));
        click(form.findViewById(R.id.button_add));
        assertTrue(until(() -> form.isFinishing()));
        // Each SKU's price is the sum of its values' prices: 小份 20 + 特辣 2 = 22.0, and 大份 30 + 微辣 0
        // = 30.0. Two values for each of two specs give 2 × 2 = 4 SKUs.
        assertEquals(list("20.0 小份/微辣", "22.0 小份/特辣", "30.0 大份/微辣", "32.0 大份/特辣"), skus());

        // The dish lists its SKUs; one is deleted.
        assertTrue(until(() -> AppHost.texts(onSale).contains("宫保鸡丁 | $20.00 - $32.00")));
        // The on-sale row shows the range from the cheapest SKU to the dearest, 20 to 32. Its SKU
        // link opens EditSkuActivity.
        click(row(onSale, "宫保鸡丁").findViewById(R.id.linear_sku));
        RecyclerView rows = AppHost.next(EditSkuActivity.class).findViewById(R.id.recycler_sku);
        assertTrue(until(() -> rows.getChildCount() == 4));
        // The fourth row is expected to be 大份/特辣 at 32.00, the dearest SKU.
        assertTrue(rows(rows).get(3).startsWith("大份/特辣 | 32.00 | "));
        click(row(rows, "小份/特辣").findViewById(R.id.btn_delete));
        // Confirming the dialog does the delete; the backend then keeps the other three SKUs.
        clickInDialog(R.string.btn_ok);
        assertTrue(until(() -> rows.getChildCount() == 3));
        assertEquals(list("20.0 小份/微辣", "30.0 大份/微辣", "32.0 大份/特辣"), skus());
    }

    @Test
    public void aSpecWithoutValuesOrAValueWithoutPriceIsRefused() {
        AppHost.start();
        signIn();
        NewSkuActivity specs = specsOf("宫保鸡丁");
        RecyclerView cards = chooseSpecs(specs, "份量", "辣度");
        choose(cards, "份量", new String[]{"小份"}, new String[]{"20"});
        click(specs.findViewById(R.id.button_add));
        // The refusal message is formatted with "2" while 辣度, the second chosen spec, has no value
        // yet.
        assertEquals(specs.getString(R.string.select_spec_value, "2"), ShadowToast.getTextOfLatestToast());
        choose(cards, "辣度", new String[]{"特辣"}, new String[]{""});
        click(specs.findViewById(R.id.button_add));
        // Every spec now has a value, but 特辣's price is empty, so the message names that value.
        assertEquals(specs.getString(R.string.input_spec_value_price, "特辣"), ShadowToast.getTextOfLatestToast());
        assertFalse(specs.isFinishing());
        // Neither refused attempt reached the backend: dish 2001 still has no SKUs.
        assertEquals(0, AppHost.backend.state().dish("2001").getAsJsonArray("skuList").size());

        // Back asks before the edits are dropped; cancelling keeps the screen.
        backIsAskedAndCancelled(specs);
    }

    @Test
    public void aValueAddedInThePickerKeepsTheValuesChecked() {
        AppHost.start();
        signIn();
        View card = row(chooseSpecs(specsOf("宫保鸡丁"), "份量"), "份量");
        RecyclerView picker = card.findViewById(R.id.recycler_select_spec_value);
        assertTrue(until(() -> picker.getChildCount() > 1));
        click(row(picker, "小份").findViewById(R.id.check_spec_value));
        // 新增 is a row of the picker itself; checking it opens a dialog for a new value rather than
        // choosing one.
        click(row(picker, "新增").findViewById(R.id.check_spec_value));
        // Waits for the dialog to show before its fields are filled.
        AppHost.pump(300);
        ((TextInputLayout) ShadowDialog.getLatestDialog().findViewById(R.id.textinput_spec_name)).getEditText().setText("中份");
        ((TextInputLayout) ShadowDialog.getLatestDialog().findViewById(R.id.textinput_spec_name_eng)).getEditText().setText("Medium");
        clickInDialog(R.string.btn_ok);
        assertTrue(until(() -> AppHost.texts(picker).contains("中份")));
        click(card.findViewById(R.id.btn_ok));
        RecyclerView priced = card.findViewById(R.id.recycler_spec_value);
        // Only 小份 is priced. 中份 was added to the picker but never checked, and the earlier check
        // on 小份 survived the add.
        assertTrue(until(() -> priced.getChildCount() == 1));
        assertTrue(AppHost.texts(priced).contains("小份"));
    }

    /** Checks values in the open value picker of a spec card, commits them and types their prices. */
    private static void choose(RecyclerView cards, String spec, String[] values, String[] prices) {
        View card = row(cards, spec);
        RecyclerView picker = card.findViewById(R.id.recycler_select_spec_value);
        // Waits for more rows than there are values to choose, leaving room for the 新增 row, so
        // that the values are there before they are clicked.
        assertTrue(until(() -> picker.getChildCount() > values.length));
        for (String v : values) {
            click(row(picker, v).findViewById(R.id.check_spec_value));
        }
        // btn_ok moves the checked values into the card's priced list. Prices are then matched to
        // values by index, so both arrays must have the same length.
        click(card.findViewById(R.id.btn_ok));
        RecyclerView priced = card.findViewById(R.id.recycler_spec_value);
        assertTrue(until(() -> priced.getChildCount() == values.length));
        for (int i = 0; i < values.length; i++) {
            ((TextView) row(priced, values[i]).findViewById(R.id.edit_price)).setText(prices[i]);
        }
    }

    /** The dish's SKUs in the backend, as "price name", sorted. */
    private static List<String> skus() {
        List<String> out = new ArrayList<>();
        JsonArray all = AppHost.backend.state().dish("2001").getAsJsonArray("skuList");
        for (JsonElement e : all) {
            // getAsDouble prints a price of 20 as "20.0", which is why the expected strings carry
            // ".0".
            out.add(e.getAsJsonObject().get("price").getAsDouble() + " " + e.getAsJsonObject().get("name").getAsString());
        }
        // Sorting makes the comparison independent of the backend's order; "20.0 小份/微辣" sorts
        // before "22.0 小份/特辣" by string order.
        Collections.sort(out);
        return out;
    }

}

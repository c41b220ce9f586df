/*
 * Adds, renames and deletes the shop's specs and their values through SpecManagerActivity and
 * SpecValueManagerActivity. Each result is checked both on screen and in the backend's specs for
 * shop 101. The first test follows one new spec from creation, through its values and its offer in
 * a dish's spec chooser, to its deletion. The second checks that a blank name, and deleting 份量,
 * one of the three specs listed at start, are refused. names fills the shared two-field name
 * dialog, and specs reads names back from the backend.
 */
package com.drareza.seller.jobs;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.drareza.seller.AppHost;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.goods.cate.SpecManagerActivity;
import com.drareza.seller.ui.activity.goods.cate.SpecValueManagerActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.drareza.seller.AppHost.click;
import static com.drareza.seller.AppHost.until;
import static com.drareza.seller.jobs.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop's specs and their values, added, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpecsTest {

    @Test
    public void specsAndValuesAreAddedRenamedAndDeleted() {
        AppHost.start();
        SpecManagerActivity screen = open(R.id.linear_spec_management, SpecManagerActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        // The shop starts with three specs: 份量, 辣度 and 温度, as the later backend checks show.
        assertTrue(until(() -> list.getChildCount() == 3));

        click(screen.findViewById(R.id.action_bar_image_right));
        names("甜度", "Sweetness");
        assertTrue(until(() -> list.getChildCount() == 4));
        // Swipe-menu item 1 renames, and the dialog it opens is prefilled with the current name.
        swipeMenu(list, "甜度", 1);
        assertEquals("甜度", ((TextInputLayout) ShadowDialog.getLatestDialog().findViewById(R.id.textinput_spec_name)).getEditText().getText().toString());
        names("糖度", "Sugar");
        assertTrue(until(() -> AppHost.texts(list).contains("糖度")));
        // The renamed spec keeps its place at the end of the backend list.
        assertEquals(list("份量", "辣度", "温度", "糖度"), specs(null));

        // Its values: added, renamed, and one deleted.
        swipeMenu(list, "糖度", 2);
        // Menu item 2 opened the value manager for 糖度, which starts with no values.
        SpecValueManagerActivity values = AppHost.next(SpecValueManagerActivity.class);
        RecyclerView valueList = values.findViewById(R.id.recycler);
        click(values.findViewById(R.id.action_bar_image_right));
        names("半糖", "Half");
        assertTrue(until(() -> valueList.getChildCount() == 1));
        click(values.findViewById(R.id.action_bar_image_right));
        names("全糖", "Full");
        assertTrue(until(() -> valueList.getChildCount() == 2));
        swipeMenu(valueList, "全糖", 1);
        names("多糖", "Extra");
        assertTrue(until(() -> AppHost.texts(valueList).contains("多糖")));
        // Menu item 0 deletes, after the confirm dialog.
        swipeMenu(valueList, "半糖", 0);
        clickInDialog(R.string.btn_ok);
        assertTrue(until(() -> valueList.getChildCount() == 1));
        assertEquals(list("多糖"), specs("糖度"));
        // Finishing the value screen leaves the spec list, which the last step uses again.
        values.finish();

        // A dish that chooses its specs is offered the new spec and its value.
        RecyclerView card = chooseSpecs(specsOf("宫保鸡丁"), "糖度");
        // Only one spec was chosen, so its card is child 0; its picker holds 多糖 plus one more row.
        RecyclerView picker = card.getChildAt(0).findViewById(R.id.recycler_select_spec_value);
        assertTrue(until(() -> picker.getChildCount() == 2));
        // 多糖 is listed first, ahead of that other row.
        assertTrue(AppHost.texts(picker).startsWith("多糖 | "));

        // The spec is deleted.
        swipeMenu(list, "糖度", 0);
        clickInDialog(R.string.btn_ok);
        // The list is back to the three starting specs.
        assertTrue(until(() -> list.getChildCount() == 3));
        assertEquals(list("份量", "辣度", "温度"), specs(null));
    }

    @Test
    public void emptyNamesAndSystemSpecsAreRefused() {
        AppHost.start();
        SpecManagerActivity screen = open(R.id.linear_spec_management, SpecManagerActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertTrue(until(() -> list.getChildCount() == 3));
        click(screen.findViewById(R.id.action_bar_image_right));
        // A name of a single space is refused like an empty one.
        names(" ", "Sweetness");
        assertEquals(screen.getString(R.string.input_spec), ShadowToast.getTextOfLatestToast());
        // The dialog is still open after the refusal, so it is cancelled here.
        clickInDialog(R.string.btn_cancel);

        // Deleting 份量 is refused at once with a toast.
        swipeMenu(list, "份量", 0);
        assertEquals(screen.getString(R.string.delete_spec_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(list("份量", "辣度", "温度"), specs(null));
    }

    /** Types the names into the spec (or value) dialog and confirms. */
    private static void names(String name, String nameEng) {
        // Waits for the dialog to show first.
        AppHost.pump(300);
        // Both fields are set in one loop; the ternary gives name to the first id and nameEng to
        // the second.
        for (int id : new int[]{R.id.textinput_spec_name, R.id.textinput_spec_name_eng}) {
            ((TextInputLayout) ShadowDialog.getLatestDialog().findViewById(id)).getEditText().setText(id == R.id.textinput_spec_name ? name : nameEng);
        }
        clickInDialog(R.string.btn_ok);
    }

    /** The names of the shop's specs in the backend, or of the values of one spec. */
    private static List<String> specs(String of) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : AppHost.backend.state().specs("101")) {
            JsonObject s = e.getAsJsonObject();
            // A null of lists the spec names. Otherwise only the values of the spec with that name
            // are listed, and an unknown name gives an empty list.
            if (of == null) {
                out.add(s.get("name").getAsString());
            } else if (of.equals(s.get("name").getAsString())) {
                for (JsonElement v : s.getAsJsonArray("specValues")) {
                    out.add(v.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return out;
    }
}

/*
 * Exercises the dish-category screen through the GoodsScreens helpers. open signs in and reaches
 * CategoryActivity, dialogs are filled and clicked through ShadowDialog, and rows are found by the
 * text they show. Results are checked both on screen and in the categories stored for shop 101,
 * read by names(). The second test covers the cases that must leave data unchanged: a blank name,
 * a refused then cancelled edit, and a cancelled sort.
 */
package com.drareza.seller.jobs;

import android.widget.TextView;

import com.drareza.seller.AppHost;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.goods.cate.CategoryActivity;
import com.drareza.seller.ui.activity.goods.cate.DishesActivity;
import com.google.gson.JsonElement;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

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

/** Dish categories listed, added, renamed and sorted; the dishes screen follows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CategoriesTest {

    @Test
    public void categoriesAreListedAddedRenamedSortedAndOpenTheirDishes() throws Exception {
        AppHost.start();
        CategoryActivity screen = open(R.id.linear_category, CategoryActivity.class);
        SwipeMenuRecyclerView list = screen.findViewById(R.id.recycler);
        // The shop starts with four categories; waiting for them keeps the later row lookups from
        // running on an empty list.
        assertTrue(until(() -> list.getChildCount() == 4));
        // The first row starts with 热菜 and its count 3.
        assertTrue(rows(list).get(0).startsWith("热菜 | 3 | "));

        click(screen.findViewById(R.id.image_add));
        typeInDialog(R.id.edit_name, "汤");
        typeInDialog(R.id.edit_name_eng, "Soups");
        // With both names filled, OK adds a fifth row and the header count reads 5.
        clickInDialog(R.string.btn_ok);
        assertTrue(until(() -> list.getChildCount() == 5));
        assertEquals(screen.getString(R.string.goods_category_count, "5"),
                ((TextView) screen.findViewById(R.id.text_category_count)).getText().toString());

        // Item 0 of the swiped row's right menu opens the edit dialog, prefilled with the current
        // name.
        swipeMenu(list, "凉菜", 0);
        assertEquals("凉菜", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_name)).getText().toString());
        typeInDialog(R.id.edit_name, "冷盘");
        clickInDialog(R.string.btn_ok);
        assertTrue(until(() -> AppHost.texts(list).contains("冷盘")));

        click(screen.findViewById(R.id.image_sort));
        // Sort mode is toggled on, the drag made and sort toggled off again, after which the
        // backend holds the new order. The move swaps the two rows: from 热菜, 冷盘, 饮品, 主食, 汤,
        // dragging 4 onto 0 gives 汤, 冷盘, 饮品, 主食, 热菜, not a shift of the rows between.
        drag(list, 4, 0);
        click(screen.findViewById(R.id.image_sort));
        assertTrue(until(() -> names().equals(list("汤", "冷盘", "饮品", "主食", "热菜"))));

        // Opening 饮品 shows its single dish, priced as a range.
        click(row(list, "饮品").findViewById(R.id.linear_container));
        DishesActivity dishes = AppHost.next(DishesActivity.class);
        android.support.v7.widget.RecyclerView goods = dishes.findViewById(R.id.recycler_goods);
        assertTrue(until(() -> AppHost.texts(goods).startsWith("奶茶 | $5.00 - $8.00 | ")));
        assertEquals(1, goods.getChildCount());
    }

    @Test
    public void anEmptyNameIsRefusedAndACancelledSortKeepsTheOrder() throws Exception {
        AppHost.start();
        CategoryActivity screen = open(R.id.linear_category, CategoryActivity.class);
        SwipeMenuRecyclerView list = screen.findViewById(R.id.recycler);
        assertTrue(until(() -> list.getChildCount() == 4));
        click(screen.findViewById(R.id.image_add));
        // A name of spaces alone is refused with the name-hint toast and the dialog stays open,
        // which is why it is then cancelled.
        typeInDialog(R.id.edit_name, "  ");
        typeInDialog(R.id.edit_name_eng, "Soups");
        clickInDialog(R.string.btn_ok);
        assertEquals(screen.getString(R.string.goods_category_name_hint), ShadowToast.getTextOfLatestToast());
        clickInDialog(R.string.btn_cancel);

        // A refused edit that is then cancelled leaves the category's name as it was.
        swipeMenu(list, "凉菜", 0);
        typeInDialog(R.id.edit_name, "");
        // OK with an empty name is refused, so Cancel is what closes the dialog; reopening it
        // shows the stored name.
        clickInDialog(R.string.btn_ok);
        clickInDialog(R.string.btn_cancel);
        swipeMenu(list, "凉菜", 0);
        assertEquals("凉菜", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_name)).getText().toString());
        clickInDialog(R.string.btn_cancel);

        click(screen.findViewById(R.id.image_sort));
        // In sort mode the drag reorders the view at once, but image_cancel restores the earlier
        // order and the backend keeps its own.
        drag(list, 0, 1);
        assertTrue(rows(list).get(0).startsWith("凉菜"));
        click(screen.findViewById(R.id.image_cancel));
        assertTrue(rows(list).get(0).startsWith("热菜"));
        assertEquals(list("热菜", "凉菜", "饮品", "主食"), names());
    }

    /**
     * Reads shop 101's category names from the backend state in stored order, so tests compare
     * what was saved rather than what is shown.
     */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (JsonElement c : AppHost.backend.state().categories("101")) {
            names.add(c.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }
}

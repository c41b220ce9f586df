/*
 * Tests the Dishes screen, whose tabs hold an on-sale fragment and an off-sale fragment with its
 * own category filter. Dishes are put off sale, filtered by category, deleted, put back on sale,
 * sorted and given a new SKU price. Each change is checked both in the shown lists and in the
 * backend's dish records. The tab helper and the page lookup are local, while the row, dialog and
 * drag steps come from GoodsScreens.
 */
package com.drareza.seller.jobs;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drareza.seller.AppHost;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.goods.cate.DishesActivity;
import com.drareza.seller.ui.activity.goods.cate.EditSkuActivity;
import com.drareza.seller.ui.fragment.goods.cate.FoodsOfflineFragment;
import com.drareza.seller.ui.fragment.goods.cate.FoodsOnlineFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.drareza.seller.AppHost.click;
import static com.drareza.seller.AppHost.texts;
import static com.drareza.seller.AppHost.until;
import static com.drareza.seller.jobs.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** On-sale and off-sale dishes by category; put off and on sale, deleted, sorted, SKU price edited in the list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DishesTest {

    @Test
    public void dishesMoveBetweenTheListsAreDeletedSortedAndPricedInline() throws Exception {
        AppHost.start();
        DishesActivity screen = open(R.id.linear_goods, DishesActivity.class);
        // Both fragments' views are looked up once and reused, so the same recyclers are read
        // after each tab switch.
        View offline = page(screen, FoodsOfflineFragment.class);
        SwipeMenuRecyclerView onSale = page(screen, FoodsOnlineFragment.class).findViewById(R.id.recycler_goods);
        RecyclerView offSale = offline.findViewById(R.id.recycler), offCategories = offline.findViewById(R.id.recycler_category);
        // The first category shows three on-sale dishes. A single price is shown alone, while a
        // dish with SKUs shows a low–high range.
        assertTrue(until(() -> onSale.getChildCount() == 3));
        assertEquals("宫保鸡丁 | $28.00 | ", rows(onSale).get(0));
        assertTrue(rows(onSale).get(2).startsWith("水煮鱼 | $38.00 - $58.00 | "));

        // image_operate opens an action dialog; the chosen action is then confirmed with OK.
        click(row(onSale, "宫保鸡丁").findViewById(R.id.image_operate));
        clickInDialog(R.string.goods_category_status_down);
        clickInDialog(R.string.btn_ok);
        assertTrue(until(() -> onSale.getChildCount() == 2));
        tab(screen, 1);
        assertTrue(until(() -> texts(offSale).equals("宫保鸡丁 | $28.00 | ")));
        // The backend now holds status 0 for dish 2001.
        assertEquals(0, AppHost.backend.state().dish("2001").get("status").getAsInt());
        // Picking a category in the off-sale list filters it: 凉菜 shows only its own dish, and 热菜
        // brings back 宫保鸡丁.
        click(row(offCategories, "凉菜").findViewById(R.id.container));
        assertTrue(until(() -> texts(offSale).equals("拍黄瓜 | $9.00 | ")));
        click(row(offCategories, "热菜").findViewById(R.id.container));
        assertTrue(until(() -> texts(offSale).contains("宫保鸡丁")));

        tab(screen, 0);
        click(row(onSale, "麻婆豆腐").findViewById(R.id.image_operate));
        clickInDialog(R.string.goods_category_delete);
        clickInDialog(R.string.btn_ok);
        assertTrue(until(() -> onSale.getChildCount() == 1));
        // The backend's dish list for category 301, queried with a null status, drops to two.
        assertEquals(2, AppHost.backend.state().dishesByStatus("101", null, "301").size());

        tab(screen, 1);
        click(row(offSale, "宫保鸡丁").findViewById(R.id.image_operate));
        clickInDialog(R.string.goods_category_status_up);
        clickInDialog(R.string.btn_ok);
        tab(screen, 0);
        assertTrue(until(() -> onSale.getChildCount() == 2));
        click(screen.findViewById(R.id.image_sort));
        // Entering sort mode keeps the order, with 宫保鸡丁 still first. Dragging row 1 onto 0 puts
        // 水煮鱼 first, which the backend holds once sorting ends.
        assertTrue(rows(onSale).get(0).startsWith("宫保鸡丁"));
        drag(onSale, 1, 0);
        click(screen.findViewById(R.id.image_sort));
        assertTrue(until(() -> AppHost.backend.state().dishesByStatus("101", "1", "301").get(0)
                .getAsJsonObject().get("name").getAsString().equals("水煮鱼")));

        // The SKU area of a row opens the SKU editor for that dish, here with two sizes.
        click(row(onSale, "水煮鱼").findViewById(R.id.linear_sku));
        EditSkuActivity skus = AppHost.next(EditSkuActivity.class);
        RecyclerView skuList = skus.findViewById(R.id.recycler_sku);
        assertTrue(until(() -> skuList.getChildCount() == 2));
        View large = row(skuList, "大份");
        // btn_edit toggles: the first click makes the price editable, and the second saves it and
        // disables the field. Saving 61.5 for the large size raises the dish's maxPrice to 61.5.
        click(large.findViewById(R.id.btn_edit));
        ((TextView) large.findViewById(R.id.sku_price)).setText("61.5");
        click(large.findViewById(R.id.btn_edit));
        assertTrue(until(() -> AppHost.backend.state().dish("2005").get("maxPrice").getAsDouble() == 61.5));
        assertFalse(large.findViewById(R.id.sku_price).isEnabled());
        // Back on the list, the range updates from $38.00 - $58.00 to $38.00 - $61.50.
        skus.finish();
        assertTrue(until(() -> texts(onSale).contains("$38.00 - $61.50")));
    }

    /**
     * Selecting the tab then pumping gives the newly shown page time to load.
     */
    private static void tab(DishesActivity screen, int n) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(n).select();
        AppHost.pump(300);
    }

    /**
     * Finds a page by fragment class among those the activity's manager holds, failing the test if
     * none matches.
     */
    private static View page(DishesActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type);
    }
}

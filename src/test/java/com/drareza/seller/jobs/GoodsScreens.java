package com.drareza.seller.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.goods.cate.DishesActivity;
import com.drareza.seller.ui.activity.goods.cate.NewDishActivity;
import com.drareza.seller.ui.activity.goods.cate.NewSkuActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps a seller takes on the Dishes tab, shared by the goods job tests. */
final class GoodsScreens {
    static MainActivity main;
    static DishesActivity dishes;
    static NewDishActivity form;

    private GoodsScreens() {
    }

    static void signIn() {
        main = AppHost.signIn("0211234567", "seller123");
        AppHost.pump(200);
        // The main screen also opens the system's battery settings: no screen of the app.
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) {
        }
        AppHost.click(main.findViewById(R.id.main_linear_goods));
    }

    static <T extends Activity> T open(int entry, Class<T> screen) {
        signIn();
        AppHost.click(main.findViewById(entry));
        return AppHost.next(screen);
    }

    /** Opens an on-sale dish of the first category for editing, with specs, and its spec screen. */
    static NewSkuActivity specsOf(String dish) {
        AppHost.click(main.findViewById(R.id.linear_goods));
        dishes = AppHost.next(DishesActivity.class);
        RecyclerView onSale = dishes.findViewById(R.id.recycler_goods);
        assertTrue(AppHost.until(() -> AppHost.texts(onSale).contains(dish)));
        AppHost.click(row(onSale, dish).findViewById(R.id.linear_container));
        form = AppHost.next(NewDishActivity.class);
        AppHost.click(form.findViewById(R.id.support));
        AppHost.click(form.findViewById(R.id.linear_edit_spec));
        return AppHost.next(NewSkuActivity.class);
    }

    /** Checks specs in the catalogue the spec screen offers; returns the spec cards. */
    static RecyclerView chooseSpecs(NewSkuActivity specs, String... names) {
        AppHost.click(specs.findViewById(R.id.linear_sku_spec));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView catalogue = popup.getContentView().findViewById(R.id.recycler);
        assertTrue(AppHost.until(() -> catalogue.getChildCount() > names.length));
        for (String name : names) {
            AppHost.click(row(catalogue, name).findViewById(R.id.check_spec));
        }
        AppHost.click(popup.getContentView().findViewById(R.id.btn_ok));
        RecyclerView cards = specs.findViewById(R.id.recycler_spec);
        assertTrue(AppHost.until(() -> cards.getChildCount() == names.length));
        return cards;
    }

    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(AppHost.texts(list.getChildAt(i)));
        }
        return rows;
    }

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + rows(list));
    }

    /** Swipes the row open, as a finished swipe leaves it, and clicks item n of its right menu. */
    static void swipeMenu(RecyclerView list, String text, int n) {
        View row = row(list, text);
        ViewGroup menu = row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        row.scrollTo(menu.getWidth(), 0);
        AppHost.click(menu.getChildAt(n));
    }

    static void typeInDialog(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /** Clicks the view of the latest dialog that shows the string. */
    /** Presses Back and cancels the dialog that asks first; the screen stays open throughout. */
    static void backIsAskedAndCancelled(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
        clickInDialog(R.string.btn_cancel);
        assertFalse(screen.isFinishing());
    }

    static void clickInDialog(int text) {
        AppHost.clickText(AppHost.dialogRoot(), ShadowDialog.getLatestDialog().getContext().getString(text));
    }

    /** Drags a row onto another through the move listener the screen gave its list, as the list's touch helper does. */
    static void drag(SwipeMenuRecyclerView list, int from, int to) throws Exception {
        Field f = SwipeMenuRecyclerView.class.getDeclaredField("mDefaultItemTouchHelper");
        f.setAccessible(true);
        Object helper = f.get(list);
        OnItemMoveListener l = (OnItemMoveListener) helper.getClass().getMethod("getOnItemMoveListener").invoke(helper);
        l.onItemMove(list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        AppHost.pump(100);
    }

    static List<String> list(String... items) {
        return java.util.Arrays.asList(items);
    }
}

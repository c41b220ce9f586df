/*
 * Robolectric tests of the seller's main screen. Each test starts AppHost, signs in as a seller or
 * a clerk, drives the tab and header views by id, and checks which fragment or which tab views are
 * shown. The shown helper returns the one added, unhidden fragment and fails if two are visible.
 * pickStore opens the store-name popup from a header and taps a shop by its text. Backend state is
 * read and changed through AppHost.backend.state(): shops are banned before sign-in, and a shop's
 * status is confirmed after the UI toggles it.
 */
package com.drareza.seller.jobs;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.ui.fragment.GoodsFragment;
import com.drareza.seller.ui.fragment.MineFragment;
import com.drareza.seller.ui.fragment.OrderFragment;
import com.drareza.seller.ui.fragment.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, and the current shop switched, opened and closed from its header. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenTest {

    @Test
    public void tabsSwitchAndTheShopIsSwitchedAndOpened() {
        AppHost.start();
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        View order = main.findViewById(R.id.fragment_container);
        // Both texts must appear in the order fragment's container before the fragment class is
        // checked, so the check runs only after the first overview has loaded.
        assertTrue(AppHost.until(() -> AppHost.texts(order).contains("川味小馆") && AppHost.texts(order).contains("外卖")));
        assertEquals(OrderFragment.class, shown(main).getClass());
        // A height of zero would mean the header left the overview's list no space in the layout.
        assertTrue("the overview has room under the header", order.findViewById(R.id.recycler).getHeight() > 0);
        // Each tab click is followed by a check that exactly one fragment is visible and that it
        // has the tab's class; shown fails if two are visible.
        AppHost.click(main.findViewById(R.id.main_linear_goods));
        assertEquals(GoodsFragment.class, shown(main).getClass());
        AppHost.click(main.findViewById(R.id.main_linear_shop));
        assertEquals(ShopFragment.class, shown(main).getClass());
        AppHost.click(main.findViewById(R.id.main_linear_mine));
        assertEquals(MineFragment.class, shown(main).getClass());
        AppHost.click(main.findViewById(R.id.main_linear_order));
        // The cast holds because the last click returns to the order tab, which was first checked
        // as an OrderFragment.
        OrderFragment orders = (OrderFragment) shown(main);

        // The closed bakery is picked from the store list; the header and the overview follow.
        pickStore(orders.getView(), "晨光面包");
        // The status label is found in the same fragment view whose header pickStore just used.
        TextView status = (TextView) orders.getView().findViewById(R.id.text_store_status);
        assertTrue(AppHost.until(() -> main.getString(R.string.shop_status_stop).equals(status.getText().toString())));
        // Both the app's current store id (now "102") and the overview must follow the pick; the
        // overview must no longer contain "堂食".
        assertTrue(AppHost.until(() -> "102".equals(SellerApplication.getInstance().getStore().info.id)
                && !AppHost.texts(orders.getView()).contains("堂食")));
        // Tapping the status opens a confirmation dialog, and btn_yes accepts the change.
        AppHost.click(status);
        AppHost.clickText(AppHost.dialogRoot(), main.getString(R.string.btn_yes));
        // The backend's record for shop 102 must reach TYPE_OPEN first; only then is the header
        // label checked for the open text.
        assertTrue(AppHost.until(() -> "TYPE_OPEN".equals(AppHost.backend.state().shopDetails(null, "102").getAsJsonObject("info").get("status").getAsString())));
        assertTrue(AppHost.until(() -> main.getString(R.string.shop_status_open).equals(status.getText().toString())));
    }

    @Test
    public void goodsTabHidesForALifeStoreAndShowsAgainForACateStore() {
        AppHost.start();
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        // pickStore needs a current store in the header, so the test waits until a store id has
        // loaded.
        assertTrue(AppHost.until(() -> SellerApplication.getInstance().getStore().info.id != null));
        // Here the header is the activity's store_info_view, not the order fragment's view.
        View header = main.findViewById(R.id.store_info_view);
        pickStore(header, "便民生活馆");
        // For "便民生活馆" the goods tab hides while the shop tab stays shown.
        assertTrue(AppHost.until(() -> !main.findViewById(R.id.main_linear_goods).isShown()));
        assertTrue(main.findViewById(R.id.main_linear_shop).isShown());
        pickStore(header, "川味小馆");
        assertTrue(AppHost.until(() -> main.findViewById(R.id.main_linear_goods).isShown()));
    }

    @Test
    public void clerkOfACateStoreHasNeitherGoodsNorShopTab() {
        AppHost.start();
        // A clerk account signs in with its own number and password.
        MainActivity main = AppHost.signIn("0217654321", "clerk123");
        assertTrue(AppHost.until(() -> !main.findViewById(R.id.main_linear_goods).isShown()
                && !main.findViewById(R.id.main_linear_shop).isShown()));
        assertTrue(main.findViewById(R.id.main_linear_mine).isShown());
    }

    @Test
    public void withoutACateStoreGoodsAndShopHide() {
        AppHost.start();
        // All three shops are banned before sign-in, so the account is left with no store of the
        // kind the goods and shop tabs need.
        for (String id : new String[]{"101", "102", "103"}) {
            AppHost.backend.state().setShopStatus(id, "TYPE_BAN");
        }
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        assertTrue(AppHost.until(() -> AppHost.texts(main).contains(main.getString(R.string.no_delicacy_shop))));
        assertTrue(AppHost.until(() -> !main.findViewById(R.id.main_linear_goods).isShown()
                && !main.findViewById(R.id.main_linear_shop).isShown()));
    }

    /**
     * Returns null if no fragment is visible. It asserts that at most one added fragment is
     * unhidden at a time.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                assertTrue("two tabs shown", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    /** Taps the shop name in the header and the named shop in the store list that drops down. */
    private static void pickStore(View header, String name) {
        // The name must be non-empty before the tap, which shows the header has a store to switch
        // from.
        TextView current = (TextView) header.findViewById(R.id.text_store_name);
        assertTrue(AppHost.until(() -> current.getText().length() > 0));
        AppHost.click(header.findViewById(R.id.linear_store_name));
        // Robolectric records the last popup shown anywhere in the application; the assertion that
        // follows ties it to this tap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        AppHost.clickText(popup.getContentView(), name);
    }
}

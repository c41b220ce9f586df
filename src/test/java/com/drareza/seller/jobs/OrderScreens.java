package com.drareza.seller.jobs;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.model.common.DictModel;
import com.drareza.seller.model.order.BaseOrderModel;
import com.google.gson.JsonObject;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** What a user does on the order screens: open a kind, switch tabs, find an order's row, confirm a dialog. */
final class OrderScreens {
    static final String ALL = "T_TAKEOUT,T_PICKUP,T_EATIN,T_BOOK";

    static JsonObject order(String id) {
        return AppHost.backend.state().orderDetails(ALL, id, null);
    }

    static String status(String id) {
        return order(id).get("status").getAsString();
    }

    /** The overview grid's entry of a business kind (takeOut, pickup, meal, booking). */
    static View kind(MainActivity main, String key) {
        RecyclerView grid = main.findViewById(R.id.recycler);
        List<?> items = ((MultiTypeAdapter) grid.getAdapter()).getItems();
        int[] at = {-1};
        assertTrue(AppHost.until(() -> {
            for (int i = 0; i < items.size(); i++) {
                if (key.equals(((DictModel) items.get(i)).key)) at[0] = i;
            }
            return at[0] >= 0 && grid.findViewHolderForAdapterPosition(at[0]) != null;
        }));
        return grid.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    static String count(MainActivity main, String key) {
        TextView t = kind(main, key).findViewById(R.id.text_order_count);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    /** Opens the list of a kind from the overview, as a user taps it. */
    static <T extends Activity> T open(MainActivity main, String key, Class<T> list) {
        AppHost.click(kind(main, key).findViewById(R.id.item_linear_container));
        return AppHost.next(list);
    }

    /** The badges of the status tabs, "" where hidden, joined with ",". */
    static String tabCounts(Activity a) {
        TabLayout tabs = a.findViewById(R.id.tablayout_order_status);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView t = tabs.getTabAt(i).getCustomView().findViewById(R.id.text_order_count);
            sb.append(i == 0 ? "" : ",").append(t.getVisibility() == View.VISIBLE ? t.getText() : "");
        }
        return sb.toString();
    }

    static void tab(Activity a, int index) {
        ((TabLayout) a.findViewById(R.id.tablayout_order_status)).getTabAt(index).select();
        AppHost.pump(300);
    }

    private static RecyclerView page(Activity a) {
        ViewPager pager = a.findViewById(R.id.viewpager_order_content);
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return v == null ? null : v.findViewById(R.id.recycler);
    }

    /** The ids of the orders that the shown tab lists. */
    static String ids(Activity a) {
        RecyclerView rv = page(a);
        StringBuilder sb = new StringBuilder();
        if (rv != null) {
            for (Object o : ((MultiTypeAdapter) rv.getAdapter()).getItems()) sb.append(sb.length() == 0 ? "" : ",").append(((BaseOrderModel) o).id);
        }
        return sb.toString();
    }

    /** The row of an order on the shown tab, once it is listed. */
    static View row(Activity a, String id) {
        View[] found = new View[1];
        boolean listed = AppHost.until(() -> {
            RecyclerView rv = page(a);
            if (rv == null) return false;
            List<?> items = ((MultiTypeAdapter) rv.getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++) {
                if (id.equals(((BaseOrderModel) items.get(i)).id)) {
                    RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                    found[0] = h == null ? null : h.itemView;
                    if (h == null) rv.scrollToPosition(i);
                }
            }
            return found[0] != null;
        });
        if (!listed) fail("order " + id + " not in " + ids(a));
        return found[0];
    }

    /** Taps a button of a row or screen, then OK on the confirmation it asks for. */
    static void confirm(View button) {
        AppHost.click(button);
        AppHost.clickText(AppHost.dialogRoot(), button.getContext().getString(R.string.btn_ok));
    }
}

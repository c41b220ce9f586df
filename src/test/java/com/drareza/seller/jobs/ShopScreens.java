package com.drareza.seller.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;


/** The way into the shop screens, and finding what they show. */
final class ShopScreens {

    private ShopScreens() {
    }

    /** Signs in as the seller and opens one entry of the Shop tab. */
    static <T extends Activity> T open(int entry, Class<T> type) {
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        AppHost.click(main.findViewById(R.id.main_linear_shop));
        AppHost.click(main.findViewById(entry));
        return AppHost.next(type);
    }

    /** The child of a list whose texts contain the given text, else null. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the view that shows the given text in the latest dialog. */
    static void clickInDialog(String text) {
        AppHost.clickText(AppHost.dialogRoot(), text);
    }
}

/*
 * Robolectric tests of the Me tab and the screens reached from it: profile display and sign-out,
 * the settings screen's printer pattern and push switch, the language choice, and the About Us
 * version check with the download that follows. Each test signs in through AppHost, drives views
 * by id, and confirms effects in the backend state, such as a user's saved language or a sign-in
 * the backend now rejects. SystemDownloads is a DownloadManager shadow, installed only in the
 * download test through @Config, that lets the app read download sizes with getInt. The text and
 * setLocale helpers read a TextView's string and change the resources' locale.
 */
package com.drareza.seller.jobs;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.widget.TextView;

import com.base.library.utils.SharePreferenceUtils;
import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.model.auth.AccountModel;
import com.drareza.seller.ui.activity.auth.LoginActivity;
import com.drareza.seller.ui.activity.common.SplashActivity;
import com.drareza.seller.ui.activity.mine.AboutUsActivity;
import com.drareza.seller.ui.activity.mine.MineLanguageActivity;
import com.drareza.seller.ui.activity.mine.SettingsActivity;
import com.drareza.seller.utils.FileDownloadManager;
import com.drareza.seller.utils.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab, settings, the language and the version check with its download. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineAndSettingsTest {

    @Test
    public void meShowsTheUserAndSignsOut() {
        AppHost.start();
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        // The signed-in account's jwt finds the user on the backend now and, after sign-out,
        // confirms that the token is rejected.
        AccountModel account = SellerApplication.getInstance().getUser_2();
        JsonObject change = new JsonObject();
        change.addProperty("nickname", "Wang Wei");
        // The nickname is changed on the backend after sign-in, so the later check sees a value
        // that only the backend holds.
        AppHost.backend.state().updateUser(AppHost.backend.state().user(account.jwt), change);
        // The Me tab is opened only once the current store has become shop 101.
        assertTrue(AppHost.until(() -> "101".equals(SellerApplication.getInstance().getStore().info.id)));
        AppHost.click(main.findViewById(R.id.main_linear_mine));
        TextView nick = (TextView) main.findViewById(R.id.mine_home_text_nick);
        assertTrue(AppHost.until(() -> "Wang Wei".equals(nick.getText().toString())));
        // The role text for this account is the shop-owner string.
        assertEquals(main.getString(R.string.mine_role_shopowner), ((TextView) main.findViewById(R.id.mine_home_text_role)).getText().toString());

        // The logout button opens a dialog; its btn_logout button confirms the sign-out.
        AppHost.click(main.findViewById(R.id.mine_info_button_logout));
        AppHost.clickText(AppHost.dialogRoot(), main.getString(R.string.btn_logout));
        // Sign-out must start LoginActivity, finish the main screen, clear UserManager and drop
        // store 101 as the current store.
        AppHost.next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(UserManager.get());
        assertFalse("101".equals(SellerApplication.getInstance().getStore().info.id));
        assertSignedOutOnTheBackend(account.jwt);
    }

    @Test
    public void settingsKeepThePrinterPatternAndPushAndSignOut() {
        AppHost.start();
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        String jwt = SellerApplication.getInstance().getUser_2().jwt;
        AppHost.click(main.findViewById(R.id.main_linear_mine));
        AppHost.click(main.findViewById(R.id.mine_home_linear_setting));
        SettingsActivity settings = AppHost.next(SettingsActivity.class);
        // IIQ58 is the printer pattern shown before any choice is made.
        assertEquals("IIQ58", text(settings, R.id.text_printer_type));
        // The pattern dialog takes the N160II radio and then its OK button; the label must change
        // at once.
        AppHost.click(settings.findViewById(R.id.linear_printer_setting));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.radio_pattern_n160ii));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("N160II", text(settings, R.id.text_printer_type));
        // The push switch is tapped once, and the screen is closed so that both choices are read
        // back from a fresh SettingsActivity.
        AppHost.click(settings.findViewById(R.id.mine_setting_switch_push));
        settings.finish();

        AppHost.click(main.findViewById(R.id.mine_home_linear_setting));
        settings = AppHost.next(SettingsActivity.class);
        assertEquals("N160II", text(settings, R.id.text_printer_type));
        // After the single tap earlier, the reopened screen shows the switch unchecked.
        assertFalse(((android.widget.Checkable) settings.findViewById(R.id.mine_setting_switch_push)).isChecked());

        // Settings has its own sign-out button, confirmed in the dialog that it opens, with the
        // same results as the Me tab's.
        AppHost.click(settings.findViewById(R.id.btn_sign_out));
        AppHost.clickText(AppHost.dialogRoot(), settings.getString(R.string.btn_logout));
        AppHost.next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(SellerApplication.getInstance().isLogin());
        assertSignedOutOnTheBackend(jwt);
    }

    @Test
    public void languageSwitchRecreatesTheScreensAndStaysOnTheNextStart() {
        AppHost.start();
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        // Before the switch, the Chinese tab label "订单" is shown.
        assertTrue(AppHost.texts(main).contains("订单"));
        AppHost.click(main.findViewById(R.id.main_linear_mine));
        AppHost.click(main.findViewById(R.id.mine_home_linear_language));
        MineLanguageActivity language = AppHost.next(MineLanguageActivity.class);
        // Picking English must finish both the main and the language screens and start a new
        // MainActivity.
        AppHost.click(language.findViewById(R.id.mine_linear_language_en));
        assertTrue(main.isFinishing() && language.isFinishing());
        MainActivity english = AppHost.next(MainActivity.class);
        assertTrue(AppHost.until(() -> AppHost.texts(english).contains(english.getString(R.string.shop_status_open))));
        assertEquals("Open", english.getString(R.string.shop_status_open));
        // AppHost.texts is also the failure message, so a failed check shows every text on the
        // screen.
        assertTrue(AppHost.texts(english), AppHost.texts(english).contains("Orders | Dishes | Shop | Me"));
        // The choice is also saved on the backend as "en_US" for user "1".
        assertTrue(AppHost.until(() -> "en_US".equals(AppHost.backend.state().userInfo("1").get("lang").getAsString())));

        // A new start of the app: the system's language (Chinese) until the saved choice is applied.
        setLocale(RuntimeEnvironment.getApplication().getResources(), Locale.SIMPLIFIED_CHINESE);
        // The splash screen leads to MainActivity; the tab labels there show that English was
        // applied again.
        AppHost.launch(SplashActivity.class, null);
        MainActivity again = AppHost.next(MainActivity.class);
        assertTrue(AppHost.texts(again).contains("Orders | Dishes | Shop | Me"));
        assertEquals("en", SellerApplication.getInstance().getLanguage());
    }

    @Test
    @Config(shadows = SystemDownloads.class)
    public void aboutUsChecksTheVersionAndDownloadsANewerOne() {
        AppHost.start();
        // With latest version 10 ("1.0") on the backend, the check must answer with the
        // newest-version toast instead of a dialog.
        AppHost.backend.state().setLatestVersion(10, "1.0", "", "", false, false);
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        AppHost.click(main.findViewById(R.id.main_linear_mine));
        AppHost.click(main.findViewById(R.id.mine_home_linear_about_us));
        AboutUsActivity about = AppHost.next(AboutUsActivity.class);
        AppHost.click(about.findViewById(R.id.relative_check_version));
        assertTrue(AppHost.until(() -> about.getString(R.string.mine_setting_version_newest).equals(AppHost.toast())));

        // The APK URL points at the test backend, so the download request can be matched against
        // it exactly.
        String apk = AppHost.backend.url() + "/apk/seller-1.3.0.apk";
        // Version 130 with the notes "Faster lists" makes the next check open an update dialog
        // showing those notes.
        AppHost.backend.state().setLatestVersion(130, "1.3.0", "Faster lists", apk, false, true);
        AppHost.click(about.findViewById(R.id.relative_check_version));
        assertTrue(AppHost.until(() -> AppHost.dialogTexts().contains("Faster lists")));
        // btn_position in the update dialog hands the download to the system's DownloadManager.
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_position));

        // The system's download manager takes the request and reports its progress.
        DownloadManager dm = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager system = shadowOf(dm);
        // The single recorded request is the one that btn_position started.
        assertEquals(1, system.getRequestCount());
        // The app keeps the request id in preferences as DOWNLOAD_ID; -1 is read if nothing was
        // saved.
        long id = SharePreferenceUtils.getPrefInt(about, "DOWNLOAD_ID", -1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(system.getRequest(id));
        assertEquals(apk, request.getUri().toString());
        TextView progress = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_update_progress);
        // Before any progress is reported, the dialog shows 0%.
        assertEquals("0%", progress.getText().toString());
        // The request reports running with 500 of 2000 bytes, and the change is signalled on
        // FileDownloadManager.CONTENT_URI; the dialog must then show 500 / 2000 = 25%.
        request.setStatus(DownloadManager.STATUS_RUNNING);
        request.setTotalSize(2000);
        request.setBytesSoFar(500);
        about.getContentResolver().notifyChange(FileDownloadManager.CONTENT_URI, null);
        assertTrue(AppHost.until(() -> "25%".equals(progress.getText().toString())));
    }

    /**
     * The system's download manager as Robolectric gives it, whose cursor answers the sizes through
     * getLong only; Android's own cursor answers them through getInt too, as the app reads them.
     */
    @Implements(DownloadManager.class)
    public static class SystemDownloads extends ShadowDownloadManager {
        /**
         * Each cursor from query is wrapped so that only getInt changes; every other read goes to
         * Robolectric's cursor.
         */
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            return new CursorWrapper(super.query(query)) {
                @Override
                public int getInt(int column) {
                    // When getInt gives 0, the column is read with getLong and cast to int. A
                    // total size of 2000 then gives 2000 rather than 0, and a true 0 still gives
                    // 0. The cast cuts values beyond the int range.
                    int value = super.getInt(column);
                    return value != 0 ? value : (int) super.getLong(column);
                }
            };
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The backend's user lookup must throw Store.Fail with code 401 for the token. A normal return
     * means the token is still accepted, and the test fails.
     */
    private static void assertSignedOutOnTheBackend(String jwt) {
        try {
            AppHost.backend.state().user(jwt);
            throw new AssertionError("the sign-in is still valid on the backend");
        } catch (backend.Store.Fail expected) {
            assertEquals(401, expected.code);
        }
    }

    private static void setLocale(Resources resources, Locale locale) {
        // The current configuration is copied, so only the locale differs in the configuration
        // passed to updateConfiguration.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}

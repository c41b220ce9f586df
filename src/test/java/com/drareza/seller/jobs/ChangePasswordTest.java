/*
 * Tests changing a signed-in user's password from the Mine page. open signs in and walks to
 * PhoneV2Activity, and submit fills the three password fields and presses OK. The first test shows
 * the backend refusing a wrong old password, and that after a successful change only the new
 * password signs in. The second shows three local checks that each toast before any request,
 * leaving the stored password unchanged.
 */
package com.drareza.seller.jobs;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.auth.LoginActivity;
import com.drareza.seller.ui.activity.mine.PhoneV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Changing the password from the Mine page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangePasswordTest {

    /**
     * Starts the app afresh, so it must come first in a test. It leaves the password screen as the
     * top activity.
     */
    private static PhoneV2Activity open(String phone, String password) {
        AppHost.start();
        MainActivity main = AppHost.signIn(phone, password);
        AppHost.click(main.findViewById(R.id.main_linear_mine));
        AppHost.click(main.findViewById(R.id.mine_home_linear_password));
        return AppHost.next(PhoneV2Activity.class);
    }

    private static void submit(PhoneV2Activity screen, String old, String next, String confirm) {
        AppHost.type(screen, R.id.edit_original_password, old);
        AppHost.type(screen, R.id.edit_new_password, next);
        AppHost.type(screen, R.id.edit_confirm_password, confirm);
        AppHost.click(screen.findViewById(R.id.button_ok));
    }

    @Test
    public void wrongOldPasswordIsRefusedAndTheNewOneSignsIn() {
        PhoneV2Activity screen = open("0217654321", "clerk123");
        // The backend refuses the wrong original password, and the screen stays open for another
        // attempt.
        submit(screen, "clerk999", "clerk456", "clerk456");
        assertTrue(AppHost.until(() -> "The original password is wrong".equals(AppHost.toast())));
        assertFalse(screen.isFinishing());
        submit(screen, "clerk123", "clerk456", "clerk456");
        // Success finishes the screen with a toast; 0217654321 now has the password clerk456.
        assertTrue(AppHost.until(screen::isFinishing));
        assertEquals(screen.getString(R.string.auth_login_change_password_success), AppHost.toast());

        // On a sign-in screen launched directly, the old password now gets "Wrong password" and
        // the new one reaches MainActivity.
        LoginActivity login = AppHost.launch(LoginActivity.class, null);
        AppHost.type(login, R.id.text_input_login_username, "0217654321");
        AppHost.type(login, R.id.text_input_login_password, "clerk123");
        AppHost.click(login.findViewById(R.id.btn_login));
        assertTrue(AppHost.until(() -> "Wrong password".equals(AppHost.toast())));
        AppHost.type(login, R.id.text_input_login_password, "clerk456");
        AppHost.click(login.findViewById(R.id.btn_login));
        AppHost.next(MainActivity.class);
    }

    @Test
    public void newPasswordIsCheckedBeforeTheBackendIsAsked() {
        PhoneV2Activity screen = open("0211234567", "seller123");
        // Five characters break the password rule. Reusing the old password and a mismatched
        // confirmation each get their own hint.
        submit(screen, "seller123", "12345", "12345");
        assertEquals(screen.getString(R.string.auth_hint_password_rule), AppHost.toast());
        submit(screen, "seller123", "seller123", "seller123");
        assertEquals(screen.getString(R.string.auth_hint_new_password), AppHost.toast());
        submit(screen, "seller123", "seller456", "seller654");
        assertEquals(screen.getString(R.string.auth_hint_confirm_password_v2), AppHost.toast());
        assertFalse(screen.isFinishing());
        // After a pause for any pending request, the backend still accepts seller123, so none of
        // the three attempts reached it.
        AppHost.pump(500);
        assertTrue(AppHost.backend.state().login(login("0211234567", "seller123")).has("jwt"));
    }

    /**
     * Builds a login body as the backend state's login takes it, with the password MD5-hashed; on
     * success the answer has a jwt field.
     */
    static com.google.gson.JsonObject login(String phone, String password) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("password", com.base.library.utils.StringUtils.toMD5(password));
        return body;
    }
}

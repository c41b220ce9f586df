/*
 * Resets a forgotten password from the sign-in screen. An SMS code is requested, read back from
 * the backend state, entered wrong once and then right. The new password then signs in. The second
 * test shows the phone and password checks that toast before any request is sent.
 */
package com.drareza.seller.jobs;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.auth.LoginActivity;
import com.drareza.seller.ui.activity.auth.PhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A forgotten password set anew with an SMS code, from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ForgottenPasswordTest {

    /**
     * Used for the code request, the reset and the sign-in, so all three act on one account.
     */
    private static final String PHONE = "0217654321";

    @Test
    public void smsCodeSetsANewPasswordThatSignsIn() {
        AppHost.start();
        LoginActivity login = AppHost.toSignIn();
        AppHost.click(login.findViewById(R.id.text_forgot_password));
        PhoneActivity reset = AppHost.next(PhoneActivity.class);
        AppHost.type(reset, R.id.edit_phone, PHONE);
        AppHost.click(reset.findViewById(R.id.text_get_code));
        // The backend records the code it sent, and the test reads it from there instead of from a
        // message.
        assertTrue(AppHost.until(() -> AppHost.backend.state().lastSmsCode(PHONE) != null));
        String code = AppHost.backend.state().lastSmsCode(PHONE);
        // Sending a code disables the get-code button.
        assertTrue(AppHost.until(() -> !reset.findViewById(R.id.text_get_code).isEnabled()));

        // A code sure to differ from the real one: 111111 if the real one is 000000, otherwise
        // 000000.
        AppHost.type(reset, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        AppHost.type(reset, R.id.edit_password, "clerk456");
        AppHost.click(reset.findViewById(R.id.button_ok));
        assertTrue(AppHost.until(() -> "Wrong verification code".equals(AppHost.toast())));
        assertFalse(reset.isFinishing());

        AppHost.type(reset, R.id.edit_code, code);
        AppHost.click(reset.findViewById(R.id.button_ok));
        assertTrue(AppHost.until(reset::isFinishing));
        assertEquals(reset.getString(R.string.auth_login_reset_password_success), AppHost.toast());
        // A successful reset clears the stored code, so it can't be used twice.
        assertNull(AppHost.backend.state().lastSmsCode(PHONE));

        AppHost.type(login, R.id.text_input_login_username, PHONE);
        AppHost.type(login, R.id.text_input_login_password, "clerk456");
        AppHost.click(login.findViewById(R.id.btn_login));
        MainActivity main = AppHost.next(MainActivity.class);
        // Signing in with the new password reaches the main screen, whose store list is the single
        // shop 101.
        assertTrue(AppHost.until(() -> main.getStoreList().size() == 1 && "101".equals(main.getStoreList().get(0).id)));
    }

    @Test
    public void fieldsAreCheckedBeforeTheBackendIsAsked() {
        AppHost.start();
        // Launched directly, with no sign-in, since only local checks are tested.
        PhoneActivity reset = AppHost.launch(PhoneActivity.class, null);
        // With no phone entered, the phone hint is toasted.
        AppHost.click(reset.findViewById(R.id.text_get_code));
        assertEquals(reset.getString(R.string.auth_hint_phone), AppHost.toast());
        AppHost.type(reset, R.id.edit_phone, PHONE);
        AppHost.type(reset, R.id.edit_code, "123456");
        // Both 5 and 13 characters break the password rule and get the same hint; the screen stays
        // open.
        AppHost.type(reset, R.id.edit_password, "12345");
        AppHost.click(reset.findViewById(R.id.button_ok));
        assertEquals(reset.getString(R.string.auth_hint_password_rule), AppHost.toast());
        AppHost.type(reset, R.id.edit_password, "1234567890123");
        AppHost.click(reset.findViewById(R.id.button_ok));
        assertEquals(reset.getString(R.string.auth_hint_password_rule), AppHost.toast());
        assertFalse(reset.isFinishing());
    }
}

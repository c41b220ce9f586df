/*
 * Drives LoginActivity against the test backend. One test signs in with the seller's right
 * password, then checks the saved account's role, the user id behind its token and the shop list
 * on the main screen. The other presses sign-in with an empty name, then with an empty password,
 * then with a wrong password, and checks each message and that nothing moved on. Each test calls
 * AppHost.start before it opens any screen.
 */
package com.drareza.seller.jobs;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.model.auth.AccountModel;
import com.drareza.seller.model.common.Constant;
import com.drareza.seller.ui.activity.auth.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in on LoginActivity. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {

    @Test
    public void rightPasswordOpensMainWithTheUsersShops() {
        AppHost.start();
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        AccountModel account = SellerApplication.getInstance().getUser_2();
        assertEquals(Constant.RoleType.shopOwner, account.role);
        // The backend maps the saved jwt back to its user, so this checks that the token belongs
        // to user 1.
        assertEquals("1", AppHost.backend.state().user(account.jwt).get("id").getAsString());
        // The main screen's store list is awaited with until rather than asserted at once; 7 is
        // the shop count expected for this account.
        assertTrue(AppHost.until(() -> main.getStoreList().size() == 7));
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsItsMessage() {
        AppHost.start();
        LoginActivity login = AppHost.toSignIn();
        AppHost.click(login.findViewById(R.id.btn_login));
        // With both fields blank, the username message is the one shown.
        assertEquals(login.getString(R.string.input_username), AppHost.toast());
        AppHost.type(login, R.id.text_input_login_username, "0211234567");
        AppHost.click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.input_password), AppHost.toast());
        AppHost.type(login, R.id.text_input_login_password, "seller321");
        AppHost.click(login.findViewById(R.id.btn_login));
        // This message is awaited with until, unlike the two field messages above, which are
        // asserted at once.
        assertTrue(AppHost.until(() -> "Wrong password".equals(AppHost.toast())));
        assertFalse(login.isFinishing());
        assertFalse(SellerApplication.getInstance().isLogin());
        // No next started activity means the refused sign-in opened no other screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}

/*
 * Signs the seller in, then signs the same account in again directly on the backend. It checks
 * that the app's next action lands on SSOActivity with its message. It also checks that confirming
 * there opens LoginActivity and that both the SSO screen and the main screen finish.
 */
package com.drareza.seller.jobs;

import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.ui.activity.auth.LoginActivity;
import com.drareza.seller.ui.activity.common.SSOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;

/** The same account signed in on another device; this app's next call leads to SSOActivity and on to sign-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignedInElsewhereTest {

    @Test
    public void nextCallLeadsToSsoAndThenToSignIn() {
        AppHost.start();
        MainActivity main = AppHost.signIn("0211234567", "seller123");
        // Gives the main screen time for its own start-up work before the account is signed in
        // elsewhere.
        AppHost.pump(500);
        AppHost.backend.state().login(ChangePasswordTest.login("0211234567", "seller123"));
        // Opening the Mine tab is the next action, and SSOActivity is expected to follow from it.
        AppHost.click(main.findViewById(R.id.main_linear_mine));
        SSOActivity sso = AppHost.next(SSOActivity.class);
        assertTrue(AppHost.texts(sso).contains(sso.getString(R.string.sso_message)));
        AppHost.click(sso.findViewById(R.id.positiveButton));
        AppHost.next(LoginActivity.class);
        assertTrue(sso.isFinishing() && main.isFinishing());
    }
}

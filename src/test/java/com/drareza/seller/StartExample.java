package com.drareza.seller;

import android.Manifest;
import android.app.Activity;
import android.support.design.widget.TextInputLayout;

import com.drareza.seller.ui.activity.auth.LoginActivity;
import com.drareza.seller.ui.activity.common.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the host's part for the app. It starts the backend stand-in, then the app
 * from its launcher activity through the real SellerApplication, follows each activity that the
 * app starts, and prints what each screen shows, with a picture of it under target/screens.
 * First run: no saved sign-in, so the splash screen leads to sign-in; the seller signs in
 * (phone and password from -Dstart.phone and -Dstart.password, else the stand-in's seller);
 * then the app is started again and, with the saved sign-in, reaches the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() {
        AppHost.start();
        // The permissions that the user granted when the app was installed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = show(AppHost.launch(SplashActivity.class, null), "1-splash");
        screen = show(AppHost.next(), "2-first-start");
        assertTrue(screen instanceof LoginActivity);

        ((TextInputLayout) screen.findViewById(R.id.text_input_login_username)).getEditText().setText(System.getProperty("start.phone", "0211234567"));
        ((TextInputLayout) screen.findViewById(R.id.text_input_login_password)).getEditText().setText(System.getProperty("start.password", "seller123"));
        AppHost.click(screen.findViewById(R.id.btn_login));
        screen = show(AppHost.next(), "3-signed-in");
        assertTrue(screen instanceof MainActivity);

        show(AppHost.launch(SplashActivity.class, null), "4-splash-again");
        screen = show(AppHost.next(), "5-saved-sign-in");
        assertTrue(screen instanceof MainActivity);
    }

    private static Activity show(Activity screen, String name) {
        // What the screen shows once its calls have answered; the splash screen is shown as it
        // opens, since it ends itself when it leads on.
        if (!(screen instanceof SplashActivity)) {
            AppHost.pump(300);
        }
        System.out.println("== " + screen.getClass().getName() + "  (" + AppHost.snapshot(screen, name) + ")");
        System.out.println("   " + AppHost.texts(screen));
        return screen;
    }
}

/*
 * Starts the app from SplashActivity against the test backend and follows each way out of it. An
 * optional update prompt leads on to sign-in. A forced update's button starts a download and the
 * app goes nowhere else. A first start shows the permission screen. A saved sign-in opens the main
 * screen after refreshing the user. splash prepares the two update tests by publishing version
 * 2.0.0 and granting the permissions first, so the update prompt is the first thing shown.
 */
package com.drareza.seller.jobs;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.base.library.utils.SharePreferenceUtils;
import com.drareza.seller.AppHost;
import com.drareza.seller.MainActivity;
import com.drareza.seller.R;
import com.drareza.seller.SellerApplication;
import com.drareza.seller.ui.activity.auth.LoginActivity;
import com.drareza.seller.ui.activity.common.PermissionsActivity;
import com.drareza.seller.ui.activity.common.SplashActivity;
import com.drareza.seller.utils.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check at start, its update prompt, then sign-in or the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    private static SplashActivity splash(boolean forced) {
        AppHost.start();
        // Publishes version 200 with its notes and apk address; forced decides whether the prompt
        // can be put off.
        AppHost.backend.state().setLatestVersion(200, "2.0.0", "Faster order lists", AppHost.backend.url() + "/images/seller.apk", forced, true);
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so that the splash does not stop at PermissionsActivity, which the
        // first-start test shows it opens otherwise.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = AppHost.launch(SplashActivity.class, null);
        assertTrue(AppHost.until(() -> AppHost.dialogTexts().contains("Faster order lists")));
        assertTrue(AppHost.dialogTexts().contains("2.0.0"));
        return splash;
    }

    @Test
    public void updatePromptNotNowLeadsToSignIn() {
        SplashActivity splash = splash(false);
        Dialog prompt = ShadowDialog.getLatestDialog();
        TextView notNow = prompt.findViewById(R.id.btn_navigation);
        // An optional update labels this button "not now"; a forced one labels it refuse, as the
        // next test checks.
        assertEquals(splash.getString(R.string.btn_temporary_no), notNow.getText().toString());
        AppHost.click(notNow);
        assertTrue(!prompt.isShowing());
        AppHost.next(LoginActivity.class);
    }

    @Test
    public void forcedUpdateOffersExitAndItsUpdateButtonDownloads() {
        SplashActivity splash = splash(true);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.btn_refuse), ((TextView) prompt.findViewById(R.id.btn_navigation)).getText().toString());
        // btn_position is the update button; it queues a download whose id is read back under
        // DOWNLOAD_ID.
        AppHost.click(prompt.findViewById(R.id.btn_position));
        DownloadManager dm = (DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE);
        // -1 is the default if no id was stored.
        long id = SharePreferenceUtils.getPrefInt(splash, "DOWNLOAD_ID", -1);
        assertEquals(AppHost.backend.url() + "/images/seller.apk", shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
        // A forced update never leads on to the app.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void firstStartAsksForThePermissionsThenGoesOnToSignIn() {
        AppHost.start();
        SplashActivity splash = AppHost.launch(SplashActivity.class, null);
        // With no permissions granted, the splash opens PermissionsActivity first.
        PermissionsActivity ask = AppHost.next(PermissionsActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // The system's permission screen, where the user grants them.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // The permissions are granted on the shadow first, to match the grant results passed next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so each
        // permission reads as granted.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertTrue(ask.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_GRANTED, shadowOf(ask).getResultCode());
        // The result is handed back to the splash by hand, and the splash then moves on to
        // sign-in.
        shadowOf(splash).receiveResult(ask.getIntent(), shadowOf(ask).getResultCode(), null);
        AppHost.next(LoginActivity.class);
    }

    @Test
    public void savedSignInOpensMainWithUserInfoRefreshed() {
        AppHost.start();
        // Signing in as the clerk saves the session that the next splash start finds.
        AppHost.signIn("0217654321", "clerk123");
        String jwt = SellerApplication.getInstance().getUser_2().jwt;
        JsonObject change = new JsonObject();
        change.addProperty("nickname", "Chen Jr");
        // The nickname is changed only in the backend, so seeing it in the app shows that the
        // splash fetched it.
        AppHost.backend.state().updateUser(AppHost.backend.state().user(jwt), change);

        SplashActivity splash = AppHost.launch(SplashActivity.class, null);
        assertTrue(AppHost.until(splash::isFinishing));
        // Refreshed by the splash screen before the main screen opens.
        assertEquals("Chen Jr", SellerApplication.getInstance().getUser_2().info.nickname);
        assertEquals("Chen Jr", UserManager.get().info.nickname);
        AppHost.next(MainActivity.class);
        // The token is unchanged; only the user info was refreshed.
        assertEquals(jwt, SellerApplication.getInstance().getUser_2().jwt);
    }
}

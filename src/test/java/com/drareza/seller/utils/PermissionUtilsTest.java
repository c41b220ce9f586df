/*
 * Checks that lacksPermissions reports true while any of the asked permissions is still missing,
 * granting them one at a time through Robolectric's shadow of the application. A plain Application
 * is configured, so the app's own application class does not run.
 */
package com.drareza.seller.utils;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SplashActivity asks for the permissions that PermissionUtils finds missing at start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUtilsTest {

    @Test
    public void lacksPermissionsUntilEveryOneIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionUtils utils = new PermissionUtils(app);
        String[] wanted = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        assertTrue(utils.lacksPermissions(wanted));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With only CAMERA granted, the pair is still lacking.
        assertTrue(utils.lacksPermissions(wanted));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertFalse(utils.lacksPermissions(wanted));
        // The call with no arguments also reports nothing missing once both of these are granted.
        assertFalse(utils.lacksPermissions());
    }
}

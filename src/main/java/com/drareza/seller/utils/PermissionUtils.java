/*
 * Checks runtime permission grants against the application context, reporting whether any of a set
 * of permissions is denied.
 */
package com.drareza.seller.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查工具
 */
public class PermissionUtils {

    private final Context mContext;

    public PermissionUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 判断是否缺少权限
     */
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission; an empty argument list returns false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否缺少权限
     */
    private boolean lacksPermission(String permission) {
        // A permission counts as lacking only when checkSelfPermission reports PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}

package com.drareza.qiniuoss.utils;

import android.content.Context;

/**
 * The running application's context, or null outside an app; found by the served SDK.
 */
public final class ContextGetter {
	public static Context applicationContext() {
		return com.qiniu.android.utils.ContextGetter.applicationContext();
	}
}

// Stand-in for the StartApp ad SDK, which is not served: it starts no ad service.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
	/**
	 * This does nothing with the app id or preferences, while StartApp starts its SDK with them.
	 */
	public static void init(Activity activity, String appId, SDKAdPreferences prefs, boolean returnAds) {
	}
}

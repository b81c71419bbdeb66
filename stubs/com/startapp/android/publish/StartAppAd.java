// Stand-in for the StartApp ad SDK, which is not served: it shows no splash and no ads.
package com.startapp.android.publish;

import android.app.Activity;
import android.os.Bundle;

public class StartAppAd {
	/**
	 * The empty body shows nothing here, while StartApp shows a splash ad screen.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}
}

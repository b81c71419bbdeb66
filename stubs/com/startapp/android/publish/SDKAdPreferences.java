// Stand-in for the StartApp ad SDK, which is not served: the preferences it is given are not used.
package com.startapp.android.publish;

public class SDKAdPreferences {
	/**
	 * This stub drops the age and only returns this for chained calls, while StartApp's class
	 * keeps it for ad targeting.
	 */
	public SDKAdPreferences setAge(int age) {
		return this;
	}
}

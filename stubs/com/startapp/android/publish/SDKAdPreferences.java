// Stand-in for the StartApp ad SDK, which is not served: it keeps the age it is given.
package com.startapp.android.publish;

public class SDKAdPreferences {
	private int age;
	public SDKAdPreferences setAge(int age) {
		this.age = age;
		return this;
	}
}

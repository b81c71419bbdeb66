/*
 * Builds MainActivity through its full start-up under Robolectric and blocks until its background
 * task finishes. It then drains the main looper so the posted completion work runs, and prints the
 * four ad link and icon pairs from Globle and the files in the suit folder.
 */
package com.renlavex.mancostumephotoeditor;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The start command: launches MainActivity as Android does and prints what its screen holds. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.myAsyncTask.get();
		ShadowLooper.idleMainLooper();
		System.out.println("ad 1: " + Globle.link1 + " " + Globle.iconlink1);
		System.out.println("ad 2: " + Globle.link2 + " " + Globle.iconlink2);
		System.out.println("ad 3: " + Globle.link3 + " " + Globle.iconlink3);
		System.out.println("ad 4: " + Globle.link4 + " " + Globle.iconlink4);
		// list() returns null when the folder is missing, so the loop then throws instead of
		// printing nothing.
		File suit = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/suit");
		for (String name : suit.list())
			System.out.println("suit: " + suit + "/" + name);
	}
}

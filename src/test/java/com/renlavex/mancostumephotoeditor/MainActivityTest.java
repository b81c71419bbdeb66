/*
 * Each test gets a fresh MainActivity from setup. The tests check the full-screen window, that
 * every icon matches its row in ads.db and its bitmap under Adv/, and the intents that taps start.
 * They also check the copy of the image assets into the suit folder and how the progress dialog
 * ends.
 */
package com.renlavex.mancostumephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;
	ImageView[] icons;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		icons = new ImageView[] { activity.appicon1, activity.appicon2, activity.appicon3, activity.appicon4 };
	}

	/**
	 * Reads Globle on every call, so it gives the values the activity set during setup or that a
	 * test changed.
	 */
	String[] links() {
		return new String[] { Globle.link1, Globle.link2, Globle.link3, Globle.link4 };
	}

	@Test
	public void opensFullScreenWithFourIcons() {
		// FLAG_FULLSCREEN is one bit, so the mask is non-zero only when the window has that flag
		// set.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		for (ImageView icon : icons)
			assertNotNull(icon.getDrawable());
	}

	@Test
	public void eachIconShowsItsRowsImage() throws Exception {
		String[] names = { Globle.iconlink1, Globle.iconlink2, Globle.iconlink3, Globle.iconlink4 };
		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("ads.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		for (int n = 0; n < 4; n++) {
			// Looking up the row by the link shown for icon n ties that icon's link and image to
			// the same row.
			Cursor c = db.rawQuery("SELECT imagelink FROM ads WHERE link = ?", new String[] { links()[n] });
			assertTrue(c.moveToFirst());
			assertEquals(c.getString(0), names[n]);
			InputStream is = activity.getAssets().open("Adv/" + names[n]);
			// sameAs compares size, config and pixels, so the icon must be the decoded Adv asset
			// itself.
			assertTrue(((BitmapDrawable) icons[n].getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(is)));
		}
	}

	@Test
	public void aTapOpensTheIconsLink() {
		for (int n = 0; n < 4; n++) {
			icons[n].performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent from its own tap.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(links()[n], intent.getDataString());
		}
	}

	@Test
	public void anUnsetLinkShowsTheToast() {
		// With the link cleared before the tap, the click must show the toast and start no
		// activity.
		Globle.link2 = null;
		activity.appicon2.performClick();
		assertEquals("Opps.. Something Wrong..!!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void startOpensHomeClearingTop() {
		activity.start.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void suitsAreCopiedBehindTheDialog() throws Exception {
		// get() blocks until the background work ends. Idling the looper then runs the completion
		// step that was posted to the main thread, and that step is what the dialog check depends
		// on.
		activity.myAsyncTask.get();
		ShadowLooper.idleMainLooper();
		File suit = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/suit");
		String[] files = activity.getAssets().list("image");
		assertTrue(files.length > 0);
		for (String name : files)
			assertArrayEquals(activity.getAssets().open("image/" + name).readAllBytes(),
					Files.readAllBytes(new File(suit, name).toPath()));
		assertFalse(activity.myAsyncTask.progressDialog.isShowing());
	}

	/**
	 * Cancelling the dialog and idling delivers its cancel handling before the test waits on the
	 * task. The message must then never read -1, which shows that the countdown stopped before it
	 * got there.
	 */
	@Test
	public void cancellingTheDialogEndsTheCountdown() throws Exception {
		ProgressDialog dialog = activity.myAsyncTask.progressDialog;
		dialog.cancel();
		ShadowLooper.idleMainLooper();
		activity.myAsyncTask.get();
		ShadowLooper.idleMainLooper();
		assertNotEquals("-1", shadowOf(dialog).getMessage().toString());
	}
}

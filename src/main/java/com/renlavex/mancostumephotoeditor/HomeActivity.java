/*
 * Declares no members, so it behaves as a plain Activity.
 */
package com.renlavex.mancostumephotoeditor;

import android.app.Activity;

public class HomeActivity extends Activity {
}

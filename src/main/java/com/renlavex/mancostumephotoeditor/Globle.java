/*
 * Holds static state shared across screens: bitmaps passed between activities, a selected
 * position, the ad SDK id, and the four ad links and icon asset names that MainActivity fills in.
 */
package com.renlavex.mancostumephotoeditor;

import android.graphics.Bitmap;

public class Globle {
	public static Bitmap bmp = null;
	public static Bitmap suitimage = null;
	public static Bitmap captureimage = null;
	public static int position=0;
	public static String link1;
	public static String iconlink1;
	public static String iconlink2;
	public static String iconlink3;
	public static String iconlink4;
	public static String link2;
	public static String link3;
	public static String link4;
	public static String startappid="YOUR_STARTAPP_APP_ID";
	public static String moreapp="sampledeveloper";
}

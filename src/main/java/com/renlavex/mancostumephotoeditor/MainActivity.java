/*
 * Launch screen that sets up a full-screen window, starts the ad SDK and its splash, and opens the
 * ad database. It then picks four random ad rows and shows each row's icon from the Adv assets,
 * storing its link in Globle. The four icon click handlers open those links, so the getadsicon
 * calls must fill them first. A background task creates the app's external suit folder and copies
 * the image assets into it, while a dialog counts down. The start button opens HomeActivity.
 */
package com.renlavex.mancostumephotoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class MainActivity extends Activity {
	ImageView appicon1,appicon2,appicon3,appicon4;
	private AssetManager assetManager;
	MessagesAdapter dbAdp;
	private String Foldername = "";
	String secureImagesvoltpath = "";
	MyAsyncTask myAsyncTask;
	ImageView start;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Initializes the ad SDK with the id held in Globle; the splash call after it relies on
		// that setup.
		StartAppSDK.init(this, Globle.startappid, new SDKAdPreferences().setAge(10), true);
	StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.activity_main);
		// Calls createDatabase and then open in that order; every getadsicon method queries this
		// adapter, and onDestroy closes it.
		dbAdp = new MessagesAdapter(this);
		dbAdp.createDatabase();
		dbAdp.open();
		assetManager = getAssets();
		appicon1=findViewById(R.id.appicon1);
		appicon2=findViewById(R.id.appicon2);
		appicon3=findViewById(R.id.appicon3);
		appicon4=findViewById(R.id.appicon4);
		Foldername=getResources().getString(R.string.app_name);
		// For example, an app name of X gives <external storage root>/X/suit; directoryifNotExist
		// creates this folder and CopyAssetsFolder writes into it.
		secureImagesvoltpath = Environment.getExternalStorageDirectory() + "/"+ Foldername + "/" + "suit";
		myAsyncTask = new MyAsyncTask();
		myAsyncTask.execute();
		start=findViewById(R.id.start);
		start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent2=new Intent(MainActivity.this,HomeActivity.class);
				// If HomeActivity is already in this task, the activities above it are finished
				// instead of another copy being stacked on top.
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent2);
			}
		});
		appicon1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Any failure lands in the catch and shows a toast, such as a link left null
				// because its getadsicon call threw, or no app handling the URI.
				try {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(Globle.link1));
					startActivity(i);
				} catch (Exception e) {
					Toast.makeText(MainActivity.this.getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}
			
			}
		});
		// Same as the first handler; the four handlers differ only in which Globle link they open.
		appicon2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try {
					
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(Globle.link2));
					startActivity(i);
				} catch (Exception e) {
					Toast.makeText(MainActivity.this.getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}
			
			}
		});appicon3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(Globle.link3));
					startActivity(i);
				} catch (Exception e) {
					Toast.makeText(MainActivity.this.getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}
			
			}
		});appicon4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try {
					
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(Globle.link4));
					startActivity(i);
				} catch (Exception e) {
					Toast.makeText(MainActivity.this.getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}
			
			}
		});
		// Each call draws its own random id, so two icons can show the same ad. An exception in
		// one call skips the calls after it, leaving those icons and links unset.
		try {
			getadsicon1();
			getadsicon4();
			getadsicon3();
			getadsicon2();
			
		} catch (Exception ex) {
			Log.e("ex", "........"+ex);
		}
	}

	@Override
	protected void onDestroy() {
		dbAdp.close();
		super.onDestroy();
	}

	private void getadsicon2() {
Random rand = new Random(); 
		
		// nextInt(116) yields 0 to 115, so the id is "1" to "116"; a draw of 0 becomes "1".
		String i = Integer.toString(rand.nextInt(116) + 1);
		Log.d("i", "...." + i);
		Cursor c = dbAdp.getads(i);
		// The result of moveToFirst is not checked, so the query must return a row for every id in
		// that range.
		c.moveToFirst();
			
		Globle.link2 = c.getString(c.getColumnIndex("link"));
		Globle.iconlink2 = c.getString(c.getColumnIndex("imagelink"));
		c.close();
		try {
			// The icon is read from the Adv assets folder under the row's imagelink name; an
			// IOException only prints and leaves the ImageView unchanged.
			InputStream is = assetManager.open("Adv/"+Globle.iconlink2);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			appicon2.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		}

	private void getadsicon3() {
Random rand = new Random(); 
		
		String i = Integer.toString(rand.nextInt(116) + 1);
		Log.d("i", "...." + i);
		Cursor c = dbAdp.getads(i);
		c.moveToFirst();
			
		Globle.link3 = c.getString(c.getColumnIndex("link"));
		Globle.iconlink3 = c.getString(c.getColumnIndex("imagelink"));
		c.close();
		try {
			InputStream is = assetManager.open("Adv/"+Globle.iconlink3);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			appicon3.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		}

	private void getadsicon4() {
Random rand = new Random(); 
		
		String i = Integer.toString(rand.nextInt(116) + 1);
		Log.d("i", "...." + i);
		Cursor c = dbAdp.getads(i);
		c.moveToFirst();
			
		Globle.link4 = c.getString(c.getColumnIndex("link"));
		Globle.iconlink4 = c.getString(c.getColumnIndex("imagelink"));
		c.close();
		try {
			InputStream is = assetManager.open("Adv/"+Globle.iconlink4);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			appicon4.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		}

	private void getadsicon1() {
Random rand = new Random(); 
		
		String i = Integer.toString(rand.nextInt(116) + 1);
		Log.d("i", "...." + i);
		Cursor c = dbAdp.getads(i);
		c.moveToFirst();
			
		// Unlike the other three methods, this one trims both values, so surrounding whitespace in
		// the database never reaches Uri.parse or the asset path.
		Globle.link1 = c.getString(c.getColumnIndex("link")).trim();
		Globle.iconlink1 = c.getString(c.getColumnIndex("imagelink")).trim();
		c.close();
		Log.d(Globle.link1, Globle.link1);
		Log.d(Globle.iconlink1,Globle.iconlink1);
		try {
			InputStream is = assetManager.open("Adv/"+Globle.iconlink1);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			appicon1.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		}

	/**
	 * Creates secureImagesvoltpath with any missing parents; a failure is only printed, so the
	 * per-file writes in CopyAssetsFolder can then fail.
	 */
	public void directoryifNotExist() {
		File direct = new File(secureImagesvoltpath);
		if (direct.exists() && direct.isDirectory()) {
			System.out.println("Directory exist");
		} else {
			try {
				if (direct.mkdirs())
					System.out.println("Directory created");
				else {
					System.out.println("Directory is not created");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Copies each file listed under the image assets folder into the suit folder under the same
	 * name; a failure on one file is logged and the loop moves on.
	 */
	private void CopyAssetsFolder() {
		AssetManager assetManager = getAssets();
		String[] files = null;
		try {
			files = assetManager.list("image");
		} catch (IOException e) {
			Log.e("tag", e.getMessage());
		}
		for (String filename : files) {
			System.out.println("File name => " + filename);
			InputStream in = null;
			OutputStream out = null;
			try {

				in = assetManager.open("image/" + filename);

				// Rebuilds the same folder path as secureImagesvoltpath and appends the file name.
				out = new FileOutputStream(
						Environment.getExternalStorageDirectory().toString()+"/"+Foldername+"/"+"suit"+"/" + filename);
				copyFile(in, out);
				// The finally block closes the streams again, which covers the case where copying
				// threw before these lines.
				in.close();
				out.flush();
				out.close();
			} catch (Exception e) {
				Log.e("tag", e.getMessage());
			} finally {
				try {
					if (in != null)
						in.close();
					if (out != null)
						out.close();
				} catch (IOException e) {
					Log.e("tag", e.getMessage());
				}
			}
		}
	}
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		// Copies in 2048-byte chunks until read returns -1, writing only the count read; a final
		// 500-byte read writes exactly 500 bytes.
		byte[] buffer = new byte[2048];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}

	}

	/**
	 * Does the folder setup and asset copy off the main thread, then keeps a countdown dialog up
	 * until the count runs out or the user cancels.
	 */
	class MyAsyncTask extends AsyncTask<Void, Integer, Void> {
		boolean running;
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			running = true;

			progressDialog = ProgressDialog.show(MainActivity.this,
					"ProgressDialog", "Wait!");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface arg0) {
							// The back key cancels the dialog and clears running. That flag is
							// only checked in the countdown loop, so a cancel during copying still
							// lets the copy finish before the loop ends.
							running = false;
						}
					});
		}

		@Override
		protected Void doInBackground(Void... params) {
			directoryifNotExist();
			CopyAssetsFolder();
			// Trace: the check sees i as 10, 9, ... 0, so the loop runs 11 times at 500 ms, about
			// 5.5 s. It publishes 9 down to -1 and stops after the pass where i was 0.
			int i = 10;
			while (running) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (i-- == 0) {
					running = false;
				}
				publishProgress(i);
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// Runs on the UI thread and shows the remaining count as the dialog text.
			progressDialog.setMessage("" + values[0]);
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// Runs on the UI thread after doInBackground returns, whether the countdown ended or
			// the user cancelled.
			progressDialog.dismiss();
		}
	}
}

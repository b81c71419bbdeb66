/*
 * createDatabase must run before open, because open reads only the copy under the app's database
 * path and not the asset itself. getads then queries through the handle that open sets, and close
 * releases that handle.
 */
package com.renlavex.mancostumephotoeditor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the ads table of the database that ships in assets; the first run copies it to the app's
 * database path.
 */
public class MessagesAdapter {
	private static final String DB_NAME = "ads.db";
	private Context context;
	private SQLiteDatabase db;
	public MessagesAdapter(Context context) {
		this.context = context;
	}

	public void createDatabase() {
		File path = context.getDatabasePath(DB_NAME);
		// An existing copy is kept as it is, so a changed asset does not replace it once the first
		// copy has been made.
		if (path.exists())
			return;
		// The databases folder may not exist yet on a first run, and FileOutputStream would fail
		// without it.
		path.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(DB_NAME);
				OutputStream out = new FileOutputStream(path)) {
			byte[] buffer = new byte[2048];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} catch (IOException e) {
			Log.e("tag", e.getMessage());
		}
	}

	public void open() {
		db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public void close() {
		// db is set only by open, so calling close first throws a NullPointerException.
		db.close();
	}

	/**
	 * id is bound as a query argument. The cursor holds the link and imagelink columns, and the
	 * caller must close it.
	 */
	public Cursor getads(String id) {
		return db.rawQuery("SELECT link, imagelink FROM ads WHERE id = ?", new String[] { id });
	}
}

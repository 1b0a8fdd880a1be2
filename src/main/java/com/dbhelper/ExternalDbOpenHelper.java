/*
 * Opens a SQLite database read-write at the app's database path. If no file is there yet, it first
 * copies the asset file of the same name there, so later opens reuse that copy and keep any
 * changes made to it.
 */
package com.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships in assets. The first time, it is copied into the app's database path.
 */
public class ExternalDbOpenHelper {
	Context context;
	String dbName;

	public ExternalDbOpenHelper(Context context1, String name) {
		context = context1;
		dbName = name;
	}

	public SQLiteDatabase openDataBase() {
		File path = context.getDatabasePath(dbName);
		// Only a missing file starts the copy; a file that already exists is opened as it stands,
		// whatever it holds.
		if (!path.exists()) {
			path.getParentFile().mkdirs();
			try {
				InputStream in = context.getAssets().open(dbName);
				OutputStream out = new FileOutputStream(path);
				byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at end of stream, which ends the loop that copies 1 KB at a
				// time.
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				throw new RuntimeException("Cannot copy " + dbName + " from assets", e);
			}
		}
		return SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}
}

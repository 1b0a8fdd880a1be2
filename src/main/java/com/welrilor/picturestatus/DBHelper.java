/*
 * Creates and versions the local SQLite file empapp.db, which holds one table, emp, with an
 * autoincrement _id, a fav flag and an ename text column.
 */
package com.welrilor.picturestatus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	static final String DATABASE = "empapp.db";
	/**
	 * Raising VERSION makes SQLiteOpenHelper call onUpgrade on devices that already have the file.
	 */
	static final int VERSION = 1;
	static final String TABLE = "emp"; 
	static final String C_ID = "_id";
	static final String C_ENAME ="ename";
	static final String TABLE_DEPT = "dept";
	static final String C_fav="fav";
	
	public DBHelper(Context cont) {
		
		super(cont, DATABASE, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String create_pro_tab ="CREATE TABLE " +
				TABLE + "(" +
				C_ID+" INTEGER PRIMARY KEY AUTOINCREMENT," +
				C_fav + " BOOL," +
				C_ENAME + " text)";
		db.execSQL(create_pro_tab);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// On upgrade, emp is dropped and rebuilt empty, so every stored row is lost.
		db.execSQL("Drop table " + TABLE);
		onCreate(db);
	}
}

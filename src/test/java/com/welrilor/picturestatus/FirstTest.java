/*
 * Robolectric tests for the launcher list and for DBHelper's emp table. One taps a list row and
 * checks the intent it starts; the other checks the table's columns and that onUpgrade leaves the
 * table empty.
 */
package com.welrilor.picturestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstTest {
	@Test
	public void tapOnCategoryOpensMiddelWithItsIndex() {
		First first = Robolectric.buildActivity(First.class).setup().get();
		ListView list = (ListView) first.findViewById(R.id.category_lv);
		assertEquals(4, list.getAdapter().getCount());
		// performItemClick at position 2 runs the same listener a tap would, so the intent must
		// carry 2 under "position".
		list.performItemClick(null, 2, 2);
		Intent next = shadowOf(first).getNextStartedActivity();
		assertEquals(Middel.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("position", -1));
		assertTrue(first.isFinishing());
	}

	@Test
	public void empDatabaseHasItsColumnsAndIsRebuiltOnUpgrade() {
		DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		// The query only compiles if all three columns exist; the cursor is closed without being
		// read.
		Cursor c = db.rawQuery("SELECT _id, fav, ename FROM emp", null);
		c.close();
		db.execSQL("INSERT INTO emp(fav, ename) VALUES (1, 'Ann')");
		// After one row is inserted, an upgrade from version 1 to 2 must leave zero rows and still
		// three columns, so the table is expected to be rebuilt rather than kept.
		helper.onUpgrade(db, 1, 2);
		c = db.rawQuery("SELECT * FROM emp", null);
		assertEquals(0, c.getCount());
		assertEquals(3, c.getColumnCount());
		c.close();
		helper.close();
	}
}

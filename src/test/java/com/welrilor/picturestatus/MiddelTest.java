/*
 * Robolectric tests for Middel, the category screen opened with a "position" extra. They cover its
 * list and the intent a row tap starts, the more-apps dialog, and the banner container's height
 * with and without a network. A last test covers how ExternalDbOpenHelper copies its asset
 * database.
 */
package com.welrilor.picturestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dbhelper.ExternalDbOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MiddelTest {
	/**
	 * Drives Middel through the full setup lifecycle, passing the category under "position" as
	 * First sends it.
	 */
	static Middel middel(int category) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Middel.class).putExtra("position", category);
		return Robolectric.buildActivity(Middel.class, intent).setup().get();
	}

	@Test
	public void listsTheCategoryAndTapOpensSecond() {
		Middel middel = middel(1);
		ListView list = (ListView) middel.findViewById(R.id.first_sc_lv);
		// Category 1 is expected to list six statuses, and its first row shows that status through
		// the row layout's text view.
		assertEquals(6, list.getAdapter().getCount());
		TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.first_sc_text);
		assertEquals("You are my favourite hello.", row.getText().toString());
		// Row 3 must reach Second with position 3 and the category under the key spelled
		// "catogary", the same key SecondTest uses.
		list.performItemClick(null, 3, 3);
		Intent next = shadowOf(middel).getNextStartedActivity();
		assertEquals(Second.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("position", -1));
		assertEquals(1, next.getIntExtra("catogary", -1));
	}

	@Test
	public void moreAppsOpensTheStorePageOnYesAndClosesOnNo() {
		Middel middel = middel(0);
		middel.findViewById(R.id.img1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Yes must start a view intent on Global.one_link; the main looper is idled so posted
		// dialog work runs before the started activity is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent more = shadowOf(middel).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Global.one_link, more.getDataString());
		middel.findViewById(R.id.img1).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// No must dismiss the dialog and start nothing, so the queue of started activities is
		// empty once the earlier intent has been taken.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(middel).getNextStartedActivity());
	}

	@Test
	public void bannerKeepsItsHeightOnlineAndCollapsesOffline() {
		// With the default network state, the banner container keeps a positive height.
		assertTrue(middel(0).findViewById(R.id.mainLayout1).getLayoutParams().height > 0);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The first Middel was built while connected, so a new one is built after the active
		// network is cleared, and it must collapse the banner to height 0.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, middel(0).findViewById(R.id.mainLayout1).getLayoutParams().height);
	}

	@Test
	public void databaseIsCopiedFromAssetsOnlyTheFirstTime() {
		Context context = RuntimeEnvironment.getApplication();
		// The first open copies the asset and empties the status table. The second open must reuse
		// that file, because a fresh copy would bring the rows back and the count would not be 0.
		new ExternalDbOpenHelper(context, "friends.sqlite").openDataBase().execSQL("DELETE FROM status");
		Cursor c = new ExternalDbOpenHelper(context, "friends.sqlite").openDataBase().rawQuery("SELECT * FROM status", null);
		assertEquals(0, c.getCount());
		c.close();
	}
}

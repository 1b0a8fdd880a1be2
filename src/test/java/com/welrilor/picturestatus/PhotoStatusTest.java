/*
 * Robolectric tests for Photo_Status. They seed Global.main before the activity is built, walk
 * each of the four choices through the grid, and save once to check that a PNG lands in the album
 * and its path is toasted.
 */
package com.welrilor.picturestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoStatusTest {
	/**
	 * onCreate reads Global.main, so it must be set before setup builds the activity.
	 */
	static Photo_Status photo() {
		Global.main = "Keep it simple.";
		return Robolectric.buildActivity(Photo_Status.class).setup().get();
	}

	/**
	 * Pressing a choice button swaps the grid's adapter first; the item click then goes through
	 * the grid listener as a tap would.
	 */
	static void choose(Photo_Status photo, int choice, int position) {
		photo.findViewById(choice).performClick();
		((GridView) photo.findViewById(R.id.photo_grid)).performItemClick(null, position, position);
	}

	@Test
	public void eachChoiceChangesThePicture() {
		Photo_Status photo = photo();
		TextView text = (TextView) photo.findViewById(R.id.photo_text);
		assertEquals("Keep it simple.", text.getText().toString());
		choose(photo, R.id.colour, 1);
		// Green is position 1 of the colours, and its top-left pixel is expected to read as opaque
		// 0xFF43A047.
		assertEquals(0xFF43A047, text.getCurrentTextColor());
		choose(photo, R.id.nature, 2);
		assertTrue(((GridView) photo.findViewById(R.id.photo_grid)).getAdapter() instanceof For_Nature_Adpater);
		// getCreatedFromResId reveals which drawable resource the image view was given, here the
		// third nature image.
		assertEquals(R.drawable.nature_sand, shadowOf(((ImageView) photo.findViewById(R.id.photo_bg)).getDrawable()).getCreatedFromResId());
		choose(photo, R.id.shader, 0);
		assertTrue(text.getPaint().getShader() instanceof BitmapShader);
		choose(photo, R.id.sticker, 1);
		assertEquals(R.drawable.sticker_rose, shadowOf(((ImageView) photo.findViewById(R.id.photo_sticker)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void saveWritesAPngIntoTheAlbum() {
		Photo_Status photo = photo();
		photo.findViewById(R.id.save).performClick();
		// The album folder is named after the app name string, which is expected here to be
		// "Picture Status".
		File album = new File(photo.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Picture Status");
		File[] files = album.listFiles();
		// One save must leave exactly one file, whose path matches the toast text and which
		// decodes as an image.
		assertEquals(1, files.length);
		assertEquals(files[0].getPath(), ShadowToast.getTextOfLatestToast());
		assertNotNull(BitmapFactory.decodeFile(files[0].getPath()));
	}
}

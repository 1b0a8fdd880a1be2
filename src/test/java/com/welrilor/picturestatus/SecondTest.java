/*
 * Robolectric tests for Second, built with "catogary" and "position" extras, and for the Back
 * handling of Middel, Second and Photo_Status. They check stepping through statuses with Back and
 * Next, copying to the clipboard, sharing through a chooser, and handing the text to Photo_Status
 * through Global.
 */
package com.welrilor.picturestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondTest {
	/**
	 * The category key keeps the "catogary" spelling, matching the intent MiddelTest expects from
	 * Middel.
	 */
	static Second second(int category, int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Second.class)
				.putExtra("catogary", category).putExtra("position", position);
		return Robolectric.buildActivity(Second.class, intent).setup().get();
	}

	static String shown(Activity activity) {
		return ((TextView) activity.findViewById(R.id.final_tv)).getText().toString();
	}

	@Test
	public void backAndNextStepAndStopAtBothEnds() {
		Second second = second(2, 4);
		assertEquals("Busy being me.", shown(second));
		// Starting at position 4, the first Next reaches the last entry and the second does
		// nothing, so one Back returns to position 4 and shows the same text.
		second.findViewById(R.id.next).performClick();
		second.findViewById(R.id.next).performClick();
		second.findViewById(R.id.back).performClick();
		assertEquals("Busy being me.", shown(second));
		// Six Backs from position 4 reach position 0 after four presses and then stay there; the
		// one Next after them shows position 1.
		for (int i = 0; i < 6; i++) {
			second.findViewById(R.id.back).performClick();
		}
		second.findViewById(R.id.next).performClick();
		assertEquals("Quiet, not weak.", shown(second));
	}

	@Test
	public void copyPutsTheTextOnTheClipboardAndEmptyTextDoesNothing() {
		Second second = second(0, 0);
		second.findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) second.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("A friend is a hand you hold in the dark.", clipboard.getText().toString());
		assertEquals("Copy Successfully", ShadowToast.getTextOfLatestToast());
		// Toasts are reset so that the null check sees only what the second copy does: with empty
		// text it must show no toast.
		ShadowToast.reset();
		((TextView) second.findViewById(R.id.final_tv)).setText("");
		second.findViewById(R.id.copy).performClick();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void shareSendsTheTextInAChooser() {
		Second second = second(3, 1);
		second.findViewById(R.id.share).performClick();
		// Share wraps an ACTION_SEND intent in a chooser; the inner intent carries the subject and
		// the status text as extras.
		Intent chooser = shadowOf(second).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Picture Status", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Today is a good day to begin.", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void photoHandsTheTextToPhotoStatus() {
		Second second = second(1, 2);
		// The photo button must store the shown status in Global.main before starting
		// Photo_Status, which reads it in onCreate.
		second.findViewById(R.id.make_photo).performClick();
		assertEquals("Every song reminds me of you.", Global.main);
		assertEquals(2, Global.a);
		assertEquals(Photo_Status.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backGoesToFirstOrToMiddelOnTheSameCategory() {
		// Each screen's Back is checked in turn: Middel goes to First, Second goes to Middel with
		// its own category as "position" (2 here), and Photo_Status goes to First.
		Middel middel = MiddelTest.middel(2);
		middel.onBackPressed();
		assertEquals(First.class.getName(), shadowOf(middel).getNextStartedActivity().getComponent().getClassName());
		Second second = second(2, 3);
		second.onBackPressed();
		Intent back = shadowOf(second).getNextStartedActivity();
		assertEquals(Middel.class.getName(), back.getComponent().getClassName());
		assertEquals(2, back.getIntExtra("position", -1));
		// Photo_Status reads no extras, so it is built without an intent.
		Photo_Status photo = Robolectric.buildActivity(Photo_Status.class).setup().get();
		photo.onBackPressed();
		assertEquals(First.class.getName(), shadowOf(photo).getNextStartedActivity().getComponent().getClassName());
	}
}

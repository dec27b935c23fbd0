/*
 * Checks that the Moarefi introduction and the Help guide follow the saved settings. Defaults come
 * first, then values saved through Saved, which both screens must then use. Moarefi's tarikh view
 * keeps its fixed font whatever is saved.
 */
package com.lorrolio.pluginbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingScreensTest {

	@Test
	public void introductionAndGuideShowTheirTextsInTheSavedSize() {
		Moarefi moarefi = Robolectric.buildActivity(Moarefi.class).setup().get();
		// With nothing saved, the caption is 18 sp and the screen is kept on.
		assertEquals(Saved.sp(18), ((TextView) moarefi.findViewById(R.id.ad01)).getTextSize(), 0.01);
		int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		assertEquals(keepOn, moarefi.getWindow().getAttributes().flags & keepOn);

		// Saved before the screens below are built, since they read the preferences when created.
		Saved.settings(30, "Bhoma", false);
		moarefi = Robolectric.buildActivity(Moarefi.class).setup().get();
		TextView caption = moarefi.findViewById(R.id.ad01);
		assertEquals(Saved.sp(30), caption.getTextSize(), 0.01);
		assertEquals("font/Bhoma.ttf", Saved.font(caption));
		// The tarikh view keeps this font whatever is saved.
		assertEquals("font/mj_flow.ttf", Saved.font((TextView) moarefi.findViewById(R.id.tarikh)));
		assertEquals(0, moarefi.getWindow().getAttributes().flags & keepOn);

		// Help is built after the same save, so its guide must show 30 sp and Bhoma.
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		TextView guide = help.findViewById(R.id.help_text);
		assertTrue(guide.getText().length() > 0);
		assertEquals(Saved.sp(30), guide.getTextSize(), 0.01);
		assertEquals("font/Bhoma.ttf", Saved.font(guide));
	}
}

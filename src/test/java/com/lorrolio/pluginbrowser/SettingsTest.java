/*
 * Tests the settings screen through Robolectric in three areas. First, the text-size plus and
 * minus buttons stop at limits that depend on screen size, each with a toast. Second, the light
 * toggle, font spinner and size are saved when the screen pauses, and other screens and a reopened
 * settings screen pick them up. Third, back returns to the main menu. Saved reads the preferences
 * back and converts sp sizes to the pixels reported by the views.
 */
package com.lorrolio.pluginbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void textSizeStopsAtTheScreensLimitsWithAToast() {
		// Each row holds the screen qualifiers, the largest size allowed and the smallest. For
		// example, a 360x640 dp screen allows 15 to 40.
		Object[][] screens = {{"w320dp-h470dp", 35, 14}, {"w360dp-h640dp", 40, 15},
				{"w400dp-h720dp", 45, 18}, {"w800dp-h1280dp", 50, 22}};
		for (Object[] screen : screens) {
			// Changes the simulated screen before the activity is built, so the limits are
			// computed for that size.
			RuntimeEnvironment.setQualifiers((String) screen[0]);
			settings activity = Robolectric.buildActivity(settings.class).setup().get();
			TextView size = activity.findViewById(R.id.textsize);
			TextView sample = activity.findViewById(R.id.sett_test);
			// Forty taps are more than any range needs, so the size must stop at the maximum. The
			// sample text must match it, and the last toast must name the limit.
			for (int i = 0; i < 40; i++)
				activity.findViewById(R.id.sett_mosbat).performClick();
			assertEquals(String.valueOf(screen[1]), size.getText().toString());
			assertEquals(Saved.sp((Integer) screen[1]), sample.getTextSize(), 0.01);
			assertEquals("حداکثر اندازه فونت " + screen[1] + " می باشد", ShadowToast.getTextOfLatestToast());
			// Forty taps down likewise stop at the minimum.
			for (int i = 0; i < 40; i++)
				activity.findViewById(R.id.sett_menha).performClick();
			assertEquals(String.valueOf(screen[2]), size.getText().toString());
			assertEquals(Saved.sp((Integer) screen[2]), sample.getTextSize(), 0.01);
			assertEquals("حداقل اندازه فونت " + screen[2] + " می باشد", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void choicesAreSavedOnPauseAndUsedByTheScreens() {
		ActivityController<settings> controller = Robolectric.buildActivity(settings.class).setup();
		settings activity = controller.get();
		// The toggle starts on, so one tap turns the screen light off and shows the matching
		// toast.
		activity.findViewById(R.id.light_tog).performClick();
		assertEquals("صفحه نمایش پس از مدتی خاموش می گردد", ShadowToast.getTextOfLatestToast());
		((Spinner) activity.findViewById(R.id.spinner)).setSelection(2);
		// Lets the spinner's selection listener run, which restyles the sample text with the third
		// font.
		ShadowLooper.idleMainLooper();
		assertEquals("font/Bnazanin.ttf", Saved.font((TextView) activity.findViewById(R.id.sett_test)));
		// One tap up from the default 18 makes 19.
		activity.findViewById(R.id.sett_mosbat).performClick();
		// Pausing is what saves the choices to the preferences.
		controller.pause();

		SharedPreferences saved = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
		// The default passed is true, so reading false proves a value was saved.
		assertFalse(saved.getBoolean("rushan?", true));
		assertEquals("Bnazanin", saved.getString("font?", null));
		assertEquals(19, saved.getInt("size?", 0));
		assertEquals("Bnazanin", settings.loadSavedPreferencesFont(activity));

		// A detail screen built now must use the saved font and size and leave the screen light
		// off.
		Jot detail = Robolectric.buildActivity(Jot.class).setup().get();
		TextView text = detail.findViewById(R.id.sa101);
		assertEquals("font/Bnazanin.ttf", Saved.font(text));
		assertEquals(Saved.sp(19), text.getTextSize(), 0.01);
		assertEquals(0, detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// A reopened settings screen restores the spinner position and size. Its toggle, being
		// off, turns back on with the other toast.
		settings again = Robolectric.buildActivity(settings.class).setup().get();
		assertEquals(2, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());
		assertEquals("19", ((TextView) again.findViewById(R.id.textsize)).getText().toString());
		again.findViewById(R.id.light_tog).performClick();
		assertEquals("صفحه نمایش روشن می ماند", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backReturnsToTheMainMenu() {
		settings activity = Robolectric.buildActivity(settings.class).setup().get();
		activity.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}

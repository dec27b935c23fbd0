/*
 * Checks MainActivity through Robolectric in five areas: the five menu buttons and the screens
 * they open, the ad ticker's timing, the store page opened from the ad line, the three-button exit
 * dialog, and the keep-screen-on window flag. Main-looper time is advanced by hand to drive the
 * ticker and to let dialog clicks take effect. The last test writes preferences through Saved to
 * turn the screen flag off.
 */
package com.lorrolio.pluginbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * The text currently shown in the ad ticker.
	 */
	private static String ad(Activity activity) {
		return ((TextView) activity.findViewById(R.id.ads_view)).getText().toString();
	}

	@Test
	public void startsWithMenuAndTicker() {
		MainActivity activity = start();
		for (int id : new int[]{R.id.moarefi, R.id.plugin, R.id.settings, R.id.about, R.id.rahnama})
			assertTrue(activity.findViewById(id).isShown());
		assertFalse(ad(activity).isEmpty());
	}

	@Test
	public void tickerChangesEveryThreeSecondsAndComesBackAfterSeven() {
		MainActivity activity = start();
		String first = ad(activity);
		// After 2.9 s the first ad is still shown; another 100 ms, reaching 3 s, changes it.
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertEquals(first, ad(activity));
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertNotEquals(first, ad(activity));
		// Another 18 s brings the total to 21 s, which is 7 changes of 3 s, and the first ad is
		// back. This shows a cycle of seven.
		ShadowLooper.idleMainLooper(18, TimeUnit.SECONDS);
		assertEquals(first, ad(activity));

		ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
		first = ad(gone.get());
		// After destroy, 3 s of looper time leaves the text as it was, so the ticker no longer
		// advances.
		gone.destroy();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(first, ad(gone.get()));
	}

	@Test
	public void adLineOpensTheStorePageOfTheAdShown() {
		// The seven ad titles and the store package each one must open.
		Map<String, String> pages = new HashMap<>();
		pages.put("اپلیکیشن رایگان طراح شو (مقدماتی)", "com.hb.photoshop");
		pages.put("آنتی ویروس ایرانی یونیکس", "com.lorrolio.mobilesecurity");
		pages.put("اپلیکیشن اینترنت ارزان +10", "com.hbdd.adsl");
		pages.put("سورس یار 1 (سی پلاس پلاس)", "com.lorrolio.sourcecplus");
		pages.put("وای فای یار", "com.lorrolio.wifiyar");
		pages.put("رمز یار (مدیریت رمزعبور+رمزساز)", "com.lorrolio.passkeep");
		pages.put("مخاطب پلاس", "com.lorrolio.contactsplus");
		Map<String, String> seen = new HashMap<>();
		// Fresh activities are started, up to 300 times, until all seven titles have been seen.
		// This relies on the first ad shown differing between starts.
		for (int run = 0; run < 300 && seen.size() < 7; run++) {
			MainActivity activity = start();
			String shown = ad(activity);
			activity.findViewById(R.id.ads_line).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			// Keyed by the title shown at the moment of the click, so each title is paired with
			// the page it opened.
			seen.put(shown, intent.getDataString());
		}
		assertEquals(7, seen.size());
		for (Map.Entry<String, String> page : pages.entrySet())
			assertEquals("bazaar://details?id=" + page.getValue(), seen.get(page.getKey()));
	}

	@Test
	public void adLineWithoutStoreShowsToast() {
		// Unresolvable Intents now throw, which stands for a device without the store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity activity = start();
		activity.findViewById(R.id.ads_line).performClick();
		assertEquals("به نظر میرسد شما بازار را نصب نکرده اید!", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		activity.onBackPressed();
		// The exit dialog's neutral button opens the store too. It must show the same toast and
		// leave the activity running.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("به نظر میرسد شما بازار را نصب نکرده اید!", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		int[] ids = {R.id.moarefi, R.id.plugin, R.id.settings, R.id.about, R.id.rahnama};
		Class<?>[] screens = {Moarefi.class, Plugin.class, settings.class, AboutUs.class, Help.class};
		// Opening settings or AboutUs finishes the main menu; the other three screens keep it on
		// the back stack.
		boolean[] finishes = {false, false, true, true, false};
		for (int i = 0; i < ids.length; i++) {
			MainActivity activity = start();
			activity.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertEquals(finishes[i], activity.isFinishing());
		}
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity activity = start();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Negative dismisses the dialog and keeps the activity.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Dialog button clicks are handled through the main looper, so it is run before checking.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		// Neutral opens the rating page but does not finish the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://cafebazaar.ir/app/com.lorrolio.pluginbrowser/?l=fa", rate.getDataString());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		// Positive finishes the activity without starting anything.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void keepsScreenOnUnlessTurnedOff() {
		int flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		// With no saved preferences the flag is set.
		assertEquals(flag, start().getWindow().getAttributes().flags & flag);
		// Saving "rushan?" as false makes the next MainActivity leave the flag cleared.
		Saved.settings(18, "Adobe Arabic", false);
		assertEquals(0, start().getWindow().getAttributes().flags & flag);
	}
}

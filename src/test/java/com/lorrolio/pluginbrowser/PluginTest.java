/*
 * Checks the plugin list screen and its 35 detail screens through Robolectric. Each numbered
 * button must open the matching detail class in DETAILS. Every detail screen must follow the saved
 * size, font and keep-screen-on setting. The Chrome and Firefox store buttons must open pages only
 * while some mobile or Wi-Fi network is connected or connecting. The network helper sets the
 * shadow ConnectivityManager's state before each tap, and the tap helper reads back either the
 * started page or the offline toast.
 */
package com.lorrolio.pluginbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {

	/**
	 * In the order of the list buttons: entry n - 1 is the screen opened by "Button_n".
	 */
	private static final Class<?>[] DETAILS = {AwesomeScreenshotApp.class, GmailOffline.class,
			DuolingoOnTheWeb.class, WolframAlphaOfficial.class, Instagram.class, ToDoList.class,
			GoogleMailChecker.class, PushBullet.class, FoxtabSpeedDial.class, CategoryTabsForGoogleKeep.class,
			TabResize.class, FastDial.class, TimeStats.class, DesktopNotificationsForAndroid.class, Lazarus.class,
			Instapaper.class, GoogleTranslate.class, InfinityNewTab.class, SendFromGmailByGoogle.class,
			StayFocusd.class, OnePassword.class, PhotoFunia.class, Todoist.class, Momentum.class, NimbusNotes.class,
			InboxByGmail.class, Pocket.class, Telegram.class, LucidchartDiagrams.class, IAmAGentleman.class,
			LastPass.class, Jot.class, TabSnooze.class, CheckerPlusForGmail.class, TabCloud.class};
	/**
	 * The toast every store button must show when no network is usable.
	 */
	private static final String OFFLINE = "لطفا اتصالات اینترنت خود را بررسی کنید";

	@SuppressWarnings("unchecked")
	private static Activity open(Class<?> screen) {
		// The cast is unchecked because DETAILS is typed Class<?>; each entry is an Activity
		// subclass.
		return Robolectric.buildActivity((Class<Activity>) screen).setup().get();
	}

	@Test
	public void eachButtonOpensItsDetailScreen() {
		Plugin plugin = Robolectric.buildActivity(Plugin.class).setup().get();
		for (int n = 1; n <= 35; n++) {
			// Looks up the resource id by its name. For example, n = 3 finds "Button_3", which
			// must open DETAILS[2].
			int id = plugin.getResources().getIdentifier("Button_" + n, "id", plugin.getPackageName());
			plugin.findViewById(id).performClick();
			Intent started = shadowOf(plugin).getNextStartedActivity();
			assertEquals("Button_" + n, DETAILS[n - 1].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void detailScreensFollowSavedSettings() {
		int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		for (Class<?> screen : DETAILS) {
			Activity activity = open(screen);
			TextView text = activity.findViewById(R.id.sa101);
			// With nothing saved, text is 18 sp and the screen stays on. Each screen must also
			// have a caption and a picture.
			assertEquals(screen.getName(), Saved.sp(18), text.getTextSize(), 0.01);
			assertEquals(screen.getName(), keepOn, activity.getWindow().getAttributes().flags & keepOn);
			assertTrue(((TextView) activity.findViewById(R.id.cheshm)).getText().length() > 0);
			assertNotNull(((ImageView) activity.findViewById(R.id.sa100)).getDrawable());
		}
		// Once these values are saved, every screen opened afterwards must use 27 sp, that font,
		// and no keep-on flag.
		Saved.settings(27, "Bnazanin", false);
		for (Class<?> screen : DETAILS) {
			Activity activity = open(screen);
			TextView text = activity.findViewById(R.id.sa101);
			assertEquals(screen.getName(), Saved.sp(27), text.getTextSize(), 0.01);
			assertEquals(screen.getName(), "font/Bnazanin.ttf", Saved.font(text));
			assertEquals(screen.getName(), 0, activity.getWindow().getAttributes().flags & keepOn);
		}
	}

	private static void network(Activity activity, NetworkInfo.State mobile, NetworkInfo.State wifi) {
		ShadowConnectivityManager manager = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		// A null state stores no NetworkInfo for that type at all, rather than a disconnected one.
		manager.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile == null ? null
				: ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, mobile));
		manager.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi == null ? null
				: ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, wifi));
	}

	/** The page a tap on the view opens, or null with the offline toast. */
	private static String tap(Activity activity, View store) {
		// Cleared, so an offline toast from the previous tap cannot be mistaken for one from this
		// tap.
		ShadowToast.reset();
		store.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Starting nothing is only allowed together with the offline toast.
		if (started == null) {
			assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
			return null;
		}
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		return started.getDataString();
	}

	@Test
	public void storeButtonsOpenTheirPagesOnlyWithANetwork() {
		NetworkInfo.State on = NetworkInfo.State.CONNECTED, off = NetworkInfo.State.DISCONNECTED;
		Set<String> pages = new HashSet<>();
		int firefoxes = 0;
		for (Class<?> screen : DETAILS) {
			Activity activity = open(screen);
			View firefox = activity.findViewById(R.id.firefox);
			// A screen may lack either store button; a missing one is skipped.
			for (View store : new View[]{activity.findViewById(R.id.chrome), firefox}) {
				if (store == null)
					continue;
				// Connected mobile: the page is opened, and its address must start with the
				// address of that store.
				network(activity, on, off);
				String page = tap(activity, store);
				assertTrue(screen.getName() + " " + page, page.startsWith(store == firefox
						? "https://addons.mozilla.org/" : "https://chrome.google.com/webstore/detail/"));
				pages.add(page);
				// Each of these cases, connected or connecting on either network, must open the
				// same page. When both networks are disconnected, the tap must give the toast
				// instead.
				network(activity, NetworkInfo.State.CONNECTING, off);
				assertEquals(screen.getName(), page, tap(activity, store));
				network(activity, off, on);
				assertEquals(screen.getName(), page, tap(activity, store));
				network(activity, off, NetworkInfo.State.CONNECTING);
				assertEquals(screen.getName(), page, tap(activity, store));
				network(activity, off, off);
				assertNull(screen.getName(), tap(activity, store));
				// A device without a mobile radio (or without Wi-Fi) has no network info of that type.
				network(activity, null, on);
				assertEquals(screen.getName(), page, tap(activity, store));
				// With no network info of either type the tap must also give the toast.
				network(activity, null, null);
				assertNull(screen.getName(), tap(activity, store));
			}
			if (firefox != null)
				firefoxes++;
		}
		// Twelve of the 35 screens have a Firefox button.
		assertEquals(12, firefoxes);
		// A set, so any page opened by two different buttons would count once; 47 distinct
		// addresses are expected in total.
		assertEquals(47, pages.size());
	}
}

/*
 * Drives the AboutUs screen through Robolectric: the version label, the rate and other-apps store
 * links, the share chooser, the sources dialog, and going back to MainActivity. It also covers the
 * Sms feedback screen opened from it. The feedback tests use Saved to write the shared "settings"
 * preferences before building a screen, then check that the screen reads them.
 */
package com.lorrolio.pluginbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

	private static AboutUs about() {
		// setup() takes the activity through create, start and resume, so its views are laid out
		// and clickable.
		return Robolectric.buildActivity(AboutUs.class).setup().get();
	}

	private static Sms feedback() {
		AboutUs about = about();
		// The feedback line must start Sms. That Sms is then built from the very Intent that was
		// started, so it receives whatever extras AboutUs put in it.
		about.findViewById(R.id.feedbackLine).performClick();
		Intent started = shadowOf(about).getNextStartedActivity();
		assertEquals(Sms.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(Sms.class, started).setup().get();
	}

	@Test
	public void showsVersionAndLinks() {
		AboutUs about = about();
		assertEquals("1.0", ((TextView) about.findViewById(R.id.ver)).getText().toString());

		about.findViewById(R.id.rateLine).performClick();
		Intent rate = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, rate.getAction());
		assertEquals("http://cafebazaar.ir/app/com.lorrolio.pluginbrowser/?l=fa", rate.getDataString());

		about.findViewById(R.id.otherappLine).performClick();
		assertEquals("bazaar://collection?slug=by_author&aid=unix-team", shadowOf(about).getNextStartedActivity().getDataString());

		about.findViewById(R.id.moarefiLine).performClick();
		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("معرفی برترین افزونه های مرورگرها تنها در کافه بازار...این برنامه را ازدست ندهید",
				share.getStringExtra(Intent.EXTRA_TEXT));

		about.findViewById(R.id.manabefiLine).performClick();
		AlertDialog sources = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(sources.isShowing());
		assertEquals("www.chrome.google.com\n\nwww.addons.mozilla.org", shadowOf(sources).getMessage().toString());

		// With activity checking on, starting an Intent that nothing resolves throws instead of
		// being recorded. The second rate tap must therefore end in the no-store toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		about.findViewById(R.id.rateLine).performClick();
		assertEquals("به نظر میرسد شما بازار را نصب نکرده اید!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backReturnsToTheMainMenu() {
		AboutUs about = about();
		about.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		assertTrue(about.isFinishing());
	}

	@Test
	public void feedbackNoticeTakesTheSavedSize() {
		TextView notice = feedback().findViewById(R.id.textView1);
		// With no saved preferences the notice uses the default size of 18 sp.
		assertEquals(Saved.sp(18), notice.getTextSize(), 0.01);
		// Written before a new Sms is built, because the screen reads the preferences when it is
		// created.
		Saved.settings(24, "Byekan", true);
		notice = feedback().findViewById(R.id.textView1);
		assertEquals(Saved.sp(24), notice.getTextSize(), 0.01);
		assertEquals("font/Byekan.ttf", Saved.font(notice));
	}

	@Test
	public void feedbackIsSentBySmsOrEmail() {
		Sms sms = feedback();
		String empty = "لطفا ابتدا نظر ، انتقاد و پیشنهاد خود را بنویسید سپس اقدام به ارسال کنید.";
		// Both send buttons are tried while the message is still empty. Each must show the same
		// toast and start nothing.
		for (int button : new int[]{R.id.buttonSend, R.id.buttonemail}) {
			// Cleared first, so a toast left by the previous button cannot satisfy the check.
			ShadowToast.reset();
			sms.findViewById(button).performClick();
			assertEquals(empty, ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(sms).getNextStartedActivity());
		}

		((EditText) sms.findViewById(R.id.editTextSMS)).setText("برنامه خوبی است");
		// Once there is text, the SMS button opens the messaging app with the text as "sms_body".
		sms.findViewById(R.id.buttonSend).performClick();
		Intent text = shadowOf(sms).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, text.getAction());
		assertEquals("vnd.android-dir/mms-sms", text.getType());
		assertEquals("برنامه خوبی است", text.getStringExtra("sms_body"));

		// The email button wraps an rfc822 send Intent in a chooser, so the user picks the mail
		// app.
		sms.findViewById(R.id.buttonemail).performClick();
		Intent chooser = shadowOf(sms).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals("برنامه خوبی است", mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}

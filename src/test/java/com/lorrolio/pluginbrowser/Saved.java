/*
 * Test helper shared by the pluginbrowser tests: it writes the "settings" preferences, converts an
 * sp size to the pixels a TextView reports, and reads back the font file a view was given.
 */
package com.lorrolio.pluginbrowser;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

/** The "settings" preferences as the settings screen saves them, and what a screen made of them. */
final class Saved {

	static void settings(int size, String font, boolean rushan) {
		// commit() writes synchronously, so an activity built right afterwards reads the new
		// values.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putInt("size?", size).putString("font?", font).putBoolean("rushan?", rushan).commit();
	}

	/**
	 * getTextSize returns pixels, so a size in sp is converted with the test device's display
	 * metrics before comparing.
	 */
	static float sp(int size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
	}

	static String font(TextView view) {
		// Robolectric records the asset path a Typeface was created from. For example, a view
		// using the saved font "Byekan" gives "font/Byekan.ttf".
		return ((ShadowTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
	}
}

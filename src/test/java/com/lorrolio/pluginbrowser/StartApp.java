package com.lorrolio.pluginbrowser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: does the launcher's part under Robolectric, the app's host here. It starts
 * MainActivity, lets the ad ticker run a few ticks, prints the texts on the screen and writes a
 * picture of it to target/main.png. Left out of the test run; run it with
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// setup() takes the activity through create, start, resume and visible, so the views are
		// laid out and the root has a nonzero size for the bitmap.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		for (int tick = 1; tick <= 3; tick++) {
			// Printed before idling, so the loop shows 0, 3 and 6 s; the last 3 s show only in the
			// picture.
			System.out.println("-- after " + (tick - 1) * 3 + " s:");
			print(root);
			// Runs main-looper tasks due within the next 3 s of Robolectric's paused clock.
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		}
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The path is relative to the working directory, so the target folder must already exist
		// there.
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: target/main.png");
	}

	private static void print(View view) {
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}

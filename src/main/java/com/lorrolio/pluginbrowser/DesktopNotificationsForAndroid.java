/*
 * Shows a detail page for one browser add-on, with two image buttons that each open that add-on's
 * page in an outside app. onCreate reads text size, a keep-screen-on switch and a font name from
 * the "settings" preferences, then builds the layout and attaches a click listener to each button.
 * Each listener checks the mobile state first and then wifi. It sends an ACTION_VIEW intent only
 * when one of them is connected or connecting, and shows a toast otherwise. Finally a fixed image
 * URL is passed to ImageLoader with its view, and the body text is styled from the settings.
 */
package com.lorrolio.pluginbrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrolio.imageloadercache.ImageLoader;

public class DesktopNotificationsForAndroid extends Activity {

	private ImageLoader imgLoader;
	/**
	 * The preferences are opened under the name "settings" in private mode and are only read in
	 * onCreate.
	 */
	SharedPreferences sh;
	/**
	 * Text size from key "size?", 18 when unset. setTextSize takes it as scaled pixels, so 18
	 * becomes 18sp.
	 */
	int size;
	/**
	 * From key "rushan?", true when unset. When true, the window is kept awake while this page is
	 * shown.
	 */
	boolean rushan;
	/**
	 * Font name from key "font?". A stored name N becomes the asset path "font/N.ttf", and a name
	 * with no matching asset makes createFromAsset throw, which ends onCreate.
	 */
	String font;
	Typeface my_font;
	KeyEvent event;
	int keyCode;


	protected void onCreate(Bundle savedInstanceState) {

		sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
		size = sh.getInt("size?", 18);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "Adobe Arabic");
		my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");
		if (rushan) {
			// The flag is added to the window before super.onCreate and before any content exists.
			// It only holds while this window is visible.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because requesting a feature after
		// content is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_desktopnotificationsforandroid);


		// The heading uses one fixed font asset, whatever the font setting says.
		Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
		TextView tarikh = (TextView) findViewById(R.id.cheshm);
		tarikh.setTypeface(flow);



		// The layout must hold both ids as ImageViews. A missing id returns null, and setting the
		// listener on it fails.
		final ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);
		final ImageView btn_firefox = (ImageView) findViewById(R.id.firefox);


		btn_chrome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				final ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				// A device without one of them gets null here, which counts as offline.
				final NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				final State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
				final NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				final State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

				// Mobile is tested first, and CONNECTING already counts as online. With mobile
				// DISCONNECTED and wifi CONNECTED, this test fails and the else-if below opens the
				// same page.
				if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/desktop-notifications-for/giicnncicnopjohcpamieklkiacdoeni";
					final Intent next = new Intent(Intent.ACTION_VIEW);

					// Any failure to start the browser, such as no app for ACTION_VIEW, is
					// caught and shown in a toast.
					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(DesktopNotificationsForAndroid.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}


				} else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/desktop-notifications-for/giicnncicnopjohcpamieklkiacdoeni";
					final Intent next = new Intent(Intent.ACTION_VIEW);
					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(DesktopNotificationsForAndroid.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {

					// Reached when neither network is connected or connecting, for example when
					// both are DISCONNECTED. No intent is sent.
					Toast toast = Toast.makeText(


							DesktopNotificationsForAndroid.this, "لطفا اتصالات اینترنت خود را بررسی کنید",
							Toast.LENGTH_LONG);
					toast.show();
				}

			}
		});

		// Same check and same order as the first button, but the intent opens the other store's
		// page.
		btn_firefox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				final ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				final NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				final State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
				final NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				final State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

				if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {

					String url = "https://addons.mozilla.org/en-us/firefox/addon/android-desktop-notif/";
					final Intent next = new Intent(Intent.ACTION_VIEW);

					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(DesktopNotificationsForAndroid.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}


				} else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {

					String url = "https://addons.mozilla.org/en-us/firefox/addon/android-desktop-notif/";
					final Intent next = new Intent(Intent.ACTION_VIEW);
					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(DesktopNotificationsForAndroid.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {

					Toast toast = Toast.makeText(


							DesktopNotificationsForAndroid.this, "لطفا اتصالات اینترنت خود را بررسی کنید",
							Toast.LENGTH_LONG);
					toast.show();
				}

			}
		});

		// The loader is built with this activity as its context, then given the fixed URL and the
		// target view.
		imgLoader = new ImageLoader(DesktopNotificationsForAndroid.this);
		ImageView iv_1 = (ImageView) findViewById(R.id.sa100);
		String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/Desktopn-Notification-1.jpg";
		imgLoader.DisplayImage(image_url_1, iv_1);
		TextView so1 = (TextView) findViewById(R.id.sa101);
		// The body text takes the size and font read at the top of onCreate.
		so1.setTextSize(size);
		so1.setTypeface(my_font);

	}

}

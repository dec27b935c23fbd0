/*
 * Builds a detail screen whose body text follows the saved size and font settings, whose header
 * uses a fixed bundled font, and whose two image buttons each open one store address in a browser.
 * Settings are read and the keep-screen-on flag applied before super.onCreate and before the
 * layout exists. Each click reads mobile and Wi-Fi state on the spot and opens the page when
 * either is connected or connecting; otherwise it shows a toast. An image address is handed to
 * ImageLoader together with the view it fills.
 */
package com.lorrolio.pluginbrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrolio.imageloadercache.ImageLoader;

public class PushBullet extends Activity {

	KeyEvent event;
	int keyCode;
	Typeface my_font;
	String font;
	SharedPreferences sh;
	boolean rushan;
	int size;

	private ImageLoader imgLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
		// Shares the settings file and keys with Pocket, so both screens render their body text
		// the same way; with no saved value the text is 18 sp.
		size = sh.getInt("size?", 18);// 18 is default

		rushan = sh.getBoolean("rushan?", true);// true is default
		font = sh.getString("font?", "Adobe Arabic"); // Adobe Arabic is default
		// A stored font name with no matching file under font/ makes createFromAsset throw, so a
		// bad value stops this screen from opening.
		my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");

		if (rushan) {
			// Applied before the content view exists; the flag stays on this activity's window
			// only.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// activity_pushbullet must provide the ids cheshm, chrome, firefox, sa100 and sa101, each
		// of the type it is cast to below, or onCreate fails.
		setContentView(R.layout.activity_pushbullet);

		Typeface flow = Typeface.createFromAsset(getAssets(),
				"font/mj_flow.ttf");

		TextView tarikh = (TextView) findViewById(R.id.cheshm);
		tarikh.setTypeface(flow);

		ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);
		ImageView btn_firefox = (ImageView) findViewById(R.id.firefox);

		btn_chrome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				ConnectivityManager conMan = (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
				// Either network being connected or connecting leads to the same address. Only when
				// both are down does the toast appear.
				NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
				NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;
				// Mobile is tested first, but since both branches open the same address, the order
				// only picks which identical branch runs.
				if (mobile == NetworkInfo.State.CONNECTED
						|| mobile == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/pushbullet/chlffgpmiacpedhhbkiomidkjlcfhogd?hl=en";
					Intent next = new Intent(Intent.ACTION_VIEW);
					// A failed launch, such as no app handling the link, is caught and shown
					// in a toast.
					try {
						next.setData(Uri.parse(url));
						startActivity(next);
					} catch (Exception ignore) {
						Toast.makeText(PushBullet.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else if (wifi == NetworkInfo.State.CONNECTED
						|| wifi == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/pushbullet/chlffgpmiacpedhhbkiomidkjlcfhogd?hl=en";
					Intent next = new Intent(Intent.ACTION_VIEW);
					try {
						next.setData(Uri.parse(url));
						startActivity(next);
					} catch (Exception ignore) {
						Toast.makeText(PushBullet.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(PushBullet.this,
							"لطفا اتصالات اینترنت خود را بررسی کنید",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		btn_firefox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				ConnectivityManager conMan = (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
				// As in the other button, a missing network type yields null and is read as
				// UNKNOWN rather than causing a crash.
				NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
				NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;
				if (mobile == NetworkInfo.State.CONNECTED
						|| mobile == NetworkInfo.State.CONNECTING) {

					String url = "https://addons.mozilla.org/en-us/firefox/addon/pushbullet/";
					Intent next = new Intent(Intent.ACTION_VIEW);
					try {
						next.setData(Uri.parse(url));
						startActivity(next);
					} catch (Exception ignore) {
						Toast.makeText(PushBullet.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else if (wifi == NetworkInfo.State.CONNECTED
						|| wifi == NetworkInfo.State.CONNECTING) {

					String url = "https://addons.mozilla.org/en-us/firefox/addon/pushbullet/";
					Intent next = new Intent(Intent.ACTION_VIEW);
					try {
						next.setData(Uri.parse(url));
						startActivity(next);
					} catch (Exception ignore) {
						Toast.makeText(PushBullet.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {
					// Shown when neither state is CONNECTED or CONNECTING, which covers
					// DISCONNECTED, SUSPENDED, or UNKNOWN from a null lookup.
					Toast.makeText(PushBullet.this,
							"لطفا اتصالات اینترنت خود را بررسی کنید",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		// Created after the layout is inflated so the view passed to DisplayImage exists.
		imgLoader = new ImageLoader(this);

		ImageView iv_1 = (ImageView) findViewById(R.id.sa100);
		String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/Pushbullet-2.jpg";
		imgLoader.DisplayImage(image_url_1, iv_1);
		
		TextView so1 = (TextView) findViewById(R.id.sa101);
		// The stored size is applied in scaled pixels; a saved value of 24 makes the text 24 sp.
		so1.setTextSize(size);
		so1.setTypeface(my_font);

	}
}

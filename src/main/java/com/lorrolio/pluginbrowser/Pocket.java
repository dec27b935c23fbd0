/*
 * Shows a detail screen with a header, a text block styled from the user's saved settings, an
 * image whose address is handed to ImageLoader, and two image buttons that each open one add-on
 * store page in a browser. onCreate first reads the shared settings preferences for text size,
 * font name and whether to keep the screen on, then builds the layout. Each button checks mobile
 * and then Wi-Fi state, opens its fixed address through an ACTION_VIEW Intent when either is
 * connected or connecting, and otherwise shows a toast.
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

public class Pocket extends Activity {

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

		// An absent key falls back to the default given in each call, so a fresh install gets size
		// 18, rushan true and the default font name.
		sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
		size = sh.getInt("size?", 18);// 18 is default

		rushan = sh.getBoolean("rushan?", true);// true is default
		font = sh.getString("font?", "Adobe Arabic"); // Adobe Arabic is default
		// The font name is turned into an asset path, so a stored value F loads font/F.ttf; a name
		// with no matching asset makes createFromAsset throw before the screen is built.
		my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");

		// When rushan is true, which is the default, the window keeps the screen on for as long as
		// this activity is visible.
		if (rushan) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		super.onCreate(savedInstanceState);
		// Requested after super.onCreate but before setContentView, which is the required order
		// for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pocket);

		Typeface flow = Typeface.createFromAsset(getAssets(),
				"font/mj_flow.ttf");

		TextView tarikh = (TextView) findViewById(R.id.cheshm);
		tarikh.setTypeface(flow);

		// Both buttons are ImageViews with the same click pattern and differ only in the address
		// they open; the ids chrome and firefox must exist in activity_pocket.
		ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);
		ImageView btn_firefox = (ImageView) findViewById(R.id.firefox);

		btn_chrome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				ConnectivityManager conMan = (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
				// Mobile is checked first, but both branches open the same address, so the order
				// only decides which branch runs. CONNECTING counts as available, so the browser
				// may open before a link is up.
				NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// getNetworkInfo returns null for a network type the device lacks, so a device
				// with no mobile radio reads UNKNOWN here and falls through to the Wi-Fi test.
				NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
				NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;
				if (mobile == NetworkInfo.State.CONNECTED
						|| mobile == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/pocket/mjcnijlhddpbdemagnpefmlkjdagkogk?hl=en";
					Intent next = new Intent(Intent.ACTION_VIEW);
					// Any failure to resolve or launch, such as no browser installed, is
					// caught and shown in a toast.
					try {
						next.setData(Uri.parse(url));
						startActivity(next);
					} catch (Exception ignore) {
						Toast.makeText(Pocket.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else if (wifi == NetworkInfo.State.CONNECTED
						|| wifi == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/pocket/mjcnijlhddpbdemagnpefmlkjdagkogk?hl=en";
					Intent next = new Intent(Intent.ACTION_VIEW);
					try {
						next.setData(Uri.parse(url));
						startActivity(next);
					} catch (Exception ignore) {
						Toast.makeText(Pocket.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {
					// Reached when neither network is connected or connecting, for example Wi-Fi
					// DISCONNECTED and mobile UNKNOWN.
					Toast.makeText(Pocket.this,
							"لطفا اتصالات اینترنت خود را بررسی کنید",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		btn_firefox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				ConnectivityManager conMan = (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
				NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
				NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;
				if (mobile == NetworkInfo.State.CONNECTED
						|| mobile == NetworkInfo.State.CONNECTING) {

					String url = "https://addons.mozilla.org/en-us/firefox/addon/read-it-later/";
					Intent next = new Intent(Intent.ACTION_VIEW);
					try {
						next.setData(Uri.parse(url));
						startActivity(next);
					} catch (Exception ignore) {
						Toast.makeText(Pocket.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else if (wifi == NetworkInfo.State.CONNECTED
						|| wifi == NetworkInfo.State.CONNECTING) {

					String url = "https://addons.mozilla.org/en-us/firefox/addon/read-it-later/";
					Intent next = new Intent(Intent.ACTION_VIEW);
					try {
						next.setData(Uri.parse(url));
						startActivity(next);
					} catch (Exception ignore) {
						Toast.makeText(Pocket.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(Pocket.this,
							"لطفا اتصالات اینترنت خود را بررسی کنید",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		// Built only after setContentView, because the image view handed to DisplayImage must come
		// from the inflated layout.
		imgLoader = new ImageLoader(this);

		ImageView iv_1 = (ImageView) findViewById(R.id.sa100);
		String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/Pocket-11.jpg";
		imgLoader.DisplayImage(image_url_1, iv_1);
		
		TextView so1 = (TextView) findViewById(R.id.sa101);
		// setTextSize with a plain number uses scaled pixels, so the default gives 18 sp text,
		// further scaled by the system font size setting.
		so1.setTextSize(size);
		so1.setTypeface(my_font);

	}
}

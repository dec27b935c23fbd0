/*
 * Shows a detail page for one add-on, with two image buttons that each open that add-on's page in
 * a different store. onCreate first loads text size, a keep-screen-on switch and a font name from
 * the "settings" preferences. Window flags and features are set before the content view is added.
 * Each button's listener checks mobile, then wifi, and fires an ACTION_VIEW intent only when one
 * is connected or connecting; otherwise it shows a toast. Last, ImageLoader is given a fixed image
 * URL and its view, and the body text takes the stored size and font.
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

public class FastDial extends Activity {

	private ImageLoader imgLoader;
	SharedPreferences sh;
	int size;
	boolean rushan;
	String font;
	Typeface my_font;
	KeyEvent event;
	int keyCode;


	protected void onCreate(Bundle savedInstanceState) {

		// The file "settings" is opened privately. Every key read below has a default, so a fresh
		// install still gets a size, a switch value and a font name.
		sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
		size = sh.getInt("size?", 18);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "Adobe Arabic");
		// A stored font name F loads the asset "font/F.ttf". A missing asset makes createFromAsset
		// throw, and this page then fails to open.
		my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");
		if (rushan) {
			// Added before super.onCreate and setContentView. With the default of true, the screen
			// stays on on a first run.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature once content exists
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fastdial);


		// The heading view keeps this fixed font no matter which font the user chose.
		Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
		TextView tarikh = (TextView) findViewById(R.id.cheshm);
		tarikh.setTypeface(flow);



		// Both ids must be ImageViews in this layout. A missing id yields null, and setting a
		// listener on it fails.
		final ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);
		final ImageView btn_firefox = (ImageView) findViewById(R.id.firefox);


		btn_chrome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				final ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				// Null is returned on devices lacking one, which counts as offline.
				final NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				final State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
				final NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				final State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

				// Mobile is checked first, and CONNECTING counts as up. If mobile is DISCONNECTED
				// but wifi is CONNECTED, control falls to the else-if, which opens the same page.
				if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/fast-dial/fdnbdgmkhikelgaohpgdpcecklddmpaj?hl=en";
					final Intent next = new Intent(Intent.ACTION_VIEW);

					// A failure to start a browser is shown in a toast.
					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(FastDial.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}


				} else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/fast-dial/fdnbdgmkhikelgaohpgdpcecklddmpaj?hl=en";
					final Intent next = new Intent(Intent.ACTION_VIEW);
					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(FastDial.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {

					// Both states are outside CONNECTED and CONNECTING, for example DISCONNECTED
					// or UNKNOWN, so no intent is sent.
					Toast toast = Toast.makeText(


							FastDial.this, "لطفا اتصالات اینترنت خود را بررسی کنید",
							Toast.LENGTH_LONG);
					toast.show();
				}

			}
		});

		// Runs the same network check in the same order as the first button, but targets the other
		// store's page.
		btn_firefox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				final ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				final NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				final State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
				final NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				final State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

				if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {

					// The URL is repeated in the wifi branch below, so a change to it must be made
					// in both places.
					String url = "https://addons.mozilla.org/en-US/firefox/addon/fast-dial/";
					final Intent next = new Intent(Intent.ACTION_VIEW);

					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(FastDial.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}


				} else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {

					String url = "https://addons.mozilla.org/en-US/firefox/addon/fast-dial/";
					final Intent next = new Intent(Intent.ACTION_VIEW);
					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(FastDial.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {

					Toast toast = Toast.makeText(


							FastDial.this, "لطفا اتصالات اینترنت خود را بررسی کنید",
							Toast.LENGTH_LONG);
					toast.show();
				}

			}
		});

		// The loader takes this activity as its context and is then given the fixed URL and its
		// target view.
		imgLoader = new ImageLoader(FastDial.this);
		ImageView iv_1 = (ImageView) findViewById(R.id.sa100);
		String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/Fast-Dial-1.jpg";
		imgLoader.DisplayImage(image_url_1, iv_1);
		TextView so1 = (TextView) findViewById(R.id.sa101);
		// Body text gets the size, in sp, and the font loaded at the start of onCreate.
		so1.setTextSize(size);
		so1.setTypeface(my_font);

	}

}

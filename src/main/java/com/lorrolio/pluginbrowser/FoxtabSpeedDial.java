/*
 * Shows a detail page for one add-on, with one image button that opens its store page. onCreate
 * reads text size, a keep-screen-on switch and a font name from the "settings" preferences, then
 * sets the window and layout. The button's listener checks mobile, then wifi, and sends an
 * ACTION_VIEW intent when either is connected or connecting, or else shows a toast. A fixed image
 * URL goes to ImageLoader, and the body text is styled from the settings.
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

public class FoxtabSpeedDial extends Activity {

	private ImageLoader imgLoader;
	SharedPreferences sh;
	int size;
	boolean rushan;
	String font;
	Typeface my_font;
	KeyEvent event;
	int keyCode;


	protected void onCreate(Bundle savedInstanceState) {

		sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
		// 18 is used when "size?" was never stored. setTextSize later reads it as sp.
		size = sh.getInt("size?", 18);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "Adobe Arabic");
		my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");
		if (rushan) {
			// Set on the window before super.onCreate and before content is added. It applies only
			// while this page is visible.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to precede setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_foxtabspeeddial);


		// The heading font is a fixed asset, separate from the user's font choice.
		Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
		TextView tarikh = (TextView) findViewById(R.id.cheshm);
		tarikh.setTypeface(flow);


		final ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);


		btn_chrome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				final ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				// A missing network type yields null, which counts as offline.
				final NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				final State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
				final NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				final State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

				// CONNECTING already counts as online, and mobile is tested before wifi. Both
				// branches open the same page.
				if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/foxtab-speed-dial/dchmpbaclbiioedakpcldenooikekokm?hl=en";
					final Intent next = new Intent(Intent.ACTION_VIEW);

					// Any exception from starting the browser is shown in a toast.
					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(FoxtabSpeedDial.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}


				} else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/foxtab-speed-dial/dchmpbaclbiioedakpcldenooikekokm?hl=en";
					final Intent next = new Intent(Intent.ACTION_VIEW);
					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(FoxtabSpeedDial.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {

					// Shown when neither state is CONNECTED or CONNECTING, and nothing is started.
					Toast toast = Toast.makeText(


							FoxtabSpeedDial.this, "لطفا اتصالات اینترنت خود را بررسی کنید",
							Toast.LENGTH_LONG);
					toast.show();
				}

			}
		});

		imgLoader = new ImageLoader(FoxtabSpeedDial.this);
		ImageView iv_1 = (ImageView) findViewById(R.id.sa100);
		String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/Foxtab-1.jpg";
		// The loader made above gets the fixed image URL and the view that should show it.
		imgLoader.DisplayImage(image_url_1, iv_1);
		TextView so1 = (TextView) findViewById(R.id.sa101);
		so1.setTextSize(size);
		so1.setTypeface(my_font);

	}

}

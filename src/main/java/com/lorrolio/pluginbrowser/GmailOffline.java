/*
 * Shows a detail page for one add-on, with a single image button that opens its store page in an
 * outside app. Settings for text size, screen-on and font are read from the "settings" preferences
 * before super.onCreate, and the layout is built after that. The listener tests mobile, then wifi,
 * and sends an ACTION_VIEW intent if either is connected or connecting, or shows a toast if not.
 * ImageLoader then receives a fixed image URL and its view, and the body text is styled.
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

public class GmailOffline extends Activity {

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
		size = sh.getInt("size?", 18);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "Adobe Arabic");
		// The stored font name N becomes "font/N.ttf". A name with no such asset makes this call
		// throw, before any view is built.
		my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");
		if (rushan) {
			// The flag is added only when "rushan?" is true, which is also its default. It holds
			// only while this window is shown.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		super.onCreate(savedInstanceState);
		// Has to precede setContentView, since a feature request after content is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gmailoffline);


		// The heading always gets this fixed font, unaffected by the font setting.
		Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
		TextView tarikh = (TextView) findViewById(R.id.cheshm);
		tarikh.setTypeface(flow);


		final ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);


		btn_chrome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				final ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				// Either network may be null on some devices, which counts as offline.
				final NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				final State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
				final NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				final State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

				// Mobile is tried first, and CONNECTING counts as up. If it fails, wifi is tried
				// next, and both open the same page.
				if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/gmail-offline/ejidjjhkpiempkbhmpbfngldlkglhimk?hl=en";
					final Intent next = new Intent(Intent.ACTION_VIEW);

					// Exceptions from starting the browser are shown in a toast.
					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(GmailOffline.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}


				} else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {

					String url = "https://chrome.google.com/webstore/detail/gmail-offline/ejidjjhkpiempkbhmpbfngldlkglhimk?hl=en";
					final Intent next = new Intent(Intent.ACTION_VIEW);
					try {

						next.setData(Uri.parse(url));
						startActivity(next);

					} catch (Exception e) {
						Toast.makeText(GmailOffline.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {

					// For example, both networks DISCONNECTED lands here, and no intent is sent.
					Toast toast = Toast.makeText(


							GmailOffline.this, "لطفا اتصالات اینترنت خود را بررسی کنید",
							Toast.LENGTH_LONG);
					toast.show();
				}

			}
		});

		imgLoader = new ImageLoader(GmailOffline.this);
		ImageView iv_1 = (ImageView) findViewById(R.id.sa100);
		String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/Gmail-Offline.png";
		imgLoader.DisplayImage(image_url_1, iv_1);
		TextView so1 = (TextView) findViewById(R.id.sa101);
		so1.setTextSize(size);
		// The body text takes the size, in sp, and the font read at the top of onCreate.
		so1.setTypeface(my_font);

	}

}

/*
 * Builds one screen whose two clickable images each open a fixed web link in whatever app handles
 * ACTION_VIEW, next to a preview image and a label sized and styled from saved settings.
 * Preferences are read first, then the window, layout and listeners are set up in that order. A
 * click reads the current mobile and Wi-Fi states and either launches the link or explains why not
 * in a toast. Nothing is stored back to the preferences.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrolio.imageloadercache.ImageLoader;

public class Instapaper extends Activity {
	Typeface my_font;
		private ImageLoader imgLoader;
		KeyEvent event;
		int keyCode;
		int size;
		String font;
		boolean rushan;
		SharedPreferences sh;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// The "settings" file is opened in private mode. Each missing key falls back to its
			// default: 18 for size, true for the screen flag, and the bundled default font name.
			sh=getSharedPreferences("settings", Context.MODE_PRIVATE);
			size=sh.getInt("size?", 18);
			rushan=sh.getBoolean("rushan?", true);
			font=sh.getString("font?", "Adobe Arabic");
			// The stored name becomes font/<name>.ttf, so the saved string must equal an asset
			// file name without its extension.
			my_font = Typeface.createFromAsset(getAssets(), "font/"+font+".ttf");
			// This runs before super.onCreate and before any content exists. With the default
			// value, the screen stays on while this activity is visible.
			if(rushan)
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			super.onCreate(savedInstanceState);
			// This must precede setContentView; window features cannot be requested after the
			// content view is set.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			setContentView(R.layout.activity_instapaper);
			// The cheshm label always uses the mj_flow asset, regardless of the font preference.
			Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
			TextView tarikh= (TextView) findViewById(R.id.cheshm);
			tarikh.setTypeface(flow);
			ImageView btn_chrome=(ImageView) findViewById(R.id.chrome);
			ImageView btn_firefox=(ImageView) findViewById(R.id.firefox);
			btn_chrome.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					// Mobile wins when both are up; the resulting link is the same either way.
					NetworkInfo mobileInfo=conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					// A null result, meaning the device has no such network type, is mapped to
					// UNKNOWN, which counts as offline in the tests below.
					State mobile=mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
					NetworkInfo wifiInfo=conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					State wifi=wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;
						// Only CONNECTED and CONNECTING pass; DISCONNECTED, SUSPENDED and UNKNOWN
						// move on to the Wi-Fi test.
						if(mobile==State.CONNECTED||mobile==State.CONNECTING)
							{
						
								String url = "https://chrome.google.com/webstore/detail/instapaper/ldjkgaaoikpmhmkelcgkgacicjfbofhh?hl=en";
								Intent next = new Intent(android.content.Intent.ACTION_VIEW);
								// Parse and launch errors are caught, for example when no
								// installed app can view the link. The user then gets a toast.
								try {
									next.setData(Uri.parse(url));
									startActivity(next);
								} catch (Exception e) {
									Toast.makeText(Instapaper.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
							}
							else
								if(wifi==State.CONNECTED||wifi==State.CONNECTING)
								{
									// This duplicates the mobile branch exactly; both copies need
									// the same edits. If Wi-Fi is also down, the connection toast
									// is shown and no intent is built.
									String url = "https://chrome.google.com/webstore/detail/instapaper/ldjkgaaoikpmhmkelcgkgacicjfbofhh?hl=en";
									Intent next = new Intent(android.content.Intent.ACTION_VIEW);
									try {
										next.setData(Uri.parse(url));
										startActivity(next);
								} catch (Exception e) {
									Toast.makeText(Instapaper.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
								}
								else
									Toast.makeText(Instapaper.this,
											"لطفا اتصالات اینترنت خود را بررسی کنید" ,
											Toast.LENGTH_LONG).show();				
									}
			});
			// The firefox listener mirrors the chrome one step for step; only its link differs.
			btn_firefox.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo mobileInfo=conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					State mobile=mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
					NetworkInfo wifiInfo=conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					State wifi=wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;
						if(mobile==State.CONNECTED||mobile==State.CONNECTING)
							{
						
								String url = "https://addons.mozilla.org/en-us/firefox/addon/paper-for-instapaper/?src=search";
								Intent next = new Intent(android.content.Intent.ACTION_VIEW);
								try {
									next.setData(Uri.parse(url));
									startActivity(next);
								} catch (Exception e) {
									Toast.makeText(Instapaper.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
							}
							else
								if(wifi==State.CONNECTED||wifi==State.CONNECTING)
								{
									String url = "https://addons.mozilla.org/en-us/firefox/addon/paper-for-instapaper/?src=search";
									Intent next = new Intent(android.content.Intent.ACTION_VIEW);
									try {
										next.setData(Uri.parse(url));
										startActivity(next);
								} catch (Exception e) {
									Toast.makeText(Instapaper.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
								}
								else
									Toast.makeText(Instapaper.this,
											"لطفا اتصالات اینترنت خود را بررسی کنید" ,
											Toast.LENGTH_LONG).show();				
					}
					});
			// The loader takes the activity as its context and is given the sa100 view with one
			// fixed image address.
			imgLoader =new ImageLoader(this);
			ImageView iv_1=(ImageView) findViewById(R.id.sa100);
			String image_url_1="http://digiato.com/wp-content/uploads/2015/03/Instapaper-ax.jpg";
			imgLoader.DisplayImage(image_url_1, iv_1);
			TextView so1=(TextView) findViewById(R.id.sa101);
			// The stored size is applied in scaled pixels, so the default 18 becomes 18sp.
			so1.setTextSize(size);
			so1.setTypeface(my_font);
	}
}

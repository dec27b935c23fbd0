/*
 * Shows a page with two buttons, one opening a Chrome Web Store link and one opening a Firefox
 * add-ons link, styled from the shared "settings" preferences. onCreate first reads text size,
 * keep-screen-on and font name, then sets up the window and layout and applies fonts. It then
 * wires both buttons and has an image loader fill the header image. Each click checks mobile and
 * then Wi-Fi state and opens its link through an ACTION_VIEW intent when either is connected or
 * connecting; otherwise it shows a toast.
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

public class Lazarus extends Activity {

	/**
	 * Display settings loaded from preferences at the start of onCreate and used again at its end
	 * when styling the description text.
	 */
	SharedPreferences sh;
	int size;
	boolean rushan;
	String font;
	Typeface my_font;
	KeyEvent event;
	int keyCode;
	private ImageLoader imgLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		sh = getSharedPreferences("settings", MODE_PRIVATE);
		// Missing keys fall back to defaults: 18 for the size, true for keep-screen-on, and "Adobe
		// Arabic" for the font name.
		size = sh.getInt("size?", 18);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "Adobe Arabic");
        // The stored font name becomes an asset path, so the default gives "font/Adobe
        // Arabic.ttf"; any stored name must match a file in the assets font folder.
        my_font = Typeface.createFromAsset(getAssets(),"font/" + font +".ttf");
        // With the default true, the flag is added to this activity's window, so the screen stays
        // on while the window is visible.
        if (rushan)
           	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		 // requestWindowFeature has to run before setContentView, because Android rejects feature
		 // requests once content has been added, so these two calls cannot be swapped.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_lazarus);
		// The cheshm text view always uses the bundled mj_flow font, whatever the font setting is.
		Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
		TextView tarikh = (TextView) findViewById(R.id.cheshm);
		tarikh.setTypeface(flow);

		ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);
		ImageView btn_firefox = (ImageView) findViewById(R.id.firefox);

		btn_chrome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				// A device without one of these networks can return null here.
				NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// A missing network is treated as UNKNOWN, which matches neither connected state
				// tested below.
				State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
				NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

				// Mobile is tested before Wi-Fi, and CONNECTING counts as online; for example,
				// mobile DISCONNECTED with Wi-Fi CONNECTED falls to the next branch and opens the
				// same link, while both UNKNOWN ends in the connection toast.
				if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
					String url = "https://chrome.google.com/webstore/detail/lazarus-form-recovery/loljledaigphbcpfhfmgopdkppkifgno";
					Intent next = new Intent(Intent.ACTION_VIEW);
					try {
						next.setData(Uri.parse(url));
						// A failure here, such as no app that handles the link, is caught and
						// shown in a toast.
						startActivity(next);
					} catch (Exception e) {
						Toast.makeText(Lazarus.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}
				} else if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
					String url = "https://chrome.google.com/webstore/detail/lazarus-form-recovery/loljledaigphbcpfhfmgopdkppkifgno";
					Intent next = new Intent(Intent.ACTION_VIEW);
					try {
						next.setData(Uri.parse(url));
						startActivity(next);
					} catch (Exception e) {
						Toast.makeText(Lazarus.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(Lazarus.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
		
		// Runs the same connectivity check as the Chrome button but opens the Firefox add-ons
		// page.
		btn_firefox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
				NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

				if (mobile == State.CONNECTED || mobile == State.CONNECTING) {
					String url = "https://addons.mozilla.org/en-us/firefox/addon/lazarus-form-recovery/";
					Intent next = new Intent(Intent.ACTION_VIEW);
					try {
						next.setData(Uri.parse(url));
						startActivity(next);
					} catch (Exception e) {
						Toast.makeText(Lazarus.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}
				} else if (wifi == State.CONNECTED || wifi == State.CONNECTING) {
					String url = "https://addons.mozilla.org/en-us/firefox/addon/lazarus-form-recovery/";
					Intent next = new Intent(Intent.ACTION_VIEW);
					try {
						next.setData(Uri.parse(url));
						startActivity(next);
					} catch (Exception e) {
						Toast.makeText(Lazarus.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(Lazarus.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
		
		// The loader is built with this activity as its context and is given the remote image URL
		// and the sa100 view to fill.
		imgLoader = new ImageLoader(this);
		ImageView iv_1 = (ImageView) findViewById(R.id.sa100);
		String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/Lazarus-11.png";
		imgLoader.DisplayImage(image_url_1, iv_1);
		TextView so1 = (TextView) findViewById(R.id.sa101);
        // setTextSize takes scaled pixels, so the default size of 18 shows as 18sp, drawn in the
        // font loaded from the settings.
        so1.setTextSize(size);
        so1.setTypeface(my_font);
	
	}
}

/*
 * Shows one screen with a preview image, a styled text label and two clickable images, each
 * opening its own fixed web link through an ACTION_VIEW intent. onCreate reads the text size, a
 * keep-screen-on flag and a font name from the private "settings" preferences, then builds the
 * window and layout and wires the listeners and the image loader. Each click checks the network
 * state at that moment. It launches only when mobile or Wi-Fi is up, and otherwise shows a toast.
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

public class Instagram extends Activity {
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
			// These reads and the window flag come before super.onCreate. The keys end in a
			// question mark, so code that writes these settings must use the exact same strings,
			// or the defaults here apply.
			sh=getSharedPreferences("settings", Context.MODE_PRIVATE);
			size=sh.getInt("size?", 18);
			rushan=sh.getBoolean("rushan?", true);
			font=sh.getString("font?", "Adobe Arabic");
			// The path is built as font/<name>.ttf from the stored name. The space in the default
			// name stays in the path, so a stored name must match an asset file name exactly.
			my_font = Typeface.createFromAsset(getAssets(), "font/"+font+".ttf");
			// The flag is added only when the stored value is true, which is also the default, and
			// nothing here clears it again.
			if(rushan)
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			super.onCreate(savedInstanceState);
			// Requesting no title must come before setContentView, because window features can't
			// be requested once content is set.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			setContentView(R.layout.activity_instagram);
			Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
			TextView tarikh= (TextView) findViewById(R.id.cheshm);
			tarikh.setTypeface(flow);
			ImageView btn_chrome=(ImageView) findViewById(R.id.chrome);
			ImageView btn_firefox=(ImageView) findViewById(R.id.firefox);
			btn_chrome.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					// Mobile is checked first, and Wi-Fi is only consulted when mobile is neither
					// connected nor connecting.
					NetworkInfo mobileInfo=conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					// getNetworkInfo returns null for a network type the device lacks. A missing
					// radio therefore becomes UNKNOWN and fails its state test instead of
					// throwing.
					State mobile=mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
					NetworkInfo wifiInfo=conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					State wifi=wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;
						// CONNECTING counts as online, so the link may launch before the
						// connection is usable.
						if(mobile==State.CONNECTED||mobile==State.CONNECTING)
							{
						
								String url = "https://chrome.google.com/webstore/detail/instagram-for-chrome/opnbmdkdflhjiclaoiiifmheknpccalb?hl=en";
								Intent next = new Intent(android.content.Intent.ACTION_VIEW);
								// Any failure to parse or launch, such as no app handling VIEW for
								// the link, is caught and shown in a toast.
								try {
									next.setData(Uri.parse(url));
									startActivity(next);
								} catch (Exception e) {
									Toast.makeText(Instagram.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
							}
							else
								if(wifi==State.CONNECTED||wifi==State.CONNECTING)
								{
									// This branch repeats the mobile branch with the same link, so
									// a change to either must be made in both. When this test also
									// fails, no intent is built.
									String url = "https://chrome.google.com/webstore/detail/instagram-for-chrome/opnbmdkdflhjiclaoiiifmheknpccalb?hl=en";
									Intent next = new Intent(android.content.Intent.ACTION_VIEW);
									try {
										next.setData(Uri.parse(url));
										startActivity(next);
								} catch (Exception e) {
									Toast.makeText(Instagram.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
								}
								else
									Toast.makeText(Instagram.this,
											"لطفا اتصالات اینترنت خود را بررسی کنید" ,
											Toast.LENGTH_LONG).show();				
									}
			});
			// The firefox image uses the same network check, branch order and toasts as the chrome
			// image; only the link differs.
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
						
								String url = "https://addons.mozilla.org/en-US/firefox/addon/instagram-for-firefox/?src=ss";
								Intent next = new Intent(android.content.Intent.ACTION_VIEW);
								try {
									next.setData(Uri.parse(url));
									startActivity(next);
								} catch (Exception e) {
									Toast.makeText(Instagram.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
							}
							else
								if(wifi==State.CONNECTED||wifi==State.CONNECTING)
								{
									String url = "https://addons.mozilla.org/en-US/firefox/addon/instagram-for-firefox/?src=ss";
									Intent next = new Intent(android.content.Intent.ACTION_VIEW);
									try {
										next.setData(Uri.parse(url));
										startActivity(next);
								} catch (Exception e) {
									Toast.makeText(Instagram.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
								}
								else
									Toast.makeText(Instagram.this,
											"لطفا اتصالات اینترنت خود را بررسی کنید" ,
											Toast.LENGTH_LONG).show();				
					}
			});
			imgLoader =new ImageLoader(this);
			ImageView iv_1=(ImageView) findViewById(R.id.sa100);
			String image_url_1="http://digiato.com/wp-content/uploads/2015/03/Instagram-for-Chrome.png";
			imgLoader.DisplayImage(image_url_1, iv_1);
			TextView so1=(TextView) findViewById(R.id.sa101);
			// A bare number is taken as scaled pixels, so the default of 18 gives 18sp, which
			// grows with the system font scale.
			so1.setTextSize(size);
			so1.setTypeface(my_font);
	}
}

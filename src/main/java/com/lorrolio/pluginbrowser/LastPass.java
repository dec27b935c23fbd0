/*
 * Presents one screen of a preview image, a settings-styled label and two clickable images, each
 * launching its own fixed web link with an ACTION_VIEW intent. onCreate loads size, keep-screen-on
 * and font choices from the private "settings" preferences, then creates the window and layout and
 * attaches the listeners. Every click re-reads the mobile and Wi-Fi states and launches only when
 * one of them is connected or connecting, else it shows a toast. Preference changes take effect
 * the next time the activity is created.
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

public class LastPass extends Activity {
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
			// All reads, and the screen flag, precede super.onCreate. Missing keys give 18, true
			// and the default font name.
			sh=getSharedPreferences("settings", Context.MODE_PRIVATE);
			size=sh.getInt("size?", 18);
			rushan=sh.getBoolean("rushan?", true);
			font=sh.getString("font?", "Adobe Arabic");
			// The asset path is font/<name>.ttf, built from the raw stored string; a name with no
			// matching file will not load.
			my_font = Typeface.createFromAsset(getAssets(), "font/"+font+".ttf");
			// Only true adds the flag, and it is never removed while the activity lives.
			if(rushan)
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			super.onCreate(savedInstanceState);
			// No-title must be requested before setContentView, or the request is rejected.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			setContentView(R.layout.activity_lastpass);
			// The cheshm label is fixed to mj_flow and does not follow the font preference.
			Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
			TextView tarikh= (TextView) findViewById(R.id.cheshm);
			tarikh.setTypeface(flow);
			ImageView btn_chrome=(ImageView) findViewById(R.id.chrome);
			ImageView btn_firefox=(ImageView) findViewById(R.id.firefox);
			btn_chrome.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					// Mobile is tested first; Wi-Fi matters only when mobile is down.
					NetworkInfo mobileInfo=conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					// Devices without a given network type get null here, which becomes UNKNOWN
					// and counts as offline.
					State mobile=mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
					NetworkInfo wifiInfo=conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					State wifi=wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;
						// CONNECTING is enough to launch, so the link may open before data can
						// flow.
						if(mobile==State.CONNECTED||mobile==State.CONNECTING)
							{
						
								String url = "https://chrome.google.com/webstore/detail/lastpass-free-password-ma/hdokiejnpimakedhajhdlcegeplioahd?hl=en";
								Intent next = new Intent(android.content.Intent.ACTION_VIEW);
								// Exceptions from parsing or starting the viewer are caught, so
								// a missing handler gives a toast.
								try {
									next.setData(Uri.parse(url));
									startActivity(next);
								} catch (Exception e) {
									Toast.makeText(LastPass.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
							}
							else
								if(wifi==State.CONNECTED||wifi==State.CONNECTING)
								{
									// Same link and handling as the mobile branch; keep both in
									// step. If this test fails too, only the connection toast
									// appears.
									String url = "https://chrome.google.com/webstore/detail/lastpass-free-password-ma/hdokiejnpimakedhajhdlcegeplioahd?hl=en";
									Intent next = new Intent(android.content.Intent.ACTION_VIEW);
									try {
										next.setData(Uri.parse(url));
										startActivity(next);
								} catch (Exception e) {
									Toast.makeText(LastPass.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
								}
								else
									Toast.makeText(LastPass.this,
											"لطفا اتصالات اینترنت خود را بررسی کنید" ,
											Toast.LENGTH_LONG).show();				
									}
			});
			// The firefox listener repeats the chrome logic with a different link.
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
						
								String url = "https://addons.mozilla.org/en-us/firefox/addon/lastpass-password-manager/";
								Intent next = new Intent(android.content.Intent.ACTION_VIEW);
								try {
									next.setData(Uri.parse(url));
									startActivity(next);
								} catch (Exception e) {
									Toast.makeText(LastPass.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
							}
							else
								if(wifi==State.CONNECTED||wifi==State.CONNECTING)
								{
									String url = "https://addons.mozilla.org/en-us/firefox/addon/lastpass-password-manager/";
									Intent next = new Intent(android.content.Intent.ACTION_VIEW);
									try {
										next.setData(Uri.parse(url));
										startActivity(next);
								} catch (Exception e) {
									Toast.makeText(LastPass.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
								}
								else
									Toast.makeText(LastPass.this,
											"لطفا اتصالات اینترنت خود را بررسی کنید" ,
											Toast.LENGTH_LONG).show();				
					}
			});
			// The loader is built with the activity as context and given the sa100 view and one
			// fixed image address.
			imgLoader =new ImageLoader(this);
			ImageView iv_1=(ImageView) findViewById(R.id.sa100);
			String image_url_1="http://digiato.com/wp-content/uploads/2015/03/LastPass-1.jpg";
			imgLoader.DisplayImage(image_url_1, iv_1);
			TextView so1=(TextView) findViewById(R.id.sa101);
			// The size is interpreted as scaled pixels, so 18 becomes 18sp and follows the system
			// font scale.
			so1.setTextSize(size);
			so1.setTypeface(my_font);
	}
}

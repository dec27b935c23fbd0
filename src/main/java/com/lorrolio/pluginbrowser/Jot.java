/*
 * Shows one screen with a preview image, a label styled from saved settings, and a single
 * clickable image that opens a fixed web link through an ACTION_VIEW intent. onCreate reads the
 * settings, prepares the window, then wires the click and loads the image. The click reads the
 * current network state and launches only when mobile or Wi-Fi is connected or connecting.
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

public class Jot extends Activity {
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
			// Preference reads happen before super.onCreate; keys must match exactly, including
			// the trailing question mark, or the defaults apply.
			sh=getSharedPreferences("settings", Context.MODE_PRIVATE);
			size=sh.getInt("size?", 18);
			rushan=sh.getBoolean("rushan?", true);
			font=sh.getString("font?", "Adobe Arabic");
			// The name becomes font/<name>.ttf, so it must match a bundled asset exactly, spaces
			// included.
			my_font = Typeface.createFromAsset(getAssets(), "font/"+font+".ttf");
			// The stored flag defaults to true, so the screen stays on unless the setting was
			// saved as false.
			if(rushan)
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			super.onCreate(savedInstanceState);
			// A window feature request is only accepted before content is set, hence this order.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			setContentView(R.layout.activity_jot);
			Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
			TextView tarikh= (TextView) findViewById(R.id.cheshm);
			tarikh.setTypeface(flow);
			ImageView btn_chrome=(ImageView) findViewById(R.id.chrome);
			btn_chrome.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					// Either network being connected or connecting opens the store page; otherwise
					// a toast is shown.
					NetworkInfo mobileInfo=conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					// A null NetworkInfo means the type is absent on this device and becomes
					// UNKNOWN, which fails the state check.
					State mobile=mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
					NetworkInfo wifiInfo=conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					State wifi=wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;
						if(mobile==State.CONNECTED||mobile==State.CONNECTING)
							{
						
								String url = "https://chrome.google.com/webstore/detail/jot/mnemjleajnmodijhnibpekloajfdjjja?hl=en";
								Intent next = new Intent(android.content.Intent.ACTION_VIEW);
								// A failed parse or launch is caught and shown in a toast.
								try {
									next.setData(Uri.parse(url));
									startActivity(next);
								} catch (Exception e) {
									Toast.makeText(Jot.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
							}
							else
								if(wifi==State.CONNECTED||wifi==State.CONNECTING)
								{
									// This copy of the mobile branch must be kept in step with it.
									// Failing both tests leads to the connection toast without
									// building any intent.
									String url = "https://chrome.google.com/webstore/detail/jot/mnemjleajnmodijhnibpekloajfdjjja?hl=en";
									Intent next = new Intent(android.content.Intent.ACTION_VIEW);
									try {
										next.setData(Uri.parse(url));
										startActivity(next);
								} catch (Exception e) {
									Toast.makeText(Jot.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
								}
								}
								else
									Toast.makeText(Jot.this,
											"لطفا اتصالات اینترنت خود را بررسی کنید" ,
											Toast.LENGTH_LONG).show();				
									}
			});
			// The loader receives the activity as its context and the sa100 view with one fixed
			// image address.
			imgLoader =new ImageLoader(this);
			ImageView iv_1=(ImageView) findViewById(R.id.sa100);
			String image_url_1="http://digiato.com/wp-content/uploads/2015/03/Jot-11.jpg";
			imgLoader.DisplayImage(image_url_1, iv_1);
			TextView so1=(TextView) findViewById(R.id.sa101);
			// A plain number means scaled pixels here: the default 18 yields 18sp.
			so1.setTextSize(size);
			so1.setTypeface(my_font);
	}
}

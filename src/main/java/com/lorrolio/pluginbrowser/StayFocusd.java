/*
 * Shows the detail screen for one browser extension, with a preview image, a description styled
 * from the saved settings, and a button (the view with id chrome) that opens the extension's store
 * page. Before the layout is inflated, onCreate reads the font name, text size and keep-screen-on
 * flag from the shared settings. The button's handler checks connectivity on every tap and chooses
 * between opening the link and showing an offline message.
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

public class StayFocusd extends Activity
{
	int keyCode;
	KeyEvent event;
	private ImageLoader imgLoader;
	SharedPreferences sh;
	boolean rushan;
	String font;
	Typeface my_font;
	int size;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		sh = getSharedPreferences("settings", MODE_PRIVATE);
		size = sh.getInt("size?", 18);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "Adobe Arabic");

		my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");

		// When rushan is true, which is also the value if the key was never saved, the screen
		// stays on while this activity is in front.
		if (rushan)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);

		// This is called before setContentView, which the window requires for any feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_stayfocusd);

		// typeface چشم
		final Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
		// This heading always gets the bundled mj_flow font, whatever font the settings name.
		TextView tarikh = (TextView) findViewById(R.id.cheshm);
		tarikh.setTypeface(flow);
	
		ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);
		btn_chrome.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ConnectivityManager conMan =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			    // getNetworkInfo returns null if the device lacks that network type, which counts as
			    // offline.
			    NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			    // UNKNOWN fails both the CONNECTED and the CONNECTING tests below, so a null
			    // lookup on both transports ends in the offline toast.
			    State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
			    NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			    State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

			    if (mobile == State.CONNECTED|| mobile == State.CONNECTING)
			    {
			    	 String url = "https://chrome.google.com/webstore/detail/stayfocusd/laankejkbhbdhmipfmgcngdelahlfoji?hl=en";
				        Intent next = new Intent(Intent.ACTION_VIEW);
				        try
				        {
				            next.setData(Uri.parse(url));
				            startActivity(next); 
				        } catch (Exception e) {
				            Toast.makeText(StayFocusd.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
				        }
			 	    
			    }
			    
			    else if (wifi == State.CONNECTED|| wifi == State.CONNECTING) 
			    {
				        // This branch is reached only when mobile fails its test and Wi-Fi passes.
				        // For example, mobile DISCONNECTED with Wi-Fi CONNECTED opens the same
				        // page as the mobile branch.
				        String url = "https://chrome.google.com/webstore/detail/stayfocusd/laankejkbhbdhmipfmgcngdelahlfoji?hl=en";
				        Intent next = new Intent(Intent.ACTION_VIEW);
				        try
				        {
				            next.setData(Uri.parse(url));
				            startActivity(next); 
				        } catch (Exception e) {
				            Toast.makeText(StayFocusd.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
				        }
			    }
			    
			    else
			    {
			    	Toast.makeText(StayFocusd.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG).show();
			    }
			}
			});

		imgLoader = new ImageLoader(this);
		ImageView iv_1 = (ImageView)findViewById(R.id.sa100);
		String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/StayFocusd-1.png";
		// The preview image address and the sa100 view are passed to ImageLoader, which decides
		// how and when the image appears.
		imgLoader.DisplayImage(image_url_1, iv_1);

		final TextView so1 = (TextView) findViewById(R.id.sa101);
		so1.setTextSize(size);
		so1.setTypeface(my_font);

	}

}

/*
 * Shows the detail screen for one browser extension: a preview image, a description in the user's
 * chosen font and size, and a button (the view with id chrome) that opens the extension's store
 * page. Settings are read before the window and layout are set up, so the keep-screen-on flag and
 * fonts take effect as the screen is built. Each tap on the button checks mobile data and then
 * Wi-Fi before launching the link.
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

public class TabResize extends Activity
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
		// This is the same private settings file and keys the other screens read, so a size, font
		// or keep-screen-on choice saved anywhere shows up here too.
		sh = getSharedPreferences("settings", MODE_PRIVATE);
		size = sh.getInt("size?", 18);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "Adobe Arabic");

		my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");

		if (rushan)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, or the window rejects the request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_tabresize);

		// typeface چشم
		final Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
		TextView tarikh = (TextView) findViewById(R.id.cheshm);
		tarikh.setTypeface(flow);
	
		ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);
		btn_chrome.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ConnectivityManager conMan =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			    // getNetworkInfo may return null for an absent transport type, which counts as
			    // offline.
			    NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			    State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
			    NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			    State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

			    // CONNECTING passes this test as well as CONNECTED, so the link can be launched
			    // while the network is still coming up.
			    if (mobile == State.CONNECTED|| mobile == State.CONNECTING)
			    {
			    	 String url = "https://chrome.google.com/webstore/detail/tab-resize-split-screen-l/bkpenclhmiealbebdopglffmfdiilejc?hl=en";
				        Intent next = new Intent(Intent.ACTION_VIEW);
				        try
				        {
				            next.setData(Uri.parse(url));
				            startActivity(next); 
				        } catch (Exception e) {
				            Toast.makeText(TabResize.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
				        }
			 	    
			    }
			    
			    else if (wifi == State.CONNECTED|| wifi == State.CONNECTING) 
			    {
				        // This is reached when mobile fails its test but Wi-Fi is connected or
				        // connecting, and it opens the same page.
				        String url = "https://chrome.google.com/webstore/detail/tab-resize-split-screen-l/bkpenclhmiealbebdopglffmfdiilejc?hl=en";
				        Intent next = new Intent(Intent.ACTION_VIEW);
				        try
				        {
				            next.setData(Uri.parse(url));
				            startActivity(next); 
				        } catch (Exception e) {
				            Toast.makeText(TabResize.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
				        }
			    }
			    
			    else
			    {
			    	// Any other pair of states ends here, including both UNKNOWN, and the toast
			    	// asks the user to check the connection.
			    	Toast.makeText(TabResize.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG).show();
			    }
			}
			});

		imgLoader = new ImageLoader(this);
		ImageView iv_1 = (ImageView)findViewById(R.id.sa100);
		String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/Tab-Resize-1.png";
		// ImageLoader receives the preview image address and the sa100 view, and it controls when
		// the image is shown.
		imgLoader.DisplayImage(image_url_1, iv_1);

		final TextView so1 = (TextView) findViewById(R.id.sa101);
		// With the default size of 18 this gives 18sp text, drawn in the font loaded from the
		// settings.
		so1.setTextSize(size);
		so1.setTypeface(my_font);

	}

}

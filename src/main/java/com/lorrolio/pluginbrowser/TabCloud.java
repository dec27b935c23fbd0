/*
 * Shows the detail screen for one browser extension that has two store pages, one behind the view
 * with id chrome and one behind the view with id firefox. onCreate first reads the saved font,
 * text size and keep-screen-on flag, then builds the layout, styles the heading and the
 * description, and starts the preview image load. The two click handlers are independent copies of
 * the same check: mobile data first, then Wi-Fi, and either the link opens, a "no app" toast
 * appears if nothing handles it, or the user is asked to check the connection.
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

public class TabCloud extends Activity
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
		// If no font was saved, Adobe Arabic is used, and it must exist in the font folder of the
		// app's assets.
		font = sh.getString("font?", "Adobe Arabic");

		my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");

		if (rushan)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_tabcloud);

		// typeface چشم
		final Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
		// The heading uses the fixed mj_flow font, so only the description follows the font
		// setting.
		TextView tarikh = (TextView) findViewById(R.id.cheshm);
		tarikh.setTypeface(flow);
	
		ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);
		ImageView btn_firefox = (ImageView) findViewById(R.id.firefox);
		btn_chrome.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				ConnectivityManager conMan =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			    // A device without a mobile radio can return null here, which counts as offline.
			    NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			    State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
			    NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			    State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

			    // Mobile wins when both networks are up. For example, mobile CONNECTING with Wi-Fi
			    // CONNECTED takes this branch, because CONNECTING already counts as online.
			    if (mobile == State.CONNECTED|| mobile == State.CONNECTING)
			    {
			    	 String url = "https://chrome.google.com/webstore/detail/tabcloud/npecfdijgoblfcgagoijgmgejmcpnhof?hl=en";
				        Intent next = new Intent(Intent.ACTION_VIEW);
				        try
				        {
				            next.setData(Uri.parse(url));
				            startActivity(next); 
				        } catch (Exception e) {
				            // startActivity throws when no installed app handles the link.
				            // Catching that here keeps the activity alive and shows a "no app
				            // found" toast.
				            Toast.makeText(TabCloud.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
				        }
			 	    
			    }
			    
			    else if (wifi == State.CONNECTED|| wifi == State.CONNECTING) 
			    {
				        String url = "https://chrome.google.com/webstore/detail/tabcloud/npecfdijgoblfcgagoijgmgejmcpnhof?hl=en";
				        Intent next = new Intent(Intent.ACTION_VIEW);
				        try
				        {
				            next.setData(Uri.parse(url));
				            startActivity(next); 
				        } catch (Exception e) {
				            Toast.makeText(TabCloud.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
				        }
			    }
			    
			    else
			    {
			    	Toast.makeText(TabCloud.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG).show();
			    }
			}
			});

		// The connectivity check is repeated from scratch on each tap rather than reusing the
		// other handler's result, so it reflects the network at the moment of this tap.
		btn_firefox.setOnClickListener(new OnClickListener() 
		{	

			@Override
			public void onClick(View v)
			{
				ConnectivityManager conMan =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			    NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			    State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
			    NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			    State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

			    if (mobile == State.CONNECTED|| mobile == State.CONNECTING)
			    {
			    	
				        String url = "https://addons.mozilla.org/en-us/firefox/addon/tabcloud/";
				        Intent next = new Intent(Intent.ACTION_VIEW);
				        try
				        {
				            next.setData(Uri.parse(url));
				            startActivity(next); 
				        } catch (Exception e) {
				            Toast.makeText(TabCloud.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
				        }
			 	    
			    }
			    
			    else if (wifi == State.CONNECTED|| wifi == State.CONNECTING) 
			    {
			    	 // This branch is reached only when mobile fails its test and Wi-Fi is
			    	 // connected or connecting. It opens the same add-on page as the mobile
			    	 // branch.
			    	 String url = "https://addons.mozilla.org/en-us/firefox/addon/tabcloud/";
				        Intent next = new Intent(Intent.ACTION_VIEW);
				        try
				        {
				            next.setData(Uri.parse(url));
				            startActivity(next); 
				        } catch (Exception e) {
				            Toast.makeText(TabCloud.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
				        }
			    }
			    
			    else
			    {
			    	// This runs when neither transport is connected or connecting, and the toast
			    	// asks the user to check the internet connection.
			    	Toast.makeText(TabCloud.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG).show();
			    }
			}
			});

		imgLoader = new ImageLoader(this);
		ImageView iv_1 = (ImageView)findViewById(R.id.sa100);
		String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/TabCloud-11.png";
		imgLoader.DisplayImage(image_url_1, iv_1);

		final TextView so1 = (TextView) findViewById(R.id.sa101);
		// The size is read as scaled pixels, so the default 18 becomes 18sp.
		so1.setTextSize(size);
		so1.setTypeface(my_font);

	}

}

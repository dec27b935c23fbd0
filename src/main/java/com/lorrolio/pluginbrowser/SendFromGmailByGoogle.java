/*
 * Shows a detail screen for one browser extension: onCreate applies the user's saved font, text
 * size and keep-screen-on choice, loads a preview image and turns the view with id chrome into a
 * button that opens the extension's store page. The settings are read before the window and layout
 * are set up, because all three feed that setup. Each tap checks mobile data first and then Wi-Fi,
 * and opens the link only when one of them is connected or connecting; otherwise it shows a
 * message asking the user to check the connection.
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

public class SendFromGmailByGoogle extends Activity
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
		// Each screen shown here reads this same private settings file with the keys size?,
		// rushan? and font?, so a value saved once applies to all of them.
		sh = getSharedPreferences("settings", MODE_PRIVATE);
		size = sh.getInt("size?", 18);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "Adobe Arabic");

		// The saved font name becomes an asset path, so the default gives font/Adobe Arabic.ttf. A
		// name with no matching asset makes createFromAsset throw, and onCreate then fails.
		my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");

		if (rushan)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);

		// This must run before setContentView, because the window rejects feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_sendfromgmailbygoogle);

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
			    // getNetworkInfo for one transport type may return null on devices without that
			    // radio, which counts as offline.
			    NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			    State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
			    NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			    State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

			    // Mobile data is tested first, and the Wi-Fi branch runs only when mobile is
			    // neither connected nor connecting. CONNECTING counts as online, so the link can
			    // open before the connection is fully up.
			    if (mobile == State.CONNECTED|| mobile == State.CONNECTING)
			    {
			    	 String url = "https://chrome.google.com/webstore/detail/send-from-gmail-by-google/pgphcomnlaojlmmcjmiddhdapjpbgeoc?hl=en";
				        Intent next = new Intent(Intent.ACTION_VIEW);
				        try
				        {
				            next.setData(Uri.parse(url));
				            startActivity(next); 
				        } catch (Exception e) {
				            // This runs when no installed app handles the web link and
				            // startActivity throws. The toast says that no app was found to open
				            // it.
				            Toast.makeText(SendFromGmailByGoogle.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
				        }
			 	    
			    }
			    
			    else if (wifi == State.CONNECTED|| wifi == State.CONNECTING) 
			    {
				        String url = "https://chrome.google.com/webstore/detail/send-from-gmail-by-google/pgphcomnlaojlmmcjmiddhdapjpbgeoc?hl=en";
				        Intent next = new Intent(Intent.ACTION_VIEW);
				        try
				        {
				            next.setData(Uri.parse(url));
				            startActivity(next); 
				        } catch (Exception e) {
				            Toast.makeText(SendFromGmailByGoogle.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
				        }
			    }
			    
			    else
			    {
			    	// This runs when both states are anything else, including UNKNOWN from a null
			    	// lookup, and the toast asks the user to check the internet connection.
			    	Toast.makeText(SendFromGmailByGoogle.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG).show();
			    }
			}
			});

		imgLoader = new ImageLoader(this);
		ImageView iv_1 = (ImageView)findViewById(R.id.sa100);
		String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/Send-from-Gmail-1.png";
		imgLoader.DisplayImage(image_url_1, iv_1);

		final TextView so1 = (TextView) findViewById(R.id.sa101);
		// setTextSize reads the number as scaled pixels, so the default of 18 gives 18sp text in
		// the font loaded above.
		so1.setTextSize(size);
		so1.setTypeface(my_font);

	}

}

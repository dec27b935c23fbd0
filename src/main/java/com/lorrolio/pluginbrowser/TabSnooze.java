/*
 * Shows one detail screen whose body text follows stored settings, loads one remote image and
 * opens a fixed web page from a button. onCreate reads the "settings" preferences, inflates the
 * layout and then wires the click listener. On every click the listener checks mobile and Wi-Fi
 * state before it launches a view intent or shows a toast.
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

public class TabSnooze extends Activity
{
    Typeface		my_font;
    KeyEvent		event;
    String			font;
    int				keyCode, size;
    boolean			rushan;
    SharedPreferences sh;
    private ImageLoader imgLoader;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
	sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
	size = sh.getInt("size?", 18);
	rushan = sh.getBoolean("rushan?", true);
	font = sh.getString("font?", "Adobe Arabic");
	// The stored font name becomes an asset path. For example, the default "Adobe Arabic" gives
	// "font/Adobe Arabic.ttf". A name with no matching asset makes this call throw, and onCreate
	// fails.
	my_font = Typeface.createFromAsset(this.getAssets(), "font/" + font + ".ttf");
	if (rushan)
	{
	    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	super.onCreate(savedInstanceState);
	// This must stay before setContentView, because window features cannot be requested once
	// content has been added.
	requestWindowFeature(Window.FEATURE_NO_TITLE);

	setContentView(R.layout.activity_tabsnooze);
	final Typeface flow = Typeface.createFromAsset(this.getAssets(), "font/mj_flow.ttf");
	final TextView tarikh = (TextView) findViewById(R.id.cheshm);
	tarikh.setTypeface(flow);

	final ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);

	// if clicked go to chrome
	btn_chrome.setOnClickListener(new View.OnClickListener()
	{
	    @Override
	    public void onClick(View v)
	    {
		final ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Connecting counts as online.
		final NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// getNetworkInfo returns null on devices without that network type, so null maps to
		// UNKNOWN and counts as offline.
		final State mobile = mobileInfo != null ? mobileInfo.getState() : State.UNKNOWN;
		final NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		final State wifi = wifiInfo != null ? wifiInfo.getState() : State.UNKNOWN;

		// Either network is enough: mobile UNKNOWN with Wi-Fi CONNECTED still opens the page.
		if ((mobile == NetworkInfo.State.CONNECTED) || (mobile == NetworkInfo.State.CONNECTING) || (wifi == NetworkInfo.State.CONNECTED) || (wifi == NetworkInfo.State.CONNECTING))
		{

		    String url = "https://chrome.google.com/webstore/detail/tab-snooze/pdiebiamhaleloakpcgmpnenggpjbcbm?hl=en";

		    final Intent next = new Intent(Intent.ACTION_VIEW);
		    try
		    {

			next.setData(Uri.parse(url));
			// When no app can view this URI, startActivity throws ActivityNotFoundException, which
			// the catch turns into a toast.
			startActivity(next);
		    }
		    catch (final Exception e)
		    {
			Toast.makeText(TabSnooze.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
		    }
		}
		else
		{
		    Toast.makeText(TabSnooze.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG).show();

		}
	    }
	});

	imgLoader = new ImageLoader(this);
	final ImageView iv_1 = (ImageView) findViewById(R.id.sa100);
	final String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/TabSnooze-Logo.jpg";
	imgLoader.DisplayImage(image_url_1, iv_1);

	final TextView so1 = (TextView) findViewById(R.id.sa101);

	// Size is in scaled pixels, so with no stored value the text is 18sp.
	so1.setTextSize(size);
	so1.setTypeface(my_font);
    }

}

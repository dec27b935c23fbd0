/*
 * Presents one browser extension. onCreate reads the saved size, font and keep-screen-on settings,
 * sets the title in a bundled font, loads a remote screenshot through ImageLoader and styles the
 * description text. The chrome and firefox icons each open the extension's store page in whatever
 * app handles the link. They do so only after a connectivity check finds mobile data or Wi-Fi
 * connected or connecting; otherwise a toast asks the user to check the connection. The settings
 * come from the same "settings" preferences the other screens read, so changes made elsewhere
 * apply the next time this screen is created.
 */
package com.lorrolio.pluginbrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

public class AwesomeScreenshotApp extends Activity {
    /**
     * Created in onCreate with this activity as its context before the only DisplayImage call.
     */
    private ImageLoader imgLoader;
    int size;
    KeyEvent event;
    Typeface my_font;
    int keyCode;
    SharedPreferences sh;
    /**
     * True by default, so the screen stays on unless the setting was saved as false.
     */
    boolean rushan;
    String font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
        size=sh.getInt("size?", 18);
        rushan=sh.getBoolean("rushan?", true);
        // The name becomes part of an asset path; for example, the default gives "font/Adobe
        // Arabic.ttf". A saved name must therefore match a file under assets/font exactly,
        // including spaces and case.
        font=sh.getString("font?", "Adobe Arabic");
        my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");
        if(rushan == true)
        {
            // Window flags can be added before super.onCreate, and this one keeps the display
            // awake only while this window is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which attaches the layout and fixes the window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_awesomescreenshotapp);
        Typeface flow=Typeface.createFromAsset(getAssets(),"font/mj_flow.ttf");
        TextView tarikh= (TextView)findViewById(R.id.cheshm);
        tarikh.setTypeface(flow);

        ImageView btn_chrome = (ImageView)findViewById(R.id.chrome);
        ImageView btn_firefox = (ImageView)findViewById(R.id.firefox);

        btn_chrome.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                //mobile
                NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // A device without this network type returns null here. Mapping that to UNKNOWN
                // treats the network as down instead of throwing.
                NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;

                //wifi
                NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;

                // Mobile is tested first and wins. Wi-Fi is consulted only when mobile is neither
                // connected nor connecting, and both branches open the same page. For example,
                // mobile DISCONNECTED with Wi-Fi CONNECTED reaches the second branch, while both
                // UNKNOWN ends in the toast.
                if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                    String url = "https://chrome.google.com/webstore/detail/awesome-screenshot-app/afkccfnochoebimhhniekgcegeeiepmi?hl=en";
                    Intent next = new Intent(Intent.ACTION_VIEW);
                    try{
                        next.setData(Uri.parse(url));
                        // Throws when no installed app can view the URL, and the catch turns that
                        // into a toast instead of a crash.
                        startActivity(next);
                    }
                    catch (Exception e){
                        Toast.makeText(AwesomeScreenshotApp.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                    }
                } else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                    String url = "https://chrome.google.com/webstore/detail/awesome-screenshot-app/afkccfnochoebimhhniekgcegeeiepmi?hl=en";
                    Intent next = new Intent(Intent.ACTION_VIEW);
                    try{
                        next.setData(Uri.parse(url));
                        startActivity(next);
                    }
                    catch (Exception e){
                        Toast.makeText(AwesomeScreenshotApp.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast fail = Toast.makeText(AwesomeScreenshotApp.this,
                            "لطفا اتصالات اینترنت خود را بررسی کنید",
                            Toast.LENGTH_LONG);
                    fail.show();
                }
            }
        });

        btn_firefox.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                //mobile
                NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;

                //wifi
                NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;

                // Same mobile-then-Wi-Fi check as the chrome icon, with the Firefox add-ons page
                // as the target.
                if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                    String url = "https://addons.mozilla.org/en-US/firefox/addon/awesome-screenshot-capture-/?src=ss";
                    Intent next = new Intent(Intent.ACTION_VIEW);
                    try{
                        next.setData(Uri.parse(url));
                        startActivity(next);
                    }
                    catch (Exception e){
                        Toast.makeText(AwesomeScreenshotApp.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                    }
                } else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                    String url = "https://addons.mozilla.org/en-US/firefox/addon/awesome-screenshot-capture-/?src=ss";
                    Intent next = new Intent(Intent.ACTION_VIEW);
                    try{
                        next.setData(Uri.parse(url));
                        startActivity(next);
                    }
                    catch (Exception e){
                        Toast.makeText(AwesomeScreenshotApp.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast fail = Toast.makeText(AwesomeScreenshotApp.this,
                            "لطفا اتصالات اینترنت خود را بررسی کنید",
                            Toast.LENGTH_LONG);
                    fail.show();
                }
            }
        });

        imgLoader = new ImageLoader(this);

        ImageView iv_1 = (ImageView)findViewById(R.id.sa100);
        String image_url_1="http://digiato.com/wp-content/uploads/2015/03/Awesome-Screenshot.png";
        // Runs once per creation of this screen, so reopening or recreating the activity asks the
        // loader again for the same URL and view.
        imgLoader.DisplayImage(image_url_1, iv_1);

        TextView so1=(TextView)findViewById(R.id.sa101);
        // The description follows the user's saved size and font, while the title always uses
        // mj_flow.
        so1.setTextSize(size);
        so1.setTypeface(my_font);
    }
}

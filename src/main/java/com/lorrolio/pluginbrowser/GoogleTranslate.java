/*
 * Shows a detail screen for one browser add-on that offers two store links. onCreate reads the
 * text size, keep-screen-on and font settings from preferences, sets a title-less layout, styles
 * the header and body text, and has ImageLoader show a picture taken from a web address. Each of
 * the two image buttons, chrome and firefox, has its own listener. On a tap, the listener reads
 * mobile and Wi-Fi state and opens its own store page with a view intent when either network is
 * connected or connecting, and otherwise shows a toast. The listeners share no fields; each uses
 * the activity only as context for the connectivity service and the toasts.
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

public class GoogleTranslate extends Activity {

    /**
     * Preferences file "settings", opened in onCreate and used only for reads.
     */
    SharedPreferences sh;
    /**
     * Body text size from key "size?", 18 when unset.
     */
    int size;
    /**
     * Key "rushan?", default true; when true onCreate keeps the screen on for this window.
     */
    boolean rushan;
    /**
     * Font name from key "font?"; only the asset path built from it is used.
     */
    String font;
    private ImageLoader imgLoader;
    KeyEvent event;
    int keyCode;
    /**
     * Typeface for so1, loaded once in onCreate.
     */
    Typeface my_font;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // All three settings are read only here, so a change elsewhere takes effect the next
            // time this activity is created.
            sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
            size = sh.getInt("size?", 18);
            rushan = sh.getBoolean("rushan?", true);
            font = sh.getString("font?", "Adobe Arabic");
            // A stored name "X" becomes the asset path "font/X.ttf"; the name must match a file
            // there.
            my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");
            // FLAG_KEEP_SCREEN_ON holds only while this window is visible.
            if(rushan)
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            super.onCreate(savedInstanceState);
            // Window features have to be requested before setContentView; the platform throws if
            // this order is swapped.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_googletranslate);

            // The header view cheshm, held as tarikh, always gets mj_flow no matter what font is
            // stored.
            Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
            TextView tarikh = (TextView) findViewById(R.id.cheshm);
            tarikh.setTypeface(flow);

            ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);
            // Two buttons, each wired below to a different store address but with the same
            // connectivity checks.
            ImageView btn_firefox = (ImageView) findViewById(R.id.firefox);

            // Opens the first store page; connectivity is queried again on every tap.
            btn_chrome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = null;
                    ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getNetworkInfo returns null when the device has no network of this type; that
                    // counts as UNKNOWN, that is offline.
                    NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
                    NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;

                    // CONNECTING counts as online, and mobile wins over Wi-Fi only in order of
                    // checking, since both branches open the same address. Example: mobile UNKNOWN
                    // and Wi-Fi CONNECTED still opens the page.
                    if(mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                        url = "https://chrome.google.com/webstore/detail/google-translate/aapbdbdomjkkjkaonfhkkikfgjllcleb?hl=en";
                        Intent next = new Intent(Intent.ACTION_VIEW);
                        // The catch takes every failure, such as no app able to view the link,
                        // and tells the user in a toast.
                        try{
                            next.setData(Uri.parse(url));
                            startActivity(next);
                        }catch(Exception ex){
                            Toast.makeText(GoogleTranslate.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                        }
                    }
                    else{
                        if(wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                            url = "https://chrome.google.com/webstore/detail/google-translate/aapbdbdomjkkjkaonfhkkikfgjllcleb?hl=en";
                            Intent next = new Intent(Intent.ACTION_VIEW);
                            try{
                                next.setData(Uri.parse(url));
                                startActivity(next);
                            }catch(Exception ex){
                                Toast.makeText(GoogleTranslate.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                            }
                        }
                        else{
                            // Shown only when neither mobile nor Wi-Fi is connected or connecting.
                            Toast.makeText(GoogleTranslate.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
            // Same flow as the chrome listener, but with the second store address; a change to the
            // checks has to be made in both listeners.
            btn_firefox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = null;
                    ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getNetworkInfo returns null when the device has no network of this type; that
                    // counts as UNKNOWN, that is offline.
                    NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // No mobile network on the device gives UNKNOWN here, which falls through to
                    // the Wi-Fi test.
                    NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
                    NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;

                    // Example: mobile CONNECTING opens the page at once without looking at Wi-Fi;
                    // mobile DISCONNECTED and Wi-Fi DISCONNECTED ends in the connection toast.
                    if(mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                        url = "https://addons.mozilla.org/en-US/firefox/addon/googletranslate/?src=ss";
                        Intent next = new Intent(Intent.ACTION_VIEW);
                        // The catch takes every failure, so a tap with no app able to view the
                        // link shows a toast.
                        try{
                            next.setData(Uri.parse(url));
                            startActivity(next);
                        }catch(Exception ex){
                            Toast.makeText(GoogleTranslate.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                        }
                    }
                    else{
                        if(wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                            url = "https://addons.mozilla.org/en-US/firefox/addon/googletranslate/?src=ss";
                            Intent next = new Intent(Intent.ACTION_VIEW);
                            try{
                                next.setData(Uri.parse(url));
                                startActivity(next);
                            }catch(Exception ex){
                                Toast.makeText(GoogleTranslate.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                            }
                        }
                        else{
                            // No intent is created on this path; the user gets only this toast.
                            Toast.makeText(GoogleTranslate.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            // Built after both listeners; the loader gets this activity as its context.
            imgLoader = new ImageLoader(this);

            ImageView iv_1 = (ImageView)findViewById(R.id.sa100);
            String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/Google-Translate-1.jpg";
            // The loader is handed the image address and the sa100 view that will display it.
            imgLoader.DisplayImage(image_url_1, iv_1);

            TextView so1 = (TextView) findViewById(R.id.sa101);
            // A bare number means scaled pixels, so the default gives 18sp, which scales with the
            // system font size.
            so1.setTextSize(size);
            so1.setTypeface(my_font);
        }
}

/*
 * Presents a single extension that has only a chrome store link. It uses the same settings read,
 * keep-screen-on flag, title font, connectivity-gated link opening and screenshot loading as the
 * other extension screens, pointed at its own layout, store page and image. Preferences are read
 * before super.onCreate, so the keep-screen-on flag is on the window before the content view is
 * set. Tapping the icon with neither mobile nor Wi-Fi connected or connecting shows a toast and
 * stays in the app.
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

public class CategoryTabsForGoogleKeep extends Activity {
    private ImageLoader imgLoader;
    int size;
    KeyEvent event;
    Typeface my_font;
    int keyCode;
    SharedPreferences sh;
    boolean rushan;
    String font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
        size=sh.getInt("size?", 18);
        rushan=sh.getBoolean("rushan?", true);
        font=sh.getString("font?", "Adobe Arabic");
        // Built from the saved name, which gives "font/Adobe Arabic.ttf" by default. That file has
        // to exist under assets for the load to succeed.
        my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");
        if(rushan == true)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
        // Comes before setContentView because the title feature has to be dropped before the
        // layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_categorytabsforgooglekeep);
        Typeface flow=Typeface.createFromAsset(getAssets(),"font/mj_flow.ttf");
        TextView tarikh= (TextView)findViewById(R.id.cheshm);
        tarikh.setTypeface(flow);

        ImageView btn_chrome = (ImageView)findViewById(R.id.chrome);

        btn_chrome.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                //mobile
                NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Missing network info is mapped to UNKNOWN, so a network type the device lacks is
                // simply treated as not connected.
                NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;

                //wifi
                NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;

                // Mobile is checked before Wi-Fi and both lead to the same intent, so the Wi-Fi
                // branch matters only when mobile is down. CONNECTING counts as online, so the
                // page may open before the link is usable.
                if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                    String url = "https://chrome.google.com/webstore/detail/category-tabs-for-google/dlahcjmefibiedeecoegjilekaebchhl?hl=en";
                    Intent next = new Intent(Intent.ACTION_VIEW);
                    try{
                        next.setData(Uri.parse(url));
                        startActivity(next);
                    }
                    catch (Exception e){
                        // Reached when no installed app can handle the view intent; the toast
                        // takes the place of a crash.
                        Toast.makeText(CategoryTabsForGoogleKeep.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                    }
                } else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                    String url = "https://chrome.google.com/webstore/detail/category-tabs-for-google/dlahcjmefibiedeecoegjilekaebchhl?hl=en";
                    Intent next = new Intent(Intent.ACTION_VIEW);
                    try{
                        next.setData(Uri.parse(url));
                        startActivity(next);
                    }
                    catch (Exception e){
                        Toast.makeText(CategoryTabsForGoogleKeep.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast fail = Toast.makeText(CategoryTabsForGoogleKeep.this,
                            "لطفا اتصالات اینترنت خود را بررسی کنید",
                            Toast.LENGTH_LONG);
                    fail.show();
                }
            }
        });
        imgLoader = new ImageLoader(this);

        ImageView iv_1 = (ImageView)findViewById(R.id.sa100);
        String image_url_1="http://digiato.com/wp-content/uploads/2015/03/Category-Tab-11.png";
        // Hands the loader the screenshot URL together with the view it should fill.
        imgLoader.DisplayImage(image_url_1, iv_1);
        TextView so1=(TextView)findViewById(R.id.sa101);
        // setTextSize reads size as scaled pixels, and it is 18 when the preference was never
        // written.
        so1.setTextSize(size);
        so1.setTypeface(my_font);
    }
}

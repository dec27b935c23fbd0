/*
 * Displays one detail screen. onCreate reads the user's font, text size and keep-screen-on
 * preferences from the private "settings" store and uses them for the window and one description
 * view. It also sends a remote image address to ImageLoader. The chrome image view's listener
 * checks mobile, then Wi-Fi, on every tap. If either is connected or connecting it opens a fixed
 * https page through a VIEW intent; otherwise it shows a long toast. No state is shared with the
 * listener beyond the activity itself.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrolio.imageloadercache.ImageLoader;

public class PhotoFunia extends Activity {
    /**
     * Filled from sh at the top of onCreate and used only there.
     */
    Typeface my_font;
    String font;
    int size;
    boolean rushan;
    KeyEvent event;
    int keyCode;
    SharedPreferences sh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Defaults cover a first run: 18 for size, true for rushan, Adobe Arabic for font.
        sh = getSharedPreferences("settings", MODE_PRIVATE);
        size = sh.getInt("size?", 18);
        rushan = sh.getBoolean("rushan?", true);
        font = sh.getString("font?", "Adobe Arabic");
        // The default name yields the asset path font/Adobe Arabic.ttf. createFromAsset throws a
        // RuntimeException when the asset is missing, so an unknown font name stops the activity
        // from starting.
        my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");
        // Unless rushan was saved as false, the window keeps the device screen on while it is
        // shown.
        if (rushan == true) {
            getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or an AndroidRuntimeException
        // is thrown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photofunia);
        // mj_flow is a fixed font for the cheshm view only, unaffected by the font preference.
        final Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
        TextView tarikh = (TextView) findViewById(R.id.cheshm);
        tarikh.setTypeface(flow);
        ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);
        btn_chrome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is looked up on each click, so the decision always uses the current
                // network state.
                ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                //mobile (absent on devices without a mobile radio)
                NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // No mobile network gives null, which becomes UNKNOWN and counts as offline.
                NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
                //wifi
                NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Wi-Fi gets the same null fallback.
                NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;


                // Both branches open the same page, so checking mobile first only decides which
                // branch runs. Mobile UNKNOWN with Wi-Fi CONNECTED opens it through the second
                // branch, and CONNECTING is accepted as online.
                if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                    String url = "https://chrome.google.com/webstore/detail/photofunia/fdobpagoeokcdnpgdehandkpoabkibcj?hl=en";
                    // The implicit VIEW intent with the https Uri leaves the choice of browser or
                    // viewer to the system.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    try {
                        // If no app can show the link, the exception is caught and a toast says so.
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(PhotoFunia.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                    }
                } else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                    String url = "https://chrome.google.com/webstore/detail/photofunia/fdobpagoeokcdnpgdehandkpoabkibcj?hl=en";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    try {
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(PhotoFunia.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Used only when both states fall outside CONNECTED and CONNECTING, e.g.
                    // DISCONNECTED or UNKNOWN.
                    Toast.makeText(PhotoFunia.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG).show();
                }
            }
        });
        //imageloader
        imgLoader = new ImageLoader(this);
        //first
        ImageView iv_1 = (ImageView) findViewById(R.id.sa100);
        // The http address and the target view go to DisplayImage, which handles putting the image
        // into iv_1.
        String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/Photofunia-11.png";
        imgLoader.DisplayImage(image_url_1, iv_1);
        TextView so1 = (TextView) findViewById(R.id.sa101);
        // The int size is read as scaled pixels, so the default 18 gives 18sp. The user font is
        // set only on this view.
        so1.setTextSize(size);
        so1.setTypeface(my_font);
    }

    /**
     * Created in onCreate immediately before the image is requested.
     */
    private ImageLoader imgLoader;
}

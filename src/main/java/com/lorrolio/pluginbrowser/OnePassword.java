/*
 * Presents a single detail page. onCreate pulls text size, font name and a keep-screen-on flag
 * from the private "settings" preferences and applies them to the window and one text view. It
 * then hands a remote image URL to ImageLoader for display. A click on the chrome image view looks
 * at mobile and Wi-Fi states in turn and, when either is connected or connecting, launches a VIEW
 * intent for a fixed https address. When neither is, it shows a toast. Network state is never
 * stored; each click queries it.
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

public class OnePassword extends Activity {
    /**
     * Set once from the preferences in onCreate and read later in the same method.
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
        // With no saved values, the defaults give size 18, rushan true and font Adobe Arabic.
        sh = getSharedPreferences("settings", MODE_PRIVATE);
        size = sh.getInt("size?", 18);
        rushan = sh.getBoolean("rushan?", true);
        font = sh.getString("font?", "Adobe Arabic");
        // A name such as the default Adobe Arabic maps to the asset font/Adobe Arabic.ttf. A name
        // with no matching asset makes createFromAsset throw, ending onCreate.
        my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");
        // Adding FLAG_KEEP_SCREEN_ON keeps the display awake only while this window is visible;
        // rushan false skips it.
        if (rushan == true) {
            getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; calling it later raises
        // an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_onepassword);
        // mj_flow is a fixed asset font used only for the cheshm view, separate from the
        // configurable my_font.
        final Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
        TextView tarikh = (TextView) findViewById(R.id.cheshm);
        tarikh.setTypeface(flow);
        ImageView btn_chrome = (ImageView) findViewById(R.id.chrome);
        btn_chrome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connectivity service is fetched inside the listener, so every tap sees the
                // current network.
                ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                //mobile (absent on devices without a mobile radio)
                NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // A null result (no mobile network) is mapped to UNKNOWN rather than dereferenced.
                NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
                //wifi
                NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // A null Wi-Fi result is handled the same way.
                NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;


                // Mobile is checked before Wi-Fi, yet both branches launch the same URL. With
                // mobile DISCONNECTED and Wi-Fi CONNECTED, the second branch opens it. CONNECTING
                // is treated as good enough to try.
                if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                    String url = "https://chrome.google.com/webstore/detail/1password-password-manage/aomjjhallfgjeglblehebfpbcfeobpgk?hl=en";
                    // An ACTION_VIEW intent with the https Uri is resolved by the system to a
                    // browser or other viewer.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    try {
                        i.setData(Uri.parse(url));
                        // Any failure to launch a viewer is caught and shown in a toast.
                        startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(OnePassword.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                    }
                } else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                    String url = "https://chrome.google.com/webstore/detail/1password-password-manage/aomjjhallfgjeglblehebfpbcfeobpgk?hl=en";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    try {
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(OnePassword.this, "برنامه ای برای باز کردن این لینک پیدا نشد", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Shown only when neither state is CONNECTED or CONNECTING, which includes the
                    // UNKNOWN value used for an absent network.
                    Toast.makeText(OnePassword.this, "لطفا اتصالات اینترنت خود را بررسی کنید", Toast.LENGTH_LONG).show();
                }
            }
        });
        //imageloader
        imgLoader = new ImageLoader(this);
        //first
        ImageView iv_1 = (ImageView) findViewById(R.id.sa100);
        // DisplayImage receives this http URL and the view; loading the picture into iv_1 is
        // ImageLoader's job.
        String image_url_1 = "http://digiato.com/wp-content/uploads/2015/03/1Password.jpg";
        imgLoader.DisplayImage(image_url_1, iv_1);
        TextView so1 = (TextView) findViewById(R.id.sa101);
        // setTextSize(int) uses scaled pixels, turning the stored 18 into 18sp; my_font is applied
        // to this view alone.
        so1.setTextSize(size);
        so1.setTypeface(my_font);
    }

    /**
     * Initialised in onCreate right before the image request.
     */
    private ImageLoader imgLoader;
}

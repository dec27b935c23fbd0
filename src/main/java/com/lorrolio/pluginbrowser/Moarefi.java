/*
 * Shows an introduction screen styled from the shared settings. It reads the text size, the
 * keep-screen-on flag and the font name from the same preference file as the home screen. It then
 * gives one heading a fixed display face, loads a remote image into an ImageView through
 * ImageLoader, and applies the chosen font and size to an ad text view.
 */
package com.lorrolio.pluginbrowser;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrolio.imageloadercache.ImageLoader;

public class Moarefi extends Activity {

    KeyEvent event;
    int keyCode;
    //referring to image loader object
    private ImageLoader imgLoader;
    // font
    boolean rushan;
    String font;
    int size;
    Typeface my_font;
    SharedPreferences sh;

    protected void onCreate(Bundle savedInstanceState) {

        sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
        size = sh.getInt("size?", 18);
        rushan = sh.getBoolean("rushan?", true);
        font = sh.getString("font?", "Adobe Arabic");

        // Builds the asset path from the saved name, so the default becomes font/Adobe Arabic.ttf;
        // createFromAsset throws if no such asset exists.
        my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");

        if (rushan == true) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_moarefi);

        // moarefi info
        Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
        TextView tarikh = (TextView) findViewById(R.id.tarikh);
        tarikh.setTypeface(flow);

        // image loader for ads
        imgLoader = new ImageLoader(this);
        ImageView iv_1 = (ImageView) findViewById(R.id.ad0001);
        String image_url_1 = "http://images.persianblog.ir/232318_OwVPvPUz.jpg";
        imgLoader.DisplayImage(image_url_1, iv_1);

        // text view for ads
        TextView ad1 = (TextView) findViewById(R.id.ad01);
        ad1.setTextSize(size);
        ad1.setTypeface(my_font);

    } // end of onCreate

}

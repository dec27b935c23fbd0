/*
 * Sets up the guide screen: it reads the saved text size and font from the "settings" preferences,
 * hides the title bar, and styles the header and guide TextViews.
 */
package com.lorrolio.pluginbrowser;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * Guide screen opened from the main menu's rahnama button; the guide text follows the user's
 * saved font and size.
 */
public class Help extends Activity {

    int size;
    String font;
    SharedPreferences sh;

    protected void onCreate(Bundle savedInstanceState) {

        // The keys "size?" and "font?" default to 18 and "Adobe Arabic" when nothing has been
        // saved yet.
        sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
        size = sh.getInt("size?", 18);
        font = sh.getString("font?", "Adobe Arabic");
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once the
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_help);

        TextView header = (TextView) findViewById(R.id.help_header);
        // The header uses a fixed font, whatever the saved setting.
        header.setTypeface(Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf"));

        TextView guide = (TextView) findViewById(R.id.help_text);
        // setTextSize with a single argument takes the value in sp units.
        guide.setTextSize(size);
        // The asset path is built from the saved name. For example, "Bnazanin" becomes
        // "font/Bnazanin.ttf".
        guide.setTypeface(Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf"));
    }

}

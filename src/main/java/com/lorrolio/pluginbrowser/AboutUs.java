/*
 * Shows the about screen. It reads the saved text size, fills a version label from the installed
 * package info and applies bundled fonts to the labels. It then wires five tappable rows to a
 * store rating page, the Sms screen, a store collection of other apps, a share chooser and a
 * dialog listing source sites. All of the wiring happens once in onCreate, and the rows keep no
 * state between taps. Back always leads to MainActivity rather than to the previous screen.
 */
package com.lorrolio.pluginbrowser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AboutUs extends Activity{
    /**
     * Label for the installed versionName, sized from the saved text size and drawn in the
     * CaviarDreams font.
     */
    TextView ver;
    /**
     * Stays null if this package's info can't be found, and the version label is then left without
     * text.
     */
    String versions;
    int size;
    SharedPreferences sh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Shared with the other screens through the "settings" preferences, and 18 when the value
        // was never saved; setTextSize later reads it as scaled pixels.
        size=sh.getInt("size?",18);
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which builds the window decor, so the screen is created
        // without a title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_us);
        try {
            // Flag 0 asks only for the basic package fields, which is enough to read versionName.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versions = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Asset paths are relative to the assets folder, and createFromAsset fails on a missing
        // file, so these names must match the bundled files exactly.
        Typeface test_font = Typeface.createFromAsset(getAssets(), "font/Byekan.ttf");
        Typeface caviar_font = Typeface.createFromAsset(getAssets(), "font/CaviarDreams.ttf");
        Typeface flow=Typeface.createFromAsset(getAssets(),"font/mj_flow.ttf");
        TextView more_header=(TextView)findViewById(R.id.more_header);
        TextView feedback = (TextView)findViewById(R.id.feedback_tex);
        TextView rate = (TextView)findViewById(R.id.rateus_tex);
        TextView app = (TextView)findViewById(R.id.otherapp_tex);
        TextView moarefi = (TextView)findViewById(R.id.moarefi_tex);
        TextView manabe = (TextView)findViewById(R.id.manabe_tex);
        ver = (TextView)findViewById(R.id.ver);
        feedback.setTypeface(test_font);
        rate.setTypeface(test_font);
        app.setTypeface(test_font);
        moarefi.setTypeface(test_font);
        manabe.setTypeface(test_font);
        ver.setTypeface(caviar_font);
        ver.setTextSize(size);
        ver.setText(versions);
        more_header.setTypeface(flow);
        LinearLayout rateus=(LinearLayout)findViewById(R.id.rateLine);
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://cafebazaar.ir/app/com.lorrolio.pluginbrowser/?l=fa");
                // ACTION_EDIT with a store link relies on the store app handling that action; a
                // toast says so if nothing handles it.
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_EDIT, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (Exception e) {
                    Toast.makeText(AboutUs.this, "به نظر میرسد شما بازار را نصب نکرده اید!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        LinearLayout feed=(LinearLayout)findViewById(R.id.feedbackLine);
        feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AboutUs.this, Sms.class);
                startActivity(i);
            }
        });

        LinearLayout btn_otherapp = (LinearLayout)findViewById(R.id.otherappLine);
        btn_otherapp.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Tries the store app's own scheme first. When no installed app handles it,
                // startActivity throws and the catch falls back to the same web page the rate row
                // uses.
                String url = "bazaar://collection?slug=by_author&aid=unix-team";
                Intent next = new Intent(Intent.ACTION_VIEW);
                try{
                    next.setData(Uri.parse(url));
                    startActivity(next);
                }
                catch (Exception e){
                    next.setData(Uri.parse("http://cafebazaar.ir/app/com.lorrolio.pluginbrowser/?l=fa"));
                    startActivity(next);
                }
            }
        });

        LinearLayout btn_moarefi = (LinearLayout)findViewById(R.id.moarefiLine);
        btn_moarefi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text share wrapped in a chooser, so the user picks the target app on every
                // tap instead of a remembered default.
                Intent sharei = new Intent(Intent.ACTION_SEND);
                sharei.setType("text/plain");
                sharei.putExtra(Intent.EXTRA_TEXT, "معرفی برترین افزونه های مرورگرها تنها در کافه بازار...این برنامه را ازدست ندهید");
                startActivity(Intent.createChooser(sharei, "معرفی برنامه به دوستان از طریق..."));
            }
        });
        LinearLayout source = (LinearLayout)findViewById(R.id.manabefiLine);
        source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AboutUs.this);

                builder.setMessage("www.chrome.google.com"+"\n\n"+"www.addons.mozilla.org");

                // The listener is empty because a positive button dismisses its dialog after the
                // click anyway, and that is all this button has to do.
                builder.setPositiveButton("بازگشت", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }
    /**
     * Replaces the default back behaviour. It opens MainActivity with a fade and finishes this
     * screen, so this screen does not stay on the stack after back.
     */
    public void onBackPressed() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        // Has to follow startActivity so that the fade animations apply to this transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
}

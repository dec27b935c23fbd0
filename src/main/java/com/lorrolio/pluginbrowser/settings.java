/*
 * Settings screen where the user picks one of four asset fonts, adjusts a text size within limits
 * set by screen size, and flips the rushan flag, with a sample text view previewing each change.
 * onCreate reads stored values from the "settings" and "Font" preference files, then wires the
 * spinner, the toggle and the plus/minus image listeners. Those listeners only change fields and
 * the preview; nothing is stored until onPause writes size, rushan and font. The static font field
 * is shared by the spinner listener, onPause and loadSavedPreferencesFont.
 */
package com.lorrolio.pluginbrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zcw.togglebutton.ToggleButton;

import java.util.Arrays;
import java.util.List;

public class settings extends Activity{
	
	SharedPreferences sh;
	public static boolean resetActivity = false;
	PopupWindow pwindo;
	boolean rushan;
	TextView text_size,txt_test;
	int size, max,min, Height,Width;
	String text;
	static String sizeText;
	/**
	 * The warning counters let each limit toast show at most once per activity instance, because
	 * nothing resets them.
	 */
	int WhereWasScroll,minWarnings,maxWarnings;
	Spinner sp;
	int fontIndex = 0;
	ScrollView sv;
	boolean pwisshowing = false; 
	Handler handler = new Handler();	
	/**
	 * The order here defines the spinner positions that fontIndex maps to. Each name must also
	 * have a matching asset at font/<name>.ttf.
	 */
	List<String> fonttypes = Arrays.asList("Adobe Arabic", "Bhoma", "Bnazanin", "Byekan");
	static String font;

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_setting);

        //initialize some variables
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Height = dm.heightPixels;
        Width = dm.widthPixels;
      		
      	ToggleButton light = (ToggleButton)findViewById(R.id.light_tog);
		ImageView img_mosbat = (ImageView)findViewById(R.id.sett_mosbat);
		ImageView img_manfi = (ImageView)findViewById(R.id.sett_menha);
		text_size = (TextView)findViewById(R.id.textsize);
		sp = (Spinner) findViewById(R.id.spinner);
		txt_test = (TextView)findViewById(R.id.sett_test);
		sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
		
		// A stored name matching none of the four leaves fontIndex at 0, so the spinner starts on
		// the first entry.
		font = loadSavedPreferencesFont(this);
		if ("Adobe Arabic".equals(font))
			fontIndex = 0;
		if ("Bhoma".equals(font))
			fontIndex = 1;
		if ("Bnazanin".equals(font))
			fontIndex = 2;
		if ("Byekan".equals(font))
			fontIndex = 3;
        
        //text views
      	TextView settings_cat = (TextView)findViewById(R.id.settings_header);
      	TextView light_tex = (TextView)findViewById(R.id.light_tex);
      	TextView head3 = (TextView)findViewById(R.id.more_header);
      	TextView noe_font = (TextView)findViewById(R.id.noe_font);
      	TextView size_font = (TextView)findViewById(R.id.size_font);
      	TextView appnamehead = (TextView)findViewById(R.id.settings_appname);
      	
      	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.myspinner, fonttypes);
      	sp.setAdapter(adapter);
      	sp.setOnItemSelectedListener(new MyFontsSelectedListener());
      	try{sp.setSelection(fontIndex);}catch(Exception e){}
        
		// Defaults to 18 when nothing is saved. The "size?" and "rushan?" keys must match the ones
		// written in onPause.
		size = sh.getInt("size?", 18);
        sizeText = String.valueOf(size);
    	text_size.setText(sizeText);
		rushan = sh.getBoolean("rushan?", true);
		Log.i("activity", "size="+size+"nure safhe rushan ="+rushan);
    	txt_test.setTextSize(size);
        sv = (ScrollView) findViewById(R.id.scr1);
		
		//restore the scroll position only when the activity is being reset
        if (resetActivity == true)
			WhereWasScroll =  loadSavedPreferencesScroll();
		else
			WhereWasScroll = 0;
		
		// The scroll is posted to a later turn of the UI thread so it runs once the ScrollView has
		// its content. WhereWasScroll is 0 unless resetActivity was set.
		sv.post(new Runnable() {
            @Override
            public void run() {
                sv.scrollTo(0, WhereWasScroll);
            }
            });
		
		if(rushan == true)
			light.setToggleOn();
		else
			light.setToggleOff();

		Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
	  
	    try {
	    	settings_cat.setTypeface(flow);
			light_tex.setTypeface(flow);
			head3.setTypeface(flow);
			noe_font.setTypeface(flow);
			size_font.setTypeface(flow);
			appnamehead.setTypeface(flow);
			
    	}catch(Exception e){}

	    // The on argument is ignored. Each toggle simply inverts rushan and shows a toast, so
	    // rushan stays correct only because it was synced with the toggle state above.
	    light.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				if (rushan == false){
					rushan = true;
					Log.i("activity","nur rushan mimanad");
					Toast.makeText(getBaseContext(), "صفحه نمایش روشن می ماند", Toast.LENGTH_SHORT).show();
				}
				else{
					rushan = false;
					Log.i("activity","nur khamush mishavad");
					Toast.makeText(getBaseContext(), "صفحه نمایش پس از مدتی خاموش می گردد", Toast.LENGTH_SHORT).show();}
			}
		});
		
		//screen diagonal in inches decides the font size limits
		DisplayMetrics metrics = getResources().getDisplayMetrics();
	    // This approximates dots per inch. For example, 1080x1920 pixels at density 3.0 gives 480,
	    // so 2.25 and 4 inches, which gives a diagonal of about 4.59 inches.
	    double density = metrics.density * DisplayMetrics.DENSITY_DEFAULT;

	    double x = Math.pow(metrics.widthPixels/density, 2);
	    double y = Math.pow(metrics.heightPixels/density, 2);
	    double screenInches = Math.sqrt(x+y);
		// Larger screens allow a larger range. The 4.59-inch example falls in the 4.7 bucket,
		// giving min 15 and max 40.
		if (screenInches <= 3.9){
			max = 35;
			min = 14;
		}
		else if (screenInches <= 4.7){
			max = 40;
			min = 15;
		}
		else if (screenInches <= 5.7){
			max = 45;
			min = 18;
		}
		else{
			max = 50;
			min = 22;
		}
		// set listners for mosbat and menha image.
		img_mosbat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The size moves by one per tap. At max 40, a size of 40 stays put and only
				// triggers the one-time toast. The preview is refreshed either way.
				if (size < max){
					size = size + 1;
					sizeText = String.valueOf(size);
					text_size.setText(sizeText);
				}
				else {
					if (maxWarnings == 0){
						Toast.makeText(getBaseContext(), "حداکثر اندازه فونت "+max+" می باشد", Toast.LENGTH_SHORT).show();
						maxWarnings++;
					}
				}
	        	Log.i("activity","size="+size);
	        	txt_test.setTextSize(size);
	        }
	    });
		
		img_manfi.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// This mirrors the plus handler: the size drops by one while it is above min, and
				// otherwise shows the min toast once.
				if (size > min){
					size = size -1;
					sizeText = String.valueOf(size);
					text_size.setText(sizeText);
					
				}
				else {
					if (minWarnings == 0){
						Toast.makeText(getBaseContext(), "حداقل اندازه فونت "+min+" می باشد", Toast.LENGTH_SHORT).show();
						minWarnings++;
					}
				}
	        	Log.i("activity","size="+size);
	        	txt_test.setTextSize(size);
	        }
	    });
		
	}


    public static String loadSavedPreferencesFont(Context c){
        SharedPreferences sharedPreferences = c.getSharedPreferences("Font", Context.MODE_PRIVATE); 
        String font = sharedPreferences.getString("Font", "Adobe Arabic");
        return font;
    }
    
    private int loadSavedPreferencesScroll(){
        SharedPreferences sharedPreferences = this.getSharedPreferences("Scroll", Context.MODE_PRIVATE); 
        int scroll = sharedPreferences.getInt("Scroll", 0);
        return scroll;
    }
    
    private void savePreferencesFont(String s){

    	SharedPreferences sp = this.getSharedPreferences("Font", Context.MODE_PRIVATE);
      	SharedPreferences.Editor editor = sp.edit();
      	editor.putString("Font", s);
      	editor.commit();

    }	
	
    public class MyFontsSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View v, int position,
				long id) {
	
			// Builds the asset path from the selected name, for example "font/Byekan.ttf". The
			// same typeface is applied to both the preview text and the size label.
			font=parent.getItemAtPosition(position).toString();
	    	for (int i = 0; i < fonttypes.size(); i++){
	    		if (font.equals(fonttypes.get(i))){
	    			txt_test.setTypeface(Typeface.createFromAsset(getAssets(), "font/"+fonttypes.get(i)+".ttf"));
	    			text_size.setTypeface(Typeface.createFromAsset(getAssets(), "font/"+fonttypes.get(i)+".ttf"));
	    		}
	    	}
			Log.i("activity", "font="+font);
		}

		@Override
		public void onNothingSelected(AdapterView arg0) {
			//doNothing
		}
	}
    
    protected void onPause() {
    	// Reads the spinner directly so the saved font reflects its current selection.
    	font=sp.getSelectedItem().toString();
		super.onPause();
       	SharedPreferences.Editor ed = sh.edit();
       	// commit writes synchronously, so the values are stored before another screen reads them.
       	ed.putInt("size?", size);
    	ed.putBoolean("rushan?", rushan);
    	ed.putString("font?", font);
    	// The font is also written to the separate "Font" file, because that is the file
    	// loadSavedPreferencesFont reads, including at the next onCreate.
    	savePreferencesFont(font);
    	ed.commit();
    }
  
    public void onBackPressed(){
    	Intent i = new Intent(this, MainActivity.class);
    	// When the popup flag is set, back only closes the popup. Otherwise it opens MainActivity
    	// and finishes this screen, so settings is not left on the back stack.
    	if (pwisshowing == true){
    		pwindo.dismiss();
    		pwisshowing = false;
    	}
    	else{
    		startActivity(i);
    		finish();
    	}
    }
  
}

/*
 * Runs the app's home screen: it applies the saved keep-screen-on setting, rotates a short
 * promotional text in a banner, and wires the menu buttons to the other screens. onCreate shuffles
 * seven ad ids and keeps only the first, so one ad is picked each time the screen is created. A
 * self-reposting Runnable on the shared handler then changes the banner text every three seconds,
 * while the count field walks through that ad's stages. The banner's click listener opens the
 * store page of the same ad, onDestroy clears the handler so the ticker stops with the screen, and
 * onBackPressed asks before leaving.
 */
package com.lorrolio.pluginbrowser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class MainActivity extends Activity {
	/**
	 * Stage of the current ad to show on the next tick, cycling from 1 to 7; every tick of the
	 * ticker shares it, and it lasts only as long as this instance.
	 */
	private int count = 1;
	/**
	 * Created on the thread that builds the activity, so the ticker's Runnable runs on the main
	 * thread and may touch views directly.
	 */
	Handler handler = new Handler();

	boolean rushan;
	String font;
	int size;
	SharedPreferences sh;

	protected void onCreate(Bundle savedInstanceState) {

		sh = getSharedPreferences("settings", Context.MODE_PRIVATE);
		// Keep-screen-on defaults to true when the preference was never saved.
		rushan = sh.getBoolean("rushan?", true);
		size = sh.getInt("size?", size);

		// Window flags need only the window, which already exists before super.onCreate, so this
		// can run ahead of the layout.
		if (rushan == true) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			Log.i("activity", "nur e safhe rushan mimanad");
		}

		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; the platform throws if features
		// are requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		final TextView ads1 = (TextView) findViewById(R.id.ads_view);
		final LinearLayout ads = (LinearLayout) findViewById(R.id.ads_line);

		// Only w_ads[0] is ever read, so shuffling the seven ids picks one ad at random for the
		// life of this activity; the ticker and the click listener read the same element, so the
		// text shown and the link opened always match.
		final int[] w_ads = {1, 2, 3, 4, 5, 6, 7};
		shuffleArray(w_ads);

		// A delay of 0 queues the first tick at once; each run reposts itself, so the loop
		// continues until onDestroy removes it.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				switch (w_ads[0]) {
					case 1: // photoshop ads 4 stages
						// Ads have four or five stages while count runs to 7, so on counts with no
						// matching case the text is left unchanged and the last stage stays
						// visible until count wraps; an ad with four stages shows stage 4 during
						// ticks 4 to 7, about twelve seconds.
						switch (count) {
							case 1: // part 1
								ads1.setText("اپلیکیشن رایگان طراح شو (مقدماتی)");
								break;
							case 2: // part 2
								ads1.setText("آموزش فتوشاپ با زبانی ساده و روان");
								break;
							case 3: // part 3
								ads1.setText("کاملا رایگان هم اکنون در کافه بازار");
								break;
							case 4: // part 4
								ads1.setText("برای دانلود اینجا را لمس کنید");
								break;
						}
						break;
					case 2: // mobilesecurity ads 5 stages
						switch (count) {
							case 1: // part 1
								ads1.setText("آنتی ویروس ایرانی یونیکس");
								break;
							case 2: // part 2
								ads1.setText("هم اکنون در کافه بازار...");
								break;
							case 3: // part 3
								ads1.setText("قوی ترین و کامل ترین ضد ویروس ایرانی");
								break;
							case 4: // part 4
								ads1.setText("به همراه مرورگر ایمن برای پرداخت های اینترنتی");
								break;
							case 5: // part 5
								ads1.setText("برای دانلود اینجا را لمس کنید");
								break;
						}
						break;
					case 3: // adsl ads 5 stages
						switch (count) {
							case 1: // part 1
								ads1.setText("اپلیکیشن اینترنت ارزان +10");
								break;
							case 2: // part 2
								ads1.setText("آپدیت جدید منتشر شد!");
								break;
							case 3: // part 3
								ads1.setText("مجموعه 10 برنامه در یک برنامه");
								break;
							case 4: // part 4
								ads1.setText("کامل ترین برنامه اینترنت ارزان");
								break;
							case 5: // part 5
								ads1.setText("برای دانلود اینجا را لمس کنید");
								break;
						}
						break;
					case 4: // sourcecplus ads 5 stages
						switch (count) {
							case 1: // part 1
								ads1.setText("سورس یار 1 (سی پلاس پلاس)");
								break;
							case 2: // part 2
								ads1.setText("هم اکنون در کافه بازار...");
								break;
							case 3: // part 3
								ads1.setText("مجموعه ای از سورس های سی پلاس پلاس");
								break;
							case 4: // part 4
								ads1.setText("فلپی برد را در کامپیوتر تجربه کنید");
								break;
							case 5: // part 5
								ads1.setText("برای دانلود اینجا را لمس کنید");
								break;
						}
						break;
					case 5: // wifiyar ads 4 stages
						switch (count) {
							case 1: // part 1
								ads1.setText("وای فای یار");
								break;
							case 2: // part 2
								ads1.setText("برنامه ای ساده برای کنترل وای فای");
								break;
							case 3: // part 3
								ads1.setText("ساده و کم حجم");
								break;
							case 4: // part 4
								ads1.setText("برای دانلود اینجا را لمس کنید");
								break;
						}
						break;
					case 6: // passkeep ads 4 stages
						switch (count) {
							case 1: // part 1
								ads1.setText("رمز یار (مدیریت رمزعبور+رمزساز)");
								break;
							case 2: // part 2
								ads1.setText("رمزهای خود را کاملا ایمن نگهداری کنید");
								break;
							case 3: // part 3
								ads1.setText("کاملا رایگان و ایمن");
								break;
							case 4: // part 4
								ads1.setText("برای دانلود اینجا را لمس کنید");
								break;
						}
						break;
					case 7: // contactsplus ads 4 stages
						switch (count) {
							case 1: // part 1
								ads1.setText("مخاطب پلاس");
								break;
							case 2: // part 2
								ads1.setText("مخاطب های خود را با ظاهری متفوت ببینید");
								break;
							case 3: // part 3
								ads1.setText("با انیمیشن های مختلف");
								break;
							case 4: // part 4
								ads1.setText("برای دانلود اینجا را لمس کنید");
								break;
						}
						break;
				}
				// Advances and wraps the stage: after count 7 the next tick shows stage 1 again,
				// giving a seven-tick cycle of 21 seconds for every ad.
				count++;
				if (count > 7) {
					count = 1;
				}
				// Reposts this same Runnable with a three-second delay; the handler keeps a
				// reference to it, which is why onDestroy must clear the queue.
				handler.postDelayed(this, 3 * 1000);
			}
		}, 0);

		ads.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the market page for the ad picked in w_ads[0], the same one the ticker is
				// showing.
				switch (w_ads[0]) {
					case 1: // photoshop ads
						// startActivity throws when no installed app handles the market URI
						// scheme; the exception is caught and a short toast is shown instead of a
						// crash.
						try {
							Uri uri = Uri.parse("bazaar://details?id=com.hb.photoshop");
							Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(myAppLinkToMarket);
						} catch (Exception e) {
							Toast.makeText(MainActivity.this, "به نظر میرسد شما بازار را نصب نکرده اید!", Toast.LENGTH_SHORT).show();
						}
						break;
					case 2: // mobilesecurity ads
						try {
							Uri uri = Uri.parse("bazaar://details?id=com.lorrolio.mobilesecurity");
							Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(myAppLinkToMarket);
						} catch (Exception e) {
							Toast.makeText(MainActivity.this, "به نظر میرسد شما بازار را نصب نکرده اید!", Toast.LENGTH_SHORT).show();
						}
						break;
					case 3: // adsl ads
						try {
							Uri uri = Uri.parse("bazaar://details?id=com.hbdd.adsl");
							Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(myAppLinkToMarket);
						} catch (Exception e) {
							Toast.makeText(MainActivity.this, "به نظر میرسد شما بازار را نصب نکرده اید!", Toast.LENGTH_SHORT).show();
						}
						break;
					case 4: // sourcecplus ads
						try {
							Uri uri = Uri.parse("bazaar://details?id=com.lorrolio.sourcecplus");
							Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(myAppLinkToMarket);
						} catch (Exception e) {
							Toast.makeText(MainActivity.this, "به نظر میرسد شما بازار را نصب نکرده اید!", Toast.LENGTH_SHORT).show();
						}
						break;
					case 5: // wifiyar ads
						try {
							Uri uri = Uri.parse("bazaar://details?id=com.lorrolio.wifiyar");
							Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(myAppLinkToMarket);
						} catch (Exception e) {
							Toast.makeText(MainActivity.this, "به نظر میرسد شما بازار را نصب نکرده اید!", Toast.LENGTH_SHORT).show();
						}
						break;
					case 6: // passkeep ads
						try {
							Uri uri = Uri.parse("bazaar://details?id=com.lorrolio.passkeep");
							Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(myAppLinkToMarket);
						} catch (Exception e) {
							Toast.makeText(MainActivity.this, "به نظر میرسد شما بازار را نصب نکرده اید!", Toast.LENGTH_SHORT).show();
						}
						break;
					case 7: // contactsplus ads
						try {
							Uri uri = Uri.parse("bazaar://details?id=com.lorrolio.contactsplus");
							Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(myAppLinkToMarket);
						} catch (Exception e) {
							Toast.makeText(MainActivity.this, "به نظر میرسد شما بازار را نصب نکرده اید!", Toast.LENGTH_SHORT).show();
						}
						break;
				}
			}
		});

		// The intro, plugin and help screens start on top of this one without finishing it, so
		// going back returns here.
		final Button moarefi = (Button) findViewById(R.id.moarefi);
		moarefi.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, Moarefi.class);
				startActivity(i);
			}
		});

		final Button plugin = (Button) findViewById(R.id.plugin);
		plugin.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, Plugin.class);
				startActivity(i);
			}
		});

		final Button setting = (Button) findViewById(R.id.settings);
		setting.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, settings.class);
				startActivity(i);
				// The static flag on settings is cleared after starting it, and this activity then
				// finishes, so going back from settings does not return to this instance.
				settings.resetActivity = false;
				finish();
			}
		});

		final Button about = (Button) findViewById(R.id.about);
		about.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, AboutUs.class);
				startActivity(i);
				// Finishes this screen too, so going back from the about screen does not land on
				// this instance.
				finish();
			}
		});

		final Button rahnama = (Button) findViewById(R.id.rahnama);
		rahnama.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent next = new Intent(MainActivity.this, Help.class);
				startActivity(next);
			}
		});


	}

	@Override
	protected void onDestroy() {
		// Stops the ad ticker, which would otherwise repost itself after the screen is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	// ads
	void shuffleArray(int[] array) {
		// Shuffles in place, Fisher–Yates style: for each i from the end down to 1, array[i] is
		// swapped with a random index in 0..i, so with seven items every order is equally likely;
		// an empty or one-item array is left as it is.
		Random rnd = new Random();
		for (int i = array.length - 1; i > 0; i--) {
			// nextInt(i + 1) includes i itself, so an element may stay in place; at i = 6 the
			// index is one of 0 to 6.
			int index = rnd.nextInt(i + 1);
			int temp = array[index];
			array[index] = array[i];
			array[i] = temp;
		}
	}

	/**
	 * Replaces the default back action with a confirm dialog: the positive button finishes, the
	 * neutral one opens the app's rating page, and the negative one only closes the dialog and
	 * leaves the screen running.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("آیا قصد خروج از برنامه دارید؟")
				.setPositiveButton("بله", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				})
				.setNeutralButton("امتیاز به برنامه", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						Uri uri = Uri.parse("http://cafebazaar.ir/app/com.lorrolio.pluginbrowser/?l=fa");
						// The page is an http URI sent with ACTION_EDIT; if no app accepts that
						// action for it, startActivity throws and the toast is shown.
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_EDIT, uri);
						try {
							startActivity(myAppLinkToMarket);
						} catch (Exception e) {
							Toast.makeText(MainActivity.this, "به نظر میرسد شما بازار را نصب نکرده اید!", Toast.LENGTH_SHORT).show();
						}
					}
				})
				.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).show();
	}

}

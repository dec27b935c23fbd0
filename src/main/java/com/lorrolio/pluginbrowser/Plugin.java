/*
 * Shows a menu screen with a styled header and thirty-five buttons, and opens a separate screen
 * for whichever button is tapped. onCreate inflates the layout, applies a bundled font to the
 * header, looks up each button by its id and attaches a listener that starts one fixed activity
 * class. No state is kept between taps: each click builds a fresh explicit Intent with no extras
 * and hands it to startActivity, so the menu stays underneath on the back stack. The pairing of
 * button number to target exists only in the order of the listener blocks below.
 */
package com.lorrolio.pluginbrowser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Holds no fields; every view and listener lives only inside onCreate, and the listeners reach the
 * activity through Plugin.this.
 */
public class Plugin extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first here, while Pocket and PushBullet read preferences and set
		// window flags before calling it.
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; calling this after the layout
		// is set raises an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_plugin);

		// R.id.adv must name a TextView or a subclass of it, or the cast fails.
		TextView header = (TextView) findViewById(R.id.adv);
		// The header font comes from a fixed asset path and ignores the font and size saved in the
		// settings preferences that Pocket and PushBullet read; if the asset is missing,
		// createFromAsset throws and the screen fails to open.
		Typeface flow = Typeface.createFromAsset(getAssets(),
				"font/mj_flow.ttf");
		header.setTypeface(flow);

		// Each lookup is cast straight to Button, so every id from Button_1 to Button_35 must
		// exist in activity_plugin as a Button: a missing id returns null and fails at the
		// matching setOnClickListener call, and a different view type fails at the cast.
		Button btn_1 = (Button) findViewById(R.id.Button_1);
		Button btn_2 = (Button) findViewById(R.id.Button_2);
		Button btn_3 = (Button) findViewById(R.id.Button_3);
		Button btn_4 = (Button) findViewById(R.id.Button_4);
		Button btn_5 = (Button) findViewById(R.id.Button_5);
		Button btn_6 = (Button) findViewById(R.id.Button_6);
		Button btn_7 = (Button) findViewById(R.id.Button_7);
		Button btn_8 = (Button) findViewById(R.id.Button_8);
		Button btn_9 = (Button) findViewById(R.id.Button_9);
		Button btn_10 = (Button) findViewById(R.id.Button_10);
		Button btn_11 = (Button) findViewById(R.id.Button_11);
		Button btn_12 = (Button) findViewById(R.id.Button_12);
		Button btn_13 = (Button) findViewById(R.id.Button_13);
		Button btn_14 = (Button) findViewById(R.id.Button_14);
		Button btn_15 = (Button) findViewById(R.id.Button_15);
		Button btn_16 = (Button) findViewById(R.id.Button_16);
		Button btn_17 = (Button) findViewById(R.id.Button_17);
		Button btn_18 = (Button) findViewById(R.id.Button_18);
		Button btn_19 = (Button) findViewById(R.id.Button_19);
		Button btn_20 = (Button) findViewById(R.id.Button_20);
		Button btn_21 = (Button) findViewById(R.id.Button_21);
		Button btn_22 = (Button) findViewById(R.id.Button_22);
		Button btn_23 = (Button) findViewById(R.id.Button_23);
		Button btn_24 = (Button) findViewById(R.id.Button_24);
		Button btn_25 = (Button) findViewById(R.id.Button_25);
		Button btn_26 = (Button) findViewById(R.id.Button_26);
		Button btn_27 = (Button) findViewById(R.id.Button_27);
		Button btn_28 = (Button) findViewById(R.id.Button_28);
		Button btn_29 = (Button) findViewById(R.id.Button_29);
		Button btn_30 = (Button) findViewById(R.id.Button_30);
		Button btn_31 = (Button) findViewById(R.id.Button_31);
		Button btn_32 = (Button) findViewById(R.id.Button_32);
		Button btn_33 = (Button) findViewById(R.id.Button_33);
		Button btn_34 = (Button) findViewById(R.id.Button_34);
		Button btn_35 = (Button) findViewById(R.id.Button_35);

		// Inside the anonymous listener, this is the listener itself, so Plugin.this supplies the
		// Context the explicit Intent needs; the target class is named directly, so no intent
		// filter is involved.
		btn_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// startActivity throws ActivityNotFoundException if the target is not declared as
				// an activity in the manifest, and nothing in these listeners catches it.
				Intent i = new Intent(Plugin.this, AwesomeScreenshotApp.class);
				startActivity(i);

			}
		});

		// Button number and destination are paired only by position in this sequence: moving a
		// button in the layout changes its place on screen but not where it leads, while changing
		// the class here changes the destination.
		btn_2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, GmailOffline.class);
				startActivity(i);

			}
		});

		btn_3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, DuolingoOnTheWeb.class);
				startActivity(i);

			}
		});

		btn_4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, WolframAlphaOfficial.class);
				startActivity(i);

			}
		});

		btn_5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, Instagram.class);
				startActivity(i);

			}
		});

		btn_6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, ToDoList.class);
				startActivity(i);

			}
		});

		btn_7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, GoogleMailChecker.class);
				startActivity(i);

			}
		});

		btn_8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, PushBullet.class);
				startActivity(i);

			}
		});

		btn_9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, FoxtabSpeedDial.class);
				startActivity(i);

			}
		});

		btn_10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Plugin.this,
						CategoryTabsForGoogleKeep.class);
				startActivity(i);

			}
		});

		btn_11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Plugin.this, TabResize.class);
				startActivity(i);

			}
		});

		btn_12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Plugin.this, FastDial.class);
				startActivity(i);

			}
		});

		btn_13.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Plugin.this, TimeStats.class);
				startActivity(i);

			}
		});

		btn_14.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this,
						DesktopNotificationsForAndroid.class);
				startActivity(i);

			}
		});

		btn_15.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, Lazarus.class);
				startActivity(i);

			}
		});

		btn_16.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, Instapaper.class);
				startActivity(i);

			}
		});

		btn_17.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, GoogleTranslate.class);
				startActivity(i);

			}
		});

		btn_18.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, InfinityNewTab.class);
				startActivity(i);

			}
		});

		btn_19.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Plugin.this, SendFromGmailByGoogle.class);
				startActivity(i);

			}
		});

		btn_20.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Plugin.this, StayFocusd.class);
				startActivity(i);

			}
		});

		btn_21.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Plugin.this, OnePassword.class);
				startActivity(i);

			}
		});

		btn_22.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, PhotoFunia.class);
				startActivity(i);

			}
		});

		btn_23.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, Todoist.class);
				startActivity(i);

			}
		});

		btn_24.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, Momentum.class);
				startActivity(i);

			}
		});

		btn_25.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, NimbusNotes.class);
				startActivity(i);

			}
		});

		btn_26.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, InboxByGmail.class);
				startActivity(i);

			}
		});

		btn_27.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, Pocket.class);
				startActivity(i);

			}
		});

		btn_28.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, Telegram.class);
				startActivity(i);

			}
		});

		btn_29.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, LucidchartDiagrams.class);
				startActivity(i);

			}
		});

		btn_30.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, IAmAGentleman.class);
				startActivity(i);

			}
		});

		btn_31.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, LastPass.class);
				startActivity(i);

			}
		});

		btn_32.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, Jot.class);
				startActivity(i);

			}
		});

		btn_33.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, TabSnooze.class);
				startActivity(i);

			}
		});

		btn_34.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, CheckerPlusForGmail.class);
				startActivity(i);

			}
		});

		// The last of the pairs; adding a screen means a new Button id in the layout, a lookup
		// above and another listener block like this one, with the target declared in the
		// manifest.
		btn_35.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Plugin.this, TabCloud.class);
				// No intent flags are set, so whether repeated taps stack several copies of the
				// target depends on the launch mode each target declares.
				startActivity(i);

			}
		});

	}
}

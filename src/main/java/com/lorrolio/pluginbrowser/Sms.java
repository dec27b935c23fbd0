/*
 * Takes a feedback message typed by the user and passes it on, either to a messaging app as a
 * prefilled text or to an email client picked from a chooser. onCreate applies the saved font and
 * text size to the notice view, keeps the keyboard hidden on entry and wires the two buttons. Both
 * handlers read the same text field when tapped and refuse to send when it is empty, showing a
 * toast that asks the user to write a comment first.
 */
package com.lorrolio.pluginbrowser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Sms extends Activity
{
	Button btn_send, btn_mail, buttonSend;
	EditText textMessage;
	SharedPreferences sh;
	int size;
	String font;
	Typeface my_font;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		sh = getSharedPreferences("settings", MODE_PRIVATE);
		size = sh.getInt("size?", 18);
		font = sh.getString("font?", "Adobe Arabic");

		my_font = Typeface.createFromAsset(getAssets(), "font/" + font + ".ttf");

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Keeps the soft keyboard hidden when the screen opens, even though an editable field is
		// on it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		setContentView(R.layout.activity_sms);

		final Typeface flow = Typeface.createFromAsset(getAssets(), "font/mj_flow.ttf");
		TextView text = (TextView)findViewById(R.id.text_head);
		TextView tavajoh = (TextView)findViewById(R.id.textView1); 
		btn_mail = (Button)findViewById(R.id.buttonemail);
		textMessage = (EditText)findViewById(R.id.editTextSMS);
		btn_send = (Button)findViewById(R.id.buttonSend);

		text.setTypeface(flow);
		tavajoh.setTextSize(size);
		tavajoh.setTypeface(my_font);

		btn_send.setOnClickListener(new OnClickListener() 
		{

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) 
			{
				// The field is read when the button is tapped, so the latest text is sent. An
				// empty field goes to the toast instead.
				String messageToSend = textMessage.getText().toString();

				if (messageToSend != null && !messageToSend.isEmpty())
				{
					// An ACTION_VIEW intent with the mms-sms type and the sms_body and address
					// extras opens a messaging app with the recipient and text filled in. The
					// message is not sent until the user sends it there.
					Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					sendIntent.putExtra("sms_body", messageToSend);
					sendIntent.putExtra("address", "+15550100000");

			        sendIntent.setType("vnd.android-dir/mms-sms");
					startActivity(sendIntent);
				}

				else
				{
					Toast.makeText(getBaseContext(), "لطفا ابتدا نظر ، انتقاد و پیشنهاد خود را بنویسید سپس اقدام به ارسال کنید.", Toast.LENGTH_SHORT).show();
				}
			}
		});

		btn_mail.setOnClickListener(new OnClickListener()
		{

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v)
			{
				final String to = "contact@studio.example";
				String message = textMessage.getText().toString();

				if (message != null && !message.isEmpty())
				{
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					// مشخص کردن ایمیل مقصد
					sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
					// مشخص کردن ایمیلی که در حالت سی سی برای دریافت قرار می گیرد
					sendIntent.putExtra(Intent.EXTRA_CC, new String[]{to});
					// مشخص کردن ایمیلی که در حالت بی سی سی برای دریافت قرار می گیرد
					sendIntent.putExtra(Intent.EXTRA_BCC, new String[]{to});
					// مشخص کردن موضوع پیام
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "کافه آندروید (آموزش برنامه نویسی آندروید برای همه)");
					// مشخص کردن متن پیام
					sendIntent.putExtra(Intent.EXTRA_TEXT, message);
					// تایپ کردن محتوای ایمیل برای انتخاب کلاینت ایمیل
					sendIntent.setType("message/rfc822");
					// The chooser is shown on every tap, even when a default email app has been
					// set.
					startActivity(Intent.createChooser(sendIntent, "Choose an Email client :"));
				}

				else
				{
					Toast.makeText(getBaseContext(), "لطفا ابتدا نظر ، انتقاد و پیشنهاد خود را بنویسید سپس اقدام به ارسال کنید.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

}

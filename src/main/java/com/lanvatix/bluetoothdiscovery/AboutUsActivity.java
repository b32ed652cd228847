/*
 * Shows an about screen with the app's version name and buttons that each open an outside
 * destination through an implicit intent. onCreate binds the views, reads the version from the
 * package manager and registers this activity as the one click listener. onClick then picks the
 * action by the clicked view's id. The fetched PackageInfo is kept in a field so the email action
 * can reuse its version name.
 */
package com.lanvatix.bluetoothdiscovery;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class AboutUsActivity extends Activity implements View.OnClickListener{
	
	private Button email;
	private Button play;
	private Button ourWork;
	private Button fbPage;
	private TextView versionText;
	private Button privacyPolicy;
	/**
	 * Filled in onCreate and read again in onClick to build the email subject.
	 */
	private PackageInfo info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		
		/* retrieve the button and set text view */
		email			=findViewById(R.id.email_id);
		play			=findViewById(R.id.play_id);
		ourWork			=findViewById(R.id.our_work_id);
		fbPage			=findViewById(R.id.our_fbpage_id);
		versionText		=findViewById(R.id.version_text_id);
		privacyPolicy	=findViewById(R.id.pp_id);

		/* fetch app version */
		try {
			// Flags of 0 ask only for the basic package record, which already holds versionName.
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(AboutUsActivity.this, "Some error occurred", Toast.LENGTH_SHORT).show();
		}
		versionText.setText(info.versionName);
		/* clickable */
		email.setOnClickListener(this);
		play.setOnClickListener(this);
		ourWork.setOnClickListener(this);
		fbPage.setOnClickListener(this);
		privacyPolicy.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		// All five buttons share this listener, so each case is keyed by its layout id; any other
		// id reaches default and does nothing.
		switch (v.getId()) {
		case R.id.email_id:
			// For example, version name "1.2" gives the subject "Bluetooth Discovery : 1.2".
			String subject	=	"Bluetooth Discovery : "+info.versionName;
			Uri uri 	= 	Uri.parse("mailto:support@mail.example");
			// ACTION_SENDTO with a mailto: URI offers only email apps; if none is installed, the
			// catch shows a toast instead.
			Intent emailInt	=	new Intent(Intent.ACTION_SENDTO);
			emailInt.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailInt.setData(uri);
			try {
				startActivity(emailInt);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(AboutUsActivity.this, "No email app found", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.play_id:
			Uri uriPlay 		=	Uri.parse("market://details?id=com.lanvatix.bluetoothdiscovery");
			Uri uriBrowser 		=	Uri.parse("http://play.google.com/store/apps/details?id=com.lanvatix.bluetoothdiscovery");
			Intent playstore	=	new Intent(Intent.ACTION_VIEW);
			// Tries the store app's market: URI first, then retries the same intent with the web
			// URL if nothing handles it.
			try {
			    playstore.setData(uriPlay);
			    startActivity(playstore);
			} catch (ActivityNotFoundException e) {
			    playstore.setData(uriBrowser);
			    startActivity(playstore);
			}
			break;

		case R.id.our_work_id:
			Uri market		=	Uri.parse("market://search?q=pub:example-dev");
			Uri browser		=	Uri.parse("http://play.google.com/store/search?q=pub:example-dev");
			Intent allApps	=	new Intent(Intent.ACTION_VIEW);
			// Same store-then-browser fallback, here for the publisher search.
			try {
				allApps.setData(market);
				startActivity(allApps);
			} catch (ActivityNotFoundException e) {
				allApps.setData(browser);
				startActivity(allApps);
			}
			break;

		case R.id.our_fbpage_id:
			Intent facebookPage	=	new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://social.example/pages/example-dev"));
			startActivity(facebookPage);
			break;
			
		case R.id.pp_id:
			Intent privacy	=	new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://apps.example/privacypolicy/bluetoothdiscovery"));
			startActivity(privacy);
			break;

		default:
			break;
		}
		
	}
	
	
}

/*
 * Shows one status text from a category and lets the user step through its neighbours, copy or
 * share it, or carry it into Photo_Status. onCreate reads the row index ("position") and the
 * category ("catogary") from the intent. fill_data then loads that category's column of the status
 * table from friends.sqlite, and the entry at the row index is displayed. The back and forward
 * buttons move the shared positions field and redraw textview1, and copying shows the interstitial
 * at most once per instance.
 */
package com.welrilor.picturestatus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dbhelper.ExternalDbOpenHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Second extends Activity{
	private static final String DB_NAME = "friends.sqlite";

	ExternalDbOpenHelper dbOpenHelper;
	ImageView back,forward,copy,share,make_photo;
	ArrayList<String> second;
	Intent i;
	AlertDialog.Builder adbgs;
	/**
	 * po is the category that selects a status column; positions is the index of the text
	 * currently shown.
	 */
	int po,positions;
	TextView textview1;
	private AdView mAdView;
	Boolean adOnCopy = true;
	String[] sring_arr;
	private InterstitialAd mInterstitialAd;
	ArrayList<String> first;
	Cursor c;
	SQLiteDatabase sldb;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();
		try {
			// When offline, the banner is collapsed to height 0, and any failure in ad setup is
			// swallowed.
			if (Global.isNetworkConnected(getApplicationContext())) {
				mAdView=findViewById(R.id.mainLayout1);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.build();

				mAdView.loadAd(adRequest);
			}else
			{
				mAdView=findViewById(R.id.mainLayout1);
				mAdView.getLayoutParams().height = 0;
			}
		}
		catch(Exception e)
		{
		}


		dbOpenHelper = new ExternalDbOpenHelper(this,DB_NAME);
		sldb = dbOpenHelper.openDataBase();
		i = getIntent();
		positions = i.getIntExtra("position",0);
		// The key "catogary" matches the extra Middel puts in.
		po = i.getIntExtra("catogary",0);
		fill_data();
		second = new ArrayList<String>();
		second.addAll(first);

		sring_arr = new String[second.size()];
		sring_arr = second.toArray(sring_arr);
		textview1 = findViewById(R.id.final_tv);
		// positions must be a valid index into sring_arr here; Middel passes the tapped row index.
		textview1.setText(sring_arr[positions]);
		back = findViewById(R.id.back);
		copy = findViewById(R.id.copy);
		share = findViewById(R.id.share);
		forward = findViewById(R.id.next);
		make_photo = findViewById(R.id.make_photo);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					// Stepping back from the first entry: positions 0 becomes -1, sring_arr[-1]
					// throws, and the catch resets it to 0, so the first text stays shown.
					if(positions==-1)
					{
						positions = 0;
					}
					if(positions <0)
					{
					}else
					{	
						positions--;
						textview1.setText(sring_arr[positions]);
					}
				}
				catch(Exception eie)
				{
					if(positions==-1)
					{
						positions = 0;
					}
				}
				if(Global.first)
				{
					Global.first = false;
				}
			}
		});

		copy.setOnClickListener(new View.OnClickListener() {
			String copy_text;
			@Override
			public void onClick(View arg0) {
				copy_text = textview1.getText().toString();
				// Empty text copies nothing and shows no toast or ad.
				if(copy_text.length()==0)
				{

				}
				else
				{
					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					clipboard.setText(copy_text);
					Toast.makeText(getApplicationContext(), "Copy Successfully", Toast.LENGTH_SHORT).show();
					// adOnCopy limits the copy-triggered interstitial to once per instance of this
					// activity.
					if(adOnCopy)
					{
						showInterstitial();
						adOnCopy = false;
					}
				}	
			}
		});

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the displayed text as plain text, with the app name as subject, through a
				// system chooser so the user picks the target app.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,textview1.getText().toString());
				startActivity(Intent.createChooser(sharingIntent,"Share with"));

			}
		});
		forward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					// Example with five texts: positions 4 becomes 5, sring_arr[5] throws, and the
					// catch puts it back at 4.
					if(positions <0)
					{
					}else
					{	
						positions++;
						textview1.setText(sring_arr[positions]);
					}
				}
				catch(Exception eie)
				{
					eie.printStackTrace();
					// Ran past the last status; step back onto it
					if(positions == sring_arr.length)
					{
						positions = sring_arr.length - 1;
					}
				}
				if(Global.second)
				{
					Global.second = false;
				}
			}
		});

		make_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current text reaches Photo_Status through the static Global.main rather than
				// an intent extra, and this activity then finishes.
				Global.main = textview1.getText().toString();
				Intent i = new Intent(Second.this,Photo_Status.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Global.a =2;
				startActivity(i);
				finish();
			}
		});
	}
	private void fill_data() {
		first = new ArrayList<String>();
		String name_strre=null;
		// Queries every column and row of status without an explicit sort. The column chosen per
		// po matches Middel's fill_data: 0 to 3 map to columns 1 to 4, and anything else maps to
		// column 1.
		c =sldb.query("status", null, null, null, null, null, null);
		c.moveToFirst();
		// An empty table skips the loop and leaves first empty.
		if(!c.isAfterLast()) {
			do {
				if(po==0)
				{
					name_strre = c.getString(1);
				}
				else if(po==1)
				{
					name_strre = c.getString(2);
				}
				else if(po==2)
				{
					name_strre = c.getString(3);
				}
				else if(po==3)
				{
					name_strre = c.getString(4);
				}
				else
				{
					name_strre = c.getString(1);
				}
				first.add(name_strre);
			}while(c.moveToNext());
		}
		c.close();
	}
	@Override
	public void onBackPressed() {
		// Middel reads the category as "position", so it reopens the same one.
		Intent i = new Intent(this,Middel.class);
		i.putExtra("position", po);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
	}

	private void showInterstitial() {
		// Show the ad if it's ready, otherwise reload it.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			requestNewInterstitial();
		}
	}
	// Request a new interstitial ad if none is loaded
	private void requestNewInterstitial() {
		if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
	}
	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}
	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		// Closes the database opened in onCreate; fill_data already closed its cursor.
		sldb.close();
		super.onDestroy();
	}
}

/*
 * Lists the status texts of one category and opens the chosen one in Second. onCreate wires a
 * self-reloading interstitial and a banner, opens friends.sqlite through ExternalDbOpenHelper, and
 * reads the category from the "position" extra. fill_data then turns that category into one column
 * of the status table. Those strings back the inner list adapter, and a row tap forwards both the
 * row index and the category. The database handle stays open until onDestroy, and showInterstitial
 * runs when leaving toward Second or First.
 */
package com.welrilor.picturestatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dbhelper.ExternalDbOpenHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Middel extends Activity{
	private static final String DB_NAME = "friends.sqlite";
	ExternalDbOpenHelper dbOpenHelper;
	ArrayList<String> first;
	ArrayList<String> second;
	String[] string_arr;
	Intent i;
	/**
	 * Category index from the intent: 0 to 3 choose a status column, and anything else falls back
	 * to the first one.
	 */
	int po;
	AlertDialog.Builder adbgs,ads;
	ListView lv1;
	ImageView img1;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
	Cursor c;
	SQLiteDatabase sldb;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.first);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// Each closed ad triggers a new load, so the next showInterstitial call can find one
		// ready.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();
		try {
			// When offline, the banner is not loaded and its height is set to 0 so it takes no
			// space. Any exception here is swallowed, so the list still loads.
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
		po = i.getIntExtra("position",0);
		fill_data(po);
		second = new ArrayList<String>();
		// The rows are copied into second and then into a String array, which is what the list
		// adapter indexes.
		second.addAll(first);
		string_arr = new String[second.size()];
		string_arr = second.toArray(string_arr);
		lv1 = findViewById(R.id.first_sc_lv);
		lv1.setAdapter(new listview_adpater(Middel.this,string_arr));
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The tapped row index goes to Second as "position" and the category as
				// "catogary"; Second uses the index to pick its starting status in the same
				// column.
				Intent i = new Intent(Middel.this,Second.class);
				i.putExtra("position", position);
				i.putExtra("catogary", po);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				// Finishing removes this activity from the back stack, so Second's back button
				// starts a fresh Middel; the interstitial is tried after the switch.
				finish();
				showInterstitial();
			}
		});
		img1 = findViewById(R.id.img1);
		img1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping img1 asks for confirmation before opening Global.one_link as an
				// ACTION_VIEW intent.
				adbgs = new AlertDialog.Builder(Middel.this);
				adbgs.setMessage("More apps by Example Studio : Want to go ?");
				adbgs.setCancelable(true);
				adbgs.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@SuppressLint("InlinedApi")
					@Override
					public void onClick(DialogInterface dialog, int id) {
						try
						{
							Intent	more = new Intent(Intent.ACTION_VIEW, Uri.parse(Global.one_link));
							try
							{
								startActivity(more);
							}catch (ActivityNotFoundException anfe)
							{
								Toast.makeText(Middel.this,"You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();	
							}
						}
						catch(Exception e)
						{
						}
					}
				});
				adbgs.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				AlertDialog alert11 = adbgs.create();
				alert11.show();
			}
		});
	}
	private void fill_data(int po) {
		first = new ArrayList<String>();
		// SELECT * keeps the table's column order, so a column index picks the category, and rows
		// come in ascending id order.
		String s = " SELECT * FROM "+"status"+" ORDER BY "+"id"+" ASC";
		String name_str = null;
		c = sldb.rawQuery(s,null);
		c.moveToFirst();
		// moveToFirst on an empty table leaves the cursor after the last row, so the loop is
		// skipped and first stays empty, giving an empty list.
		if(!c.isAfterLast()) {
			do {
				// Example: po = 2 reads column 3 of every row, while po = 7 falls to the else
				// branch and reads column 1, like po = 0.
				if(po==0)
				{
					name_str = c.getString(1);
				}
				else if(po==1)
				{
					name_str = c.getString(2);
				}
				else if(po==2)
				{
					name_str = c.getString(3);
				}
				else if(po==3)
				{
					name_str = c.getString(4);
				}
				else
				{
					name_str = c.getString(1);
				}
				first.add(name_str);
			}while(c.moveToNext());
		}
		c.close();
	}
	/**
	 * List adapter over the status strings; each row inflates lv_item through the enclosing
	 * activity and shows s1 at that position in first_sc_text.
	 */
	public class listview_adpater extends BaseAdapter
	{
		Context c;
		String[] s1 ;
		public listview_adpater() {
			c = null;
			s1 = null;
		}
		public listview_adpater(Context context, String[] last) {
			this.c = context;
			s1 = last;
		}

		@Override
		public int getCount() {
			return s1.length;
		}
		@Override
		public Object getItem(int arg0) {
			return null;
		}
		@Override
		public long getItemId(int arg0) {
			return arg0;
		}
		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View arg1, ViewGroup arg2) {
			View row = getLayoutInflater().inflate(R.layout.lv_item, arg2, false);
			TextView	first_sc_text=row.findViewById(R.id.first_sc_text);
			first_sc_text.setText(s1[position]);
			return row;	
		}
	}
	@Override
	public void onBackPressed() {
		// Back clears the whole task and starts First as its new root, then tries the
		// interstitial.
		Intent i = new Intent(this,First.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
		showInterstitial();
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

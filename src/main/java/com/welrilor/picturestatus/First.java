/*
 * Launcher screen: tapping a row of the category list starts Middel with that row's index as the
 * "position" extra, then finishes itself so it leaves the back stack.
 */
package com.welrilor.picturestatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The launcher: lists the four categories. Tapping one opens Middel on it.
 */
public class First extends Activity{
	ListView lv1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		lv1 = findViewById(R.id.category_lv);
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent i = new Intent(First.this,Middel.class);
				i.putExtra("position", position);
				startActivity(i);
				finish();
			}
		});
	}
}

/*
 * Adapts an array of drawable ids to a grid: every cell inflates grid_items and shows the id at
 * its position in img_d_1, and the id reported for a cell is its position.
 */
package com.welrilor.picturestatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class For_Sticker_Adpater extends BaseAdapter{
	Context context;
	int[] submain;

	public For_Sticker_Adpater() {
		context = null;
		submain = null;

	}

	/**
	 * The array's length is the cell count, and each entry is passed to setImageResource as a
	 * drawable id.
	 */
	public For_Sticker_Adpater(Context context1, int[] text) {
		context = context1;
		submain = text;
	}

	@Override
	public int getCount() {
		return submain.length;
	}

	/**
	 * Yields null for every cell; getView reads the drawable id straight from submain.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}
	@SuppressLint("ViewHolder") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, which is why the lint
		// check is suppressed.
		View row = LayoutInflater.from(context).inflate(R.layout.grid_items, parent, false);
		ImageView img_d_1 = row.findViewById(R.id.img_d_1);
		img_d_1.setImageResource(submain[position]);
		return row;
	}

}

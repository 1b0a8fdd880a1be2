/*
 * Backs a grid of drawables: each call inflates the shader row and sets the resource id at that
 * position onto its text2_grid image, with the position doubling as the item id.
 */
package com.welrilor.picturestatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class For_Shader_Adapter extends BaseAdapter{
	Context context;
	int[] submain;

	public For_Shader_Adapter() {
		context = null;
		submain = null;

	}

	/**
	 * The array is held by reference, so its length fixes getCount and each entry must be a
	 * drawable id.
	 */
	public For_Shader_Adapter(Context context1, int[] text) {
		this.context = context1;
		submain = text;
	}

	@Override
	public int getCount() {
		return submain.length;
	}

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
		View row = LayoutInflater.from(context).inflate(R.layout.shader, parent, false);
		ImageView text2_grid = row.findViewById(R.id.text2_grid);
		text2_grid.setImageResource(submain[position]);
		return row;
	}

}

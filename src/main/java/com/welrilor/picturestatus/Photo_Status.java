/*
 * Composes a status picture: the text from Global.main sits over a background and a sticker inside
 * a frame, and a grid of swatches restyles it. Four buttons swap the array the grid shows and set
 * chosen to that same array object. A grid tap is then routed by comparing chosen with each array
 * by reference and indexing the matching one with the tapped position. Save renders the whole
 * frame into a bitmap and writes it as a PNG into the album, and Back restarts First as a fresh
 * task.
 */
package com.welrilor.picturestatus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Puts the status from Global.main on a picture: a colour, background, shader or sticker is
 * chosen from one grid, and Save writes the picture as a PNG into the album.
 */
public class Photo_Status extends Activity{
	/**
	 * Each array holds three drawables; the grid listener indexes whichever array chosen points at
	 * with the tapped position.
	 */
	int[] colors = {R.drawable.color_red, R.drawable.color_green, R.drawable.color_blue};
	int[] natures = {R.drawable.nature_sky, R.drawable.nature_grass, R.drawable.nature_sand};
	int[] shaders = {R.drawable.shader_purple, R.drawable.shader_orange, R.drawable.shader_brown};
	int[] stickers = {R.drawable.sticker_sun, R.drawable.sticker_rose, R.drawable.sticker_leaf};
	// The images the grid shows now; a tap applies one of them as this choice says.
	int[] chosen = colors;
	FrameLayout frame;
	ImageView background,sticker;
	TextView text;
	GridView grid;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_status);
		frame = findViewById(R.id.photo_frame);
		background = findViewById(R.id.photo_bg);
		sticker = findViewById(R.id.photo_sticker);
		text = findViewById(R.id.photo_text);
		text.setText(Global.main);
		grid = findViewById(R.id.photo_grid);
		// The grid opens on colours, matching the initial value of chosen.
		grid.setAdapter(new For_Color_Adapter(this, colors));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Reference comparison works because chosen is only ever assigned one of the four
				// array fields themselves.
				if(chosen == colors)
				{
					// The shader is cleared first because a shader on the paint takes precedence
					// over the text colour.
					text.getPaint().setShader(null);
					// The colour is taken from the swatch's top-left pixel; for example, position
					// 1 (green) is expected to give 0xFF43A047.
					text.setTextColor(BitmapFactory.decodeResource(getResources(), colors[position]).getPixel(0, 0));
				}
				else if(chosen == natures)
				{
					background.setImageResource(natures[position]);
				}
				else if(chosen == shaders)
				{
					Bitmap bitmap = BitmapFactory.decodeResource(getResources(), shaders[position]);
					// REPEAT tiles the bitmap across the glyphs both ways; invalidate is needed
					// because changing the paint alone does not redraw the view.
					text.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
					text.invalidate();
				}
				else
				{
					// Reaching this branch means chosen is the stickers array.
					sticker.setImageResource(stickers[position]);
				}
			}
		});
		// One listener serves all five buttons and tells them apart by view id; any id that is not
		// one of the four choices falls through to save, and of the views wired below only
		// R.id.save does.
		View.OnClickListener choose = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(v.getId() == R.id.colour)
				{
					chosen = colors;
					// The adapter is replaced together with chosen, so the next tap indexes the
					// same array the grid now shows.
					grid.setAdapter(new For_Color_Adapter(Photo_Status.this, colors));
				}
				else if(v.getId() == R.id.nature)
				{
					chosen = natures;
					grid.setAdapter(new For_Nature_Adpater(Photo_Status.this, natures));
				}
				else if(v.getId() == R.id.shader)
				{
					chosen = shaders;
					grid.setAdapter(new For_Shader_Adapter(Photo_Status.this, shaders));
				}
				else if(v.getId() == R.id.sticker)
				{
					chosen = stickers;
					grid.setAdapter(new For_Sticker_Adpater(Photo_Status.this, stickers));
				}
				else
				{
					save();
				}
			}
		};
		findViewById(R.id.colour).setOnClickListener(choose);
		findViewById(R.id.nature).setOnClickListener(choose);
		findViewById(R.id.shader).setOnClickListener(choose);
		findViewById(R.id.sticker).setOnClickListener(choose);
		findViewById(R.id.save).setOnClickListener(choose);
	}
	private void save() {
		// The bitmap takes the frame's current size, and frame.draw renders all its children into
		// it, so the PNG holds the text, background and sticker just as shown.
		Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
		frame.draw(new Canvas(bitmap));
		// The album is named after the app name string and sits in the app's external pictures
		// directory; mkdirs leaves an existing folder in place.
		File dir = new AppAlbumDirFactory(this).getAlbumStorageDir(getString(R.string.app_name));
		dir.mkdirs();
		// The name carries the current time in milliseconds, so saves made at different
		// milliseconds write separate files.
		File file = new File(dir, "status_" + System.currentTimeMillis() + ".png");
		try
		{
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Toast.makeText(this, file.getPath(), Toast.LENGTH_LONG).show();
		}
		catch(IOException e)
		{
			Toast.makeText(this, "Cannot save the picture", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onBackPressed() {
		// NEW_TASK with CLEAR_TASK empties the current task before First starts, leaving First as
		// its only activity.
		Intent i = new Intent(this,First.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		finish();
	}
}

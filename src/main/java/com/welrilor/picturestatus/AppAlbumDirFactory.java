package com.welrilor.picturestatus;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Keeps each album in the app's own pictures storage.
 */
class AppAlbumDirFactory extends AlbumStorageDirFactory {
	Context context;

	AppAlbumDirFactory(Context context1) {
		context = context1;
	}

	@Override
	public File getAlbumStorageDir(String albumName) {
		return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName);
	}
}

/*
 * Declares one abstract lookup that maps an album name to a File.
 */
package com.welrilor.picturestatus;

import java.io.File;

abstract class AlbumStorageDirFactory {
	public abstract File getAlbumStorageDir(String albumName);
}

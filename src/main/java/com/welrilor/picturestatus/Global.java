package com.welrilor.picturestatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State shared by the screens: the text handed to Photo_Status, and the maker's store page.
 */
public class Global {
	public static String one_link = "market://search?q=pub:Example+Studio";
	public static String main = "";
	public static int a;
	public static boolean first = true;
	public static boolean second = true;

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

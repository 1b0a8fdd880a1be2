// Stand-in for the ads SDK's AdListener: no ad service is rebuilt here, so no ad ever closes.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}

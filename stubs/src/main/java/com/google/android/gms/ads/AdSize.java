// Stand-in for Google Mobile Ads, which no registry here serves: the smart banner, full width and 50 dp high.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}

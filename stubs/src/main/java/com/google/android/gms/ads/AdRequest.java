// Stand-in for Google Mobile Ads, which no registry here serves: a request that asks nothing of any network.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

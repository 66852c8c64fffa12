/*
 * Static, app-wide settings: ad unit IDs, ad pacing numbers, a store link and a data file name.
 * The fragments read bannerID for their banners.
 */
package com.privotor.pantun;

public class SettingsClass {
	public static String bannerID = "ca-app-pub-0000000000000000/0000000000";
	public static String interstitialID = "ca-app-pub-0000000000000000/1111111111";
	public  static int interstitialFrequence = 5;
	public static int count = 2;

	public static String moreApp = "https://play.google.com/store/apps/developer?id=Example+Developer";
	
	public static String ourDataFilenameNoSlash = "db.json";
}

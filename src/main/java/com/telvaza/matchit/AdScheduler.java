/*
 * Decides when an ad may be shown by keeping two timestamps in private shared preferences: the
 * first time shouldShowAd is called, stored as the install time, and the time of the last ad it
 * allowed. The first ad needs a network and more than 23 hours since install; each later one needs
 * a network and more than 5 days since the previous ad. A stored 0 means the time was never saved.
 * Also holds a static on/off flag and a check against a fixed launch date.
 */
package com.telvaza.matchit;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdScheduler {

	private static boolean adsEnabled = false;
	
	public static void setAdsEnabled(boolean bool) {
		adsEnabled = bool;
	}
	
	public static boolean isAdsEnabled() {
		return adsEnabled;
	}
	
	/**
	 * Strictly later only; a timeNow equal to the fixed date returns false.
	 */
	public static boolean isAfterLaunchDate(long timeNow) {
		java.sql.Date launchDate = new java.sql.Date(115,11,11);

		if(timeNow > launchDate.getTime())
			return true;
		else
			return false;
	}
	
	/**
	 * False when no network is active, otherwise whether the active network reports itself
	 * available.
	 */
	public static boolean isNetworkAvailable(Context context) {
		
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetworkInfo != null) {
			return activeNetworkInfo.isAvailable();
		}
		else {
			return false;
		}
	}
	
	/**
	 * Install time is written before it is read, so the very first call sees 0 ms since install
	 * and returns false. Example: installed at 0, a call at 82,800,001 ms with a network returns
	 * true and stores that time; the next true needs more than 432,000,000 ms after it.
	 */
	public static boolean shouldShowAd(Context context, long timeNow) {
		boolean showAd = true;
		recordInstallTime(context, timeNow);
		long adTime = getAdTime(context);
		
		if (adTime != 0) {
			// at least 5 days elapsed between ad launches
			long elapsed = timeNow - adTime;
			if (elapsed > 432000000L && isNetworkAvailable(context)) // 5 days
				saveAdTime(context, timeNow);
			else
				showAd = false;
		}
		
		else {
			// at least 23 hours from install time
			long sinceInstall = timeNow - getInstallTime(context);
			if (sinceInstall > 82800000L && isNetworkAvailable(context))
				saveAdTime(context, timeNow);
			else
				showAd = false;
		}
		
		return showAd;
	}
	
	
	

	private static long getAdTime(Context context) {
		SharedPreferences settings = context.getSharedPreferences("kk_pref2",	Context.MODE_PRIVATE);
		return settings.getLong("ad_time_key", 0);
	}
	
	private static void saveAdTime(Context context, long timeNow) {
		SharedPreferences settings = context.getSharedPreferences("kk_pref2", Context.MODE_PRIVATE);
		SharedPreferences.Editor PE = settings.edit();
		
		PE.putLong("ad_time_key", timeNow);
		PE.commit();
	}
	
	
	private static long getInstallTime(Context context) {
		SharedPreferences settings = context.getSharedPreferences("kk_pref2", Context.MODE_PRIVATE);
		return settings.getLong("install_time_key", 0);
	}
	
	
	private static void recordInstallTime(Context context, long timeNow) {
		SharedPreferences settings = context.getSharedPreferences("kk_pref2", Context.MODE_PRIVATE);
		
		if (getInstallTime(context) == 0L) {
			SharedPreferences.Editor PE = settings.edit();
			PE.putLong("install_time_key", timeNow);
			PE.commit();
		}
	}
		
	

}

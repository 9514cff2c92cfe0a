/*
 * Stand-in for Google Analytics (com.google.android.gms.analytics), which the registries here do
 * not serve. It holds only the members the app calls, records the hits it is sent and sends
 * nothing.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static final GoogleAnalytics instance = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}

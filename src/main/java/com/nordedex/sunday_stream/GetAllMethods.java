/*
 * Helpers for checking connectivity, detecting large screens and showing a simple alert. The
 * network check also records the tablet result in AppConstant.istablet as a side effect. Both of
 * its branches report true when the Wi-Fi or the mobile network is CONNECTED.
 */
package com.nordedex.sunday_stream;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import base.AppConstant;

class GetAllMethods {

	public boolean isNetworkAvailable(Context cx) {
		boolean activenetwork = false;
		// The result is stored globally so that other code can read the device class after a
		// network check.
		if (isTablet(cx)) {
			AppConstant.istablet = 1;
		} else {
			AppConstant.istablet = 0;
		}
		if (AppConstant.istablet == 1) {

			ConnectivityManager mgr = (ConnectivityManager) cx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWifiInfo = mgr
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mMobileInfo = mgr
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			activenetwork = mWifiInfo.getState().equals(
					NetworkInfo.State.CONNECTED)
					|| (mMobileInfo != null && mMobileInfo.getState().equals(
							NetworkInfo.State.CONNECTED));

			return activenetwork;
		} else {

			ConnectivityManager connMgr = (ConnectivityManager) cx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			android.net.NetworkInfo mobile = connMgr
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			android.net.NetworkInfo wifi = connMgr
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			// A device without a cellular radio has no mobile network info.
			return ((mobile != null && mobile.getState() == android.net.NetworkInfo.State.CONNECTED) || (wifi
					.getState() == android.net.NetworkInfo.State.CONNECTED));
		}

	}

	Context mcontext;

	// ----Constructor---
	public GetAllMethods(Context mcontext) {
		this.mcontext = mcontext;
	}

	public boolean isTablet(Context context) {
		// The size bits of screenLayout are masked out and compared, so both large and xlarge
		// screens count as tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public void DailogShow(String text, String title, Context cx) {
		AlertDialog alertDialog = new AlertDialog.Builder(cx).create();

		alertDialog.setTitle("Sunday Streams");

		alertDialog.setMessage(text);
		// The dialog cannot be dismissed by back or an outside tap. Only OK closes it.
		alertDialog.setCancelable(false);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		alertDialog.show();
	}

}

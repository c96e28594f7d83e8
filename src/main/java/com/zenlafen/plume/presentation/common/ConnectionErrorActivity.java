/*
 * Shows an offline screen and finishes itself once any network becomes available. The connectivity
 * receiver is registered in onResume and removed in onPause, so it listens only while the screen
 * is resumed. Each unregister is followed by clearing the field, which keeps register and
 * unregister paired.
 */
package com.zenlafen.plume.presentation.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zenlafen.plume.data.source.remote.api.NetworkHelper;
import com.zenlafen.plume.iguana.R;

import base.BaseActivity;

public class ConnectionErrorActivity extends BaseActivity {
	public BroadcastReceiver connectivityReceiver;

	public static void start(Context context) {
		Intent i = new Intent(context, ConnectionErrorActivity.class);
		context.startActivity(i);
	}

	public final void registerConnectivityReceiver() {
		// Skips registering a second receiver if one is still held.
		if (connectivityReceiver == null) {
			IntentFilter filter = new IntentFilter();
			//noinspection deprecation
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

			// This receiver is called when the network state has changed, such as when cellular or
			// wi-fi connection is established.
			connectivityReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if (NetworkHelper.isAnyNetworkAvailable(context)) {
						// Unregistering and nulling here means onPause finds no receiver and does
						// not unregister twice, which would throw IllegalArgumentException.
						unregisterReceiver(connectivityReceiver);
						finish();
						connectivityReceiver = null;
					}
				}
			};
			registerReceiver(connectivityReceiver, filter);
		}
	}

	@Override
	public int getLayoutResource() {
		return R.layout.offline_screen;
	}

	@Override
	public void onResume() {
		super.onResume();
		registerConnectivityReceiver();
	}

	@Override
	public void onPause() {
		if (connectivityReceiver != null) {
			unregisterReceiver(connectivityReceiver);
			connectivityReceiver = null;
		}
		super.onPause();
	}
}

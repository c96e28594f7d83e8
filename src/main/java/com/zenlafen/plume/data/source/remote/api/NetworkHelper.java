/*
 * Answers connectivity questions through Android system services, taken from the application
 * context except for the telephony service. The two availability checks have identical bodies, and
 * the Wi-Fi check adds a type test. getConnectedSSID falls back, when the Wi-Fi SSID reads as
 * unknown, to either the Wi-Fi network's extra info or the mobile operator name, chosen by
 * isWiFiConnected.
 */
package com.zenlafen.plume.data.source.remote.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import logging.ErrorLogger;

/**
 * Helper class to assist in getting network data
 */
public class NetworkHelper {

    /**
     * Determine if network is available regardless of the type
     */
    public static boolean isAnyNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting makes the result true while a connection is still being set up,
        // not only once it is usable.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Determine if network is available using context
     */
    public static boolean isNetworkAvailableFrom(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context
                                .CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Determine if wifi is available using context
     */
    public static boolean isWiFiConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context
                                .CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // An active network of any other type, such as mobile data, gives false.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI &&
                networkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns the service set identifier of the network the phone is connected to
     */
    public static String getConnectedSSID(Context context) {

        WifiManager wiFiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // mWifi stays null when the Wi-Fi service is unavailable, which leaves the SSID empty.
        WifiInfo mWifi = null;

        if (wiFiManager != null) {
            mWifi = wiFiManager.getConnectionInfo();
        }

        // An empty SSID does not contain "unknown", so without connection info the method returns
        // an empty string.
        String wifiISSID = "";
        if (mWifi != null) {
            // Quote characters are stripped, so an SSID reported as "Home" in double quotes
            // becomes Home.
            wifiISSID = mWifi.getSSID().trim().replace("\"", "");
        }

        // Any SSID containing the text unknown, matched case-sensitively and anywhere in the
        // value, takes the fallback path.
        if (wifiISSID.contains("unknown")) {

            String savedSSID = "";

            if (isWiFiConnected(context)) {

                try {

                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) context.getApplicationContext()
                                    .getSystemService(Context
                                            .CONNECTIVITY_SERVICE);
                    NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    savedSSID = info.getExtraInfo();
                    // A null extra info becomes empty so the quote removal cannot throw.
                    savedSSID = savedSSID == null ? "" : savedSSID;

                    savedSSID = savedSSID.replace("\"", "");
                } catch (Exception e) {
                    // Any failure, including a null Wi-Fi NetworkInfo, is logged and the method
                    // returns an empty string.
                    ErrorLogger.logError(e, "getNetworkInfo SSID");
                }

            } else {

                // Off Wi-Fi, the carrier name is returned in place of a network name, or an empty
                // string if the service is missing.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                if (telephonyManager != null) {
                    savedSSID = telephonyManager.getNetworkOperatorName();
                }
            }

            return savedSSID;
        } else {
            return wifiISSID;
        }
    }
}

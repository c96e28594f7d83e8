/*
 * Fragment extensions that open system settings: the app's details screen, or the Wi-Fi panel.
 */
package app.fragment.util

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.fragment.app.Fragment

fun Fragment.openAppSettings() {
    val fragmentActivity = requireActivity()
    // fromParts yields package:<package name>, which tells the details screen which app to show.
    val packageUri = Uri.fromParts("package", fragmentActivity.packageName, null)
    val applicationDetailsSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    applicationDetailsSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    applicationDetailsSettingsIntent.data = packageUri
    startActivity(applicationDetailsSettingsIntent)
}

fun Fragment.openWifiPanel() {
    // Panel intents exist only from API 29, so on older devices this call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val intent = Intent(Settings.Panel.ACTION_WIFI)
        requireContext().startActivity(intent)
    }
}

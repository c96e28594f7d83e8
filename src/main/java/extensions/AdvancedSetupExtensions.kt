package extensions

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar

// The screens' small helpers.

/** Listens to the Bluetooth adapter's state changes with [receiver] until it is unregistered. */
fun Activity.registerReceiver(receiver: BroadcastReceiver) {
    registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
}

/** Asks the system for the precise location; the answer comes to onRequestPermissionsResult under [requestCode]. */
@Suppress("DEPRECATION")
fun Fragment.requestLocationPermission(requestCode: Int) {
    requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
}

/** Shows [message] briefly over the screen. */
fun Fragment.showSnackbar(message: String) {
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
}

/** Hands [value] under [key] to the screen this one goes back to. */
fun <T> Fragment.setNavigationResult(key: String, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/*
 * Turns the system's Bluetooth state broadcasts into calls of one callback with the new state
 * code.
 */
package bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Hands each new state of the Bluetooth adapter (BluetoothAdapter.STATE_*) to [onStateChanged]. */
class BluetoothStateChangeReceiver(
    private val onStateChanged: (Int) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action makes the comparison false, so nothing is reported.
        if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            // A broadcast without the state extra reports BluetoothAdapter.ERROR.
            onStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR))
        }
    }
}

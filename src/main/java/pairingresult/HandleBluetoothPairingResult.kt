package pairingresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R

/** Tells the user when the pod's configuration was not applied (the applying dialog's result is false). */
fun Fragment.handleBluetoothPairingResult(result: Bundle) {
    if (!result.getBoolean("CONFIGURATION_SUCCESSFULLY_APPLIED")) {
        view?.let { Snackbar.make(it, R.string.advanced_configuration_not_applied, Snackbar.LENGTH_LONG).show() }
    }
}

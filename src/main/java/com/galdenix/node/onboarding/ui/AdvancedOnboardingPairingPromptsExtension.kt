/*
 * Picks at most one Bluetooth pairing dialog from flags in the result bundle, in a fixed priority:
 * a lost bond first, then a plain failure, then a configuration that was not applied.
 */
package com.galdenix.node.onboarding.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.zenlafen.plume.iguana.R
import xo.show

//region AdvancedOnboardingPairingPromptsExtension
fun Fragment.handleAdvancedOnboardingBluetoothPairingFailures(bundle: Bundle) {
    if (bundle.getBoolean("PAIRING_INFO_LOST", false)) {
        // Only this dialog has an OK action, and it opens the system Bluetooth settings screen.
        show(titleResId = R.string.dialog_bluetooth_pairing_remove_bonding_title, messageResId = R.string.dialog_bluetooth_pairing_remove_bonding_message, okButtonTextResId = R.string.button_action_ok, okAction = {
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        })
    } else if (bundle.getBoolean("IS_PAIRING_FAILED", false)) {
        show(titleResId = R.string.dialog_bluetooth_pairing_failed_title, okButtonTextResId = R.string.button_action_ok)
    } else if (!bundle.getBoolean("CONFIGURATION_SUCCESSFULLY_APPLIED")) {
        // This key has no explicit default, so getBoolean returns false when it is missing and an
        // empty bundle lands here.
        show(titleResId = R.string.dialog_bluetooth_write_not_applied_title, messageResId = R.string.dialog_bluetooth_write_not_applied_message, okButtonTextResId = R.string.button_action_ok)
    }
}
//endregion

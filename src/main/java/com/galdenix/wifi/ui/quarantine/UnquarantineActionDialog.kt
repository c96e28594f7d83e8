/*
 * Builds a confirmation with two buttons from the type, device id and destinations stored by
 * create. Only the confirm button posts a result, to the parent fragment manager under the fixed
 * REQUEST_CODE, carrying the device id and the type, so the listener knows which device to release
 * and how. Cancel posts nothing.
 */
package com.galdenix.wifi.ui.quarantine

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zenlafen.plume.iguana.R

/**
 * Asks to let a quarantined device out, for an hour or for good (then naming the places it will
 * reach again). Confirming sends the device and the kind under [REQUEST_CODE].
 */
class UnquarantineActionDialog : DialogFragment() {

    enum class UnquarantineType { TEMPORARY, PERMANENT }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The type is required: create stores it as a Serializable enum, and the cast throws if
        // the arguments lack it.
        val type = args.getSerializable(RESULT_TYPE) as UnquarantineType
        val message = if (type == UnquarantineType.TEMPORARY) {
            getString(R.string.unquarantine_dialog_message_1h)
        } else {
            // Destinations appear only in the permanent message, joined with ", ": ["a.com",
            // "b.net"] gives "a.com, b.net", and a missing list gives an empty string.
            getString(R.string.unquarantine_dialog_message_permanently, args.getStringArrayList(DESTINATIONS).orEmpty().joinToString())
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.unquarantine_dialog_title)
            .setMessage(message)
            .setNegativeButton(R.string.cancel_action, null)
            .setPositiveButton(R.string.unquarantine_dialog_confirm) { _, _ ->
                parentFragmentManager.setFragmentResult(
                    REQUEST_CODE, bundleOf(RESULT_DEVICE_ID to args.getString(RESULT_DEVICE_ID), RESULT_TYPE to type)
                )
            }
            .create()
    }

    fun showDialog(fragmentManager: FragmentManager, tag: String) = show(fragmentManager, tag)

    companion object {
        const val REQUEST_CODE = "unquarantine dialog request code"
        const val RESULT_DEVICE_ID = "deviceId"
        const val RESULT_TYPE = "unquarantineType"
        private const val DESTINATIONS = "destinations"

        fun create(unquarantineType: UnquarantineType, deviceId: String, destinations: List<String> = emptyList()) =
            UnquarantineActionDialog().apply {
                // The list is copied into an ArrayList because the bundle keeps string lists as
                // ArrayList, which is what getStringArrayList reads back.
                arguments = bundleOf(
                    RESULT_TYPE to unquarantineType,
                    RESULT_DEVICE_ID to deviceId,
                    DESTINATIONS to ArrayList(destinations)
                )
            }
    }
}

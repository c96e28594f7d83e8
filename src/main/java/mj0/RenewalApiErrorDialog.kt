/*
 * The retry action is set from outside after creation and is not saved, so a dialog the system
 * recreates does nothing on Try again until it is set again.
 */
package mj0

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenlafen.plume.iguana.R

/** Tells that the renewal could not be started, and offers to try again. */
class RenewalApiErrorDialog : DialogFragment() {

    private var onRetry: () -> Unit = {}

    fun setOnRetryClick(retry: () -> Unit) {
        onRetry = retry
    }

    /**
     * Cancel only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.renewal_api_error_message)
            .setPositiveButton(R.string.try_again) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel, null)
            .create()
}

package webstore

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenlafen.plume.iguana.R

/**
 * Shown over the partner's store page while the location has no membership; its continue button
 * hands over to [setOnContinue] (back to the gateway's detection). Dismissing it leaves the page.
 */
class MembershipNotFoundDialog : DialogFragment() {

    private var onContinue: (() -> Unit)? = null

    fun setOnContinue(onContinue: () -> Unit) {
        this.onContinue = onContinue
    }

    private var onDismissed: (() -> Unit)? = null

    /** [listener] hears when the sheet goes away. */
    fun setOnDismissListener(listener: () -> Unit) {
        onDismissed = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.membership_not_found)
            .setMessage(R.string.if_you_dont_have_membership_pack)
            .setPositiveButton(R.string.webstore_continue) { _, _ -> onContinue?.invoke() }
            .create()
}

/*
 * A blurred dialog that sets its own texts when it attaches and launches support from its primary
 * button. onAttach keeps only the arguments of what the four-text newInstance builds, and merges
 * them into the arguments the dialog already holds, such as the request code.
 */
package i30

import android.content.Context
import android.os.Bundle
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import pi0.SupportLauncher

/** Offers to reach the partner's support: its positive button calls (or writes to) support. */
class ContactSupportDialog : BlurredDialogFragment() {

    lateinit var supportLauncher: SupportLauncher

    override fun onAttach(context: Context) {
        val texts = newInstance(
            context.getString(R.string.contact_support_title),
            context.getString(R.string.contact_support_message),
            positive = context.getString(R.string.contact_support_action),
            negative = context.getString(R.string.cancel),
        ).arguments
        // A new Bundle is made when none was set. putAll keeps earlier keys such as the request
        // code, unless the texts use the same key.
        arguments = (arguments ?: Bundle()).apply { putAll(texts) }
        // The arguments are filled before super.onAttach runs.
        super.onAttach(context)
        // supportLauncher is lateinit, so it must be set before the click, or the click throws
        // UninitializedPropertyAccessException.
        setOnPrimaryClick { supportLauncher.launch(requireContext()) }
    }

    companion object {
        private const val ARG_REQUEST_CODE = "requestCode"

        /** [requestCode] names the request this dialog answers. */
        fun newInstance(requestCode: String) = ContactSupportDialog().apply {
            arguments = Bundle().apply { putString(ARG_REQUEST_CODE, requestCode) }
        }
    }
}

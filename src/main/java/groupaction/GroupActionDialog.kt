/*
 * A bottom sheet with approve-all and block-all buttons: a tap posts a fragment result under the
 * caller's request key, then closes the sheet. Create it through newInstance, so that the key is
 * in its arguments.
 */
package groupaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R

/**
 * The sheet that acts on all the waiting devices at once: its result, sent under the request code
 * it was made with, says "APPROVE_ACTION" or "BLOCK_ACTION".
 */
class GroupActionDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_group_action_on_devices, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.group_action_approve_all).setOnClickListener { answer(APPROVE_ACTION) }
        view.findViewById<View>(R.id.group_action_block_all).setOnClickListener { answer(BLOCK_ACTION) }
    }

    private fun answer(action: String) {
        // The result Bundle holds one true flag, named by the chosen action, so a listener checks
        // which of APPROVE_ACTION and BLOCK_ACTION is present. Without the arguments from
        // newInstance, requireArguments or the !! throws.
        setFragmentResult(requireArguments().getString(REQUEST_CODE)!!, bundleOf(action to true))
        dismiss()
    }

    companion object {
        private const val REQUEST_CODE = "REQUEST_CODE"
        const val APPROVE_ACTION = "APPROVE_ACTION"
        const val BLOCK_ACTION = "BLOCK_ACTION"

        fun newInstance(requestCode: String) = GroupActionDialog().apply {
            arguments = bundleOf(REQUEST_CODE to requestCode)
        }
    }
}

/*
 * Dialog fragment that reads a GuardEventApprovalDialogUiModel from its arguments, shows the
 * model's message and attaches click listeners to three views. The end-of-day and thirty-day views
 * get listeners built from this dialog, the model and a fixed integer. The close view gets a
 * listener built from this dialog and an integer. The factory is the only code shown that supplies
 * the argument this dialog needs.
 */
package com.galdenix.residential.ui.torrenix.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import approvallisteners.ApprovalClickListener
import com.zenlafen.plume.iguana.R
import ui.navigation.DebugClickListener
import guardeventlisteners.EndOfDayClickListener

class GuardEventApprovalDialog : DialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is to a non-null type, so the dialog throws here if it was created without the
        // factory's argument.
        val guardEventApprovalDialogUiModel = arguments?.get(
            "GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION"
        ) as GuardEventApprovalDialogUiModel
        // requireView succeeds because onViewCreated runs only after onCreateView has returned the
        // inflated layout.
        requireView().findViewById<TextView>(R.id.approve_guard_event_dialog_message)
            .setText(guardEventApprovalDialogUiModel.getMessage(resources))
        requireView().findViewById<View>(R.id.approve_guard_event_to_end_of_day)
            .setOnClickListener(
                EndOfDayClickListener(
                    this,
                    guardEventApprovalDialogUiModel,
                    1
                )
            )
        requireView().findViewById<View>(R.id.approve_guard_event_for_thirty_day)
            .setOnClickListener(
                ApprovalClickListener(
                    this,
                    guardEventApprovalDialogUiModel,
                    2
                )
            )
        requireView().findViewById<View>(R.id.close_guard_approval_dialog)
            .setOnClickListener(DebugClickListener(this, 6))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.guard_event_approval_dialog, container)
    }

    class GuardEventApprovalDialogFactory {

        /**
         * bundleOf stores the model as a Serializable, which is why the sealed class implements
         * Serializable.
         */
        fun create(model: GuardEventApprovalDialogUiModel): GuardEventApprovalDialog {
            val arg = bundleOf(
                "GUARD_EVENT_APPROVAL_DELAY_TYPE_ACTION" to model
            )
            return GuardEventApprovalDialog().apply {
                arguments = arg
            }
        }
    }

    companion object {
        val factory = GuardEventApprovalDialogFactory()
    }
}

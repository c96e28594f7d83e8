/*
 * Shows an action sheet for one host address with a remove action and a cancel action, each of
 * which posts a fragment result to the parent fragment manager and then dismisses the sheet.
 * Subclasses only choose the label of the remove action. Their nested factories fill the arguments
 * bundle that onViewCreated reads, so an instance built any other way lacks those keys. The remove
 * result is posted under the caller's request code. The cancel result is posted under a fixed key
 * the factories store. Both result bundles carry the host address name.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet

import app.actionsheet.item.ActionSheetTextItem
import app.actionsheet.item.IconTextItem
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.galdenix.common.ui.actionsheet.BaseActionSheet
import com.zenlafen.plume.iguana.R

abstract class RemoveHostAddressBottomSheet : BaseActionSheet() {
    /**
     * Supplies the string resource id that getString turns into the remove action's label.
     */
    abstract fun getRemoveStringResource(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing host address name throws as soon as the view is created. A missing request
        // code throws only when the remove action is tapped.
        val removeHostAddressArgument: String = requireArguments().getString(
            "REMOVE_HOST_ADDRESS_ARGUMENT_HOST_ADDRESS_NAME"
        ) ?: throw Exception("HostAddressName must be provided!")

        // The list order sets the display order: heading first, then remove, then cancel.
        setActionTypes(
            listOfNotNull(
                ActionSheetTextItem(removeHostAddressArgument, R.style.Heading_5M),
                IconTextItem(
                    resId = R.drawable.ic_trashcan,
                    text = getString(getRemoveStringResource()),
                    action = {
                        parentFragmentManager.setFragmentResult(
                            requireArguments().getString(
                                "REMOVE_HOST_ADDRESS_ARGUMENT_REQUEST_CODE"
                            )
                                ?: throw Exception("Request code must be provided!"),
                            bundleOf(Pair("REMOVE_HOST_ADDRESS_REMOVE_ACTION", removeHostAddressArgument))
                        )
                        dismiss()
                    }
                ),
                IconTextItem(
                    resId = R.drawable.ic_x_small,
                    text = getString(R.string.cancel_action),
                    action = {
                        parentFragmentManager.setFragmentResult(
                            requireArguments().getString(
                                "REMOVE_HOST_ADDRESS_CANCEL"
                            )
                                ?: throw Exception("Request code must be provided!"),
                            bundleOf(Pair("REMOVE_HOST_ADDRESS_CANCEL", removeHostAddressArgument))
                        )
                        dismiss()
                    }
                )
            )
        )
    }

    /**
     * Sheet whose remove action is labelled for removal from the approved list; its onDismiss
     * override only calls super.
     */
    class RemoveApproved : RemoveHostAddressBottomSheet() {

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
        }

        override fun getRemoveStringResource(): Int {
            return R.string.guard_event_action_sheet_remove_from_approved_list
        }

        /**
         * Builds a RemoveApproved and stores the caller's request code and host name. It also
         * stores the fixed cancel request key, so cancel results for every instance arrive under
         * "REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE".
         */
        class RemoveApprovedFactory {
            fun create(requestCode: String, hostAddressName: String): RemoveApproved {
                return RemoveApproved().apply {
                    arguments = Bundle().apply {
                        putString("REMOVE_HOST_ADDRESS_ARGUMENT_REQUEST_CODE", requestCode)
                        putString("REMOVE_HOST_ADDRESS_ARGUMENT_HOST_ADDRESS_NAME", hostAddressName)
                        putString("REMOVE_HOST_ADDRESS_CANCEL", "REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE")
                    }
                }
            }
        }

        companion object {
            /**
             * One shared factory; it holds no state, so reusing it across calls is harmless.
             */
            val factory = RemoveApprovedFactory()
        }
    }


    /**
     * Same sheet with the remove action labelled for removal from the blocked list; its factory
     * fills the same three argument keys.
     */
    class RemoveBlocked : RemoveHostAddressBottomSheet() {

        override fun getRemoveStringResource(): Int {
            return R.string.guard_event_action_sheet_remove_from_blocked_list
        }

        class RemoveBlockedFactory {
            fun create(requestCode: String, hostAddressName: String): RemoveBlocked {
                return RemoveBlocked().apply {
                    arguments = Bundle().apply {
                        putString("REMOVE_HOST_ADDRESS_ARGUMENT_REQUEST_CODE", requestCode)
                        putString("REMOVE_HOST_ADDRESS_ARGUMENT_HOST_ADDRESS_NAME", hostAddressName)
                        putString("REMOVE_HOST_ADDRESS_CANCEL", "REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE")
                    }
                }
            }
        }

        companion object {
            val factory = RemoveBlockedFactory()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}

/*
 * Shows a contact-support action sheet built from the view model's current options. The fragment
 * tells the view model its view exists, then rebuilds the sheet each time the view state changes.
 * Each enabled channel (questions, email, call, chat) becomes an item. Tapping an item posts a
 * fragment result under "contactSupportDialog" with a channel-specific key holding that channel's
 * contact data, then closes the sheet.
 */
package com.galdenix.node.onboarding.ui.addnodes

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.actionsheet.item.ActionSheetTextItem
import app.actionsheet.item.IconTextItem
import com.galdenix.node.onboarding.presentation.addnodes.model.AddNodesContactSupportViewModel
import com.galdenix.node.onboarding.presentation.addnodes.model.AddNodesContactSupportViewState
import com.zenlafen.plume.iguana.R

class AddNodesContactSupportActionSheet : Hilt_AddNodesContactSupportActionSheet() {

    /**
     * Overrides the base sheet's view model; viewModels scopes it to this fragment instance.
     */
    override val viewModel by viewModels<AddNodesContactSupportViewModel>()

    private val itemColor = R.color.still_800

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is notified before the observer is attached, and the observer is tied to
        // the view lifecycle so renders stop once the view is destroyed.
        viewModel.onFragmentViewCreated()
        viewModel.viewState.observe(viewLifecycleOwner, this::renderViewState)
    }

    private fun renderViewState(state: AddNodesContactSupportViewState) {
        // Rebuilds the sheet from scratch for every new state
        clear()
        // Only the four enabled flags decide which items are built; a disabled channel yields
        // null.
        val options = state.options
        val questionsItem = if (options.questionsEnabled) {
            // The contact data is captured when the item is built, so a tap sends the value from
            // the state that rendered it, not from any later state.
            val items = options.questionsContact
            IconTextItem(
                iconId = R.drawable.ic_home_support_questions,
                title = getString(R.string.contact_support_action_sheet_item_support_questions),
                onClick = {
                    setFragmentResult(
                        "contactSupportDialog",
                        bundleOf("contactSupportDialogActionSupportQuestions" to items)
                    )
                    dismiss()
                },
                titleColorId = itemColor,
                iconTintId = itemColor
            )
        } else {
            null
        }
        val emailItem = if (options.emailEnabled) {
            val items = options.emailContact
            IconTextItem(
                iconId = R.drawable.ic_email,
                title = getString(R.string.contact_support_action_sheet_item_email_us),
                onClick = {
                    setFragmentResult(
                        "contactSupportDialog",
                        bundleOf("contactSupportDialogActionEmailUs" to items)
                    )
                    dismiss()
                },
                titleColorId = itemColor,
                iconTintId = itemColor
            )
        } else {
            null
        }
        val callItem = if (options.callEnabled) {
            val items = options.callContact
            IconTextItem(
                iconId = R.drawable.ic_call,
                title = getString(R.string.contact_support_action_sheet_item_call_us),
                onClick = {
                    setFragmentResult(
                        "contactSupportDialog",
                        bundleOf("contactSupportDialogActionCallUs" to items)
                    )
                    dismiss()
                },
                titleColorId = itemColor,
                iconTintId = itemColor
            )
        } else {
            null
        }
        val chatItem = if (options.chatEnabled) {
            val items = options.chatContact
            IconTextItem(
                iconId = R.drawable.ic_home_support_chat,
                title = getString(R.string.contact_support_action_sheet_item_chat_with_us),
                onClick = {
                    setFragmentResult(
                        "contactSupportDialog",
                        bundleOf("contactSupportDialogActionChatSupport" to items)
                    )
                    dismiss()
                },
                titleColorId = itemColor,
                iconTintId = itemColor
            )
        } else {
            null
        }
        // listOfNotNull drops disabled channels, so the title always comes first and then the
        // enabled items in a fixed order; for example, with only email and call enabled the sheet
        // shows the title, email, call.
        addItems(
            listOfNotNull(
                ActionSheetTextItem(
                    title = resources.getString(
                        R.string.contact_support_action_sheet_title
                    ),
                    titleAppearanceId = R.style.Title,
                    titleColorId = R.color.still_800
                ),
                questionsItem,
                emailItem,
                callItem,
                chatItem
            )
        )
    }
}

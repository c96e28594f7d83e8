/*
 * Shows a bottom action sheet of support contact options and reports the user's pick to whoever
 * listens on the "contactSupportDialog" fragment result key. Each time HomeViewModel emits a view
 * state, the list is rebuilt from that state's contacts: a title, then one row per enabled
 * channel, in a fixed order. Tapping a row posts a result bundle holding one channel-specific key
 * with that channel's value from the same state, then dismisses the sheet. While the state is
 * offline the sheet is left with no items at all.
 */
package com.galdenix.residential.ui.home.widgets

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.actionsheet.item.ActionSheetTextItem
import app.actionsheet.item.IconTextItem
import com.galdenix.residential.presentation.home.HomeViewModel
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactSupportActionSheet : BasicListActionSheet() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Color resource id passed as both the icon color and the secondary color of every row, so all
     * rows share one tint.
     */
    val iconTint = R.color.primaryDesaturated

    /**
     * viewModels() scopes this HomeViewModel to the sheet fragment itself, so it is its own
     * instance with its own state stream, not one shared with another screen.
     */
    override val viewModel: HomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation. The observer is bound to viewLifecycleOwner, so it stops
        // when the view is destroyed and a recreated view registers a fresh one.
        viewModel.onFragmentViewCreated()
        viewModel.viewState.observe(viewLifecycleOwner) {
            // Clearing first makes each emission replace the list rather than append to it.
            // Without it, two emissions would show every row twice.
            clearActionItems()
            // When offline nothing is added after the clear, so even the title is missing and the
            // sheet is empty.
            if (!it.isOffline) {
                // listOfNotNull drops the null placeholders of disabled channels while keeping the
                // order. For example, if only email and call are enabled, the list is title,
                // email, call: three items.
                setItems(
                    listOfNotNull(
                        ActionSheetTextItem(
                            text = resources.getString(R.string.contact_support_action_sheet_title),
                            textStyle = R.style.Title,
                            textColor = R.color.secondaryText
                        ),
                        if (it.contacts.isSupportQuestionsEnabled) {
                            // The value is read when the row is built, so the click sends the
                            // value from the state that built this row. A later emission rebuilds
                            // the rows with new values.
                            val supportQuestions = it.contacts.supportQuestions
                            // Every row posts under the same request key, and the listener tells
                            // the channels apart by which bundle key is present. Each bundle
                            // carries exactly one entry. The result is set before dismissSheet, so
                            // it is posted before the sheet closes.
                            IconTextItem(
                                iconResId = R.drawable.ic_home_support_questions,
                                label = resources.getString(R.string.contact_support_action_sheet_item_support_questions),
                                onItemClicked = {
                                    setFragmentResult(
                                        requestKey = "contactSupportDialog",
                                        result = bundleOf(
                                            "contactSupportDialogActionSupportQuestions" to supportQuestions
                                        )
                                    )
                                    dismissSheet()
                                },
                                iconColorResId = iconTint,
                                secondaryColorResId = iconTint
                            )
                        } else {
                            // The null is removed by listOfNotNull, so a disabled channel leaves
                            // no gap.
                            null
                        },
                        if (it.contacts.isEmailUsEnabled) {
                            val emailUs = it.contacts.emailUs
                            // Its bundle key is "contactSupportDialogActionEmailUs", carrying the
                            // emailUs value.
                            IconTextItem(
                                iconResId = R.drawable.ic_email,
                                label = resources.getString(R.string.contact_support_action_sheet_item_email_us),
                                onItemClicked = {
                                    setFragmentResult(
                                        requestKey = "contactSupportDialog",
                                        result = bundleOf(
                                            "contactSupportDialogActionEmailUs" to emailUs
                                        )
                                    )
                                    dismissSheet()
                                },
                                iconColorResId = iconTint,
                                secondaryColorResId = iconTint
                            )
                        } else {
                            null
                        },
                        if (it.contacts.isCallUsEnabled) {
                            val callUs = it.contacts.callUs
                            // Its bundle key is "contactSupportDialogActionCallUs", carrying the
                            // callUs value.
                            IconTextItem(
                                iconResId = R.drawable.ic_call,
                                label = resources.getString(R.string.contact_support_action_sheet_item_call_us),
                                onItemClicked = {
                                    setFragmentResult(
                                        requestKey = "contactSupportDialog",
                                        result = bundleOf(
                                            "contactSupportDialogActionCallUs" to callUs
                                        )
                                    )
                                    dismissSheet()
                                },
                                iconColorResId = iconTint,
                                secondaryColorResId = iconTint
                            )
                        } else {
                            null
                        },
                        if (it.contacts.isChatSupportEnabled) {
                            val chatSupport = it.contacts.chatSupport
                            // Its bundle key is "contactSupportDialogActionChatSupport", carrying
                            // the chatSupport value.
                            IconTextItem(
                                iconResId = R.drawable.ic_home_support_chat,
                                label = resources.getString(R.string.contact_support_action_sheet_item_chat_with_us),
                                onItemClicked = {
                                    setFragmentResult(
                                        requestKey = "contactSupportDialog",
                                        result = bundleOf(
                                            "contactSupportDialogActionChatSupport" to chatSupport
                                        )
                                    )
                                    dismissSheet()
                                },
                                iconColorResId = iconTint,
                                secondaryColorResId = iconTint
                            )
                        } else {
                            null
                        },
                        if (it.contacts.isWifiCheckupEnabled) {
                            val wifiCheckup = it.contacts.wifiCheckup
                            // Its bundle key is "contactSupportDialogActionWifiCheckup", carrying
                            // the wifiCheckup value.
                            IconTextItem(
                                iconResId = R.drawable.ic_home_support_wifi_checkup,
                                label = resources.getString(R.string.contact_support_action_sheet_item_wifi_checkup),
                                onItemClicked = {
                                    setFragmentResult(
                                        requestKey = "contactSupportDialog",
                                        result = bundleOf(
                                            "contactSupportDialogActionWifiCheckup" to wifiCheckup
                                        )
                                    )
                                    dismissSheet()
                                },
                                iconColorResId = iconTint,
                                secondaryColorResId = iconTint
                            )
                        } else {
                            null
                        },
                        if (it.contacts.isCommunityForumsEnabled) {
                            val communityForums = it.contacts.communityForums
                            // The bundle key is "contactSupportDialogActionCommunityForum", with
                            // no trailing s, while the value comes from communityForums. A
                            // listener must match this exact key.
                            IconTextItem(
                                iconResId = R.drawable.ic_home_support_community_forum,
                                label = resources.getString(R.string.contact_support_action_sheet_item_community_forum),
                                onItemClicked = {
                                    setFragmentResult(
                                        requestKey = "contactSupportDialog",
                                        result = bundleOf(
                                            "contactSupportDialogActionCommunityForum" to communityForums
                                        )
                                    )
                                    dismissSheet()
                                },
                                iconColorResId = iconTint,
                                secondaryColorResId = iconTint
                            )
                        } else {
                            null
                        }
                    )
                )
            }
        }
    }
}

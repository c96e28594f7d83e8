/*
 * One OnClickListener class serves three unrelated click handlers, picked by an integer actionId,
 * and each handler casts the untyped target and argument to the types it expects. Id 0 tells a
 * Boolean callback whether an advanced-setup view is in Enabled mode. Id 1 forwards a person's id
 * to the people adapter. Any other id shares Wi-Fi credentials through the system chooser. If
 * actionId does not match the runtime types, the click fails with ClassCastException.
 */
package ui.clicklisteners2

import android.content.Intent
import android.view.View
import app.pridalor.PridaLorCredentials
import com.galdenix.node.onboarding.ui.advancedsetup.SetupAdvancedConfigurationState
import com.galdenix.node.onboarding.ui.advancedsetup.SetupAdvancedConfigurationView
import com.galdenix.residential.ui.people.PeopleListItem
import com.galdenix.residential.ui.people.adapter.PeopleAdapter
import com.galdenix.wifi.ui.pridalor.qrcode.PridaLorQrCodeActionSheet
import com.zenlafen.plume.iguana.R

// Shared click listener; actionId selects which handler runs on target and argument.
internal class ActionClickListener(
    private val target: Any,
    private val argument: Any,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                (target as (Boolean) -> Unit).let {
                    // Passes true only when the view's mode equals
                    // SetupAdvancedConfigurationState.Enabled; every other mode passes false.
                    it(
                        (argument as SetupAdvancedConfigurationView).mode == SetupAdvancedConfigurationState.Enabled
                    )
                }
            }

            1 -> {
                (target as PeopleAdapter).let { adapter ->
                    (argument as PeopleListItem.Person).let { person -> adapter.onItemClick(person.id) }
                }
            }

            else -> {
                (target as PridaLorQrCodeActionSheet).let { actionSheet ->
                    (argument as PridaLorCredentials).let { pridaLorCredentials ->
                        val password = pridaLorCredentials.password
                        val url = pridaLorCredentials.url
                        actionSheet.dismissSheet()
                        actionSheet.requireContext().let { context ->
                            val chooserTitle =
                                context.getString(R.string.action_sheet_share_wifi_chooser_title)
                            // The password and URL fill the message template's format arguments in
                            // that order.
                            val shareMsg = context.getString(
                                R.string.action_sheet_share_wifi_password_message,
                                password,
                                url,
                            )
                            val shareSubject = context.getString(R.string.action_sheet_share_wifi_password_subject)
                            val sendIntent = Intent().apply {
                                action = Intent.ACTION_SEND

                                type = "text/plain"
                                // Empty strings are left out of the intent, so the receiving app
                                // never gets a blank text or subject extra.
                                if (shareMsg.isNotEmpty()) {
                                    putExtra(Intent.EXTRA_TEXT, shareMsg)
                                }
                                if (shareSubject.isNotEmpty()) {
                                    putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                                }
                            }

                            // Wrapping the intent in a chooser shows the titled app picker on
                            // every share instead of going straight to a default handler.
                            context.startActivity(
                                Intent.createChooser(sendIntent, chooserTitle),
                            )
                        }
                    }
                }
            }
        }
    }
}

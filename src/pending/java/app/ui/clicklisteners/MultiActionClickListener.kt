/*
 * Sends a click to one of seven actions by actionCount, and each branch casts target to its own
 * type. Values 0 to 5 are fixed, and every other value reaches the host address dialog branch. The
 * target must have the type that branch expects, or the click throws ClassCastException.
 */
package app.ui.clicklisteners

import android.view.View
import bundle.BundleFactory
import cardevent.CardEventListener
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginAccountTypeListAdapter
import com.galdenix.authentication.ui.signin.actionsheet.model.LoginAccountTypeSelectorUiModel
import com.galdenix.torrenix.outsidehomeprotection.ui.digitalsecuritysettings.widgets.TorreNixSettingsPrivacyRow
import com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.AdvancedConfigurationPppoeEvent
import com.galdenix.node.onboarding.ui.advancedconfiguration.pppoe.AdvancedConfigurationPppoeFragment
import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment
import com.galdenix.node.onboarding.ui.setupperson.SetupPersonFragment
import com.galdenix.residential.ui.settings.widgets.SettingsCard
import com.galdenix.wifi.ui.torrenix.dialog.HostAddressActionSheetDialog
import gatewayconnect.GatewayBeldaVexEvent

// Shared click listener; actionCount selects which action runs on target.
class MultiActionClickListener(val target: Any, val actionCount: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionCount) {
            0 -> {
                val adapter = target as LoginAccountTypeListAdapter
                // Keeps only the account type models in the list and passes on the first selected
                // one. If none is selected, first throws NoSuchElementException.
                adapter.list
                    .filterIsInstance<LoginAccountTypeSelectorUiModel.LoginAccountTypeUiModel>()
                    .first { it.isSelected }
                    .run { adapter.clickLoginAccountType(this) }
            }
            1 -> {
                (target as TorreNixSettingsPrivacyRow).onClick()
            }
            2 -> {
                (target as AdvancedConfigurationPppoeFragment).viewModel.notify(AdvancedConfigurationPppoeEvent.ContinueClicked)
            }
            3 -> {
                (target as GatewayBeldaVexFragment).viewModel.onViewEvent(GatewayBeldaVexEvent.LearnMoreClicked)
            }
            4 -> {
                (target as SetupPersonFragment).viewModel.onConnectClicked()
            }
            // Accepts any CardEventListener rather than one specific screen, and always sends
            // SettingsCard.Clicked.
            5 -> {
                (target as CardEventListener).onCardEvent(SettingsCard.Clicked)
            }
            else -> {
                val dialog = target as HostAddressActionSheetDialog
                // Sends a result bundle with WebsiteAction set to true, then closes the dialog.
                dialog.sendResult(BundleFactory.create("WebsiteAction" to true))
                dialog.close()
            }
        }
    }
}

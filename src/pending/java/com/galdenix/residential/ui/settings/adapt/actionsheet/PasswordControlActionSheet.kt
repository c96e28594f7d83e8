/*
 * Shows a bottom sheet of actions for one zone's password and routes the chosen action. The zone
 * id and name from the navigation arguments start the view model. Each view state then rebuilds
 * the menu through the injected mapper, with one click callback per action. Navigation commands
 * from the view model go through the destination mapper to the navigator, so the sheet never
 * navigates directly.
 */
package com.galdenix.residential.ui.settings.adapt.actionsheet

import android.os.Bundle
import android.view.View
import am0.PasswordState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import bm0.PasswordNavigationTarget
import bp.ClipboardHelper
import bu0.DestinationMapper
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.NotificationBanner
import com.galdenix.residential.presentation.settings.adapt.Password
import com.galdenix.residential.presentation.settings.adapt.PasswordControlActionViewModel
import com.galdenix.residential.presentation.settings.adapt.PasswordControlActionViewState
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import gl1.DestinationNavigator
import net.jalvovia.NavControllerLocator
import javax.inject.Inject
import mappers.PasswordControlItemsMapper
import mappers.PasswordMenuParams
import xt0.PasswordControlActionArgs
import zi.AnalyticsEvent
import zi.AnalyticsSource

@AndroidEntryPoint
class PasswordControlActionSheet : Hilt_PasswordControlActionSheet<PasswordControlActionViewModel, PasswordControlActionViewState>() {

    /**
     * Scoped to this sheet, so the zone passed to setup stays bound to this instance.
     */
    override val viewModel: PasswordControlActionViewModel by viewModels()
    private val navArgs: PasswordControlActionArgs by navArgs()
    /**
     * Starts as NotFound and holds the latest emitted password until the first state arrives.
     */
    private var password: Password = Password.NotFound

    /**
     * Builds the menu items from PasswordMenuParams, and its result is handed to showMenuItems.
     */
    @Inject
    lateinit var passwordMenuTypePresentationToUiMapper: PasswordControlItemsMapper

    @Inject
    lateinit var destinationMapper: DestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are attached, so the state they read belongs to the zone from
        // navArgs.
        viewModel.setup(navArgs.zoneId, navArgs.zoneName)
        // Every emission rebuilds the whole menu, so the listeners capture that emission's state,
        // as the copy action does with passwordDetails.
        viewModel.viewState.observe(this) { state ->
            password = state.password
            updateHeader()
            passwordMenuTypePresentationToUiMapper.map(
                PasswordMenuParams(
                    passwordDetails = state.passwordDetails,
                    onViewPasswordClickListener = {
                        globalAnalyticsReporter().report(
                            AnalyticsEvent.Settings.Password.MenuItemClicked(AnalyticsSource.PasswordMenu)
                        )
                        val currentPassword = viewModel.currentViewState().password
                        if (currentPassword is Password.Found) {
                            // Reads the view model's current state at click time, not the captured
                            // one; when the password is not Found, nothing is navigated but the
                            // sheet is still dismissed.
                            val model = currentPassword.model
                            // Destination depends on the position of the password type in its enum
                            when (model.type.ordinal) {
                                // Ordinal 0 carries the full password data in a PasswordState, and
                                // ordinals 1 and 2 carry only the id. Any other ordinal navigates
                                // nowhere.
                                0 -> viewModel.navigate(
                                    PasswordNavigationTarget.Details(
                                        PasswordState(model.id, model.name, model.password, model.accessZone)
                                    )
                                )
                                1 -> viewModel.navigate(PasswordNavigationTarget.SecondaryZone(model.id))
                                2 -> viewModel.navigate(PasswordNavigationTarget.TertiaryZone(model.id))
                            }
                        }
                        dismissSheet()
                    },
                    onCopyPasswordClickListener = {
                        ClipboardHelper.copy(
                            requireContext(),
                            state.passwordDetails.copyText()
                        )
                        NotificationBanner.show(
                            NotificationBanner.Data(
                                requireContext(),
                                getString(R.string.adapt_settings_wifi_password_copy_success_message)
                            )
                        )
                        dismissSheet()
                    },
                    onChangePasswordClickListener = changePasswordAction(),
                    onRemovePasswordClickListener = removePasswordAction(),
                    onKeepPasswordClickListener = { dismissSheet() }
                )
            ).run(::showMenuItems)
        }
        // Each command is mapped to a navigator command and sent with this sheet's name as the
        // requester.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { destinationCommand ->
            DestinationNavigator.navigateTo(
                command = destinationMapper.mapFrom(destinationCommand),
                requester = "PasswordControlActionSheet",
                navController = NavControllerLocator.find(this)
            )
        }
    }

    /**
     * Returns a callback rather than running it, so the mapper decides when to call it; the sheet
     * is dismissed before the change flow opens with confirmed set to true.
     */
    private fun changePasswordAction(): () -> Unit {
        return {
            dismissSheet()
            viewModel.openChangePassword(confirmed = true)
        }
    }

    /**
     * Same order as the change action: dismiss first, then open the remove flow with confirmed set
     * to true.
     */
    private fun removePasswordAction(): () -> Unit {
        return {
            dismissSheet()
            viewModel.openRemovePassword(confirmed = true)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}

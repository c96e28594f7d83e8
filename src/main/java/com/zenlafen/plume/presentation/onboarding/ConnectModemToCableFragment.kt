/*
 * Shows the onboarding step for connecting the modem to the cable, with a back button handled by
 * the view model and an advanced-setup button that opens the modem help screen. Whether that
 * button appears comes from the navigation arguments.
 */
package com.zenlafen.plume.presentation.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.setUp.ModemHelpActivity
import fragmentbase.BaseFragment
import j10.ConnectModemToCableViewModel
import ky.BusinessUnitSelectNavigation
import ky.ConnectModemToCableViewState
import uj0.ConnectModemToCableFragmentArgs

class ConnectModemToCableFragment :
    BaseFragment<ConnectModemToCableViewState, BusinessUnitSelectNavigation>() {

    override val layout: Int = R.layout.fragment_connect_modem_to_cable

    private val advancedSetupButton: View
        get() = requireView().findViewById(R.id.connect_modem_to_cable_advanced_setup_button)

    private val backButton: View
        get() = requireView().findViewById(R.id.connect_modem_to_cable_back_button)

    /**
     * Obtained through viewModels(), so it is scoped to this fragment.
     */
    override val viewModel: ConnectModemToCableViewModel by viewModels()

    private val navArgs: ConnectModemToCableFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton.setOnClickListener {
            viewModel.onBackClicked()
        }

        advancedSetupButton.apply {
            // With showAdvancedSetup false the button is gone and cannot be tapped.
            isVisible = navArgs.showAdvancedSetup

            setOnClickListener {
                // The context is taken from the clicked view to start the help activity.
                val context = it.context
                ModemHelpActivity.start(context)
            }
        }
    }
}

/*
 * Shows a dialog that recommends a secondary network. It offers a close control and a create
 * control, which are wired in setupUi. Clicks hand off to DraleFenViewModel. Destinations it emits
 * on navigationCommands are turned into UI destinations by the injected UiDestinationMapper and
 * then navigated to.
 */
package com.galdenix.residential.ui.dralefen

import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.residential.presentation.dralefen.DraleFenViewModel
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import destination.CommonDestination
import javax.inject.Inject
import mapper.UiDestinationMapper
import navhost.navControllerOf
import uinavigation.navigate

@AndroidEntryPoint
class AddWpa2SsidDraleFenDialog : Hilt_AddWpa2SsidDraleFenDialog() {
    /**
     * Obtained through viewModels(), so it is scoped to this dialog fragment.
     */
    val viewModel: DraleFenViewModel by viewModels()

    @Inject
    lateinit var uiDestinationMapper: UiDestinationMapper

    /**
     * Assigned in setupUi from the root view; as lateinit, reading it before then throws.
     */
    lateinit var actionClose: View

    lateinit var createSecondaryNetwork: View

    override fun setupUi(rootView: View) {
        actionClose = rootView.findViewById(R.id.add_wpa2_ssid_network_recommendation_close)
        createSecondaryNetwork = rootView.findViewById(R.id.add_wpa2_ssid_network_recommendation_create_secondary_network)

        lightStatusBars(false)

        actionClose.setOnClickListener {
            dismiss()
        }
        createSecondaryNetwork.setOnClickListener {
            dismiss()
            viewModel.openAddSsidNetwork()
        }
        // Every emitted destination first closes the dialog; only destinations other than Dismiss
        // are mapped and navigated, using the controller found for this dialog.
        viewModel.navigationCommands.observe(this) { presentationDestination ->
            dismiss()
            // A dismiss destination needs no further navigation
            if (presentationDestination !is CommonDestination.Dismiss) {
                navigate(
                    uiDestinationMapper.toUiDestination(presentationDestination),
                    "AddWpa2SsidNetworkRecommendationDialog",
                    navControllerOf(this)
                )
            }
        }
    }

    companion object {}
}

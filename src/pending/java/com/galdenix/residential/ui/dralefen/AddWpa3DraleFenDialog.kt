/*
 * Shows a dialog recommending a WPA3 network, with controls to close, learn more or set up a
 * network, all wired in setupUi. Close and set-up dismiss the dialog, and set-up also asks
 * DraleFenViewModel to open the add-SSID flow. Learn more only notifies the view model. Any
 * destination it emits on navigationCommands closes the dialog and, unless it is Dismiss, is
 * mapped by UiDestinationMapper and navigated to.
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
class AddWpa3DraleFenDialog : Hilt_AddWpa3DraleFenDialog() {
    /**
     * Obtained through viewModels(), so it is scoped to this dialog fragment.
     */
    val viewModel: DraleFenViewModel by viewModels()

    @Inject
    lateinit var uiDestinationMapper: UiDestinationMapper

    lateinit var actionClose: View

    lateinit var learnMore: View

    lateinit var createSecondaryNetwork: View

    override fun setupUi(rootView: View) {
        actionClose = rootView.findViewById(R.id.add_wpa3_network_recommendation_close)
        learnMore = rootView.findViewById(R.id.add_wpa3_network_recommendation_learn_more)
        createSecondaryNetwork = rootView.findViewById(R.id.add_wpa3_network_recommendation_setup_network)

        lightStatusBars(false)

        actionClose.setOnClickListener {
            dismiss()
        }
        // Unlike the other two controls, this leaves the dialog open; it is closed only if the
        // view model emits a destination, since the observer dismisses on every emission.
        learnMore.setOnClickListener {
            viewModel.openLearnMore()
        }
        createSecondaryNetwork.setOnClickListener {
            dismiss()
            viewModel.openAddSsidNetwork()
        }
        // Every emitted destination first closes the dialog; Dismiss stops there, others are
        // mapped and navigated using the controller found for this dialog.
        viewModel.navigationCommands.observe(this) { presentationDestination ->
            dismiss()
            // A dismiss destination needs no further navigation
            if (presentationDestination !is CommonDestination.Dismiss) {
                navigate(
                    uiDestinationMapper.toUiDestination(presentationDestination),
                    "AddWpa3NetworkRecommendationDialog",
                    navControllerOf(this)
                )
            }
        }
    }

    companion object {}
}

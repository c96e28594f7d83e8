/*
 * Shows a recommendation dialog about adding a WPA3 network with caveats, and wires four views
 * from its root layout. Learn more opens a second message dialog, close and the X dismiss this
 * dialog, and no thanks asks the shared view model to navigate. Navigation commands from the view
 * model always dismiss this dialog first, then navigate unless the destination is Back.
 * onViewInject must run before any click handler, because it assigns the lateinit views.
 */
package com.galdenix.residential.ui.dralefen

import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.residential.presentation.dralefen.DraleFenViewModel
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import gl1.navigateTo
import net.jalvovia.findNavigationController
import javax.inject.Inject
import ko.GlobalPresentationDestination
import ns0.DraleFenUiDestinationMapper
import xo.showDialog

@AndroidEntryPoint
class AddWpa3SsidWithCaveatsDraleFenDialog : Hilt_AddWpa3SsidWithCaveatsDraleFenDialog() {

    @Inject
    lateinit var uiDestinationMapper: DraleFenUiDestinationMapper

    private val viewModel: DraleFenViewModel by viewModels()

    /**
     * Assigned only in onViewInject; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var learnMoreView: View

    lateinit var closeView: View

    lateinit var closeXView: View

    lateinit var noThanksView: View

    override fun onViewInject(rootView: View) {
        learnMoreView = rootView.findViewById(R.id.add_wpa3_caveats_network_recommendation_learn_more)
        closeView = rootView.findViewById(R.id.add_wpa3_caveats_network_recommendation_close)
        closeXView = rootView.findViewById(R.id.add_wpa3_caveats_network_close)
        noThanksView = rootView.findViewById(R.id.add_wpa3_caveats_network_recommendation_no_thanks)
        setLoading(false)
        learnMoreView.setOnClickListener {
            // Shows only a message; this dialog stays open and the view model is not called.
            showDialog(
                fragment = this,
                message = R.string.add_wpa3_caveats_network_recommendation_learn_more_message,
                dismissOnAction = false,
                positiveAction = R.string.ok,
                cancelable = false
            )
        }
        closeView.setOnClickListener {
            dismiss()
        }
        closeXView.setOnClickListener {
            dismiss()
        }
        noThanksView.setOnClickListener {
            // This does not dismiss directly; closing happens in the navigationCommands observer
            // once the view model emits.
            viewModel.navigateEdit()
        }

        // Uses the dialog as lifecycle owner, so each command emitted while it is active closes
        // it.
        viewModel.navigationCommands.observe(this) { presentationDestination ->
            // The dialog is closed first; only other destinations need further navigation
            dismiss()
            // Back needs only the dismiss; any other destination is mapped to a UI destination and
            // opened under this fixed tag.
            if (presentationDestination !is GlobalPresentationDestination.Back) {
                navigateTo(
                    uiDestinationMapper.toUiDestination(presentationDestination),
                    "AddWpa3SsidWithCaveatsNetworkRecommendationDialog",
                    findNavigationController(this)
                )
            }
        }
    }

    companion object
}

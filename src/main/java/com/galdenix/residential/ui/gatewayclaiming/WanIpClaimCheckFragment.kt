/*
 * Checks for a gateway using the gateway path passed in the navigation arguments. On each resume
 * the argument is converted by an injected mapper and passed to the view model's findGateway. Each
 * view state's error goes through a second mapper into a UI object, which renders both the error
 * label and the progress view. The back button calls retry on the view model.
 */
package com.galdenix.residential.ui.gatewayclaiming

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.residential.presentation.gatewayclaiming.WanIpClaimCheckViewModel
import dagger.hilt.android.AndroidEntryPoint
import dz.WanIpClaimCheckViewState
import g20.BaseResultFragment
import g20.WanIpClaimCheckFragmentArgs
import h20.WanIpClaimCheckResultMapper
import h20.WanIpDestinationMapper
import h20.WanIpGatewayPathMapper
import javax.inject.Inject
import v00.R

@AndroidEntryPoint
class WanIpClaimCheckFragment : BaseResultFragment<WanIpClaimCheckViewModel, WanIpClaimCheckViewState>() {

    override val layout = R.layout.fragment_wan_ip_claim_check

    /**
     * Converts the navigation argument's gateway path into the type findGateway accepts.
     */
    @Inject
    lateinit var wanIpGatewayPathUiToPresentationMapper: WanIpGatewayPathMapper

    /**
     * Turns the view state's error into a UI object that draws itself into the given views.
     */
    @Inject
    lateinit var wanIpClaimCheckResultPresentationToUiMapper: WanIpClaimCheckResultMapper

    @Inject
    override lateinit var destinationMapper: WanIpDestinationMapper

    override val viewModel: WanIpClaimCheckViewModel by viewModels()

    private val args: WanIpClaimCheckFragmentArgs by navArgs()

    /**
     * These getters resolve through requireView, so they are valid only while the fragment's view
     * exists.
     */
    private val backButton
        get() = requireView().findViewById<View>(R.id.wan_ip_claim_back_button)

    private val errorLabel
        get() = requireView().findViewById<TextView>(R.id.wan_ip_claim_error_label)

    private val progressView
        get() = requireView().findViewById<View>(R.id.wan_ip_claim_progress_view)

    private fun setupBackButton() {
        backButton.setOnClickListener { viewModel.retry() }
    }

    override fun renderViewState(viewState: WanIpClaimCheckViewState) {
        with(viewState) {
            // The one mapped error value decides what both the error label and the progress view
            // show.
            wanIpClaimCheckResultPresentationToUiMapper.toUi(error).renderView(
                errorView = errorLabel,
                progressView = progressView
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The gateway search starts again on every resume, not only when the screen is first
        // shown.
        viewModel.findGateway(gatewayPath = wanIpGatewayPathUiToPresentationMapper.map(args.gatewayPath))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
    }
}

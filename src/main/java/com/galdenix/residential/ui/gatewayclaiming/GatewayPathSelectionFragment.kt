/*
 * Lets the user pick one of three gateway paths and then confirm it with either the next button or
 * the Wi‑Fi‑connected button. The view model pushes view states into render, which redraws the
 * three selection views, switches between the two confirm buttons, shows cancel or sign out, and
 * may refresh the user. Taps on the selection views go back to the view model, which emits a new
 * state. The path held by the latest render is what the confirm buttons send. onResume passes the
 * navigation status to the view model each time the screen returns to the foreground.
 */
package com.galdenix.residential.ui.gatewayclaiming

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import claiming.BaseFragment
import claiming.GatewayPathNavArgs
import com.galdenix.node.onboarding.ui.gatewayclaiming.widget.GatewayPathSelectionView
import com.galdenix.residential.presentation.gatewayclaiming.GatewayPathSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import destination.DestinationMapper
import gatewaypath.GatewayPath
import gatewaypath.GatewayPathSelectionState
import gatewaypath.GatewayPathViewState
import javax.inject.Inject
import mappers.GatewayPathPresentationModelToUiMapper
import mappers.GatewayPathSelectionDestinationMapper
import residential.R
import screen.ScreenContract
import user.UserManager
import views.hide
import views.show

/**
 * Fragment for selecting the gateway path.
 * Shows either the cancel button or the sign out button, depending on the flow state.
 */
@AndroidEntryPoint
class GatewayPathSelectionFragment :
    BaseFragment<GatewayPathViewState, GatewayPathSelectionViewModel>(),
    ScreenContract {

    override val viewModel: GatewayPathSelectionViewModel by viewModels()
    /**
     * Lazy, so the injected lateinit mapper is read on first use rather than at construction, when
     * it is not yet injected and reading it would throw.
     */
    override val destinationMapper: DestinationMapper? by lazy { gatewayPathSelectionDestinationMapper }

    override val isEmbedded: Boolean = false
    override val layout: Int = R.layout.fragment_gateway_path_selection

    @Inject
    lateinit var gatewayPathSelectionDestinationMapper: GatewayPathSelectionDestinationMapper

    @Inject
    lateinit var gatewayPathPresentationModelToUiMapper: GatewayPathPresentationModelToUiMapper

    @Inject
    lateinit var userManager: UserManager

    private val args: GatewayPathNavArgs by navArgs()
    private lateinit var selectedPath: GatewayPath

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the view model is given the navigation
        // status again after returning from another screen.
        viewModel.updateStatus(args.status)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    /**
     * Shows the cancel or the sign out button for the given flow state.
     * @param flowState The user's current flow state.
     */
    private fun applyFlowState(flowState: GatewayPathSelectionState) {
        // Any other state leaves both buttons as the previous render left them.
        when (flowState) {
            GatewayPathSelectionState.ShowCancel -> {
                cancelButton.show()
                signOutButton.hide()
            }

            GatewayPathSelectionState.ShowSignOut ->{
                signOutButton.show()
                cancelButton.hide()
            }
            else -> {}
        }
    }

    /**
     * Renders the given view state.
     * @param viewState The updated view state.
     */
    override fun render(viewState: GatewayPathViewState) {
        // Stored because the confirm button listeners read it when clicked. They send the path
        // from the most recent render, not the path the user last tapped.
        selectedPath = viewState.selectedPath
        updatePathSelection(selectedPath)

        setWifiConnectedVisible(viewState.isWifiConnectedButtonVisible)
        applyFlowState(viewState.flowState)

        // Refreshes on every render whose state has the flag set, so repeated states with it true
        // call refresh repeatedly.
        requestUserRefresh(viewState.shouldRefreshUser)
    }

    /**
     * Each view gets the current path paired with its own candidate. For example, with IspPod
     * current, the ISP view is mapped from (IspPod, IspPod) and the other two from (IspPod,
     * PlumePod) and (IspPod, ExistingPod).
     */
    private fun updatePathSelection(path: GatewayPath) {
        plumePodSelectionView.setPathSelectionState(toPathSelectionUi(path, GatewayPath.PlumePod))
        ispPodSelectionView.setPathSelectionState(toPathSelectionUi(path, GatewayPath.IspPod))
        existingPodSelectionView.setPathSelectionState(toPathSelectionUi(path, GatewayPath.ExistingPod))
    }

    private fun toPathSelectionUi(
        currentPath: GatewayPath,
        candidate: GatewayPath
    ) = gatewayPathPresentationModelToUiMapper.toUi(
        GatewayPathPresentationModelToUiMapper.Input(
            currentPath = currentPath,
            candidate = candidate
        )
    )

    private fun setWifiConnectedVisible(isVisible: Boolean) {
        // Exactly one of the two confirm buttons is visible. True shows Wi‑Fi connected and hides
        // next, and false does the reverse.
        wifiConnectedButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        nextButton.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    private fun setupListeners() {
        plumePodSelectionView.setOnSelected { viewModel.onPathSelected(GatewayPath.PlumePod) }
        ispPodSelectionView.setOnSelected { viewModel.onPathSelected(GatewayPath.IspPod) }
        existingPodSelectionView.setOnSelected { viewModel.onPathSelected(GatewayPath.ExistingPod) }
        existingPodSelectionView.setOnLinkClicked { viewModel.openSupportedModemsLink() }

        // Both confirm buttons send the same stored path and differ only in the boolean flag: true
        // here and false for next.
        wifiConnectedButton.setOnClickListener { viewModel.selectPath(selectedPath, true) }
        nextButton.setOnClickListener { viewModel.selectPath(selectedPath, false) }

        signOutButton.setOnClickListener { viewModel.signOut() }
        cancelButton.setOnClickListener {
            // The current user is handed to the view model before onRetry, so the in‑progress
            // state is set before the retry starts.
            viewModel.setInProgress(userManager.currentUser())
            viewModel.onRetry()
        }
    }

    private fun requestUserRefresh(shouldRefresh: Boolean) {
        if (shouldRefresh) userManager.refresh()
    }

    /**
     * These getters look the view up on every access through requireView. That throws if called
     * while the fragment has no view, and nothing is cached between calls.
     */
    private val plumePodSelectionView: GatewayPathSelectionView get() = requireView().findViewById(R.id.gateway_path_selection_plume_pod_selection_view)

    private val ispPodSelectionView: GatewayPathSelectionView get() = requireView().findViewById(R.id.gateway_path_selection_isp_pod_selection_view)

    private val existingPodSelectionView: GatewayPathSelectionView get() = requireView().findViewById(R.id.gateway_path_selection_existing_pod_selection_view)

    private val nextButton: TextView get() = requireView().findViewById(R.id.gateway_path_selection_next_button)

    private val wifiConnectedButton: TextView get() = requireView().findViewById(R.id.gateway_path_selection_wifi_connected_button)

    private val cancelButton: View get() = requireView().findViewById(R.id.gateway_path_selection_cancel_button)

    private val signOutButton: View get() = requireView().findViewById(R.id.gateway_path_selection_sign_out_button)
}

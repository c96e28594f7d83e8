/*
 * Shows the firmware update progress of each node during onboarding, and lets the user continue
 * once the presenter allows it. UpdatingFirmwarePresenter drives the screen: it is injected in
 * onViewCreated, started in onResume and stopped in onPause. It calls back into showFirmwareInfo,
 * showLoading, hideLoading, setNextButtonEnabled, showOnboardingState and navigateToNextStep.
 * Firmware info goes to the adapter and to a header subtitle that sums up the non-idle nodes.
 * Next-button clicks reach the presenter as a throttled observable from nextClicks.
 */
package com.zenlafen.plume.presentation.onboarding.firmwareupdate

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.AppComponentHolder

import base.BaseFragment2

import com.galdenix.residential.ui.onboarding.widget.FragmentHeaderConstraintLayout
import com.zenlafen.plume.domain.entity.homefacade.FirmwareInfo
import com.zenlafen.plume.domain.entity.homefacade.NodeFirmwareInfoApiModel
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import logging.DebugLogger

import rxview.ClickSourceProvider

import skeleton.SkeletonLoader
import skeleton.SkeletonScreen

import updatingfirmware.FirmwareNodesAdapter
import updatingfirmware.UpdatingFirmwareDirections
import updatingfirmware.UpdatingFirmwarePresenter
import updatingfirmware.UpdatingFirmwareView

import util.ErrorLogger

class UpdatingFirmwareFragment : BaseFragment2(), UpdatingFirmwareView {

    override fun getLayout() = R.layout.fragment_updating_firmware

    var skeletonScreen: SkeletonScreen? = null

    lateinit var adapter: FirmwareNodesAdapter
    /**
     * The presenter is created with the fragment, so its dependencies must be injected in
     * onViewCreated before onResume starts it.
     */
    val presenter = UpdatingFirmwarePresenter(this)

    /**
     * Each view getter looks the view up on every access, and requireView throws if it is called
     * while no view exists.
     */
    val exitOnboardingSpinner: ExitOnboardingSpinner
        get() = requireView().findViewById(R.id.firmwareUpdateConnectingToPlumeLayout)

    val firmwareUpdateHeader: FragmentHeaderConstraintLayout
        get() = requireView().findViewById(R.id.firmwareUpdateHeader)

    val nextButton: View
        get() = requireView().findViewById(R.id.nextButton)

    val subHeaderTextView: View
        get() = requireView().findViewById(R.id.subHeaderTextView)

    val updateFirmwareNodesRecycler: RecyclerView
        get() = requireView().findViewById(R.id.updateFirmwareNodesRecycler)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so that the next showLoading binds a new skeleton to this view hierarchy instead
        // of reusing one bound to an earlier view.
        skeletonScreen = null

        AppComponentHolder.instance.component().injectUpdatingFirmwarePresenter(presenter)

        firmwareUpdateHeader.setSubtitle(null)

        adapter = FirmwareNodesAdapter(requireContext())

        updateFirmwareNodesRecycler.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onPause() {
        // Stopped before super.onPause, pairing each start in onResume.
        presenter.stop()
        super.onPause()
    }

    override fun showFirmwareInfo(fwInfo: FirmwareInfo) {
        // Without a node list, neither the adapter nor the subtitle is updated.
        fwInfo.nodes ?: return
        adapter.setData(fwInfo)
        firmwareUpdateHeader.setSubtitle(getFirmwareTitleString(fwInfo))
    }

    fun getFirmwareTitleString(fwInfo: FirmwareInfo): String {
        // A null node list falls back to the generic updating text.
        val programStartedTitle = fwInfo.nodes ?: return getString(R.string.updating)
        // Only nodes that are not idle are counted in the summary.
        val newList = programStartedTitle.filter { it.state != NodeFirmwareInfoApiModel.State.IDLE }
        // Example: four nodes with one IDLE leave three in newList; unless summaryState is
        // UPDATED, the title is the updated-count string for those three, then a space, then the
        // plural form for 3.
        val title = when {
            fwInfo.summaryState == NodeFirmwareInfoApiModel.State.UPDATED -> getString(R.string.all_pods_updated)
            else -> getString(R.string.updated_firmware_nodes, NodeFirmwareInfoApiModel.getUpdatedCount(newList)) +
                    " " + resources.getQuantityString(R.plurals.number_of_firmware_nodes, newList.size, newList.size)
        }
        return title
    }

    override fun navigateToNextStep() {
        navigate(UpdatingFirmwareDirections.toNextScreen())
    }

    override fun hideLoading() {
        skeletonScreen?.stop()
    }

    override fun showLoading() {
        if (skeletonScreen == null) {
            skeletonScreen = SkeletonLoader.bind(subHeaderTextView).load(R.layout.pod_update_skeleton_view).show()
        } else {
            skeletonScreen?.show()
        }
    }

    override fun showError(throwable: Throwable) {
        ErrorLogger.log(throwable, "updating pods")
        DebugLogger.log(throwable, "updating firmware: ")
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
    }

    override fun nextClicks(): Observable<Any> {
        return ClickSourceProvider.clicks(nextButton)
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
    }

    override fun showOnboardingState(state: ExitOnboardingSpinner.OnboardingState) {
        exitOnboardingSpinner.onboardingState = state
        // The button is enabled only in the Cancel state and disabled for every other state.
        nextButton.isEnabled = state == ExitOnboardingSpinner.OnboardingState.Cancel
    }
}

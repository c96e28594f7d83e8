/*
 * Lists pending connection-request devices and lets the user approve or block each one or all of
 * them. Each view state's devices are mapped one by one to UI items and submitted to the injected
 * adapter. Per-row approve and block callbacks send the device id back to the view model. The
 * toolbar dots ask the view model to dismiss requests, and a DismissCommand in reply opens a group
 * action sheet. That sheet's result bundle comes back through the child fragment manager listener
 * map and ends in approve-all or block-all. The device list is refreshed on every resume.
 */
package com.galdenix.residential.ui.connectionrequests

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.R
import com.galdenix.residential.presentation.connectionrequests.ConnectionRequestDevicesViewModel
import com.galdenix.residential.ui.base.BaseDestination
import com.galdenix.residential.ui.base.BaseFragment
import connectionadapter.ConnectionRequestsAdapter
import connectionmapper.ConnectionRequestDeviceItemPresentationToUiMapper
import connectionnavigation.BaseDestinationMapper
import connectionstate.ConnectionRequestViewState
import dagger.hilt.android.AndroidEntryPoint
import fragmentutils.appCompatActivity
import groupaction.GroupActionDialog
import javax.inject.Inject
import presentationcore.DialogCommand

@AndroidEntryPoint
class ConnectionRequestsFragment :
    BaseFragment<ConnectionRequestViewState, BaseDestination, BaseDestinationMapper, ConnectionRequestDevicesViewModel>() {

    override val layout = R.layout.fragment_connection_requests

    override val viewModel: ConnectionRequestDevicesViewModel by viewModels()

    private fun getConnectionRequestsListView(): RecyclerView =
        requireView().findViewById(R.id.connection_requests_list_view)

    private fun getToolbarView(): Toolbar =
        requireView().findViewById(R.id.connection_requests_toolbar)

    private fun getToolbarDotsView(): View =
        requireView().findViewById(R.id.connection_requests_toolbar_dots_view)

    @Inject
    lateinit var connectionRequestsAdapter: ConnectionRequestsAdapter

    @Inject
    override lateinit var destinationMapper: BaseDestinationMapper

    @Inject
    lateinit var connectionRequestDeviceItemPresentationToUiMapper: ConnectionRequestDeviceItemPresentationToUiMapper

    /**
     * Refreshing here rather than only at creation also reloads the list when the user returns to
     * this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshDevices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
    }

    /**
     * The key must match the request code passed to GroupActionDialog in renderDialog, or the
     * sheet's result never reaches groupActionSheetHandler.
     */
    override fun getChildFragmentManagerResultListeners(): Map<String, (Bundle) -> Unit> =
        mapOf(GROUP_ACTION_REQUEST_CODE to ::groupActionSheetHandler)

    private fun setupToolbar() {
        appCompatActivity().setSupportActionBar(getToolbarView())
        // The group action sheet opens only when the view model answers with DismissCommand (see
        // renderDialog).
        getToolbarDotsView().setOnClickListener {
            viewModel.dismissRequests()
        }
    }

    private fun setupRecyclerView() {
        // The row callbacks are set on the injected adapter before it is attached to the list, and
        // each one passes only the clicked item's id on to the view model.
        connectionRequestsAdapter.apply {
            setOnApproveDeviceListener {
                viewModel.approveDevice(it.id)
            }
            setOnBlockDeviceListener {
                viewModel.blockDevice(it.id)
            }
        }
        getConnectionRequestsListView().apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = true
            // Tells RecyclerView that content changes do not alter the list's own size, so it can
            // skip relayout of the list itself.
            setHasFixedSize(true)
            adapter = connectionRequestsAdapter
        }
    }

    override fun onDestroyView() {
        // The adapter is an injected field that outlives the view, so the list's reference to it
        // is cleared before the view is destroyed.
        getConnectionRequestsListView().adapter = null
        super.onDestroyView()
    }

    override fun renderViewState(viewState: ConnectionRequestViewState) {
        // The whole list is rebuilt from the current state in the same order; an empty devices
        // list clears the screen.
        connectionRequestsAdapter.submitList(viewState.devices.map { device ->
            connectionRequestDeviceItemPresentationToUiMapper.toUi(device)
        })
    }

    /**
     * Only DismissCommand shows something. Any other command is ignored here.
     */
    override fun renderDialog(dialogCommand: DialogCommand) {
        (dialogCommand as? ConnectionRequestDevicesViewModel.DismissCommand)?.let {
            // The request code is also used as the fragment tag, so the same string names both the
            // dialog and its result key.
            GroupActionDialog.newInstance(GROUP_ACTION_REQUEST_CODE)
                .show(childFragmentManager, GROUP_ACTION_REQUEST_CODE)
        }
    }

    // Result of the group action sheet: approve or block all pending devices
    private fun groupActionSheetHandler(bundle: Bundle) {
        // Approve is checked first, so a bundle with both flags set only approves all, and a
        // bundle with neither flag does nothing.
        when {
            bundle.getBoolean("APPROVE_ACTION", false) ->
                viewModel.approveAllDevices()
            bundle.getBoolean("BLOCK_ACTION", false) -> viewModel.blockAllDevices()
        }
    }

    companion object {
        const val GROUP_ACTION_REQUEST_CODE = "GROUP_ACTON_ON_DEVICES_REQUEST_CODE"
    }
}

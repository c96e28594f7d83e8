/*
 * Shows the quarantined devices for a location as a list. Each view state from the view model is
 * mapped to UI items and replaces the adapter's contents. A row's action button sends that
 * device's MAC address and host name back to the view model's quarantineDevice. On every resume,
 * the tab passed in the navigation arguments sets the view model's access mode.
 */
package com.galdenix.residential.ui.device

import adapter.QuarantinedDevicesAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.presentation.device.viewmodel.QuarantinedDevicesListViewModel
import dagger.hilt.android.AndroidEntryPoint
import device.BaseDeviceFragment
import device.QuarantinedDevicesFragmentArgs
import extensions.baseFragmentActivity
import javax.inject.Inject
import mapper.DeviceListPresentationToUiMapper
import mapper.QuarantinedDevicesListDestinationMapper
import residential.R
import viewstate.QuarantinedDevicesViewState

/**
 * The Quarantined Devices list Fragment
 */
@AndroidEntryPoint
class QuarantinedDevicesFragment : BaseDeviceFragment<QuarantinedDevicesViewState>() {


    override val layout: Int
        get() = R.layout.fragment_quarantined_devices

    /**
     * Not cached: each read looks the view up again, and requireView throws if no view exists.
     */
    private val devicesListView: RecyclerView
        get() = requireView().findViewById(R.id.quarantined_devices_list_view)

    /**
     * Like the list, looked up on every read, so it is valid only while the fragment's view
     * exists.
     */
    private val toolbar: Toolbar
        get() = requireView().findViewById(R.id.quarantined_devices_toolbar)

    override val viewModel: QuarantinedDevicesListViewModel by viewModels()

    @Inject
    lateinit var deviceListPresentationToUiMapper: DeviceListPresentationToUiMapper

    /**
     * The injected adapter lives as long as the fragment, longer than any one view, which is why
     * onDestroyView detaches it.
     */
    @Inject
    lateinit var quarantinedDevicesAdapter: QuarantinedDevicesAdapter

    @Inject
    override lateinit var destinationMapper: QuarantinedDevicesListDestinationMapper

    /**
     * selectedTab comes from the navigation arguments this fragment was opened with.
     */
    private val navArgs: QuarantinedDevicesFragmentArgs by navArgs()

    override fun renderViewState(viewState: QuarantinedDevicesViewState) {
        // The whole item list is replaced on every render.
        quarantinedDevicesAdapter.setItems(deviceListPresentationToUiMapper.toUi(viewState.deviceItems))
    }

    private fun setupToolbar() {
        baseFragmentActivity.setSupportActionBar(toolbar)
    }

    private fun setupRecyclerView() {
        devicesListView.run {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = true
            // Tells the RecyclerView that adapter changes do not alter its own size.
            setHasFixedSize(true)
            adapter = quarantinedDevicesAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the access mode is applied again when the user returns to this
        // screen.
        viewModel.setAccessModeForLocation(navArgs.selectedTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecyclerView()

        // Set up actions when each list item's row button is clicked.
        quarantinedDevicesAdapter.setOnItemActionListener { macAddress, hostName ->
            viewModel.quarantineDevice(macAddress, hostName)
        }
    }

    override fun onDestroyView() {
        // Drops the list's link to the fragment-scoped adapter while requireView can still find
        // the list, so the adapter does not hold on to a destroyed RecyclerView.
        devicesListView.adapter = null
        super.onDestroyView()
    }

}

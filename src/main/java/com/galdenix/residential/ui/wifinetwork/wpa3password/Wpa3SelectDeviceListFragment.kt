/*
 * Shows a device list screen. When the view is created, the fragment wires its close and done
 * buttons to the view model and fills a divided RecyclerView with two fixed DeviceInfo items. The
 * view lookups are getters that call requireView on each access, so they only work while the
 * fragment's view exists. The adapter is created lazily once per fragment instance and reused.
 */
package com.galdenix.residential.ui.wifinetwork.wpa3password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import base.AssignDeviceListAdapter
import base.BaseViewModelFragment
import com.galdenix.residential.R
import com.galdenix.residential.presentation.wifinetwork.wpa3password.Wpa3SelectDeviceListViewModel
import extensions.configure
import model.DeviceInfo
import destinationmapper.BaseDestinationMapper

class Wpa3SelectDeviceListFragment :
    BaseViewModelFragment<Wpa3SelectDeviceListViewModel, BaseDestinationMapper>() {
    override val layout = R.layout.fragment_wpa3_select_devices

    private val adapter by lazy { AssignDeviceListAdapter() }
    override val destinationMapper = BaseDestinationMapper()
    override val viewModel: Wpa3SelectDeviceListViewModel by viewModels()

    /**
     * Each access runs findViewById again instead of caching the result, so the reference never
     * outlives the current view.
     */
    private val closeButton: View
        get() = requireView().findViewById(R.id.wpa3_select_devices_close_button)
    private val recyclerView: RecyclerView
        get() = requireView().findViewById(R.id.wpa3_select_devices_list)
    private val doneButton: View
        get() = requireView().findViewById(R.id.wpa3_select_devices_done_button)

    private fun setupClickListeners() {
        closeButton.setOnClickListener { viewModel.onRetry() }
        doneButton.setOnClickListener { viewModel.onRefresh() }
    }

    /**
     * The decoration is added before the adapter is attached, and calling this more than once
     * would stack extra dividers on the same RecyclerView.
     */
    private fun setupDeviceList() = with(recyclerView) {
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
            it.configure(
                requireContext(),
                R.color.secondary,
                R.dimen.wpa3_select_device_adapter_divider_left_margin,
                R.dimen.wpa3_select__device_adapter_divider_right_margin
            )
        })
        // The qualified label is needed because inside with(recyclerView) a bare adapter would
        // refer to the RecyclerView's own property, not the fragment's field.
        adapter = this@Wpa3SelectDeviceListFragment.adapter
        // Fixed sample entries shown in the list
        this@Wpa3SelectDeviceListFragment.adapter.setItems(
            listOf(
                DeviceInfo(false, true, "Jordan", "", "Sansung S9", ""),
                DeviceInfo(true, false, "Robin", "", "Sansung Note 8", "")
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupDeviceList()
    }
}

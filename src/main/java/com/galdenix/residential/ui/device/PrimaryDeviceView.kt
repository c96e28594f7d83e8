/*
 * Shows a list of primary devices and passes selection changes to whoever listens. The constructor
 * inflates the layout and adds a divider to the list. Each updateDevices call loads the items and
 * the selected device into one shared adapter. It then forwards the adapter's selection callbacks
 * to onPrimaryDeviceSelection.
 */
package com.galdenix.residential.ui.device

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import device.PrimaryDeviceAdapter
import divider.applyInsetDivider
import residential.R

/**
 * Embedded Composite View comprising list of Primary devices.
 * Handles the selection of primary devices.
 */
class PrimaryDeviceView @JvmOverloads constructor(context: Context,
                                                  attributeSet: AttributeSet? = null,
                                                  defStyle: Int = 0)
    : FrameLayout(context, attributeSet, defStyle) {
    /**
     * Found lazily, so it must first be read after the inflate call in init; setupItemDecoration
     * is that first read.
     */
    private val primaryDeviceListView : RecyclerView by lazy {
        findViewById(R.id.primary_device_list_view)
    }

    /**
     * A single adapter for the view's lifetime, reused by every updateDevices call.
     */
    private val adapter: PrimaryDeviceAdapter by lazy {
        PrimaryDeviceAdapter()
    }

    /**
     * Listen to selection events.
     */
    var onPrimaryDeviceSelection: OnPrimaryDeviceSelectionListener = NoOpSelectionListener()

    /**
     * Inflation must come before setupItemDecoration, which reads the list view from the inflated
     * layout.
     */
    init {
        inflate(context, R.layout.view_primary_device, this)
        setupItemDecoration()
    }

    fun updateDevices(deviceList: List<DeviceUiModel>,
                      selectedDevice: DeviceUiModel?) {
        // The list has no adapter, and shows nothing, until the first updateDevices call.
        primaryDeviceListView.adapter = adapter
        adapter.setItems(deviceList)
        adapter.setSelectedDevice(selectedDevice)

        // Manage the selection events.
        adapter.setOnSelectionListener(object : PrimaryDeviceAdapter.OnSelectionListener {
            override fun onSelectionCleared() {
                onPrimaryDeviceSelection.onSelectionCleared()
            }

            override fun onDeviceSelected(model: DeviceUiModel) {
                onPrimaryDeviceSelection.onDeviceSelected(model)
            }
        })
    }

    /**
     * Set up an item decoration for the list divider
     */
    private fun setupItemDecoration() {
        val decoration = DividerItemDecoration(context,
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL)
        applyInsetDivider(decoration, context,
                R.color.secondary,
                R.dimen.primary_device_adapter_divider_left_margin,
                R.dimen.primary_device_adapter_divider_right_margin)
        primaryDeviceListView.addItemDecoration(decoration)
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the events it
     * needs.
     */
    interface OnPrimaryDeviceSelectionListener {
        fun onSelectionCleared() {}
        fun onDeviceSelected(selectedModel: DeviceUiModel) {}
    }
    private class NoOpSelectionListener :  OnPrimaryDeviceSelectionListener
}

/*
 * Shows a list of devices in a RecyclerView and switches between two states: a selected state with
 * a pluralised device count, and an empty state with a select prompt. Every assignment to devices
 * pushes the list to the adapter and flips the two view groups. The select and edit taps first
 * fire onSelectDevicesClicked and then replace the list with allDevices() or with an empty list.
 * The icon provider must be set before the adapter builds its first row.
 */
package com.galdenix.residential.ui.wifinetwork.wpa3password

import adapters.DeviceAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import deviceicons.DeviceIconResourceIdProvider
import inflation.inflate
import resources.R
import uicommon.BaseView
import uicommon.DeviceViewHolder
import uicommon.allDevices
import uimodels.DeviceItem
import viewutils.hide
import viewutils.show

/**
 * A view that is used to display shared devices.
 */
class ShareDevicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /**
     * The initializer does not run the setter, so until the first assignment the groups keep the
     * visibility given in the layout.
     */
    var devices: List<DeviceItem> = emptyList()
        set(value) {
            field = value
            setSharedDevices(value)
        }

    /**
     * Each new view holder reads this. If it is unset when a row is created, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    private val notSelectDevicesGroupView: Group by lazy {
        findViewById(R.id.share_devices_not_selected_view_group)
    }

    private val selectDevicesGroupView: Group by lazy {
        findViewById(R.id.share_devices_selected_view_group)
    }

    private val selectDevicesView: TextView by lazy {
        findViewById(R.id.share_devices_select_label)
    }

    private val editDevicesView: ImageView by lazy {
        findViewById(R.id.share_devices_edit_icon)
    }

    private val sharedDevicesListView: RecyclerView by lazy {
        findViewById(R.id.share_devices_recycler_list)
    }

    private val sharedDevicesCountTextView: TextView by lazy {
        findViewById(R.id.share_devices_device_number_label)
    }

    private val adapter by lazy { DeviceAdapter(DeviceViewHolderFactory()) }

    var onSelectDevicesClicked: () -> Unit = DefaultSelectDevicesAction

    init {
        inflate(context, R.layout.view_share_devices, this)
        bindClickListeners()
        sharedDevicesListView.adapter = adapter
    }

    private fun setSharedDevices(deviceItems: List<DeviceItem>) {
        adapter.submitItems(deviceItems)
        if (deviceItems.isNotEmpty()) {
            selectDevicesGroupView.show()
            notSelectDevicesGroupView.hide()
            // The size is passed as both the quantity and the format argument, so three devices
            // pick the plural form for 3 and fill in 3.
            sharedDevicesCountTextView.text = resources.getQuantityString(
                R.plurals.shared_devices_count, deviceItems.size, deviceItems.size
            )
        } else {
            notSelectDevicesGroupView.show()
            selectDevicesGroupView.hide()
        }
    }

    fun bindClickListeners() {
        selectDevicesView.setOnClickListener(::onSelectDevicesButtonClick)
        editDevicesView.setOnClickListener(::onEditDevicesClick)
    }

    /**
     * The callback runs before the list changes, so anything it reads from devices is still the
     * previous list.
     */
    private fun onSelectDevicesButtonClick(view: View) {
        onSelectDevicesClicked()
        selectAllDevices()
    }

    private fun onEditDevicesClick(view: View) {
        onSelectDevicesClicked()
        clearDevices()
    }

    fun clearDevices() {
        devices = emptyList()
    }

    fun selectAllDevices() {
        devices = allDevices()
    }

    /**
     * This class is inner so it can read deviceIconResourceIdProvider from the outer view when the
     * adapter asks for a holder. viewType is ignored, and every row uses the same layout.
     */
    private inner class DeviceViewHolderFactory : (ViewGroup, Int) -> DeviceViewHolder {
        override fun invoke(parent: ViewGroup, viewType: Int) = createViewHolder(parent, viewType)

        private fun createViewHolder(parent: ViewGroup, viewType: Int) =
            DeviceViewHolder(
                parent.inflate(R.layout.item_shared_device),
                deviceIconResourceIdProvider
            )
    }

    private object DefaultSelectDevicesAction : () -> Unit {
        override operator fun invoke() = Unit
    }
}

package com.galdenix.residential.ui.freeze

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.VisibilityAnimator
import freezemodel.LocationFreezeDeviceUiModel
import freezeui.BaseFreezeView
import freezeui.LocationFreezeDeviceAdapter
import residential.R
import viewutils.gone
import viewutils.visible

/**
 * Freeze panel with a checkable device list, a select-all toggle and a button that animates the
 * list in or out.
 */
class LocationFreezeDeviceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseFreezeView(context, attrs, defStyleAttr) {

    //region Views
    private val devicesListView: RecyclerView by lazy {
        findViewById(R.id.location_freeze_devices_list)
    }

    private val deviceToggleButton: ImageView by lazy {
        findViewById(R.id.location_freeze_toggle_button)
    }

    private val selectAllDevicesView: ImageView by lazy {
        findViewById(R.id.location_freeze_select_all_devices)
    }
    //endregion

    //region Variables
    private val animationDuration = resources.getInteger(R.integer.anim_normal_duration).toLong()

    private val deviceListAnimator = VisibilityAnimator()

    var selectionChangedListener: SelectionChangedListener = NoOpSelectionChangedListener()

    /**
     * A device change is reported first, then the generic selection change.
     */
    private val devicesAdapter = LocationFreezeDeviceAdapter { deviceName, isChecked ->
        selectionChangedListener.onDeviceCheckedChanged(deviceName, isChecked)
        selectionChangedListener.onSelectionChanged()
    }

    /**
     * Set only through setAllDevicesChecked. A select-all click reports the inverse to the
     * listener and leaves this value to the caller.
     */
    private var allDevicesChecked = false
    //endregion

    init {
        // Inflation must come before setupDevicesList and bindClickListeners, whose lazy lookups
        // need the inflated children.
        View.inflate(context, R.layout.view_location_freeze_device, this)
        setupDevicesList()
        bindClickListeners()
    }

    //region Functions
    fun isAllDevicesChecked(): Boolean {
        return allDevicesChecked
    }

    /**
     * Animates the devices list with [VisibilityAnimator.hide], then hides the select-all view
     * and shows the right arrow on the toggle button.
     */
    fun expandDeviceList() {
        // The select-all view and arrow change are passed as the block given to hide.
        deviceListAnimator.hide(devicesListView, animationDuration) {
            gone(selectAllDevicesView)
            deviceToggleButton.setImageResource(R.drawable.ic_arrow_right_dark)
        }
    }

    /**
     * Animates the devices list with [VisibilityAnimator.show], then shows the select-all view
     * and the down arrow on the toggle button.
     */
    fun collapseDeviceList() {
        deviceListAnimator.show(devicesListView, animationDuration) {
            visible(selectAllDevicesView)
            deviceToggleButton.setImageResource(R.drawable.ic_arrow_down_dark)
        }
    }
    /**
     * Passes the device models to the list adapter.
     */
    fun setDeviceList(locationFreezeDeviceUiModel: List<LocationFreezeDeviceUiModel>) {
        devicesAdapter.updateDevices(locationFreezeDeviceUiModel)
    }

    /**
     * Binds the click listeners of the toggle button and the select-all view.
     */
    fun bindClickListeners() {
        deviceToggleButton.setOnClickListener { onDeviceToggleClicked(this, it) }
        selectAllDevicesView.setOnClickListener { onSelectAllClicked(this, it) }
    }
    /**
     * Sets up the layout manager and adapter of the devices list.
     */
    fun setupDevicesList() {
        with(devicesListView) {
            layoutManager = LinearLayoutManager(context)
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // relayout of itself.
            setHasFixedSize(true)
            adapter = devicesAdapter
        }
    }
    /**
     * Calls [expandDeviceList] when the devices list is visible, else [collapseDeviceList].
     */
    fun toggleDeviceList() {
        // Visibility is read at click time. A visible list goes to expandDeviceList, which hides
        // it.
        if (devicesListView.isVisible) {
            expandDeviceList()
        } else {
            collapseDeviceList()
        }
    }
    /**
     * Updates the select-all icon and stores whether all devices are checked.
     */
    fun setAllDevicesChecked(allDevicesChecked: Boolean) {
        setSelectedToggleImageResource(allDevicesChecked)

        // The icon is updated before the flag is stored.
        this.allDevicesChecked = allDevicesChecked
    }

    private fun setSelectedToggleImageResource(selected: Boolean) {
        if (selected) {
            selectAllDevicesView.setImageResource(R.drawable.ic_checkmark_selected)
        } else {
            selectAllDevicesView.setImageResource(R.drawable.ic_check_mark_dark)
        }
    }
    //endregion

    //region Click Handlers
    private fun onDeviceToggleClicked(view: LocationFreezeDeviceView, v: View) {
        view.toggleDeviceList()
    }

    private fun onSelectAllClicked(view: LocationFreezeDeviceView, v: View) {
        // Sends the inverse of the stored flag, then the generic selection change.
        view.selectionChangedListener.onAllDevicesCheckedChanged(!isAllDevicesChecked())
        view.selectionChangedListener.onSelectionChanged()
    }
    //endregion

    //region Selection Changed Listener
    interface SelectionChangedListener {
        /**
         * This function will be called after a device or the select all option has been clicked
         */
        fun onSelectionChanged()

        /**
         * This function will be called when the select all option is clicked in this layout component
         */
        fun onAllDevicesCheckedChanged(isChecked: Boolean)

        /**
         * This function will be called when a device is checked in this layout component
         */
        fun onDeviceCheckedChanged(macAddress: String, isChecked: Boolean)
    }
    /**
     * Default so the adapter and select-all callbacks can fire before a real listener is assigned.
     */
    class NoOpSelectionChangedListener : SelectionChangedListener {
        override fun onSelectionChanged() = Unit
        override fun onAllDevicesCheckedChanged(isChecked: Boolean) = Unit
        override fun onDeviceCheckedChanged(deviceMacAddress: String, isChecked: Boolean) = Unit
    }
    //endregion
}

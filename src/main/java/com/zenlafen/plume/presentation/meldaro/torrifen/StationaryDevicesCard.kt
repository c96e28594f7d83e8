/*
 * Card view listing up to three stationary devices that have no room yet, with a progress bar for
 * how many already have one. setStationaryDevices rebuilds the rows, sorts and trims them, then
 * calls updateProgress, which also makes the card visible. When every device has a room, the card
 * hides instead. Row taps and the close button call listeners held in fields, so they can be set
 * before or after rows exist.
 */
package com.zenlafen.plume.presentation.meldaro.torrifen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.galdenix.common.ui.core.widgets.AnimatedProgressBar
import com.galdenix.residential.ui.core.widget.RoundedConstraintLayoutNoPadding
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.iguana.R

import images.ImageLoader
import images.ImageSize

import uiextensions.inflate

import widgets.DeviceView

internal class StationaryDevicesCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundedConstraintLayoutNoPadding(context, attrs, defStyleAttr) {

    private val btnClose by lazy {
        findViewById<ImageView>(R.id.btnClose)
    }

    private val llStationaryDevices by lazy {
        findViewById<LinearLayout>(R.id.llStationaryDevices)
    }

    private val pbAssignedDevicesLeft by lazy {
        findViewById<AnimatedProgressBar>(R.id.pbAssignedDevicesLeft)
    }

    private val tvAssignedDevicesLeft by lazy {
        findViewById<TextView>(R.id.tvAssignedDevicesLeft)
    }

    /**
     * Each row reads this at click time, so replacing it also affects rows already built.
     */
    private var deviceSelectListener: (DeviceUiModel) -> Unit = {}

    private var dismissListener: () -> Unit = {}

    private val layoutInflater by lazy {
        LayoutInflater.from(context)
    }

    init {
        // Inflates into this view itself; the lazy findViewById lookups, starting with btnClose,
        // depend on this having run.
        inflate(R.layout.view_stationary_devices_card, true)

        btnClose.setOnClickListener {
            isVisible = false

            dismissListener()
        }
    }

    fun createDeviceView(
        device: DeviceUiModel,
        parent: ViewGroup,
    ): DeviceView = DeviceView(context = context).apply {
        setDeviceName(device.name)
        setImage(
            ImageLoader.instance().loadImage(
                ImageSize.SMALL, device.icon ?: "", false, context
            )
        )
        setOnClickListener {
            deviceSelectListener(device)
        }
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Only appends rows; setStationaryDevices clears the container before calling it.
     */
    private fun setStationaryDevicesLayout(stationaryDevices: List<DeviceUiModel>) {
        stationaryDevices.forEachIndexed { index, stationaryDevice ->
            llStationaryDevices.addView(
                createDeviceView(stationaryDevice, llStationaryDevices)
            )

            // Adds a divider line after each item except the last one
            if (index < stationaryDevices.size - 1) {
                // For three devices this adds dividers after the first and second rows only.
                layoutInflater.inflate(
                    R.layout.devices_divider_line, llStationaryDevices, true
                )
            }
        }
    }

    /**
     * Shows assignedDevices out of totalDevices. With 5 devices of which 2 have a room, max
     * becomes 5, the bar animates to 2, and the text gets "2" and "5". Max is set before progress,
     * and the card is made visible here.
     */
    fun updateProgress(totalDevices: Int, assignedDevices: Int) {
        val progress = assignedDevices
        val total = totalDevices

        pbAssignedDevicesLeft.hasStartingValue = true
        pbAssignedDevicesLeft.setMax(total)
        pbAssignedDevicesLeft.setProgressAnimated(progress)

        tvAssignedDevicesLeft.text = context.getString(
            R.string.room_stationary_devices_card_progress_text,
            progress.toString(),
            total.toString()
        )

        isVisible = true
    }

    fun setOnClickListener(deviceSelectListener: (DeviceUiModel) -> Unit) {
        this.deviceSelectListener = deviceSelectListener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    fun setStationaryDevices(stationaryDevices: List<DeviceUiModel>) {
        // Old rows are removed up front, so a card hidden below also ends up empty.
        llStationaryDevices.removeAllViews()

        // A null or blank roomId counts as unassigned.
        val stationaryDevicesWithoutAssignedRoom = stationaryDevices.filter {
            it.roomId.isNullOrBlank()
        }

        // If there are no stationary devices without room, hide the card
        if (stationaryDevicesWithoutAssignedRoom.isEmpty()) {
            isVisible = false
            return
        }

        // Get the number of stationary devices with an assigned room
        val assignedDevices = stationaryDevices.count { !it.roomId.isNullOrBlank() }

        // Rows are unassigned devices sorted by name, ignoring case. For example, "beta", "Alpha",
        // "delta" and "Gamma" show Alpha, beta and delta, and the rest are left out.
        setStationaryDevicesLayout(
            stationaryDevices = stationaryDevicesWithoutAssignedRoom
                .sortedWith { device1, device2 ->
                    device1.name.compareTo(device2.name, ignoreCase = true)
                }
                .take(n = 3)
        )

        // Total is the full list size, not just the shown rows.
        updateProgress(stationaryDevices.size, assignedDevices)
    }
}

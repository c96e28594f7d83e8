/*
 * Renders one device row of a priority list from a DevicePriorityData. The layout is inflated in
 * init, and the children are found lazily on first use. renderDevicePriority then styles them,
 * treating loading and prioritized alike with hot colors and a highlighted background, and the
 * plain state with still colors. Row clicks pass the device id to onPrioritize.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import colors.getColor
import com.galdenix.common.ui.device.DeviceIconResourceIdProvider
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.zenlafen.plume.iguana.R
import inflation.inflate
import prioritymodel.DevicePriorityData
import priorityview.BasePriorityView

class MidaNoDeviceView(context: Context) : BasePriorityView(context, null, 0) {
    private val deviceRootView by lazy { findViewById<View>(R.id.item_priority_device_root_view) }

    private val icon by lazy { findViewById<ImageView>(R.id.item_priority_device_view_icon) }
    private val title by lazy { findViewById<TextView>(R.id.item_priority_device_view_title) }
    private val subTitle by lazy { findViewById<TextView>(R.id.item_priority_device_view_subtitle) }
    private val priorityToggle by lazy { findViewById<ImageView>(R.id.item_priority_device_view_toggle) }
    private val loadingView by lazy { findViewById<View>(R.id.item_priority_device_view_progress) }

    /**
     * Must be set before renderDevicePriority runs, or reading it throws.
     */
    lateinit var deviceIconResourceIdProvider: DeviceIconResourceIdProvider

    /**
     * Is a no-op by default, so clicks that come before the owner assigns a handler are ignored.
     */
    var onPrioritize: ((String) -> Unit) = {}

    init {
        inflate(R.layout.item_priority_device_view, attachToRoot = true)
    }

    fun renderDevicePriority(devicePriorityData: DevicePriorityData) {
        deviceRootView.apply {
            // A resource id of 0 clears the background, so only loading or prioritized rows are
            // highlighted.
            setBackgroundResource(
                if (devicePriorityData.isLoading || devicePriorityData.isPrioritized) R.color.hot_50 else DEFAULT_VALUE
            )
        }
        loadingView.isVisible = devicePriorityData.isLoading
        icon.apply {
            setImageResource(
                deviceIconResourceIdProvider.getResourceId(
                    iconDeviceResourceSize = DeviceIconResourceSize.SMALL,
                    type = devicePriorityData.deviceType,
                    includeImageAsset = false,
                    context = context
                )
            )
            imageTintList = ColorStateList.valueOf(devicePriorityData.getStateTextColor())
        }
        title.apply {
            text = devicePriorityData.name
            setTextColor(devicePriorityData.getStateTextColor())
        }
        subTitle.apply {
            text = devicePriorityData.subtitle
            setTextColor(devicePriorityData.getStateTextColor())
            // Is shown only for a prioritized device with a non-blank subtitle, so a loading but
            // unprioritized device hides it.
            isVisible = devicePriorityData.isPrioritized && devicePriorityData.subtitle.isNotBlank()
        }
        priorityToggle.apply {
            imageTintList = ColorStateList.valueOf(
                this@MidaNoDeviceView.getColor(
                    if (devicePriorityData.isLoading || devicePriorityData.isPrioritized) R.color.hot_600 else R.color.still_300
                )
            )
            // Is GONE while loading, when the progress view is visible instead.
            isGone = devicePriorityData.isLoading
        }
        // Each render replaces the listener, so clicks report the device id from the most recent
        // render.
        deviceRootView.setOnClickListener { onPrioritize.invoke(devicePriorityData.deviceId) }
    }

    /**
     * For example, isLoading true with isPrioritized false still yields hot_600. still_800 is used
     * only when both are false.
     */
    private fun DevicePriorityData.getStateTextColor() = getColor(
        if (isLoading || isPrioritized) R.color.hot_600 else R.color.still_800
    )

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}

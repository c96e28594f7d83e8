/*
 * A card view that shows a plural sentence naming connected devices and forwards taps on the whole
 * card to a lambda. Callers push names through updateDeviceNames; the card itself keeps no list of
 * names.
 */
package com.galdenix.residential.ui.macrandomization

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdenix.residential.R

class RandomMacDevicesTodayView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private val macRandomizationConnectedDevicesView by lazy { findViewById<TextView>(R.id.mac_randomization_connected_devices) }
    /**
     * The default does nothing, so taps are ignored until a caller assigns a lambda.
     */
    var randomMacDevicesTodayClickListener: () -> Unit = {}

    init {
        inflate(context, R.layout.view_random_mac_devices_today, this)
        setBackgroundResource(R.drawable.random_mac_round_corners_card_background)

        setOnClickListener { onTodayViewClicked(it) }
    }

    private fun onTodayViewClicked(v: View) {
        randomMacDevicesTodayClickListener.invoke()
    }

    fun updateDeviceNames(deviceNames: List<String>) {
        // An empty list leaves the text as it was instead of writing an empty sentence.
        if (deviceNames.isEmpty()) return

        // With one unique name that name is used as it came, unsorted. For example ["b", "a", "b",
        // "c"] becomes ["b", "a", "c"], sorts to ["a", "b", "c"], and joins to "a, b" + " and c" =
        // "a, b and c".
        val distinctDeviceNames = deviceNames.distinct()
        val joinedDevices = when (distinctDeviceNames.size) {
            1 -> distinctDeviceNames[0]
            // Joins as "a, b and c"
            else -> {
                val sortedDeviceNames = distinctDeviceNames.sorted()
                sortedDeviceNames.dropLast(1)
                    .joinToString(", ") { it } + " and ${sortedDeviceNames.last()}"
            }
        }

        // The plural form is chosen by the number of unique names, not by the size of the input
        // list.
        macRandomizationConnectedDevicesView.text = resources.getQuantityString(
            R.plurals.mac_randomization_connected_private_devices,
            distinctDeviceNames.size,
            joinedDevices
        )
    }
}

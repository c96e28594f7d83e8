package freezeui

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenlafen.plume.iguana.R

/**
 * What the home freeze banner shows: which of its parts are visible, the duration or time left,
 * and how many devices the freeze pauses.
 */
data class HomeFreezeBannerState(
    val textStyle: Int = R.style.TextRegular,
    val isStartButtonVisible: Boolean = false,
    val isFirstTimeDescriptionVisible: Boolean = false,
    val isTimeoutLabelVisible: Boolean = false,
    val isDeviceCountLabelVisible: Boolean = false,
    val isDevicesListVisible: Boolean = false,
    val isClearButtonVisible: Boolean = false,
    val isIncrementDurationButtonVisible: Boolean = false,
    val isDecrementDurationButtonVisible: Boolean = false,
    val timeoutMinutes: Long = 0,
    val millisRemaining: Long = 0,
    val deviceCount: Int = 0,
) {
    /** Writes the duration (or the time left of a running freeze) and the device count. */
    fun updateViews(
        resources: Resources,
        banner: View,
        timeoutLabel: TextView,
        deviceCountLabel: TextView,
        devicesAdapter: HomeFreezeDeviceAdapter,
        editButton: ImageView,
    ) {
        timeoutLabel.text = if (millisRemaining > 0) {
            val seconds = millisRemaining / 1000
            resources.getString(R.string.home_freeze_time_left, seconds / 60, seconds % 60)
        } else {
            resources.getString(R.string.home_freeze_duration_minutes, timeoutMinutes)
        }
        deviceCountLabel.text = resources.getQuantityString(R.plurals.home_freeze_device_count, deviceCount, deviceCount)
        devicesAdapter.deviceCount = deviceCount
        editButton.isEnabled = banner.isEnabled
    }

    companion object {
        /** Before the home freeze is known: only the title. */
        @JvmField
        val Initial = HomeFreezeBannerState()

        /** The banner as the layout editor previews it: the first-time description. */
        @JvmField
        val Default = HomeFreezeBannerState(isFirstTimeDescriptionVisible = true)
    }
}

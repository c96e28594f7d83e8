/*
 * Resolves device icon and status color ints from color resources by device state. Regular uses
 * the same online or offline color for both; Frozen keeps that color for the icon but shows a
 * freeze color for the status; Quarantined uses the quarantined color for both whatever its online
 * flag. Each subclass holds its own isOnline and overrides isOnline() to return it.
 */
package app.devicedetails

import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.zenlafen.plume.iguana.R

/**
 * The base constructor stores the flag so the default isOnline() can return it; each subclass
 * passes its own flag through.
 */
sealed class DeviceColorState(private val isOnline: Boolean) {

    /**
     * Implementations return a resolved color int, not a resource id, looked up with a null theme.
     */
    abstract fun resolveColor(resources: Resources): Int
    abstract fun resolveStatusColor(resources: Resources): Int
    open fun isOnline(): Boolean = isOnline

    data class Regular(private val isOnline: Boolean) : DeviceColorState(isOnline) {

        /**
         * The icon color is whatever the status color resolves to, so both change together.
         */
        override fun resolveColor(resources: Resources): Int = resolveStatusColor(resources)

        @ColorInt
        override fun resolveStatusColor(resources: Resources): Int =
            ResourcesCompat.getColor(
                resources,
                if (isOnline) R.color.still_800 else R.color.primaryDesaturated_40,
                null
            )

        override fun isOnline(): Boolean = isOnline
    }

    data class Frozen(private val isOnline: Boolean) : DeviceColorState(isOnline) {

        override fun resolveColor(resources: Resources): Int =
            ResourcesCompat.getColor(
                resources,
                if (isOnline) R.color.still_800 else R.color.primaryDesaturated_40,
                null
            )

        @ColorInt
        override fun resolveStatusColor(resources: Resources): Int =
            ResourcesCompat.getColor(resources, R.color.freeze_500, null)

        override fun isOnline(): Boolean = isOnline
    }

    data class Quarantined(private val isOnline: Boolean) : DeviceColorState(isOnline) {

        @ColorInt
        override fun resolveColor(resources: Resources): Int =
            ResourcesCompat.getColor(resources, R.color.device_quarantined_icon_color, null)

        @ColorInt
        override fun resolveStatusColor(resources: Resources): Int =
            ResourcesCompat.getColor(resources, R.color.device_quarantined_icon_color, null)

        override fun isOnline(): Boolean = isOnline
    }
}

/*
 * Maps a device health status to its button's resources. The label comes from the shared health
 * strings, and the text colour equals the stroke colour.
 */
package mapping

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.iguana.R

/** The label and colours of a connected device's health button. */
object DeviceHealthStatus {

    @StringRes
    fun labelRes(status: Health.Status): Int = deviceui.HealthStatusStrings.textRes(status)

    @StringRes
    fun calculatingLabelRes(@Suppress("UNUSED_PARAMETER") status: Health.Status): Int = R.string.health_status_calculating

    /**
     * EXCELLENT and GOOD share the good colour; any unlisted status falls back to the secondary
     * text colour.
     */
    @ColorRes
    fun strokeColorRes(status: Health.Status): Int = when (status) {
        Health.Status.EXCELLENT, Health.Status.GOOD -> R.color.device_health_good
        Health.Status.FAIR -> R.color.device_health_fair
        Health.Status.POOR -> R.color.device_health_poor
        else -> R.color.text_secondary
    }

    @ColorRes
    fun textColorRes(status: Health.Status): Int = strokeColorRes(status)
}

/*
 * Maps a Health.Status to a string resource: each of the five named statuses has its own text, and
 * any other status reads as not connected.
 */
package deviceui

import androidx.annotation.StringRes
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.iguana.R

/** The text of a connection's health status. */
object HealthStatusStrings {
    @StringRes
    fun textRes(status: Health.Status): Int = when (status) {
        Health.Status.EXCELLENT -> R.string.health_status_excellent
        Health.Status.GOOD -> R.string.health_status_good
        Health.Status.FAIR -> R.string.health_status_fair
        Health.Status.POOR -> R.string.health_status_poor
        Health.Status.CALCULATING -> R.string.health_status_calculating
        else -> R.string.not_connected
    }
}

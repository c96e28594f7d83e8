/*
 * Maps each connection health status to the string resource that names it; the when has no else
 * branch, so every status needs its own row.
 */
package status

import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.iguana.R

/** The words that tell a connection's health. */
fun Health.Status.statusTextRes(): Int = when (this) {
    Health.Status.EXCELLENT -> R.string.health_excellent
    Health.Status.GOOD -> R.string.health_good
    Health.Status.FAIR -> R.string.health_fair
    Health.Status.POOR -> R.string.health_poor
    Health.Status.CALCULATING -> R.string.health_calculating
    // Shares the general not-connected text.
    Health.Status.NOT_CONNECTED -> R.string.not_connected
    Health.Status.UNKNOWN -> R.string.health_unknown
}

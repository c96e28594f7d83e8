/*
 * Builds the health explanation panel: a title, then, for each level in LEVELS in list order, that
 * level's label in its colour followed by a line saying what it means.
 */
package nodedetails

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.iguana.R
import health.HealthStatusStyle

/** Builds the pod details' explanations: what each health level of a pod's connection means. */
class NodeDetailsDelegate {

    /** One line per health level, in its colour, with what it means. */
    fun createHealthInfoView(context: Context?): View {
        // A null context throws IllegalArgumentException here, before any view is built.
        val ctx = requireNotNull(context)
        // 24 density-independent pixels turned into pixels; at density 2.0 that is 48 px on every
        // side.
        val padding = (ctx.resources.displayMetrics.density * 24).toInt()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(ctx).apply { setText(R.string.pod_health_info_title) })
            // Each level adds two TextViews, so the four levels add eight views below the title.
            LEVELS.forEach { (status, description) ->
                addView(TextView(ctx).apply {
                    text = ctx.getString(HealthStatusStyle.textOf(status))
                    setTextColor(ctx.getColor(HealthStatusStyle.colorOf(status)))
                })
                addView(TextView(ctx).apply { setText(description) })
            }
        }
    }

    private companion object {
        val LEVELS = listOf(
            Health.Status.EXCELLENT to R.string.pod_health_info_excellent,
            Health.Status.GOOD to R.string.pod_health_info_good,
            Health.Status.FAIR to R.string.pod_health_info_fair,
            Health.Status.POOR to R.string.pod_health_info_poor,
        )
    }
}

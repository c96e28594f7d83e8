/*
 * Runnable that performs one of two deferred actions, chosen by mode, on three arguments that are
 * stored untyped and cast when run. Mode 0 passes a SessionManager, a Context and a PerfSession to
 * SessionManager.b. Any other mode places a GraphTooltipView relative to a SolleRelHistoryGraph,
 * using a ScreenCoordinatorModel's bounds, and then shows it. If the arguments don't match the
 * chosen mode, the casts throw inside run.
 */
package ui.tooltip

import android.content.Context
import android.view.View
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.galdenix.common.ui.graph.view.GraphTooltipView
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryGraph
import com.zenlafen.plume.iguana.R
import graph.ScreenCoordinatorModel

class DeferredActionRunnable(private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> SessionManager.b(
                firstArg as SessionManager,
                secondArg as Context,
                thirdArg as PerfSession
            )
            else -> {
                val screenCoordinatorModel = firstArg as ScreenCoordinatorModel
                val tooltipView = secondArg as GraphTooltipView
                val graph = thirdArg as SolleRelHistoryGraph
                // centerX starts at the point's horizontal centre and tooltipX at the margin; the
                // edge checks below decide which of them is changed.
                var centerX = screenCoordinatorModel.bounds.centerX()
                var tooltipX = tooltipView.resources.getDimension(R.dimen.graph_tooltip_horizontal_margin)
                // Pinned at the margin near either edge of the plot, otherwise centred on the point
                if (!graph.isBeyondLeftEdge(tooltipView, graph.plotView, centerX, tooltipX)) {
                    if (graph.isBeyondRightEdge(tooltipView, graph.plotView, centerX, tooltipX)) {
                        // Near the right edge, x becomes plot width minus tooltip width minus
                        // margin: plot 500, tooltip 100 and margin 16 give 384.
                        centerX = graph.plotView.width.toFloat() - tooltipView.width
                    } else {
                        // In the middle, the offset is half the tooltip width, using integer
                        // division: centre 250 and width 100 give x 200.
                        tooltipX = (tooltipView.width / 2).toFloat()
                    }
                    tooltipX = centerX - tooltipX
                }
                // When the point is beyond the left edge, the branch above is skipped and x stays
                // at the margin.
                tooltipView.x = tooltipX
                // The tooltip's bottom would meet the plot's bottom at this y; the vertical margin
                // is then added to it.
                val plotBottom = graph.plotView.y + graph.plotView.height - tooltipView.height
                tooltipView.y = tooltipView.resources.getDimension(R.dimen.graph_bottom_tooltip_vertical_margin) + plotBottom
                tooltipView.visibility = View.VISIBLE
            }
        }
    }

}

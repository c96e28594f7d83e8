/*
 * Places a graph tooltip above the plot when run as a Runnable. It starts at the selected
 * coordinator's horizontal center and uses left gravity if the graph reports that the tooltip fits
 * on the left. Otherwise it uses right gravity if it fits on the right, and falls back to
 * centered. It then sets the x and y position and makes the view visible.
 */
package sollerel.ui

import android.view.Gravity
import android.view.View
import com.galdenix.common.ui.graph.view.GraphTooltipView
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryGraph
import com.zenlafen.plume.iguana.R
import graph.GraphCoordinator

class TooltipPositioner(
    private val selectedCoordinator: GraphCoordinator,
    private val tooltipView: GraphTooltipView,
    private val graph: SolleRelHistoryGraph
) : Runnable {

    override fun run() {
        var tooltipXPosition = selectedCoordinator.bounds.centerX()
        val marginPixels =
            tooltipView.resources.getDimension(
                R.dimen.graph_tooltip_horizontal_margin
            )
        if (graph.isFittingOnLeft(
                tooltipView,
                graph.plotView,
                tooltipXPosition,
                marginPixels
            )
        ) {
            tooltipView.setLayoutGravity(Gravity.LEFT)
        } else {
            if (graph.isFittingOnRight(
                    tooltipView,
                    graph.plotView,
                    tooltipXPosition,
                    marginPixels
                )
            ) {
                tooltipView.setLayoutGravity(Gravity.RIGHT)
                // With right gravity the tooltip's right edge sits at the selected point. For
                // example, a center of 300 and a width of 120 give x = 180. Centered placement
                // subtracts half the width instead, giving x = 240.
                tooltipXPosition -= tooltipView.width
            } else {
                // Centered
                tooltipView.setLayoutGravity(Gravity.CENTER)
                tooltipXPosition -= (tooltipView.width / 2).toFloat()
            }
        }
        tooltipView.setX(tooltipXPosition)
        // Puts the tooltip's bottom edge on the plot view's top edge.
        tooltipView.setY(graph.plotView.y - tooltipView.height)
        tooltipView.setVisibility(View.VISIBLE)
    }
}

package outage.graph

import android.view.View
import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryGraph

class GraphRefreshRunnable(private val view: View) : Runnable {
    override fun run() {
        // The view must be a SolleRelHistoryGraph, or this cast throws ClassCastException;
        // the formatter is updated before the bars are drawn.
        val historyGraphView = view as SolleRelHistoryGraph
        historyGraphView.selectableBarFormatters
            .also { series ->
                historyGraphView.updateSelectableBarFormatter(series)
                historyGraphView.renderBars(listOf(series), SolleRelHistoryGraph.HistoryGraphListener(historyGraphView))
            }
    }
}

/*
 * Each kind expects a fixed pair of argument types and reads them with unchecked casts. Kind 0
 * expects a host name and a violation, kind 1 a collector and a timer, and any other kind a graph
 * and an outage history. Wrong types throw ClassCastException inside run.
 */
package app.runnable

import android.util.Log
import androidx.fragment.app.strictmode.Violation
import com.google.firebase.perf.util.Timer
import com.galdenix.wifi.ui.sollerel.view.SolleRelLast30DaysHistoryGraph
import metrics.ReadingCollector
import outage.OutageHistory

// Runs one of several deferred tasks, picked by kind.
class DispatchRunnable(
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val hostName = this.first as String
                val violation = this.second as Violation
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $hostName",
                    violation,
                )
                // Rethrowing after the log lets the violation propagate out of run instead of only
                // being logged.
                throw violation
            }

            1 -> {
                val collector = this.first as ReadingCollector
                val timer = this.second as Timer
                val reading = collector.collectReading(timer)
                // A null reading is skipped, so readings only ever gains non-null entries.
                reading?.let { collector.readings.add(it) }
            }

            else -> SolleRelLast30DaysHistoryGraph.updateHistory(
                this.first as SolleRelLast30DaysHistoryGraph,
                this.second as OutageHistory,
            )
        }
    }

}

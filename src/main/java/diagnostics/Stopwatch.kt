package diagnostics

import android.os.SystemClock

/** Measures how long a piece of work took, on the clock that does not jump with the wall time. */
class Stopwatch {

    fun start(): Long = SystemClock.elapsedRealtime()

    fun elapsedSince(startedAt: Long): Long = SystemClock.elapsedRealtime() - startedAt
}

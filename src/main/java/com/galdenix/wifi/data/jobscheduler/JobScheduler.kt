package com.galdenix.wifi.data.jobscheduler

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Runs the app's jobs on the main thread at a wall-clock time while the app runs. One job stands
 * under each id: scheduling an id again replaces its earlier job, and [cancel] drops it.
 */
open class JobScheduler(
    private val handler: Handler = Handler(Looper.getMainLooper())
) {

    open fun schedule(timeMs: Long, job: Job) {
        cancel(job.id)
        val delayMs = (timeMs - System.currentTimeMillis()).coerceAtLeast(0)
        handler.postAtTime({ job.operation() }, job.id.intern(), SystemClock.uptimeMillis() + delayMs)
    }

    open fun cancel(id: String) {
        // Jobs are posted under the interned id, so any copy of the id finds them.
        handler.removeCallbacksAndMessages(id.intern())
    }
}

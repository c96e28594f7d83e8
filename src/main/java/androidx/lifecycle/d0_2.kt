package androidx.lifecycle

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** The job of a screen's short-lived coroutines: a failing child does not cancel the others. */
object d0_2 {

    fun a(): CompletableJob = SupervisorJob()
}

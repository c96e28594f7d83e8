// Stand-in for Firebase Performance's session (no registry serves firebase-perf): a session whose traces are kept in memory.
package com.google.firebase.perf.session

import com.google.firebase.perf.util.Timer
import java.util.UUID

/** One performance session: its id, when it began, and the names of the traces recorded in it, kept in memory. */
class PerfSession(val sessionId: String = UUID.randomUUID().toString().replace("-", "")) {
    val creationTime = Timer()
    val traces: MutableList<String> = mutableListOf()
}

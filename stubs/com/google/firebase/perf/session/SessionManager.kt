// Stand-in for Firebase Performance's session manager (no registry serves firebase-perf): keeps the current session in memory.
package com.google.firebase.perf.session

import android.content.Context

/** Holds the current performance session and the sessions started before it, in memory; nothing is sent. */
class SessionManager {
    var perfSession: PerfSession = PerfSession()
        private set
    val sessions: MutableList<PerfSession> = mutableListOf(perfSession)
    var appContext: Context? = null
        private set

    companion object {
        /** Starts [session] on [manager] with the application's [context]: it becomes the current one. */
        @JvmStatic
        fun b(manager: SessionManager, context: Context, session: PerfSession) {
            synchronized(manager) {
                manager.appContext = context.applicationContext
                manager.perfSession = session
                if (session !in manager.sessions) manager.sessions.add(session)
            }
        }
    }
}

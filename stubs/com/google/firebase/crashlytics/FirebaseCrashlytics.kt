// Stand-in for Firebase Crashlytics: the served AAR cannot start here (it needs a Firebase project's values, its registered components and firebase-sessions' chain, and sends reports to its servers); recorded exceptions are kept in memory.
package com.google.firebase.crashlytics

import android.util.Log

/** Records non-fatal exceptions. Nothing is sent: each recorded exception is logged and kept in memory, oldest first. */
class FirebaseCrashlytics private constructor() {
    private val recorded = mutableListOf<Throwable>()

    /** The exceptions recorded so far, oldest first. */
    val recordedExceptions: List<Throwable>
        get() = synchronized(recorded) { recorded.toList() }

    fun recordException(throwable: Throwable) {
        synchronized(recorded) { recorded.add(throwable) }
        Log.w("FirebaseCrashlytics", "Non-fatal exception recorded", throwable)
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}

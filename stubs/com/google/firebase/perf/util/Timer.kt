// Stand-in for Firebase Performance's timer (no registry serves firebase-perf): the moment a reading or trace starts.
package com.google.firebase.perf.util

/** The moment it was made: wall-clock microseconds, and monotonic nanoseconds for durations. */
class Timer {
    val micros: Long = System.currentTimeMillis() * 1000L
    val nanos: Long = System.nanoTime()
}

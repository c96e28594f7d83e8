package ao

import logging.Logger

/**
 * Traces how long a screen takes to show its data: each piece of data a screen loads is logged
 * once per screen with the time since the logger was made.
 */
class TraceLogger(private val clock: () -> Long = System::currentTimeMillis) {

    private val startedAt = clock()
    private val loaded = mutableSetOf<Pair<String, String>>()

    @Synchronized
    fun traceDataLoaded(screen: String, data: String) {
        if (loaded.add(screen to data)) Logger.debug("%s: %s loaded after %d ms", screen, data, clock() - startedAt)
    }
}

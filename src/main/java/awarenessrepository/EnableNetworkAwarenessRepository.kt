package awarenessrepository

/** Switches network awareness (the implementation given decides on or off). */
interface EnableNetworkAwarenessRepository {
    suspend fun enableNetworkAwareness()
}

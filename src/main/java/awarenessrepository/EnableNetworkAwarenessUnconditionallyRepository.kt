package awarenessrepository

/** Turns network awareness on whatever the privacy mode. */
interface EnableNetworkAwarenessUnconditionallyRepository {
    suspend fun enableNetworkAwarenessUnconditionally()
}

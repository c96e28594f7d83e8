package person

/**
 * Holds the network ids a person's devices may be put on. The network-access mappers call
 * [refresh] before they read or write a non-default id, so that the ids they name are current.
 */
interface PersonNetworkIdProvider {
    fun refresh()
}

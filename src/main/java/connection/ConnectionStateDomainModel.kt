/*
 * Two link states, connected or disconnected, with no unknown case.
 */
package connection

enum class ConnectionStateDomainModel {
    CONNECTED,
    DISCONNECTED,
}

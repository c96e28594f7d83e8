/*
 * Turns a domain connection status into the matching presentation status, Connected to Connected
 * and Disconnected to Disconnected.
 */
package app.connection.mapper

import connectiondomain.ConnectionStatusDomain
import connectionpresentation.ConnectionStatus
import presentation.InternetServicePresentationMapper

public class ConnectionStatusDomainToPresentationMapper : InternetServicePresentationMapper<Any?, Any?>() {
    public override fun map(input: Any?): Any? {
        // The cast throws for null or for any input that is not a ConnectionStatusDomain, so
        // callers must pass the domain type.
        val from = input as ConnectionStatusDomain
        return when (from) {
            is ConnectionStatusDomain.Connected -> ConnectionStatus.Connected
            is ConnectionStatusDomain.Disconnected -> ConnectionStatus.Disconnected
        }
    }
}

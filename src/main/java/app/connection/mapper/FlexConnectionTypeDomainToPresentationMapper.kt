/*
 * Converts one domain connection entry into its presentation form. It keeps the variant and the
 * name, and hands the status to ConnectionStatusDomainToPresentationMapper. That mapper returns
 * Any?, so each result is cast back to ConnectionStatus?.
 */
package app.connection.mapper

import connectiondomain.FlexConnectionTypeDomain
import connectionpresentation.ConnectionStatus
import connectionpresentation.FlexConnectionType
import presentation.InternetServicePresentationMapper

public class FlexConnectionTypeDomainToPresentationMapper(
    private val connectionStatusDomainToPresentationMapper: ConnectionStatusDomainToPresentationMapper,
) : InternetServicePresentationMapper<Any?, Any?>() {
    public override fun map(input: Any?): Any? {
        val from = input as FlexConnectionTypeDomain
        // Ethernet and Wifi carry their name through unchanged; Unknown has no name, so only its
        // status is mapped.
        return when (from) {
            is FlexConnectionTypeDomain.Ethernet -> FlexConnectionType.Ethernet(from.name, connectionStatusDomainToPresentationMapper
                    .map(from.status) as ConnectionStatus?)
            is FlexConnectionTypeDomain.Wifi -> FlexConnectionType.Wifi(from.name, connectionStatusDomainToPresentationMapper
                    .map(from.status) as ConnectionStatus?)
            is FlexConnectionTypeDomain.Unknown -> FlexConnectionType.Unknown(connectionStatusDomainToPresentationMapper.map(from.status) as ConnectionStatus?)
        }
    }
}

/*
 * Builds the presentation FlexConnections from the domain one. Each of its three slots, primary,
 * secondary and tertiary, goes through FlexConnectionTypeDomainToPresentationMapper and keeps its
 * position.
 */
package app.connection.mapper

import connectiondomain.FlexConnectionsDomain
import connectionpresentation.FlexConnectionType
import connectionpresentation.FlexConnections
import presentation.InternetServicePresentationMapper

public class FlexConnectionsDomainToPresentationMapper(
    private val flexConnectionTypeDomainToPresentationMapper: FlexConnectionTypeDomainToPresentationMapper,
) : InternetServicePresentationMapper<Any?, Any?>() {
    public override fun map(input: Any?): Any? {
        val from = input as FlexConnectionsDomain
        // Each slot is mapped separately, so if any one of the three throws, the exception
        // propagates and no FlexConnections is built.
        return FlexConnections(flexConnectionTypeDomainToPresentationMapper.map(from.primary) as FlexConnectionType?,
                flexConnectionTypeDomainToPresentationMapper.map(from.secondary) as FlexConnectionType?,
                flexConnectionTypeDomainToPresentationMapper.map(from.tertiary) as FlexConnectionType?)
    }
}

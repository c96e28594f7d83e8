package app.connection.mapper

import connectiondomain.FlexConnectionsDomain
import connectionpresentation.FlexConnectionType
import connectionpresentation.FlexConnections
import presentation.InternetServicePresentationMapper

public class FlexConnectionsDomainToPresentationMapper(
    private val flexConnectionTypeDomainToPresentationMapper: FlexConnectionTypeDomainToPresentationMapper,
) : InternetServicePresentationMapper() {
    public override fun map(input: Any?): Any? {
        val from = input as FlexConnectionsDomain
        // All three slots are mapped independently by the same mapper. Each cast allows null, so a
        // null result for any slot is kept.
        return FlexConnections(flexConnectionTypeDomainToPresentationMapper.toPresentation(from.primary) as FlexConnectionType?,
                flexConnectionTypeDomainToPresentationMapper.toPresentation(from.secondary) as FlexConnectionType?,
                flexConnectionTypeDomainToPresentationMapper.toPresentation(from.tertiary) as FlexConnectionType?)
    }
}

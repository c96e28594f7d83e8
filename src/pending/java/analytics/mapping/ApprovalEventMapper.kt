/*
 * Maps a period-scoped approval domain object to approval data. The id is copied, and the IP
 * address and the period are each converted by their own injected mapper.
 */
package analytics.mapping

import app.data.serialization.BaseMapperDecoder
import approvals.ApprovalDomain
import eventsdata.ApprovalData

class ApprovalEventMapper(
    private val ipAddressDomainToDataMapper: IpAddressMapper,
    private val approvalPeriodDomainToDataMapper: ApprovalPeriodMapper
) : BaseMapperDecoder<ApprovalDomain.ApprovalDomainPeriod, ApprovalData>() {
    override fun mapValue(input: ApprovalDomain.ApprovalDomainPeriod): ApprovalData {
        // The arguments are positional in the order id, IP address, period, so they must follow
        // the ApprovalData constructor order.
        return ApprovalData(
            input.id,
            ipAddressDomainToDataMapper.toData(input.ipAddress),
            approvalPeriodDomainToDataMapper.toData(input.period)
        )
    }
}

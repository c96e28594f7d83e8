/*
 * Maps an all-scope approval domain object to data. The id is copied unchanged and the period is
 * converted through the injected period mapper.
 */
package analytics.mapping

import app.data.serialization.BaseMapperDecoder
import approvals.ApprovalDomain
import eventsdata.ApprovalAllData

class ApprovalAllMapper(
    private val approvalAllDomainToDataMapper: ApprovalPeriodMapper
) : BaseMapperDecoder<ApprovalDomain.ApprovalDomainAll, ApprovalAllData>() {
    override fun mapValue(input: ApprovalDomain.ApprovalDomainAll): ApprovalAllData {
        return ApprovalAllData(
            input.id,
            approvalAllDomainToDataMapper.toData(input.period)
        )
    }
}

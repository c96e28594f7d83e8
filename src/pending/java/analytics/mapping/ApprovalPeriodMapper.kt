/*
 * Converts a domain approval period into the data-layer period, keeping whether it is timed or
 * open and carrying its value across unchanged.
 */
package analytics.mapping

import app.data.serialization.BaseMapperDecoder
import approvals.ApprovalPeriodDomain
import eventsdata.ApprovalPeriod

class ApprovalPeriodMapper : BaseMapperDecoder<ApprovalPeriodDomain, ApprovalPeriod>() {
    override fun mapValue(input: ApprovalPeriodDomain): ApprovalPeriod {
        // This when has no else branch, so any new domain period subtype needs its own case here.
        return when (input) {
            is ApprovalPeriodDomain.ApprovalPeriodDomainTimed -> ApprovalPeriod.ApprovalPeriodTimed(
                input.value
            )

            is ApprovalPeriodDomain.ApprovalPeriodDomainOpen -> ApprovalPeriod.ApprovalPeriodOpen(input.value)
        }
    }
}

/*
 * Translates each data-layer usage status into the domain status of the same name, one to one,
 * with no fallback value.
 */
package app.lte.mapper

import domainmapper.DomainMapper
import ltedata.UsageStatusData
import ltedomain.UsageStatus

class UsageStatusMapper : DomainMapper<UsageStatusData, UsageStatus>() {
    override fun mapInternal(input: UsageStatusData): UsageStatus {
        // This when is used as an expression and has no else branch, so it must cover every
        // UsageStatusData value. Adding a status to the data type stops compilation until it is
        // mapped here.
        return when (input) {
            UsageStatusData.Active -> UsageStatus.Active
            UsageStatusData.Blocked -> UsageStatus.Blocked
            UsageStatusData.Failed -> UsageStatus.Failed
            UsageStatusData.Connecting -> UsageStatus.Connecting
            UsageStatusData.Disconnected -> UsageStatus.Disconnected
            UsageStatusData.Expired -> UsageStatus.Expired
            UsageStatusData.GracePeriod -> UsageStatus.GracePeriod
            UsageStatusData.OnHold -> UsageStatus.OnHold
            UsageStatusData.Inactive -> UsageStatus.Inactive
            UsageStatusData.Joining -> UsageStatus.Joining
        }
    }
}

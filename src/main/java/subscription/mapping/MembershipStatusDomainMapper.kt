/*
 * Translates membership status data models into domain membership statuses one to one. The three
 * singleton cases map to their namesakes, and Upcoming and GracePeriod carry their remaining-time
 * value across unchanged. The when is used as an expression with no else branch, so a new data
 * case fails compilation here until it is mapped.
 */
package subscription.mapping

import com.galdenix.wifi.data.subscription.model.MembershipStatusDataModel
import domainmapper.DomainMapper
import membership.MembershipStatus

class MembershipStatusDomainMapper :
    DomainMapper<MembershipStatusDataModel, MembershipStatus>() {

    override fun mapInternal(from: MembershipStatusDataModel): MembershipStatus =
        when (from) {
            MembershipStatusDataModel.Valid -> MembershipStatus.Valid
            MembershipStatusDataModel.Expired -> MembershipStatus.Expired
            MembershipStatusDataModel.OnboardingIncomplete -> MembershipStatus.OnboardingIncomplete
            is MembershipStatusDataModel.Upcoming -> MembershipStatus.Upcoming(timeLeftToStart = from.timeLeftToStart)
            is MembershipStatusDataModel.GracePeriod -> MembershipStatus.GracePeriod(timeLeftInGracePeriod = from.timeLeftInGracePeriod)
        }
}

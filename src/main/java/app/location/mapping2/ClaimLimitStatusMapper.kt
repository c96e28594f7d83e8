/*
 * Turns a data-layer onboarding status into the domain status. The claim-limit settings in
 * MapperInput are used only when the status is Unknown; every other status passes through
 * unchanged.
 */
package app.location.mapping2

import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import domainmapper.DomainMapper
import com.galdenix.wifi.domain.onboarding.model.OnBoardingStatus as OnboardingStatusDomainModel

class ClaimLimitStatusMapper : DomainMapper<ClaimLimitStatusMapper.MapperInput, OnboardingStatusDomainModel>() {
    override fun mapInternal(input: MapperInput): OnboardingStatusDomainModel {
        val onboardingStatus = input.onboardingStatus
        return if (onboardingStatus == OnboardingStatusDataModel.Unknown) {
            // With the claim limit enabled and reached, an unknown status counts as pods added.
            if (input.isNodeClaimLimitEnabled) {
                // Example: with numPodsAuthorized 3, a claimedNodesCount of 3 or more gives
                // PodsAdded and a count of 2 stays Unknown. With numPodsAuthorized 0, any count
                // from 0 up gives PodsAdded.
                if (input.claimedNodesCount >= input.numPodsAuthorized) {
                    OnboardingStatusDomainModel.PodsAdded
                } else {
                    OnboardingStatusDomainModel.Unknown
                }
            } else {
                OnboardingStatusDomainModel.Unknown
            }
        } else if (onboardingStatus == OnboardingStatusDataModel.PodsAdded) {
            OnboardingStatusDomainModel.PodsAdded
        } else if (onboardingStatus == OnboardingStatusDataModel.OnBoardingComplete) {
            OnboardingStatusDomainModel.OnBoardingComplete
        } else {
            // Any data status other than the three checked above throws here instead of falling
            // back to Unknown.
            throw NoWhenBranchMatchedException()
        }
    }

    data class MapperInput(
        val isNodeClaimLimitEnabled: Boolean,
        val numPodsAuthorized: Int,
        val onboardingStatus: OnboardingStatusDataModel,
        val claimedNodesCount: Int
    )
}

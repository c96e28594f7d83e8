/*
 * Applies a renewal membership view state to the activity's renew membership view. It installs a
 * visibility check bound to the activity and sets a UI model mapped from the membership status.
 */
package com.galdenix.residential.ui.main

import com.galdenix.residential.presentation.membership.RenewalMembershipViewState

internal class MainActivityObserveRenewalMembership(
    private val activity: MainActivity
) : (RenewalMembershipViewState) -> Unit {

    override fun invoke(renewalMembershipViewState: RenewalMembershipViewState) {
        // Only the second destructured component, the membership status, is used.
        val (_, membershipStatus) = renewalMembershipViewState
        activity.renewMembershipView.apply {
            setDoesParentViewAllowVisibility(MainActivityRenewalVisibilityCheck(activity))
            setStatusUiModel(
                activity.membershipStatusPresentationToUiModelMapper.map(
                    membershipStatus
                )
            )
        }
    }
}

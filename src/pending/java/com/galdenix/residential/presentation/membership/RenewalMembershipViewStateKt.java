/*
 * Holds one shared default MembershipInAppSubscriptionPricePresentationModel, built once when this
 * class initializes and visible only within its package.
 */
package com.galdenix.residential.presentation.membership;

import com.galdenix.residential.presentation.membership.model.MembershipInAppSubscriptionPricePresentationModel;

public final class RenewalMembershipViewStateKt {
    static final MembershipInAppSubscriptionPricePresentationModel defaultMembership = new MembershipInAppSubscriptionPricePresentationModel(null, 0L, null, null, 15, null);
}

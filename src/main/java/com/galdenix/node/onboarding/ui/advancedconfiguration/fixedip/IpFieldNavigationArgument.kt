/*
 * Gives each of five fixed-IP fields a parcelable marker carrying a fixed string key, and
 * IpFieldToEditPresentationToUiMapper chooses which one. The key doubles as RESULT_KEY, so both
 * sides of an edit read and write the result under the same string.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IpFieldNavigationArgument(
    val fieldKey: String
) : Parcelable {

    /** The key the field's editor hands its address back under (the field's key). */
    val RESULT_KEY: String
        get() = fieldKey

    /**
     * Keys must stay distinct across the five objects, or two fields' results would share one
     * slot.
     */
    @Parcelize
    object StaticIpNavigationArgument : IpFieldNavigationArgument(
        "FIXED_IP"
    )

    @Parcelize
    object SubnetNavigationArgument : IpFieldNavigationArgument(
        "SUBNET"
    )

    @Parcelize
    object GatewayNavigationArgument : IpFieldNavigationArgument(
        "GATEWAY"
    )

    @Parcelize
    object PrimaryDnsNavigationArgument : IpFieldNavigationArgument(
        "PRIMARY_DNS"
    )

    @Parcelize
    object SecondaryDnsNavigationArgument : IpFieldNavigationArgument(
        "SECONDARY_DNS"
    )
}

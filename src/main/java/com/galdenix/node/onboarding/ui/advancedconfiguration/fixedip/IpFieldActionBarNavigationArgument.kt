/*
 * Gives each of five fixed-IP fields a parcelable marker that carries the string resource used as
 * its action bar title. Each subclass is a stateless object, so parceling one passes only which
 * field is meant. IpFieldActionBarPresentationToUiMapper picks the object.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

import com.zenlafen.plume.iguana.R.string as StringResources

/**
 * actionBarTitle holds a string resource id, not text, so it must be resolved against the app's
 * resources before it is shown.
 */
sealed class IpFieldActionBarNavigationArgument(
    @StringRes val actionBarTitle: Int,
) : Parcelable {

    @Parcelize
    object StaticIpNavigationArgument : IpFieldActionBarNavigationArgument(
        actionBarTitle = StringResources.advanced_configuration_fixed_ip_static_ip
    )

    @Parcelize
    object SubnetNavigationArgument : IpFieldActionBarNavigationArgument(
        actionBarTitle = StringResources.advanced_configuration_fixed_ip_subnet
    )

    @Parcelize
    object GatewayNavigationArgument : IpFieldActionBarNavigationArgument(
        actionBarTitle = StringResources.advanced_configuration_fixed_ip_gateway
    )

    @Parcelize
    object PrimaryDnsNavigationArgument : IpFieldActionBarNavigationArgument(
        actionBarTitle = StringResources.advanced_configuration_fixed_ip_primary_dns
    )

    @Parcelize
    object SecondaryDnsNavigationArgument : IpFieldActionBarNavigationArgument(
        actionBarTitle = StringResources.advanced_configuration_fixed_ip_secondary_dns
    )
}

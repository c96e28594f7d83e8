/*
 * Turns a Consumer case into the IpFieldActionBarNavigationArgument whose title names the same
 * field, one object per case, with no state kept between calls.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import an.Consumer

import pk.Mapper

class IpFieldActionBarPresentationToUiMapper : Mapper<Consumer, IpFieldActionBarNavigationArgument>() {

    override fun map(input: Consumer): IpFieldActionBarNavigationArgument {
        // The when has no else branch, so a new Consumer case stops compilation here until it gets
        // its own title argument.
        return when (input) {
            Consumer.StaticIp -> IpFieldActionBarNavigationArgument.StaticIpNavigationArgument
            Consumer.Gateway -> IpFieldActionBarNavigationArgument.GatewayNavigationArgument
            Consumer.PrimaryDns -> IpFieldActionBarNavigationArgument.PrimaryDnsNavigationArgument
            Consumer.SecondaryDns -> IpFieldActionBarNavigationArgument.SecondaryDnsNavigationArgument
            Consumer.Subnet -> IpFieldActionBarNavigationArgument.SubnetNavigationArgument
        }
    }
}

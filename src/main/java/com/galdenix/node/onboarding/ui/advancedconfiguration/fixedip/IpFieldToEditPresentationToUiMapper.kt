/*
 * Turns a Consumer case into the IpFieldNavigationArgument for the same field, so its key travels
 * to the editor. It mirrors IpFieldActionBarPresentationToUiMapper case for case.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import an.Consumer

import pk.Mapper

class IpFieldToEditPresentationToUiMapper : Mapper<Consumer, IpFieldNavigationArgument>() {

    override fun map(input: Consumer): IpFieldNavigationArgument {
        // This when is exhaustive with no else, so each new Consumer case needs a matching
        // argument here and in the title mapper.
        return when (input) {
            Consumer.StaticIp -> IpFieldNavigationArgument.StaticIpNavigationArgument
            Consumer.Gateway -> IpFieldNavigationArgument.GatewayNavigationArgument
            Consumer.PrimaryDns -> IpFieldNavigationArgument.PrimaryDnsNavigationArgument
            Consumer.SecondaryDns -> IpFieldNavigationArgument.SecondaryDnsNavigationArgument
            Consumer.Subnet -> IpFieldNavigationArgument.SubnetNavigationArgument
        }
    }
}

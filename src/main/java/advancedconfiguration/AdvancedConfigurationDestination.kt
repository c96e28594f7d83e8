package advancedconfiguration

import an.Consumer
import presentation.PresentationDestination

/** The places of the advanced (WAN) configuration: its three kinds, and the entry of one address. */
sealed class AdvancedConfigurationDestination : PresentationDestination {
    object FixedIpDestination : AdvancedConfigurationDestination()
    object PppoeDestination : AdvancedConfigurationDestination()
    object FixedVlanDestination : AdvancedConfigurationDestination()

    /** The entry of the address of [ipField], showing [savedIpv4Address] and the title of [actionBarTitle]. */
    data class SetStaticIpv4Destination(
        val ipField: Consumer,
        val savedIpv4Address: String,
        val actionBarTitle: Consumer,
    ) : AdvancedConfigurationDestination()
}

/*
 * Converts a VlanConfiguration into a VlanSettingsModel, choosing the fields by its subtype. Every
 * case parses the VLAN number into a VlanIdentifier; FixedIp also fills StaticIpDetails and Pppoe
 * fills PppoeCredentials.
 */
package app.brisabex

import mapper.DomainMapper
import network.vlan.VlanConfiguration
import vlandomain.PppoeCredentials
import vlandomain.StaticIpDetails
import vlandomain.VlanIdentifier
import vlandomain.VlanSettingsModel

class ProfileStateMapper : DomainMapper<VlanConfiguration, VlanSettingsModel>() {

    override fun map(input: VlanConfiguration): VlanSettingsModel =
        when (input) {
            is VlanConfiguration.Dhcp -> {
                // DHCP sets only the identifier, so the static IP and credential fields keep the
                // model's defaults.
                VlanSettingsModel(
                    identifier = parseIdentifier(input.vlanNumber)
                )
            }
            is VlanConfiguration.FixedIp -> {
                // Static IP is flagged enabled and its fields are copied as given, except that an
                // empty secondary DNS becomes null.
                VlanSettingsModel(
                    identifier = parseIdentifier(input.vlanNumber),
                    staticIpDetails = StaticIpDetails(
                        isStaticIpEnabled = true,
                        ipAddress = input.fixedIp.ip,
                        subnetMask = input.fixedIp.subnet,
                        gateway = input.fixedIp.gateway,
                        primaryDns = input.fixedIp.primaryDns,
                        secondaryDns = input.fixedIp.secondaryDns.takeIf { it.isNotEmpty() }
                    )
                )
            }
            is VlanConfiguration.Pppoe -> {
                // PPPoE is flagged enabled with the username and password copied unchanged.
                VlanSettingsModel(
                    identifier = parseIdentifier(input.vlanNumber),
                    credentials = PppoeCredentials(
                        isPppOeEnabled = true,
                        username = input.pppoe.username,
                        password = input.pppoe.password
                    )
                )
            }
        }

    /**
     * Uses String.toInt, so "42" gives VlanIdentifier(42), while letters, spaces or a number
     * beyond Int range throw NumberFormatException out of map.
     */
    fun parseIdentifier(identifier: String) =
        VlanIdentifier(identifier.toInt())

}

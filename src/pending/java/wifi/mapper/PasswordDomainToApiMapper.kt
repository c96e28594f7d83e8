/*
 * Copies the five setup network fields from SetupNetworkData into SetupNetworkInputApi one to one,
 * with no defaults or checks.
 */
package wifi.mapper

import domainmapper.DomainMapper
import networkdata.SetupNetworkData
import setupnetwork.SetupNetworkInputApi

class PasswordDomainToApiMapper :
    DomainMapper<SetupNetworkData, SetupNetworkInputApi>() {
    override fun mapInternal(input: SetupNetworkData): SetupNetworkInputApi {
        return with(input) {
            // A field added to either class must be wired here by hand.
            SetupNetworkInputApi(
                ssid = ssid,
                networkName = networkName,
                networkPassword = networkPassword,
                accountId = accountId,
                boostEnabled = boostEnabled
            )
        }
    }
}

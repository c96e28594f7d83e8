/*
 * Picks the domain account type for a Fibe login from the chosen region: Ontario gives
 * WirelessHome, CA_EAST gives FibeNextGen and CA_ATLANTIC gives plain Fibe.
 */
package app.login.mapper

import domain.AMAccountType
import mapper.DomainMapper
import model.FibeRegion

class FibeRegionTypeToDomainMapper :
    DomainMapper<FibeRegion, AMAccountType>() {

    override fun mapInternal(from: FibeRegion): AMAccountType =
        when (from) {
            FibeRegion.ONTARIO -> {
                AMAccountType.WirelessHome
            }
            FibeRegion.CA_EAST -> {
                AMAccountType.FibeNextGen
            }
            FibeRegion.CA_ATLANTIC -> {
                AMAccountType.Fibe
            }
        }
}

/*
 * Maps every Fibe region to the wireless home domain account type; the region never changes the
 * result.
 */
package app.login.mapper

import domain.AMAccountType
import mapper.DomainMapper
import model.FibeRegion

class WirelessRegionTypeToDomainMapper :
    DomainMapper<FibeRegion, AMAccountType>() {

    override fun mapInternal(from: FibeRegion): AMAccountType =
        when (from) {
            FibeRegion.ONTARIO,
            FibeRegion.CA_ATLANTIC,
            FibeRegion.CA_EAST -> {
                AMAccountType.WirelessHome
            }
        }
}

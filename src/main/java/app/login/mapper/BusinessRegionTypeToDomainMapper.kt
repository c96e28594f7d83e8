/*
 * Maps every Fibe region to the business Fibe domain account type, so for business logins the
 * region never changes the result.
 */
package app.login.mapper

import domain.AMAccountType
import mapper.DomainMapper
import model.FibeRegion

class BusinessRegionTypeToDomainMapper :
    DomainMapper<FibeRegion, AMAccountType>() {

    override fun mapInternal(from: FibeRegion): AMAccountType =
        when (from) {
            // All three regions share one branch.
            FibeRegion.ONTARIO,
            FibeRegion.CA_ATLANTIC,
            FibeRegion.CA_EAST -> {
                AMAccountType.BusinessFibe
            }
        }
}

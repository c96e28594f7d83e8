/*
 * Maps each presentation account type back to the domain type of the same name, reversing
 * AccountTypeDomainToPresentationMapper.
 */
package app.login.mapper

import domain.AMAccountType
import mapper.DomainMapper
import model.AccountType

class AccountTypePresentationToDomainMapper :
    DomainMapper<AccountType, AMAccountType>() {

    /**
     * This overrides mapInternal rather than map, and callers invoke map on the DomainMapper base.
     * With no else branch, a new presentation type needs its own case here.
     */
    override fun mapInternal(from: AccountType): AMAccountType =
        when (from) {
            AccountType.BusinessFibeOnlyType -> {
                AMAccountType.BusinessFibe
            }
            AccountType.FibeNextGenOnlyType -> {
                AMAccountType.FibeNextGen
            }
            AccountType.FibeOnlyType -> {
                AMAccountType.Fibe
            }
            AccountType.WirelessHomeOnlyType -> {
                AMAccountType.WirelessHome
            }
            AccountType.MarketOnlyType -> {
                AMAccountType.Market
            }
        }
}

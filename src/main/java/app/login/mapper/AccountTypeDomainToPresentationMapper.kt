/*
 * Converts each domain account type into the presentation account type of the same name, one to
 * one; LoginAccountTypesMapper uses it to turn a next-gen account's regions into presentation
 * types.
 */
package app.login.mapper

import domain.AMAccountType
import mapper.InternetServicePresentationMapper
import model.AccountType

class AccountTypeDomainToPresentationMapper :
    InternetServicePresentationMapper<AMAccountType, AccountType>() {

    /**
     * The when has no else branch, so a new domain account type stops compilation until a case is
     * added here.
     */
    override fun map(from: AMAccountType): AccountType =
        when (from) {
            AMAccountType.FibeNextGen -> {
                AccountType.FibeNextGenOnlyType
            }
            AMAccountType.BusinessFibe -> {
                AccountType.BusinessFibeOnlyType
            }
            AMAccountType.Fibe -> {
                AccountType.FibeOnlyType
            }
            AMAccountType.Market -> {
                AccountType.MarketOnlyType
            }
            AMAccountType.WirelessHome -> {
                AccountType.WirelessHomeOnlyType
            }
        }
}

/*
 * Resolves the domain account type for a login from the selected account type and the selected
 * region together. Fibe, wireless home and business Fibe choices are handed to their region
 * mappers, so there the region decides the result, while next-gen and market choices ignore the
 * region.
 */
package app.login.mapper

import domain.AMAccountType
import mapper.DomainMapper
import model.AccountType
import model.FibeRegion

class LoginAccountTypeToDomainMapper(
    private val fibeInternetAccountTypePresentationToDomainMapper: FibeRegionTypeToDomainMapper,
    private val wirelessHomeInternetAccountTypePresentationToDomainMapper: WirelessRegionTypeToDomainMapper,
    private val businessFibeInternetAccountTypePresentationToDomainMapper: BusinessRegionTypeToDomainMapper
) : DomainMapper<LoginAccountTypeToDomainMapper.MapperInput, AMAccountType>() {

    /**
     * Pairs the user's two choices; loginRegionType is read only for the three region-dependent
     * account types.
     */
    data class MapperInput(
        val loginAccountType: AccountType,
        val loginRegionType: FibeRegion
    )

    override fun mapInternal(from: MapperInput): AMAccountType {
        return when (from.loginAccountType) {
            // Example: FibeOnlyType with CA_EAST goes through FibeRegionTypeToDomainMapper and
            // yields FibeNextGen, not Fibe.
            AccountType.FibeOnlyType -> {
                fibeInternetAccountTypePresentationToDomainMapper.map(from.loginRegionType)
            }
            AccountType.WirelessHomeOnlyType -> {
                wirelessHomeInternetAccountTypePresentationToDomainMapper.map(from.loginRegionType)
            }
            AccountType.BusinessFibeOnlyType -> {
                businessFibeInternetAccountTypePresentationToDomainMapper.map(from.loginRegionType)
            }
            AccountType.FibeNextGenOnlyType -> {
                AMAccountType.FibeNextGen
            }
            AccountType.MarketOnlyType -> {
                AMAccountType.Market
            }
        }
    }
}

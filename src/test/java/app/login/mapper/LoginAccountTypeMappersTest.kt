/*
 * Checks LoginAccountTypesMapper, which picks the login types offered from the account types a
 * user holds, and LoginAccountTypeToDomainMapper, which resolves a login type and a region to an
 * account type.
 */
package app.login.mapper

import domain.AMAccountType
import domain.UserAccountType
import model.AccountType
import model.FibeRegion
import model.LoginAccountTypes
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginAccountTypeMappersTest {

    private val typesMapper = LoginAccountTypesMapper(AccountTypeDomainToPresentationMapper())

    @Test
    fun theAccountsHeldPickTheTypesOffered() {
        // WirelessHome, FibeNextGen and Fibe together give AllTypes; without FibeNextGen it is
        // MoreTypes; WirelessHome alone gives WirelessHomeOnly.
        assertEquals(LoginAccountTypes.AllTypes,
            typesMapper.map(listOf(UserAccountType.WirelessHome, UserAccountType.FibeNextGen, UserAccountType.Fibe)))
        assertEquals(LoginAccountTypes.MoreTypes,
            typesMapper.map(listOf(UserAccountType.WirelessHome, UserAccountType.Fibe)))
        assertEquals(LoginAccountTypes.WirelessHomeOnly, typesMapper.map(listOf(UserAccountType.WirelessHome)))
        // An empty list also gives MoreTypes.
        assertEquals(LoginAccountTypes.MoreTypes, typesMapper.map(emptyList()))
    }

    @Test
    fun aNewerAccountOffersTheTypesOfItsFirstEntrysRegions() {
        val held = listOf(
            UserAccountType.NextGen(listOf(AMAccountType.Market, AMAccountType.BusinessFibe)),
            UserAccountType.NextGen(listOf(AMAccountType.Fibe))
        )

        // Only the first NextGen entry's Market and BusinessFibe become types, in that order; the
        // second entry's Fibe is not in the result.
        assertEquals(
            LoginAccountTypes.UnknownNextGen(listOf(AccountType.MarketOnlyType, AccountType.BusinessFibeOnlyType)),
            typesMapper.map(held)
        )
    }

    @Test
    fun theRegionDecidesOnlyForRegionalTypes() {
        val mapper = LoginAccountTypeToDomainMapper(
            FibeRegionTypeToDomainMapper(), WirelessRegionTypeToDomainMapper(), BusinessRegionTypeToDomainMapper()
        )

        fun map(type: AccountType, region: FibeRegion) =
            mapper.map(LoginAccountTypeToDomainMapper.MapperInput(type, region))

        // FibeOnlyType depends on the region: CA_ATLANTIC gives Fibe, CA_EAST gives FibeNextGen.
        assertEquals(AMAccountType.Fibe, map(AccountType.FibeOnlyType, FibeRegion.CA_ATLANTIC))
        assertEquals(AMAccountType.FibeNextGen, map(AccountType.FibeOnlyType, FibeRegion.CA_EAST))
        // The other login types map to one account type in the regions tried here.
        assertEquals(AMAccountType.WirelessHome, map(AccountType.WirelessHomeOnlyType, FibeRegion.CA_EAST))
        assertEquals(AMAccountType.BusinessFibe, map(AccountType.BusinessFibeOnlyType, FibeRegion.ONTARIO))
        assertEquals(AMAccountType.Market, map(AccountType.MarketOnlyType, FibeRegion.CA_ATLANTIC))
    }
}

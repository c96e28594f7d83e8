/*
 * Reduces the collection of a user's domain account types to a single LoginAccountTypes summary
 * for the login screen. The checks run in a fixed order, and the first matching combination wins.
 */
package app.login.mapper

import domain.UserAccountType
import mapper.InternetServicePresentationMapper
import model.AccountType
import model.LoginAccountTypes

class LoginAccountTypesMapper(
    private val loginAccountTypeDomainToPresentationMapper: AccountTypeDomainToPresentationMapper
) : InternetServicePresentationMapper<Collection<UserAccountType>, LoginAccountTypes>() {

    override fun map(from: Collection<UserAccountType>): LoginAccountTypes {
        val fibeNextGenDomainAccounts = from.filterIsInstance<UserAccountType.NextGen>()
        // Fibe together with FibeNextGen returns AllTypes before any other check, even when
        // WirelessHome is also present.
        if (from.contains(UserAccountType.Fibe) && from.contains(UserAccountType.FibeNextGen)) {
            return LoginAccountTypes.AllTypes
        }
        return when {
            from.contains(UserAccountType.Fibe) && from.contains(UserAccountType.WirelessHome) -> {
                LoginAccountTypes.MoreTypes
            }
            // Fibe paired with WirelessHome was already caught above, so only Fibe without
            // WirelessHome reaches FibeOnly here.
            from.contains(UserAccountType.Fibe) -> {
                LoginAccountTypes.FibeOnly
            }
            from.contains(UserAccountType.FibeNextGen) -> {
                LoginAccountTypes.FibeNextGenOnly
            }
            from.contains(UserAccountType.WirelessHome) -> {
                LoginAccountTypes.WirelessHomeOnly
            }
            // Only the first NextGen entry is used, and its regions become presentation account
            // types.
            fibeNextGenDomainAccounts.isNotEmpty() -> {
                val firstNextGenDomain = fibeNextGenDomainAccounts.first()
                val regions = firstNextGenDomain.regions.map {
                    loginAccountTypeDomainToPresentationMapper
                        .map(it) as AccountType
                }
                LoginAccountTypes.UnknownNextGen(regions = regions)
            }
            else -> {
                // An empty collection also falls through to MoreTypes.
                LoginAccountTypes.MoreTypes
            }
        }
    }
}

/*
 * Lists the regions a user may pick after choosing an account type. Business Fibe, Fibe and
 * wireless home each get all three regions, in the same order.
 */
package app.login.mapper

import model.AccountType
import model.FibeRegion

class LoginRegionTypesProvider {

    fun getAvailableRegionTypes(selectedLoginAccountType: AccountType): List<FibeRegion> =
        if (selectedLoginAccountType is AccountType.BusinessFibeOnlyType) {
            listOf(FibeRegion.ONTARIO, FibeRegion.CA_EAST, FibeRegion.CA_ATLANTIC)
        } else if (selectedLoginAccountType is AccountType.FibeOnlyType) {
            listOf(FibeRegion.ONTARIO, FibeRegion.CA_EAST, FibeRegion.CA_ATLANTIC)
        } else if (selectedLoginAccountType is AccountType.WirelessHomeOnlyType) {
            listOf(FibeRegion.ONTARIO, FibeRegion.CA_EAST, FibeRegion.CA_ATLANTIC)
        } else {
            // Every other type, such as next-gen or market, gets Ontario alone.
            listOf(FibeRegion.ONTARIO)
        }
}

/*
 * Checks that AccountSelector builds the AccountSession from the account it picks out of a sign-in
 * result. An account with an empty location id is skipped. An empty account list fails with
 * DomainMapperException.
 */
package bell.authentication.request

import bell.auth.model.BellRefreshTokenState
import com.galdenix.common.domain.mapper.DomainMapperException
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import partner.account.model.AccountInformationDataModel
import partner.auth.model.SignInResultDataModel
import partner.domain.AccountSession

/** ISP sign-in: the session opens on the first account that has a customer and a location. */
class AccountSelectorTest {

    /**
     * The account type and refresh-token state are fixed, so only the accounts differ between
     * tests.
     */
    private fun result(vararg accounts: AccountInformationDataModel) = SignInResultDataModel(
        LoginAccountTypeDataModel.ResidentialCentralAccountType, accounts.toList(), BellRefreshTokenState.Disabled
    )

    @Test
    fun theSessionWorksOnTheChosenAccountsLocation() {
        // The empty location id makes this first account unusable, forcing the selector onto the
        // second.
        val noLocation = AccountInformationDataModel("tv", "c-1", "", "t-1", "a-1")
        val home = AccountInformationDataModel("internet", "c-2", "l-2", "t-2", "a-2")

        // The session takes the chosen account's fourth, second and third values, in that order.
        assertEquals(AccountSession("t-2", "c-2", "l-2"), AccountSelector().map(result(noLocation, home)))
    }

    @Test(expected = DomainMapperException::class)
    fun noAccountIsAFailedSignIn() {
        AccountSelector().map(result())
    }
}

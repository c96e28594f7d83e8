/*
 * Assembles a sign-in result from a token-exchange response. Both methods map every account in the
 * response through the injected account mapper, keeping the order, and pair that list with the
 * caller's account type. They differ only in the refresh-token state. The first sets it to
 * Disabled, and the second sets it to Enabled, carrying the access token, its lifetime and the
 * refresh token supplied by the caller.
 */
package partner.authentication.mapper

import com.galdenix.partner.bell.data.authentication.remote.model.BellExchangeTokenResponseApiModel as ExchangeTokenResponseApiModel
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import partner.auth.model.RefreshTokenState
import partner.auth.model.SignInResultDataModel

class AccountInformationMapper(
    private val bellAccountApiToBellAccountInformationApiToDataMapper: AccountApiToDataMapper
) {
    fun toBellAccountInformation(
        accountType: LoginAccountTypeDataModel,
        exchangeTokenResponse: ExchangeTokenResponseApiModel
    ): SignInResultDataModel {
        val accounts = exchangeTokenResponse.accounts.map { accountApiModel ->
            bellAccountApiToBellAccountInformationApiToDataMapper.toData(accountApiModel)
        }
        return SignInResultDataModel(
            accountType = accountType,
            accounts = accounts,
            refreshTokenState = RefreshTokenState.Disabled
        )
    }

    /**
     * The three token arguments go to RefreshTokenState.Enabled in the order access token, time to
     * live in seconds, refresh token, with no checks on their values.
     */
    fun toBellAccountInformationWithToken(
        accountType: LoginAccountTypeDataModel,
        exchangeTokenResponse: ExchangeTokenResponseApiModel,
        accessToken: String,
        timeToLiveSeconds: Long,
        refreshToken: String
    ): SignInResultDataModel {
        val accounts = exchangeTokenResponse.accounts.map { accountApiModel ->
            bellAccountApiToBellAccountInformationApiToDataMapper.toData(accountApiModel)
        }
        return SignInResultDataModel(
            accountType = accountType,
            accounts = accounts,
            refreshTokenState = RefreshTokenState.Enabled(accessToken, timeToLiveSeconds, refreshToken)
        )
    }
}
